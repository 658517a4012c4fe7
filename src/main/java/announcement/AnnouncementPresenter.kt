/*
 * Fetches announcements for the signed-in user: a page of ten, optionally filtered by title, or
 * one announcement's details by id. Each call builds query parameters, sends a GET with the shared
 * headers and hands the parsed bean to the attached view.
 */
package announcement

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.Announcement
import com.meldalia.keqiao.bean.AnnouncementInfo

class AnnouncementPresenter : BasePresenter<AnnouncementView>() {

    fun loadAnnouncements(currentPage: Int, publishTitle: String) {
        val params = HttpParams().apply {
            put("currentPage", currentPage)
            put("pageSize", 10)
            // If App.user is null, Kotlin's toString on the null id yields the text "null", and
            // that is what gets sent as lawyerId.
            put("lawyerId", App.user?.id.toString())
            if (publishTitle.isNotEmpty()) {
                put("publishTitle", publishTitle)
            }
        }
        RxRequests.getNormal("https://api.server.example/api/announcement/page", params, ApiConfig.buildHeaders(), Announcement::class.java).subscribeResponse(this) {
            view.showAnnouncements(it)
        }
    }

    fun loadAnnouncementInfo(id: Int) {
        val params = HttpParams().apply { put("id", id) }
        RxRequests.getNormal("https://api.server.example/api/announcement/info", params, ApiConfig.buildHeaders(), AnnouncementInfo::class.java).subscribeResponse(this) {
            view.showAnnouncementInfo(it)
        }
    }

}
