/*
 * Opens this app's pages in system and vendor settings: auto-start managers, power and battery
 * screens, notification settings, app details and unknown-source installs. It also reports the
 * battery optimization, install permission and notification states. Most methods read a shared
 * application context that setAppContext must store first; until then they start nothing and
 * return false or null. Each opener builds an intent, often picked by an exact match on
 * Build.MANUFACTURER. It checks the intent with resolveActivity where it can and falls back to the
 * app details page or general settings when the target screen is absent.
 */
package app.autostart

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.Log

import androidx.core.app.NotificationManagerCompat

object OsHelper {

    /**
     * Gates the Log.d calls below; starts true and no shown code changes it.
     */
    private var debugEnabled = true
    /**
     * Null until setAppContext runs, then held for the life of the process and used to start
     * activities and query the package manager.
     */
    private var appContext: Context? = null

    // Candidate ColorOS / OPPO startup manager activities, tried in order
    private val autoStartComponents = arrayOf(
        "com.coloros.safecenter/.permission.startup.FakeActivity",
        "com.coloros.safecenter/.permission.startupapp.StartupAppListActivity",
        "com.coloros.safecenter/.permission.startupmanager.StartupAppListActivity",
        "com.coloros.safecenter/.permission.startupapp.StartupAppListActivity",
        "com.coloros.safe/.permission.startup.StartupAppListActivity",
        "com.coloros.safe/.permission.startupmanager.StartupAppListActivity",
        "com.coloros.safecenter/.permission.startupapp.startupmanage",
        "com.coloros.safecenter/.permission.startsettings",
        "com.coloros.safecenter/com.coloros.privacypermissionsentry.PermissionTopActivity.Startupmanager",
        "com.coloros.safecenter/.FakeActivity",
        "com.coloros.phonemanager/.FakeActivity"
    )

    /**
     * Matches Build.MANUFACTURER case-sensitively against fixed strings; an unmatched value yields
     * null. Explicit component intents are returned without checking that they resolve, so
     * openAutoStart does that check.
     */
    private fun getAutoStartIntent(): Intent? {
        val intent = when (Build.MANUFACTURER) {
            "Xiaomi" -> Intent().apply {
                component = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
            }

            "Letv" -> Intent().apply {
                component = ComponentName(
                    "com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity"
                )
            }
            "HUAWEI" -> Intent().apply {
                // unflattenFromString returns null for a malformed string, which leaves the intent
                // without a component.
                component =
                    ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity")
            }

            "OPPO" -> findResolvableIntent()

            "vivo" -> appContext?.packageManager?.getLaunchIntentForPackage("com.iqoo.secure")
            "Honor" -> Intent().apply {
                component =
                    ComponentName.unflattenFromString("com.huawei.systemmanager/.optimize.process.ProtectActivity")
            }

            "Meizu" -> Intent().apply {
                component = ComponentName.unflattenFromString("com.meizu.safe/.permission.SmartBGActivity")
            }

            "ulong" -> Intent().apply {
                component = ComponentName(
                    "com.yulong.android.coolsafe",
                    ".ui.activity.autorun.AutoRunListActivity"
                )
            }
            "samsung" -> Intent().apply {
                component = ComponentName(
                    "com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity"
                )
            }
            "smartisan" -> appContext?.packageManager?.getLaunchIntentForPackage("com.smartisanos.security")
            else -> null
        }
        if(isDebugEnabled()) Log.d("OSHelper", Build.MANUFACTURER)
        return intent
    }

    /**
     * Unlike getAutoStartIntent, an unmatched manufacturer still gets an intent: the generic
     * battery usage summary. Only the launch-intent branch can return null.
     */
    private fun getPowerSaveIntent(): Intent? {
        val intent = when (Build.MANUFACTURER) {
            "Xiaomi" -> Intent().apply {
                component = ComponentName(
                    "com.miui.powerkeeper",
                    "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"
                )
                // NEW_TASK is needed because the intent is started from appContext, which need not
                // be an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The package name and label go to the target screen as extras.
                putExtra("package_name", appContext!!.packageName);
                putExtra("package_label", getAppLabel());
            }
            "HUAWEI", "Honor" -> Intent().apply {
                component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.power.ui.PowerSettingActivity"
                )
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            "vivo" -> appContext?.packageManager?.getLaunchIntentForPackage("com.iqoo.secure")
            else -> Intent(Intent.ACTION_POWER_USAGE_SUMMARY).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        if(isDebugEnabled()) Log.d("OSHelper", Build.MANUFACTURER)
        return intent
    }

    // Returns the first startup manager intent that resolves on this device
    private fun findResolvableIntent(): Intent? {
        for (component in autoStartComponents) {
            val intent = Intent().apply {
                setComponent(ComponentName.unflattenFromString(component))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val info = appContext?.packageManager?.resolveActivity(intent, 0)
            if (info != null) {
                println(component)
                return intent
            }
        }
        return null
    }

    /**
     * The default argument is read from appContext at call time. A null or empty name gives "",
     * and a lookup that throws (for example, an unknown package) gives "". With no context, pm is
     * null, so the result is null, not "".
     */
    fun getAppLabel(packageName: String? = appContext?.packageName): String? {


        if (packageName.isNullOrEmpty()) {
            return ""
        }

        return try {

            val pm = appContext?.packageManager
            val appInfo = pm?.getPackageInfo(packageName, 0)?.applicationInfo

            appInfo?.loadLabel(pm)?.toString()
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * No resolution check is made, and nothing happens when appContext is null.
     */
    fun openAppDetails() {
        appContext?.let { ctx ->
            ctx.startActivity(
                Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = Uri.parse("package:${appContext?.packageName}")
                }
            )
        }
    }

    /**
     * Uses the vendor auto-start screen when it resolves and otherwise the app details page. If
     * anything in the attempt throws, it opens general settings.
     */
    fun openAutoStart() {
        try {
            // A null intent means an unmatched manufacturer or an unresolvable candidate list, and
            // nothing is started in that case.
            var intent = getAutoStartIntent()
            Log.d("Oshelper", intent.toString())
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if(isDebugEnabled()) Log.d("OSHelper", intent.component.toString())
                val res = appContext?.packageManager?.resolveActivity(intent, 0)
                // The component of the screen that did not resolve is cleared, so the action and
                // data pick the app's details page.
                if (res == null) {
                    // The same intent object is reused, so the NEW_TASK flag added above carries
                    // over to the details page.
                    intent.apply {
                        component = null
                        setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                        setData(Uri.fromParts("package", appContext?.packageName, null))
                    }
                }
                // If this start throws, for example because the component is not exported or not
                // found, control moves to the catch below.
                appContext?.startActivity(intent)
            }

        }catch (e: Exception){
            if(debugEnabled) Log.d("OSHelper", Log.getStackTraceString(e))
            // This fallback start has no try of its own, so an exception here leaves the method.
            appContext?.let { ctx ->
                ctx.startActivity(Intent("android.settings.SETTINGS").apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        }
    }

    /**
     * Runs on API 23+ only and shows the system prompt only when something resolves the action;
     * otherwise it does nothing.
     */
    fun requestIgnoreBatteryOptimization() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.parse("package:${appContext?.packageName}")
            }

            appContext?.let { ctx ->
                ctx.packageManager?.let { pm ->
                    if (pm.resolveActivity(intent, 0) != null)
                        appContext?.startActivity(intent)
                }
            }
        }

    }

    /**
     * Returns true only when all of these hold: API level at least 23, context set, intent
     * non-null and resolvable, and startActivity did not throw. Callers can use false to choose
     * another path.
     */
    fun openPowerSettings(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = getPowerSaveIntent()
            appContext?.let { ctx ->
                ctx.packageManager?.let { pm ->
                    if (intent != null && pm.resolveActivity(intent, 0) != null) {
                        // runCatching turns an exception from startActivity into false instead of
                        // letting it escape.
                        runCatching {
                            appContext?.startActivity(intent)
                        }.isSuccess
                    } else {
                        false
                    }
                } ?: false
            } ?: false
        } else {
            false
        }
    }

    /**
     * Uses the caller's ctx, not appContext, and adds no NEW_TASK flag, so ctx must be able to
     * start activities directly.
     */
    fun openNotificationSettings(ctx: Context) {
        // The result only affects logging; the settings screen opens either way.
        val enabled = areNotificationsEnabled(ctx)
        if (enabled) if(debugEnabled) Log.d("OSHelper", "notification enabled")
        val intent = Intent()
        // Both branches use the same action. Through API 25, the package and uid go under the
        // string keys "app_package" and "app_uid"; from API 26, the package goes under the
        // framework's EXTRA_APP_PACKAGE key.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra("app_package", ctx.packageName);
            intent.putExtra("app_uid", ctx.applicationInfo.uid);
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, ctx.packageName);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, ctx.applicationInfo.uid.toString());
        }

        val pm: PackageManager? = ctx.packageManager
        if (pm != null && pm.resolveActivity(intent, 0) != null) {
            if(isDebugEnabled()) Log.d("OSHelper", "notification 1")
            ctx.startActivity(intent)
        } else {
            // Falls back to the app details page. If that does not resolve either, nothing is
            // started.
            val detailsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            detailsIntent.data = Uri.fromParts("package", ctx.packageName, null)
            ctx.packageManager?.let { manager ->
                if (manager.resolveActivity(detailsIntent, 0) != null) {
                    if(isDebugEnabled()) Log.d("OSHelper", "notification 2")
                    ctx.startActivity(detailsIntent)
                }
            }
        }
    }

    /**
     * Opens the per-app "install unknown apps" screen on API 26+. It does not check that the
     * screen resolves.
     */
    fun openUnknownSourcesSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appContext?.let { ctx ->
                val packageUri: Uri = Uri.parse("package:${appContext!!.packageName}")
                val intent: Intent = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                ctx.startActivity(intent)
            }
        }
    }

    /**
     * Below API 23 there is no per-app battery optimization, so the answer is true. On later
     * versions an unset context gives false.
     */
    fun isIgnoringBatteryOptimizations(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val powerManager = appContext?.getSystemService(Context.POWER_SERVICE) as PowerManager?

            return powerManager?.isIgnoringBatteryOptimizations(appContext?.packageName) ?: false
        }

        return true
    }

    /**
     * On API 26+ this reflects whether the user has let this app request package installs; older
     * versions report true.
     */
    fun canInstallPackages(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return appContext?.packageManager!!.canRequestPackageInstalls()
        }

        return true
    }

    /**
     * Replaces any earlier context; call this before the other methods that read appContext.
     */
    fun setAppContext(ctx: Context) {
        appContext = ctx
    }

    fun isDebugEnabled(): Boolean{
        return debugEnabled
    }

    /**
     * False when the user has turned off notifications for the app identified by ctx.
     */
    fun areNotificationsEnabled(ctx: Context): Boolean {
        return NotificationManagerCompat.from(ctx).areNotificationsEnabled()
    }

}
