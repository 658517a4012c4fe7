/*
 * Shows one web address in a WebView and picks the toolbar title by comparing that address with a
 * few known pages. The launcher passes the address as the "url" extra, and initView reads it, sets
 * the title, loads the page and hands any download to an external app. The back key steps through
 * the page history before it closes the screen.
 */
package com.meldalia.keqiao.ui.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.kqsf.zj.R
import com.meldalia.keqiao.databinding.ActivityWebBinding
import com.meldalia.lawyermanager.frame.BaseToolbarActivity
import app.util.Logger
import app.config.intelligentDocumentUrl
import app.config.lawRuleIndexUrl
import app.binding.ActivityViewBindingDelegate

class WebActivity : BaseToolbarActivity<ActivityWebBinding>() {
    companion object {
        /**
         * Sets FLAG_ACTIVITY_NEW_TASK so that this can be called with a non-Activity context. The
         * "url" key must match the one initView reads.
         */
        fun start(ctx: Context, url: String) {
            val intent = Intent(ctx, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    override val binding by ActivityViewBindingDelegate(ActivityWebBinding::class.java)
    override fun ActivityWebBinding.initView() {
        val url = intent?.getStringExtra("url")
        // 根据链接选择标题
        val titleResId = when {
            url == lawRuleIndexUrl -> R.string.law_rule
            url == "https://review.example/#/case" -> R.string.online_review
            url == intelligentDocumentUrl -> R.string.intelligent_document
            url == "https://portal.example/#/terms" -> R.string.agreement_name
            url == "https://portal.example/#/privacy" -> R.string.privacy_policy_keqiao
            else -> R.string.webview
        }
        setTitleBarWithDefaults(getString(titleResId))
        Logger.logTag("WebView", url)
        web.loadUrl(url ?: "")
        /**
         * 为webview添加设置下载监听，跳转至浏览器中下载
         */
        web.setDownloadListener { url, userAgent, contentDescription, mimetype, contentLength ->
            openDownloadUrl(url, userAgent, contentDescription, mimetype, contentLength)
        }
    }


    /**
     * 使用浏览器打开指定url
     */
    private fun openDownloadUrl(
        url: String?,
        userAgent: String?,
        contentDescription: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        Logger.log("setDownloadListener  ${url} ${userAgent}  $contentDescription  $mimetype $contentLength")
        // Downloads are handed to an external browsable activity instead of being saved in the
        // WebView. A URL that no app handles is only logged.
        val intent = Intent(Intent.ACTION_VIEW)
        // CATEGORY_BROWSABLE limits the match to activities that accept links opened from a
        // browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.log("no app opens $url")
        }
    }

    override fun onBackPressed() {
        // Goes back through the WebView's own history first, so only a back press on the first
        // loaded page closes the activity.
        if (binding.web.canGoBack()){
            binding.web.goBack()
        }else{
            super.onBackPressed()
        }
    }
}
