/*
 * Lets the user create or edit a contact address made of name, phone, detail text, a default flag
 * and three region codes. The screen starts from a serializable entity passed in the intent, or
 * from a new blank one. Region codes reach the entity in two ways: from pasted text sent to an
 * address-parsing helper, or from a three-column province, city and area picker built from a local
 * address database after a storage permission check. Saving takes two requests: first a phone
 * pattern is fetched, then the phone is matched against it and the entity is submitted. On success
 * a refresh event is posted and the screen closes.
 */
package com.yx.tongjun.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.ixriro.BaiduAddress;
import app.ixriro.BaiduUtils;
import app.data.model.PatientAddressEntity;
import app.data.model.address.AreaEntity;
import app.data.model.address.CityEntity;
import app.data.response.BaseResponseVO;
import app.data.response.TelIsTrueRespVO;
import app.util.ButtonClickUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.db.DbAddressHelper;
import com.yx.tongjun.base.presenter.PatientAddressPresenter;
import com.yx.tongjun.mine.databinding.ActivityEditorPatientAddressBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class EditorPatientAddressActivity extends BaseActivity {

    /**
     * Intent extra key. When it holds an entity, the screen opens in edit mode. Otherwise initView
     * creates a new entity.
     */
    public static final String EXTRA_ENTITY = "PatientAddressEntity";
    private ActivityEditorPatientAddressBinding binding;
    /**
     * Shared by every path. initView creates or reads it, getTelCheckRegular and deal fill in
     * fields, onAddressSelected sets codes, and addOrEditSaBook submits it as it stands.
     */
    private PatientAddressEntity entity;

    /**
     * Picker positions as province, city and area indexes. -1 means not found. They keep the last
     * selection while the screen is open, and are looked up again from a three-part label.
     */
    private int mOptions1 = -1;
    private int mOptions2 = -1;
    private int mOptions3 = -1;

    /**
     * Second step of saving, run with the pattern response. A null response stops without a
     * message. matches() needs the whole trimmed phone text to fit the pattern, not just a part of
     * it.
     */
    private void addOrEditSaBook(TelIsTrueRespVO telIsTrueRespVO) {
        if (telIsTrueRespVO == null) {
            return;
        }

        //校验电话格式
        Pattern p = Pattern.compile(telIsTrueRespVO.getRegular());
        Matcher m = p.matcher(binding.etTel.getText().toString().trim());

        if (!m.matches()) {
            ToastUtils.showLong(R.string.phoneerror);
            return;
        }

        // On success the address list is told to refresh through EventBus before this screen
        // finishes.
        PatientAddressPresenter.addOrEditSaBook(this, entity, new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<Object> result) {
                super.onSuccess(result);
                EventBus.getDefault().post(new SelectPatientAddressActivity.EventBusRefresh());
                EditorPatientAddressActivity.this.finish();
            }
        });
    }

    /**
     * Resets only name, phone, detail and the default box. The parse text box, the region label
     * and the region codes already in the entity stay as they were.
     */
    private void clear() {

        binding.etName.setText("");
        binding.etTel.setText("");
        binding.etAddress.setText("");
        binding.cbIsDefault.setChecked(false);
        ToastUtils.showLong("信息已清空");
    }

    /**
     * Clipboard text wins over the text box. Any clipboard text is copied into the box and parsed,
     * and the box's own text is used only when the clipboard is empty. If both are empty, a toast
     * is shown and nothing is sent.
     */
    private void deal() {
        CharSequence charSequence = ClipboardUtils.getText();
        String text;
        if (StringUtils.isEmpty(charSequence)) {
            text = binding.etContent.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showLong("地址为空，无法识别");
                return;
            }
        } else {
            text = charSequence.toString();
            binding.etContent.setText(text);
        }

        //发送请求
        Map<String, Object> map = new HashMap<>();
        // The request body is the JSON of this one-key map, with the chosen text under "text".
        map.put("text", text);

        // The loading dialog is dismissed at the end of fillAddress, or on an error.
        showLoading();
        BaiduUtils baiduUtils = new BaiduUtils();
        baiduUtils.getAddress(GsonUtils.toJson(map), new BaiduUtils.AddressSubscriber<BaiduAddress>() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.showLong(e.getMessage());
                // The error toast is shown from the callback directly. Only dismissing the dialog
                // is moved to the UI thread.
                runOnUiThread(() -> dismissLoading());
            }

            @Override
            public void onNext(BaiduAddress baiduAddress) {
                super.onNext(baiduAddress);

                // View updates are posted with runOnUiThread because this callback is not assumed
                // to run on the main thread.
                runOnUiThread(() -> {
                    fillAddress(baiduAddress);
                });
            }

            private void fillAddress(BaiduAddress baiduAddress) {

                // Name, phone and detail are always overwritten with whatever the parse returned,
                // even empty values.
                binding.etName.setText(baiduAddress.getPerson());
                binding.etTel.setText(baiduAddress.getPhonenum());
                binding.etAddress.setText(baiduAddress.getDetail());

                // Region codes and label are replaced only when all three codes came back. A
                // partial result keeps the entity's previous codes and the old label.
                if (TextUtils.isEmpty(baiduAddress.getProvince_code())
                        || TextUtils.isEmpty(baiduAddress.getCity_code())
                        || TextUtils.isEmpty(baiduAddress.getCounty_code())
                ) {
                    ToastUtils.showLong("解析省市区异常，请手动重新选择");
                } else {
                    entity.setCode_p(baiduAddress.getProvince_code());
                    entity.setCode_c(baiduAddress.getCity_code());
                    entity.setCode_a(baiduAddress.getCounty_code());

                    // Uses the same hyphen layout that onCityClicked splits back into three parts.
                    // For example, parts P, C and D give "P-C-D".
                    binding.tvCity.setText(TextUtils.join("-", Arrays.asList(
                            baiduAddress.getProvince(),
                            baiduAddress.getCity(),
                            baiduAddress.getCounty()
                    )));
                }
                dismissLoading();
            }
        });
    }

    /**
     * Checks name, phone, address and region codes in that order. Each field is written to the
     * entity before the next check, so an early return leaves earlier fields already stored.
     * Only the phone is trimmed before it is stored.
     */
    private void getTelCheckRegular() {

        String name = binding.etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLong("真实姓名不能为空");
            return;
        }
        entity.setName(name);

        String tel = binding.etTel.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showLong("电话不能为空");
            return;
        }
        entity.setTel(tel.trim());

        String address = binding.etAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showLong("详细信息不能为空");
            return;
        }
        entity.setAddress(address);

        // The checkbox is stored as 1 when checked and 0 otherwise.
        int isdefault = binding.cbIsDefault.isChecked() ? 1 : 0;
        entity.setIsdefault(isdefault);

        // The codes are checked on the entity, not on the label text. They may come from the
        // passed-in entity, from deal or from the picker.
        if (TextUtils.isEmpty(entity.getCode_p())
                || TextUtils.isEmpty(entity.getCode_c())
                || TextUtils.isEmpty(entity.getCode_a())
        ) {
            ToastUtils.showLong("解析省市区异常，请手动重新选择");
            return;
        }

        // This request only fetches the phone pattern. The save itself happens in addOrEditSaBook,
        // which receives the response data.
        PatientAddressPresenter.getTelCheckRegular(this, new BaseObserver<TelIsTrueRespVO>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<TelIsTrueRespVO> result) {
                addOrEditSaBook(result.getData());
            }
        });
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onDealClicked(View v) {
        deal();
    }

    private void onCityClicked(View v) {
        //编辑地址
        KeyboardUtils.hideSoftInput(v);
        // Returns early when ButtonClickUtils.isFastDoubleClick reports a repeat for this view id
        // within the 3000 ms window.
        if (ButtonClickUtils.isFastDoubleClick(com.yx.tongjun.mine.R.id.tv_city, 3000L)) {
            return;
        }

        KeyboardUtils.hideSoftInput(self);
        requestPermissions("地址库查询需要存储权限", new PermissionCallback() {
            @Override
            public void hasPermission() {
                String city = binding.tvCity.getText().toString();
                // A label that splits into exactly three parts is searched again in the picker
                // lists. Any other count leaves the last picker positions in place.
                String[] cityArr = city.split("-");

                showSelectAddress(cityArr);
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("地址库查询失败，没有数据读取权限。");
                LogUtils.d("没有存储权限");
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private void onClearClicked(View v) {
        clear();
    }

    /**
     * Loads three nested name lists that are indexed like the picker columns: provinces, cities
     * per province, and areas per city per province. If any of them is empty, a toast is shown and
     * no picker opens.
     */
    private void showSelectAddress(String[] cityArr) {
        DbAddressHelper dbAddressHelper = new DbAddressHelper(self);
        ArrayList<String> provinceNameList = dbAddressHelper.getProvinceNameList();
        ArrayList<ArrayList<String>> provinceCityNameList = dbAddressHelper.getProvinceCityNameList();
        ArrayList<ArrayList<ArrayList<String>>> provinceCityAreaNameList = dbAddressHelper.getProvinceCityAreaNameList();

        if (provinceNameList.size() == 0 || provinceCityNameList.size() == 0 || provinceCityAreaNameList.size() == 0) {
            ToastUtils.showLong("省市区列表为空");
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerView(this);
        pvOptions.setPicker(provinceNameList, provinceCityNameList, provinceCityAreaNameList, true);
        pvOptions.setTitle("选择城市");
        pvOptions.setCyclic(false, false, false);

        // Positions are reset and searched by exact name one level at a time. A miss at one level
        // leaves that level and the levels below it at -1. Example: for "P-C-D", if P is province
        // 3, C is city 0 of province 3 and D is area 5 there, the result is (3, 0, 5).
        if (cityArr != null && cityArr.length == 3) {
            mOptions1 = -1;
            mOptions2 = -1;
            mOptions3 = -1;
            for (int i = 0; i < provinceNameList.size(); i++) {
                if (provinceNameList.get(i).equals(cityArr[0])) {
                    mOptions1 = i;
                    break;
                }
            }

            if (mOptions1 > -1) {
                for (int i = 0; i < provinceCityNameList.get(mOptions1).size(); i++) {
                    if (provinceCityNameList.get(mOptions1).get(i).equals(cityArr[1])) {
                        mOptions2 = i;
                        break;
                    }
                }

                if (mOptions2 > -1) {
                    for (int i = 0; i < provinceCityAreaNameList.get(mOptions1).get(mOptions2).size(); i++) {
                        if (provinceCityAreaNameList.get(mOptions1).get(mOptions2).get(i).equals(cityArr[2])) {
                            mOptions3 = i;
                            break;
                        }
                    }
                }
            }
        }


        // The found positions are used only when all three matched. Otherwise the fixed positions
        // 15, 0, 0 are preselected.
        if (mOptions1 != -1 && mOptions2 != -1 && mOptions3 != -1) {
            pvOptions.setSelectOptions(mOptions1, mOptions2, mOptions3);
        } else {
            pvOptions.setSelectOptions(15, 0, 0);
        }

        dismissLoading();
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }

        // The listener reuses this DbAddressHelper, so a selection indexes lists from the same
        // helper that built the picker.
        pvOptions.setOnoptionsSelectListener((options1, option2, options3) -> onAddressSelected(dbAddressHelper, options1, option2, options3));
    }

    private void onAddClicked(View v) {
        //添加或编辑
        getTelCheckRegular();
    }

    /**
     * Turns picker indexes into a label and codes by indexing the entity lists. These must be
     * ordered like the name lists the picker was built from. Cities and areas are raw nested
     * lists, hence the casts. The indexes are stored so the next opening starts at this selection.
     */
    private void onAddressSelected(DbAddressHelper dbAddressHelper, int options1, int option2, int options3) {
        String tx = dbAddressHelper.getProvinceList().get(options1).getName()
                + "-" + ((CityEntity) ((ArrayList) dbAddressHelper.getCityList().get(options1)).get(option2)).getName()
                + "-" + ((AreaEntity) ((ArrayList) ((ArrayList) dbAddressHelper.getAreaList().get(options1)).get(option2)).get(options3)).getName();

        binding.tvCity.setText(tx);
        mOptions1 = options1;
        mOptions2 = option2;
        mOptions3 = options3;

        entity.setCode_p(dbAddressHelper.getProvinceList().get(options1).getCode_p());
        entity.setCode_c(((CityEntity) ((ArrayList) dbAddressHelper.getCityList().get(options1)).get(option2)).getCode_c());
        entity.setCode_a(((AreaEntity) ((ArrayList) ((ArrayList) dbAddressHelper.getAreaList().get(options1)).get(option2)).get(options3)).getCode_a());
    }

    @Override
    protected void initView() {
        // Edit mode depends only on whether the extra holds an entity. In edit mode the label
        // shows the entity's combined region text, and its codes stay until deal or the picker
        // replaces them.
        Intent intent = getIntent();
        if (intent != null) {
            entity = (PatientAddressEntity) intent.getSerializableExtra(EXTRA_ENTITY);
        }

        if (entity == null) {
            entity = new PatientAddressEntity();
            binding.includeToolbar.tvTitle.setText("新增地址");
        } else {
            binding.includeToolbar.tvTitle.setText("编辑地址");

            binding.etName.setText(entity.getName());
            binding.etTel.setText(entity.getTel());
            binding.tvCity.setText(entity.getProcityarea());
            binding.etAddress.setText(entity.getAddress());
            binding.cbIsDefault.setChecked(entity.getIsdefault() == 1);
        }

        binding.includeToolbar.ivBack.setOnClickListener(v -> {
            onBackClicked(v);
        });

        binding.btnDeal.setOnClickListener((v) -> {
            onDealClicked(v);
        });

        binding.tvCity.setOnClickListener((v) -> {
            onCityClicked(v);
        });

        binding.tvClear.setOnClickListener((v) -> {
            onClearClicked(v);
        });

        binding.btnAdd.setOnClickListener((v) -> {
            onAddClicked(v);
        });

        BaiduUtils baiduUtils = new BaiduUtils();
        // Asks BaiduUtils for a token when the screen opens. deal later builds its own BaiduUtils
        // instance.
        baiduUtils.getOrUpdateAccessToken();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads the binding's views and sets their
        // click listeners.
        binding = ActivityEditorPatientAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
