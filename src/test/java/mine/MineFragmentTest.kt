package mine

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.editLawyer
import com.meldalia.keqiao.App
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendRule
import testsupport.awaitUntil
import testsupport.mainScreen
import testsupport.tab

/** The Mine tab's profile card. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun pullingTheCardDownShowsWhatChangedOnTheServer() {
        val main = backend.mainScreen()
        // Identity is compared below: the card's fetch replaces App.user rather than changing it.
        val signedIn = App.user
        val mine = main.tab<MineFragment>(4)
        with(mine.binding) {
            awaitUntil { App.user !== signedIn } // the card's own fetch when shown
            assertEquals("张明远", tvName.text.toString())
            assertEquals("浙江越州律师事务所", tvLawyerOffice.text.toString())
            // Only the server changes here, so the card can show it only after a pull.
            backend.server.editLawyer(1, "lawOffice", "浙江柯桥律师事务所")

            val time = SystemClock.uptimeMillis()
            // A small move starts the drag, and the move to 600 pulls far past the refresh point
            // before release.
            listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)
                .forEach { (action, y) -> srlRoot.dispatchTouchEvent(MotionEvent.obtain(time, time, action, srlRoot.width / 2f, y, 0)) }
            // Give the release one second of main looper time to start refreshing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(srlRoot.isRefreshing)
            // the spinner then settles by an animation Robolectric doesn't end, whose end calls the listener
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(srlRoot) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            awaitUntil { tvLawyerOffice.text.toString() == "浙江柯桥律师事务所" }
        }
    }
}
