/*
 * Lists saved pharmacy-note templates and lets the user edit, delete or pick one. onCreate builds
 * the views and adapter in initView before loadData fills the adapter from
 * PharNoteTemplatePresenter, so the adapter and empty-state view exist by the time results arrive.
 * Edits and deletions go to the server first and change the local list only in each observer's
 * onSuccess. Tapping a row returns its content under PharNoteTemplateSetActivity.EXTRA_CONTENT
 * with RESULT_OK, which that activity reads for RC_CONTENT and puts into its remark field.
 */
package com.yx.tongjun.base.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.data.model.PharNotetemplateEntity;
import app.data.response.BaseResponseVO;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.presenter.PharNoteTemplatePresenter;
import com.yx.tongjun.base.ui.adapter.PharNoteTemplateAdapter;
import com.yx.tongjun.widgets.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PharNoteTemplateListActivity extends BaseActivity {
    /**
     * Empty-state view, shown whenever the list has no templates after a load or a deletion.
     */
    private LinearLayout emptyData;
    private PharNoteTemplateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phar_note_template_list);
        initView();
        loadData();
    }

    private void loadData() {

        PharNoteTemplatePresenter.getpharNotetemplate(this, new BaseObserver<List<PharNotetemplateEntity>>(this, true) {

            @Override
            public void onSuccess(BaseResponseVO<List<PharNotetemplateEntity>> responseVO) {
                List<PharNotetemplateEntity> data = responseVO.getData();
                // A null and an empty response are treated alike: the adapter gets an empty list
                // and the empty view shows; e.g. three templates hide it and show three rows.
                boolean available = data != null && !data.isEmpty();
                List<PharNotetemplateEntity> dataList = available ? data : new ArrayList<>();
                adapter.setNewData(dataList);
                emptyData.setVisibility(available? View.GONE: View.VISIBLE);
            }
        });
    }

    @Override
    public void initView() {

        ((TextView) findViewById(R.id.title_text)).setText("常用药房备注列表");
        findViewById(R.id.back_button).setOnClickListener(v -> onBackClicked(v));
        emptyData = findViewById(R.id.empty_data);
        // Starts with an empty list so the RecyclerView can be bound before any data arrives.
        adapter = new PharNoteTemplateAdapter(new ArrayList<>());
        adapter.setOnBtnClickListener(new PharNoteTemplateAdapter.OnBtnClickListener() {

            @Override
            public void onDelete(int position) {
                deleteData(position);
            }

            @Override
            public void onEdit(int position) {
                editData(position);
            }
        });
        // Row clicks return the content; the button callbacks inside a row go to the delete and
        // edit paths instead.
        adapter.setOnItemClickListener(((adapter1, view, position) -> {

            returnSelectedItem(adapter1, view, position);
        }));


        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider);
        // The divider is added only when the drawable resolves; otherwise the list shows without
        // separators.
        if (drawable != null) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(drawable);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }


        recyclerView.setAdapter(adapter);

    }

    private void editData(int position) {

        PharNotetemplateEntity bean = adapter.getItem(position);
        // A position with no item returns without showing a dialog.
        if (bean == null) {
            return;
        }

        EditText editText = new EditText(this);
        editText.setText(bean.getContent());

        // 16dp is converted to pixels for the current density, e.g. 48px at density 3.0, so the
        // field keeps the same visual margin on any screen.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(padding,padding,padding,padding);
        container.addView(editText,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setCancelable(false) blocks back and outside taps, so the dialog closes only through its
        // two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("药房备注修改").setCancelable(false)
                .setView(container)
                .setPositiveButton("确定", (DialogInterface.OnClickListener) (dialog, which) -> saveEditedRemark(bean, editText, position, dialog, which))
                .setNegativeButton("取消", (DialogInterface.OnClickListener) (dialog, which) -> {

                    dialog.dismiss();
                });
        builder.show();

    }

    /**
     * Sending pnt_id together with the content targets the existing template; the set screen sends
     * content alone when it adds one.
     */
    private void saveEditedRemark(PharNotetemplateEntity bean, EditText editText, int position, DialogInterface dialog, int which) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pnt_id", bean.getPnt_id());
        params.put("content", editText.getText().toString());

        PharNoteTemplatePresenter.addOreditpNotetemplate(this, params, new BaseObserver<String>(this, true) {

            @Override
            public void onSuccess(BaseResponseVO<String> responseVO) {

                // The local entity and its row change only after the server accepts the edit, so a
                // request that does not succeed leaves the shown text as it was.
                bean.setContent(editText.getText().toString());
                adapter.notifyItemChanged(position);
                ToastUtils.showLong(responseVO.getMessage());
            }
        });
    }

    /**
     * ok tells whether the user confirmed; the dialog is dismissed in both cases, while the server
     * delete runs only when ok is true.
     */
    private void confirmDelete(PharNotetemplateEntity bean, int position, Dialog dialog, boolean ok) {
        if (ok) {

            PharNoteTemplatePresenter.delpharNotetemplate(this, bean.getPnt_id(), new BaseObserver<String>(this, true) {

                @Override
                public void onSuccess(BaseResponseVO<String> responseVO) {
                    // Removes by the position captured when the dialog opened, then re-checks
                    // emptiness so removing the last template shows the empty view.
                    adapter.remove(position);
                    emptyData.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    ToastUtils.showLong(responseVO.getMessage());
                }
            });
        }

        dialog.dismiss();
    }

    private void deleteData(int position) {
        PharNotetemplateEntity bean = adapter.getItem(position);
        if (bean == null) {
            return;
        }

        new CommonDialog(this, "确定要删除该药房备注？", (Dialog dialog, boolean ok) -> confirmDelete(bean, position, dialog, ok)).show();
    }

    private void returnSelectedItem(BaseQuickAdapter adapter1, View view, int position) {
        Intent data = new Intent();
        // Only the content string is returned; the caller replaces its remark text with it.
        String content = this.adapter.getItem(position).getContent();
        data.putExtra(PharNoteTemplateSetActivity.EXTRA_CONTENT, content);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void onBackClicked(View v) {
        finish();
    }
}
