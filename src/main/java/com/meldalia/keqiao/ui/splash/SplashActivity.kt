/*
 * Decides where the app goes after launch. A privacy agreement dialog must be accepted once before
 * libraries start. Then a network check and a one-second timer pick the next screen. Both the
 * confirm path and the already-accepted path lead to checkNetworkAndStart. The stored flags
 * has_show_privacy and login_first, plus App.user, decide each branch, and each exit path finishes
 * the splash.
 */
package com.meldalia.keqiao.ui.splash

import android.annotation.SuppressLint
import app.util.RxSchedulers
import app.binding.ActivityViewBindingDelegate
import cn.jpush.android.api.JPushInterface
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.cleanArea
import com.meldalia.keqiao.databinding.ActivitySplashBinding
import com.meldalia.keqiao.ui.MainActivity
import com.meldalia.keqiao.ui.guide.GuideActivity
import com.meldalia.keqiao.ui.login.LoginActivity
import com.meldalia.lawyermanager.bean.cleanUser
import com.meldalia.lawyermanager.frame.BaseActivity
import com.meldalia.lawyermanager.utils.showLongToast
import dialog.AbsDialog
import me.leon.devsuit.android.NetworkUtils
import me.leon.devsuit.android.SpHelper
import app.ui.AgreementDialog

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override val binding: ActivitySplashBinding by ActivityViewBindingDelegate(ActivitySplashBinding::class.java)

    override fun ActivitySplashBinding.initView() {
        checkPrivacy()
    }

    private fun checkPrivacy() {
        // The flag is saved only on confirm, so cancelling closes the splash and the dialog shows
        // again on the next launch.
        if (!SpHelper.getInstance().getBoolean("has_show_privacy")) {
            val dialog = AgreementDialog.newInstance()
            dialog.setConfirmListener(object : AbsDialog.ConfirmListener {
                override fun confirm() {
                    // Accepting clears any earlier session: the push alias, the stored user and
                    // area, and the in-memory user. Routing below then treats the user as logged
                    // out.
                    JPushInterface.deleteAlias(dialog.requireContext(), 3)
                    cleanUser()
                    cleanArea()
                    App.user = null
                    SpHelper.getInstance().put("has_show_privacy", true)
                    // Libraries are started here only after consent is saved.
                    App.ctx.initLibraries()
                    checkNetworkAndStart()
                }

                override fun cancel() {
                    finish()
                }
            })
            dialog.show(supportFragmentManager, "privacy")
        } else {
            checkNetworkAndStart()
        }
    }

    @SuppressLint("CheckResult")
    private fun checkNetworkAndStart() {
        if (NetworkUtils.isConnected()) {
            // 延时1秒后根据引导和登录状态跳转; leaving the splash before then cancels it.
            addDisposable {
                RxSchedulers.timer(1000)
                    .subscribe {
                        // While login_first is unset or false, every launch goes to the guide.
                        // Otherwise App.user picks login or main, and the push alias is set only
                        // for a logged-in user.
                        if (SpHelper.getInstance().getBoolean("login_first", false)) {
                            if (App.user == null) {
                                LoginActivity.start(this)
                            } else {
                                App.ctx.setJPushAlias()
                                MainActivity.start(this)
                            }
                        } else {
                            GuideActivity.start(this)
                        }
                        // Finishing after starting the next screen keeps the splash out of the
                        // back stack.
                        finish()
                    }
            }
        } else {
            showLongToast(getString(2131820752))
            // Without a connection the splash closes right after the toast, with no retry.
            finish()
        }
    }
}
