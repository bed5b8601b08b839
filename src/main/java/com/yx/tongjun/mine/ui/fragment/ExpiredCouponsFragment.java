/*
 * Lists coupons with status 2 in a list with pull to refresh and load more, and lets the user
 * redeem a code typed into a text field. The base fragment's refresh and load-more callbacks call
 * getdata, which asks CouponPresenter for a page. The answer comes back through setRefreshData or
 * setLoadMoreData, which fill the adapter and toggle the empty-state view. couponList holds the
 * paging state: the cu_id of its last item is the cursor for the next page. A successful
 * redemption clears the field and reloads from the first page.
 */
package com.yx.tongjun.mine.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.NewRefreshAndLoadMoreFragment;
import app.data.model.CouponEntity;
import app.data.request.CouponReqVO;
import app.data.request.exchangeCouponReqVO;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.CouponPresenter;
import com.yx.tongjun.mine.ui.adapter.NewCouponsAdapter;
import com.yx.tongjun.mine.view.ICouponView;

import java.util.ArrayList;
import java.util.List;

public class ExpiredCouponsFragment extends NewRefreshAndLoadMoreFragment implements View.OnClickListener, ICouponView {
    List<CouponEntity> couponList;
    NewCouponsAdapter couponAdapter;
    CouponPresenter couponPresenter;
    private RecyclerView main_rcy;
    private TextView exchange;
    private EditText coupon_code;
    private RelativeLayout exchange_rate_code;
    private LinearLayout empty_data;
    private int mPosition=-1;
    private RefreshLayout mRefreshLayout;

    private void  SubmitExchangeCode(String code){
        exchangeCouponReqVO exchangeCouponReqVO=new exchangeCouponReqVO();
        exchangeCouponReqVO.setRedeemCode(code);
        couponPresenter.SubmitCode(exchangeCouponReqVO);
    }

    /**
     * Hides the soft keyboard attached to the window that holds the given field; flag 0 adds no
     * extra conditions to the hide.
     */
    public static void closeKeyboard(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
    /**
     * Refresh sends no cursor, so the list starts over. Load more sends the last loaded cu_id:
     * with 20 coupons shown, that is the one at index 19, or an empty string when nothing is
     * loaded. Pages of 20 are requested.
     */
    private void getdata(boolean isRefresh){
        CouponReqVO couponReqVO=new CouponReqVO();
        if (!isRefresh) {//加载更多 上拉
            if (couponList.size() > 0) {
                couponReqVO.setLastId(couponList.get(couponList.size() - 1).getCu_id());
            }else{
                couponReqVO.setLastId("");
            }
        }
        couponReqVO.setPageSize(20);
        couponReqVO.setStatu(2);
        couponPresenter.getCouponListNew(couponReqVO, isRefresh);
    }




    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expired_coupons, container, false);
        // Order matters: initAdapter needs main_rcy from initView, and initData must come last
        // because the presenter's callbacks use the adapter and empty_data.
        initView(view);
        initAdapter();
        initData();

        return view;
    }

    private void initAdapter(){
        // The list and the adapter outlive a rebuilt view, so they are built once and only
        // reattached to the new RecyclerView.
        if(couponList==null){
            couponList=new ArrayList<>();
        }
        if (couponAdapter==null){
            couponAdapter=new NewCouponsAdapter(getActivity(),couponList,"2","1",mPosition);
        }
        main_rcy.setAdapter(couponAdapter);
    }

    private void initView(View view){
        couponPresenter=new CouponPresenter(getActivity(),this);
        coupon_code=(EditText)view.findViewById(R.id.coupon_code);
        exchange=(TextView)view.findViewById(R.id.exchange);
        main_rcy=(RecyclerView)view.findViewById(R.id.main_recycle);
        main_rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        exchange_rate_code=(RelativeLayout)view.findViewById(R.id.exchange_rate_code);
        exchange.setOnClickListener(this);
        empty_data=(LinearLayout)view.findViewById(R.id.empty_data);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        coupon_code.clearFocus();
        closeKeyboard(coupon_code,getActivity());

    }

    /**
     * Returns the refresh layout found in initView, so it is null before onCreateView runs.
     */
    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        return mRefreshLayout;
    }

    @Override
    public void initData() {
        getdata(true);
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exchange) {
            String code=coupon_code.getText().toString().trim();
            // The code is trimmed first, so input of only spaces counts as empty and is not sent.
            if(TextUtils.isEmpty(code)){
                ToastUtils.showLong("请输入兑换码");
                return;
            }
            SubmitExchangeCode(code);
        }
    }

    @Override
    public void SubmitCodeResult(Object o) {
        // After a successful redemption the field is cleared and the list reloads from its first
        // page.
        coupon_code.setText("");
        getdata(true);
    }

    @Override
    public void submitCodeError(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void setRefreshData(List couponEntities, boolean isloadCache) {
        // The empty-state view is hidden first and shown again only when the adapter ends up
        // empty, so an empty refresh result leaves it visible.
        if(empty_data.getVisibility()==View.VISIBLE){
            empty_data.setVisibility(View.GONE);
        }
        // couponList now points at the presenter's list, so later load-more pages are appended to
        // it and the cursor comes from it.
        couponList=couponEntities;
        couponAdapter.refresh(couponEntities);
        if(couponAdapter.getCount()==0){
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoadMoreData(List couponEntities, boolean isFromCache) {

        // Appended before anything else, so the next cursor is the last item of this page. An
        // empty page marks the end but does not change the adapter.
        couponList.addAll(couponEntities);
        if(couponEntities.size()>0){
            if(empty_data.getVisibility()==View.VISIBLE){
                empty_data.setVisibility(View.GONE);
            }
            // A page shorter than mPageSize is treated as the last one: with mPageSize 20, a page
            // of 7 is shown and the footer switches to no more data.
            if (couponEntities.size() < mPageSize)
                    {
                        couponAdapter.loadMore(couponEntities);
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    else{
                        couponAdapter.loadMore(couponEntities);
            }

        }else{
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Checked after both branches, so a list that is still empty after load more shows the
        // empty-state view.
        if(couponAdapter.getCount()==0){
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissLoadMoreLoading() {
        // Stops the load-more animation of the refresh layout.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showLoadMoreError(Throwable e, String errorMsg) {

    }

    @Override
    public void onPullRefresh() {
        getdata(true);
    }

    @Override
    public void onLoadMoreData() {
        getdata(false);
    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void dismissRefreshLoading() {
        // Stops the pull-to-refresh animation.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showRefreshError(Throwable e, String errorMsg) {

    }

    @Override
    public void showRefreshLoading() {

    }

}
