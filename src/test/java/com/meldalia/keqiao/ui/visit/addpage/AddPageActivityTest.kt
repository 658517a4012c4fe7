package com.meldalia.keqiao.ui.visit.addpage

import android.content.Intent
import app.visit.mvp.ResponsibilityPage
import com.meldalia.keqiao.App
import com.meldalia.keqiao.ui.MainActivity
import com.meldalia.keqiao.ui.visit.VisitAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.BackendRule
import testsupport.awaitUntil
import testsupport.choose
import testsupport.signIn
import testsupport.tapGuarded

/** Publishing a visit: the form saves it, and the bus tells the visit tab to show it. */
@RunWith(RobolectricTestRunner::class)
class AddPageActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Before
    fun newProcess() {
        App.registrationId = null
    }

    @Test
    fun aPublishedVisitIsSavedAndTheVisitTabReloadsWithIt() {
        backend.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val visits = main.supportFragmentManager.fragments.filterIsInstance<ResponsibilityPage>().single()
        val list = visits.binding.commonRecycler.rv
        awaitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val before = list.adapter!!.itemCount

        val add = Robolectric.buildActivity(AddPageActivity::class.java, Intent().putExtra("type", 1)).setup().get()
        with(add.binding) {
            inputDetail.etContent.setText("走访了解村民用水纠纷")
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
        awaitUntil { list.adapter!!.itemCount == before + 1 }
        assertEquals("走访了解村民用水纠纷", (list.adapter as VisitAdapter).data.first().summary)
    }
}
