package com.meldalia.lawyermanager.frame

import androidx.recyclerview.widget.RecyclerView
import com.kqsf.zj.R
import com.meldalia.keqiao.ui.guide.GuideActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    @Test
    fun theSetupHookWorksOnTheBindingThatIsShown() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val shown = guide.findViewById<RecyclerView>(R.id.rv)
        // The hook must work on the binding set as the content view, not on a second inflation.
        assertSame(guide.binding.rv, shown)
        assertNotNull(shown.adapter)
    }
}
