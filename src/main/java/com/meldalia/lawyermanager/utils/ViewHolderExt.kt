/*
 * Extensions on BaseViewHolder for reading colors, loading images into item views and acting on a
 * child view. Most of them return the holder so calls can be chained.
 */
package com.meldalia.lawyermanager.utils

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import app.ui.loadImage
import app.ui.loadImageSimple
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldalia.lawyermanager.R

/**
 * Resolves the color through the item view's context, so it follows that context's theme.
 */
fun BaseViewHolder.getColor(@ColorRes res: Int): Int {
    return ContextCompat.getColor(itemView.context, res)
}

/**
 * Assumes the view with this id is an ImageView; returns the holder so calls can be chained.
 * radius rounds the corners, in pixels.
 */
fun BaseViewHolder.loadImage(@IdRes id: Int, imgUrl: Any?, @DrawableRes placeholder: Int = R.drawable.ic_holder, radius: Int = 0): BaseViewHolder {
    (this.getView(id) as ImageView).loadImage(itemView.context, imgUrl, placeholder, radius)
    return this
}

/**
 * Same cast to ImageView as loadImage, but it uses loadImageSimple with no corner radius.
 */
fun BaseViewHolder.loadImageWithDefault(@IdRes id: Int, imgUrl: Any?, @DrawableRes placeholderId: Int = R.drawable.ic_holder): BaseViewHolder {
    (this.getView(id) as ImageView).loadImageSimple(itemView.context, imgUrl, placeholderId)
    return this
}

/**
 * The view is handed to action as T unchecked. A T that doesn't match the view's class fails with
 * ClassCastException when action uses it.
 */
fun <T : View> BaseViewHolder.withView(@IdRes id: Int, action: (T) -> Unit): BaseViewHolder {
    action(this.getView(id))
    return this
}
