/*
 * Shows a paged, pull-to-refresh list of messages whose category comes from the "type" intent
 * extra, and opens a detail screen when an entry is tapped. initView reads the type and sets the
 * title and background. initData and the refresh and load-more callbacks all go through getData,
 * which builds a request and hands it to the presenter. The presenter answers through
 * setRefreshData or setLoadMoreData, which update messageList, the adapter and the empty-state
 * view. getData reads its paging cursor from messageList and onItemClick indexes into it, so it
 * has to stay in step with the rows the adapter shows.
 */
package com.yx.tongjun.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseRefreshAndLoadMoreActivity;
import app.base.presenter.MessageListPresenter;
import app.base.view.IMessageListView;
import app.data.model.MessageListEntity;
import app.data.request.MessageListReqVO;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.R;
import com.yx.tongjun.base.ui.activity.DoctorOptionActivity;
import com.yx.tongjun.base.ui.activity.MessageDetailActivity;
import com.yx.tongjun.ui.adapter.MessageListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseRefreshAndLoadMoreActivity implements View.OnClickListener, MessageListAdapter.OnRecyclerViewListener, IMessageListView {

    MessageListPresenter presenter;
    List<MessageListEntity> messageList;
    MessageListAdapter adapter;

    /**
     * Starts as "" and initView never leaves it null, so the equals comparisons in this class
     * cannot throw on it.
     */
    private String type = "";
    private RecyclerView main_recycle;
    private LinearLayout empty_data;
    private RefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // initView must run first because it creates the presenter that getData calls. A refresh
        // request never reads messageList, so initData is safe before initAdapter has created the
        // list.
        initView();
        initData();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
        messageList = null;
        adapter = null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            finish();
        }
    }

    /**
     * The list starts empty. The adapter is built only once, with messageList passed as a raw
     * ArrayList, and then attached to the RecyclerView.
     */
    private void initAdapter() {
        messageList = new ArrayList<>();
        if (adapter == null) {
            adapter = new MessageListAdapter(this, (ArrayList) messageList, this);
        }
        main_recycle.setAdapter(adapter);
    }

    /**
     * A refresh sends an empty lastId to start from the beginning. Load-more sends the m_id of the
     * last loaded entry as the cursor, or empty if nothing is loaded yet. The screen type is
     * remapped for the request: "2" sends type "1" and "3" sends type "2", while "0" and "1" set
     * no type at all. The presenter still receives the raw screen type and the refresh flag, so it
     * can route the answer to the right setter.
     */
    private void getData(boolean isRefresh) {
        MessageListReqVO vo = new MessageListReqVO();
        if (isRefresh) {//刷新
            vo.setLastId("");
        } else {
            if (messageList.size() > 0) {
                vo.setLastId(messageList.get(messageList.size() - 1).getM_id());
            } else {
                vo.setLastId("");
            }
        }
        if (type.equals("2")) {
            vo.setType("1");
        } else if (type.equals("3")) {
            vo.setType("2");
        }
        vo.setPageSize(String.valueOf(pageSize));
        presenter.getMessageListSys(vo, type, isRefresh);
    }

    @Override
    public void initView() {
        // The presenter is created here, before anything calls getData.
        presenter = new MessageListPresenter(this, this);
        LinearLayout message = findViewById(R.id.message);
        ImageView back = findViewById(R.id.back_button);
        TextView title_text = findViewById(R.id.title_text);
        main_recycle = findViewById(R.id.main_recycle);
        empty_data = findViewById(R.id.empty_data);
        back.setOnClickListener(this);

        // A missing extra is turned into "", so none of the title branches match and the layout's
        // own title and background stay.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            if (type == null) {
                type = "";
            }
        }
        //设置标题
        if (type.equals("0")) {
            title_text.setText(getText(R.string.activity_select));
            message.setBackgroundColor(getResources().getColor(R.color.col_e6e6e6));
        } else if (type.equals("1")) {
            title_text.setText(getText(R.string.system_message));
            message.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (type.equals("2")) {
            title_text.setText(getText(R.string.my_message));
            message.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (type.equals("3")) {
            title_text.setText(getText(R.string.my_perfer_message));
            message.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }


    @Override
    public void initData() {
        getData(true);
    }

    @Override
    public void onPullRefresh() {
        getData(true);
    }

    @Override
    public void onLoadMoreData() {
        getData(false);
    }

    /**
     * The branch depends on the tapped entry's own type, not on the screen type. The entry itself
     * is passed to the next screen as the "bean" extra.
     */
    @Override
    public void onItemClick(int i) {
        MessageListEntity messageListEntity = messageList.get(i);
        if (messageListEntity.getType() == null) {   //系统消息
            Intent intent = new Intent(this, MessageDetailActivity.class);
            intent.putExtra("bean", messageList.get(i));
            intent.putExtra("title", getString(R.string.system_message));
            startActivity(intent);
        } else if (messageListEntity.getType().equals("1")) { //消息查看
            Intent intent = new Intent(this, MessageDetailActivity.class);
            intent.putExtra("bean", messageList.get(i));
            if (type.equals("1")) {
                intent.putExtra("title", getString(R.string.system_message));
            } else if (type.equals("2")) {
                intent.putExtra("title", getString(R.string.my_message));
            }
            startActivity(intent);
        } else if (messageListEntity.getType().equals("2")) {
            if (messageListEntity.getM_type().equals("1")) {
                Intent intent = new Intent(this, DoctorOptionActivity.class);
                intent.putExtra("bean", messageList.get(i));
                intent.putExtra("title", messageListEntity.getM_title());
                startActivity(intent);
            } else if (messageListEntity.getM_type().equals("2") || messageListEntity.getM_type().equals("3")
                    || messageListEntity.getM_type().equals("4") || messageListEntity.getM_type().equals("5")
                    || messageListEntity.getM_type().equals("6")) {
                Intent intent = new Intent(this, MessageDetailActivity.class);
                intent.putExtra("bean", messageList.get(i));
                intent.putExtra("title", getString(R.string.my_perfer_message));
                startActivity(intent);
            }
        }
    }

    /**
     * The empty view is hidden first and shown again only if the new page is empty. messageList is
     * replaced by the returned list, so later cursors and taps use that page.
     */
    @Override
    public void setRefreshData(List<MessageListEntity> list, boolean hasNextPage) {
        if (empty_data.getVisibility() == View.VISIBLE) {
            empty_data.setVisibility(View.GONE);
        }
        messageList = list;
        adapter.refresh(list);
        if (list.size() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A page shorter than pageSize means the end was reached. For example, with pageSize 10, a
     * page of 4 rows is appended and the footer switches to no more data, while a page of 10
     * leaves load-more enabled. An empty page only marks no more data. The empty view comes back
     * only if the whole list is still empty.
     */
    @Override
    public void setLoadMoreData(List<MessageListEntity> list, boolean hasNextPage) {
        messageList.addAll(list);
        if (list.size() > 0) {
            if (empty_data.getVisibility() == View.VISIBLE) {
                empty_data.setVisibility(View.GONE);
            }
            if (list.size() < pageSize) {
                adapter.loadMore(list);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                adapter.loadMore(list);
            }
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (messageList.size() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * mRefreshLayout is assigned only here. dismissRefreshLoading, dismissLoadMoreLoading and
     * setLoadMoreData all rely on it, so this method must have been called before any of them.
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
    public void dismissRefreshLoading() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showRefreshError(Throwable throwable, String errorMsg) {

    }

    @Override
    public void showLoadMoreLoading() {
    }

    @Override
    public void dismissLoadMoreLoading() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showLoadMoreError(Throwable throwable, String errorMsg) {

    }
}
