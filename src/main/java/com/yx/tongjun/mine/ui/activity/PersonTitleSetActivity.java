/*
 * Two personal settings share this screen: the home page title and the app font scale. initView
 * creates the presenter, so it must run before initData, which asks the presenter for the current
 * title. The font seek bar has one step per entry of FONT_SCALE_OPTIONS. Moving it resizes the
 * preview text live; letting go on a new level stores that level and offers to restart the app.
 * Saving checks that the title is not empty and submits it. On success the title is stored
 * locally, a "refreshtitle" event is posted and the screen closes.
 */
package com.yx.tongjun.mine.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import app.base.activity.BaseActivity;
import app.data.request.PersontitltSubmitReqVO;
import app.data.response.PersontitleGetRespVO;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.PersonTitlePresenter;
import com.yx.tongjun.mine.view.IPersonTitleView;
import com.yx.tongjun.widgets.FontScaleTrackDrawable;
import com.yx.tongjun.widgets.dialog.CommonDialog1;

import org.greenrobot.eventbus.EventBus;

public class PersonTitleSetActivity extends BaseActivity implements View.OnClickListener,
        IPersonTitleView {

    private EditText et_title;

    /**
     * Preview size is 16sp times the level's scale, converted to pixels with the screen density;
     * for example, a scale of 1.25 on density 2 gives 20sp, which is 40px. level must be a valid
     * index, and the seek bar's range guarantees that.
     */
    private void applyFontPreview(TextView tvReceive, TextView tvSend, int level) {
        float scale = FONT_SCALE_OPTIONS[level];
        float sp = 16f * scale;
        float density = getResources().getDisplayMetrics().density;
        float px = sp * density;
        tvReceive.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        tvSend.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    PersonTitlePresenter presenter;

    @Override
    protected void initData() {
        presenter.getPersonTitle();
    }

    @Override
    protected void initView() {
        if (presenter == null) {
            presenter = new PersonTitlePresenter(this, this);
        }
        ((TextView) findViewById(R.id.title_text)).setText("个性化设置");
        et_title = findViewById(R.id.et_title);

        TextView tvFontPreview = findViewById(R.id.tv_font_preview_receive);
        TextView tvFontPreviewSend = findViewById(R.id.tv_font_preview_send);
        SeekBar sbFontSize = findViewById(R.id.sb_font_size);
        // Converts the thumb, stroke and padding sizes from dp to pixels for the custom track
        // drawable.
        float thumbSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f,
                getResources().getDisplayMetrics());
        float trackStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
                getResources().getDisplayMetrics());
        float seekBarPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
                getResources().getDisplayMetrics());
        sbFontSize.setProgressDrawable(new FontScaleTrackDrawable(
                FONT_SCALE_OPTIONS.length, 0xFFE5E5E5, 0xFFCCCCCC,
                trackStrokeWidth, seekBarPadding, thumbSize));
        int currentLevel = getFontScaleLevel();
        // The maximum is one less than the number of options, so each progress value is an array
        // index; for example, 4 options give progress values 0 to 3.
        sbFontSize.setMax(FONT_SCALE_OPTIONS.length - 1);
        sbFontSize.setProgress(currentLevel);
        applyFontPreview(tvFontPreview, tvFontPreviewSend, currentLevel);

        sbFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires on every change, including while dragging, so the preview follows the
                // thumb; nothing is saved here.
                applyFontPreview(tvFontPreview, tvFontPreviewSend, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int newLevel = seekBar.getProgress();
                // Releasing on the level already stored saves nothing and shows no dialog.
                if (newLevel == getFontScaleLevel()) return;

                // The level is stored before the dialog appears, so choosing to restart later
                // still applies it on the next launch.
                com.blankj.utilcode.util.SPUtils.getInstance().put("font_scale_level", newLevel);

                new CommonDialog1(PersonTitleSetActivity.this,
                        "字体大小已修改，需要重启应用生效", (dialog, restart) -> {
                    if (restart) {
                        // ProcessPhoenix restarts the app process so the new level takes effect;
                        // with either choice the dialog is dismissed.
                        ProcessPhoenix.triggerRebirth(PersonTitleSetActivity.this);
                    }
                    dialog.dismiss();
                }).setPositiveButton("立即生效")
                        .setNegativeButton("稍后重启应用生效")
                        .show();
            }
        });

        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back_button) {
            PersonTitleSetActivity.this.finish();
        } else if (i == R.id.save) {
            save();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_title_set);
        initView();
        initData();
    }

    @Override
    public void showError(Throwable e, String s) {

    }

    private void save() {
        String title = et_title.getText().toString().trim();
        // A blank or whitespace-only title is rejected before any request is made.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showLong("首页标题不能为空");
        } else {
            PersontitltSubmitReqVO reqVO = new PersontitltSubmitReqVO();
            reqVO.setApp_title(title);
            // The plain title is passed along so that the success callback can store it.
            presenter.SubmitPersonTitle(reqVO, title);
        }
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void setPersonTitle(PersontitleGetRespVO personTitle) {
        if (personTitle != null) {
            String title = personTitle.getApp_title();
            if (!TextUtils.isEmpty(title)) {
                et_title.setText(title);
                et_title.setSelection(title.length());
            }
        }
    }

    @Override
    public void setSubmitFaile(Throwable e, String s) {
        ToastUtils.showLong("设置失败");
    }

    @Override
    public void setSubmitPersonTitle(PersontitleGetRespVO personTitle, String title) {
        // Stores the title under "title" and posts "refreshtitle" on the default EventBus so that
        // listeners can refresh before the screen closes.
        SPUtils.getInstance().put("title", title);
        ToastUtils.showLong("设置成功");
        EventBus.getDefault().post("refreshtitle");
        finish();
    }

}
