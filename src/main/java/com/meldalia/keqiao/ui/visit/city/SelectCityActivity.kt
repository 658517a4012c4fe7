/*
 * Lets the user pick a city from their province in a three-column sectioned grid. initView builds
 * the adapter and its empty view and then asks AreaPresenter for the areas; the presenter answers
 * through showAreas, which converts CityBeans into section items and replaces the adapter's data.
 * Tapping an open city saves its name and id, calls cleanArea, then either starts MainActivity or
 * returns the city as the activity result, and finishes. Tapping a city that is not open only
 * shows a toast.
 */
package com.meldalia.keqiao.ui.visit.city

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import area.AreaPresenter
import area.AreaView
import app.binding.ActivityViewBindingDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kqsf.zj.R
import me.leon.devsuit.android.SpHelper
import com.meldalia.keqiao.bean.CityBeans
import com.meldalia.keqiao.bean.cleanArea
import com.meldalia.keqiao.bean.toCityData
import com.meldalia.keqiao.databinding.ActivitySelectCityBinding
import com.meldalia.keqiao.ui.MainActivity
import com.meldalia.lawyermanager.bean.user
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.ViewUtils
import com.meldalia.lawyermanager.utils.showShortToast

class SelectCityActivity : MvpTitleActivity<ActivitySelectCityBinding, AreaPresenter, AreaView>(), AreaView {
    override val binding by ActivityViewBindingDelegate(ActivitySelectCityBinding::class.java)
    /**
     * This is true when the caller passed the "from" extra as true, and it decides how a pick is
     * delivered.
     */
    private var fromMain = false
    private lateinit var mCitySectionAdapter: CitySectionAdapter
    private fun onCityClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's data directly; header rows have a null section, so taps
        // on them do nothing.
        mCitySectionAdapter.data[position].section?.let {
            if (it.isOpen()) {
                // The choice is stored under "city_name" and "city_areaId" before navigating away.
                SpHelper.getInstance().put("city_name", it.areaName)
                SpHelper.getInstance().put("city_areaId", it.areaId)
                cleanArea()
                if (fromMain){
                    MainActivity.start(this)
                } else {
                    // A caller that started this screen for a result receives the chosen city
                    // under the "update_location" extra.
                    setResult(Activity.RESULT_OK, Intent().putExtra("update_location",it))
                }
                finish()
            } else {
                showShortToast("该城市暂未开通，敬请期待")
            }
        }
    }

    override fun ActivitySelectCityBinding.initView() {
        setTitleBarWithDefaults("选择城市")
        fromMain = intent.getBooleanExtra("from", fromMain)
        // Inflating against the list's parent without attaching gives the view proper layout
        // params; the adapter shows it while its data is empty.
        val emptyView = layoutInflater.inflate(
            R.layout.layout_empty, binding.rv.parent as ViewGroup, false
        )
        emptyView.findViewById<TextView>(R.id.tvEmpty).apply {
            text = context.getString(R.string.empty_visit)
            ViewUtils.setTopDrawable(this, R.drawable.pic_empty)
        }

        mCitySectionAdapter = CitySectionAdapter().apply {
            setEmptyView(emptyView)
            setOnItemClickListener { adapter, view, position ->
                onCityClick(adapter, view, position)
            }
        }

        binding.rv.apply {
            layoutManager = GridLayoutManager(this@SelectCityActivity, 3)
            adapter = mCitySectionAdapter
        }

        presenter?.apply {
            // Loading starts only after the adapter is attached, so showAreas always has a target.
            loadAreaList("${user()?.provinceCode}", 2)
        }
    }

    override fun showAreas(beans: CityBeans?) {
        beans?.let {
            // A null response leaves the current list, or the empty view, unchanged.
            mCitySectionAdapter.setNewInstance(it.toCityData().toMutableList())
        }
    }

    override fun createPresenter(): AreaPresenter = AreaPresenter()

    companion object
}
