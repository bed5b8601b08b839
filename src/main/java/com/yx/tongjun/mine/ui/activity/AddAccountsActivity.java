/*
 * Builds an add-account form. The user picks one of three account types with a radio group, fills
 * in the matching fields and submits them through AddAccountPresenter. On start it puts the
 * current user's name into et_name and asks the presenter for the account types; the reply,
 * handled in setAccountType, enables or disables each radio button and may show an instruction
 * text. The checked radio button sets accountType, which decides both which layout is visible and
 * which fields submit validates and sends. Bank names and codes come from two parallel arrays
 * indexed by the dialog selection, and on success the entered values go back to a calling activity
 * or CashwithdrawalActivity is opened.
 */
package com.yx.tongjun.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.base.BaseObserver;
import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;
import app.data.UserManager;
import app.data.model.AccountTypeEntity;
import app.data.model.UserInfoEntity;
import app.data.request.AddAmountReqVO;
import app.data.response.BaseResponseVO;
import app.util.FilterUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.AddAccountPresenter;
import com.yx.tongjun.mine.view.IaddAcountView;
import com.yx.tongjun.widgets.dialog.ActionSheetDialog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 添加账户界面
 */
public class AddAccountsActivity extends AbsPresenterActivity implements View.OnClickListener, IaddAcountView {
    private ImageView back_button;
    List<AccountTypeEntity> list;
    private TextView title_text;
    private RadioButton rb_weixin;
    private RadioGroup rg_group;
    private RadioButton rb_zhifubao;
    private RadioButton rb_yinhangka;
    private LinearLayout ll_band;
    private LinearLayout ll_zhifubao_or_weixin;
    private TextView instruction;
    /**
     * Starts as "1", so the bank-card fields are used until another radio button is checked;
     * submit and the bank-code branch both compare against these string values.
     */
    String accountType = "1";//1:银行卡 2:支付宝 3:微信
    /**
     * Parallel to bankCodes: the same index gives a name and its code, so both arrays must keep
     * the same length and order as the sheet items added in showPopWinDow.
     */
    String[] bankName = new String[]{"工商银行", "农业银行", "中国银行", "建设银行", "招商银行", "邮储银行", "交通银行", "浦发银行 ", "民生银行", "兴业银行", "平安银行", "中信银行 ", "华夏银行", "广发银行 ", "光大银行", "北京银行", "宁波银行"};
    String[] bankCodes = new String[]{"1002", "1005", "1026", "1003", "1001", "1066", "1020", "1004", "1006", "1009", "1010", "1021", "1025", "1027", "1022", "1032", "1056"};
    private EditText et_name;
    private EditText et_tel;

    private TextView et_kaihuhang;
    private EditText et_kahao;
    private TextView butt_sure;
    private LinearLayout ll_kaihuhang;
    private EditText name;
    private EditText zhanghao;
    /**
     * initData calls this without a null check, so getPresenter must have set it first.
     */
    AddAccountPresenter presenter;
    String accountName;  //	账户姓名
    String accountNumber;  //	账户号码
    String depositBank;   //银行卡开户行名称
    String bankCode;   //银行卡开户行代码
    UserInfoEntity userInfo = null;


    @Override
    public AbsPresenter getPresenter() {
        // Creates the presenter on the first call and returns the same instance on later calls.
        if (presenter == null) {
            presenter = new AddAccountPresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected void initView() {
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText(getText(R.string.addacount));
        instruction = (TextView) findViewById(R.id.instruction);
        rb_weixin = (RadioButton) findViewById(R.id.rb_weixin);
        rb_zhifubao = (RadioButton) findViewById(R.id.rb_zhifubao);
        rb_yinhangka = (RadioButton) findViewById(R.id.rb_yinhangka);
        rg_group = (RadioGroup) findViewById(R.id.rg_group);
        et_name = (EditText) findViewById(R.id.et_name);
        et_tel = (EditText) findViewById(R.id.et_tel);
        ll_zhifubao_or_weixin = (LinearLayout) findViewById(R.id.ll_zhifubao_or_weixin);
        et_kaihuhang = (TextView) findViewById(R.id.et_kaihuhang);
        et_kahao = (EditText) findViewById(R.id.et_kahao);
        ll_band = (LinearLayout) findViewById(R.id.ll_band);
        name = (EditText) findViewById(R.id.name);
        zhanghao = (EditText) findViewById(R.id.zhanghao);
        butt_sure = (TextView) findViewById(R.id.butt_sure);
        ll_kaihuhang = (LinearLayout) findViewById(R.id.ll_kaihuhang);
        butt_sure.setOnClickListener(this);
        back_button.setOnClickListener(this);
        ll_kaihuhang.setOnClickListener(this);
        // Prefills the bank-card holder name from the stored user. A null name becomes an empty
        // string, so setSelection gets length 0 and the cursor goes to the end of the text.
        userInfo = UserManager.getUser();
        if (userInfo != null) {
            String userName = userInfo.getName();
            if (userName == null) {
                userName = "";
            }
            et_name.setText(userName);
            et_name.setSelection(userName.length());
        }
        // Each branch shows one field group, hides the other and records the type code that submit
        // later reads. An id outside the three leaves everything unchanged.
        rg_group.setOnCheckedChangeListener((group, checkedId) -> {
            // checkedId是被选中RadioButton的id
            if (checkedId == R.id.rb_weixin) {
                ll_zhifubao_or_weixin.setVisibility(View.VISIBLE);
                ll_band.setVisibility(View.GONE);
                accountType = "3";
            } else if (checkedId == R.id.rb_zhifubao) {
                ll_zhifubao_or_weixin.setVisibility(View.VISIBLE);
                ll_band.setVisibility(View.GONE);
                accountType = "2";
            } else if (checkedId == R.id.rb_yinhangka) {
                ll_zhifubao_or_weixin.setVisibility(View.GONE);
                ll_band.setVisibility(View.VISIBLE);
                accountType = "1";
            }

        });

    }

    @Override
    protected void initData() {
        presenter.getAccountType();
    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    public void setAccountType(Object obj) {
        try {
            // Expects a JSON object with a string instruction and an array lists. org.json
            // getString throws when instruction is missing, and the catch below then skips the
            // whole list, leaving every radio button as it was.
            JSONObject payObj = new JSONObject(obj.toString());
            payObj.getString("instruction");
            // The instruction text is shown only when it is non-empty; otherwise the view keeps
            // its layout visibility.
            if (payObj.getString("instruction") != null && !TextUtils.isEmpty(payObj.getString("instruction"))) {
                instruction.setVisibility(View.VISIBLE);
                instruction.setText(payObj.getString("instruction"));
            }
            JSONArray reultsObj = payObj.getJSONArray("lists");
            // Gson maps each element of lists to an AccountTypeEntity, and each entry is matched
            // to one radio button by its name string.
            List<AccountTypeEntity> list = new Gson().fromJson(reultsObj.toString(), new TypeToken<List<AccountTypeEntity>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                if ("微信".equals(list.get(i).getName())) {
                    // isShow 0 disables the button and 1 enables it. Any other value leaves it
                    // unchanged, as does an entry whose name matches none of the three strings.
                    if (list.get(i).getIsShow() == 0) {
                        rb_weixin.setEnabled(false);
                    } else if (list.get(i).getIsShow() == 1) {
                        rb_weixin.setEnabled(true);
                    }
                } else if ("支付宝".equals(list.get(i).getName())) {
                    if (list.get(i).getIsShow() == 0) {
                        rb_zhifubao.setEnabled(false);
                    } else if (list.get(i).getIsShow() == 1) {
                        rb_zhifubao.setEnabled(true);
                    }
                } else if ("银行卡".equals(list.get(i).getName())) {
                    if (list.get(i).getIsShow() == 0) {
                        rb_yinhangka.setEnabled(false);
                    } else if (list.get(i).getIsShow() == 1) {
                        rb_yinhangka.setEnabled(true);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(Throwable toThrowable, String reason) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {
            // 页面回退
            finish();
        } else if (id == R.id.butt_sure) {
            // 确定
            submit();
        } else if (id == R.id.ll_kaihuhang) {
            // 开户行选择
            showPopWinDow();
        }
    }

    /**
     * 弹框选择开户行
     */
    private void showPopWinDow() {
        // The chosen row index is passed to onBankSelected. The cancel options are switched off on
        // the builder before the items are added.
        new ActionSheetDialog(AddAccountsActivity.this, this::onBankSelected)
                .builder()
                .setTitle("请选择银行")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("工商银行")
                .addSheetItem("农业银行")
                .addSheetItem("中国银行")
                .addSheetItem("建设银行")
                .addSheetItem("招商银行")
                .addSheetItem("邮储银行")
                .addSheetItem("交通银行")
                .addSheetItem("浦发银行")
                .addSheetItem("民生银行")
                .addSheetItem("兴业银行")
                .addSheetItem("平安银行")
                .addSheetItem("中信银行")
                .addSheetItem("华夏银行")
                .addSheetItem("广发银行")
                .addSheetItem("光大银行")
                .addSheetItem("北京银行")
                .addSheetItem("宁波银行")
                .show();
    }

    /**
     * which is treated as 1-based and 0 is ignored. For example, which = 1 sets the label to
     * bankName[0] and bankCode to bankCodes[0], the first sheet item added above.
     */
    private void onBankSelected(int which) {
        if (which != 0) {
            et_kaihuhang.setText(bankName[which - 1]);
            bankCode = bankCodes[which - 1];
        }
    }

    private void submit() {
        String inputName;
        String inputNumber;
        String inputBank;
        // The bank-card type checks, in order, the holder name, absence of emoji, the card number
        // and the bank, and it stops at the first failure with a toast. et_kaihuhang is a TextView
        // filled only through the bank dialog.
        if ("1".equals(accountType)) {
            if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                ToastUtils.showLong("请输入账户姓名");
                return;
            }
            if (FilterUtil.isContainsEmoji(et_name.getText().toString().trim())) {
                ToastUtils.showLong("请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(et_kahao.getText().toString().trim())) {
                ToastUtils.showLong("请输入银行账户");
                return;
            }
            if (TextUtils.isEmpty(et_kaihuhang.getText().toString().trim())) {
                ToastUtils.showLong("请输入银行卡开户行");
                return;
            }
            inputName = et_name.getText().toString().trim();
            inputNumber = et_kahao.getText().toString().trim();
            inputBank = et_kaihuhang.getText().toString().trim();
        } else if ("2".equals(accountType) || "3".equals(accountType)) {
            // Account types 2 and 3 share the name and zhanghao fields, and both values are
            // trimmed before the emptiness checks.
            inputName = name.getText().toString().trim();
            inputNumber = zhanghao.getText().toString().trim();
            if (TextUtils.isEmpty(inputName)) {
                ToastUtils.showLong("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(inputNumber)) {
                ToastUtils.showLong("请输入手机号");
                return;
            }
            inputBank = "";
        } else {
            // Any other type sends empty strings without validation.
            inputName = "";
            inputNumber = "";
            inputBank = "";
        }
        // Copied into fields because the success callback below reads them after this method has
        // returned.
        accountName = inputName;
        accountNumber = inputNumber;
        depositBank = inputBank;
        // 网络请求
        AddAmountReqVO addAmountReqVO = new AddAmountReqVO();
        addAmountReqVO.setType(accountType);
        addAmountReqVO.setName(accountName);
        addAmountReqVO.setAccountNum(accountNumber);
        addAmountReqVO.setDepositBank(depositBank);
        // Only the bank-card type sends the code chosen in the dialog; the other types send an
        // empty code.
        if (accountType.equals("1")) {
            addAmountReqVO.setDepositBankCode(bankCode);
        } else {
            addAmountReqVO.setDepositBankCode("");
        }
        AddAccountPresenter.addAccount(this, addAmountReqVO, new BaseObserver<Object>(this, true) {
            @Override
            public void onFail(BaseResponseVO<Object> vo, Exception ex) {
                // A failure without a response object shows nothing.
                if (vo != null) {
                    ToastUtils.showLong(vo.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponseVO<Object> vo) {
                // A caller that started this screen for a result gets result code 3 with these
                // extra keys. Otherwise the withdrawal screen is opened instead of returning a result.
                if (AddAccountsActivity.this.getCallingActivity() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("name", accountName);
                    intent.putExtra("accountnum", accountNumber);
                    intent.putExtra("depositbank", depositBank);
                    intent.putExtra("bankcode", bankCode);
                    AddAccountsActivity.this.setResult(3, intent);
                } else {
                    Intent intent = new Intent(AddAccountsActivity.this, CashwithdrawalActivity.class);
                    AddAccountsActivity.this.startActivity(intent);
                }
                // Runs in both branches, so the form closes after any successful add.
                AddAccountsActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before initData so that the views setAccountType writes to are already
        // found.
        setContentView(R.layout.activity_add_accounts);
        initView();
        initData();
    }

}
