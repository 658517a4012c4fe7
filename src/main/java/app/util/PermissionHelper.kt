/*
 * Requests microphone, location and storage access through RxPermissions, with each result
 * reported to a caller callback. For microphone and location, a refusal opens a confirm dialog
 * instead of reporting at once. Storage has no dialog and calls back only when access is granted.
 */
package app.util

import android.Manifest
import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import app.autostart.OsHelper
import dialog.ConfirmDialog
import dialog.AbsDialog
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 权限配置获取
 */
object PermissionHelper {

    @SuppressLint("CheckResult")
    fun requestRecordAudio(activity: AppCompatActivity, grant: (Boolean) -> Unit) {
        RxPermissions(activity).requestEach(Manifest.permission.RECORD_AUDIO)
            .subscribe { permission ->
                if (permission.granted) {
                    grant.invoke(true)
                } else {
                    // grant is not called here. It receives false only if the user confirms the
                    // dialog.
                    showPermissionDialog(activity, grant, "请前往应用设置页面开启麦克风权限")
                }
            }
    }

    @SuppressLint("CheckResult")
    fun requestLocation(activity: AppCompatActivity, grant: (Boolean) -> Unit) {
        // Both location permissions are requested together, and their results are answered once:
        // granted only when both are.
        RxPermissions(activity).requestEach(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).all { it.granted }.subscribe { granted ->
            if (granted) {
                grant.invoke(true)
            } else {
                // Also reached when only one of the two location permissions is refused.
                showPermissionDialog(activity, grant, "请前往应用设置页面开启位置信息权限")
            }
        }
    }

    @SuppressLint("CheckResult")
    fun requestStorage(activity: AppCompatActivity, grant: () -> Unit) {
        RxPermissions(activity)
            .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { permission -> if (permission.granted) grant.invoke() }
    }

    private fun showPermissionDialog(activity: AppCompatActivity, grant: (Boolean) -> Unit, msg: String) {
        ConfirmDialog.newInstance("提示", msg, false).let {
            it.setConfirmListener(PermissionDialogListener(grant))
            it.show(activity.supportFragmentManager, "permissionAll")
        }
    }

    /**
     * Confirm reports false first and then opens the app details page through OsHelper. Cancel
     * does nothing, so grant is never called on that path.
     */
    class PermissionDialogListener(private val grant: (Boolean) -> Unit) : AbsDialog.ConfirmListener {
        override fun confirm() {
            grant.invoke(false)
            OsHelper.openAppDetails()
        }

        override fun cancel() {
        }

    }

}
