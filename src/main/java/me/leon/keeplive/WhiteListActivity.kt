/*
 * A screen that sends the user to the system switches the app depends on: auto-start,
 * notifications, app details, battery optimization, power settings and the Svc accessibility
 * service. The public methods that take a View match the signature of layout click handlers, and
 * each delegates to OsHelper or Svc.
 */
package me.leon.keeplive

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.autostart.OsHelper
import com.meldalia.lawyermanager.utils.StatusBarUtils

class WhiteListActivity : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_white_list)
    StatusBarUtils.setStatusBarColorRes(this, android.R.color.white)
    StatusBarUtils.setTransparentStatusBar(this)
    findViewById<ImageView>(R.id.ivBack)
        .setOnClickListener {
          closeActivity(it)
        }
  }

  override fun onResume() {
    super.onResume()
    OsHelper
        .run {
          // This check runs on every resume, so the request comes back after each return to the
          // screen until the exemption is granted.
          if (!isIgnoringBatteryOptimizations()) {
            requestIgnoreBatteryOptimization()
          }
        }
  }

  private fun closeActivity(view: View) {
    finish()
  }

  fun autoStart(ignored: View) {
    OsHelper.openAutoStart()
  }

  fun goNotificationSetting(ignored: View) {
    OsHelper.openNotificationSettings(this)
  }

  fun goPermission(ignored: View) {
    OsHelper.openAppDetails()
  }

  fun noBatteryOpt(ignored: View) {
    OsHelper
        .run {
          if (isIgnoringBatteryOptimizations()) {
            // No request is repeated when the exemption is already in place; only a toast is
            // shown.
            showToast("已经开启优化")
          } else
            requestIgnoreBatteryOptimization()
        }
  }

  fun limitless(ignored: View) {
    // A false result from openPowerSettings falls back to a toast instead of opening anything.
    if (!OsHelper.openPowerSettings()) showToast("该设备无法设置,请到其他权限设置")
  }

  fun goAccessibility(ignored: View) {
    // If the service is off, the user must enable it in system accessibility settings. Otherwise
    // it is started directly.
    if (!Svc.isServiceEnabled(this)) {
      Log.d("svc", "go settings")
      startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    } else {
      Log.d("svc", "start svc")

      startService(Intent(this, Svc::class.java))
      showToast("已启动服务")
    }
  }

  fun goRecent(ignored: View) {
    if (!Svc.isServiceEnabled(this)) {
      // Without the enabled service no receiver is registered, so the broadcast would be lost.
      showToast("请先开启App无障碍功能")
      return
    }
    Svc.sendGlobalAction(this, AccessibilityService.GLOBAL_ACTION_RECENTS)
  }

  fun showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        .show()
  }
}
