package com.meldalia.lawyermanager.bean

import me.leon.devsuit.android.SpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserInfoBeanTest {

    @Test
    fun loggedInUserIsSavedReadBackAndClearedOnLogout() {
        // Nothing is saved at the start, so user() gives null.
        assertNull(user())

        UserInfoBean.Data(id = 7, name = "张律师", integralRank = 3).save()
        SpHelper.getInstance().put("jpush_alia", "7")

        val saved = user()
        assertEquals(7, saved?.id)
        assertEquals("张律师", saved?.name)
        // integralRank 3 reads as 黄金级.
        assertEquals("黄金级", saved?.integralRankStr)
        assertEquals("100", saved?.getSatisfactionString()) // none given: full satisfaction

        cleanUser()
        assertNull(user())
        // Logging out also clears the saved push alias.
        assertEquals("", SpHelper.getInstance().getString("jpush_alia"))
    }
}
