/*
 * Loads a Glide model into an ImageView, choosing the request manager from whatever host object is
 * passed and showing the placeholder while loading. load also center-crops the image and adds
 * rounded corners when a radius is given, while loadSimple applies only the placeholder.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

object ImageLoader {

    fun load(
        context: Any,
        model: Any?,
        view: ImageView,
        @DrawableRes placeholder: Int,
        roundingRadius: Int
    ) {
        // The same drawable serves as both placeholder and error image, so a failed load still
        // shows it.
        val option =
            RequestOptions().placeholder(placeholder).error(placeholder)


        // Radius 0 means a plain centerCrop. With radius 8, the image is cropped first and its
        // corners are then rounded by 8 pixels, so the corners are cut from the cropped image.
        val currentOption = if (roundingRadius == 0) {
            option.centerCrop()
        } else {
            option.transform(CenterCrop(), RoundedCorners(roundingRadius))
        }

        // Order matters here: FragmentActivity must come before Activity, and both before Context,
        // because a when takes the first branch that matches. Any other host type throws
        // IllegalArgumentException.
        when (context) {
            is FragmentActivity -> Glide.with(context).load(model)
                .apply(currentOption).into(view)
            is Activity -> Glide.with(context).load(model).apply(currentOption).into(view)
            is Fragment -> Glide.with(context).load(model).apply(currentOption).into(view)
            is View -> Glide.with(context).load(model).apply(currentOption).into(view)
            is Context -> Glide.with(context).load(model).apply(currentOption).into(view)

            else -> throw IllegalArgumentException("wrong context type")
        }
    }

    fun loadSimple(context: Any, model: Any?, view: ImageView, @DrawableRes placeholder: Int) {
        when (context) {
            is FragmentActivity -> Glide.with(context).load(model)
                .apply(RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view)
            is Activity -> Glide.with(context).load(model)
                .apply(RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view)
            is Fragment -> Glide.with(context).load(model)
                .apply(RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view)
            is View -> Glide.with(context).load(model)
                .apply(RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view)
            is Context -> Glide.with(context).load(model)
                .apply(RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view)
            else -> throw IllegalArgumentException("wrong context type")
        }
    }
}
