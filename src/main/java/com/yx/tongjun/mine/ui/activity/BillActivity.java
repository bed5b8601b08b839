/*
 * Shows an invoice application form with two invoice layouts (rb_dianzi and rb_zhizhi), each with
 * a geren and a gongsi title variant, and submits it through BillPresenter. onCreate binds the
 * views, asks for storage permission so the local province/city/area database can be refreshed
 * from the server, wires the listeners, and fills the amount fields from the launching intent.
 * Radio-group handlers toggle which sub-layout is visible and reset the cached form fields. The
 * address picker builds a three-level list from DbAddressHelper and records the chosen names and
 * codes. postdata copies the visible fields into the state fields, validates them in a fixed order
 * and posts a BillReqVO; on success it broadcasts "refreshbill" on EventBus and closes.
 */
package com.yx.tongjun.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.base.BaseObserver;
import app.base.activity.AbsPresenterActivity;
import app.base.activity.BaseActivity;
import app.base.presenter.AbsPresenter;
import app.data.model.address.AddressEntity;
import app.data.model.address.AreaEntity;
import app.data.model.address.CityEntity;
import app.data.model.address.ProvinceEntity;
import app.data.request.BillReqVO;
import app.data.response.BaseResponseVO;
import app.util.ButtonClickUtils;
import app.util.RegularExpressionUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.base.db.DbAddressHelper;
import com.yx.tongjun.base.presenter.PatientAddressPresenter;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.BillPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillActivity extends AbsPresenterActivity implements View.OnClickListener{
    private ImageView back_button;
    private TextView title_text;

    private RadioButton rb_dianzi;
    private RadioButton rb_zhizhi;
    private RadioGroup rg_group;
    private EditText dianzi_bill_money;
    private TextView dianzi_total_money;
    private RadioButton rb_geren;
    private RadioButton rb_gongsi;
    private RadioGroup rg_group_dianzi;
    private EditText name_geren;
    private EditText emil_geren;
    private LinearLayout ln_dianzi_geren;
    private EditText name_gongsi;
    private EditText biaoshi_gongsi;
    private EditText emil_gongsi;
    private LinearLayout ln_dianzi_gongsi;
    private LinearLayout dianzifapiao;
    private EditText zhizhi_Bill_money;
    private TextView zhizhi_total_money;
    private RadioButton rb_zhizhi_geren;
    private RadioButton rb_zhizhi_gongsi;
    private RadioGroup rg_group_zhizhi;
    private EditText zhizhi_name_geren;
    private EditText zhizhi_shouhuoname_geren;
    private EditText zhizhi_tel_geren;
    private TextView zhizhi_adress_geren;
    private LinearLayout ln_zhizhi_adress_geren;
    private EditText et_address_geren;
    private LinearLayout ln_zhizhi_geren;
    private EditText zhizhi_name_gongsi;
    private EditText zhizhi_biaoshi_gongsi;
    private EditText zhizhi_shouhuoname_gongsi;
    private EditText zhizhi_tel_gongsi;
    private TextView zhizhi_adress_gongsi;
    private LinearLayout ln_zhizhi_adress_gongsi;
    private EditText et_address_gongsi;
    private LinearLayout ln_zhizhi_gongsi;
    private LinearLayout zhizhifapiao;
    private TextView tv_fapiao;
    private OptionsPickerView pvOptions;

    /**
     * Created lazily by getPresenter; postdata itself calls the static BillPresenter.addInvoice
     * instead.
     */
    BillPresenter presenter;
    /**
     * These state fields are refilled from the visible views by postdata just before submission.
     * Until then they hold whatever the radio handlers last reset them to, and all of them are
     * sent in the request whichever branch is active.
     */
    String  invoiceMoney="";
    /**
     * 0 while rb_dianzi is checked and 1 while rb_zhizhi is checked, as set by
     * onInvoiceTypeChanged; it is sent as the string "0" or "1".
     */
    int invoiceType=0;
    String email="";
    /**
     * 0 selects the geren fields and 1 the gongsi fields. Both radio groups write it, and only 1
     * makes taxNumber mandatory in postdata.
     */
    int titleType=0;
    String taxNumber="";
    String title="";
    String receiverName="";
    String receiverTel="";
    String receiverRegion="";
    String receiverAddress="";

    /**
     * Taken from the "money" intent extra in onCreate.
     */
    String totalMoney="";

    /**
     * Picker position used when the current address text cannot be matched to three list entries,
     * for example when it is still empty.
     */
    int defaultProvinceIndex = 15;
    int defaultCityIndex = 0;
    int defaultAreaIndex = 0;
    /**
     * Holds the province, city and area names split from the last picked address text.
     */
    String[] selectedAddressParts = new String[0];

    /**
     * Raw "ids" intent extra. postdata drops its first and last characters before sending, so a
     * value such as "[12,34]" goes out as "12,34".
     */
    String  orderIds="";

    /**
     * Picker indices shared by the geren and gongsi pickers, with -1 meaning nothing matched yet.
     * They are not reset between openings, so a previous selection stays in effect whenever the
     * new search finds no match.
     */
    private int mOptions1 = -1;
    private int mOptions2 = -1;
    private int mOptions3 = -1;
    /**
     * Region codes of the last picked area, sent for both invoice types; they stay empty strings
     * until a picker selection is made.
     */
    private String code_p = "";
    private String code_c = "";
    private String code_a = "";


    @Override
    public AbsPresenter getPresenter()
    {
        // Creates the presenter on first request and returns the same instance afterwards.
        if (presenter == null)
        {
            presenter = new BillPresenter(this);
        }
        return presenter;
    }

    @Override
    protected void initView() {
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText(getText(R.string.fapiaotitle));

        rb_dianzi = (RadioButton) findViewById(R.id.rb_dianzi);
        rb_zhizhi = (RadioButton) findViewById(R.id.rb_zhizhi);
        rg_group = (RadioGroup) findViewById(R.id.rg_group);
        dianzi_bill_money = (EditText) findViewById(R.id.Bill_money);
        dianzi_total_money = (TextView) findViewById(R.id.total_money);
        rb_geren = (RadioButton) findViewById(R.id.rb_geren);
        rb_gongsi = (RadioButton) findViewById(R.id.rb_gongsi);
        rg_group_dianzi = (RadioGroup)findViewById(R.id.rg_group_dianzi);
        name_geren = (EditText) findViewById(R.id.name_geren);
        emil_geren = (EditText) findViewById(R.id.emil_geren);
        ln_dianzi_geren = (LinearLayout) findViewById(R.id.ln_geren);
        name_gongsi = (EditText) findViewById(R.id.name_gongsi);
        biaoshi_gongsi = (EditText) findViewById(R.id.biaoshi_gongsi);
        emil_gongsi = (EditText) findViewById(R.id.emil_gongsi);
        ln_dianzi_gongsi = (LinearLayout) findViewById(R.id.ln_gongsi);
        dianzifapiao = (LinearLayout) findViewById(R.id.dianzifapiao);


        zhizhi_Bill_money = (EditText) findViewById(R.id.zhizhi_Bill_money);
        zhizhi_total_money = (TextView) findViewById(R.id.zhizhi_total_money);
        rb_zhizhi_geren = (RadioButton) findViewById(R.id.rb_zhizhi_geren);
        rb_zhizhi_gongsi = (RadioButton) findViewById(R.id.rb_zhizhi_gongsi);
        rg_group_zhizhi = (RadioGroup) findViewById(R.id.rg_group_zhizhi);
        zhizhi_name_geren = (EditText) findViewById(R.id.zhizhi_name_geren);
        zhizhi_shouhuoname_geren = (EditText) findViewById(R.id.zhizhi_shouhuoname_geren);
        zhizhi_tel_geren = (EditText) findViewById(R.id.zhizhi_tel_geren);
        zhizhi_adress_geren = (TextView) findViewById(R.id.zhizhi_adress_geren);
        ln_zhizhi_adress_geren = (LinearLayout) findViewById(R.id.ln_zhizhi_adress_geren);
        et_address_geren = (EditText) findViewById(R.id.et_address_geren);
        ln_zhizhi_geren = (LinearLayout) findViewById(R.id.ln_zhizhi_geren);
        zhizhi_name_gongsi = (EditText) findViewById(R.id.zhizhi_name_gongsi);
        zhizhi_biaoshi_gongsi = (EditText) findViewById(R.id.zhizhi_biaoshi_gongsi);
        zhizhi_shouhuoname_gongsi = (EditText) findViewById(R.id.zhizhi_shouhuoname_gongsi);
        zhizhi_tel_gongsi = (EditText) findViewById(R.id.zhizhi_tel_gongsi);
        zhizhi_adress_gongsi = (TextView) findViewById(R.id.zhizhi_adress_gongsi);
        ln_zhizhi_adress_gongsi = (LinearLayout) findViewById(R.id.ln_zhizhi_adress_gongsi);
        et_address_gongsi = (EditText) findViewById(R.id.et_address_gongsi);
        ln_zhizhi_gongsi = (LinearLayout) findViewById(R.id.ln_zhizhi_gongsi);
        zhizhifapiao = (LinearLayout) findViewById(R.id.zhizhifapiao);
        tv_fapiao=(TextView)findViewById(R.id.tv_fapiao);
        name_geren.clearFocus();

        back_button.setOnClickListener(this);
    }

    /**
     * Only reacts to back_button. onclick later sets a lambda on the same button, which replaces
     * this listener, so in practice onBackClick handles the back press.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button)
        {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        // Views must be bound before onclick attaches listeners to them and before the intent
        // extras are written into the amount fields.
        initView();
        checkPermissionAndCheckVer();
        onclick();
        Intent intent=getIntent();
        if(intent!=null)
        {
            // The same amount is written to both total and both editable amount fields, so
            // switching invoice type keeps the prefilled amount in view.
            if(!intent.getStringExtra("money").isEmpty())
            {
                totalMoney=intent.getStringExtra("money");
                dianzi_total_money.setText(intent.getStringExtra("money"));
                zhizhi_total_money.setText(intent.getStringExtra("money"));

                dianzi_bill_money.setText(intent.getStringExtra("money"));
                zhizhi_Bill_money.setText(intent.getStringExtra("money"));
            }
            if(!intent.getStringExtra("ids").isEmpty())
            {
                orderIds=intent.getStringExtra("ids");
            }
        }
    }

    /**
     * 检查权限，并检查更新
     */
    private void checkPermissionAndCheckVer()
    {
        // The address database refresh in checkVer runs only after storage permission is granted;
        // if it is refused, the user sees a toast and the existing local data is kept.
        requestPermissions("获取地址信息需要数据读取权限",new BaseActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                checkVer();
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("获取地址信息失败，没有读取权限。");
                LogUtils.d("没有存储权限");
            }
        },new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * 检查版本，并更新本地数据库
     */
    private void checkVer()
    {
        DbAddressHelper db = new DbAddressHelper(self);
        // Sends the local database version to the server. The reply is expected to carry province,
        // city and area lists.
        PatientAddressPresenter.getProvinceCityArea(this,db.getDatabaseVer(),new BaseObserver<AddressEntity>(this,true) {
            @Override
            public void onSuccess(BaseResponseVO<AddressEntity> baseResponseVO) {
                AddressEntity addressEntity = baseResponseVO.getData();
                List<ProvinceEntity> provinceList = addressEntity.getProvince();
                List<CityEntity> cityList = addressEntity.getCity();
                List<AreaEntity> areaList = addressEntity.getArea();
                // Only writes to the local database when all three lists are non-empty; a reply
                // with any empty list leaves the stored tables untouched.
                if (!provinceList.isEmpty() && !cityList.isEmpty() && !areaList.isEmpty())
                {
                    new DbAddressHelper(self).updateDatabase(addressEntity);
                }
            }

            @Override
            public void onFail(BaseResponseVO<AddressEntity> baseResponseVO,Exception e) {
                // A failure only shows a toast, and the picker keeps using whatever the local
                // database already holds.
                ToastUtils.showLong("获取最新的地址数据服务器出错了");
            }
        });
    }

    private void onclick()
    {
        // Replaces the listener set in initView; both end by finishing the activity.
        back_button.setOnClickListener(view->onBackClick(view));
        ln_zhizhi_adress_geren.setOnClickListener(view->onGerenAddressClick(view));
        ln_zhizhi_adress_gongsi.setOnClickListener(view->onGongsiAddressClick(view));

        // Each radio group has its own handler, but all of them write the shared titleType and
        // cached text fields.
        rg_group.setOnCheckedChangeListener((group,checkedId)->onInvoiceTypeChanged(group,checkedId));
        rg_group_dianzi.setOnCheckedChangeListener((group,checkedId)->onTitleTypeChanged(group,checkedId));
        rg_group_zhizhi.setOnCheckedChangeListener((group,checkedId)->onZhizhiTypeChanged(group,checkedId));
        tv_fapiao.setOnClickListener(view -> onSubmitClick(view));
    }

    // 后退操作
    private void onBackClick(View view)
    {
        this.finish();
    }

    private void onGerenAddressClick(View view)
    {
        // Ignores repeat taps on this row within 3000 ms, so the database is not reloaded and a
        // second picker does not stack on the first.
        if (ButtonClickUtils.isFastDoubleClick(R.id.ln_zhizhi_adress_geren,3000))
        {
            return;
        }
        KeyboardUtils.hideSoftInput(self);
        showLoading();
        // The current text is split on "-" so a previous "province-city-area" choice can preselect
        // the picker. The empty initial text yields a single part, which triggers the fallback
        // indices.
        showSelectAddress("geren",zhizhi_adress_geren.getText().toString().split("-"));
    }
    private void onGongsiAddressClick(View view)
    {
        // Same 3000 ms guard as the geren row, keyed on this row's id.
        if (ButtonClickUtils.isFastDoubleClick(R.id.ln_zhizhi_adress_gongsi,3000))
        {
            return;
        }
        KeyboardUtils.hideSoftInput(self);
        showLoading();
        showSelectAddress("gongsi",zhizhi_adress_gongsi.getText().toString().split("-"));
    }
    /**
     * Loads all three name levels from the local database on each call. The loading indicator
     * shown by the caller is dismissed on both the success and the empty-list paths.
     */
    private void showSelectAddress(String addressType, String[] defaultAddressParts)
    {
        DbAddressHelper db = new DbAddressHelper(self);
        ArrayList<String> provinceNameList = db.getProvinceNameList();
        ArrayList<ArrayList<String>> provinceCityNameList = db.getProvinceCityNameList();
        ArrayList<ArrayList<ArrayList<String>>> provinceCityAreaNameList = db.getProvinceCityAreaNameList();

        // An empty result from any level means the database has not been filled yet, so no picker
        // is shown.
        if (provinceNameList.size()!=0 && provinceCityNameList.size()!=0 && provinceCityAreaNameList.size()!=0)
        {
            pvOptions = new OptionsPickerView(this);
            pvOptions.setPicker(provinceNameList,provinceCityNameList,provinceCityAreaNameList,true);
            pvOptions.setTitle("选择城市");
            pvOptions.setCyclic(false, false, false);

            // Matching runs level by level: a city is searched only inside the matched province
            // and an area only inside the matched city. A name containing "-" splits into more
            // than three parts and skips matching entirely.
            if (defaultAddressParts.length == 3)
            {
                for (int i=0,length=provinceNameList.size();i<length;i++)
                {
                    if (provinceNameList.get(i).equals(defaultAddressParts[0]))
                    {
                        mOptions1 = i;
                        break;
                    }
                }
                if (mOptions1 > -1)
                {
                    for (int j=0,length=provinceCityNameList.get(mOptions1).size();j<length;j++)
                    {
                        if (provinceCityNameList.get(mOptions1).get(j).equals(defaultAddressParts[1]))
                        {
                            mOptions2 = j;
                            break;
                        }
                    }
                    if (mOptions2 > -1)
                    {
                        for (int k=0,length=provinceCityAreaNameList.get(mOptions1).get(mOptions2).size();k<length;k++)
                        {
                            if (provinceCityAreaNameList.get(mOptions1).get(mOptions2).get(k).equals(defaultAddressParts[2]))
                            {
                                mOptions3 = k;
                                break;
                            }
                        }
                    }
                }
            }
            // Uses the matched indices only when all three are set; otherwise it falls back to
            // defaultProvinceIndex, defaultCityIndex and defaultAreaIndex, currently 15, 0 and 0.
            if (mOptions1!=-1 && mOptions2!=-1 && mOptions3!=-1)
            {
                pvOptions.setSelectOptions(mOptions1,mOptions2,mOptions3);
            }
            else
            {
                pvOptions.setSelectOptions(defaultProvinceIndex,defaultCityIndex,defaultAreaIndex);
            }
            dismissLoading();
            pvOptions.show();
            // The listener receives the same db instance, so entity lookups use lists read from
            // the same database.
            pvOptions.setOnoptionsSelectListener((options1,options2,options3)->onAddressSelected(db,addressType,options1,options2,options3));
        }
        else
        {
            dismissLoading();
            ToastUtils.showLong("省市区列表为空");
        }
    }

    /**
     * Maps picker indices back to entities, relying on db.getProvinceList, getCityList and
     * getAreaList being ordered like the name lists given to the picker.
     */
    private void onAddressSelected(DbAddressHelper db,String addressType,int options1,int options2,int options3)
    {
        ProvinceEntity provinceEntity = db.getProvinceList().get(options1);
        CityEntity cityEntity = db.getCityList().get(options1).get(options2);
        AreaEntity areaEntity = db.getAreaList().get(options1).get(options2).get(options3);

        // Produces text such as "P-C-A", which showSelectAddress can split back into three parts
        // to preselect the picker next time.
        String fullAddress = String.format("%s-%s-%s",provinceEntity.getName(),cityEntity.getName(),areaEntity.getName());

        if ("geren".equals(addressType))
        {
            zhizhi_adress_geren.setText(fullAddress);
            selectedAddressParts = zhizhi_adress_geren.getText().toString().split("-");

        }
        else if ("gongsi".equals(addressType))
        {
            zhizhi_adress_gongsi.setText(fullAddress);
            selectedAddressParts = zhizhi_adress_gongsi.getText().toString().split("-");
        }

        // Stored so the next opening of either picker starts from this choice if its text match
        // fails.
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;

        // These codes are shared by the geren and gongsi addresses, so the most recent pick from
        // either row is what gets submitted.
        code_p = provinceEntity.getCode_p();
        code_c = cityEntity.getCode_c();
        code_a = areaEntity.getCode_a();

    }
    /**
     * 提交申请发票
     * @param view
     */
    private void onSubmitClick(View view)
    {
        // 两次点击按钮之间的点击间隔不能少于1秒
        if (ButtonClickUtils.isFastDoubleClick(R.id.grid_tubiao,1000))
        {
            // The guard key is R.id.grid_tubiao rather than tv_fapiao's id; any other caller using
            // that key shares the same 1000 ms window.
            return;
        }
        // All reading of views, validation and the network call happen in postdata.
        postdata();
    }
    private void onZhizhiTypeChanged(RadioGroup group,int checkedId)
    { if(checkedId == R.id.rb_zhizhi_geren)
    {
        // Shows the geren block inside the zhizhi layout and clears the cached title and receiver
        // fields; postdata re-reads them from the views anyway.
        dianzifapiao.setVisibility(View.GONE);
        ln_zhizhi_geren.setVisibility(View.VISIBLE);
        ln_zhizhi_gongsi.setVisibility(View.GONE);
        zhizhifapiao.setVisibility(View.VISIBLE);
        titleType=0;
        title="";
        receiverName="";
        receiverRegion="";
        receiverAddress="";
        receiverTel="";
    } else if (checkedId == R.id.rb_zhizhi_gongsi) {
        zhizhifapiao.setVisibility(View.VISIBLE);
        ln_zhizhi_geren.setVisibility(View.GONE);
        ln_zhizhi_gongsi.setVisibility(View.VISIBLE);
        dianzifapiao.setVisibility(View.GONE);
        titleType=1;
        title="";
        receiverName="";
        receiverRegion="";
        receiverAddress="";
        receiverTel="";
    }
    }
    /**
     * titleType is re-derived from the title radio of the layout being shown, because the other
     * group may have changed it last.
     */
    private void onInvoiceTypeChanged(RadioGroup group, int checkedId) {

        if (checkedId == R.id.rb_dianzi) {
            dianzifapiao.setVisibility(View.VISIBLE);
            zhizhifapiao.setVisibility(View.GONE);
            invoiceType=0;
            titleType = rb_gongsi.isChecked() ? 1 : 0;
            // Clears taxNumber, title and invoiceMoney but not email or the receiver fields;
            // postdata overwrites the ones it needs for the active branch.
            taxNumber = "";
            title = "";
            invoiceMoney = "";
        }
        else if(checkedId == R.id.rb_zhizhi)
        {
            zhizhifapiao.setVisibility(View.VISIBLE);
            dianzifapiao.setVisibility(View.GONE);
            invoiceType=1;
            titleType = rb_zhizhi_gongsi.isChecked() ? 1 : 0;
            taxNumber = "";
            title = "";
            invoiceMoney = "";
        }
    }
    /**
     * titleType is shared by both radio groups. It follows whichever group changed last, and is
     * set again from the shown group when the invoice type switches.
     * Switching here clears the cached email and title.
     */
    private void onTitleTypeChanged(RadioGroup group, int checkedId)
    {
        // Handles only the title radio group inside the dianzi layout; it also forces that layout
        // visible and hides the zhizhi one.
        if(checkedId == R.id.rb_geren)
        {
            dianzifapiao.setVisibility(View.VISIBLE);
            ln_dianzi_geren.setVisibility(View.VISIBLE);
            ln_dianzi_gongsi.setVisibility(View.GONE);
            zhizhifapiao.setVisibility(View.GONE);
            titleType=0;
            email = "";
            title = "";

        }
        else if (checkedId == R.id.rb_gongsi) {
            zhizhifapiao.setVisibility(View.GONE);
            ln_dianzi_geren.setVisibility(View.GONE);
            ln_dianzi_gongsi.setVisibility(View.VISIBLE);
            dianzifapiao.setVisibility(View.VISIBLE);
            titleType=1;
            email = "";
            title = "";

        }
    }
    /**
     * Validation returns at the first failing rule with a toast. In the dianzi branch, the email
     * format check runs before the emptiness checks. In the zhizhi branch, the detail address
     * length check runs before the receiver checks. Order: branch-specific check, then amount,
     * then the branch's required fields, and finally the request is built.
     */
    private void postdata()
    {
        if(invoiceType==0)
        {
            invoiceMoney=dianzi_bill_money.getText().toString().trim();
            if(titleType==0)
            {
                title=name_geren.getText().toString().trim();
                // geren titles carry no tax number, so any text left in the gongsi field is
                // ignored.
                taxNumber="";
                email=emil_geren.getText().toString().trim();
            }
            else
            {
                title=name_gongsi.getText().toString().trim();
                taxNumber=biaoshi_gongsi.getText().toString().trim();
                email=emil_gongsi.getText().toString().trim();
            }
            // Runs before the empty-title and empty-email checks below, so an invalid email is
            // reported first.
            if (!RegularExpressionUtils.checkEmail(email))
            {
                ToastUtils.showLong("邮箱格式不正确");
                return;
            }
        }
        else
        {
            invoiceMoney=zhizhi_Bill_money.getText().toString().trim();
            if(titleType==0)
            {
                title=zhizhi_name_geren.getText().toString().trim();
                taxNumber="";
                receiverName=zhizhi_shouhuoname_geren.getText().toString().trim();
                receiverTel=zhizhi_tel_geren.getText().toString().trim();
                receiverRegion= zhizhi_adress_geren.getText().toString().trim();
                receiverAddress=et_address_geren.getText().toString().trim();
            }
            else
            {
                title=zhizhi_name_gongsi.getText().toString().trim();
                taxNumber=zhizhi_biaoshi_gongsi.getText().toString().trim();
                receiverName=zhizhi_shouhuoname_gongsi.getText().toString().trim();
                receiverTel=zhizhi_tel_gongsi.getText().toString().trim();
                receiverRegion=zhizhi_adress_gongsi.getText().toString().trim();
                receiverAddress=et_address_gongsi.getText().toString().trim();
            }
            // Needs at least two characters after trimming. A one-character address therefore
            // fails here, and the later empty-address check only applies to values that already
            // passed this.
            if (receiverAddress.length() < 2)
            {
                ToastUtils.showLong("详细地址最少两个字");
                return;
            }

        }
        // Applies to both branches and is checked after the branch-specific checks above.
        if(invoiceMoney.isEmpty())
        {
            ToastUtils.showLong("请输入开票金额");
            return;
        }
        if(invoiceType==0)
        {
            if (title.isEmpty()) {

                if(titleType==0)
                {
                    ToastUtils.showLong("请输入姓名");
                }
                else
                {
                    ToastUtils.showLong("请输入公司名称");
                }
                return;
            }
            // Only gongsi titles require a tax number; for geren it was already forced to ""
            // above.
            if(titleType==1)
            {
                if(taxNumber.isEmpty())
                {
                    ToastUtils.showLong("请输入公司纳税人识别号");
                    return;
                }
            }

            if (email.isEmpty()) {
                if(titleType==0)
                {
                    ToastUtils.showLong("请输入邮箱");
                }
                else
                {
                    ToastUtils.showLong("请输入公司邮箱");
                }
                return;
            }
        }
        else
        {
            // Receiver checks run before the title check, so a form missing both reports the
            // receiver first.
            if(receiverName.isEmpty())
            {
                ToastUtils.showLong("请输入收货人姓名");
                return;
            }
            if(receiverTel.isEmpty())
            {
                ToastUtils.showLong("请输入收货人手机号");
                return;
            }
            if (receiverRegion.isEmpty()) {
                ToastUtils.showLong("请选择收货城市");
                return;
            }

            if(receiverAddress.isEmpty())
            {
                ToastUtils.showLong("请输入详细收货地址");
                return;
            }
            if(title.isEmpty())
            {
                if(titleType==0)
                {
                    ToastUtils.showLong("请输入姓名");
                }
                else
                {
                    ToastUtils.showLong("请输入公司名称");
                }
                return;
            }
            if(titleType==1)
            {
                if(taxNumber.isEmpty())
                {
                    ToastUtils.showLong("请输入公司纳税人识别号");
                    return;
                }
            }
        }
        // Drops the first and last characters of the ids extra, for example turning "[12,34]" into
        // "12,34".
        String comp=orderIds.substring(1,orderIds.length()-1);
        BillReqVO vo=new BillReqVO();
        // Every field is set whatever the invoice type, so fields belonging to the inactive branch
        // carry their last cached values or empty strings.
        vo.setInvoice_money(invoiceMoney);
        vo.setCode_a(code_a);
        vo.setCode_c(code_c);
        vo.setCode_p(code_p);
        vo.setInvoice_email(email);
        vo.setInvoice_ic(taxNumber);
        vo.setInvoice_oIdStr(comp);
        vo.setInvoice_takeaddress1(receiverRegion);
        vo.setInvoice_takeaddress2(receiverAddress);
        vo.setInvoice_takename(receiverName);
        vo.setInvoice_taketel(receiverTel);
        vo.setInvoice_title(title);
        vo.setInvoice_titletype(titleType+"");
        vo.setInvoice_type(invoiceType+"");
        BillPresenter.addInvoice(this, vo, new BaseObserver<Object>(this, true) {
            @Override
            public void onFail(BaseResponseVO<Object> baseResponseVO, Exception e) {
                // Only a non-null response gets its message shown; a null response produces no
                // toast.
                if (baseResponseVO != null)
                {
                    ToastUtils.showLong(baseResponseVO.getMessage());
                }
            }
            @Override
            public void onSuccess(BaseResponseVO<Object> baseResponseVO) {
                // Notifies EventBus subscribers with the plain string "refreshbill" before the
                // activity closes.
                EventBus.getDefault().post("refreshbill");
                ToastUtils.showLong("提交申请成功，等待后台处理");
                finish();
            }
        });
    }



}
