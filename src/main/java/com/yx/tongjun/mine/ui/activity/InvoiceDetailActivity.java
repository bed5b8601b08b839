/*
 * Shows a list of orders, filtered by patient name, where the user ticks single orders or all of
 * them and sees a running count and a total rounded up to whole cents. Typing a name,
 * pull-to-refresh and a "refreshbill" EventBus message reload the first page through
 * InvoicePresenter, and load-more asks for the page after the last loaded order id. Results arrive
 * in setRefreshData and setLoadMoreData, and per-row ticks arrive in the IInvoice callback
 * setInvoiceMoney. Selection state lives in ids, num, totalmoney and the two summary TextViews,
 * which notselectAll and setSelectAll rewrite together; "next" hands the amount and ids to
 * BillActivity.
 */
package com.yx.tongjun.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseRefreshAndLoadMoreActivity;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.model.InvoiceEntity;
import app.data.request.InvoiceReqVO;
import app.util.DensityUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.InvoicePresenter;
import com.yx.tongjun.mine.ui.adapter.InvoiceAdapter;
import com.yx.tongjun.widgets.DividerLine;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceDetailActivity extends BaseRefreshAndLoadMoreActivity implements View.OnClickListener, IRefreshAndLoadMoreView, InvoiceAdapter.IInvoice {

    private List<InvoiceEntity> mData = new ArrayList<>();
    private String mLastId;
    private RefreshLayout mRefreshLayout;
    private InvoiceAdapter mAdapter;
    private String mPatientName;
    private InvoicePresenter mPresenter;
    private MFCleanEditText mEtPatientName;
    private RecyclerView main_rcy;
    private LinearLayout empty_data;
    private TextView dingdan_num, dingdan_money;
    private RadioButton rb_quanxuan;
    private float totalmoney = 0f;
    private int num = 0;
    private List<String> ids = new ArrayList<>();
    /**
     * US symbols keep '.' as the decimal separator, so formatted text can be read back by
     * Float.parseFloat whatever the device locale; the pattern gives at least one integer digit
     * and exactly two decimals.
     */
    DecimalFormat decimalFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        // initView must run first, because initData uses the mPresenter it creates and initAdapter
        // uses the main_rcy it finds.
        initView();
        initData();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        mPresenter = new InvoicePresenter(this, this);

        this.findViewById(R.id.back_button).setOnClickListener(this);
        TextView titleText = findViewById(R.id.title_text);
        titleText.setOnClickListener(this);
        titleText.setText(getText(R.string.invoicedetail));
        mEtPatientName = (MFCleanEditText) findViewById(R.id.etPatientName);
        mEtPatientName.clearFocus();
        mEtPatientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, stores the text and reloads the first
                // page, so the list always matches the current filter.
                mPatientName = s.toString();
                getData(true);
            }
        });
        main_rcy = (RecyclerView) findViewById(R.id.main_rcy);

        main_rcy.setOnClickListener(this);

        main_rcy.setLayoutManager(new LinearLayoutManager(this));
        DividerLine dividerLine = new DividerLine();
        dividerLine.setColor(getResources().getColor(R.color.col_e6e6e6));
        dividerLine.setSize(DensityUtil.dip2px(this, 1));
        main_rcy.addItemDecoration(dividerLine);

        empty_data = (LinearLayout) findViewById(R.id.empty_data);
        findViewById(R.id.zanwu).setOnClickListener(this);
        dingdan_num = (TextView) findViewById(R.id.dingdan_num);
        dingdan_num.setOnClickListener(this);
        findViewById(R.id.bishu).setOnClickListener(this);
        dingdan_money = (TextView) findViewById(R.id.dingdan_money);
        dingdan_money.setOnClickListener(this);
        rb_quanxuan = (RadioButton) findViewById(R.id.rb_quanxuan);
        findViewById(R.id.quanxuan).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);

        // The guard avoids a second registration if initView runs again; onDestroy removes the
        // registration.
        if (! EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String str) {

        // Only this exact message is handled: it clears every selection and the summary, then
        // reloads page one.
        if (str.equals("refreshbill")) {
            dingdan_num.setText("0");
            dingdan_money.setText("0.00");
            rb_quanxuan.setChecked(false);
            notselectAll();
            getData(true);
        }
    }

    @Override
    public void initData() {
        getData(true);
    }

    /**
     * A refresh sends an empty lastId to start from the top; load-more sends the oid of the last
     * loaded entry as a cursor, and if nothing is loaded it reuses the previous mLastId.
     */
    private void getData(boolean refresh) {
        InvoiceReqVO reqVO = new InvoiceReqVO();
        if (refresh) {
            reqVO.lastId = "";
        } else {
            if (this.mData.size() > 0) {
                mLastId = mData.get(this.mData.size() - 1).getOid();
            }
            reqVO.lastId = mLastId;
        }
        reqVO.patientName = mPatientName;
        reqVO.pageSize = String.valueOf(pageSize);
        mPresenter.getKpOrderList(reqVO, refresh);
    }

    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        return mRefreshLayout;
    }

    @Override
    public void showRefreshLoading() {

    }

    @Override
    public void dismissRefreshLoading() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void dismissLoadMoreLoading() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showRefreshError(Throwable t, String errorMsg) {

    }

    @Override
    public void showLoadMoreError(Throwable t, String errorMsg) {

    }

    @Override
    public void setRefreshData(List mData, boolean canLoadMore) {
        if (empty_data.getVisibility() == View.VISIBLE) {

            empty_data.setVisibility(View.GONE);
        }
        // Selection is reset before the list is replaced, so ids and totals never refer to orders
        // from the old page.
        notselectAll();
        // The new list becomes mData, which later load-more pages are appended to and which
        // setInvoiceMoney indexes by position.
        this.mData = mData;
        mAdapter.refresh(mData);
        if (rb_quanxuan.isChecked()) {
            mAdapter.setquanxuan(true);
            setSelectAll();
        }

        if (mAdapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoadMoreData(List mData, boolean canLoadMore) {
        this.mData.addAll(mData);
        // An empty page appends nothing and ends load-more.
        if (mData.size() > 0) {
            if (empty_data.getVisibility() == View.VISIBLE) {

                empty_data.setVisibility(View.GONE);
            }
            // A page shorter than pageSize is the last one, so load-more is closed after adding
            // it.
            if (mData.size() < pageSize) {
                mAdapter.loadMore(mData);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mAdapter.loadMore(mData);
            }
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (mAdapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPullRefresh() {
        getData(true);
    }

    @Override
    public void onLoadMoreData() {
        getData(false);
    }

    @Override
    public void setInvoiceMoney(int position, float total, int num, List<String> ids) {

        // The adapter's id list replaces the field, and the "next" button sends this list.
        this.ids = ids;
        InvoiceEntity entity = mData.get(position);
        // Flips this row's shown state; the count and total shown below come from the adapter's
        // arguments, not from this entity.
        entity.setShow(!entity.isShow());
        // Round the total up to whole cents
        double total_b = Math.ceil(total * 100);

         // Example: total 12.341 gives ceil(1234.1) = 1235, formatted "1235.00", parsed to 1235.0,
         // divided by 100 to 12.35, and reformatted and parsed again to 12.35, which is what the
         // label shows.
         String a =decimalFormat.format(total_b);
         float totalmoney_float = 0f;
        try {
            totalmoney_float = Float.parseFloat(a);

        } catch (Exception e) {
            e.printStackTrace();
        }
        totalmoney_float = totalmoney_float /100;
        totalmoney_float = Float.parseFloat(decimalFormat.format(totalmoney_float));
        if (dingdan_money!=null){
            dingdan_money.setText(totalmoney_float+"");
        }
        if (dingdan_num!=null){
            // The parameter num is shown here; the field num keeps its old value.
            dingdan_num.setText(num+"");
        }

        // The select-all button is checked only when the ticked count equals the number of loaded
        // rows.
        if (num == mData.size()) {
            rb_quanxuan.setChecked(true);
        } else {
            rb_quanxuan.setChecked(false);
        }
    }

    private void initAdapter() {

            mAdapter = new InvoiceAdapter(mData, this,this);
            main_rcy.setAdapter(mAdapter);

    }
    /**
     * Clears every selection: unticks the adapter rows and the select-all button, empties ids,
     * resets the adapter's totals and resets both labels and fields to zero.
     */
    private void notselectAll(){
        if(mAdapter!=null){
            mAdapter.setquanxuan(false);
        }
        rb_quanxuan.setChecked(false);
        ids.clear();
        mAdapter.settotalmoney(0, 0, ids);
        dingdan_num.setText("0");
        dingdan_money.setText("0.00");
        num = 0;
        totalmoney = 0.00f;
    }
    private void setSelectAll(){
        totalmoney = 0.00f;
        ids.clear();
        if(mAdapter!=null){
            mAdapter.setquanxuan(true);
        }
        rb_quanxuan.setChecked(true);
        // num counts every loaded row, even rows whose price fails to parse below.
        num = mData.size();
        for (int i = 0; i < mData.size(); i++){
            try{
                // A price that does not parse skips both its amount and its id, because the add
                // comes after the parse.
                float a =Float.parseFloat(mData.get(i).getOprice());
                totalmoney=totalmoney+a;
                ids.add(mData.get(i).getOid());
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        // Round the total up to whole cents
        double total_b = Math.ceil(totalmoney * 100);

        String a =decimalFormat.format(total_b);
        float totalmoney_float = 0f;
        try {
            totalmoney_float = Float.parseFloat(a);

        } catch (Exception e) {
            e.printStackTrace();
        }
        totalmoney_float = totalmoney_float /100;
        totalmoney_float = Float.parseFloat(decimalFormat.format(totalmoney_float));
        if (dingdan_money!=null){
            dingdan_money.setText(totalmoney_float+"");
        }
        if (dingdan_num!=null){
            dingdan_num.setText(num+"");
        }
        // Passes the raw sum, not the rounded display value, to the adapter.
        mAdapter.settotalmoney(totalmoney, num, ids);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            finish();
        }

        else if (view.getId() == R.id.next) {
            // The count label is the guard: the toast appears and nothing opens while it reads
            // "0".
            if ("0".equals(dingdan_num.getText().toString())) {

                ToastUtils.showLong("请至少选择一个订单");
            } else {
                Intent intent = new Intent(this, BillActivity.class);
                intent.putExtra("money", dingdan_money.getText().toString().trim());
                // ids travels as ArrayList.toString text, for example "[a1, b2]", not as a list
                // extra.
                intent.putExtra("ids", ids.toString());
                startActivity(intent);


            }
        } else if (view.getId() == R.id.quanxuan) {
            // The button's checked state decides the toggle: checked clears the selection,
            // unchecked selects every loaded row.
            if (rb_quanxuan.isChecked()) {
                notselectAll();

            } else {
                setSelectAll();

            }
        }
    }
}
