/*
 * Shows three tool entries, and each entry opens WebActivity on its own page when tapped.
 */
package app.tool.view

import android.view.View
import app.config.intelligentDocumentUrl
import app.config.lawRuleIndexUrl
import app.ui.BaseBindingFragment
import com.meldalia.keqiao.R
import com.meldalia.keqiao.databinding.FragmentToolBinding
import com.meldalia.keqiao.ui.web.WebActivity
import com.meldalia.lawyermanager.frame.binding.FragmentViewBindingDelegate

class ToolFragment : BaseBindingFragment<FragmentToolBinding>() {
    /**
     * The delegate builds the binding from this fragment's view.
     */
    override val binding: FragmentToolBinding by FragmentViewBindingDelegate(FragmentToolBinding::class.java, this)

    /**
     * All three listeners go to onClick, which picks the target page by view id.
     */
    override fun FragmentToolBinding.onViewInit() {
        clDocument.setOnClickListener { onClick(it) }
        clLaw.setOnClickListener { onClick(it) }
        clCalculate.setOnClickListener { onClick(it) }
    }

    private fun onClick(v: View) {
        // An id not matched here does nothing. The document and law entries use URLs from
        // app.config, while the calculate entry uses a fixed H5 address.
        when (v.id) {
            R.id.cl_document -> {
                WebActivity.start(requireContext(), intelligentDocumentUrl)
            }
            R.id.cl_law -> {
                WebActivity.start(requireContext(), lawRuleIndexUrl)
            }
            R.id.cl_calculate -> {
                WebActivity.start(
                    requireContext(),
                    "https://h5.service.example/#/snAccident"
                )
            }
        }
    }
}
