/*
 * Callable that builds a ViewBinding from the layoutInflater of thisViewBinding.
 */
package com.meldalia.lawyermanager.utils

import android.view.LayoutInflater
import androidx.fragment.app.c_2
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding Inflater
 */
class ViewBindingInflater(
    private val factory: (LayoutInflater) -> ViewBinding,
    private val thisViewBinding: c_2
) : () -> ViewBinding {

    /**
     * A new binding is built on each call, through factory.
     */
    override fun invoke(): ViewBinding = factory(thisViewBinding.layoutInflater)
}
