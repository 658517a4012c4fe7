/*
 * Opens the picture selector for images, with a camera entry, multi-select and compression, and
 * turns the activity result into compressed file paths. Both entry points run the same chain: keep
 * only an OK result that carries at least one item, extract the LocalMedia list, flatten it, and
 * map each item to its compressPath. pickImages collects the paths into one list delivered as a
 * Maybe. pickImagePaths streams them one at a time as a Flowable.
 */
package app.picker

import android.app.Activity
import android.util.Log
import app.result.ActivityResult
import app.result.forActivityResult
import app.ui.ImageEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ImagePicker {

    /**
     * Completes empty when the user cancels or picks nothing, because the filters drop that
     * result; otherwise emits one list in the selector's result order. max defaults to 1, and at
     * least one pick is required.
     */
    fun pickImages(activity: Activity, max: Int = 1): Maybe<List<String>>? {
        return PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(ImageEngine.create())
            .maxSelectNum(max)
            .minSelectNum(1)
            .selectionMode(PictureConfig.MULTIPLE)
            .isPreviewImage(false)
            .isCamera(true)
            .hideBottomControls(true)
            .isCompress(true)
            .forActivityResult()
            .filter { hasPickedMedia(it) }
            .map { result -> extractMedia(result) }
            .flatMap { medias -> toMediaSource(medias) }
            .map { media -> compressPath(media) }
            .toList()
            .filter { isNotEmpty(it) }
    }

    /**
     * Emits each compressed path separately; BUFFER holds paths while a subscriber lags, and a
     * cancelled pick completes without emitting anything.
     */
    fun pickImagePaths(activity: Activity, max: Int): Flowable<String> {
        return PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(ImageEngine.create())
            .maxSelectNum(max)
            .minSelectNum(1)
            .selectionMode(PictureConfig.MULTIPLE)
            .isPreviewImage(false)
            .isMaxSelectEnabledMask(true)
            .isCamera(true)
            .hideBottomControls(true)
            .isCompress(true)
            .forActivityResult()
            .filter { hasPickedMediaFlow(it) }
            .map { result -> extractMediaList(result) }
            .flatMap { medias -> toFlowSource(medias) }
            .map { media -> compressPathOf(media) }
            .toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * The data null check comes first so obtainMultipleResult never sees a missing intent.
     */
    private fun hasPickedMedia(result: ActivityResult): Boolean {
        // Any result code other than RESULT_OK, such as a back press, fails here and ends the
        // chain.
        return result.resultCode() == Activity.RESULT_OK && result.data() != null &&
            PictureSelector.obtainMultipleResult(result.data()).isNotEmpty()
    }

    private fun hasPickedMediaFlow(result: ActivityResult): Boolean {
        return result.resultCode() == Activity.RESULT_OK && result.data() != null &&
            PictureSelector.obtainMultipleResult(result.data()).isNotEmpty()
    }

    private fun extractMedia(result: ActivityResult): List<LocalMedia> {
        return PictureSelector.obtainMultipleResult(result.data())
    }

    private fun extractMediaList(result: ActivityResult): List<LocalMedia> {
        val list = PictureSelector.obtainMultipleResult(result.data())
        // Logs the picked items under the ImagePicker tag before they are flattened.
        Log.d("ImagePicker", list.toString())
        return list
    }

    private fun toMediaSource(list: List<LocalMedia>): ObservableSource<LocalMedia> {
        return Observable.fromIterable(list)
    }

    private fun toFlowSource(list: List<LocalMedia>): ObservableSource<LocalMedia> {
        return Observable.fromIterable(list)
    }

    /**
     * Returns the compressed path, which matches the isCompress(true) setting in the builder.
     */
    private fun compressPath(media: LocalMedia): String {
        return media.compressPath
    }

    private fun compressPathOf(media: LocalMedia): String {
        return media.compressPath
    }

    private fun isNotEmpty(list: List<String>): Boolean {
        return list.isNotEmpty()
    }
}
