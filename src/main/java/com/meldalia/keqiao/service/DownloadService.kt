package com.meldalia.keqiao.service

import android.annotation.SuppressLint
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.lzy.okgo.model.Progress
import util.FileUtils
import app.net.RxRequests
import ha.excited.BigNews
import java.io.File
import me.leon.devsuit.android.CommonUtil

class DownloadService @JvmOverloads constructor(
    private var url: String? = ""

) : IntentService(url) {

    companion object {
        fun start(ctx: Context, url: String) {
            val intent = Intent(ctx, DownloadService::class.java)
            intent.putExtra("url", url)
            ctx.startService(intent)
        }
    }

    private fun logProgress(progress: Progress) {
        Log.d(
            "DownloadService",
            "${Thread.currentThread().name}  current/totalSize:${(progress.currentSize / 1024).toInt()} / ${(progress.totalSize / 1024).toInt()}"
        )
    }

    private fun onDownloaded(file: File) {
        val absolutePath = file.absolutePath
        Log.d("DownloadService", "onSuccess :$absolutePath")

        val fileRealName = absolutePath.split(";")[0].trim { it <= ' ' }
        Log.d("DownloadService", "onSuccess2 :$fileRealName")
        val renamedFile = File(fileRealName)
        file.renameTo(renamedFile)

        val renamedAbsolutePath = renamedFile.absolutePath
        if (renamedAbsolutePath.endsWith(".apk")) {
            shareApk(renamedAbsolutePath)
            return
        }
        //patch
        Log.d("DownloadService", "patch :$renamedAbsolutePath")
        if (renamedAbsolutePath.endsWith(".patch")) {
            Log.d("DownloadService", "" + FileUtils.getFileInfo(applicationInfo.sourceDir))
            val path = externalCacheDir.toString()
            val outputPath = "$path/new.apk"
            val success = BigNews.make(applicationInfo.sourceDir, outputPath, renamedAbsolutePath)
            if (success) {
                Log.d("DownloadService", "\n--------------patch success-----------------\n :$outputPath")
                shareApk(outputPath)
            }
        }
    }

    private fun shareApk(realPath: String) {
        val authority = CommonUtil.getAppId() + ".provider"
        Log.d("CommonUtil", "$realPath --  $authority")
        CommonUtil.installApk(realPath, authority)
    }


    @SuppressLint("CheckResult")
    override fun onHandleIntent(intent: Intent?) {
        intent ?: return
        val u: String = intent.getStringExtra("url") ?: return
        if (TextUtils.isEmpty(u)) return
        Log.d("DownloadService", "onStart :  $u")
        RxRequests.downloadObservable(u) { onDownloaded(it) }
            .subscribe({
                logProgress(it)
            }, {
                Log.d("DownloadService", Log.getStackTraceString(it))
            })
    }
}
