/*
 * Runs a cash withdrawal screen: it shows the withdrawable balance and the chosen payout account,
 * checks the amount, requests an SMS code and submits a signed withdrawal. onCreate looks up the
 * views and then loads the user and the default account through the presenter, while onResume
 * refreshes the wallet into wallEntity, which the amount watcher, the full-amount button and
 * confirmWithdrawal all read. The code button first asks the server whether withdrawing is
 * allowed, then sends an encrypted SMS request and starts a one-second countdown on the shared
 * handler. The account arrives through DefaultCardSet or onActivityResult, and confirmWithdrawal
 * checks account, amount, code and fee before withdrawCash sends the request.
 */
package com.yx.tongjun.mine.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseObserver;
import app.base.activity.AbsPresenterActivity;
import app.base.config.ApiBaseConstants;
import app.base.presenter.AbsPresenter;
import app.data.UserManager;
import app.data.model.AccountEntity;
import app.data.model.UserInfoEntity;
import app.data.model.WallEntity;
import app.data.request.SendNumReqVO;
import app.data.request.WithdrawCashReqVO;
import app.data.response.BaseResponseVO;
import app.data.response.IsCanWithdrawRespVO;
import app.data.response.WithdrawCashRespVO;
import app.util.BankUtils;
import app.util.ButtonClickUtils;
import app.util.NetUtils;
import app.util.ThreeDESUtil;
import app.util.Utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.base.ui.activity.WebViewActivity;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.CashwithdrawalPresenter;
import com.yx.tongjun.mine.presenter.MyWalletPresenter;
import com.yx.tongjun.mine.view.ICashvithdrawalView;
import com.yx.tongjun.widgets.dialog.MyLoginDialog;

import java.util.HashMap;

/**
 * 提现
 */
public class CashwithdrawalActivity extends AbsPresenterActivity implements View.OnClickListener, ICashvithdrawalView {
    private ImageView band_type, back_button;
    private Button butt_sure, tb_butt;
    private TextView depositbank, accountnum, name, quanti, title_text, tv_option, tv_ketixian;
    private EditText verification_code_et;
    Intent navIntent;
    private EditText et_jine;
    private LinearLayout tixixan_tiaozhuan, Withdrawal_rules;
    /**
     * An empty string means no account is chosen yet; confirmWithdrawal refuses to submit while it
     * is empty, and DefaultCardSet or a selection result with result code 2 fills it.
     */
    String accountId = "";
    /**
     * Latest wallet from getMoney; it stays null until the first response, so the amount watcher
     * returns early and the other readers throw until then.
     */
    WallEntity wallEntity;
    UserInfoEntity userInfo;
    /**
     * Copied from the logged-in user in initData and left null when there is no user; tel is the
     * SMS target and random is the last part of the withdrawal sign.
     */
    String tel;
    String random;
    /**
     * Runs the countdown ticks; onDestroy sets it to null, which is why every use checks for null
     * first.
     */
    Handler handler = new Handler();
    /**
     * Bank code of the chosen account, sent with the withdrawal and used to pick the bank logo.
     */
    String depositBankCode = "";
    CashwithdrawalPresenter presenter;
    /**
     * Seconds left on the code button; the countdown puts it back to 60 when it reaches zero.
     */
    int captchaCountdown = 60;
    Runnable captchaTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData attaches its watcher to et_jine,
        // which initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashwithdrawal);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending callback stops countdown ticks from touching views after the
        // screen is gone, and the null handler makes any tick still running skip rescheduling.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wallet is reloaded on every resume, so the balance is current again after returning
        // from the account or detail screens.
        getMoney();
    }

    @Override
    public AbsPresenter getPresenter() {
        // Created lazily once; later calls return the same instance.
        if (presenter == null) {
            presenter = new CashwithdrawalPresenter(this, this);
        }
        return presenter;
    }

    /**
     * Shows money minus poundage as the withdrawable amount, floored at zero; for example money 50
     * and poundage 2 show 48.0, while money 1 and poundage 2 give -1 and show 0.0.
     */
    public void getMoney() {
        MyWalletPresenter.getMoney(CashwithdrawalActivity.this, new BaseObserver<WallEntity>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<WallEntity> baseResponseVO) {
                // wallEntity is stored before any parsing, so it is kept even when a parse fails
                // and the label is left unchanged.
                wallEntity = baseResponseVO.getData();
                try {
                    double Money = Double.parseDouble(wallEntity.getMoney());
                    double Poundage = Double.parseDouble(wallEntity.getPoundage());
                    double Balance = Money - Poundage;
                    if (Balance < 0) {
                        tv_ketixian.setText(String.valueOf(0.0));
                        return;
                    } else {
                        tv_ketixian.setText(String.valueOf(Balance));
                    }
                } catch (Exception e) {
                    // A non-numeric money or poundage only gets logged.
                    LogUtils.e(e.getMessage());
                }
            }
        });
    }


    @Override
    protected void initData() {
        //获取个人信息
        userInfo = UserManager.getUser();
        // With no logged-in user, tel and random stay null and are later used as such.
        if (userInfo != null) {
            tel = userInfo.getTel();
            random = userInfo.getRandom();
        }
        //获取默认绑定银行卡
        presenter.getNewAccount();
        //监听输入金额
        et_jine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (wallEntity == null) {
                        return;
                    }
                    String Money = wallEntity.getMoney();  //获取余额
                    if (!TextUtils.isEmpty(Money)) {
                        // Empty or non-numeric text throws NumberFormatException here, which the
                        // catch below swallows so typing can go on.
                        double textViewDouble = Double.parseDouble(et_jine.getText().toString().trim());
                        double Balance = Double.parseDouble(Money);
                        if (textViewDouble > Balance) {// 判断是否大于 余额
                            // For example, with money "500" typing 600 replaces the text with
                            // "500" and puts the cursor at its end; setting text here runs the
                            // watcher again, but 500 is not above 500, so it stops.
                            et_jine.setText(Money);
                            et_jine.setSelection(Money.length());
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView() {
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        tv_option = (TextView) findViewById(R.id.tv_option);
        title_text.setText(getText(R.string.tixian));
        tv_option.setText(getText(R.string.cashdrawabledetail));
        tv_option.setVisibility(View.VISIBLE);
        tv_option.setOnClickListener(this);
        band_type = (ImageView) findViewById(R.id.band_type);//银行卡logo
        depositbank = (TextView) findViewById(R.id.depositbank);//银行名字
        accountnum = (TextView) findViewById(R.id.accountnum);//银行账号
        name = (TextView) findViewById(R.id.name);//名字
        tixixan_tiaozhuan = (LinearLayout) findViewById(R.id.tixixan_tiaozhuan);
        et_jine = (EditText) findViewById(R.id.et_jine);//获取金额
        tv_ketixian = (TextView) findViewById(R.id.tv_ketixian);//可提现
        quanti = (TextView) findViewById(R.id.quanti);//全提
        verification_code_et = (EditText) findViewById(R.id.verification_code_et);
        tb_butt = (Button) findViewById(R.id.tb_butt);//获取验证码
        Withdrawal_rules = (LinearLayout) findViewById(R.id.Withdrawal_rules);
        butt_sure = (Button) findViewById(R.id.butt_sure);//确认提现
        back_button.setOnClickListener(this);
        tb_butt.setOnClickListener(this);
        butt_sure.setOnClickListener(this);
        tixixan_tiaozhuan.setOnClickListener(this);
        quanti.setOnClickListener(this);
        Withdrawal_rules.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 serves both account selection and adding an account; result code 2
        // carries a whole AccountEntity under "bankCard" and sets accountId directly.
        if (requestCode == 1 && resultCode == 2) {
            //  从银行卡管理中选择银行卡
            AccountEntity bean = (AccountEntity) data.getSerializableExtra("bankCard");
            name.setText(bean.getName());
            accountId = bean.getId();
            accountnum.setText(bean.getAccountnum());
            depositbank.setText(bean.getDepositbank());
            depositBankCode = bean.getDepositbankcode();
            //查询银行类型
            BankUtils bankUtils = new BankUtils();
            band_type.setImageResource(bankUtils.getDrawable(depositBankCode));
        }

        // Result code 3 comes from the add-account screen with separate string extras and no id,
        // so getNewAccount is called again and DefaultCardSet fills accountId.
        if (requestCode == 1 && resultCode == 3) {
            //添加银行卡页面返回
            name.setText(data.getStringExtra("name"));
            accountnum.setText(data.getStringExtra("accountnum"));
            depositbank.setText(data.getStringExtra("depositbank"));
            depositBankCode = data.getStringExtra("bankcode");
            //查询银行类型
            BankUtils bankUtils = new BankUtils();
            band_type.setImageResource(bankUtils.getDrawable(depositBankCode));
            presenter.getNewAccount();
        }
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void DefaultCardSet(AccountEntity info) {
        if (info != null) {
            try {
                accountId = info.getId();
                name.setText(info.getName());
                accountnum.setText(info.getAccountnum());
                depositbank.setText(info.getDepositbank());
                depositBankCode = info.getDepositbankcode();
                // Accounts named 微信 or 支付宝 get fixed icons; every other name is treated as a bank,
                // and its logo is looked up from the bank code.
                if ("微信".equals(info.getName()) || "支付宝".equals(info.getName())) {
                    if ("微信".equals(info.getName())) {
                        band_type.setImageResource(R.drawable.weixin_tixian);

                    } else if ("支付宝".equals(info.getName())) {
                        band_type.setImageResource(R.drawable.zhifubao_tixian);

                    }

                } else {
                    //查询银行类型
                    BankUtils bankUtils = new BankUtils();
                    band_type.setImageResource(bankUtils.getDrawable(depositBankCode));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            startActivityForResult(new Intent(this, AddAccountsActivity.class), 1);
        }
    }

    @Override
    public void setSmsCodeResult(Object data) {

    }

    @Override
    public void showError(Throwable error, String msg) {
        // Shows one general toast whenever msg is non-null; the error and the message text are not
        // shown.
        if (msg != null) {
            ToastUtils.showLong("操作失败,请稍后重试");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        } else if (v.getId() == R.id.tb_butt) {  //获取验证码
            // A network state of -1 is treated as offline, and then no amount check is done.
            if (NetUtils.getNetWorkState(this) == -1) {
                ToastUtils.showLong("请打开网络连接");
            } else if (!TextUtils.isEmpty(et_jine.getText().toString().trim())) {
                // Amounts below 100 are refused before any server call is made.
                if(Float.valueOf(et_jine.getText().toString().trim()) < 100.0F ){
                    ToastUtils.showLong("提现金额不能少于100...");
                    return;
                }
                // The click guard, keyed by this button's id with a 10000 ms window, decides
                // whether isCanWithdraw runs.
                if (!ButtonClickUtils.isFastDoubleClick(R.id.tb_butt, 10000L)) {
                    isCanWithdraw();
                }
            } else {
                ToastUtils.showLong("请输入提现金额");
            }

        } else if (v.getId() == R.id.butt_sure) {  //确认提现
            confirmWithdrawal();
        } else if (v.getId() == R.id.quanti) { //全提
            // Full-amount: money of 999 or more is filled in whole without subtracting the fee,
            // while below that money minus poundage is used, or "0.00" when that is negative.
            try {
                double Money = Double.parseDouble(wallEntity.getMoney());
                double Poundage = Double.parseDouble(wallEntity.getPoundage());
                // For example, money 1200 fills "1200.0", and money 300 with poundage 2 fills
                // "298.0" with the cursor at the end.
                if(Money>=999){
                    et_jine.setText(String.valueOf(Money));
                }else {
                    double Balance = Money - Poundage;
                    if (Balance < 0) {
                        et_jine.setText("0.00");
                        et_jine.setSelection("0.00".length());
                    } else {
                        et_jine.setText(String.valueOf(Balance));
                        et_jine.setSelection(String.valueOf(Balance).length());
                    }
                }
            } catch (Exception e) {
                // A null wallEntity or an unparsable value lands here and is only logged.
                LogUtils.e(e.getMessage());
            }
        } else if (v.getId() == R.id.tixixan_tiaozhuan) { //跳转到提现管理
            navIntent = new Intent(self, SelectAccountActivity.class);
            // The current account id is passed as "id" only when one is set, and the chosen
            // account returns through onActivityResult with request code 1.
            if (accountId != null && !TextUtils.isEmpty(accountId)) {
                navIntent.putExtra("id", accountId);
            }
            startActivityForResult(navIntent, 1);
        } else if (v.getId() == R.id.tv_option) {//提现明细
            navIntent = new Intent(self, CashwithdrawalDetailsActivity.class);
            startActivity(navIntent);
        }else if(v.getId() ==R.id.Withdrawal_rules){// 提现规则
            WebViewActivity.start(ApiBaseConstants.BASE_URL + "index.php/home/user/wCashRules", "提现规则");
        }
    }

    /**
     * Asks the server whether a withdrawal is allowed, and only then requests the SMS code.
     */
    private void isCanWithdraw() {
        CashwithdrawalPresenter.isCanWithdraw(this, new BaseObserver<IsCanWithdrawRespVO>(this,true) {
            @Override
            public void onSuccess(BaseResponseVO<IsCanWithdrawRespVO> data) {
                IsCanWithdrawRespVO resp = data.getData();
                if (resp.isCan()) {
                    // The request body is a JSON map of mobile and type 4, encrypted with 3DES in
                    // ECB mode under the user's secret key and sent as secretPar.
                    HashMap<String, Object> codeHashMap = new HashMap<String, Object>();
                    codeHashMap.put("mobile",tel );
                    codeHashMap.put("type", 4);
                    String key = UserManager.getSecretKey(), sercetPar;
                    sercetPar = ThreeDESUtil.encryptThreeDESECB(GsonUtils.toJson(codeHashMap), key);
                    SendNumReqVO vo = new SendNumReqVO();
                    vo.setSecretPar(sercetPar);
                    presenter.getSmsCode(vo);
                    // The countdown starts as soon as the request is handed to the presenter,
                    // without waiting for the SMS result.
                    getCaptchaTime();
                } else {
                    // When withdrawing is refused, a toast appears only if the server gave a
                    // message.
                    if(!TextUtils.isEmpty(resp.getMsg())){
                        ToastUtils.showLong(resp.getMsg());
                    }
                }
            }

            @Override
            public void onFail(BaseResponseVO<IsCanWithdrawRespVO> data, Exception e) {
                // A failure with no response body shows nothing.
                if(data !=null){
                    ToastUtils.showLong(data.getMessage());
                }
            }
        });
    }

    /**
     * Counts the code button down once per second: each tick first decrements, then either shows
     * the seconds left and reschedules itself, or at zero restores the button and resets the count
     * to 60.
     */
    private void getCaptchaTime() {
        captchaTimer = new Runnable() {
            @Override
            public void run() {
                captchaCountdown--;
                // A count of -1 only stops the timer and leaves the button as it is.
                if (captchaCountdown == -1) {
                    if (handler != null) {
                        handler.removeCallbacks(captchaTimer);
                    }
                } else if (captchaCountdown <= 0) { //计时时间小于0
                    if (handler != null) {
                        handler.removeCallbacks(captchaTimer);
                    }
                    tb_butt.setClickable(true);
                    tb_butt.setText("获取验证码");
                    tb_butt.setTextColor(getResources().getColor(R.color.color_primary));
                    tb_butt.setClickable(true);
                    captchaCountdown = 60;
                } else { //正常计时
                    // Starting from 60, the first tick, one second after the request, shows "59S",
                    // and the button stays unclickable until the count reaches zero.
                    tb_butt.setText(captchaCountdown + "S");
                    tb_butt.setTextColor(getResources().getColor(R.color.color_primary));
                    tb_butt.setClickable(false);
                    if (handler != null) {
                        handler.postDelayed(this, 1000);
                    }
                }
            }

        };
        if (handler != null) {
            handler.postDelayed(captchaTimer, 1000);
        }

    }
    /**
     * Checks account, then non-empty amount, then at least 100, then a non-empty code, stopping at
     * the first failure with a toast.
     */
    private void confirmWithdrawal(){
        try {
            if (accountId.equals("")) {
                ToastUtils.showLong("请选择银行卡");
                return;
            }

            //输入提现暂定金额
            if (TextUtils.isEmpty(et_jine.getText().toString().trim())) {
                ToastUtils.showLong("金额不能为空...");
                return;
            }

            if(Float.valueOf(et_jine.getText().toString().trim()) < 100.0F ){
                ToastUtils.showLong("提现金额不能少于100...");
                return;
            }
            if (verification_code_et.getText().toString().trim().equals("")) {
                ToastUtils.showLong("请输入验证码");
                return;
            } else {
                String jinal = et_jine.getText().toString().trim();
                String uid =userInfo.getUid();
                String money = wallEntity.getMoney();
                String poundage = wallEntity.getPoundage();
                // Empty amount, money or poundage strings count as zero here.
                float jine = 0f;
                float mone = 0f;
                float pound = 0f;
                if (!TextUtils.isEmpty(jinal)) {
                    jine = Float.parseFloat(jinal);
                }
                if (!TextUtils.isEmpty(money)) {
                    mone = Float.parseFloat(money);
                }
                if (!TextUtils.isEmpty(poundage)) {
                    pound = Float.parseFloat(poundage);
                }
                // For example, money 150 and fee 2 with amount 149 give 151 > 150, so the dialog
                // shows fee 2.0 and maximum 148.0; amount 148 is submitted directly.
                if (jine + pound > mone) { //提现金额+手续费 > 余额
                    float finalMone = mone;
                    float finalPound = pound;
                    // Confirming puts money minus fee into the field and calls withdrawCash with
                    // the amount string read before the dialog opened.
                    new MyLoginDialog().onCreate(CashwithdrawalActivity.this, new MyLoginDialog.AuditedDialogListener() {
                        @Override
                        public void OnSure(Dialog dialog) {
                            et_jine.setText(String.valueOf(finalMone - finalPound));
                            withdrawCash(jinal, uid);
                            dialog.dismiss();
                        }

                        @Override
                        public void OnCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }, "剩余余额不足以支付提现手续费￥" + pound + "元,当前最大可提现金额为" + (mone - pound));
                } else {
                    withdrawCash(jinal, uid);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils.showLong("提现申请提交失败");
        }


    }

    /**
     * Builds the request from the shown account text, the entered code, the bank code and the
     * amount string.
     */
    private void  withdrawCash(String money ,String uid){
        WithdrawCashReqVO reqVO = new WithdrawCashReqVO();
        reqVO.setBank(depositbank.getText().toString().trim());
        reqVO.setCodeNum(verification_code_et.getText().toString().trim());
        reqVO.setDepositBankCode(depositBankCode);
        reqVO.setMoney(money);
        // The sign is the MD5 of uid, money and random joined as strings, so the signed amount is
        // exactly the string sent in setMoney.
        reqVO.setSign(Utils.MD5(uid + money + random));
        reqVO.setWname(name.getText().toString().trim());
        reqVO.setWnumber(accountnum.getText().toString().trim());
        CashwithdrawalPresenter.withdrawCash(this, reqVO, new BaseObserver<WithdrawCashRespVO>(this,true) {
            @Override
            public void onSuccess(BaseResponseVO<WithdrawCashRespVO> baseResponseVO) {
                WithdrawCashRespVO respVO = baseResponseVO.getData();
                // The screen shows a toast and closes only when the response has a non-empty
                // message; otherwise it stays open with nothing shown.
                if (!TextUtils.isEmpty(respVO.getMsg())) {
                    ToastUtils.showLong(respVO.getMsg());
                    finish();
                }
            }
            @Override
            public void onFail(BaseResponseVO<WithdrawCashRespVO> baseResponseVO, Exception e) {
                // A failure with no response body shows nothing to the user.
                if(baseResponseVO != null){
                    ToastUtils.showLong(baseResponseVO.getMessage());
                }
            }
        });
    }
}
