/*
 * Shows an about screen with a titled toolbar and two rows, each opening a web page in
 * WebActivity: one for the agreement page and one for the privacy-policy page.
 */
package com.meldalia.keqiao.ui.mine

import android.content.Context
import android.content.Intent
import com.kqsf.zj.R
import app.binding.ActivityViewBindingDelegate
import com.meldalia.keqiao.databinding.ActivityAboutBinding
import com.meldalia.keqiao.ui.web.WebActivity
import com.meldalia.lawyermanager.frame.BaseToolbarActivity

class AboutActivity : BaseToolbarActivity<ActivityAboutBinding>() {
    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, AboutActivity::class.java))
        }
    }

    /**
     * Runs with the binding as receiver, so sivProtocol and sivPrivacy resolve to its views; the
     * title comes from the about_us string.
     */
    override fun ActivityAboutBinding.initView() {
        setTitleBarWithDefaults(getString(R.string.about_us))
        apply {
            sivProtocol.setOnClickListener {
                WebActivity.start(
                    this@AboutActivity,
                    "https://portal.example/#/agreement"
                )
            }
            sivPrivacy.setOnClickListener {
                WebActivity.start(
                    this@AboutActivity,
                    "https://portal.example/#/privacyPolicy"
                )
            }
        }
    }

    override val binding: ActivityAboutBinding by ActivityViewBindingDelegate(ActivityAboutBinding::class.java)
}
