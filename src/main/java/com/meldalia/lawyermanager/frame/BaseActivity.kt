package com.meldalia.lawyermanager.frame

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding 版本的基类
 */
abstract class BaseActivity<VB : ViewBinding> : BActivity() {

    open fun preInit() {}

    /** Inflated once; its root is the content view. */
    abstract val binding: VB

    /** Sets up the shown binding's views. */
    open fun VB.initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after the density and status bar setup and before the content view is set.
        preInit()
        val binding = binding
        // A delegate may already have made the root the content view.
        if (binding.root.parent == null) {
            setContentView(binding.root)
        }
        binding.initView()
    }
}
