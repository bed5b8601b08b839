/*
 * Shows one message in full. onCreate sets the layout and then calls initView, which reads a
 * serialized MessageListEntity under "bean" and a header text under "title" from the launching
 * intent. It fills the title bar and the message's title, date and content, and the back button
 * finishes the screen.
 */
package com.yx.tongjun.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;
import app.data.model.MessageListEntity;

import com.yx.tongjun.base.R;

public class MessageDetailActivity extends AbsPresenterActivity implements View.OnClickListener {
    private ImageView back_button;
    private TextView title_text, message_title, message_date, message_content;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        message_title = (TextView) findViewById(R.id.message_detail_title);
        message_date = (TextView) findViewById(R.id.message_detail_date);
        message_content = (TextView) findViewById(R.id.message_detail_content);

        back_button.setOnClickListener(this);
        if (intent != null) {
            // The bean can be absent; in that case only the header title is set and the three
            // message fields keep their layout defaults.
            MessageListEntity bean = (MessageListEntity) intent.getSerializableExtra("bean");
            String title = intent.getStringExtra("title");
            title_text.setText(title);
            if (bean != null) {
                message_content.setText(bean.getM_content());
                message_title.setText(bean.getM_title());
                message_date.setText(bean.getM_createtime());
            }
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
    public AbsPresenter getPresenter() {
        // The screen has no presenter, so null is returned.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // initView is called only after setContentView, because it looks up views in that layout.
        initView();
    }
}
