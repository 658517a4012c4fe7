/*
 * Shows a single announcement. start puts the id under "ID", and initView reads it back with -1 as
 * the default and asks the presenter for that announcement. The presenter's answer arrives in
 * showAnnouncementInfo, which fills the four text views.
 */
package com.meldalia.keqiao.ui.mine.notice

import android.content.Context
import android.content.Intent
import announcement.AnnouncementPresenter
import announcement.AnnouncementView
import app.binding.ActivityViewBindingDelegate
import com.meldalia.keqiao.bean.Announcement
import com.meldalia.keqiao.bean.AnnouncementInfo
import com.meldalia.keqiao.databinding.ActivityNoticeDetailBinding
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity

class NoticeDetailActivity : MvpTitleActivity<ActivityNoticeDetailBinding, AnnouncementPresenter, AnnouncementView>(),
    AnnouncementView {

    override val binding by ActivityViewBindingDelegate(ActivityNoticeDetailBinding::class.java)

    override fun ActivityNoticeDetailBinding.initView() {
        setTitleBarWithDefaults("公告详情")
        val id = intent.getIntExtra("ID", -1)
        presenter?.loadAnnouncementInfo(id)
    }


    /**
     * Left empty, since this screen requests only a single announcement and never the list.
     */
    override fun showAnnouncements(announcement: Announcement?) {

    }

    override fun showAnnouncementInfo(info: AnnouncementInfo?) {
        // Nothing is shown when info or its data is null.
        info?.data?.let {
            binding.tvTitle.text = it.publishTitle
            binding.tvContent.text = it.publishContent
            binding.tvTime.text = it.publishTime
            binding.tvPublisher.text = it.publisher
        }
    }

    override fun createPresenter(): AnnouncementPresenter = AnnouncementPresenter()

    companion object {
        fun start(ctx: Context, id :Int?) {
            ctx.startActivity(Intent(ctx, NoticeDetailActivity::class.java).apply {
                // This key must match the one initView reads.
                putExtra("ID",id)
            })
        }
    }
}
