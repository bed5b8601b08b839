/*
 * Shows one tab's list of medical case orders, filtered by an order status that is derived from
 * the tab's type string, with a search box, pull-to-refresh and cursor-based load-more. Each
 * refresh or page request goes through refreshdata, which builds a MedicalCaseReqVO and hands it
 * to MedicalCasePresenter; the presenter answers through the IMedicalCaseListView callbacks below.
 * mData keeps the rows in the same order as the adapter, so the row positions that adapter
 * callbacks pass in index straight into it. Nothing is requested until initData has created the
 * presenter and initView has set isViewCreated.
 */
package com.yx.tongjun.base.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.NewRefreshAndLoadMoreFragment;
import app.data.model.YiAnDetailEntity;
import app.data.request.MedicalCaseCancelOrderReqVO;
import app.data.request.MedicalCaseDeleteReqVO;
import app.data.request.MedicalCaseReqVO;
import app.data.response.FatherListItemRespVO;
import app.data.response.ImageUploadRespVO;
import app.data.response.ShowSignRespVO;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.base.CommonButtonDialog;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.presenter.MedicalCasePresenter;
import com.yx.tongjun.base.ui.activity.ElectronicPrescriptionActivity;
import com.yx.tongjun.base.ui.activity.MedicalCasesDetailActivity;
import com.yx.tongjun.base.ui.activity.OrderSignActivity;
import com.yx.tongjun.base.ui.adapter.MedicalCaseAdapter;
import com.yx.tongjun.base.view.IMedicalCaseListView;
import com.yx.tongjun.widgets.dialog.MyLoginDialog;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicalCaseAllFragment extends NewRefreshAndLoadMoreFragment
        implements View.OnClickListener, MedicalCaseAdapter.IMedicalCase, IMedicalCaseListView {

    /**
     * Bundle key for the tab type that newInstance stores and onCreate reads back into caseType.
     */
    public static final String ARG_TYPE = "type";
    
    @Override
    public void showRefreshLoading() {
    }

    @Override
    public void dismissRefreshLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showLoadMoreLoading() {
    }

    @Override
    public void dismissLoadMoreLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Returns the trimmed search box text, or an empty string before the view exists, so every
     * refresh path sends a non-null term.
     */
    private String getSearchTerm() {
        if (et_phone_name == null) return "";
        String term = et_phone_name.getText().toString().trim();
        return term != null ? term : "";
    }

    /**
     * Close callback of the signature dialog built in data(): only a confirm sends the mid to
     * getDelimitPriceDualsigna, and a cancel does nothing here.
     */
    private void confirmDelete(String mid, Dialog dialog, boolean confirm) {
        if (confirm) {
            MedicalCaseDeleteReqVO medicalCaseDeleteReqVO = new MedicalCaseDeleteReqVO();
            medicalCaseDeleteReqVO.setMid(mid);
            presenter.getDelimitPriceDualsigna(medicalCaseDeleteReqVO, mid);
        }
    }

    /**
     * Starts the adapter on an empty list; rows arrive later through setRefreshData and
     * setLoadMoreData. The adapter also receives caseType.
     */
    private void initAdapter() {
        ArrayList<YiAnDetailEntity> yiAnDetailEntities = new ArrayList<>();
        mAdapter = new MedicalCaseAdapter(getActivity(), yiAnDetailEntities, this, caseType);

        // The divider is added only when the drawable resolves, and otherwise the list has no
        // separators.
        Drawable mDivider = ContextCompat.getDrawable(getActivity(), R.drawable.divider_8dp);
        if (mDivider != null) {
            DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            divider.setDrawable(mDivider);
            recycle_main.addItemDecoration(divider);
        }

        recycle_main.setAdapter(mAdapter);
    }

    /**
     * Binds the views, registers with EventBus and starts live search. isViewCreated is set last,
     * so the refresh guards stay closed until every view field is assigned.
     */
    private void initView(View rootView) {
        et_phone_name = rootView.findViewById(R.id.et_chufang_tel);
        et_phone_name.setOnClickListener(this);
        recycle_main = rootView.findViewById(R.id.main_recycle);
        recycle_main.setOnClickListener(this);
        mRefreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        empty_data = (LinearLayout) rootView.findViewById(R.id.empty_data);

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // initView runs on each onCreateView, but unregistering happens only in onDestroy.
            // EventBus throws if the same subscriber registers twice, so a recreated view must
            // skip registering.
            EventBus.getDefault().register(this);
        }

        et_phone_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit starts a fresh first-page query with the trimmed text. Typing before
                // initData has made the presenter is ignored.
                if (isViewCreated && presenter != null) {
                    String searchText = editable.toString().trim();
                    refreshdata(searchText, true);  // 搜索结果需要重新开始分页
                }
            }
        });

        isViewCreated = true;
    }

    /**
     * Tab type "1" to "5", set in onCreate or by the deprecated constructor. refreshdata maps it
     * to a server status.
     */
    private String caseType;
    private MFCleanEditText et_phone_name;
    private List<String> stringList;
    private RecyclerView recycle_main;
    MyLoginDialog loginDialog;
    private RefreshLayout mRefreshLayout;
    private MedicalCaseAdapter mAdapter;// 适配器
    MedicalCaseReqVO medicalCaseRequest = null;
    MedicalCasePresenter presenter;
    private LinearLayout empty_data;
    private String mMid;
    /**
     * Mirrors the adapter's rows in the same order. Delete, cancel and refund callbacks change
     * entries by adapter position, so both lists must be rebuilt together.
     */
    private List<YiAnDetailEntity> mData = new ArrayList<>(); // 数据源列表
    private BroadcastReceiver receiveBroadCast;
    private CommonButtonDialog commonButtonDialog;

    /**
     * True only between the end of initView and onDestroyView; refreshdata returns early while it
     * is false.
     */
    private boolean isViewCreated = false;

    public MedicalCaseAllFragment() {
    }

    /**
     * Passes the type through arguments, so it is restored when the system recreates the fragment.
     */
    public static MedicalCaseAllFragment newInstance(String type) {
        MedicalCaseAllFragment fragment = new MedicalCaseAllFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or empty argument keeps any value already set by the deprecated constructor,
        // and the type falls back to "1" only when caseType is still empty.
        if (getArguments() != null) {
            String type = getArguments().getString(ARG_TYPE);
            if (!TextUtils.isEmpty(type)) {
                caseType = type;
            }
        }
        if (TextUtils.isEmpty(caseType)) {
            caseType = "1";  // 设置默认值
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basis, null, false);
        initView(view);
        initAdapter();

        // Only the "1" (all) tab listens for these broadcasts, so each one triggers a single
        // refresh or sign lookup even though every tab is alive in the pager.
        if ("1".equals(caseType)) {
            receiveBroadCast = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // Sent by getImageUploadData after an upload, and it reloads page one with the
                    // current search text.
                    if (intent.getAction().equals("action_click_account")) {//进入医案界面刷新
                        refreshdata(et_phone_name.getText().toString().trim(), true);  // 刷新直接传input
                    } else if (action.equals("action_order_sign")) {//根据mid拉取签收动态码
                        String mid = intent.getStringExtra("mid");
                        if (!TextUtils.isEmpty(mid)) {
                            presenter.getDualSign(mid);
                        }
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_click_account");
            intentFilter.addAction("action_order_sign");

            if (getActivity() != null && receiveBroadCast != null) {
                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
                ContextCompat.registerReceiver(getActivity(), receiveBroadCast, intentFilter,
                        ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        if (getActivity() != null) {
            try {
                // Tabs other than "1" never created a receiver, so they skip this. The catch
                // covers a view destroyed before the receiver was registered.
                if (receiveBroadCast != null) {
                    getActivity().unregisterReceiver(receiveBroadCast);
                }
            } catch (Exception e) {
                // 广播未注册时会抛出异常，这里捕获处理
            }
        }
        // Nulling the receiver lets a later onCreateView register a fresh one without touching the
        // old instance.
        receiveBroadCast = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        // Any other string posted on the bus is ignored, and so is this one while the view or
        // presenter is missing.
        if ("isRerreshYiAn".equals(message) && isViewCreated && presenter != null) {
            refreshdata(getSearchTerm(), true);
        }
    }

    @Override
    public void onLoadMoreData() {
        // Passes false, so refreshdata sends the last loaded row's mid as the paging cursor.
        refreshdata(getSearchTerm(), false);
    }

    @Override
    public void onLongClick(int position, String mid) {
        // One dialog object is reused, and each call re-runs onCreate with a new listener that
        // captures this row's position and mid.
        if (loginDialog == null) {
            loginDialog = new MyLoginDialog();
        }
        loginDialog.onCreate(getActivity(), new MyLoginDialog.AuditedDialogListener() {
            @Override
            public void OnCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void OnSure(Dialog dialog) {
                MedicalCaseDeleteReqVO medicalCaseDeleteReqVO = new MedicalCaseDeleteReqVO();
                medicalCaseDeleteReqVO.setMid(mid);
                // The position is passed along so deleteOrderSucess can remove the same index from
                // mData.
                presenter.getDeleteMedicalcase(medicalCaseDeleteReqVO, position);
                dialog.dismiss();
            }
        }, getText(R.string.PersonDetail_delete).toString());
    }

    @Override
    public void onPullRefresh() {
        refreshdata(getSearchTerm(), true);
    }

    /**
     * Builds the list query. Key true asks for page one and false asks for the page after the last
     * loaded row. It does nothing until both the presenter and the view exist.
     */
    private void refreshdata(String item_code, Boolean Key) {
        if (presenter == null || !isViewCreated) {
            LogUtils.w("MedicalCaseAllFragment", "presenter or view not initialized");
            return;
        }

        String searchTerm = item_code == null ? "" : item_code;
        medicalCaseRequest = new MedicalCaseReqVO();
        medicalCaseRequest.setPageSize(mPageSize);
        medicalCaseRequest.setSearchTerm(searchTerm);
        // Tab type maps to the server status, for example "3" (tab index 2) gives statu "4" and
        // "5" gives "6". "1" and any unknown type send an empty status for all orders.
        String type = TextUtils.isEmpty(caseType) ? "1" : caseType;
        
        if ("1".equals(type)) {
            medicalCaseRequest.setStatu("");  // 全部
        } else if ("2".equals(type)) {
            medicalCaseRequest.setStatu("1"); // 待支付
        } else if ("3".equals(type)) {
            medicalCaseRequest.setStatu("4"); // 调剂中
        } else if ("4".equals(type)) {
            medicalCaseRequest.setStatu("5"); // 已配送
        } else if ("5".equals(type)) {
            medicalCaseRequest.setStatu("6"); // 已签收
        } else {
            medicalCaseRequest.setStatu(""); // 默认为全部
        }

        if (Key) {
            // 下拉刷新时，重置分页参数
            medicalCaseRequest.setLastId("");
            // The true flag routes the result to setRefreshData, which replaces the list.
            presenter.getPersonDetailList(medicalCaseRequest, true);
        } else {
            // 上拉加载时，使用当前最后一条数据的ID
            if (!mData.isEmpty()) {
                // With no rows loaded, lastId is left unset on the new request.
                YiAnDetailEntity last = mData.get(mData.size() - 1);
                medicalCaseRequest.setLastId(last.getMid());
            }
            presenter.getPersonDetailList(medicalCaseRequest, false);
        }
    }

    /**
     * Replaces all rows with page one. A null list counts as empty, and the empty view shows when
     * the adapter ends up with zero rows.
     */
    @Override
    public void setRefreshData(List data, boolean isHasMore) {
        try {
            List rawData = data == null ? new ArrayList<>() : data;
            // The raw list is copied unchecked, so it is expected to hold YiAnDetailEntity items,
            // and a wrong element type would fail later when rows are read.
            ArrayList<YiAnDetailEntity> typedData = new ArrayList<>(rawData);
            
            mData.clear();
            mData.addAll(typedData);
            
            if (mAdapter != null) {
                // 创建一个新的ArrayList用于adapter
                ArrayList<YiAnDetailEntity> adapterData = new ArrayList<>(mData);
                // The adapter receives its own copy, so later edits to mData do not change its
                // list until the next refresh call.
                mAdapter.refresh(adapterData);
            }
            
            if (empty_data != null) {
                if (mAdapter != null && mAdapter.getCount() == 0) {
                    empty_data.setVisibility(View.VISIBLE);
                } else {
                    empty_data.setVisibility(View.GONE);
                }
            }
            
            LogUtils.d("MedicalCaseAllFragment", "setRefreshData success, data count: " + mData.size());
        } catch (Exception e) {
            LogUtils.e("MedicalCaseAllFragment", "Error in setRefreshData", e);
            // Any failure while applying the data shows a toast and leaves mData as far as it got.
            showError(e, "数据刷新失败");
        }
    }

    @Override
    public void setLoadMoreData(List data, boolean isHasMore) {
        try {
            List rawData = data == null ? new ArrayList<>() : data;
            // An empty or null page also ends paging.
            if (rawData.isEmpty() && mRefreshLayout != null) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (rawData.size() > 0) {
                ArrayList<YiAnDetailEntity> typedData = new ArrayList<>(rawData);
                mData.addAll(typedData);
                
                if (empty_data != null && empty_data.getVisibility() == View.VISIBLE) {
                    empty_data.setVisibility(View.GONE);
                }
                
                if (mAdapter != null) {
                    if (rawData.size() < mPageSize) {
                        mAdapter.loadMore(new ArrayList<>(typedData));
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        mAdapter.loadMore(new ArrayList<>(typedData));
                    }
                }
            }
            
            // Covers a load-more that arrives while the list is still empty, so the empty view
            // stays visible.
            if (mAdapter != null && mAdapter.getCount() == 0) {
                if (empty_data != null) {
                    empty_data.setVisibility(View.VISIBLE);
                }
            }
            
            LogUtils.d("MedicalCaseAllFragment", "setLoadMoreData success, total count: " + mData.size());
        } catch (Exception e) {
            LogUtils.e("MedicalCaseAllFragment", "Error in setLoadMoreData", e);
            showError(e, "加载更多数据失败");
        }
    }

    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        return mRefreshLayout;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void refund(int position, String mid,int statu) {
        if (loginDialog == null) {
            loginDialog = new MyLoginDialog();
        }
        loginDialog.onCreate(getActivity(), new MyLoginDialog.AuditedDialogListener() {
            @Override
            public void OnCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void OnSure(Dialog dialog) {
                MedicalCaseCancelOrderReqVO medicalCaseCancelOrderReqVO = new MedicalCaseCancelOrderReqVO();
                medicalCaseCancelOrderReqVO.setMid(Integer.parseInt(mid));
                medicalCaseCancelOrderReqVO.setStatu(statu);
                presenter.getRefundOrCancelOrder(medicalCaseCancelOrderReqVO, position);
                dialog.dismiss();
            }
        }, getText(R.string.PersonDetail_tuikuan).toString());
    }

    @Override
    public void CancelOrder(int position, String mid,int statu) {
        if (loginDialog == null) {
            loginDialog = new MyLoginDialog();
        }
        loginDialog.onCreate(getActivity(), new MyLoginDialog.AuditedDialogListener() {
            @Override
            public void OnCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void OnSure(Dialog dialog) {
                MedicalCaseCancelOrderReqVO medicalCaseCancelOrderReqVO = new MedicalCaseCancelOrderReqVO();
                medicalCaseCancelOrderReqVO.setMid(Integer.parseInt(mid));
                medicalCaseCancelOrderReqVO.setStatu(statu);
                presenter.getRefundOrCancelOrder(medicalCaseCancelOrderReqVO, position);
                dialog.dismiss();
            }
        }, getText(R.string.PersonDetail_Cancelorder).toString());
    }

    @Deprecated
    @SuppressLint("ValidFragment")
    public MedicalCaseAllFragment(String s) {
        caseType = s;
    }

    @Override
    public void showError(Throwable e, String errMsg) {
        ToastUtils.showLong(errMsg);
    }

    @Override
    public void deleteOrderSucess(Object Respon, int position) {
        ToastUtils.showLong("删除成功");
        // Removes the row at the index captured when the delete dialog opened, which assumes the
        // list has not been reloaded since.
        mData.remove(position);
        mAdapter.refresh(new ArrayList<>(mData));
    }

    @Override
    public void deleteOrderfaile(String msg) {
        ToastUtils.showLong("订单删除失败");
    }

    @Override
    public void CancelRefundViewError(String msg) {
        ToastUtils.showLong(msg == null ? "操作失败,请稍后重试!" : msg);
    }

    @Override
    public void GetSign(ShowSignRespVO Respon, String mid) {
        if (Respon != null) {
            if (TextUtils.isEmpty(Respon.getSignSrc())) {
                Intent intent = new Intent(getActivity(), OrderSignActivity.class);
                intent.putExtra("mid", mid);
                startActivity(intent);
            } else {
                if (TextUtils.isEmpty(mid)) {
                    // The empty-mid case comes from data(), which builds commonButtonDialog just
                    // before calling getDualSign(null).
                    commonButtonDialog.setImage_sign(Respon.getSignSrc());
                    commonButtonDialog.show();
                } else {
                    MedicalCaseDeleteReqVO medicalCaseDeleteReqVO = new MedicalCaseDeleteReqVO();
                    medicalCaseDeleteReqVO.setMid(mid);
                    presenter.getMedicationConfir(medicalCaseDeleteReqVO, mid);
                }
            }
        } else {
            Intent intent = new Intent(getActivity(), OrderSignActivity.class);
            intent.putExtra("mid", mid);
            startActivity(intent);
        }
    }

    @Override
    public void getImageUploadData(ImageUploadRespVO imageUploadRespVO, String mid) {
        // Triggers the "action_click_account" receiver, which only the "1" tab registers, to
        // reload page one.
        getActivity().sendBroadcast(new Intent("action_click_account"));
    }

    @Override
    public void data(FatherListItemRespVO itemRespVO, String mid) {
        if (commonButtonDialog != null) commonButtonDialog.dismiss();
        commonButtonDialog = new CommonButtonDialog(getActivity(), R.style.BottomDialogStyle, itemRespVO, new CommonButtonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                confirmDelete(mid, dialog, confirm);
            }
        });

        presenter.getDualSign(null);
    }

    @Override
    public void payment(int position, String mid, int statu) {
        Intent intent = new Intent(getActivity(), MedicalCasesDetailActivity.class);
        intent.putExtra("mid", mid);
        startActivity(intent);
    }

    @Override
    public void changePre(int position, String mid) {
        Intent intent = new Intent(getActivity(), ElectronicPrescriptionActivity.class);
        intent.putExtra("from_activity_enter", 4);
        intent.putExtra("mid", mid);
        startActivity(intent);
    }

    @Override
    public void showCommonDialog(int position, String mid) {
        // Same lookup as the "action_order_sign" broadcast, and GetSign decides between the sign
        // screen and the confirm request.
        presenter.getDualSign(mid);
    }

    @Override
    public void UpdateCancelOrderView(int position) {
        // Updates the row in place instead of reloading: "3" is the cancelled status, and the
        // adapter gets a fresh copy.
        mData.get(position).setStatu("3");
        mData.get(position).setStatuName("已取消");
        mAdapter.refresh(new ArrayList<>(mData));
        ToastUtils.showLong("取消订单成功!");
    }

    @Override
    public void UpdateRefundView(int position) {
        // Same in-place update for a refund, with status "9".
        mData.get(position).setStatu("9");
        mData.get(position).setStatuName("已退款");
        mAdapter.refresh(new ArrayList<>(mData));
        ToastUtils.showLong("订单退款成功!");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with setUserVisibleHint this reloads page one when the tab becomes both visible
        // and resumed. This path covers returning to a visible tab, and the other covers swiping
        // to an already resumed one.
        if (getUserVisibleHint() && isViewCreated && presenter != null) {
            refreshdata(getSearchTerm(), true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && isViewCreated && presenter != null) {
            // 在这里更新数据
            refreshdata(getSearchTerm(), true);
        }
    }

    @Override
    public void showLoadMoreError(Throwable e, String errMsg) {
        LogUtils.e("MedicalCaseAllFragment", "LoadMore error: " + errMsg, e);
        ToastUtils.showLong(TextUtils.isEmpty(errMsg) ? "加载更多数据失败，请稍后重试" : errMsg);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showRefreshError(Throwable e, String errMsg) {
        LogUtils.e("MedicalCaseAllFragment", "Refresh error: " + errMsg, e);
        ToastUtils.showLong(TextUtils.isEmpty(errMsg) ? "刷新数据失败，请稍后重试" : errMsg);
        // The empty view shows only if no earlier rows remain, so a failed refresh keeps the last
        // loaded list on screen.
        if (empty_data != null && mData.isEmpty()) {
            empty_data.setVisibility(View.VISIBLE);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void initData() {
        // Check if view is ready through Fragment lifecycle
        if (getActivity() == null) {
            LogUtils.w("MedicalCaseAllFragment", "Activity is null");
            return;
        }

        // Initialize presenter if needed
        if (presenter == null) {
            try {
                presenter = new MedicalCasePresenter(getActivity(), this);
            } catch (Exception e) {
                LogUtils.e("MedicalCaseAllFragment", "Failed to initialize presenter", e);
                return;
            }
        }

        // Load initial data
        refreshdata(getSearchTerm(), true);
    }
}
