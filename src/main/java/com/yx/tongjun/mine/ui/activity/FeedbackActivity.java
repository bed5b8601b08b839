/*
 * Shows the feedback conversation as a list and lets the user send a new message. The list is
 * requested through the presenter when the screen opens, and setData replaces the local list with
 * the loaded one. When the presenter reports a successful send, setSubmitFeedBack appends the sent
 * text locally instead of reloading the list.
 */
package com.yx.tongjun.mine.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;
import app.data.model.FeedBackModel;
import app.data.request.FeedbackAddReqVO;
import app.data.request.FeedbackReqVO;
import app.http.HeaderConfig;

import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.FeedbackPresenter;
import com.yx.tongjun.mine.ui.adapter.FeedBackAdapter;
import com.yx.tongjun.mine.view.IFeedbackView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 意见反馈界面
 *
 */

public class FeedbackActivity extends AbsPresenterActivity implements View.OnClickListener, IFeedbackView {


    private TextView title;
    private ImageView back;
    private ListView mListview;
    private Button send;
    private FeedbackPresenter presenter;

    private FeedBackAdapter adapter;
    private EditText input;
    private List<FeedBackModel> list;

    @Override
    public AbsPresenter getPresenter() {
        // The presenter field is assigned only here, so initData and the send button depend on
        // this having run first.
        presenter = new FeedbackPresenter(this, this);
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
        initData();
    }

    @Override
    protected void initData() {
        FeedbackReqVO vo = new FeedbackReqVO();
        // The list request is sent with a newly constructed FeedbackReqVO.
        presenter.getFeedbackList(vo);
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        title = (TextView) findViewById(R.id.tv_title);
        title.setText(R.string.feedback);
        back = (ImageView) findViewById(R.id.iv_back);
        mListview = (ListView) findViewById(R.id.lv_listview);
        input = (EditText) findViewById(R.id.et_ctx);
        send = (Button) findViewById(R.id.butt_send);
        send.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.butt_send) {
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showLong(R.string.msg_notempty);
            } else {
                FeedbackAddReqVO vo=new FeedbackAddReqVO();
                vo.setCtx(content);
                // The input is not cleared here. setSubmitFeedBack reads it again after a
                // successful send and then clears it.
                presenter.addFeedBack(vo);
            }
        }
    }

    @Override
    public void setSubmitFeedBack() {
        FeedBackModel m = new FeedBackModel();
        // The time is stored as whole seconds in text form, so 12345678 ms becomes "12345".
        m.setAddtime(new Date().getTime() / 1000 + "");
        m.setCtx(input.getText().toString().trim());
        m.setUid(HeaderConfig.getUserId());
        m.setWho("1");
        list.add(m);
        // the list may not have loaded yet, so the adapter may still be missing
        if (null == adapter) {
            adapter = new FeedBackAdapter(this, list);
            mListview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Scrolls to the newest row. The list is never empty here because an entry was just added.
        mListview.setSelection(list.size() - 1);
        input.setText("");
    }

    @Override
    public void showError(Throwable e, String errorMsg) {
        ToastUtils.showLong(null != errorMsg ? errorMsg : "系统开小差了,请稍后重试");
    }

    @Override
    public void setData(List<FeedBackModel> list) {
        if (null != list) {
            // Later sends append to this same list object, which the new adapter displays.
            this.list = list;
            // The adapter is built on the loaded list, also when one already exists.
            adapter = new FeedBackAdapter(this, this.list);
            mListview.setAdapter(adapter);
            mListview.setSelection(this.list.size() - 1);
        }
    }
}
