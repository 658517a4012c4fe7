package auth

import com.meldalia.keqiao.App
import com.meldalia.lawyermanager.bean.user
import com.meldalia.lawyermanager.utils.BadRespException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BackendRule
import testsupport.awaitUntil

/** Phone + SMS-code login against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest {

    private val phone = "13800000000"
    @get:Rule
    val backend = BackendRule()
    private val view = RecordingView()
    private val presenter = LoginPresenter()

    /**
     * Records what the presenter reports, so the tests can wait on it from outside the presenter's
     * threads.
     */
    private class RecordingView : LoginView {
        val messages = mutableListOf<String>()
        var loggedIn = false
        var error: Throwable? = null
        override fun onLoginSuccess() { loggedIn = true }
        override fun showMessage(msg: String) { messages += msg }
        override fun onError(err: Throwable) { error = err }
    }

    @Before
    fun startLibraries() {
        (RuntimeEnvironment.getApplication() as App).initLibraries()
        presenter.attachView(view)
    }

    /** Asks the stand-in for a code, as the screen does, and returns the code it made. */
    private fun requestCode(): String {
        presenter.sendVerifyCode(phone)
        // An error also ends the wait, so a failed request fails the assert below instead of
        // running out the wait.
        awaitUntil { view.messages.isNotEmpty() || view.error != null }
        assertNull(view.error)
        return backend.server.verifyCode(phone)!!
    }

    @Test
    fun wrongCodeReachesTheErrorPath() {
        val code = requestCode()
        // Picks a code that differs from the real one, so the wrong code can never match by
        // chance.
        presenter.login(phone, if (code == "000000") "111111" else "000000")
        awaitUntil { view.loggedIn || view.error != null }

        assertFalse(view.loggedIn)
        assertTrue(view.error is BadRespException)
        assertEquals("验证码错误", view.error!!.message)
        assertNull(user())
    }

    @Test
    fun rightCodeLogsInAndSavesTheUser() {
        presenter.login(phone, requestCode())
        awaitUntil { view.loggedIn || view.error != null }

        assertNull(view.error)
        assertTrue(view.loggedIn)
        assertEquals(phone, user()!!.cellphoneNumber)
        assertEquals(1, user()!!.id)
        // The saved user and the in-memory user must be equal after login.
        assertEquals(user(), App.user)
    }
}
