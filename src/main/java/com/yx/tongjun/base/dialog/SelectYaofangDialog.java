/*
 * Shows a bottom sheet that lists pharmacies (drug stores) fetched from the server for the given
 * order context. builder() inflates the layout, wires the close button, the checkbox and item
 * clicks, creates the dialog and sends the request. Each store in the response becomes an adapter
 * row, and a row is preselected when its py_id matches the one passed in. Tapping a store that is
 * not paused gives the listener the full list and the chosen store, then closes the dialog.
 */
package com.yx.tongjun.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.data.model.CrudedJson;
import app.data.model.DrugstoEntity;
import app.data.model.TypepriceChildren;
import app.data.response.BaseResponseVO;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.presenter.ElectronicPrescriptionPresenter;
import com.yx.tongjun.base.ui.adapter.YaofangAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SelectYaofangDialog {

    private final BaseActivity activity;
    private final OnItemClickListener listener;
    private Dialog dialog;
    private final YaofangAdapter mAdapter = new YaofangAdapter();

    /**
     * Replaced by the server list; item clicks index into it by adapter position, so its order has
     * to match the rows added to the adapter.
     */
    private List<DrugstoEntity> mData = new ArrayList<>();

    private final String py_id;
    private final String o_id;
    private final TypepriceChildren children;
    private final String brand_id;
    private final List<CrudedJson> cruded_json;

    public SelectYaofangDialog(BaseActivity activity, OnItemClickListener listener, String py_id, String o_id, TypepriceChildren children, String brand_id, List<CrudedJson> cruded_json) {
        this.activity = activity;
        this.listener = listener;
        this.py_id = py_id;
        this.o_id = o_id;
        this.children = children;
        this.brand_id = brand_id;
        this.cruded_json = cruded_json;
    }

    private void onCloseClick(View v) {
        dialog.dismiss();
    }

    /**
     * The checkbox controls a visibility switch inside every adapter row.
     */
    private void onShowCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mAdapter.setViewVisible(isChecked);
    }

    /**
     * Optional ids are sent only when they are present; tc_id and typeno come together from
     * children, and cruded_json is always sent, even when null.
     */
    private void getNewDrugstoList() {
        HashMap<String, Object> params = new HashMap<>();

        if (!TextUtils.isEmpty(o_id)) {
            params.put("o_id", o_id);
        }
        if (children != null) {
            params.put("tc_id", children.getTc_id());
            params.put("typeno", children.getTypeno());
        }
        if (!TextUtils.isEmpty(brand_id)) {
            params.put("brand_id", brand_id);
        }
        params.put("cruded_json", cruded_json);

        ElectronicPrescriptionPresenter.getNewDrugstoList(activity, params, new BaseObserver<ArrayList<DrugstoEntity>>(activity, true) {
            // Appends one row per store in response order. Objects.equals handles null, so a null
            // py_id preselects only stores whose py_id is also null.
            @Override
            public void onSuccess(BaseResponseVO<ArrayList<DrugstoEntity>> vo) {
                mData = vo.getData();
                for (DrugstoEntity item : mData) {
                    YaofangAdapter.Data data = new YaofangAdapter.Data();
                    data.setSelected(Objects.equals(py_id, item.getPy_id()));
                    data.setRemarksVisible(false);
                    data.setEntity(item);
                    mAdapter.addData(data);
                }
            }
        });
    }

    /**
     * A statu of "1" marks a paused store: a toast is shown and the dialog stays open. Any other
     * value, including null, counts as selectable.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (TextUtils.equals("1", mData.get(position).getStatu())) {
            ToastUtils.showLong("该药库已暂停接单");
        } else {
            listener.onClick(mData, mData.get(position));
            dismiss();
        }
    }

    /**
     * Must be called once before show() or dismiss(), because it creates the dialog. The list
     * request is sent here, so its data may arrive before or after the sheet appears.
     */
    public SelectYaofangDialog builder() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_yaofang, null);
        // The minimum width is the screen width, so the sheet fills the screen horizontally.
        view.setMinimumWidth(((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth());

        view.findViewById(R.id.iv_close).setOnClickListener((v) -> onCloseClick(v));

        CheckBox cbShow = view.findViewById(R.id.cb_show);
        cbShow.setOnCheckedChangeListener((buttonView, isChecked) -> onShowCheckedChanged(buttonView, isChecked));

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));

        dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        // Pins the sheet to the bottom-left corner with no offset.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        params.x = 0;
        params.y = 0;
        dialogWindow.setAttributes(params);

        getNewDrugstoList();

        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Receives the whole fetched list together with the store the user picked.
     */
    public interface OnItemClickListener {
        void onClick(List<DrugstoEntity> list, DrugstoEntity drugstoEntity);
    }
}
