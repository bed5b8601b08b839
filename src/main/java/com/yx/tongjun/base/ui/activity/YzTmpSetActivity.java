/*
 * Builds a usage note from a multi-select chip group, a single-select chip group and a free-text
 * remark, and returns it comma-joined as EXTRA_CONTENT. initData loads the chip labels from the
 * server, inflates the chips, and then pre-selects them from the incoming EXTRA_CONTENT. The
 * common button opens YzTmpListActivity for RC_CONTENT, and the chosen template replaces the
 * remark. The done button joins the selections and can first save the remark as a new template,
 * finishing only once that save succeeds.
 */
package com.yx.tongjun.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.data.response.BaseResponseVO;
import app.data.response.GetyzConfigRespVO;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.presenter.YzTmpPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YzTmpSetActivity extends BaseActivity {
    /**
     * Serves as the key for the incoming note, for the returned note, and for the result sent back
     * by YzTmpListActivity.
     */
    public static final String EXTRA_CONTENT = "EXTRA_CONTENT";

    /**
     * Request code for YzTmpListActivity, checked in onActivityResult.
     */
    public static final int RC_CONTENT = 800;

    private ChipGroup cgTaboo, cgTime;
    private EditText etRemark;
    private CheckBox cbSave;
    @Override
    public void initView() {
        findViewById(R.id.back_button).setOnClickListener(this::onBackClicked);
        ((TextView) findViewById(R.id.title_text)).setText("医嘱说明");

        cgTaboo = findViewById(R.id.cg_taboo);
        cgTime = findViewById(R.id.cg_time);
        etRemark = findViewById(R.id.et_remark);
        cbSave = findViewById(R.id.cbSave);
        findViewById(R.id.btn_common).setOnClickListener(this::onCommonClicked);
        findViewById(R.id.btn_done).setOnClickListener(this::onDoneClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onCommonClicked(View view) {
        ActivityUtils.startActivityForResult(this,YzTmpListActivity.class,RC_CONTENT);
    }

    private void onDoneClicked(View view) {
        returnResult();
    }

    private void returnPage(String content){
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CONTENT, content);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void returnResult() {

        // Worked example: taboo chips A and B, time chip T and remark "R" give "A,B,T,R", while
        // nothing chosen and a blank remark give "".
        List<String> taboos = getCheckedTexts(cgTaboo);
        List<String> times = getCheckedTexts(cgTime);

        String remark = etRemark.getText().toString().trim();

        List<String> contents = new ArrayList<>();
        if (!taboos.isEmpty()) {
            contents.add(TextUtils.join(",", taboos));
        }

        if (!times.isEmpty()) {
            // Only the first checked time label is used, and cgTime allows at most one selection
            // anyway.
            contents.add(times.get(0));
        }

        if (!remark.isEmpty()) {
            contents.add(remark);
        }

        // An empty note is still returned with RESULT_OK.
        String content = TextUtils.join(",", contents);

        // The remark is saved only when the box is ticked and the remark is not empty. In that
        // case returnPage runs only from onSuccess, so the page stays open unless the save
        // succeeds.
        if (cbSave.isChecked() && !TextUtils.isEmpty(remark)) {
            HashMap<String, Object> map = new HashMap<>();
            // No mot_id is sent, so this goes through the same presenter call as an edit but
            // without naming an existing entry.
            map.put("tmpcontent", remark);

            YzTmpPresenter.addOreditYztmp(this,map,new BaseObserver<String>(this, true){
                @Override
                public void onSuccess(BaseResponseVO<String> datas) {
                    returnPage(content);
                }
            });

        } else {
            returnPage(content);
        }

    }

    private List<String> getCheckedTexts(ChipGroup chipGroup) {
        List<String> list = new ArrayList<>();

        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            // Each child is cast to Chip, and initData adds only chips inflated from
            // item_choice_chip.
            Chip chip = (Chip) chipGroup.getChildAt(i);
            if (chip.isChecked()) {
                list.add(chip.getText().toString());
            }
        }

        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a back press in the list page leaves
        // the remark unchanged.
        if (resultCode == RESULT_OK && requestCode == RC_CONTENT) {
            etRemark.setText(data.getStringExtra(EXTRA_CONTENT));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yz_tmp_set);

        initView();
        // initView must run first because the callback fills cgTaboo, cgTime and etRemark.
        initData();
    }

    @Override
    public void initData() {
        YzTmpPresenter.getyzConfig(this,new BaseObserver<GetyzConfigRespVO>(this, true){
            @Override
            public void onSuccess(BaseResponseVO<GetyzConfigRespVO> data) {
                // Taboo chips allow several selections and time chips only one, which returnResult
                // relies on when it takes times.get(0).
                cgTaboo.setSingleSelection(false);
                for (String s : data.getData().fyqjjArr) {
                    Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_choice_chip, cgTaboo, false);
                    chip.setText(s);
                    cgTaboo.addView(chip);
                }
                cgTime.setSingleSelection(true);
                for (String s : data.getData().fysjArr) {
                    Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_choice_chip, cgTime, false);
                    chip.setText(s);
                    cgTime.addView(chip);
                }

                // Pre-selection runs only after both groups have their chips, since it matches
                // pieces against chip labels.
                String usageNote = getIntent().getStringExtra(EXTRA_CONTENT);
                if (!TextUtils.isEmpty(usageNote)) {
                    // Each comma piece checks the first taboo chip with the same text, otherwise
                    // the first such time chip, otherwise it goes to the remark. For example,
                    // "A,T,warm water" checks A and T and leaves "warm water" as the remark.
                    String[] split = usageNote.split(",");
                    List<String> remarkList = new ArrayList<>();
                    for (String s : split) {
                        boolean matched = false;
                        for (int i = 0; i < cgTaboo.getChildCount(); i++) {
                            Chip chip = (Chip) cgTaboo.getChildAt(i);
                            if (chip.getText().toString().equals(s)) {
                                chip.setChecked(true);
                                matched = true;
                                break;
                            }
                        }

                        if (!matched) {
                            for (int i = 0; i < cgTime.getChildCount(); i++) {
                                Chip chip = (Chip) cgTime.getChildAt(i);
                                if (chip.getText().toString().equals(s)) {
                                    chip.setChecked(true);
                                    matched = true;
                                    break;
                                }
                            }
                        }

                        if (!matched) {
                            remarkList.add(s);
                        }
                    }

                    if (!remarkList.isEmpty()) {
                        // Unmatched pieces are joined back with commas, so a remark that itself
                        // held commas comes back as the same text.
                        etRemark.setText(TextUtils.join(",", remarkList));
                    }

                }
            }
        });
    }
}
