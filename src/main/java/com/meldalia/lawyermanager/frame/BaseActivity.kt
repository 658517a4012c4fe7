package com.meldalia.lawyermanager.frame

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding 版本的基类
 */
abstract class BaseActivity<VB : ViewBinding> : BActivity() {

    open fun preInit() {}
    abstract fun inflateBinding(): VB
    abstract fun setupBinding(binding: VB)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after the density and status bar setup and before the content view is set.
        preInit()
        setContentView(inflateBinding().root)
        setupBinding(inflateBinding())
    }
}
