/*
 * An accessibility service that performs global actions for the rest of the app. sendGlobalAction
 * broadcasts an action code, and the receiver hands it to performGlobalAction. That receiver is
 * registered in onCreate and removed in onDestroy, so a broadcast takes effect only while the
 * service is running. isServiceEnabled reads secure settings to tell whether the user has switched
 * this service on.
 */
package me.leon.keeplive

import android.accessibilityservice.AccessibilityService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.accessibility.AccessibilityEvent

class Svc : AccessibilityService() {

  // Performs the global action carried by broadcasts sent through sendGlobalAction
  private val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      Log.d("SvcSvc", intent.toString())
      // An intent without the extra yields -1, so it is dropped instead of being passed on as an
      // action.
      intent?.getIntExtra(KEY_GLOBAL_ACTION, -1)
          .takeUnless { it == -1 }
          ?.let { performGlobalAction(it) }
    }
  }

  override fun onCreate() {
    super.onCreate()
    // Not exported (the flag exists from Android 13 on), so only broadcasts from this app arrive;
    // sendGlobalAction pins its package to match.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(receiver, IntentFilter(ACTION_ACCESSIBILITY), Context.RECEIVER_NOT_EXPORTED)
    } else {
      registerReceiver(receiver, IntentFilter(ACTION_ACCESSIBILITY))
    }
  }

  override fun onDestroy() {
    // This pairs with the registration in onCreate, so the receiver does not outlive the service.
    unregisterReceiver(receiver)
    super.onDestroy()
  }

  /**
   * Events are ignored because the service is used only for global actions.
   */
  override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

  override fun onInterrupt() {}

  companion object {
    private const val ACTION_ACCESSIBILITY = "leon.msg.Accessibility"
    private const val KEY_GLOBAL_ACTION = "global_action"

    // Checks whether this service is listed among the enabled accessibility services
    fun isServiceEnabled(mContext: Context): Boolean {
      // This matches the package/class form stored in enabled_accessibility_services, e.g.
      // "<package>/me.leon.keeplive.Svc".
      val serviceName = "${mContext.packageName}/${Svc::class.java.canonicalName}"
      var accessibilityEnabled = 0
      try {
        // If reading the setting throws, accessibilityEnabled stays 0 and the method falls through
        // to false.
        accessibilityEnabled =
            Settings.Secure.getInt(mContext.applicationContext.contentResolver, "accessibility_enabled")
        Log.v("svc", "accessibilityEnabled = $accessibilityEnabled")
      } catch (e: Exception) {
        Log.e("svc", "Error finding setting, default accessibility to not found: ${e.message}")
      }
      // The enabled-services setting is a colon-separated list of component names.
      val stringSplitter = TextUtils.SimpleStringSplitter(':')
      if (accessibilityEnabled == 1) {
        Log.v("svc", "***ACCESSIBILITY IS ENABLED*** -----------------")
        val settingValue =
            Settings.Secure.getString(
                mContext.applicationContext.contentResolver, "enabled_accessibility_services"
            )
        settingValue?.let {
          stringSplitter.setString(settingValue)
          while (stringSplitter.hasNext()) {
            val accessibilityService = stringSplitter.next()
            Log.v("svc", "-------------- > accessibilityService :: $accessibilityService $serviceName")
            // Case is ignored, so a stored entry differing only in letter case still counts as
            // enabled.
            if (accessibilityService.equals(serviceName, ignoreCase = true)) {
              Log.v("svc", "We've found the correct setting - accessibility is switched on!")
              return true
            }
          }
        }
      } else {
        Log.v("svc", "***ACCESSIBILITY IS DISABLED***")
      }
      return false
    }

    fun sendGlobalAction(context: Context, globalAction: Int) {
      // setPackage keeps delivery to this app, which matches the non-exported receiver in Svc.
      context.sendBroadcast(
          Intent(ACTION_ACCESSIBILITY)
              .setPackage(context.packageName)
              .putExtra(KEY_GLOBAL_ACTION, globalAction)
      )
    }
  }
}
