package testsupport

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.visit.mvp.VisitFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meldalia.keqiao.bean.VisitBean
import com.meldalia.keqiao.ui.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Signs in and opens the main screen, as the login screen leaves the user there. */
fun BackendRule.mainScreen(): MainActivity {
    signIn()
    // Built after signIn, so the main screen starts signed in.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Taps tab [index] (of five) on the main screen's bottom bar. */
fun MainActivity.openTab(index: Int) {
    val bar = binding.bottom
    // Centre of slot index among five equal slots: index 2 on a 1000 px bar taps x = 500.
    val x = bar.width * (2 * index + 1) / 10f
    val time = SystemClock.uptimeMillis()
    // Down and up share one time, so this is a tap, not a long press.
    bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
    bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 10f, 0))
    // Lets the tab switch's fragment transaction run.
    shadowOf(mainLooper).idle()
}

/** The shown feed tab of the main screen (visits or cases). */
fun MainActivity.feed(): VisitFragment = supportFragmentManager.fragments.filterIsInstance<VisitFragment>().single { !it.isHidden }

/** The feed's list, once it shows the stand-in's visits (201 and 205 are the lawyer's own). */
fun VisitFragment.visitsShown(): RecyclerView =
    binding.commonRecycler.rv.also { list -> awaitEquals(listOf(202, 203, 201, 205)) { list.ids() } }

/** Ids of the visits or cases a list shows. */
fun RecyclerView.ids(): List<Int> = (adapter as BaseQuickAdapter<*, *>).data.map { (it as VisitBean.Data).id }

/** Waits for [actual] to give [expected], then checks it. */
fun <T> awaitEquals(expected: T, actual: () -> T) {
    // A timeout is swallowed so that the assertion below reports the expected and actual values.
    runCatching { awaitUntil { actual() == expected } }
    assertEquals(expected, actual())
}

/** Opens an option picker by [open], waits for it and chooses [value]. */
fun pick(value: Int, open: () -> Unit) {
    // Count the dialogs shown before, so a picker left open earlier is not taken for this one.
    val shown = ShadowAlertDialog.getShownDialogs().size
    open()
    awaitUntil { ShadowAlertDialog.getShownDialogs().size > shown }
    choose(value)
}

/** The intent of the next screen of [cls] the app started, waiting for it if it comes later. */
fun started(cls: Class<out Activity>): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    // Started intents of other classes are consumed and dropped while searching.
    awaitUntil { intent = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == cls.name }; intent != null }
    return intent!!
}

/** The next screen of [cls] the app started, now created and shown. */
fun <T : Activity> opened(cls: Class<T>): T = Robolectric.buildActivity(cls, started(cls)).setup().get()

/** The stand-in's data field for a GET of [path], asked past the app. */
fun BackendRule.data(path: String): JsonObject =
    OkHttpClient().newCall(Request.Builder().url(server.origin() + path).build()).execute().use {
        JsonParser().parse(it.body()!!.string()).asJsonObject.getAsJsonObject("data")
    }
