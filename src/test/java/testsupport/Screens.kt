package testsupport

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import com.meldalia.keqiao.ui.MainActivity
import mine.MineFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Taps tab [index] of the main screen's bottom bar as a finger does; returns the fragment it shows. */
inline fun <reified T : Fragment> MainActivity.tab(index: Int): T {
    openTab(index)
    // single() fails unless exactly one fragment of type T is added.
    return supportFragmentManager.fragments.filterIsInstance<T>().single()
}

/** Taps (or long-presses) the tile of the Mine tab's grids that shows [label]. */
fun MainActivity.mineTile(label: String, long: Boolean = false) {
    val mine = tab<MineFragment>(4)
    // The work grid is searched before the other one. firstNotNullOf throws if neither grid has
    // the label.
    val tile = listOf(mine.binding.rvWorkModule, mine.binding.rvOtherModule).firstNotNullOf { it.rowWith(label) }
    if (long) tile.performLongClick() else tile.performClick()
}

/** The next activity the app starts, waiting for it if it comes later. */
fun nextStarted(): Intent {
    var next: Intent? = null
    // Takes the first started activity not yet consumed, of any class.
    awaitUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
    return next!!
}

/** Like [awaitUntil], for a check that may throw while the screen is still being built. */
fun awaitShown(done: () -> Boolean) = awaitUntil { runCatching(done).getOrDefault(false) }

/** The row at [position] of the list, scrolled into view and laid out. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    // Without a frame of looper time, the holder for a position just scrolled to is null.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // a frame, which lays the list out
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The texts the shown text views in this view hold, in layout order. */
fun View.texts(): List<String> = when {
    // Checks only this view's own visibility, unlike isShown in textsOf.
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The first row of the list that shows [text], or null. */
fun RecyclerView.rowWith(text: String): View? =
    (0 until (adapter?.itemCount ?: 0)).asSequence().map { row(it) }.firstOrNull { text in it.texts() }

/** What the view [id] shows in each row of the list that has it. */
fun RecyclerView.textsOf(id: Int): List<String> =
    (0 until (adapter?.itemCount ?: 0)).mapNotNull { row(it).findViewById<TextView>(id)?.takeIf { v -> v.isShown }?.text?.toString() }
