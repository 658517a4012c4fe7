package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Subclasses supply the binding and fill it in onViewInit once the view exists.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    abstract val binding: VB

    /** Sets up the views of the binding whose root is this fragment's view. */
    open fun VB.onViewInit() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.onViewInit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment's root view is the binding's root.
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
