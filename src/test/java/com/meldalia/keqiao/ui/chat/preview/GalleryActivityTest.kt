package com.meldalia.keqiao.ui.chat.preview

import androidx.recyclerview.widget.RecyclerView
import com.kqsf.zj.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import preview.GalleryFragment
import testsupport.BackendRule
import testsupport.awaitUntil
import testsupport.feed
import testsupport.row
import testsupport.started
import testsupport.visitsShown
import testsupport.mainScreen
import testsupport.opened

/** The gallery opens on the picture tapped. */
@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun tappingTheSecondPictureOfAVisitOpensTheGalleryOnIt() {
        val feed = backend.mainScreen().feed().visitsShown()
        // row(1) is the second picture of the visit in row 2.
        feed.row(2).findViewById<RecyclerView>(R.id.rvImages).row(1).performClick()

        val gallery = opened(GalleryActivity::class.java)
        assertEquals(1, gallery.binding.vp.currentItem)
        assertEquals(backend.server.origin() + "/files/visit/201-2.png",
            gallery.supportFragmentManager.findFragmentByTag("f1")!!.requireArguments().getString("image"))
    }

    @Test
    fun afterTheScreenIsRecreatedRotateTurnsTheShownPicture() {
        val feed = backend.mainScreen().feed().visitsShown()
        feed.row(2).findViewById<RecyclerView>(R.id.rvImages).row(1).performClick()
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, started(GalleryActivity::class.java)).setup()
        // Recreating replaces the fragments, so rotate must act on the restored page.
        gallery.recreate()

        val photo = (gallery.get().supportFragmentManager.findFragmentByTag("f1") as GalleryFragment).binding.photoView
        // The picture loads asynchronously.
        awaitUntil { photo.drawable != null }
        val shown = photo.drawable
        gallery.get().binding.btnRotate.performClick()
        // Rotating sets a new drawable rather than changing the old one.
        assertNotSame(shown, photo.drawable)
    }
}
