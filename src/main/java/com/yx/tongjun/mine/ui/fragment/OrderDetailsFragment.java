/*
 * Shows a paged list of MedicalTreatmentEntity rows for one order, whose id is read from the
 * "orderId" argument. onCreateView builds the list view, then calls initView2, which creates the
 * backing list and the presenter, and then initAdapter, which binds the adapter to that list.
 * Every request goes through the presenter with a page size and a lastId cursor: initData and
 * onPullRefresh send an empty lastId, and onLoadMoreData sends the oor_id of the last loaded row.
 * Results come back through setRefreshData, which replaces the list, or setLoadMoreData, which
 * appends and stops paging on a short page; both toggle the empty_data view.
 */
package com.yx.tongjun.mine.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.NewRefreshAndLoadMoreFragment;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.model.MedicalTreatmentEntity;
import app.data.request.SeatDetailsReqVO;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.OrderDetailsPresenter;
import com.yx.tongjun.mine.ui.adapter.OrderDetailsAdapter;
import com.yx.tongjun.widgets.DividerLine;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsFragment extends NewRefreshAndLoadMoreFragment implements IRefreshAndLoadMoreView {

    RecyclerView recyclerView;

    /**
     * Backing list for the adapter and the source of the load-more cursor; setRefreshData swaps it
     * for the list the presenter delivers.
     */
    List<MedicalTreatmentEntity> orders;

    OrderDetailsAdapter adapter;

    OrderDetailsPresenter presenter;
    private LinearLayout empty_data;

    private RefreshLayout mRefreshLayout;

    String orderId;

    public OrderDetailsFragment(){
        super();
    }


    /**
     * Keeps an adapter that already exists rather than building a new one; it is built over
     * orders, so initView2 must have run first.
     */
    private void initAdapter(){
        if(adapter==null){
            adapter=new OrderDetailsAdapter(getActivity(),orders);
        }
        recyclerView.setAdapter(adapter);
    }



    @Override
    protected void initView2() {
        if(orders==null){
            orders=new ArrayList<>();
        }
        if(presenter==null){
            presenter=new OrderDetailsPresenter(getActivity(),this);
        }
    }

    @Override
    public void dismissLoadMoreLoading() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void dismissRefreshLoading() {
        mRefreshLayout.finishRefresh();
    }



    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        return mRefreshLayout;
    }

    @Override
    protected void initData() {
        // Requests the first page: an empty lastId anchors on no earlier row, and the presenter
        // must already exist, which depends on initView2 having run.
        SeatDetailsReqVO seatDetailsReqVO=new SeatDetailsReqVO();
        seatDetailsReqVO.setPageSize(String.valueOf(mPageSize));
        seatDetailsReqVO.setO_id(orderId);
        seatDetailsReqVO.setLastId("");
        presenter.getOrderdetail(seatDetailsReqVO,true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expects the arguments set by the one-argument constructor; getArguments() returns null
        // otherwise and this line throws.
        orderId=getArguments().getString("orderId");
        View view=inflater.inflate(R.layout.fragment_layout_seatdetail,container,false);
        recyclerView=view.findViewById(R.id.main_recycle);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DividerLine dividerLine=new DividerLine(1);
        // Divider thickness comes from a dimension resource and is truncated to whole pixels by
        // the int cast.
        dividerLine.setSize((int)getResources().getDimension(R.dimen.title_below_view_size));
        dividerLine.setColor(getResources().getColor(R.color.clo_e6e6e6));
        recyclerView.addItemDecoration(dividerLine);
        empty_data = view.findViewById(R.id.empty_data);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        // Order matters: initView2 creates orders and the presenter, which initAdapter and every
        // request method use.
        initView2();
        initAdapter();
        return view;
    }

    @Override
    public void onLoadMoreData() {
        SeatDetailsReqVO seatDetailsReqVO=new SeatDetailsReqVO();
        seatDetailsReqVO.setPageSize(String.valueOf(mPageSize));
        seatDetailsReqVO.setO_id(orderId);
        // The cursor is the oor_id of the last loaded row, so rows ending with oor_id "42" send
        // lastId "42"; with nothing loaded this falls back to a first-page request.
        if(orders.size()>0){
            seatDetailsReqVO.setLastId(orders.get(orders.size()-1).getOor_id());
        }else{
            seatDetailsReqVO.setLastId("");
        }
        presenter.getOrderdetail(seatDetailsReqVO,false);
    }

    @Override
    public void onPullRefresh() {
        SeatDetailsReqVO seatDetailsReqVO=new SeatDetailsReqVO();
        seatDetailsReqVO.setPageSize(String.valueOf(mPageSize));
        seatDetailsReqVO.setO_id(orderId);
        seatDetailsReqVO.setLastId("");
        presenter.getOrderdetail(seatDetailsReqVO,true);
    }

    @Override
    public void setRefreshData(List list, boolean b) {
        // 0 is View.VISIBLE, so an empty view left showing from before is hidden before the new
        // data is bound.
        if(empty_data.getVisibility()==0){
            empty_data.setVisibility(View.GONE);
        }
        // orders now refers to the delivered list, so the next onLoadMoreData cursor is taken from
        // it.
        orders=list;
        adapter.refresh(list);
        if(adapter.getCount()==0){
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoadMoreData(List list, boolean b) {
        // Appended whatever its size, so the next cursor is the last row of this page.
        orders.addAll(list);
        if(list.size()>0){
            if(empty_data.getVisibility()==0){
                empty_data.setVisibility(View.GONE);
            }
            // A page shorter than mPageSize counts as the last one: with mPageSize 10 and 4 rows,
            // the rows are shown and loading closes with no more data; an empty page closes it
            // without adding rows.
            if(list.size()<mPageSize){
                adapter.loadMore(list);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                adapter.loadMore(list);
            }
        }else{
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty view is shown only when the adapter holds no rows at all after the merge.
        if(adapter.getCount()==0){
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRefreshLoading() {

    }

    @Override
    public void showRefreshError(Throwable throwable, String s) {

    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void showLoadMoreError(Throwable throwable, String s) {

    }

    /**
     * Android recreates fragments through the no-arg constructor, so orderId is kept in the
     * arguments, which onCreateView reads. The lint check is suppressed for this reason.
     */
    @SuppressLint("ValidFragment")
    public OrderDetailsFragment(String id){
        Bundle args=new Bundle();
        args.putString("orderId",id);
        setArguments(args);
    }

}
