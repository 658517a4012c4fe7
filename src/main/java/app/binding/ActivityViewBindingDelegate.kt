/*
 * Inflates an Activity's ViewBinding by reflection on the first read of the delegated property,
 * makes its root the content view, and caches it, so every later read returns the same binding.
 */
package app.binding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
) {

    private var binding: T? = null

    operator fun getValue(thisRef: Activity, property: KProperty<*>): T {
        val cached = this.binding
        if (cached != null) return cached
        // Calls the static inflate(LayoutInflater) method of the binding class, so only the first
        // read sets the content view.
        val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        val created = inflate.invoke(null, thisRef.layoutInflater) as T
        thisRef.setContentView(created.root)
        this.binding = created
        return created
    }
}
