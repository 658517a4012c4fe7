package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (see the README): the host's part of starting the app. It starts the backend
 * stand-in, lets Robolectric create the App, launches the launcher activity as a phone's launcher
 * does, then prints the texts the screen and its dialog show and saves a screenshot to
 * target/screenshot.png. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Port 0 lets the system pick a free port.
        val server = BackendServer.start(0)
        System.setProperty("api.origin", server.origin())
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Launches whatever activity the manifest names as launcher, with the launcher's intent,
        // not a fixed class.
        @Suppress("UNCHECKED_CAST")
        val launcherActivity = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcherActivity, launch).setup().get()
        // Runs what creation queued, such as a dialog shown on start.
        shadowOf(Looper.getMainLooper()).idle()

        // The activity's window comes first, then each dialog still showing. windows[0] sets the
        // screenshot's size.
        val windows = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        println("== ${activity.javaClass.simpleName} (backend at ${server.origin()})")
        windows.forEachIndexed { i, root ->
            if (i > 0) println("== dialog")
            texts(root).forEach { println("  $it") }
        }
        val shot = Bitmap.createBitmap(windows[0].width, windows[0].height, Bitmap.Config.ARGB_8888)
        Canvas(shot).apply {
            windows.forEachIndexed { i, root ->
                if (i > 0) drawColor(0x99000000.toInt())
                save()
                // Centres each window on the activity's. For the activity itself the offset is 0.
                translate((width - root.width) / 2f, (height - root.height) / 2f)
                root.draw(this)
                restore()
            }
        }
        // target/ must exist, since a file output stream does not create folders.
        File("target/screenshot.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: target/screenshot.png")
        server.stop()
    }

    private fun texts(v: View): List<String> = when {
        // isShown is false also when a parent is hidden.
        !v.isShown -> emptyList()
        // An empty field prints its hint in brackets, or [] when it has no hint.
        v is EditText -> listOf(if (v.text.isNullOrEmpty()) "[${v.hint ?: ""}]" else "[${v.text}]")
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
