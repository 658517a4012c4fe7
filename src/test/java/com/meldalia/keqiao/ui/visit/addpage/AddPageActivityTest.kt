package com.meldalia.keqiao.ui.visit.addpage

import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import app.visit.mvp.ResponsibilityPage
import com.kqsf.zj.R
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import com.meldalia.keqiao.ui.MainActivity
import com.meldalia.keqiao.ui.visit.VisitAdapter
import com.meldalia.keqiao.ui.visit.detail.VisitDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.BackendRule
import testsupport.awaitEquals
import testsupport.awaitUntil
import testsupport.choose
import testsupport.feed
import testsupport.row
import testsupport.signIn
import testsupport.mainScreen
import testsupport.opened
import testsupport.tapGuarded
import testsupport.visitsShown

/** Publishing a visit: the form saves it, and the bus tells the visit tab to show it; editing one likewise. */
@RunWith(RobolectricTestRunner::class)
class AddPageActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun aPublishedVisitIsSavedAndTheVisitTabReloadsWithIt() {
        val main = backend.mainScreen()
        val visits = main.supportFragmentManager.fragments.filterIsInstance<ResponsibilityPage>().single()
        val list = visits.binding.commonRecycler.rv
        // The first load is awaited so that the count taken before publishing covers the whole
        // list.
        awaitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val before = list.adapter!!.itemCount

        // Built directly rather than through the UI, so the visit tab can learn of the new visit
        // only through the bus.
        val add = Robolectric.buildActivity(AddPageActivity::class.java, Intent().putExtra("type", 1)).setup().get()
        with(add.binding) {
            inputDetail.etContent.setText("走访了解村民用水纠纷")
            // Each picker's dialogs are counted before its tap, so each wait ends on that picker's
            // own dialog.
            var dialogs = ShadowAlertDialog.getShownDialogs().size
            tapGuarded { sivVillage.performClick() }
            awaitUntil { ShadowAlertDialog.getShownDialogs().size > dialogs }
            choose(0)
            dialogs = ShadowAlertDialog.getShownDialogs().size
            tapGuarded { sivResponsibility.performClick() }
            awaitUntil { ShadowAlertDialog.getShownDialogs().size > dialogs }
            choose(0)
            tapGuarded { tvSubmit.performClick() }
        }
        awaitUntil { add.isFinishing }
        // The tab must reload with exactly one more visit, and the new visit must come first.
        awaitUntil { list.adapter!!.itemCount == before + 1 }
        assertEquals("走访了解村民用水纠纷", (list.adapter as VisitAdapter).data.first().summary)
    }

    @Test
    fun refusingBothLocationPermissionsAsksOnceToOpenTheSettings() {
        backend.signIn()
        val add = Robolectric.buildActivity(AddPageActivity::class.java, Intent().putExtra("type", 1)).setup().get()
        val asked = shadowOf(add).lastRequestedPermission
        // Both requested permissions are refused (two results), which must lead to exactly one
        // "permissionAll" dialog.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        shadowOf(add.mainLooper).idle()
        assertEquals(1, add.supportFragmentManager.fragments.count { it.tag == "permissionAll" })
    }

    @Test
    fun anEditedVisitIsSavedAndTheDetailAndTheFeedShowIt() {
        val feed = backend.mainScreen().feed().visitsShown()
        // Opens the feed's third visit; the same position is used afterwards to check the feed's
        // copy.
        tapGuarded { feed.row(2).performClick() }
        val detail = opened(VisitDetailActivity::class.java)
        // The detail's summary sits in the first row of its shared recycler layout.
        val head = LayoutRecyclerCommonBinding.bind(detail.findViewById(R.id.layoutRecycler)).rv
        val summary = { head.row(0).findViewById<TextView>(R.id.tvSummary).text.toString() }
        // The first fill is awaited, so the later wait detects the edited text and not the initial
        // load.
        awaitUntil { summary().isNotEmpty() }

        detail.binding.ivEdit.performClick()
        val edit = opened(AddPageActivity::class.java)
        edit.binding.inputDetail.etContent.setText("宣讲后建起村民法律咨询群")
        tapGuarded { edit.binding.tvSubmit.performClick() }
        awaitUntil { edit.isFinishing }
        awaitEquals("宣讲后建起村民法律咨询群", summary)
        assertEquals("宣讲后建起村民法律咨询群", (feed.adapter as VisitAdapter).data[2].summary)
    }
}
