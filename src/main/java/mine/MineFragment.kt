/*
 * Profile screen that fills its views from the cached App.user, lays out two 4-column module
 * grids, and offers logout behind a confirm dialog. A refresh asks MinePresenter to fetch the
 * lawyer record when a user is cached. It runs on resume, when the fragment is shown again, and on
 * pull-to-refresh. The presenter answers through onSuccess, which stops the spinner and rebinds
 * from App.user, or through onError, which only stops the spinner.
 */
package mine

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.jpush.android.api.JPushInterface
import com.google.android.flexbox.FlexDirection
import com.kqsf.zj.R
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.AppModule
import com.meldalia.keqiao.bean.cleanArea
import com.meldalia.keqiao.databinding.FragmentMineBinding
import com.meldalia.keqiao.databinding.TagBinding
import com.meldalia.keqiao.ui.login.LoginActivity
import com.meldalia.keqiao.ui.mine.AppModuleAdapter
import com.meldalia.lawyermanager.bean.UserInfoBean
import com.meldalia.lawyermanager.bean.cleanUser
import com.meldalia.lawyermanager.frame.binding.FragmentViewBindingDelegate
import com.meldalia.lawyermanager.utils.StatusBarUtils
import com.meldalia.lawyermanager.utils.ViewUtils
import dialog.ConfirmDialog
import dialog.AbsDialog
import app.util.Logger
import me.leon.devsuit.android.SpanUtils
import app.mvp.BaseMvpFragment
import app.ui.loadImage

class MineFragment : BaseMvpFragment<FragmentMineBinding, MinePresenter, MineView>(), MineView {
    override val binding: FragmentMineBinding by FragmentViewBindingDelegate(FragmentMineBinding::class.java, this)

    /**
     * Both adapters are assigned in onViewInit, and reading them before that throws.
     */
    lateinit var workModuleAdapter: AppModuleAdapter
    lateinit var otherModuleAdapter: AppModuleAdapter

    /**
     * Old tags are removed first because this runs on every rebind. A field of "civil,criminal"
     * gives two tags, while a null field gives none.
     */
    private fun FragmentMineBinding.showFieldTags(data: UserInfoBean.Data) {
        flexboxLayout.removeAllViews()
        data.field?.split(",")?.forEach {
            val tagBinding = TagBinding.inflate(layoutInflater, flexboxLayout, false)
            tagBinding.root.text = it
            flexboxLayout.addView(tagBinding.root)
        }
    }

    private fun refreshAndLoad(binding: FragmentMineBinding) {
        binding.srlRoot.isRefreshing = true
        refreshUserInfo()
    }


    /**
     * An integralRankResource of -1 means there is no rank icon, and then both the icon and the
     * rank tag are hidden.
     */
    private fun showIntegralRank(data:UserInfoBean.Data,binding: FragmentMineBinding)
    {
        val showRank = data.integralRankResource != -1
        Logger.logWithTag("mine111","showIntegralRank..."+data.integralRank+" "+data.integralRankResource+" "+showRank+" ")
        if (showRank) {
            binding.ivRank.setImageResource(data.integralRankResource)
        }
        ViewUtils.setVisible(binding.ivRank, showRank)
        ViewUtils.setVisible(binding.tvTagRank, showRank)
    }
    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(binding: FragmentMineBinding) {
        // With no cached user nothing is bound, and the views keep whatever they last showed.
        val data = App.user
        if (data != null) {
            Logger.logWithTag("mine111",data.toString())
            binding.tvName.text = data.name
            ViewUtils.setShown(binding.tvTagYear, !data.licenseYears.isNullOrEmpty())
            binding.tvTagYear.text = "执业${data.licenseYears}年"
            binding.tvLawyerOffice.text = data.lawOffice
            // The satisfaction value is drawn at size 16 with a % sign, followed by the smaller
            // "满意" at size 10.
            binding.tvSatisfaction.text = SpanUtils()
                .append("${data.getSatisfactionString()}%")
                .setFontSize(16, true)
                .append("满意")
                .setFontSize(10, true)
                .create()!!
            Logger.logWithTag("mine111","state "+data.integralRankStr.isNullOrEmpty())
            // A non-empty rank string shows both rank views first. showIntegralRank can still hide
            // them again when the icon resource is -1, so the final visibility depends on both
            // values.
            if(!data.integralRankStr.isNullOrEmpty())
            {
                binding.tvTagRank.text = data.integralRankStr
                ViewUtils.setVisible(binding.tvTagRank, true)
                ViewUtils.setVisible(binding.ivRank, true)
                Logger.logWithTag("mine111","show... ")
                showIntegralRank(data,binding)
            }
            else
            {
                ViewUtils.setVisible(binding.ivRank, false)
                ViewUtils.setVisible(binding.tvTagRank, false)
            }
            binding.ivAvatar.loadImage(requireActivity(), data.headPortrait,R.drawable.avatar_default)
            binding.showFieldTags(data)
        }
    }


    /**
     * The cached user is bound right away, so the screen shows stored data before any network
     * reply.
     */
    override fun FragmentMineBinding.onViewInit() {
        StatusBarUtils.adjustForStatusBar(requireActivity(), rlTop)
        flexboxLayout.flexDirection = FlexDirection.ROW
        btnExit.setOnClickListener { onClick(it) }

        bindUserInfo(this)
        // Each adapter gets its own mutable copy of a fresh AppModule list.
        workModuleAdapter = AppModuleAdapter(AppModule().works.toMutableList())
        otherModuleAdapter = AppModuleAdapter(AppModule().others.toMutableList())
        rvWorkModule.adapter = workModuleAdapter
        rvWorkModule.layoutManager = GridLayoutManager(requireContext(), 4)

        rvOtherModule.adapter = otherModuleAdapter
        rvOtherModule.layoutManager = GridLayoutManager(requireContext(), 4)

        srlRoot.setOnRefreshListener { refreshAndLoad(this) }
    }

    /**
     * btn_exit is the only id handled, so a view routed here with another id does nothing.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.btn_exit -> {
                val dialog = ConfirmDialog.newInstance("是否确定退出？")
                dialog.setConfirmListener(object : AbsDialog.ConfirmListener {
                    override fun confirm() {
                        // logout() must come before App.user is cleared, because the presenter
                        // reads the phone number from App.user while it builds the request.
                        presenter?.logout()
                        // The JPush alias is removed with sequence number 3. The stored user and
                        // area data are then cleared before the login screen starts and the host
                        // activity finishes.
                        JPushInterface.deleteAlias(dialog.requireContext(), 3)
                        cleanUser()
                        cleanArea()
                        App.user = null
                        LoginActivity.start(dialog.requireActivity())
                        dialog.requireActivity().finish()
                    }

                    override fun cancel() {
                    }
                })
                dialog.show(childFragmentManager, "logout")
            }
        }
    }

    override fun createPresenter() = MinePresenter()

    /**
     * Only the spinner is reset, so the previously bound data stays on screen.
     */
    override fun onError(err: Throwable) {
        super.onError(err)
        binding.srlRoot.isRefreshing = false
    }

    /**
     * A fragment switched by hide/show does not get onResume, so becoming visible again triggers
     * the refresh here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    override fun onSuccess() {
        binding.srlRoot.isRefreshing = false
        bindUserInfo(binding)
    }

    /**
     * Without a cached user there is no phone number to query, so no request is sent.
     */
    private fun refreshUserInfo() {
        if (App.user != null) {
            presenter?.fetchLawyerInfo()
        }
    }
}
