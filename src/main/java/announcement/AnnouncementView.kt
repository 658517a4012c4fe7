/*
 * Receives announcement results from the presenter, either a page list or one item's details, and
 * either may be null.
 */
package announcement

import app.mvp.MvpView
import com.meldalia.keqiao.bean.Announcement
import com.meldalia.keqiao.bean.AnnouncementInfo

interface AnnouncementView : MvpView {

    fun showAnnouncements(announcement: Announcement?)

    fun showAnnouncementInfo(info: AnnouncementInfo?)

}
