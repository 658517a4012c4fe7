/*
 * Fills a confirmation dialog with agree and refuse buttons and a notice in which the
 * user-agreement and privacy-policy phrases open the matching web pages in WebActivity. Agreeing
 * dismisses the dialog before calling the callback's confirm. Refusing only calls cancel, so the
 * dialog stays open unless the callback closes it. The notice is built as one styled string.
 */
package app.ui

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import dialog.ConfirmDialog
import com.kqsf.zj.R
import com.meldalia.keqiao.ui.web.WebActivity
import me.leon.devsuit.android.SpanUtils

class AgreementDialog : ConfirmDialog() {

    override fun initViews() {
        val tv = getView<TextView>(R.id.tvConfirm)
        tv.text = tv.context.getString(R.string.agree)
        tv.setOnClickListener {
            dismiss()
            getCallback()?.confirm()
        }

        val cancel = getView<TextView>(R.id.tvCancel)
        cancel.text = cancel.context.getString(R.string.refuse)
        cancel.setOnClickListener {
            getCallback()?.cancel()
        }

        val title = getView<TextView>(R.id.tvTitle)
        title.setText(R.string.prompt)
        title.textSize = 18f

        val content = getView<TextView>(R.id.tvContent)
        content.gravity = Gravity.START
        content.textSize = 12f
        // LinkMovementMethod lets the clickable spans receive taps; without it the two link
        // phrases would not respond.
        content.movementMethod = LinkMovementMethod.getInstance()
        // Each append adds a segment, and the setter after it styles that segment. The opening
        // text is white, the two link phrases are clickable, and the joining and closing text is
        // unstyled.
        val span = SpanUtils()
            .append(getString(R.string.agreement_legal))
            .setForegroundColor(content.resources.getColor(R.color.white))
            .append(getString(R.string.userAgreement))
            .setClickSpan(object : ClickableSpan() {
                // Draws the link in the primary colour and removes the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = content.resources.getColor(R.color.primary)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    WebActivity.start(requireActivity(), "https://web.service.example/#/agreement_keqiao")
                }
            })
            .append("和")
            .append(getString(R.string.privacyPolicy))
            .setClickSpan(object: ClickableSpan() {

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = content.resources.getColor(R.color.primary)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    WebActivity.start(requireActivity(), "https://web.service.example/#/privacyPolicy_keqiao")
                }
            })
            .append("了解详细信息。")
            .create()
        content.text = span
    }

    companion object {
        fun newInstance(): AgreementDialog {

            return AgreementDialog()
        }
    }

}
