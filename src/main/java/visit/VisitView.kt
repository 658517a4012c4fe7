/*
 * Callbacks that VisitPresenter invokes after loading details or comments, liking, commenting or
 * deleting.
 */
package visit

import app.mvp.MvpView
import com.meldalia.keqiao.bean.CommentBean
import com.meldalia.keqiao.bean.VisitBean

interface VisitView : MvpView {

    fun onCommentSuccess()

    fun onLikeSuccess()

    fun showVisitData(data: VisitBean.Data)

    fun showComments(comment: CommentBean?)

    fun onSuccess()

}
