package com.meldalia.keqiao.ui.visit.city

import app.visit.mvp.ResponsibilityPage
import com.kqsf.zj.R
import com.meldalia.keqiao.ui.MainActivity
import me.leon.devsuit.android.SpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import testsupport.awaitShown
import testsupport.opened
import testsupport.nextStarted
import testsupport.mainScreen
import testsupport.rowWith
import testsupport.textsOf

/** The city picker, opened from the city the visit list shows. */
@RunWith(RobolectricTestRunner::class)
class SelectCityActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theShownCityOpensThePickerWhichRefusesACityNotOpenedAndSavesAnOpenedOne() {
        // The visit list must be the main screen's only ResponsibilityPage. single() fails the
        // test if there is none or more than one.
        val visits = backend.mainScreen().supportFragmentManager.fragments.filterIsInstance<ResponsibilityPage>().single()
        assertTrue(visits.binding.tvLocation.isShown)
        visits.binding.tvLocation.performClick()
        val picker = opened(SelectCityActivity::class.java)
        val cities = picker.binding.rv
        // Section headers share the tvCity id with the cities, so they appear in this list.
        // awaitShown retries while rows are still being bound.
        awaitShown { cities.textsOf(R.id.tvCity) == listOf("已开通城市", "绍兴市", "待开通城市", "杭州市") }

        cities.rowWith("杭州市")!!.performClick()
        assertEquals("该城市暂未开通，敬请期待", ShadowToast.getTextOfLatestToast())
        // A refused city must leave nothing saved, not even an empty city name.
        assertFalse(SpHelper.getInstance().contains("city_name"))

        cities.rowWith("绍兴市")!!.performClick()
        assertEquals("绍兴市", SpHelper.getInstance().getString("city_name"))
        assertEquals("3306", SpHelper.getInstance().getString("city_areaId"))
        // Saving a city starts MainActivity again and finishes the picker.
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(picker.isFinishing)
    }
}
