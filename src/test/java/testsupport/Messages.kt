package testsupport

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.message.MessageFragment
import backend.rows
import com.google.gson.JsonObject
import com.meldalia.keqiao.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Taps the bottom bar's message tab and then its sub-tab [index] (未处理消息, 留言咨询, 预约服务); the page shown. */
fun MainActivity.openMessages(index: Int): Fragment {
    val bar = binding.bottom
    val x = bar.width * 5f / 10
    val time = SystemClock.uptimeMillis()
    bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
    bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 10f, 0))
    shadowOf(mainLooper).idle()
    val messages = supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
    messages.binding.tab.getTabAt(index)!!.view.performClick()
    shadowOf(mainLooper).idle()
    return messages.fragmentCache[messages.fragmentClasses[index]]!!
}

/** Taps the row at [position] of the list once it is shown. */
fun RecyclerView.tapRow(position: Int) {
    var row: RecyclerView.ViewHolder? = null
    awaitUntil { row = findViewHolderForAdapterPosition(position); row != null }
    row!!.itemView.performClick()
}

/** Starts, as Android would, the next activity the app asked for. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> openStarted(): T {
    var next: Intent? = null
    awaitUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
    return Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<T>, next).setup().get()
}

/** A row of the stand-in's data (a table of data.json) as requests have left it. */
fun BackendRule.row(table: String, id: Int): JsonObject = server.rows(table).single { it["id"].asInt == id }
