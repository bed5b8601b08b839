/*
 * Collects a patient's shipping address, a choice between delivery and recovery, and an express
 * company, then sends the address to the server and returns the saved result to the caller.
 * onCreate runs initView first, which reads the intent extras and wires the views. It then runs
 * initData, which fills the form from any patient info passed in, and getExpressType, which builds
 * one radio button per express company from the server list. It finally requests storage
 * permission, and with permission granted checkVer refreshes the local region database. mEntity
 * holds the address to submit; the EventBus handler and initData set it, and the save button posts
 * it.
 */
package com.yx.tongjun.base.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.base.activity.BaseEventBusActivity;
import app.data.model.AddressExpressTypeEntity;
import app.data.model.AddressSearchEntity;
import app.data.model.PatientAddressEntity;
import app.data.model.PatientInfoEntity;
import app.data.model.address.AddressEntity;
import app.data.model.address.AreaEntity;
import app.data.model.address.CityEntity;
import app.data.model.address.ProvinceEntity;
import app.data.request.AddressSearchReqVO;
import app.data.request.PatientAddressReqVO;
import app.data.response.BaseResponseVO;
import app.util.ButtonClickUtils;
import app.util.DensityUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.db.DbAddressHelper;
import com.yx.tongjun.base.presenter.PatientAddressPresenter;
import com.yx.tongjun.base.ui.adapter.SearchAdapter;
import com.yx.tongjun.widgets.dialog.ListViewDialog;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditPatientAddressActivity extends BaseEventBusActivity implements View.OnClickListener {
    private MFCleanEditText et_tel;
    private EditText name;
    private TextView tv_address;
    private EditText et_address;
    private RadioButton rb_delivery, rb_recovery;
    /**
     * Second "-"-separated part of a procityarea string, taken from the patient info or from a
     * search hit.
     */
    private String city;

    /**
     * The three region codes start as empty strings and are overwritten together from patient info
     * or from a chosen search record.
     */
    private String code_p = "";//省
    private String code_c = "";
    private String code_a = "";
    private TextView tv_patient_address, tv_patient_tel, tv_patient_name;
    private LinearLayout llExpressType;
    private LinearLayout llRecoveryTips;
    private LinearLayout llAddAddress;
    private RelativeLayout rlEditAddress;
    /**
     * The address that save submits; while it is null, submitAddressInformation refuses to send.
     */
    private PatientAddressEntity mEntity;
    private PatientInfoEntity patInfoBean;
    private RadioGroup rgExpress;
    /**
     * Kept so that a new search result is ignored while its dialog is still showing.
     */
    private ListViewDialog processDialog1;

    /**
     * The chosen express company; an empty expressName blocks saving while delivery is checked.
     */
    private int expressType;
    private String expressName;
    private List<AddressExpressTypeEntity> addressExpressTypeEntities = new ArrayList<>();
    /**
     * Keys used both to read the launching intent and to build the result intent.
     */
    public static final String EXTRA_ADDRESS_TYPE = "addresstype";
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_PAGE_TYPE = "pagetype";
    public static final String EXTRA_EXPRESS_TYPE = "expressType";
    public static final String EXTRA_EXPRESS_NAME = "expressName";

    private String pagetype ;
    /**
     * Created on the first focus of the phone field and then reused, so the watcher is attached
     * once.
     */
    private myWatch telWatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData reads patInfoBean set there and
        // writes to the views found there. getExpressType also needs rgExpress and the preset
        // expressName from initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_patient_address);
        initView();
        initData();
        getExpressType();
        checkPermissionAndCheckVer();
    }

    @Override
    public void initData() {
        // 判断患者地址信息是否为空
        if (patInfoBean == null) {
            // With no patient info the add row is shown and mEntity stays null, so the user must
            // pick an address before saving.
            llAddAddress.setVisibility(View.VISIBLE);
        } else {
            // 患者已有地址信息，显示已有地址
            mEntity = new PatientAddressEntity();
            mEntity.setName(patInfoBean.getPname());
            mEntity.setTel(patInfoBean.getPtel());
            mEntity.setAddress(patInfoBean.getAddress());
            mEntity.setCode_p(patInfoBean.getCode_p());
            mEntity.setCode_c(patInfoBean.getCode_c());
            mEntity.setCode_a(patInfoBean.getCode_a());
            if (!TextUtils.isEmpty(patInfoBean.getPtel())) {
                et_tel.setText(patInfoBean.getPtel());
                // Puts the cursor after the last digit.
                et_tel.setSelection(patInfoBean.getPtel().length());
                tv_patient_tel.setText(patInfoBean.getPtel());
            }
            if (!TextUtils.isEmpty(patInfoBean.getPname())) {
                name.setText(patInfoBean.getPname());
                tv_patient_name.setText(patInfoBean.getPname());
            }
            tv_address.setText(patInfoBean.getProcityarea());
            et_address.setText(patInfoBean.getAddress());

            code_p = patInfoBean.getCode_p();
            code_c = patInfoBean.getCode_c();

            if (!TextUtils.isEmpty(patInfoBean.getProcityarea())) {
                // For example "A-B-C" splits into three parts and sets city to "B"; a value with
                // no "-" leaves city unchanged.
                String[] strs = patInfoBean.getProcityarea().split("-");
                if (strs.length > 1) {
                    city = strs[1];
                }
            }

            code_a = patInfoBean.getCode_a();
            tv_patient_address.setText(patInfoBean.getProcityarea() + " " + patInfoBean.getAddress());
            rlEditAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {

        // pagetype stays null when the extra is missing, so neither branch below runs and type
        // keeps its default 0.
        if (getIntent().getStringExtra(EXTRA_PAGE_TYPE) != null) {
            pagetype = getIntent().getStringExtra(EXTRA_PAGE_TYPE);
        }

        // Page types "2" and "1" both give type 1 when no patient info was passed and type 2 when
        // it was; the save callback turns this into result code 200 or 300.
        if ("2".equals(pagetype)) {

            patInfoBean = (PatientInfoEntity) getIntent().getSerializableExtra(EXTRA_ADDRESS);

            if (patInfoBean == null) {

                type = 1;
            } else {
                type = 2;
            }

        } else {
            if ("1".equals(pagetype)) {


                // Checks the raw extra first; the outcome matches the "2" branch.
                if (getIntent().getSerializableExtra(EXTRA_ADDRESS) == null) {
                    type = 1;
                } else {
                    patInfoBean = (PatientInfoEntity) getIntent().getSerializableExtra(EXTRA_ADDRESS);
                    if (patInfoBean == null) {

                        type = 1;
                    } else {
                        type = 2;
                    }

                }

            }
        }

        String addressesType = getIntent().getStringExtra(EXTRA_ADDRESS_TYPE);


        findViewById(R.id.back_button).setOnClickListener(v -> onBackClick(v));
        TextView tv_title = findViewById(R.id.title_text);
        tv_title.setText(getText(R.string.receive_address));
        TextView tv_option = findViewById(R.id.tv_option);
        tv_option.setOnClickListener(this);
        tv_option.setText(getText(R.string.save));
        tv_option.setVisibility(View.VISIBLE);

        et_tel = findViewById(R.id.et_tel);
        name = findViewById(R.id.name);
        tv_address = findViewById(R.id.tv_address);
        tv_patient_address = findViewById(R.id.tv_patient_address);
        tv_patient_tel = findViewById(R.id.tv_patient_tel);
        tv_patient_name = (TextView) findViewById(R.id.tv_patient_name);
        LinearLayout ll_address = findViewById(R.id.ll_address);
        ll_address.setOnClickListener(this);
        et_address = (EditText) findViewById(R.id.et_address);
        rb_delivery = (RadioButton) findViewById(R.id.rb_delivery);
        rb_recovery = (RadioButton) findViewById(R.id.rb_recovery);
        RadioGroup rg_address = findViewById(R.id.rg_address);
        llExpressType = findViewById(R.id.ll_express_type);
        rgExpress = findViewById(R.id.rg_express);
        llRecoveryTips = findViewById(R.id.ll_recovery_tips);
        // The listener is set before any radio is checked, so the setChecked calls below already
        // toggle the express and tips panels.
        rg_address.setOnCheckedChangeListener((group, checkedId) -> onDeliveryTypeChanged(group, checkedId));
        if (!TextUtils.isEmpty(addressesType)) {
            if (addressesType.equals("1")) {
                rb_delivery.setChecked(true);
                // A preset express company is read only when the caller asks for delivery ("1").
                expressName = getIntent().getStringExtra(EXTRA_EXPRESS_NAME);
                expressType = getIntent().getIntExtra(EXTRA_EXPRESS_TYPE, 0);


            } else if (addressesType.equals("2")) {
                rb_recovery.setChecked(true);
            }
        } else {
            // With no address type given, delivery is the default.
            rb_delivery.setChecked(true);

        }

        // 手机号码发生变化之后查询之前是否有填写地址
        et_tel.setOnFocusChangeListener((v, hasFocus) -> onTelFocusChanged(v, hasFocus));
        llAddAddress = (LinearLayout) findViewById(R.id.ll_add_address);
        llAddAddress.setOnClickListener(v -> onAddAddressClick(v));
        rlEditAddress = (RelativeLayout) findViewById(R.id.rl_edit_address);
        rlEditAddress.setOnClickListener(v -> onEditAddressClick(v));

    }

    private void onEditAddressClick(View v) {
        // Both the edit row and the add row open the same screen by class name.
        startActivity("com.yx.tongjun.mine.ui.activity.SelectPatientAddressActivity");
    }

    private void onAddAddressClick(View v) {
        startActivity("com.yx.tongjun.mine.ui.activity.SelectPatientAddressActivity");
    }

    private void onDeliveryTypeChanged(RadioGroup group, int checkedId) {
        // Delivery shows the express chooser and hides the recovery tips; recovery does the
        // opposite. Other ids change nothing.
        if (checkedId == R.id.rb_delivery) {
            llExpressType.setVisibility(View.VISIBLE);
            llRecoveryTips.setVisibility(View.GONE);
        }
        if (checkedId == R.id.rb_recovery) {
            llExpressType.setVisibility(View.GONE);
            llRecoveryTips.setVisibility(View.VISIBLE);
        }
    }

    private void onTelFocusChanged(View v, boolean hasFocus) {
        if (hasFocus && telWatch == null) {
            telWatch = new myWatch();
            et_tel.addTextChangedListener(telWatch);
        }
    }

    protected void showSearchAddressDialog(List<AddressSearchEntity> addressSearchEntities, String tel) {
        // Only a dialog that is still visible blocks a new one; otherwise a fresh dialog replaces
        // the old reference.
        if (processDialog1 != null) {
            if (processDialog1.isShowing()) {
                return;
            }
        }
        processDialog1 = new ListViewDialog(this, R.style.CDialog);
        processDialog1.getWindow().setBackgroundDrawableResource(R.drawable.border_layout_yuan_bai);

        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.shouhuoadress, null);
        processDialog1.setContentView(view);
        processDialog1.setCanceledOnTouchOutside(true);

        TextView phone = (TextView) view.findViewById(R.id.phone);
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.lv);
        listView.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout butCancel = (LinearLayout) view.findViewById(R.id.butt_sure);
        // If setting up the content throws, the dialog is dismissed, but the show call below still
        // runs.
        try {
            butCancel.setOnClickListener(v -> dismissSearchDialog(v));
            phone.setText("以下是"+tel+"的绑定记录，点击快速选择");

            SearchAdapter mAdapter = new SearchAdapter(EditPatientAddressActivity.this, addressSearchEntities);
            listView.setAdapter(mAdapter);
            // A tapped row copies that record into the form through fillAddressFromSearch.
            mAdapter.SetIsearchAddress(clickPosition -> fillAddressFromSearch(addressSearchEntities, clickPosition));

        } catch (Exception e) {
            e.printStackTrace();
            processDialog1.dismiss();
        }
        try {
            processDialog1.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissSearchDialog(View v) {
        processDialog1.dismiss();
    }

    /**
     * Fills the name, region text, detail address and region codes from the chosen record, and
     * mirrors them into patInfoBean when present. mEntity is not changed here, so save still sends
     * what mEntity holds.
     */
    private void fillAddressFromSearch(List<AddressSearchEntity> addressSearchEntities, int position) {
        addressSearchEntities.get(position).getPid();
        String pname = addressSearchEntities.get(position).getPname();
        name.setText(pname);
        try {
            tv_address
                    .setText(addressSearchEntities.get(position)
                            .getProcityarea());
            // A procityarea with no "-" makes index 1 throw; the empty catch then keeps the
            // previous city.
            try {
                city = addressSearchEntities.get(position).getProcityarea()
                        .split("-")[1];
            } catch (Exception e) {
            }

            et_address.setText(addressSearchEntities.get(position)
                    .getAddress());

            code_p = addressSearchEntities.get(position).getCode_p();
            code_c = addressSearchEntities.get(position).getCode_c();
            code_a = addressSearchEntities.get(position).getCode_a();
            if (null != patInfoBean) {
                patInfoBean.setCode_p(code_p);
                patInfoBean.setCode_c(code_c);
                patInfoBean.setCode_a(code_a);
                patInfoBean.setPaddress(addressSearchEntities.get(position).getPaddress());
                patInfoBean.setAddress(addressSearchEntities.get(position).getAddress());
                patInfoBean.setProcityarea(addressSearchEntities.get(position).getProcityarea());
                patInfoBean.setPname(pname);
            }

            // The dialog closes both on success and on any failure while filling.
            processDialog1.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            processDialog1.dismiss();
        }
    }

    public void setSearchAddressSuccess(List<AddressSearchEntity> addressSearchEntities, String tel) {
        // A null or empty result shows nothing.
        if (addressSearchEntities != null && addressSearchEntities.size() > 0) {
            showSearchAddressDialog(addressSearchEntities, tel);
        }
    }

    /**
     * Looks up earlier addresses bound to a phone number once the field holds a full-length
     * number.
     */
    public class myWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            String phone = s.toString();
            // Fires when the trimmed text has exactly 11 characters, for example on typing the
            // 11th digit. Any later edit that leaves 11 characters fires another request, and the
            // untrimmed text is what gets sent.
            if (phone.trim().length() == 11) {
                if (et_tel.isFocusable()) {
                    AddressSearchReqVO addressSearchReqVO = new AddressSearchReqVO();
                    addressSearchReqVO.setTel(phone);
                    PatientAddressPresenter.getAddressSearch(self, addressSearchReqVO, new BaseObserver<List<AddressSearchEntity>>(self) {
                        @Override
                        public void onSuccess(BaseResponseVO<List<AddressSearchEntity>> listBaseResponseVO) {
                            super.onSuccess(listBaseResponseVO);
                            // The phone captured for this request is passed along for the dialog
                            // heading, not the field's current text.
                            EditPatientAddressActivity.this.setSearchAddressSuccess(listBaseResponseVO.getData(), phone);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_option) {
            // The double-click guard waits 3000 ms and is keyed on the ll_add_address id rather
            // than on tv_option.
            if (!ButtonClickUtils.isFastDoubleClick(R.id.ll_add_address, 3000L)) {
                // 提交地址信息
                submitAddressInformation();
            }
        }
    }

    /**
     * Runs on the main thread because it updates views. Each posted PatientAddressEntity replaces
     * mEntity and switches from the add row to the filled summary.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PatientAddressEntity entity) {
        mEntity = entity;
        llAddAddress.setVisibility(View.GONE);
        rlEditAddress.setVisibility(View.VISIBLE);
        tv_patient_name.setText(mEntity.getName());
        tv_patient_tel.setText(mEntity.getTel());
        tv_patient_address.setText(mEntity.getProcityarea() + " " + mEntity.getAddress());
    }

    // 提交患者地址信息
    private void submitAddressInformation() {
        // The express check comes before the address check, so with delivery checked a missing
        // company is reported first.
        if (rb_delivery.isChecked() && TextUtils.isEmpty(expressName)) {
            ToastUtils.showLong("请选择快递公司");
            return;
        }

        if (mEntity == null) {
            ToastUtils.showLong("收货地址没有选择");
            return;
        }

        // The request is built only from mEntity; text typed into the form fields is not sent.
        PatientAddressReqVO vo = new PatientAddressReqVO();
        vo.setP_tel(mEntity.getTel());
        vo.setPname(mEntity.getName());
        vo.setAddress(mEntity.getAddress());
        vo.setCode_a(mEntity.getCode_a());
        vo.setCode_c(mEntity.getCode_c());
        vo.setCode_p(mEntity.getCode_p());

        PatientAddressPresenter.editNewShippingAddress(this, vo, new BaseObserver<PatientInfoEntity>(EditPatientAddressActivity.this, true) {

                    @Override
                    public void onSuccess(BaseResponseVO<PatientInfoEntity> patientAddressEntityBaseResponseVO) {
                        PatientInfoEntity entity = patientAddressEntityBaseResponseVO.getData();
                        Intent intent = new Intent();

                        // This local type shadows the int field, which is why the field is reached
                        // below as EditPatientAddressActivity.this.type.
                        String type = null;
                        if (rb_delivery.isChecked()) {
                            type = "1";
                        } else if (rb_recovery.isChecked()) {
                            type = "2";
                        }

                        // Extras are added only when one of the two radios is checked; otherwise
                        // the result intent is empty.
                        if(type!=null){
                            intent.putExtra(EXTRA_ADDRESS_TYPE, type);
                            intent.putExtra(EXTRA_EXPRESS_TYPE,expressType);
                            intent.putExtra(EXTRA_ADDRESS,entity);
                            intent.putExtra(EXTRA_EXPRESS_NAME,expressName);
                        }

                        // Type 1 (no prior address) gives result 200 and type 2 gives 300. Type 0
                        // sets no result before finishing.
                        if (EditPatientAddressActivity.this.type == 1) {
                            setResult(200, intent);
                        } else if (EditPatientAddressActivity.this.type == 2) {
                            setResult(300, intent);
                        }
                        finish();
                    }
                });
    }

    /**
     * Runs the region-data version check only when permission is granted; otherwise it shows a
     * toast and logs.
     */
    private class PermissionCallback implements BaseActivity.PermissionCallback {

        @Override
        public void hasPermission() {
            checkVer();
        }

        @Override
        public void noPermission() {
            ToastUtils.showLong("获取地址信息失败，没有读取权限。");
            LogUtils.d("没有存储权限");
        }
    }

    /**
     * 0 until initView sets it to 1 or 2 for page types "1" and "2".
     */
    private int type;

    private void checkPermissionAndCheckVer() {
        // Asks for external-storage write permission before the local region database is checked.
        requestPermissions("获取地址信息需要数据读取权限",
                new PermissionCallback(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }


    /**
     * 按本地地址数据库版本获取最新的省市区数据，有新数据时更新数据库
     */
    private void checkVer() {

        // Sends the local database version; the server replies with province, city and area lists
        // that are newer than that version.
        PatientAddressPresenter.getProvinceCityArea(this, new DbAddressHelper(self).getDatabaseVer(), new BaseObserver<AddressEntity>(EditPatientAddressActivity.this, true) {
            @Override
            public void onFail(BaseResponseVO<AddressEntity> addressEntityBaseResponseVO, Exception e) {
                ToastUtils.showLong("获取最新的地址数据服务器出错了");
            }

            @Override
            public void onSuccess(BaseResponseVO<AddressEntity> addressEntityBaseResponseVO) {
                AddressEntity entity = addressEntityBaseResponseVO.getData();
                List<ProvinceEntity> provinceList = entity.getProvince();
                List<CityEntity> cityList = entity.getCity();
                List<AreaEntity> countyList = entity.getArea();
                // Lists that are all empty mean the local data is current; any non-empty list
                // causes the whole entity to be written to the database.
                if (provinceList.size() > 0 || cityList.size() > 0 || countyList.size() > 0) {

                    //更新数据库
                    new DbAddressHelper(EditPatientAddressActivity.this.self).updateDatabase(entity);

                }
            }
        });
    }

    private void getExpressType() {
        PatientAddressPresenter.getExpressType(this, new BaseObserver<List<AddressExpressTypeEntity>>(EditPatientAddressActivity.this, true) {
                    @Override
                    public void onSuccess(BaseResponseVO<List<AddressExpressTypeEntity>> listBaseResponseVO) {
                        List<AddressExpressTypeEntity> list = listBaseResponseVO.getData();
                        // clear empties the old list object before the field is pointed at the
                        // server's list, which addView then iterates.
                        addressExpressTypeEntities.clear();
                        addressExpressTypeEntities = list;
                        addView(rgExpress);
                    }

                });
    }


    /**
     * The loop index is used both as the button's view id and as its position in
     * addressExpressTypeEntities, so ids run 0 to n-1 in list order.
     */
    private void addView(RadioGroup rgExpress) {
        int index = 0;
        for (AddressExpressTypeEntity entity : addressExpressTypeEntities) {
            RadioButton radioButton = new RadioButton(EditPatientAddressActivity.this);
            setRaidBtnAttribute(radioButton, entity.getExpress(), index);

            if (!TextUtils.isEmpty(expressName)) {
                // Substring match against the preset name; for example, a preset "X Express"
                // checks a button labelled "X".
                if(expressName.contains(entity.getExpress())){
                    radioButton.setChecked(true);
                }
            }

            rgExpress.addView(radioButton);
            // The margin is set after addView so that it changes the layout params the group
            // actually holds.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
            params.setMargins(DensityUtil.dip2px(EditPatientAddressActivity.this, 10), 0, 0, 0);
            radioButton.setLayoutParams(params);
            index++;
        }
    }

    private void setRaidBtnAttribute(RadioButton radioButton, String s, int index) {
        if (radioButton == null) {
            return;
        }
        radioButton.setButtonDrawable(null);
        radioButton.setBackgroundResource(R.drawable.jixing_area_select);//设置按钮的背景色，这就是选择器的好处
        radioButton.setTextColor(getResources().getColorStateList(R.color.selector_radio_button_spec));
        // RadioGroup uses these ids to keep only one button checked at a time.
        radioButton.setId(index);
        radioButton.setText(s);
        radioButton.setGravity(Gravity.CENTER);
        // The choice is recorded on click, not on checked change, so a button pre-checked from
        // expressName leaves expressType and expressName as read from the intent.
        radioButton.setOnClickListener(v -> selectExpressType(index, v));
        radioButton.setLayoutParams(new LinearLayout.LayoutParams((DensityUtil.dip2px(EditPatientAddressActivity.this, 60)),
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Looks up the tapped position in the current list, which assumes the list has not been
     * replaced since the buttons were built.
     */
    private void selectExpressType(int i, View v) {
        expressType = addressExpressTypeEntities.get(i).getExpress_type();
        expressName = addressExpressTypeEntities.get(i).getExpress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10001 with result 3 is handled, and it fills just the detail-address field
        // from the "address" extra.
        if (requestCode == 10001 && resultCode == 3) {
            String address = data.getStringExtra("address");
            et_address.setText(address);
        }
    }

    private void onBackClick(View v) {
        finish();
    }
}
