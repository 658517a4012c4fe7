/*
 * Runs a phone-number and verification-code sign-in screen on an MVP base, where the presenter
 * does the requests and calls back through the LoginView methods. initView wires the views. The
 * code button asks the presenter to send a code, and the login button runs validateInput before
 * the presenter's login. A message from the presenter starts a countdown on the code button, kept
 * in disposable so onDestroy can stop it. onLoginSuccess opens the main screen and finishes this
 * one.
 */
package com.meldalia.keqiao.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.kqsf.zj.R
import app.binding.ActivityViewBindingDelegate
import auth.LoginPresenter
import auth.LoginView
import com.meldalia.keqiao.App
import com.meldalia.keqiao.databinding.ActivityLoginBinding
import com.meldalia.keqiao.ui.MainActivity
import com.meldalia.keqiao.ui.web.WebActivity
import com.meldalia.lawyermanager.frame.mvp.MvpActivity
import com.meldalia.lawyermanager.utils.ViewUtils
import com.meldalia.lawyermanager.utils.isPhoneNumber
import com.meldalia.lawyermanager.utils.isValidCode
import com.meldalia.lawyermanager.utils.StatusBarUtils
import com.meldalia.lawyermanager.utils.showShortToast
import com.meldalia.lawyermanager.utils.showToast
import app.util.RxSchedulers
import io.reactivex.disposables.Disposable
import me.leon.devsuit.android.SpanUtils

class LoginActivity : MvpActivity<ActivityLoginBinding, LoginPresenter, LoginView>(), LoginView {
    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets ctx be a non-Activity context such as the application; phone
         * prefills the account field in initView.
         */
        fun start(ctx: Context, from: Int = -1, phone: String = "") {
            val intent = Intent(ctx, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("phone", phone)
            intent.putExtra("from", from)
            ctx.startActivity(intent)
        }
    }

    /**
     * Holds the countdown subscription started in showMessage so onDestroy can dispose it.
     */
    private var disposable: Disposable? = null

    /**
     * Both getters re-read and trim the field text on every access.
     */
    private val account: String
        get() = binding.etAccount.text.toString().trim()
    private val verifyCode: String
        get() = binding.etVerifyCode.text.toString().trim()


    @SuppressLint("SetTextI18n")
    override fun showMessage(msg: String) {
        showShortToast(msg)
        // The label shows 60 - time, so tick 0 gives "60 S" and tick 45 gives "15 S". The first
        // tick (time 0) disables the button, errors are ignored, and completion restores the
        // colour, text and enabled state.
        disposable = RxSchedulers.countdown(1, 60)
            .subscribe({ time ->
                if (time == 0L) {
                    binding.tvGetVerifyCode.isEnabled = false
                }
                binding.tvGetVerifyCode.apply {
                    ViewUtils.setTextColorFromContext(
                        this,
                        this@LoginActivity,
                        R.color.second_text_color
                    )
                }
                binding.tvGetVerifyCode.text = "${60 - time} S"
            }, { }, {
                binding.tvGetVerifyCode.apply {
                    ViewUtils.setTextColorFromContext(
                        this,
                        this@LoginActivity,
                        R.color.selected_text_color
                    )
                }
                binding.tvGetVerifyCode.setText(R.string.obtain_verification_code)
                binding.tvGetVerifyCode.isEnabled = true
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops countdown callbacks from touching binding once the activity is
        // destroyed.
        disposable?.dispose()
    }

    override fun onLoginSuccess() {
        // The main screen opens only when App.user is set, but the kick-out flag is cleared and
        // this activity finishes either way.
        App.ctx.setJPushAlias()
        App.user?.let {
            MainActivity.start(this)
        }
        App.kickOutInProgress = false
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun ActivityLoginBinding.initView() {
        StatusBarUtils.resetStatusBarColor(this@LoginActivity)

        binding.etAccount.setText(intent.getStringExtra("phone"))
        binding.ivBack.setOnClickListener { finish() }

        binding.tvAgree.apply {
            // LinkMovementMethod is needed for the ClickableSpans below to receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = SpanUtils().append(getString(R.string.login_serve_protocol)).setClickSpan(agreementSpan)
                .append("、").append(getString(R.string.login_private_protocol)).setClickSpan(policySpan).create()
        }

        binding.tvGetVerifyCode.setOnClickListener {
            // Snapshots the trimmed text once, so the format check and the request use the same
            // value.
            val account = account
            if (account.isPhoneNumber()) {
                presenter?.sendVerifyCode(account)
            } else {
                showShortToast("手机号码不合法")
            }
        }

        binding.etVerifyCode.setOnFocusChangeListener { _, hasFocus ->
            val params: ViewGroup.LayoutParams = binding.vUnderLine.layoutParams
            // The underline is 2dp while focused and 1dp otherwise, truncated to whole pixels; at
            // density 2.75 that is 5px versus 2px.
            params.height = (resources.displayMetrics.density * if (hasFocus) 2 else 1).toInt()
            binding.vUnderLine.layoutParams = params
        }

        binding.cbAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                showShortToast("您未勾选服务协议")
            }
        }

        binding.btnLogin.setOnClickListener {
            // Because && short-circuits, validation toasts appear only after the 1500 interval
            // check passes; a null presenter makes the call a no-op.
            if (ViewUtils.isIntervalElapsed(1500) && validateInput()) {
                presenter?.login(account, verifyCode)
            }
        }
    }

    /**
     * Checks run in a fixed order: account present, phone format, code present, code format, then
     * agreement checked. The first failure shows its single toast and returns false.
     */
    private fun validateInput(): Boolean {
        val accountNotEmpty = account.isNotEmpty()
        if (!accountNotEmpty) {
            showShortToast(getString(R.string.input_phone_country_code))
        }
        if (!accountNotEmpty) return false
        val isPhone = account.isPhoneNumber()
        if (!isPhone) {
            showShortToast(getString(R.string.login_enter_phone_number))
        }
        if (!isPhone) return false
        val codeNotEmpty = verifyCode.isNotEmpty()
        if (!codeNotEmpty) {
            showToast(R.string.verify_code_input_null)
        }
        if (!codeNotEmpty) return false

        val codeCorrect = verifyCode.isValidCode()
        if (!codeCorrect) {
            showShortToast(getString(R.string.verify_code_error))
        }
        if (!codeCorrect) return false
        val agree = binding.cbAgree.isChecked
        if (!agree) {
            showShortToast(getString(R.string.not_agree_serve_protocol))
        }
        return agree
    }

    /**
     * Both spans are built at construction, before initView uses them. Each paints in main_color
     * without underline and opens its page in WebActivity.
     */
    private val policySpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(this@LoginActivity, R.color.main_color)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            WebActivity.start(
                this@LoginActivity,
                "https://portal.example/#/privacyPolicy"
            )
        }
    }
    private val agreementSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(this@LoginActivity, R.color.main_color)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            WebActivity.start(
                this@LoginActivity,
                "https://portal.example/#/agreement"
            )
        }
    }


    /**
     * The delegate supplies the layout binding, and createPresenter gives the base class a new
     * LoginPresenter.
     */
    override val binding: ActivityLoginBinding by ActivityViewBindingDelegate(ActivityLoginBinding::class.java)
    override fun createPresenter() = LoginPresenter()
}
