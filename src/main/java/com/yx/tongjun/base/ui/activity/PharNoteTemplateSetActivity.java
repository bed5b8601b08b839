/*
 * Edits a single pharmacy note and returns it to the caller as a RESULT_OK intent under
 * EXTRA_CONTENT. The field starts from the EXTRA_CONTENT of the launching intent and can be
 * replaced by a template chosen in PharNoteTemplateListActivity, which is opened with RC_CONTENT.
 * On done, a non-empty trimmed note is optionally saved as a new template first, and in that case
 * the screen returns the note only after the save succeeds.
 */
package com.yx.tongjun.base.ui.activity;

import android.app.Activity;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.presenter.PharNoteTemplatePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PharNoteTemplateSetActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to accept a template chosen from the list screen.
     */
    public static final int RC_CONTENT = 700;
    /**
     * Extra key used both to prefill the remark and to return the finished note.
     */
    public static final String EXTRA_CONTENT = "EXTRA_CONTENT";
    private CheckBox cbSave;
    private EditText etRemark;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phar_note_template_set);
        initView();
        initData();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String extraInfo = intent.getStringExtra(EXTRA_CONTENT);
        etRemark.setText(extraInfo);
    }


    @Override
    public void initView() {
        findViewById(R.id.back_button).setOnClickListener(v -> onBackClicked(v));
        ((TextView) findViewById(R.id.title_text)).setText("药房备注");
        etRemark = findViewById(R.id.et_remark);
        cbSave = findViewById(R.id.cbSave);
        findViewById(R.id.btn_common).setOnClickListener(v -> openCommonList(v));
        findViewById(R.id.btn_done).setOnClickListener(v -> onDoneClicked(v));
    }


    private void onDoneClicked(View v) {
        returnResult();
    }

    /**
     * Collects the texts of checked chips in child order; every child is cast to Chip, so the
     * group must hold only chips.
     */
    private List<String> getCheckedTexts(ChipGroup chipGroup) {

        List<String> texts = new ArrayList<>();

        for (int i = 0; i < chipGroup.getChildCount(); i++) {

            Chip chip = (Chip) chipGroup.getChildAt(i);
            if (chip.isChecked()) {
                texts.add(chip.getText().toString());
            }
        }


        return texts;
    }

    private void openCommonList(View v) {
        ActivityUtils.startActivityForResult(this, PharNoteTemplateListActivity.class, RC_CONTENT);
    }

    private void onBackClicked(View v) {
        finish();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CONTENT) {
            // The chosen template replaces the current remark instead of being appended to it.
            String extra = data.getStringExtra(EXTRA_CONTENT);
            etRemark.setText(extra);
        }
    }

    private void returnResult() {
        // Trimming makes whitespace-only input count as empty, and e.g. " take with food " becomes
        // "take with food".
        String text = etRemark.getText().toString().trim();
        List<String> checkedTexts = new ArrayList<>();
        if (!text.isEmpty()) {
            checkedTexts.add(text);
        }


        // checkedTexts holds at most the one trimmed note, so the join yields either that text or
        // an empty string and never adds a comma.
        String content = TextUtils.join(",", checkedTexts);
        boolean isChecked = cbSave.isChecked();


        // Only a checked save box with a non-empty note saves a template, sent without pnt_id;
        // returnPage then runs from onSuccess, so the page stays open unless the save succeeds.
        if (isChecked && !TextUtils.isEmpty(text))

        {
            HashMap<String, Object> params = new HashMap<>();
            params.put("content", text);
            PharNoteTemplatePresenter.addOreditpNotetemplate(this, params, new BaseObserver<String>(this, true) {

                @Override
                public void onSuccess(BaseResponseVO<String> responseVO) {
                    returnPage(content);
                }
            });
        } else {
            returnPage(content);
        }


    }

    private void returnPage(String content) {
        Intent data = new Intent();
        data.putExtra(EXTRA_CONTENT, content);
        setResult(Activity.RESULT_OK, data);
        finish();

    }
}
