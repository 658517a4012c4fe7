/*
 * Extension shortcuts that load into the receiver ImageView through ImageLoader, with loadImage
 * defaulting to R.drawable.ic_holder and no corner rounding.
 */
package app.ui

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.meldalia.lawyermanager.R

fun ImageView.loadImage(
    context: Any,
    model: Any?,
    @DrawableRes placeholder: Int = R.drawable.ic_holder,
    roundingRadius: Int = 0
) {
    ImageLoader.load(context, model, this, placeholder, roundingRadius)
}

fun ImageView.loadImageSimple(context: Any, model: Any?, @DrawableRes placeholder: Int) {
    ImageLoader.loadSimple(context, model, this, placeholder)
}
