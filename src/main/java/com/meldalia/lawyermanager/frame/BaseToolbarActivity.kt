/*
 * Base activity that places a title bar above each content view by wrapping both in one vertical
 * LinearLayout. setContentView builds that wrapper from the view returned by getToolbar and the
 * given view. onCreate fills in the title bar when the activity title differs from the app name.
 * setTitleBarWithDefaults wires the left click to onBackPressed and sends both right-side clicks
 * to the same callback.
 */
package com.meldalia.lawyermanager.frame

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import com.meldalia.lawyermanager.R
import com.meldalia.lawyermanager.databinding.BaseViewToolbarBinding
import com.meldalia.lawyermanager.widget.TitleBar

abstract class BaseToolbarActivity<VB:ViewBinding>:BaseActivity<VB>() {

    private val rootLayout: LinearLayout by lazy {
        LinearLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
    }

    val toolbarBinding : BaseViewToolbarBinding by lazy {
        // Inflated against rootLayout only for its layout params; it is attached in
        // setContentView.
        BaseViewToolbarBinding.inflate(layoutInflater, rootLayout, false)
    }

    private val toolbar: TitleBar by lazy { toolbarBinding.root }

    fun setTitleBarWithDefaults(title: String, @DrawableRes leftIcon: Int? = R.drawable.ic_back,
                              rightText:String? = null, @DrawableRes rightIcon:Int? = null, onRightClick:(()->Unit)? = null) {
        toolbarBinding.titleLayout.apply {
            setTitle(title)
            rightText?.let {
                setRightTxt(it)
                setRightClick{
                    onRightClick?.invoke()
                }
            }
            setLeftClick{
                onBackPressed()
            }
            leftIcon?.let {
                setLeftIcon(it)
            }
            rightIcon?.let {
                setRightIcon(it)
                setRightIconClick{
                    onRightClick?.invoke()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base onCreate has set the content view; a title equal to the app name
        // leaves the bar unconfigured.
        if (title!=getString(R.string.app_name)){
            setTitleBarWithDefaults(title.toString())
        }
    }

    override fun setContentView(view: View?) {
        view?.let {
            rootLayout.orientation = LinearLayout.VERTICAL
            // Clearing first lets a repeated call replace the bar and content instead of stacking
            // them; a null view is ignored.
            rootLayout.removeAllViews()

            rootLayout.addView(getToolbar())

            rootLayout.addView(view.apply {
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            })
            super.setContentView(rootLayout)
        }
    }

   protected open fun getToolbar(): ViewGroup =toolbar

}
