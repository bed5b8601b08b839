/*
 * Lists the patient's shipping addresses, filtered by the text typed into the search field, and
 * hands a tapped address back to whichever screen is waiting for it. getList sends the current
 * filter mTel to PatientAddressPresenter and refreshes the adapter with the reply. It runs on
 * creation, on every text change, after a delete succeeds and whenever an EventBusRefresh event
 * arrives. A tap posts the chosen PatientAddressEntity on the default EventBus and closes the
 * screen, while edit and add open EditorPatientAddressActivity.
 */
package com.yx.tongjun.mine.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import app.base.BaseObserver;
import app.base.activity.BaseEventBusActivity;
import app.data.model.PatientAddressEntity;
import app.data.response.BaseResponseVO;

import com.yx.tongjun.base.presenter.PatientAddressPresenter;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.databinding.ActivitySelectPatientAddressBinding;
import com.yx.tongjun.mine.ui.adapter.PatientAddressAdapter;
import com.yx.tongjun.widgets.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择收货地址
 */
public class SelectPatientAddressActivity extends BaseEventBusActivity {

    private ActivitySelectPatientAddressBinding binding;
    private PatientAddressAdapter mAdapter;
    /**
     * Given to the adapter once when it is built; later data reaches the adapter through refresh,
     * not through this list.
     */
    private final List<PatientAddressEntity> mDataList = new ArrayList<>();
    /**
     * Replaced on every text change and sent as the filter with each list request.
     */
    private String mTel = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectPatientAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView installs the search watcher and initAdapter creates mAdapter before initData
        // sends the first request, whose success callback uses mAdapter.
        initView();
        initAdapter();
        initData();
    }

    /**
     * 查询患者地址薄信息
     */
    private void getList() {
        PatientAddressPresenter.shippingAddressBook(this, mTel, new BaseObserver<List<PatientAddressEntity>>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<List<PatientAddressEntity>> response) {
                super.onSuccess(response);
                // The adapter takes the whole list from the reply, replacing what it showed
                // before.
                mAdapter.refresh(response.getData());
            }
        });
    }

    /**
     * 删除患者地址薄
     */
    private void deleteSaBook(String id) {
        PatientAddressPresenter.deleteSaBook(this, id, new BaseObserver<List<PatientAddressEntity>>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<List<PatientAddressEntity>> response) {
                super.onSuccess(response);
                // After a delete the whole list is fetched again with the current filter instead
                // of removing the row locally.
                getList();
            }
        });
    }

    @Override
    protected void initView() {
        binding.includeToolbar.tvTitle.setText("选择收货地址");
        binding.includeToolbar.ivBack.setOnClickListener(this::onBackClick);
        binding.btnAdd.setOnClickListener(this::onAddClick);

        DividerItemDecoration divider = new DividerItemDecoration(this, 1, new ColorDrawable());
        divider.setHeight(((int) getResources().getDimension(R.dimen.dp_10)));
        binding.recycler.addItemDecoration(divider);
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke sends a new request with the full current text, so typing several
                // characters issues several requests.
                mTel = s.toString();
                getList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        startActivity(EditorPatientAddressActivity.class);
    }

    @Override
    protected void initData() {
        getList();
    }

    private void initAdapter() {
        mAdapter = new PatientAddressAdapter(this, mDataList, new PatientAddressAdapter.IPatientAddress() {
            @Override
            public void click(PatientAddressEntity entity) {
                // The entity itself is posted as the event object, so a receiving screen has to
                // subscribe to PatientAddressEntity.
                EventBus.getDefault().post(entity);
                finish();
            }

            @Override
            public void edit(PatientAddressEntity entity) {
                Intent intent = new Intent(self, EditorPatientAddressActivity.class);
                intent.putExtra("PatientAddressEntity", entity);
                startActivity(intent);
            }

            @Override
            public void delete(PatientAddressEntity entity) {
                // Goes straight to the request with no confirmation step; the list reloads once
                // the delete succeeds.
                deleteSaBook(entity.getSab_id());
            }
        });
        binding.recycler.setAdapter(mAdapter);
    }

    public static class EventBusSelect {
        public PatientAddressEntity entity;
    }

    /**
     * Carries no data; receiving one makes this screen reload its list through onMessageEvent.
     */
    public static class EventBusRefresh {

    }

    /**
     * Delivered on the main thread, so getList is always started from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusRefresh event) {
        getList();
    }
}
