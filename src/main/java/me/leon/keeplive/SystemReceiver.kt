/*
 * Handles system broadcasts. After unlock it only logs, and after boot it starts the app's launch
 * activity if RebootStore reports that start-on-reboot is enabled.
 */
package me.leon.keeplive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import app.autostart.RebootStore

class SystemReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    when(intent.action){
      Intent.ACTION_USER_PRESENT ->{
        Log.d("SystemReceiver", "${context.packageName}  ACTION_USER_PRESENT")
      }
      Intent.ACTION_BOOT_COMPLETED->{
        Log.d("SystemReceiver", "${context.packageName}  BOOT_COMPLETED")
        // Boot alone does not relaunch the app; the stored preference must allow it.
        if (RebootStore.isStartOnReboot(context)) {
          context.startActivity(
              context.packageManager
                  .getLaunchIntentForPackage(context.packageName)?.apply {
                    // The package restriction is cleared on the launch intent, which still carries
                    // its target component.
                    setPackage(null)
                  }
          )
        }
      }
    }
  }
}
