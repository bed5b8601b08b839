/*
 * Shows a paged list of activity messages with pull-to-refresh and load-more. onCreate sets up the
 * views, the presenter and an empty list, starts the first request, then attaches the adapter.
 * getData builds a request whose lastId is the a_id of the last loaded item, or empty for a
 * refresh or an empty list, and hands it to MessageListPresenter. Results come back through
 * setDataList, which replaces or extends dataList and the adapter and toggles the empty view.
 * Tapping an item opens its URL in WebViewActivity.
 */
package com.yx.tongjun.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseRefreshAndLoadMoreActivity;
import app.base.presenter.MessageListPresenter;
import app.base.view.IMessageActListView;
import app.data.model.MessageActListEntity;
import app.data.model.MessageListEntity;
import app.data.request.MessageListReqVO;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.R;
import com.yx.tongjun.base.ui.activity.WebViewActivity;
import com.yx.tongjun.ui.adapter.MessageActListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表界面
 *
 */
public class MessageActListActivity extends BaseRefreshAndLoadMoreActivity implements View.OnClickListener,
        IMessageActListView, MessageActListAdapter.OnRecyclerViewListener {

    /**
     * Looks up the refresh layout and keeps it in mRefreshLayout, which the dismiss methods and
     * setDataList use, so this must run before they do.
     */
    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        return mRefreshLayout;
    }

    @Override
    public void showRefreshLoading() {

    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void dismissRefreshLoading() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void dismissLoadMoreLoading() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showRefreshError(Throwable e, String errorMsg) {

    }

    @Override
    public void showLoadMoreError(Throwable e, String errorMsg) {

    }

    @Override
    public void setRefreshData(List<MessageListEntity> list, boolean result) {
    }

    @Override
    public void setLoadMoreData(List<MessageListEntity> list, boolean result) {

    }

    /**
     * On refresh, this hides the empty view, adopts list as dataList, refreshes the adapter, and
     * shows the empty view again if list is empty. On load more, it appends to dataList, and a
     * page shorter than pageSize, or an empty page, marks the end of data. For example, with
     * pageSize 10, a page of 4 is added and no-more-data is set, while a page of 10 leaves loading
     * on.
     */
    @Override
    public void setDataList(List<MessageActListEntity> list, Boolean isRefresh, boolean result) {
        if(isRefresh){
            if(empty_data.getVisibility()==View.VISIBLE){
                empty_data.setVisibility(View.GONE);
            }
            dataList=list;
            adapter.refresh(list);
            if(list.size()==0){
                empty_data.setVisibility(View.VISIBLE);
            }
        }else{
            dataList.addAll(list);
            if(list.size()>0){
                if(empty_data.getVisibility()==View.VISIBLE){
                    empty_data.setVisibility(View.GONE);
                }
                if(list.size()<pageSize){
                    adapter.loadMore(list);
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    adapter.loadMore(list);
                }
            }else{
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // After an empty load-more, the empty view appears only if nothing had been loaded
            // before either.
            if(dataList.size()==0){
                empty_data.setVisibility(View.VISIBLE);
            }
        }
    }

    MessageActListAdapter adapter;

    MessageListPresenter presenter;

    private RefreshLayout mRefreshLayout;
    private TextView no_datamsg;
    private LinearLayout empty_data;
    private LinearLayout llparent;
    private RecyclerView main_recycle;
    private ImageView back_button;
    private TextView title_text;
    private String type="";

    /**
     * Loaded items in display order; the list is replaced on refresh, appended to on load more,
     * and read by getData and onItemClick.
     */
    List<MessageActListEntity> dataList;

    public MessageActListActivity() {
    }


    /**
     * Paging works by cursor: a refresh asks from the start with an empty lastId, and a load more
     * continues after the last item's a_id. pageSize is sent as a string.
     */
    private void getData(boolean isPullDown) {
        MessageListReqVO vo=new MessageListReqVO();
        if(isPullDown){
            vo.setLastId("");
        }else{
            if(dataList.size()>0){
                vo.setLastId(dataList.get(dataList.size()-1).getA_id());
            }else{
                vo.setLastId("");
            }
        }
        vo.setPageSize(pageSize+"");
        presenter.getMessageActList(vo,isPullDown);
    }



    /**
     * Creates the adapter over dataList only once, then attaches it to the RecyclerView.
     */
    private void initAdapter(){
        if(adapter==null){
            adapter=new MessageActListAdapter(this,dataList,this);
        }
        main_recycle.setAdapter(adapter);
    }

    @Override
    public void initData() {
        getData(true);
    }

    @Override
    public void initView() {
        // dataList and the presenter are created here, before initData calls getData, which reads
        // both.
        dataList=new ArrayList<>();
        presenter=new MessageListPresenter(this,this);
        llparent = (LinearLayout) this.findViewById(R.id.message);
        back_button = (ImageView)this.findViewById(R.id.back_button);
        title_text = (TextView)this.findViewById(R.id.title_text);
        main_recycle = (RecyclerView)this.findViewById(R.id.main_recycle);
        main_recycle.setLayoutManager(new LinearLayoutManager(this));
        empty_data=(LinearLayout)this.findViewById(R.id.empty_data);
        back_button.setOnClickListener(this);
        title_text.setText(getText(R.string.activity_select));
        llparent.setBackgroundColor(getResources().getColor(R.color.col_e6e6e6));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }


    /**
     * Order matters: initView creates the fields that initData's request uses, and initAdapter
     * then binds dataList to the list view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_act_list);
        initView();
        initData();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter=null;
        dataList=null;
        adapter=null;
    }

    @Override
    public void onItemClick(int position) {
        // Opens the tapped item's URL in WebViewActivity with a fixed title; position indexes into
        // dataList.
        WebViewActivity.start(dataList.get(position).getUrl(),"示例健康");
    }

    /**
     * Load more and pull refresh both go through getData and differ only in the paging flag.
     */
    @Override
    public void onLoadMoreData() {
        getData(false);
    }

    @Override
    public void onPullRefresh() {
        getData(true);
    }
}
