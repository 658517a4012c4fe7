package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Subclasses supply the binding through getBinding() and fill it in setupView(binding) once the
 * view exists.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupView receives getBinding() again rather than the binding whose root onCreateView
        // returned.
        setupView(getBinding())
    }

    abstract fun getBinding(): VB

    abstract fun setupView(binding: VB)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment's root view is the binding's root.
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
