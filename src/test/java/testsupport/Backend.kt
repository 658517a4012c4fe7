package testsupport

import android.os.Looper
import auth.LoginPresenter
import auth.LoginView
import backend.BackendServer
import com.meldalia.keqiao.App
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in for a test and points the app's requests at it. */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        // Robolectric keeps the app's statics between tests; a phone starting the app has no push id cached yet
        App.registrationId = null
        // Port 0 gives each test a free port of its own.
        server = BackendServer.start(0)
        System.setProperty("api.origin", server.origin())
    }

    override fun after() {
        System.clearProperty("api.origin")
        server.stop()
    }
}

/** Runs the main looper until [done] holds; requests answer on other threads meanwhile. */
fun awaitUntil(done: () -> Boolean) {
    // Fails after 15 s instead of hanging. The 10 ms sleep lets request threads deliver.
    val deadline = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "not done within 15 s" }
        // Results posted to the main thread run only when its looper idles.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Signs in on this device through the app's login presenter, as the login screen does. */
fun BackendRule.signIn(phone: String = "13800000000") {
    (RuntimeEnvironment.getApplication() as App).initLibraries()
    var done = false
    val presenter = LoginPresenter().apply {
        attachView(object : LoginView {
            override fun onLoginSuccess() { done = true }
            override fun showMessage(msg: String) {}
            // A failed login fails the test at once instead of waiting out the 15 s.
            override fun onError(err: Throwable) = throw err
        })
    }
    presenter.sendVerifyCode(phone)
    // The code is sent asynchronously, so wait until the server has issued one for this phone.
    awaitUntil { server.verifyCode(phone) != null }
    presenter.login(phone, server.verifyCode(phone)!!)
    awaitUntil { done }
}
