/*
 * Shows up to nine image URLs followed by a camera tile, which appears while fewer than nine
 * images exist. Tapping the tile lets the user pick images, uploads each one to object storage and
 * appends the resulting URLs. getItemCount, getItemViewType and getItem all treat position
 * data.size as that tile. The upload chain starts from the tile click, and its callbacks drive a
 * delayed progress overlay on the hosting activity. Tapping a real image opens the gallery with
 * deletion allowed.
 */
package com.meldalia.keqiao.common

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.annotation.IntRange
import app.config.ossTokenUrl
import app.network.buildUploadPath
import app.picker.ImagePicker
import app.upload.OssService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.ui.chat.preview.GalleryActivity
import com.meldalia.lawyermanager.frame.BActivity
import com.meldalia.lawyermanager.utils.loadImage
import upload.UploadResponse
import app.util.Logger
import app.util.RxSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscription

/**
 * 带有选择图片功能的图片列表
 */
class ImagePickerAdapter(
    data: MutableList<String> = mutableListOf(),
    private val activity: BActivity? = null,
    private var showClose: Boolean = true
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_horizonal_scroll_list, data) {

    /**
     * Building the service waits until it is first needed, because it is made from the adapter's
     * context.
     */
    private val ossServiceLazy = lazy {
        OssService.create(
            context,
            "https://oss-cn-hangzhou.aliyuncs.com",
            "shidu-legalrobot-bz",
            ossTokenUrl
        )
    }
    private val ossService: OssService
        get() = ossServiceLazy.value

    init {
        setOnItemClickListener { _, view, position ->
            if (isAddButton(position)) {
                startUpload()
            } else {
                GalleryActivity.start(
                    context, position, this.data as ArrayList<String>, true, view
                )
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // The listener is reset on every bind and reads bindingAdapterPosition at click time. It
        // therefore removes the row's current position even after earlier rows have shifted.
        holder.getView<View>(R.id.ivClose).setOnClickListener {
            removeAt(holder.bindingAdapterPosition)
        }
        // The add tile arrives here with the empty string from getItem, so it is chosen by view
        // type rather than by item.
        if (holder.itemViewType == 1) {
            holder.setImageResource(R.id.ivImg, R.drawable.ic_workingcircle_camera)
            holder.setVisible(R.id.ivClose, false)
        } else {
            holder.loadImage(R.id.ivImg, item, R.mipmap.img_default,8)
                .setVisible(R.id.ivClose, showClose)

        }
    }

    @SuppressLint("CheckResult")
    private fun startUpload() {
        // When no activity was given, nothing is picked or uploaded.
        activity?.addDisposable {
            // Only the free slots can be picked: with 7 images shown, at most 2 more can be
            // chosen.
            ImagePicker.pickImagePaths(context as Activity, 9 - data.size)
                .observeOn(Schedulers.io())
                .doOnSubscribe { onUploadSubscribed(it) }
                .map { uploadImage(it) }
                .parallel()
                .runOn(Schedulers.io())
                .sequential()
                .doOnTerminate { hideProgress() }
                .doOnCancel { onUploadCancel() }
                .subscribe({ onUploadResult(it)
                }, { logUploadError(it) },
                    { logUploadComplete() }
                )
        }
    }

    /**
     * Shows the progress overlay once an upload has run 400 ms; an upload that ends sooner cancels
     * it, so the overlay is not left over the form.
     */
    private var progressTimer: Disposable? = null

    private fun onUploadSubscribed(subscription: Subscription) {
        // The 400 ms is counted from when the chain is subscribed. The timer is kept in the field
        // so that hideProgress and onUploadCancel can dispose it.
        progressTimer = RxSchedulers.timer(400).subscribe {
            showProgress(it)

        }
    }

    private fun showProgress(tick: Long) {
        activity?.showUploadProgress()
    }

    private fun hideProgress() {
        progressTimer?.dispose()
        activity?.hideUploadProgress()
    }

    private fun onUploadCancel() {
        Logger.debug("WorkImageAdapter", "doOnCancel ${Thread.currentThread().name}")
        Logger.debug("WorkImageAdapter", "取消上传...部分上传 $data")
        progressTimer?.dispose()
        activity?.hideUploadProgress()
    }

    private fun onUploadResult(pair: Pair<String, UploadResponse>) {
        Logger.debug("WorkImageAdapter", "subscribe ${Thread.currentThread().name}")
        // A response code other than 200 is only logged, so that image is left out of the list.
        if (pair.second.code() == 200) {
            // The URL is built from the same key that the upload used.
            val url = ossService.genUrl(pair.first)
            // Results arrive on an io thread, so the list change and its refresh are posted to the
            // UI thread.
            activity?.runOnUiThread {
                data.add(url)
                notifyDataChanged()
            }
        } else {
            Logger.debug("WorkImageAdapter", " 失败${pair.first}  ${pair.second}")
        }
    }

    private fun notifyDataChanged() {
        // A full refresh, since the add tile shifts or disappears as images are appended.
        notifyDataSetChanged()
    }

    private fun logUploadError(error: Throwable?) {
        Logger.error("WorkImageAdapter", Log.getStackTraceString(error))
    }

    private fun logUploadComplete() {
        Logger.info("WorkImageAdapter", "上传完成  $data")
    }

    private fun uploadImage(path: String): Pair<String, UploadResponse> {
        Logger.debug("WorkImageAdapter", "map ${Thread.currentThread().name}")
        // One key for both the upload and the URL built from it.
        val key = path.buildUploadPath()
        return Pair(
            key,
            ossService.upload(key, path)
        )
    }

    override fun getItemCount(): Int {
        // With 3 images there are 4 items, and position 3 is the tile. With 9 images the tile is
        // gone, so at most nine images are shown.
        return if (data.size < 9) {
            data.size + 1
        } else {
            data.size
        }
    }

    private fun isAddButton(position: Int): Boolean {
        return position == data.size
    }

    override fun getItemViewType(position: Int): Int {
        if (isAddButton(position)) {
            return 1
        }
        return 2
    }

    /**
     * The empty string stands in for the tile, which has no entry in data.
     */
    override fun getItem(@IntRange position: Int) =
        if (getItemViewType(position) == 1) "" else data[position]

    companion object
}
