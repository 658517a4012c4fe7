package com.meldalia.keqiao.ui.mine.service

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kqsf.zj.R
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.meldalia.keqiao.common.ImagePickerAdapter
import com.meldalia.keqiao.ui.mine.service.add.AddServiceActivity
import dialog.AbsDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import testsupport.awaitShown
import testsupport.awaitUntil
import testsupport.choose
import testsupport.opened
import testsupport.mineTile
import testsupport.nextStarted
import testsupport.mainScreen
import testsupport.row
import testsupport.rowWith
import testsupport.tapGuarded
import testsupport.textsOf

/** E服务: the list, publishing a service with a picture, and deleting it. */
@RunWith(RobolectricTestRunner::class)
class ServiceActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun publishingNeedsVillageAndTextThenListsTheServiceWithItsPictureAndDeletingRemovesIt() {
        backend.mainScreen().mineTile("E服务")
        val services = opened(ServiceActivity::class.java)
        val list = services.binding.rv
        // Two services are listed before publishing, and deleting the new one must bring the count
        // back to two.
        awaitShown { list.textsOf(R.id.tvContent).size == 2 }

        services.toolbarBinding.titleLayout.rightTV1.performClick()
        val add = opened(AddServiceActivity::class.java)
        val text = "为村民线上解答宅基地纠纷"
        with(add.binding) {
            tapGuarded { tvSubmit.performClick() }
            // Submit checks the village before the content, so the first refusal names the village
            // and the second names the content.
            assertEquals(add.getString(R.string.select_village), ShadowToast.getTextOfLatestToast())
            val dialogs = ShadowAlertDialog.getShownDialogs().size
            tapGuarded { sivVillage.performClick() }
            // The dialogs are counted before the tap, so the wait ends only when the village
            // picker itself appears.
            awaitUntil { ShadowAlertDialog.getShownDialogs().size > dialogs }
            choose(0)
            tapGuarded { tvSubmit.performClick() }
            assertEquals(add.getString(R.string.input_content_tv), ShadowToast.getTextOfLatestToast())

            inputDetail.etContent.setText(text)
            commonUpload.rvPhoto.row(0).performClick()
            nextStarted() // the gallery, which hands back the picked picture
            val photo = File(add.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            // The picture goes to the picker's result listener directly, as the gallery would pass
            // it; path and compressPath both point at the written file.
            PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = photo.path; compressPath = photo.path }))
            awaitUntil { (commonUpload.rvPhoto.adapter as ImagePickerAdapter).data.size == 1 }
            tapGuarded { tvSubmit.performClick() }
        }
        awaitUntil { add.isFinishing }
        // The new service must be listed first, above the two existing ones.
        awaitShown { list.textsOf(R.id.tvContent) == listOf(text, "通过微信群为村民解答土地流转合同问题5个。", "线上为村委审阅租赁合同一份。") }
        val published = list.rowWith(text)!!
        // The published row's inner list holds one item, the single attached picture.
        assertEquals(1, published.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        published.findViewById<View>(R.id.tvDelete).performClick()
        // Idling the looper adds the "delete" confirmation fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        (services.supportFragmentManager.findFragmentByTag("delete") as AbsDialog).dialog!!.findViewById<View>(R.id.tvConfirm).performClick()
        awaitShown { list.textsOf(R.id.tvContent).size == 2 && list.rowWith(text) == null }
    }
}
