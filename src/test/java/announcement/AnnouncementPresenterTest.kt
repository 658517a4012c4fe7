package announcement

import android.os.Looper
import backend.BackendServer
import com.google.gson.JsonParser
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.Announcement
import com.meldalia.keqiao.bean.AnnouncementInfo
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The announcement list comes from the backend stand-in through the app's own request client. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementPresenterTest {

    private lateinit var server: BackendServer

    private class RecordingView : AnnouncementView {
        var page: Announcement? = null
        var error: Throwable? = null
        override fun showAnnouncements(announcement: Announcement?) { page = announcement }
        override fun showAnnouncementInfo(info: AnnouncementInfo?) {}
        override fun onError(err: Throwable) { error = err }
    }

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        System.setProperty("api.origin", server.origin())
        (RuntimeEnvironment.getApplication() as App).initLibraries()
    }

    @After
    fun stopBackend() {
        System.clearProperty("api.origin")
        server.stop()
    }

    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "no answer within 15 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun firstPageHoldsTheStandInsAnnouncements() {
        val view = RecordingView()
        val presenter = AnnouncementPresenter().apply { attachView(view) }
        presenter.loadAnnouncements(1, "")
        awaitUntil { view.page != null || view.error != null }

        assertNull(view.error)
        val expected = JsonParser.parseString(File("stubs/backend/data.json").readText()).asJsonObject
            .getAsJsonArray("announcements").map { it.asJsonObject.get("publishTitle").asString }
        assertEquals(expected.sorted(), view.page!!.data.map { it.publishTitle }.sortedBy { it })
        assertEquals(1, view.page!!.totalPages)
    }
}
