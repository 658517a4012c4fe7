/*
 * Drives the visit or case detail screen: loading a record, liking it, deleting it, and posting
 * and paging its comments. Reads use a GET with query parameters, likes and comments POST a JSON
 * map, and deletion sends a DELETE. Every request carries the ApiConfig headers. Wherever userRole
 * is sent it is 1, and each reply block forwards its result to the matching VisitView callback.
 */
package visit

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.CommentBean
import com.meldalia.keqiao.bean.VisitInfo
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.utils.toJson

class VisitPresenter : BasePresenter<VisitView>() {

    fun loadVisitDetail(id: Int, type: Int) {
        val params = HttpParams().apply {
            put("userId", App.user?.id.toString())
            put("userRole", 1)
            put("id", id)
        }
        // A type of 1 selects the visit endpoint and any other value selects the case endpoint.
        // For example, type 2 reads case/info, yet both replies are parsed as VisitInfo.
        val url = if (type == 1) "https://api.server.example/api/visit/info" else "https://api.server.example/api/case/info"
        RxRequests.getNormal(url, params, ApiConfig.buildHeaders(), VisitInfo::class.java).subscribeResponse(this) {
            view.showVisitData(it.data)
        }
    }

    /**
     * Fetches a record the user released themselves, keyed by lawyerId instead of userId and
     * userRole.
     */
    fun loadVisitInfo(id: Int) {
        val params = HttpParams().apply {
            put("lawyerId", App.user?.id.toString())
            put("id", id)
        }
        RxRequests.getNormal("https://api.server.example/api/own/release/info", params, ApiConfig.buildHeaders(), VisitInfo::class.java).subscribeResponse(this) {
            view.showVisitData(it.data)
        }
    }

    fun likeVisit(relationId: Int) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["userId"] = App.user?.id.toString()
        params["userRole"] = 1
        params["relationId"] = relationId
        RxRequests.postJson("https://api.server.example/api/likes/save", params.toJson(), ApiConfig.buildHeaders(), BaseBean::class.java).subscribeResponse(this) {
            view.onLikeSuccess()
        }
    }

    fun deleteVisit(id: Int, type: Int) {
        // Uses the same type switch as loadVisitDetail: 1 deletes a visit and any other value
        // deletes a case. The id is sent as a string.
        val url = if (type == 1) "https://api.server.example/api/visit/delete" else "https://api.server.example/api/case/delete"
        val params = HttpParams().apply { put("id", id.toString()) }
        RxRequests.deleteNormal(url, params, ApiConfig.buildHeaders(), BaseBean::class.java).subscribeResponse(this) {
            view.onSuccess()
        }
    }

    fun saveComment(relationId: Int, comment: String) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["userId"] = App.user?.id.toString()
        params["userRole"] = 1
        params["relationId"] = relationId
        params["comment"] = comment
        RxRequests.postJson("https://api.server.example/api/comment/save", params.toJson(), ApiConfig.buildHeaders(), BaseBean::class.java).subscribeResponse(this) {
            view.onCommentSuccess()
        }
    }

    fun loadComments(currentPage: Int, relationId: Int) {
        val params = HttpParams().apply {
            put("userRole", 1)
            put("relationId", relationId)
            // Comments come in pages of ten, with currentPage sent as a string and pageSize as a
            // number.
            put("currentPage", currentPage.toString())
            put("pageSize", 10)
        }
        RxRequests.getNormal("https://api.server.example/api/comment/page", params, ApiConfig.buildHeaders(), CommentBean::class.java).subscribeResponse(this) {
            view.showComments(it)
        }
    }

}
