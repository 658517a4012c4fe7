package com.meldalia.keqiao

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.kqsf.zj.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each binding class inflates its layout: bind() throws when a view it needs is missing or of another type. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * Scans the compiled classes in target/classes, so the test depends on that build output.
     * listFiles gives null for a missing folder, and the !! then fails the test.
     */
    private fun bindingClasses(): List<Class<*>> =
        listOf("com/meldalia/keqiao/databinding", "com/meldalia/lawyermanager/databinding").flatMap { dir ->
            File("target/classes/$dir").listFiles { f -> f.name.endsWith("Binding.class") }!!
                .map { Class.forName(dir.replace('/', '.') + "." + it.name.removeSuffix(".class")) }
        }

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val classes = bindingClasses()
        // Pins the count, so a wrong folder or a lost binding fails here instead of passing on
        // fewer classes. Adding or removing a layout changes it.
        assertEquals(108, classes.size)
        val failures = classes.mapNotNull { cls ->
            try {
                val inflate = cls.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                )
                // Passing false uses the parent only for layout params.
                val binding = inflate.invoke(null, inflater, FrameLayout(context), false) as ViewBinding
                binding.root
                null
            } catch (e: Throwable) {
                "${cls.simpleName}: ${(e.cause ?: e)}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
