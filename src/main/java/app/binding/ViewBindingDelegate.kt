/*
 * Inflates a custom View's ViewBinding by reflection on the first property read and caches it in
 * this delegate instance.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class ViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
) {

    private var binding: T? = null

    operator fun getValue(thisRef: View, property: KProperty<*>): T {
        val cached = this.binding
        if (cached != null) return cached
        val inflate = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType,
        )
        // The View is passed as parent with attachToParent false, so layout params are resolved
        // against it but the root is not added to it here; every read after the first returns the
        // cached binding.
        val created = inflate.invoke(null, LayoutInflater.from(thisRef.context), thisRef, false) as T
        this.binding = created
        return created
    }
}
