/*
 * Collects and edits an organization's profile: text fields, a licence image that is uploaded as
 * soon as it is picked, subjects chosen in another screen, a province-city-area triple from a
 * local address database, and a business-hours range from a popup. With intent extra "type" equal
 * to "1", the form is prefilled from a serialized PerfectorgtionEntity. Three fields are shared
 * between steps: imageUrl is set by the upload callback or the prefill and is required by
 * submit(), keshiID1 carries subject ids to the picker and the request, and the three region codes
 * are set by prefill or the picker. submit() checks every field in turn and passes a
 * PerfectorSubmitReqVO to the presenter; a successful reply opens the verification screen.
 */
package com.yx.tongjun.mine.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.base.activity.AbsPresenterActivity;
import app.base.activity.BaseActivity;
import app.base.config.ApiBaseConstants;
import app.base.presenter.AbsPresenter;
import app.data.model.PerfectorgtionEntity;
import app.data.request.PerfectorSubmitReqVO;
import app.data.response.ImageUploadRespVO;
import app.data.response.PerfectorSubmitRespVO;
import app.util.NewPhotoUtils;
import app.util.PhotoUtils;
import app.util.Utils;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.yx.tongjun.base.db.DbAddressHelper;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.PerfectorgtionPresenter;
import com.yx.tongjun.mine.view.IPerfectorgtionView;
import com.yx.tongjun.widgets.dialog.CommonDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its presenter's view (upload and submit callbacks), as the click listener for every
 * tappable row and as the listener for the photo source action sheet.
 */
public class PerfectorgtionActivity extends AbsPresenterActivity implements View.OnClickListener, IPerfectorgtionView, ActionSheet.ActionSheetListener {

    /**
     * Request codes passed to the camera and gallery intents and matched again in
     * onActivityResult.
     */
    private static final int RC_CAMERA = 0xA1;
    private static final int RC_GALLERY = 0xA0;
    /**
     * Message code that makes MyHandler start the upload of the compressed image.
     */
    private static final int STARTUPLOAD = 0x44E;
    PerfectorgtionPresenter presenter;
    private ImageView back_button;
    /**
     * One capture target per activity instance, named from the creation time; the camera writes
     * here, and on API 24+ the photo is compressed again from this path.
     */
    private File fileUri = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            + "/" + System.currentTimeMillis() + ".jpg");
    private File newFile;
    private Uri imageUri;
    private Uri newUri;
    private ImageView  go_Photo_album;
    private EditText et_name;
    private EditText et_xukezheng;
    private EditText et_xukezhengdjh;
    private EditText et_frname;
    private EditText et_contact;
    private EditText et_time_bz;
    private EditText tv_addressdetail;
    private EditText Introduction;
    private TextView tv_address;
    private TextView et_yingyetime;
    private TextView tv_zhenliao;
    private TextView title_text;

    private RelativeLayout select_kemu;//选择科目
    private RelativeLayout select_address;//选择地址
    private RelativeLayout select_time;//选择营业时间
    private String keshiID = "";
    private String keshiID1 = "";
    /**
     * Subject ids returned by the subject picker; its toString() is reduced to a comma-separated
     * id string in onActivityResult.
     */
    private ArrayList<String> StringList = new ArrayList<>();
    private MyHandler mHandler;
    private SQLiteDatabase databaseaddress;
    Intent keshiIntent;
    RelativeLayout examplePhotoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfectorgtion);
        initView();
    }

    @Override
    public AbsPresenter getPresenter() {
        // Created lazily and cached, so each later call returns the same presenter that submit()
        // and MyHandler use.
        if (presenter == null) {
            presenter = new PerfectorgtionPresenter(this, this);
        }
        return presenter;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void initView() {
        context = this;
        // The guard stops a second registration if initView runs again; onDestroy unregisters
        // unconditionally.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);

        title_text.setText(getString(R.string.organizationprefert));
        go_Photo_album = (ImageView) findViewById(R.id.go_Photo_album);//上传图片
        et_name = (EditText) findViewById(R.id.et_name);
        et_xukezheng = (EditText) findViewById(R.id.et_xukezheng);
        et_xukezhengdjh = (EditText) findViewById(R.id.et_xukezhengdjh);
        et_frname = (EditText) findViewById(R.id.et_frname);
        et_contact = (EditText) findViewById(R.id.et_contact);
        et_yingyetime = (TextView) findViewById(R.id.et_yingyetime);
        select_time = (RelativeLayout) findViewById(R.id.select_time);
        et_time_bz = (EditText) findViewById(R.id.enter_detail_address);

        tv_zhenliao = (TextView) findViewById(R.id.tv_zhenliao);
        select_kemu = (RelativeLayout) findViewById(R.id.select_kemu);
        tv_address = (TextView) findViewById(R.id.tv_address);
        select_address = (RelativeLayout) findViewById(R.id.select_address);
        tv_addressdetail = (EditText) findViewById(R.id.tv_addressdetail);
        Introduction = (EditText) findViewById(R.id.Introduction);
        //样例图片布局
        examplePhotoLayout = (RelativeLayout) findViewById(R.id.rl_examplephoto);

        back_button.setOnClickListener(this);
        select_address.setOnClickListener(this);
        select_kemu.setOnClickListener(this);
        select_time.setOnClickListener(this);
        // Created here on the UI thread, so the messages that the worker threads in
        // onActivityResult post to it are handled on the main thread.
        mHandler = new MyHandler(this);

        go_Photo_album.setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
        select_address.setOnClickListener(this);

        //type为"1"时回填传入的机构信息
        Intent intent = getIntent();
        entryType = intent.getStringExtra("type");
        // Prefill mode: stores the id, image URL and region codes so that submit() can send them
        // back even when the user changes no field.
        if ("1".equals(entryType)) {
            entity = (PerfectorgtionEntity) intent.getSerializableExtra("data");
            if (entity != null) {
                orgId = entity.getO_id();
                imageUrl = entity.getO_img();
                provinceCode = entity.getCode_p();
                cityCode = entity.getCode_c();
                areaCode = entity.getCode_a();

                et_name.setText(entity.getO_name());
                et_xukezheng.setText(entity.getLicense_name());
                et_xukezhengdjh.setText(entity.getLicense_registration_mark());
                et_frname.setText(entity.getCorporation_name());
                et_contact.setText(entity.getO_tel());
                et_yingyetime.setText(entity.getOffice_hours());
                et_time_bz.setText(entity.getOffice_hours_remark());

                tv_zhenliao.setText(entity.getTechnicalOffices());
                tv_address.setText(entity.getUcountry());
                tv_addressdetail.setText(entity.getAddress());
                Introduction.setText(entity.getBrief_introduction());

                //显示图片
                Glide.with(this).load(entity.getO_img()).error(R.drawable.push).into(go_Photo_album);//显示图片
                examplePhotoLayout.setVisibility(View.GONE);

                // Stored ids, passed to the subject picker and sent by submit() unchanged unless
                // the user picks again.
                keshiID1 = entity.getSubject();
            }
        }
    }

    Context context;
    String keshiTag;
    private List<String> keshiBeanList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择科目
        if (requestCode == 211 && resultCode == 1) {
            // Result code 1 from request 211 is the subject picker's reply: parallel lists of
            // display names and ids.
            keshiBeanList = data.getStringArrayListExtra("List");//科目名称
            StringList = data.getStringArrayListExtra("stringList");//科目id

            if (StringList != null && !"".equals(StringList)) {
                // Turns the list's toString() into a plain id list, e.g. ["3","7"] → "[3, 7]" →
                // "3, 7" → "3,7"; both id fields hold the same value.
                keshiID1 = keshiID = StringList.toString().substring(1, StringList.toString().length() - 1).replace(" ", "");

            } else {
                keshiID = "";
                keshiID1 = "";
            }

            // Joins the names with commas and drops the final comma, e.g. ["A","B"] → "A,B,"; an
            // empty list gives "".
            StringBuilder s = new StringBuilder();

            //设置显示科目列表
            if (keshiBeanList != null) {
                for (int i = 0; i < keshiBeanList.size(); i++) {
                    s.append(keshiBeanList.get(i)).append(",");
                }
                if (s.length() > 0) {
                    keshiTag = s.substring(0, s.length() - 1);
                } else {
                    keshiTag = "";
                }
                tv_zhenliao.setText(keshiTag);
            } else {
                tv_zhenliao.setText("");
            }
        }

        // Gallery and camera results use RESULT_OK, unlike the subject picker's custom code; a
        // cancelled pick or capture falls through without changes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RC_GALLERY:  // 相册选择图片
                    // Without external storage, the method shows a toast and breaks before any
                    // upload starts.
                    if (Utils.hasSdcard()) {
                        newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        // Resolves the picked content Uri to a file path, then uploads a
                        // compressed copy rather than the original.
                        newFile = new File(NewPhotoUtils.compressImage(newUri.getPath()));
                    } else {
                        ToastUtils.showLong("设备没有SD卡！");
                        break;
                    }

                    // 有可能点击舍弃
                    if (newUri != null) {
                        Glide.with(PerfectorgtionActivity.this).load(newUri).into(go_Photo_album);//显示图片
                        // The thread only posts STARTUPLOAD; the upload itself runs in MyHandler
                        // on the main looper after the preview has been queued.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(STARTUPLOAD);
                            }
                        }).start();
                    }
                    break;

                case RC_CAMERA: // 拍照
                    //压缩拍摄的图片
                    newUri = imageUri;
                    newFile = new File(NewPhotoUtils.compressImage(imageUri.getPath()));
                    //拍照兼容7.0
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
                        // On API 24+ imageUri is a FileProvider content Uri whose path is not a
                        // file path, so newFile is replaced by a compression of fileUri's real
                        // path.
                        newFile = new File(NewPhotoUtils.compressImage(fileUri.getAbsolutePath()));
                    }

                    // 有可能点击舍弃
                    if (newUri != null) {
                        Glide.with(PerfectorgtionActivity.this).load(newUri).into(go_Photo_album);//显示图片
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(STARTUPLOAD);
                            }
                        }).start();
                    }
                    break;
            }
        }
    }

    String orgId;
    String entryType;
    PerfectorgtionEntity entity;

    /**
     * Picker indices. They are fields, so values from an earlier match or pick carry over into
     * later calls of showSelectAddress.
     */
    private int mOptions1 = -1, mOptions2 = -1, mOptions3 = -1;

    private int pVer = -1, cVer = -1, aVer = -1;
    private Cursor cur = null;
    String provinceCode;
    String cityCode;
    String areaCode;
    String imageUrl;

    /**
     * Takes the current address text split on "-", preselects the matching province, city and area
     * in a three-level picker, and on selection writes the names and codes back into the form.
     */
    private void showSelectAddress(String[] address) {
        DbAddressHelper dbHelper = new DbAddressHelper(self);
        ArrayList<String> option1 = dbHelper.getProvinceNameList();
        ArrayList<ArrayList<String>> option2 = dbHelper.getProvinceCityNameList();
        ArrayList<ArrayList<ArrayList<String>>> option3 = dbHelper.getProvinceCityAreaNameList();

        // An empty name list at any level means the address database gave nothing; the loading
        // indicator started by the caller is closed before returning.
        if (option1.size() == 0 || option2.size() == 0 || option3.size() == 0) {
            ToastUtils.showLong("省市区列表为空");
            dismissLoading();
            return;
        }

        OptionsPickerView view = new OptionsPickerView(PerfectorgtionActivity.this);
        view.setPicker(option1, option2, option3, true);
        view.setTitle("选择城市");
        view.setCyclic(false, false, false);
        // Only a full "province-city-area" text is looked up; each level is searched only when the
        // level above matched, so a city name is matched only within its own province.
        if (address.length == 3) {

            //获取原地址
            for (int i = 0; i < option1.size(); i++) {
                if (option1.get(i).equals(address[0])) {
                    mOptions1 = i;
                    break;
                }
            }

            if (mOptions1 > -1) {
                for (int i = 0; i < option2.get(mOptions1).size(); i++) {
                    if (option2.get(mOptions1).get(i).equals(address[1])) {
                        mOptions2 = i;
                        break;
                    }
                }

                if (mOptions2 > -1) {
                    for (int i = 0; i < option3.get(mOptions1).get(mOptions2).size(); i++) {
                        if (option3.get(mOptions1).get(mOptions2).get(i).equals(address[2])) {
                            mOptions3 = i;
                            break;
                        }
                    }
                }
            }
        }

        //设置默认选中的三级项目
        if (mOptions1 != -1 && mOptions2 != -1 && mOptions3 != -1) {

            // All three levels resolved, either now or in an earlier call, so the picker opens on
            // that address.
            view.setSelectOptions(mOptions1, mOptions2, mOptions3);
        } else {
            // Fallback: province index 15 with its first city and first area.
            view.setSelectOptions(15, 0, 0);
        }

        dismissLoading();

        view.show();
        // The listener is set after show(); it is only called on a later confirm tap, so the order
        // does not matter.
        view.setOnoptionsSelectListener((options1, options2, options3) -> {

            // Builds the same "province-city-area" format that the select_address click splits, so
            // reopening the picker finds the saved choice.
            String tx = dbHelper.getProvinceList().get(options1).getName() + "-"
                    + dbHelper.getCityList().get(options1).get(options2).getName() + "-"
                    + dbHelper.getAreaList().get(options1).get(options2).get(options3).getName();
            tv_address.setText(tx);

            mOptions1 = options1;
            mOptions2 = options2;
            mOptions3 = options3;

            // The codes, not the displayed names, are what submit() sends for the region.
            provinceCode = dbHelper.getProvinceList().get(mOptions1).getCode_p();
            cityCode = dbHelper.getCityList().get(mOptions1).get(mOptions2).getCode_c();
            areaCode = dbHelper.getAreaList().get(mOptions1).get(mOptions2).get(mOptions3).getCode_a();

        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_address) {
            KeyboardUtils.hideSoftInput(self);
            // Request code 100 is also handled in onRequestPermissionsResult, which opens the same
            // picker.
            requestPermissions(100, "省市区信息查询地址库需要存储权限", new BaseActivity.PermissionCallback() {
                @Override
                public void hasPermission() {

                    showLoading();

                    //原地址
                    String[] address = tv_address.getText().toString().split("-");
                    // Shows the loading indicator before the database read; showSelectAddress
                    // closes it on both its empty and normal paths.
                    showSelectAddress(address);
                }

                @Override
                public void noPermission() {
                    ToastUtils.showLong("获取地址库失败，没有存储权限。");
                    LogUtils.d("没有存储权限");

                    CommonDialog dialog = new CommonDialog(self, "拍照权限已被手动禁止，是跳转设置页面重新开启",
                            (dialog1, confirm) -> {
                                if (confirm) {
                                    PermissionUtils.launchAppDetailsSettings();
                                }
                            });
                    dialog.setPositiveButton("去设置").show();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        } else if (v.getId() == R.id.back_button) {
            finish();

        } else if (v.getId() == R.id.select_kemu) {

            //选择医学多学科
            keshiIntent = new Intent(this, HospitalServiceActivity.class);
            // Sends the current id list so the picker can show the existing choices; its reply
            // arrives as request 211.
            keshiIntent.putExtra("keshilist", keshiID1);//传递已有科室id
            startActivityForResult(keshiIntent, 211);

        } else if (v.getId() == R.id.select_time) {
            bindEventsPop();

        } else if (v.getId() == R.id.go_Photo_album) {

            // Button order matters: index 0 is the gallery and index 1 the camera in
            // onOtherButtonClick.
            ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("从相册选择", "拍照")
                    .setCancelableOnTouchOutside(true)
                    .setListener(this).show();

        } else if (v.getId() == R.id.next) {
            submit();//保存并提交信息
        }
    }

    /**
     * Checks the fields in on-screen order and stops at the first missing one with a toast, so at
     * most one message is shown per tap.
     */
    private void submit() {

        String name = et_name.getText().toString().trim();

        // imageUrl is set only by the prefill or a finished upload, so a picked image whose upload
        // is still running or failed blocks submission.
        if (imageUrl == null) {
            ToastUtils.showLong("请上传机构认证图片");
            return;
        } else {
            if (TextUtils.isEmpty(imageUrl)) {
                ToastUtils.showLong("请上传机构认证图片");
                return;
            }
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLong("请输入机构名称");
            return;
        }

        String xukezheng = et_xukezheng.getText().toString().trim();

        if (TextUtils.isEmpty(xukezheng)) {
            ToastUtils.showLong("请输入许可证名称");
            return;
        }

        String xukezhengdjh = et_xukezhengdjh.getText().toString().trim();

        if (TextUtils.isEmpty(xukezhengdjh)) {
            ToastUtils.showLong("请输入许可证登记号");
            return;
        }

        String frname = et_frname.getText().toString().trim();

        if (TextUtils.isEmpty(frname)) {
            ToastUtils.showLong("请输入法人姓名");
            return;
        }

        String contact = et_contact.getText().toString().trim();

        if (TextUtils.isEmpty(contact)) {
            ToastUtils.showLong("请输入联系方式");
            return;
        }

        String yingyetime = et_yingyetime.getText().toString().trim();

        if (TextUtils.isEmpty(yingyetime)) {
            ToastUtils.showLong("请选择营业时间");
            return;
        }

        String time_bz = et_time_bz.getText().toString().trim();

        if (TextUtils.isEmpty(time_bz)) {
            ToastUtils.showLong("请输入营业时间备注");
            return;
        }

        String zhenliao = tv_zhenliao.getText().toString().trim();

        if (TextUtils.isEmpty(zhenliao)) {
            ToastUtils.showLong("请选择诊疗科目");
            return;
        }

        String address_ = tv_address.getText().toString().trim();
        if (TextUtils.isEmpty(address_)) {
            ToastUtils.showLong("请选择机构地址");
            return;
        }

        String addressdetail = tv_addressdetail.getText().toString().trim();

        if (TextUtils.isEmpty(addressdetail)) {
            ToastUtils.showLong("请输入详细地址");
            return;
        }

        String introduction = Introduction.getText().toString().trim();

        if (TextUtils.isEmpty(introduction)) {
            ToastUtils.showLong("请输入机构简介");
            return;
        }

        // Region codes and subject ids come from fields, not from the displayed text; orgId is
        // null unless the form was prefilled.
        PerfectorSubmitReqVO perfectorSubmitReqVO = new PerfectorSubmitReqVO();
        perfectorSubmitReqVO.setO_id(orgId);
        perfectorSubmitReqVO.setO_name(name);
        perfectorSubmitReqVO.setBrief_introduction(introduction);
        perfectorSubmitReqVO.setLicense_name(xukezheng);
        perfectorSubmitReqVO.setLicense_registration_mark(xukezhengdjh);
        perfectorSubmitReqVO.setCorporation_name(frname);
        perfectorSubmitReqVO.setO_tel(contact);
        perfectorSubmitReqVO.setSubject(keshiID1);
        perfectorSubmitReqVO.setCode_a(areaCode);
        perfectorSubmitReqVO.setCode_c(cityCode);
        perfectorSubmitReqVO.setCode_p(provinceCode);
        perfectorSubmitReqVO.setAddress(addressdetail);
        if (imageUrl != null) {
            if (imageUrl.contains("http")) {
                perfectorSubmitReqVO.setO_img("/"+imageUrl.replace(ApiBaseConstants.BASE_URL,""));
            } else {
                perfectorSubmitReqVO.setO_img(imageUrl);
            }
        }
        perfectorSubmitReqVO.setOffice_hours(yingyetime);
        perfectorSubmitReqVO.setOffice_hours_remark(time_bz);

        // The result arrives through submitSucess or submitFaile.
        presenter.submitDataOne(perfectorSubmitReqVO);
    }

    PopupWindow timePopup;
    int startHour;
    int startMinute;
    int endHour;
    int endMinute;

    /**
     * time popWindow pop
     */
    private void bindEventsPop() {

        // Builds a fresh popup on every open, with one 24-hour picker for the start and one for
        // the end.
        View time_picker = LayoutInflater.from(context).inflate(R.layout.time_select, null);
        TimePicker am = (TimePicker) time_picker.findViewById(R.id.t_am);
        TimePicker pm = (TimePicker) time_picker.findViewById(R.id.t_pm);
        Button sure = (Button) time_picker.findViewById(R.id.butt_sure);
        am.setIs24HourView(true);
        pm.setIs24HourView(true);

        // Both ends start at the current time, so confirming without moving either picker is
        // rejected as a zero-length range.
        Calendar cal = Calendar.getInstance();
        startHour = cal.get(Calendar.HOUR_OF_DAY);
        startMinute = cal.get(Calendar.MINUTE);
        endHour = cal.get(Calendar.HOUR_OF_DAY);
        endMinute = cal.get(Calendar.MINUTE);

        am.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            onStartTimeChanged(view, hourOfDay, minute);
        });
        pm.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            onEndTimeChanged(view, hourOfDay, minute);
        });
        //popWindow
        timePopup = new PopupWindow(time_picker, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, false);
        //必须设置背景
        timePopup.setBackgroundDrawable(new BitmapDrawable());
        // Together with the background drawable set above, outside touches can dismiss the popup.
        timePopup.setOutsideTouchable(true);
        sure.setOnClickListener(v -> {
            onTimeConfirm(v);
        });
        timePopup.setAnimationStyle(R.style.AnimationFade);
        //设置焦点
        timePopup.setFocusable(true);
        // Anchored below the back button and shifted up by 150 pixels.
        timePopup.showAsDropDown(back_button, 0, -150);

    }

    private void onStartTimeChanged(TimePicker view, int hourOfDay, int minute) {
        startHour = hourOfDay;
        startMinute = minute;
    }

    private void onEndTimeChanged(TimePicker view, int hourOfDay, int minute) {
        endHour = hourOfDay;
        endMinute = minute;
    }

    /**
     * Accepts only an end strictly after the start; on success it closes the popup and writes a
     * "H:MM~H:MM" range.
     */
    private void onTimeConfirm(View v) {
        // && binds tighter than ||: same hour with end minute not later, or start hour later, e.g.
        // 9:30–9:30 and 18:00–9:00 are both refused.
        if (startHour == endHour && startMinute >= endMinute
                || startHour > endHour) {
            ToastUtils.showLong("请选择正确的时间");
            return;
        }
        if (timePopup.isShowing()) {
            timePopup.dismiss();
        }
        // Only minutes are zero-padded, e.g. 8:05 to 17:30 displays as "8:05~17:30".
        String minuteStart = String.valueOf(startMinute);
        String minuteEnd = String.valueOf(endMinute);
        if (minuteStart.length() == 1) {
            minuteStart = "0" + minuteStart;
        }
        if (minuteEnd.length() == 1) {
            minuteEnd = "0" + minuteEnd;
        }
        et_yingyetime.setText(startHour + ":" + minuteStart + "~" + endHour + ":" + minuteEnd);
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index 0 opens the gallery and 1 the camera; the cancel button does not reach this
        // method.
        if (index == 0) {
            autoObtainStoragePermission();

        } else if (index == 1) {
            autoObtainCameraPermission();
        }
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    /**
     * 自动获取读取相册权限
     */
    private void autoObtainStoragePermission() {
        // Request code 101 is also handled in onRequestPermissionsResult, which opens the same
        // gallery intent.
        requestPermissions(101, "从相册选择图片，需要相册读取权限", new BaseActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                PhotoUtils.openPic(PerfectorgtionActivity.this, RC_GALLERY);
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("获取相册失败，没有存储权限。");
                LogUtils.d("没有存储权限");

                CommonDialog dialog = new CommonDialog(self, "相册读取权限已被手动禁止，是跳转设置页面重新开启",
                        (dialog1, confirm) -> {
                            if (confirm) {
                                PermissionUtils.launchAppDetailsSettings();
                            }
                        });
                dialog.setPositiveButton("去设置").show();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 自动获取相机权限
     */
    private void autoObtainCameraPermission() {
        requestPermissions(102, "上传门面拍照需要拍照权限", new BaseActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                if (Utils.hasSdcard()) {
                    imageUri = Uri.fromFile(fileUri);
                    //通过FileProvider创建一个content类型的Uri
                    if (Build.VERSION.SDK_INT >= 24) {
                        imageUri = FileProvider.getUriForFile(PerfectorgtionActivity.this, "com.yx.tongjun.fileprovider", fileUri);
                    }
                    PhotoUtils.takePicture(PerfectorgtionActivity.this, imageUri, RC_CAMERA);
                } else {
                    ToastUtils.showLong("请为设备插入SD卡！");
                }
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("获取拍照权限失败，没有存储权限。");
                LogUtils.d("没有拍照权限");

                CommonDialog dialog = new CommonDialog(self, "拍照权限已被手动禁止，是跳转设置页面重新开启",
                        (dialog1, confirm) -> {
                            if (confirm) {
                                PermissionUtils.launchAppDetailsSettings();
                            }
                        });
                dialog.setPositiveButton("去设置").show();
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Called through EventBus on the main thread; the "refreshquality" string closes this screen,
     * and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String intentStr) {
        if (intentStr.equals("refreshquality")) {
            finish();
        }
    }

    /**
     * Inner class, so it reads newFile and presenter from the activity directly; the weak
     * reference it holds is not read.
     */
    public class MyHandler extends Handler {

        private final WeakReference<PerfectorgtionActivity> mActivity;

        public MyHandler(PerfectorgtionActivity appCompatActivity) {
            mActivity = new WeakReference<>(appCompatActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 开始上传压缩后的图片
            if (msg.what == STARTUPLOAD) {
                // newFile is null when nothing has been compressed yet; the "1" argument is passed
                // through to the presenter unchanged.
                if (newFile != null) {
                    presenter.uploadImage(newFile, "1");
                }
            }
        }
    }

    Handler uiHandler = new Handler();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes pending STARTUPLOAD messages so that no upload starts after the activity is
            // gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        dismissLoading();
        // Balances the register in initView; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(Throwable e, String msg) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so "> -1" means the first requested
        // permission was granted.
        if (grantResults.length > 0 && grantResults[0] > -1) {
            // Codes 100, 101 and 102 match the address, gallery and camera requests and repeat the
            // same actions as their callbacks.
            if (requestCode == 100) {
                showLoading();
                //原地址
                String[] address = tv_address.getText().toString().split("-");
                showSelectAddress(address);
            } else if (requestCode == 101) {
                PhotoUtils.openPic(this, RC_GALLERY);
            } else if (requestCode == 102) {
                if (Utils.hasSdcard()) {
                    imageUri = Uri.fromFile(fileUri);
                    //通过FileProvider创建一个content类型的Uri
                    if (Build.VERSION.SDK_INT >= 24) {
                        imageUri = FileProvider.getUriForFile(PerfectorgtionActivity.this, "com.yx.tongjun.fileprovider", fileUri);
                    }
                    PhotoUtils.takePicture(this, imageUri, RC_CAMERA);
                } else {
                    ToastUtils.showLong("请为设备插入SD卡！");
                }
            }
        }
    }

    /**
     * Upload succeeded: the example image is hidden and the server file name becomes the image
     * value that submit() sends.
     */
    @Override
    public void getImageUploadData(ImageUploadRespVO vo) {
        examplePhotoLayout.setVisibility(View.GONE);
        // This replaces any prefilled URL, so the "http" branch in submit() then no longer
        // applies.
        imageUrl = vo.getFileName();
    }


    @Override
    public void setImageUploadError(Throwable throwable, String msg) {
        ToastUtils.showLong("上传机构认证图片失败");
    }

    @Override
    public void submitSucess(PerfectorSubmitRespVO vo) {
        // A null reply does nothing. Otherwise the new organization id goes to the verification
        // screen together with the prefill entity, which is null unless the form was opened with
        // type "1".
        if (vo != null) {
            String oid = vo.getO_id();
            Intent intent = new Intent(PerfectorgtionActivity.this, QualificationVerifyActivity.class);
            intent.putExtra("data", entity);
            intent.putExtra("oid", oid);
            startActivity(intent);
        }
    }

    @Override
    public void submitFaile(String msg) {
        // A null message produces no toast.
        if (msg != null) {
            ToastUtils.showLong(msg);
        }
    }
}
