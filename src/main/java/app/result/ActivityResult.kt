package app.result

import android.app.Activity
import android.content.Intent
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import io.reactivex.Observable

/**
 * The result a started activity hands back.
 */
class ActivityResult(private val code: Int, private val intent: Intent?) {
    fun resultCode() = code

    fun data() = intent
}

/**
 * Opens the picker and emits its result once: RESULT_OK with the picked media in the intent, or
 * RESULT_CANCELED.
 */
fun PictureSelectionModel.forActivityResult(): Observable<ActivityResult> = Observable.create { emitter ->
    forResult(object : OnResultCallbackListener<LocalMedia> {
        // forResult runs on each subscription, not when forActivityResult is called. The media
        // list travels in an Intent, so it is read like an ordinary result.
        override fun onResult(result: MutableList<LocalMedia>) {
            emitter.onNext(ActivityResult(Activity.RESULT_OK, PictureSelector.putIntentResult(result)))
            emitter.onComplete()
        }

        override fun onCancel() {
            // A cancel carries no intent, so data() returns null.
            emitter.onNext(ActivityResult(Activity.RESULT_CANCELED, null))
            emitter.onComplete()
        }
    })
}
