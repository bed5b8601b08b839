/*
 * Edits a price increase ratio that is stored as a fraction and shown as a percent. After onCreate
 * the presenter loads the current value; perferorderdetailSuccess multiplies it by 100, fills the
 * field and remembers it in roatenum. On save, submit parses the entered percent, shows a toast if
 * it equals roatenum, and otherwise divides it by 100 to four decimals and sends it.
 * submitSetingSuccess shows a toast and finishes. A text watcher keeps the input to at most two
 * decimals and a single leading zero.
 */
package com.yx.tongjun.mine.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.activity.AbsPresenterActivity;
import app.base.config.ApiBaseConstants;
import app.base.presenter.AbsPresenter;
import app.data.model.PerferorderDetailEntity;

import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.PerferServiceSettingPresenter;
import com.yx.tongjun.mine.view.IPerferServiceSettingView;
import com.yx.tongjun.widgets.AutoSplitTextView;

import java.math.BigDecimal;

public class PerferServiceSettingActivity extends AbsPresenterActivity implements View.OnClickListener,
        IPerferServiceSettingView {
    private TextView title_text;
    private ImageView back_button;
    private TextView save;
    private EditText fees_et;
    /**
     * The loaded percent. It stays 0 when the stored ratio is empty or zero, so saving blank input
     * then counts as unchanged.
     */
    private float roatenum = 0;
    private AutoSplitTextView info_text;
    PerferServiceSettingPresenter presenter;
    public String logo = ApiBaseConstants.BASE_URL + "Public/Admin/image/logo.png";

    @Override
    public AbsPresenter getPresenter() {
        if (presenter == null) {
            presenter = new PerferServiceSettingPresenter(this, this);
        }
        return presenter;
    }

    private void initdata() {
        presenter.perferorderdetail();
    }

    private void submit() {
        String content = fees_et.getText().toString().trim();
        // Blank input counts as 0 percent.
        double ratio = TextUtils.isEmpty(content) ? 0 : (content != null && content != null ? Double.parseDouble(content)
                : 0);
        // Compares the entered double with the float loaded earlier; for example, a loaded 12.5
        // and an entered 12.5 match and nothing is sent.
        if (ratio == roatenum) {
            ToastUtils.showLong("您未做任何修改");
        } else {
            double s;
            try {
                // Converts percent back to a fraction to four decimals, which keeps the two input
                // decimals exactly: 12.5 becomes 0.125 and 7.25 becomes 0.0725.
                s = new BigDecimal(Double.toString(ratio)).divide(new BigDecimal(Double.toString(100)), 4
                , BigDecimal.ROUND_HALF_UP).doubleValue();
            } catch (NumberFormatException e) {
                ToastUtils.showLong("请输入合法的格式");
                return;
            }
            PerferorderDetailEntity perferorderDetailEntity = new PerferorderDetailEntity();
            perferorderDetailEntity.setPrice_increase_ratio(String.valueOf(s));
            presenter.submitSeting(perferorderDetailEntity);
        }
    }

    @Override
    protected void initView() {
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        fees_et = (EditText) findViewById(R.id.et_fees);
        save = (TextView) findViewById(R.id.save);
        back_button.setOnClickListener(this);
        save.setOnClickListener(this);
        fees_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 最多保留两位小数
                if (s.toString().contains(".")) {
                    // Cuts any digits past the second decimal: "3.456" has its dot at index 1,
                    // 5-1-1 = 3 > 2, so it becomes "3.45" with the cursor at the end. setText
                    // fires this watcher again, but the second pass finds nothing to trim.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        fees_et.setText(s);
                        fees_et.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    fees_et.setText(s);
                    fees_et.setSelection(2);
                }

                // A leading zero may be followed only by a dot: "07" is reset to "0", while "0.5"
                // is left alone.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        fees_et.setText(s.subSequence(0, 1));
                        fees_et.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void showError(Throwable e, String s) {
        if (s != null) {
            ToastUtils.showLong(s);
        }
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back_button) {
            PerferServiceSettingActivity.this.finish();
        } else if (i == R.id.save) {
            submit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfer_service_setting);
        initView();
        initdata();
    }

    @Override
    public void perferorderdetailSuccess(PerferorderDetailEntity perferorderDetailEntity) {
        if (perferorderDetailEntity != null) {
            if (!TextUtils.isEmpty(perferorderDetailEntity.getPrice_increase_ratio())) {
                // Turns the stored fraction into a percent; for example, "0.125" gives 12.5.
                Float aFloat = Float.parseFloat(perferorderDetailEntity.getPrice_increase_ratio()) * 100;

                String str = String.valueOf(aFloat);
                if (str.contains(".")) {
                    // A whole value shows only its integer part, a fractional one is shown in full,
                    // and roatenum keeps the full value.
                    String trimmedStr = str.substring(0,str.indexOf("."));
                    if (aFloat != Math.floor(aFloat)) {
                        trimmedStr = new BigDecimal(perferorderDetailEntity.getPrice_increase_ratio().trim())
                                .movePointRight(2).stripTrailingZeros().toPlainString();
                    }
                    // Zero is shown only as a hint and roatenum stays 0.
                    if (trimmedStr.equals("0")) {
                        fees_et.setHint("0");
                    } else {
                        roatenum = aFloat;
                        fees_et.setText(trimmedStr);
                    }
                } else if(str.equals("0")){
                    fees_et.setHint("0");
                } else {
                    roatenum = aFloat;
                    fees_et.setText(String.valueOf(aFloat));
                }
            } else {
                fees_et.setHint("0");
            }
            // Puts the cursor at the end of any filled-in value.
            int length = fees_et.getText().toString().trim().length();
            if (length > 0) {
                fees_et.setSelection(length);
            }
        }
    }

    @Override
    public void submitSetingSuccess(Object o) {
        ToastUtils.showLong("保存成功");
        PerferServiceSettingActivity.this.finish();
    }


}
