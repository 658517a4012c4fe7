/*
 * Hosts ToolFragment inside flContent under a titled toolbar.
 */
package com.meldalia.keqiao.ui.tools

import android.content.Context
import android.content.Intent
import com.kqsf.zj.R
import com.meldalia.keqiao.databinding.ActivityToolsBinding
import com.meldalia.lawyermanager.frame.BaseToolbarActivity
import app.tool.view.ToolFragment
import app.binding.ActivityViewBindingDelegate

class ToolsActivity : BaseToolbarActivity<ActivityToolsBinding>() {

    override val binding by ActivityViewBindingDelegate(ActivityToolsBinding::class.java)

    override fun ActivityToolsBinding.initView() {
        setTitleBarWithDefaults(title = getString(R.string.my_tools))

        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, ToolFragment())
            .commit()
    }

    companion object{
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that isn't an
         * Activity, such as the application context.
         */
        fun start(ctx:Context){
            Intent(ctx,ToolsActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.run {
                ctx.startActivity(this)
            }
        }
    }
}
