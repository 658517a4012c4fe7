package testsupport

import androidx.fragment.app.Fragment
import app.ui.message.MessageFragment
import backend.rows
import com.google.gson.JsonObject
import com.meldalia.keqiao.ui.MainActivity
import org.robolectric.Shadows.shadowOf

/** Taps the bottom bar's message tab and then its sub-tab [index] (未处理消息, 留言咨询, 预约服务); the page shown. */
fun MainActivity.openMessages(index: Int): Fragment {
    // Tab 2 of the bottom bar is the message tab.
    openTab(2)
    val messages = supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
    messages.binding.tab.getTabAt(index)!!.view.performClick()
    // Lets the sub-tab's page be created before the cache is read.
    shadowOf(mainLooper).idle()
    // !! fails if the tap did not create the page.
    return messages.fragmentCache[messages.fragmentClasses[index]]!!
}

/** A row of the stand-in's data (a table of data.json) as requests have left it. */
fun BackendRule.row(table: String, id: Int): JsonObject = server.rows(table).single { it["id"].asInt == id }
