/*
 * Shows a paged list of visits for one lawyer and optionally one judicial office, and keeps the
 * list in sync with bus events. onViewInit reads the ids set by newInstance and wires the adapter,
 * both refresh layouts and the event subscription. smartRefresh reloads page 1, the adapter's
 * load-more asks for the next page, and showVisits or onError end both refresh indicators.
 */
package visitlist

import android.os.Bundle
import android.view.View
import app.ui.BaseListFragment
import app.util.RxSchedulers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.meldalia.keqiao.R
import com.meldalia.keqiao.bean.VisitBean
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import com.meldalia.keqiao.ui.visit.VisitAdapter
import com.meldalia.keqiao.ui.visit.detail.VisitDetailActivity
import com.meldalia.lawyermanager.frame.binding.FragmentViewBindingDelegate
import com.meldalia.lawyermanager.utils.ViewUtils
import com.meldalia.lawyermanager.utils.setOnLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import io.reactivex.functions.Consumer
import me.leon.rxbus.RxBus as EventBus
import kotlin.jvm.JvmStatic
import videochat.EventMessage
import androidx.recyclerview.widget.LinearLayoutManager

class VisitListFragment:BaseListFragment<LayoutRecyclerCommonBinding, VisitPresenter, VisitView>(),VisitView{


    override val binding: LayoutRecyclerCommonBinding by FragmentViewBindingDelegate(LayoutRecyclerCommonBinding::class.java,this)

    private lateinit var visitAdapter: VisitAdapter

    /**
     * -1 means no id was given; VisitPresenter then leaves judicialOfficeId out of the query but
     * still sends lawyerId.
     */
    private var lawyerId:Int=-1
    private var judicialOfficeId:Int=-1


    companion object{
        @JvmStatic
         fun newInstance(lawyerId: Int,judicialOfficeId: Int):VisitListFragment{
             // The ids reach the fragment only through these arguments, which onViewInit reads.
             val fragment=VisitListFragment()
             val bundle=Bundle().apply {
                 putInt("lawyerId",lawyerId)
                 putInt("judicialOfficeId",judicialOfficeId)
             }

             fragment.arguments=bundle
             return fragment
         }
    }




    override fun getEmptyViewLayoutId(): Int {
        return R.layout.layout_empty_view
    }

    override fun LayoutRecyclerCommonBinding.onViewInit() {

        arguments?.let {
            judicialOfficeId=it.getInt("judicialOfficeId",-1)
            lawyerId=it.getInt("lawyerId",-1)
        }

        visitAdapter = VisitAdapter(1, false).apply {
            setOnLoadMoreListener {
              loadNextPage()
            }

            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                onVisitClicked(adapter, view, position)
            }
        }

        // apply without a receiver binds to the LayoutRecyclerCommonBinding receiver, so this
        // below is the binding and its views are reached directly.
        apply {

            srl.setOnRefreshListener {
                // srl's own refresh is cancelled unless smartRefresh is mid-refresh, so only
                // smartRefresh drives reloading.
                stopRefreshing(this)
            }

            // The callback registered here reloads from page 1 through onRefresh.
            smartRefresh.setOnRefreshListener {
             // The chained setEnableLoadMore(false) leaves paging to the adapter's load-more
             // listener.
             onRefresh(it)
            }.setEnableLoadMore(false)

            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter=visitAdapter
        }



        observeDataEvents()
    }

     private fun observeDataEvents() {
        addDisposable {
            // Only EventMessage objects are taken, passed through
            // RxSchedulers.observableSchedulers() before onEvent runs.
            EventBus.getDefault()
                .toObservable(EventMessage::class.java)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(Consumer { this.onEvent(it) })
        }
    }


    private fun onEvent(eventMessage: EventMessage) {
        val code:Int=eventMessage.code
        val data=eventMessage.data


        // 1115 removes the visit from the list, 1116 updates its shown fields
        if (code==1115 && data is VisitBean.Data){
            val adapter=visitAdapter
            // Items are matched by id, so the event's object need not be the same instance as the
            // listed one.
            val targetData=adapter.data.firstOrNull { it.id == data.id }
            targetData?.let {
                // The index is taken while the item is still in the list; after removal indexOf
                // would return -1.
                adapter.notifyItemRemoved(adapter.data.indexOf(it))
                adapter.data.remove(it)
            }
        }else if(code==1116 && data is VisitBean.Data){
            val adapter=visitAdapter
            val targetData=adapter.data.firstOrNull { it.id==data.id  }
            targetData?.let {
                it.responsibilityName=data.responsibilityName
                it.summary=data.summary
                it.imageUrl=data.imageUrl
                adapter.notifyItemChanged(adapter.data.indexOf(it))
            }

        }
    }



    override fun loadData() {
         page=1
        presenter?.loadVisits(page,judicialOfficeId,lawyerId)
    }

    private fun loadNextPage() {
        // page is not advanced here; the request only asks for the page after the current one.
        presenter?.loadVisits(page + 1,judicialOfficeId,lawyerId)
    }

    private fun onVisitClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (ViewUtils.isIntervalElapsed()){
            // Reads the id from the adapter's current data, so removals made by onEvent are
            // respected.
            VisitDetailActivity.start(requireActivity(), visitAdapter.data[position].id, 1)
        }
    }

    override fun showVisits(bean: VisitBean?) {
        finishRefresh(binding.srl, binding.smartRefresh)
        // A null bean leaves the list untouched, though the refresh indicators were already ended
        // above.
        bean?.let {
            // Null entries are dropped, so the adapter only holds non-null items, which onEvent
            // relies on when reading it.id.
            bindListData(
                it.currentPage,
                it.totalPages,
                visitAdapter,
                it.data.filterNotNull().toMutableList()
            )
        }
    }

    override fun createPresenter(): VisitPresenter {
        return VisitPresenter()
    }

    override fun onError(err: Throwable) {
        super.onError(err)
        finishRefresh(binding.srl, binding.smartRefresh)
    }


    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    private fun stopRefreshing(binding: LayoutRecyclerCommonBinding) {
        if (binding.smartRefresh.state!=RefreshState.Refreshing){
            binding.srl.isRefreshing = false
        }
    }
}
