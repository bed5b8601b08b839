/*
 * Shows the wallet balance and decides where the withdraw tap leads, based on the user's bound
 * accounts. onCreate inflates the view binding and then initView wires the toolbar and row
 * listeners. onResume reloads the balance every time, writing it into the money text with a "元"
 * suffix. Tapping withdraw disables that row and fetches the account list; an absent or empty list
 * opens the add-account screen, otherwise the shown balance decides between a toast and the
 * withdrawal screen. Whether the statistics row is visible depends on a stored int flag.
 */
package com.yx.tongjun.mine.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.data.model.AccountEntity;
import app.data.model.WallEntity;
import app.data.response.BaseResponseVO;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.databinding.ActivityMyWalletBinding;
import com.yx.tongjun.mine.presenter.MyWalletPresenter;

import java.util.List;

public class MyWalletActivity extends BaseActivity {

    private void openMoneyDetail(View view) {
        startActivity(MoneyDetailActivity.class);
    }

    private ActivityMyWalletBinding binding;

    private void closeActivity(View view) {
        finish();
    }

    private void onWithdrawClick(View view) {
        // Blocks repeat taps while the account list loads. The account-list response turns it
        // back on.
        binding.llTixian.setClickable(false);
        getAccountLists();
    }

    private void openCoupons(View view) {
        startActivity(CouponsListActivity.class);
    }

    private void openInvoiceDetail(View view) {
        startActivity(InvoiceDetailActivity.class);
    }

    private void openBillStatistics(View view) {
        startActivity(BillStatisticsActivity.class);
    }

    /**
     * A null list and an empty list both open AddAccountsActivity. With accounts present, the
     * decision reads the money text on screen rather than a stored value, so it depends on
     * getMoney having written a balance earlier.
     */
    public void getAccountLists() {
        MyWalletPresenter.getAccountLists(this, new BaseObserver<List<AccountEntity>>(this, true) {
            @Override
            public void onFail(BaseResponseVO<List<AccountEntity>> baseResponseVO, Exception e) {
                // Re-enables the withdraw row that onWithdrawClick disabled; without this a failed
                // request would leave it dead until the screen is rebuilt.
                binding.llTixian.setClickable(true);
            }

            @Override
            public void onSuccess(BaseResponseVO<List<AccountEntity>> responseVO) {
                List<AccountEntity> data = responseVO.getData();
                binding.llTixian.setClickable(true);
                if (data != null) {
                    if (data.size() == 0) {
                        startActivity(AddAccountsActivity.class);
                    } else {
                        if (TextUtils.isEmpty(binding.money.getText().toString().trim())) { //提示暂无可提现金额
                            ToastUtils.showLong("暂无可提现金额");
                        } else {
                            startActivity(CashwithdrawalActivity.class);
                        }
                    }
                } else {
                    startActivity(AddAccountsActivity.class);
                }
            }
        });
    }

    public void getMoney() {
        MyWalletPresenter.getMoney(this, new BaseObserver<WallEntity>(this, true) {

            @Override
            public void onFail(BaseResponseVO<WallEntity> baseResponseVO, Exception e) {
                binding.llTixian.setClickable(true);
            }

            @Override
            public void onSuccess(BaseResponseVO<WallEntity> responseVO) {
                WallEntity wallEntity = responseVO.getData();
                // An empty balance leaves the money text as it was, so the withdraw check can
                // still see a blank text.
                if (!TextUtils.isEmpty(wallEntity.getMoney())) {
                    binding.money.setText(wallEntity.getMoney() + "元");
                }
            }
        });
    }

    @Override
    protected void initView() {
        binding.includeToolbar.titleText.setText(getText(R.string.zhanghupactet));
        binding.includeToolbar.tvOption.setVisibility(View.VISIBLE);
        binding.includeToolbar.tvOption.setText(getText(R.string.wallatedetail));
        binding.includeToolbar.tvOption.setOnClickListener(view -> openMoneyDetail(view));
        binding.includeToolbar.backButton.setOnClickListener(view -> closeActivity(view));
        binding.llTixian.setOnClickListener(view -> onWithdrawClick(view));
        binding.llYouhuijuan.setOnClickListener(view -> openCoupons(view));
        binding.llFapiao.setOnClickListener(view -> openInvoiceDetail(view));
        binding.llStatistics.setOnClickListener(view -> openBillStatistics(view));
        // The statistics row is shown only when the stored value is exactly 1; a missing key reads
        // as 0 and hides it.
        int i_on_or_off = SPUtils.getInstance().getInt("k_i_tj_on_or_off", 0);
        if (i_on_or_off == 1) {
            binding.llRootStatistics.setVisibility(View.VISIBLE);
        } else {
            binding.llRootStatistics.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before initView, because every listener and view lookup there
        // goes through it.
        binding = ActivityMyWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from withdrawal or the detail screens shows a fresh
        // balance.
        getMoney();
    }

}
