/*
 * Shows a paged list of SeatDetailsEntity rows for the order id stored in the arguments.
 * onCreateView builds the RecyclerView, then creates the presenter in initView2 and the seats list
 * with its adapter in initAdapter. Each request carries the page size, the order id and a lastId,
 * which is empty for the first page and the last row's odd_id for the next one. setRefreshData
 * replaces seats with the delivered page, and setLoadMoreData appends and stops paging on a short
 * page. Both show empty_data when the adapter ends up with no rows.
 */
package com.yx.tongjun.mine.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.NewRefreshAndLoadMoreFragment;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.model.SeatDetailsEntity;
import app.data.request.SeatDetailsReqVO;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.SeatDetailsPresenter;
import com.yx.tongjun.mine.ui.adapter.SeatDetailsAdapter;
import com.yx.tongjun.widgets.DividerLine;

import java.util.ArrayList;
import java.util.List;

public class SeatDetailsFragment extends NewRefreshAndLoadMoreFragment implements IRefreshAndLoadMoreView {

    private RefreshLayout mRefreshLayout;

    private LinearLayout empty_data;

    private RecyclerView main_rcy;

    String orderId;

    SeatDetailsAdapter adapter;

    SeatDetailsPresenter presenter;

    /**
     * Shared by the adapter and the cursor logic; replaced as a whole on refresh and appended to
     * on load more.
     */
    List<SeatDetailsEntity> seats;


    public SeatDetailsFragment(){
        super();
    }

    /**
     * seats is created here, not in initView2, so the adapter is always built over a non-null
     * list.
     */
    private void initAdapter(){
        if(seats==null){
            seats=new ArrayList<>();
        }
        if(adapter==null){
            adapter=new SeatDetailsAdapter(getActivity(),seats);
        }
        main_rcy.setAdapter(adapter);
    }



    @Override
    protected void initView2() {
        // Only the presenter is set up here; every request method calls it, so this must run
        // before any of them.
        if(presenter==null){
            presenter=new SeatDetailsPresenter(getActivity(),this);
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
    public void initData() {
        // First page: lastId is empty, so the request is not anchored on any earlier row.
        SeatDetailsReqVO seatDetailsReqVO=new SeatDetailsReqVO();
        seatDetailsReqVO.setLastId("");
        seatDetailsReqVO.setO_id(orderId);
        seatDetailsReqVO.setPageSize(String.valueOf(mPageSize));
        presenter.getSeatdetailList(seatDetailsReqVO,true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on the arguments set by the one-argument constructor; getArguments() is null
        // without them and this line throws.
        orderId=getArguments().getString("orderId");
        View view=inflater.inflate(R.layout.fragment_layout_seatdetail,container,false);
        main_rcy=view.findViewById(R.id.main_recycle);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        main_rcy.setLayoutManager(layoutManager);
        // The divider's size and colour come from resources, and the dimension is cast down to
        // whole pixels.
        DividerLine dividerLine=new DividerLine(1);
        dividerLine.setSize((int)getResources().getDimension(R.dimen.title_below_view_size));
        dividerLine.setColor(getResources().getColor(R.color.clo_e6e6e6));
        main_rcy.addItemDecoration(dividerLine);
        empty_data = view.findViewById(R.id.empty_data);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        initView2();
        initAdapter();
        return view;
    }

    @Override
    public void onLoadMoreData() {
        SeatDetailsReqVO seatDetailsReqVO=new SeatDetailsReqVO();
        // Uses the odd_id of the last loaded row as the cursor, so a list ending with odd_id "57"
        // sends lastId "57"; an empty list requests the first page again.
        if(seats.size()>0){
            seatDetailsReqVO.setLastId(seats.get(seats.size()-1).getOdd_id());
        }else{
            seatDetailsReqVO.setLastId("");
        }
        seatDetailsReqVO.setO_id(orderId);
        seatDetailsReqVO.setPageSize(String.valueOf(mPageSize));
        presenter.getSeatdetailList(seatDetailsReqVO,false);
    }

    @Override
    public void onPullRefresh() {
        SeatDetailsReqVO seatDetailsReqVO=new SeatDetailsReqVO();
        seatDetailsReqVO.setLastId("");
        seatDetailsReqVO.setO_id(orderId);
        seatDetailsReqVO.setPageSize(String.valueOf(mPageSize));
        presenter.getSeatdetailList(seatDetailsReqVO,true);
    }



    @Override
    public void setRefreshData(List list, boolean b) {
        // 0 equals View.VISIBLE; the empty view is hidden first and shown again below only if
        // nothing was bound.
        if(empty_data.getVisibility()==0){
            empty_data.setVisibility(View.GONE);
        }
        // seats now refers to the delivered list, so later load-more cursors come from it.
        seats=list;
        adapter.refresh(list);
        if(adapter.getCount()==0){
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoadMoreData(List list, boolean b) {
        // Appended even when the page is empty, which adds nothing, so the cursor always tracks
        // the newest row.
        seats.addAll(list);
        if(list.size()>0){
            if(empty_data.getVisibility()==0){
                empty_data.setVisibility(View.GONE);
            }
            // A short page ends paging: with mPageSize 20, a page of 12 rows is shown and
            // finishLoadMoreWithNoMoreData is called, while a full page of 20 leaves load-more
            // open.
            if(list.size()<mPageSize){
                adapter.loadMore(list);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                adapter.loadMore(list);
            }
        }else{
            // An empty page also ends paging, without touching the adapter.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        if(adapter.getCount()==0){
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
    public SeatDetailsFragment(String id){
        Bundle args=new Bundle();
        args.putString("orderId",id);
        setArguments(args);
    }
}
