package com.yx.tongjun.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;
import app.data.model.MsgCenterEntity;

import com.blankj.utilcode.util.SPUtils;
import com.yx.tongjun.R;
import com.yx.tongjun.presenter.MessageCenterPresenter;
import com.yx.tongjun.view.IMessageCenterView;

/**
 * 消息界面
 *
 */
public class MessageCenterActivity extends AbsPresenterActivity implements View.OnClickListener, IMessageCenterView {

    private ImageView back_button;
    private TextView title_text;
    private TextView select_activity_num;
    private TextView select_activity_content;
    private TextView select_activity_date;
    private View select_activity_rl;
    private TextView system_message_num;
    private TextView system_message_content;
    private TextView system_message_date;
    private View system_message_rl;
    private TextView my_message_num;
    private TextView my_message_content;
    private TextView my_message_date;
    private View my_message_rl;
    private View my_message_perfer_rl;
    private TextView my_message_perfer_content;
    private TextView my_message_perfer_date;
    private TextView my_message_perfer_num;
    MessageCenterPresenter presenter;


    @Override
    public AbsPresenter getPresenter() {
        if (presenter == null) {
            presenter = new MessageCenterPresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected void initView() {
        back_button = (ImageView) this.findViewById(R.id.back_button);
        title_text = (TextView) this.findViewById(R.id.title_text);
        select_activity_num = (TextView) this.findViewById(R.id.select_activity_num);
        select_activity_content = (TextView) this.findViewById(R.id.select_activity_content);
        select_activity_date = (TextView) this.findViewById(R.id.select_activity_date);
        select_activity_rl = this.findViewById(R.id.select_activity_rl);
        system_message_num = (TextView) this.findViewById(R.id.system_message_num);
        system_message_content = (TextView) this.findViewById(R.id.system_message_content);
        system_message_date = (TextView) this.findViewById(R.id.system_message_date);
        system_message_rl = this.findViewById(R.id.system_message_rl);
        my_message_num = (TextView) this.findViewById(R.id.my_message_num);
        my_message_content = (TextView) this.findViewById(R.id.my_message_content);
        my_message_date = (TextView) this.findViewById(R.id.my_message_date);
        my_message_rl = this.findViewById(R.id.my_message_rl);
        my_message_perfer_rl = this.findViewById(R.id.my_message_perfer_rl);
        my_message_perfer_content = (TextView) this.findViewById(R.id.my_message_perfer_content);
        my_message_perfer_date = (TextView) this.findViewById(R.id.my_message_perfer_date);
        my_message_perfer_num = (TextView) this.findViewById(R.id.my_message_perfer_num);


        title_text.setText(getText(R.string.message_center));
        back_button.setOnClickListener(this);
        my_message_rl.setOnClickListener(this);
        system_message_rl.setOnClickListener(this);
        select_activity_rl.setOnClickListener(this);
        my_message_perfer_rl.setOnClickListener(this);
        if(presenter!=null){
            presenter.getMsgCenterType();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_activity_rl:
                SPUtils.getInstance().put("ActivityMessageIsOpen", true);
                select_activity_num.setVisibility(View.GONE);
                Intent i = new Intent(MessageCenterActivity.this, MessageActListActivity.class);
                startActivity(i);
                break;
            case R.id.system_message_rl:
                SPUtils.getInstance().put("SystemMessageIsOpen", true);
                system_message_num.setVisibility(View.GONE);
                jumpMessageList("1");
                break;
            case R.id.my_message_rl:
                SPUtils.getInstance().put("MyMessageIsOpen", true);
                my_message_num.setVisibility(View.GONE);
                jumpMessageList("2");
                break;
            case R.id.back_button:
                finish();
                break;
            case R.id.my_message_perfer_rl:
                SPUtils.getInstance().put("PerferMessageIsOpen", true);
                my_message_perfer_num.setVisibility(View.GONE);
                jumpMessageList("3");
                break;
        }
    }

    private void jumpMessageList(String type) {
        Intent intent = new Intent(MessageCenterActivity.this, MessageListActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        setMessageState();
    }


    private void setMessageState() {
        SPUtils.getInstance().getString("mGTData");

        Boolean isGetGTMessage = SPUtils.getInstance().getBoolean("IsGetGTMessage", false);

        if (isGetGTMessage) {
            Boolean activityMessageIsOpen = SPUtils.getInstance().getBoolean("ActivityMessageIsOpen",
                    false);
            Boolean systemMessageIsOpen = SPUtils.getInstance()
                    .getBoolean("SystemMessageIsOpen", false);
            Boolean myMessageIsOpen = SPUtils.getInstance().getBoolean("MyMessageIsOpen", false);
            Boolean perferMessageIsOpen = SPUtils.getInstance().getBoolean("PerferMessageIsOpen", false);

            if (activityMessageIsOpen && systemMessageIsOpen && myMessageIsOpen
                    && perferMessageIsOpen) {
                SPUtils.getInstance().put("IsGetGTMessage", false);
            }

            if (activityMessageIsOpen) {
                select_activity_num.setVisibility(View.GONE);
            } else {
                select_activity_num.setVisibility(View.VISIBLE);
            }

            if (systemMessageIsOpen) {
                system_message_num.setVisibility(View.GONE);
            } else {
                system_message_num.setVisibility(View.VISIBLE);
            }
            if (myMessageIsOpen) {
                my_message_num.setVisibility(View.GONE);
            } else {
                my_message_num.setVisibility(View.VISIBLE);
            }
            if (perferMessageIsOpen) {
                my_message_perfer_num.setVisibility(View.GONE);
            } else {
                my_message_perfer_num.setVisibility(View.VISIBLE);
            }

        } else {
            select_activity_num.setVisibility(View.GONE);
            system_message_num.setVisibility(View.GONE);
            my_message_num.setVisibility(View.GONE);
            my_message_perfer_num.setVisibility(View.GONE);
        }
    }


    @Override
    public void showError(Throwable e, String errorMsg) {
        my_message_rl.setVisibility(View.GONE);
        system_message_rl.setVisibility(View.GONE);
        select_activity_rl.setVisibility(View.GONE);
    }

    @Override
    public void setData(MsgCenterEntity data) {

        if (null != data) {
            if (data.getActivitybean() != null) {
                select_activity_content.setText(data.getActivitybean().content);
                select_activity_date.setText(data.getActivitybean().dateTime);
            } else {
                select_activity_rl.setVisibility(View.GONE);
            }

            if (data.getSysMessage() != null) {
                system_message_content.setText(data.getSysMessage().content);
                system_message_date.setText(data.getSysMessage().dateTime);
            } else {
                system_message_rl.setVisibility(View.GONE);
            }
            if (data.getMyMessage() != null) {
                my_message_content.setText(data.getMyMessage().content);
                my_message_date.setText(data.getMyMessage().dateTime);
            } else {
                my_message_rl.setVisibility(View.GONE);
            }

            if (data.getOrganizationMessage() != null) {
                my_message_perfer_content.setText(data.getOrganizationMessage().content);
                my_message_perfer_date.setText(data.getOrganizationMessage().dateTime);
            } else {
                my_message_perfer_rl.setVisibility(View.GONE);
            }

        } else {
            my_message_rl.setVisibility(View.GONE);
            system_message_rl.setVisibility(View.GONE);
            select_activity_rl.setVisibility(View.GONE);
            my_message_perfer_rl.setVisibility(View.GONE);
        }
    }
}
