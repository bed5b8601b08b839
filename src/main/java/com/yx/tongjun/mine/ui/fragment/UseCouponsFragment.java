/*
 * Lists the user's coupons with paging and lets the user redeem a code typed into coupon_code.
 * onCreateView binds the views and creates the presenter, builds the adapter over coupons and
 * immediately requests the first page. getdata builds every list request: a refresh sends no
 * lastId, and load-more sends the last coupon's cu_id; both send the page size and a statu of 1.
 * Redemption goes through SubmitExchangeCode. On success the input is cleared and the first page
 * is reloaded, and an error message is shown as a toast. Page results arrive in setRefreshData and
 * setLoadMoreData, which manage coupons and the empty view.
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

public class UseCouponsFragment extends NewRefreshAndLoadMoreFragment implements View.OnClickListener, ICouponView {

    CouponPresenter presenter;

    private EditText coupon_code; //兑换码

    private TextView exchange;

    private RecyclerView main_rcy;

    NewCouponsAdapter adapter;

    /**
     * The adapter's backing list and the cursor source; replaced on refresh and appended to on
     * load more.
     */
    List<CouponEntity> coupons;

    /**
     * Passed unchanged to the adapter; nothing in this class updates it.
     */
    private int mPosition = -1;

    private LinearLayout empty_data;

    private RelativeLayout exchange_rate_code;

    private RefreshLayout mRefreshLayout;

    /**
     * Receives the trimmed, non-empty code from onClick; the outcome comes back through
     * SubmitCodeResult or submitCodeError.
     */
    private void SubmitExchangeCode(String code) {

        exchangeCouponReqVO exchangeCouponReqVO = new exchangeCouponReqVO();
        exchangeCouponReqVO.setRedeemCode(code);
        presenter.SubmitCode(exchangeCouponReqVO);

    }

    /**
     * Hides the soft keyboard for the window that holds mEditText, using the input method service
     * from the given context.
     */
    public static void closeKeyboard(EditText mEditText, Context mContext){
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * On a refresh lastId is left unset rather than set to an empty string, unlike the load-more
     * branch when no coupons are loaded.
     */
    private void getdata(boolean isrefresh){
        CouponReqVO couponReqVO = new CouponReqVO();
        if(!isrefresh){
            if(coupons.size()>0){
                // The cursor is the cu_id of the last loaded coupon, so a list ending with cu_id
                // "88" sends lastId "88".
                couponReqVO.setLastId(coupons.get(coupons.size()-1).getCu_id());
            }else{
                couponReqVO.setLastId("");
            }

        }
        // The page size goes in as an int here, and isrefresh is passed on with the request.
        couponReqVO.setPageSize(mPageSize);
        couponReqVO.setStatu(1);
        presenter.getCouponListNew(couponReqVO,isrefresh);
    }

    private void initAdapter(){
        if(coupons==null){
            coupons=new ArrayList<>();
        }
        if(adapter==null){
            adapter=new NewCouponsAdapter(getActivity(),coupons,"1","1",mPosition);
        }
        main_rcy.setAdapter(adapter);
    }

    private void initView(View view){
        // A new presenter is made on each view creation, before anything can trigger a request.
        presenter=new CouponPresenter(getActivity(),this);
        coupon_code=view.findViewById(R.id.coupon_code);
        exchange=view.findViewById(R.id.exchange);
        main_rcy = view.findViewById(R.id.main_recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        main_rcy.setLayoutManager(layoutManager);
        exchange_rate_code = view.findViewById(R.id.exchange_rate_code);
        exchange.setOnClickListener(this);
        empty_data = view.findViewById(R.id.empty_data);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        // Drops focus from the code field and hides the keyboard while the page is being set up.
        coupon_code.clearFocus();
        closeKeyboard(coupon_code,getActivity());
    }

    @Override
    public void SubmitCodeResult(Object o) {
        // Clears the redeemed code and reloads from the first page, so the list is fetched again.
        coupon_code.setText("");
        getdata(true);
    }

    @Override
    public void dismissLoadMoreLoading() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void dismissRefreshLoading() {
        mRefreshLayout.finishRefresh();
    }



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
            // Trimmed, so a code made only of spaces counts as empty; it is rejected with a toast
            // before any request is sent.
            String mCode = coupon_code.getText().toString().trim();
            if (TextUtils.isEmpty(mCode)) {
                ToastUtils.showLong("请输入兑换码");
                return;
            }

            SubmitExchangeCode(mCode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_use_coupons,container,false);
        initView(view);
        initAdapter();
        // The first page is requested directly here, after the adapter exists, so the results have
        // something to bind to.
        initData();
        return view;
    }

    @Override
    public void onLoadMoreData() {
        getdata(false);
    }

    @Override
    public void onPullRefresh() {
        getdata(true);
    }

    @Override
    public void setRefreshData(List list, boolean b) {
        if(empty_data.getVisibility()==0){
            empty_data.setVisibility(View.GONE);
        }
        // coupons now refers to the delivered list, which later load-more cursors read.
        coupons=list;
        adapter.refresh(list);
        if(adapter.getCount()==0){
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoadMoreData(List list, boolean b) {
        // Appended before the size check, so the next cursor is the last coupon of this page.
        coupons.addAll(list);
        if(list.size()>0){
            if(empty_data.getVisibility()==0){
                empty_data.setVisibility(View.GONE);
            }
            // A page smaller than mPageSize ends paging: with 10 per page, 3 coupons are shown and
            // no further loads are offered. An empty page ends paging as well.
            if(list.size()<mPageSize){
                adapter.loadMore(list);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                adapter.loadMore(list);
            }
        }else{
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty view stays visible only if the adapter holds no coupons after the merge.
        if(adapter.getCount()==0){
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRefreshLoading() {

    }



    @Override
    public void showRefreshError(Throwable throwable, String s) {

    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void showLoadMoreError(Throwable throwable, String s) {

    }

    @Override
    public void submitCodeError(String code) {
        // Shows the error text exactly as the presenter passes it in.
        ToastUtils.showLong(code);
    }
}
