/*
 * Shows a paged message list with pull-to-refresh. The "type" extra chooses the title and
 * background in initView. getData maps that type onto the request's type and sends it to the
 * presenter, using the id of the last loaded message as the paging cursor. The presenter answers
 * through setRefreshData, which replaces the list, or setLoadMoreData, which appends to it; both
 * toggle the empty-state view. Tapping an item opens a detail or doctor-option screen chosen from
 * the message's type and m_type fields.
 */
package com.yx.tongjun.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseRefreshAndLoadMoreActivity;
import app.base.adapter.MessageListAdapter;
import app.base.presenter.MessageListPresenter;
import app.base.view.IMessageListView;
import app.data.model.MessageListEntity;
import app.data.request.MessageListReqVO;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.base.R;

import java.util.ArrayList;
import java.util.List;

//消息列表
public class MessageListActivity extends BaseRefreshAndLoadMoreActivity implements View.OnClickListener, MessageListAdapter.OnRecyclerViewListener, IMessageListView {
    private ImageView back_button;
    private TextView title_text;
    private RecyclerView main_recycle;
    private RefreshLayout mRefreshLayout;
    MessageListPresenter messageListPresenter;
    MessageListAdapter messageListAdapter;
    List<MessageListEntity> messageList;
    private String type = "";
    private LinearLayout empty_data;
    private LinearLayout llparent;


    /**
     * Builds a cursor-paged request: a refresh sends an empty lastId, and loading more sends the
     * m_id of the last item held. For example, with 20 messages loaded, lastId is the m_id of the
     * 20th one.
     */
    private void getData(boolean isRefresh) {
        MessageListReqVO vo = new MessageListReqVO();
        if (isRefresh) {
            vo.setLastId("");
        } else {
            if (messageList.size() > 0) {
                vo.setLastId(messageList.get(messageList.size() - 1).getM_id());
            } else {
                vo.setLastId("");
            }
        }
        // Screen type "2" requests type "1" and screen type "3" requests type "2"; types "0" and
        // "1" send no type.
        if (type.equals("2")) {
            vo.setType("1");
        } else if (type.equals("3")) {
            vo.setType("2");
        }
        // pageSize comes from the base class and also serves as the "no more data" threshold in
        // setLoadMoreData.
        vo.setPageSize(String.valueOf(pageSize));
        messageListPresenter.getMessageListSys(vo, type, isRefresh);
    }


    /**
     * Runs after initData in onCreate; getData(true) never reads messageList, so the first request
     * can go out before the list exists.
     */
    private void initAdapter() {
        messageList = new ArrayList<>();
        if (messageListAdapter == null) {
            messageListAdapter = new MessageListAdapter(this, messageList, this);
        }
        main_recycle.setAdapter(messageListAdapter);
    }


    @Override
    public void dismissLoadMoreLoading() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void dismissRefreshLoading() {
        mRefreshLayout.finishRefresh();
    }

    /**
     * Looks up the refresh layout and keeps it in mRefreshLayout, which the dismiss methods and
     * the data callbacks use.
     */
    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        return mRefreshLayout;
    }

    @Override
    public void initData() {
        getData(true);
    }

    @Override
    public void initView() {
        messageListPresenter = new MessageListPresenter(this, this);
        llparent = (LinearLayout) findViewById(R.id.message);
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        main_recycle = (RecyclerView) findViewById(R.id.main_recycle);
        main_recycle.setLayoutManager(new LinearLayoutManager(this));
        empty_data = (LinearLayout) findViewById(R.id.empty_data);
        back_button.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
        }
        // Types "0" to "3" choose the title; only type "0" uses the grey background, and any other
        // value leaves the title and background from the layout.
        if (type.equals("0")) {
            title_text.setText(getText(R.string.activity_select));
            llparent.setBackgroundColor(getResources().getColor(R.color.col_e6e6e6));
        } else if (type.equals("1")) {
            title_text.setText(getText(R.string.system_message));
            llparent.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (type.equals("2")) {
            title_text.setText(getText(R.string.my_message));
            llparent.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (type.equals("3")) {
            title_text.setText(getText(R.string.my_perfer_message));
            llparent.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        initView();
        initData();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // References are cleared when the activity is destroyed.
        messageListPresenter = null;
        messageList = null;
        messageListAdapter = null;
    }

    @Override
    public void onItemClick(int position) {
        MessageListEntity bean = messageList.get(position);
        // A message with no type is treated as a system message and always opens the detail screen
        // with the system title.
        if (bean.getType() == null) {// 系统消息
            Intent intent = new Intent(this, MessageDetailActivity.class);
            intent.putExtra("bean", messageList.get(position));
            intent.putExtra("title", getString(R.string.system_message));
            startActivity(intent);
        } else {
            if (bean.getType().equals("1")) {
                Intent intent = new Intent(this, MessageDetailActivity.class);
                intent.putExtra("bean", messageList.get(position));
                // The header title follows this screen's type; when the screen type is neither "1"
                // nor "2", no title extra is sent.
                if (type.equals("1")) {
                    intent.putExtra("title", getString(R.string.system_message));
                } else if (type.equals("2")) {
                    intent.putExtra("title", getString(R.string.my_message));
                }
                startActivity(intent);
            } else if (bean.getType().equals("2")) {
                // For type "2" messages, m_type "1" opens the doctor option screen titled with the
                // message's own title, m_type "2" to "6" open the detail screen, and any other
                // m_type does nothing.
                if (bean.getM_type().equals("1")) {
                    Intent intent = new Intent(this, DoctorOptionActivity.class);
                    intent.putExtra("bean", messageList.get(position));
                    intent.putExtra("title", bean.getM_title());
                    startActivity(intent);
                } else if (bean.getM_type().equals("2") || bean.getM_type().equals("3") || bean.getM_type().equals("4") || bean.getM_type().equals("5") || bean.getM_type().equals("6")) {
                    Intent intent = new Intent(this, MessageDetailActivity.class);
                    intent.putExtra("bean", messageList.get(position));
                    intent.putExtra("title", getString(R.string.my_perfer_message));
                    startActivity(intent);
                }
            }
        }

    }

    @Override
    public void onLoadMoreData() {
        getData(false);
    }

    @Override
    public void onPullRefresh() {
        getData(true);
    }

    /**
     * Appends the page and decides the end of data by comparing its size with pageSize rather than
     * using hasNext. For example, with pageSize 10, a page of 7 is added and the footer is set to
     * no more data; an empty page only sets no more data.
     */
    @Override
    public void setLoadMoreData(List<MessageListEntity> list, boolean hasNext) {
        messageList.addAll(list);
        if (list.size() > 0) {
            if (empty_data.getVisibility() == View.VISIBLE) {
                empty_data.setVisibility(View.GONE);
            }
            if (list.size() < pageSize) {
                messageListAdapter.loadMore(list);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                messageListAdapter.loadMore(list);
            }
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty-state view appears only when nothing at all has been loaded.
        if (messageList.size() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setRefreshData(List<MessageListEntity> list, boolean hasNext) {
        if (empty_data.getVisibility() == View.VISIBLE) {
            empty_data.setVisibility(View.GONE);
        }
        // The field now refers to the list the presenter returned, so later appends in
        // setLoadMoreData go into that list.
        messageList = list;
        messageListAdapter.refresh(list);
        if (messageList.size() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty, so errors and loading states produce no feedback from this class beyond what the
     * base class does.
     */
    @Override
    public void showLoadMoreError(Throwable e, String errorMsg) {

    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void showRefreshError(Throwable e, String errorMsg) {

    }

    @Override
    public void showRefreshLoading() {

    }
}
