/*
 * Shows the points rules for one area as a sectioned list. start puts the area id into the intent,
 * initView reads it back and asks the presenter for the rules, and showRules turns the result into
 * section rows and shows the container.
 */
package com.meldalia.keqiao.ui.integral

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityViewBindingDelegate
import app.integral.presenter.IntegralRulePresenter
import app.integral.view.IntegralRuleView
import com.meldalia.keqiao.bean.IntegralRule
import com.meldalia.keqiao.bean.toSelectionData
import com.meldalia.keqiao.databinding.ActivityIntegralRuleBinding
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity

class IntegralRuleActivity : MvpTitleActivity<ActivityIntegralRuleBinding, IntegralRulePresenter, IntegralRuleView>(),
    IntegralRuleView {
    override val binding by ActivityViewBindingDelegate(ActivityIntegralRuleBinding::class.java)

    private val adapter by lazy {
        RuleSectionAdapter()
    }

    override fun ActivityIntegralRuleBinding.initView() {
        binding.rv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@IntegralRuleActivity.adapter
        }
        // A missing extra becomes an empty id, which is still passed on to loadRules.
        val areaId = intent.getStringExtra(AREA_ID) ?: ""
        presenter?.loadRules(areaId)
    }

    override fun showRules(data: IntegralRule?) {
        // With null data the list stays empty and llContainer's visibility is left as it was.
        if (data != null) {
            adapter.setNewInstance(data.toSelectionData())
            binding.llContainer.visibility = View.VISIBLE
        }
    }

    override fun createPresenter(): IntegralRulePresenter = IntegralRulePresenter()


    companion object {
        private const val AREA_ID = "AREA_ID"

        fun start(context: Context, areaId: String) {
            val intent = Intent(context, IntegralRuleActivity::class.java)
            intent.putExtra(AREA_ID, areaId)
            context.apply {
                // The NEW_TASK flag lets this start from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }
}
