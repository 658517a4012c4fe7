package announcement

import com.google.gson.JsonParser
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.Announcement
import com.meldalia.keqiao.bean.AnnouncementInfo
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BackendRule
import testsupport.awaitUntil

/** The announcement list comes from the backend stand-in through the app's own request client. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementPresenterTest {

    @get:Rule
    val backend = BackendRule()

    private class RecordingView : AnnouncementView {
        var page: Announcement? = null
        var error: Throwable? = null
        override fun showAnnouncements(announcement: Announcement?) { page = announcement }
        override fun showAnnouncementInfo(info: AnnouncementInfo?) {}
        override fun onError(err: Throwable) { error = err }
    }

    /**
     * Runs before each test so the request client is ready before any presenter call.
     */
    @Before
    fun startLibraries() {
        (RuntimeEnvironment.getApplication() as App).initLibraries()
    }

    @Test
    fun firstPageHoldsTheStandInsAnnouncements() {
        val view = RecordingView()
        val presenter = AnnouncementPresenter().apply { attachView(view) }
        presenter.loadAnnouncements(1, "")
        // Waits for either outcome, so a failed request ends the wait and then fails the null
        // check below.
        awaitUntil { view.page != null || view.error != null }

        assertNull(view.error)
        val expected = JsonParser.parseString(File("stubs/backend/data.json").readText()).asJsonObject
            .getAsJsonArray("announcements").map { it.asJsonObject.get("publishTitle").asString }
        // Titles are compared sorted, so the order the backend returns them in does not matter.
        assertEquals(expected.sorted(), view.page!!.data.map { it.publishTitle }.sortedBy { it })
        // Every announcement in the data file fits on one page.
        assertEquals(1, view.page!!.totalPages)
    }
}
