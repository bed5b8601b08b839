/*
 * Lists saved note templates (YzTmpEntity) loaded through YzTmpPresenter, with per-row delete and
 * edit actions and a row tap that picks a template. onCreate builds the adapter and views in
 * initView before loadData fills the list. Delete and edit each ask the user first, call the
 * server, and change the local row only in onSuccess, so the list changes only after the server
 * accepts. Tapping a row returns its text as "EXTRA_CONTENT" with RESULT_OK and closes the page,
 * which is what YzTmpSetActivity reads for its RC_CONTENT request.
 */
package com.yx.tongjun.base.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.data.model.YzTmpEntity;
import app.data.response.BaseResponseVO;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.presenter.YzTmpPresenter;
import com.yx.tongjun.base.ui.adapter.YzTmpAdapter;
import com.yx.tongjun.widgets.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YzTmpListActivity extends BaseActivity {
    /**
     * Made visible only when the loaded list is null or empty.
     */
    private LinearLayout emptyData;
    private YzTmpAdapter adapter;

    private void deleteData(int pos) {
        // Returns early when the adapter yields no entry for pos, so neither dialog opens.
        YzTmpEntity model = adapter.getItem(pos);
        if (model == null) {
            return;
        }
        // The server delete runs only on confirm, and the dialog is dismissed either way.
        new CommonDialog(this, "确定要删除该医嘱备注？", (dialog, result) -> {
            if (result){
                YzTmpPresenter.deleteYztmp(this, model.getMot_id(), new BaseObserver<String>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseVO<String> str) {
                        // The row is removed from the adapter only after the server reports
                        // success.
                        adapter.remove(pos);
                        ToastUtils.showLong( str.getMessage());
                    }
                });
            }
            dialog.dismiss();
        }).show();
    }

    private void editData(int pos) {
        YzTmpEntity model = adapter.getItem(pos);
        if (model == null) {
            return;
        }

        // The editor starts with the entry's current text and sits in a padded container so it
        // does not touch the dialog edges.
        EditText editText = new EditText(YzTmpListActivity.this);
        editText.setText(model.getTmpcontent());

        // Converts 16dp to pixels for the current screen. For example, a density of 2.0 gives 32
        // px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());

        LinearLayout parent = new LinearLayout(YzTmpListActivity.this);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setPadding(padding, padding, padding, padding);
        parent.addView(editText, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        new AlertDialog.Builder(this)
                .setTitle("药房备注修改")
                .setCancelable(false)
                .setView(parent)
                .setPositiveButton("确定", (dialog1, which) -> {
                    // Unlike the save in YzTmpSetActivity, which sends only tmpcontent, this map
                    // also carries mot_id to name the entry being changed.
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("mot_id",model.getMot_id());
                    map.put("tmpcontent",editText.getText().toString());
                    YzTmpPresenter.addOreditYztmp(this, map, new BaseObserver<String>(this,true){
                        @Override
                        public void onSuccess(BaseResponseVO<String> str) {
                            // On success the model is updated in place and only that row is
                            // redrawn.
                            model.setTmpcontent(editText.getText().toString());
                            adapter.notifyItemChanged(pos);
                            ToastUtils.showLong(str.getMessage());
                        }
                    });

                })
                .setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss())
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yz_tmp_list);

        // initView must run before loadData, whose callback uses adapter and emptyData.
        initView();
        loadData();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_text)).setText("常用医嘱列表");
        findViewById(R.id.back_button).setOnClickListener(this::onBackClicked);

        emptyData = findViewById(R.id.empty_data);
        adapter = new YzTmpAdapter(new ArrayList<>());
        adapter.setOnBtnClickListener(new YzTmpAdapter.OnBtnClickListener() {
            @Override
            public void onDelete(int pos) {
                deleteData(pos);
            }

            @Override
            public void onEdit(int pos) {
                editData(pos);
            }
        });
        // A tap on the row itself, not on its delete or edit buttons, selects the template.
        adapter.setOnItemClickListener(this::onItemSelected);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        // 添加分隔线
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.divider);
        if (divider != null) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(divider);
            recyclerView.addItemDecoration(itemDecoration);
        }

        recyclerView.setAdapter(adapter);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The key matches YzTmpSetActivity.EXTRA_CONTENT, and that activity puts the text into its
        // remark field.
        intent.putExtra("EXTRA_CONTENT", this.adapter.getItem(position).getTmpcontent());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadData() {
        YzTmpPresenter.getyzTmplist(this,new BaseObserver<List<YzTmpEntity>>(this,true){
            @Override
            public void onSuccess(BaseResponseVO<List<YzTmpEntity>> data) {
                List<YzTmpEntity> list = data.getData();
                // A null data list is treated as empty, so the adapter is never given null. For
                // example, an empty list gives an empty adapter and shows emptyData.
                boolean isEmptyList = list == null || list.isEmpty();

                adapter.setNewData(isEmptyList ? new ArrayList<>() : list);
                emptyData.setVisibility(isEmptyList ? View.VISIBLE : View.GONE);
            }
        });

    }
}
