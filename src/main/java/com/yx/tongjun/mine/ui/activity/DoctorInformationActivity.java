/*
 * Shows and edits a doctor's profile form (avatar, name, sex, age, title, departments, region and
 * introduction) and sends it through DoctorInfomationPresenter, which reports back through the
 * IDoctorView callbacks. The TYPE extra picks the mode. Types "1" and "2" prefill the form from
 * the stored user and submit it. Type "3" loads another doctor by uid, makes the form read-only
 * and turns the next button into an invitation. A new avatar goes from the camera or gallery to a
 * compressed file, then to a handler message, an upload, and a separate head-picture update. The
 * region picker reads a local address database that onCreate first refreshes from the server.
 * Shared fields such as faceImageName, keshiID1, sex and the three region codes feed both the
 * request and the stored user once a submit succeeds.
 */
package com.yx.tongjun.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.base.BaseObserver;
import app.base.activity.AbsPresenterActivity;
import app.base.activity.BaseActivity;
import app.base.presenter.AbsPresenter;
import app.data.UserManager;
import app.data.model.DocDetailEntity;
import app.data.model.UserInfoEntity;
import app.data.model.address.AddressEntity;
import app.data.model.address.AreaEntity;
import app.data.model.address.CityEntity;
import app.data.model.address.ProvinceEntity;
import app.data.request.DocdetailReqVO;
import app.data.request.DoctorInfoReqVO;
import app.data.request.ModifyHeapicReqVO;
import app.data.response.BaseResponseVO;
import app.data.response.ImageUploadRespVO;
import app.data.response.InviteDoctorJoinRespVO;
import app.util.FilterUtil;
import app.util.NewPhotoUtils;
import app.util.PhotoUtils;
import app.util.Utils;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.yx.tongjun.base.db.DbAddressHelper;
import com.yx.tongjun.base.presenter.PatientAddressPresenter;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.DoctorInfomationPresenter;
import com.yx.tongjun.mine.view.IDoctorView;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, the click listener for every row and button, and the listener
 * for the avatar-source action sheet only; the gender and title sheets use their own anonymous
 * listeners.
 */
public class DoctorInformationActivity extends AbsPresenterActivity implements View.OnClickListener, IDoctorView, ActionSheet.ActionSheetListener
{

    private ImageView back_button;
    private TextView title_text;
    /**
     * Avatar image; clicking it opens the source sheet, and Glide loads the stored face image or
     * the newly picked picture into it.
     */
    private RoundAngleImageView go_Photo_album;
    /**
     * Example image that is hidden once an avatar exists or an upload succeeds, and in type 2 and
     * type 3.
     */
    private RoundAngleImageView Photo_examples;
    /**
     * Made visible only in type 2 when the STATE extra is "2", alongside locking the name and
     * gender.
     */
    private TextView showTips;

    private EditText enter_name;
    private TextView select_gender;
    private RelativeLayout select_gender_rl;
    private ImageView iv_right_arrow_select_gender;
    private EditText enter_age;
    private TextView select_The_title;
    private RelativeLayout select_The_title_rl;
    private TextView select_good_at_department;
    private RelativeLayout seleect_good_at_department_rl;
    private TextView select_address;
    private RelativeLayout select_address_rl;
    private TextView detailed_address;
    private EditText enter_detail_address;
    private EditText Introduction;
    private TextView next;

    private OptionsPickerView pvOptions;
    /**
     * Picker indexes for province, city and area, where -1 means no match; they keep their values
     * between openings of the picker and are overwritten by each selection.
     */
    private int mOptions1 = -1, mOptions2 = -1, mOptions3 = -1;
    private AddressEntity resultModel;

    /**
     * Request codes handed to PhotoUtils and matched again in onActivityResult to tell a camera
     * result from a gallery result.
     */
    private static final int RC_CAMERA = 161;
    private static final int RC_GALLERY = 160;
    /**
     * Province, city and area codes; setView, setUserinfosucess or the picker fill them, and
     * submitInfomation refuses to send while any one is empty.
     */
    private String code_p = "", code_c = "", code_a = "";

    /**
     * Sex code sent in the request, "1" for the first sheet option and "2" otherwise; the visible
     * label in select_gender is kept separately.
     */
    private String sex = "1";
    /**
     * Comma-separated department ids, taken from the stored user or from the department screen's
     * result; it is passed back to that screen and sent as ugoodatid.
     */
    private String keshiID1 = "";//用于判断
    /**
     * Holds the same comma-separated id string that onActivityResult builds before copying it into
     * keshiID1.
     */
    private String keshiID = "";

    //科室名称集合
    private List<String> keshiBeanList;
    //科室ID集合
    private ArrayList<String> StringList = new ArrayList<>();

    /**
     * On API 24 and above this holds a FileProvider content Uri rather than a file Uri, so its
     * path cannot be read as a file path.
     */
    private Uri imageUri; // 拍照图片Uri
    private Uri newUri; //  选中图片Uri
    /**
     * Compressed image file that MyHandler uploads; it stays null until a camera or gallery result
     * arrives.
     */
    private File newFile; //File路径格式的newUri

    /**
     * Reused for the department-selection screen launch.
     */
    private Intent intent;
    private String faceimg = "";
    /**
     * Screen mode from the TYPE extra; it is compared with "1", "2" and "3" throughout.
     */
    private String type = "";
    private String state = "";
    /**
     * Camera output path in the public Pictures directory; its timestamped name is computed once
     * when the activity is constructed, so every capture in one instance writes to the same file.
     */
    private File fileUri = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES) + "/"
            + System.currentTimeMillis() + ".jpg");

    /**
     * Created lazily by getPresenter; every other method calls it directly.
     */
    DoctorInfomationPresenter doctorPresenter;
    /**
     * Server-side file name of the current avatar; submitInfomation requires it to be non-empty,
     * and getImageUploadData replaces it after an upload.
     */
    String faceImageName = "";
    /**
     * Stored user read in initView; it is updated and saved again after a successful submit or
     * avatar update.
     */
    UserInfoEntity userInfo;
    /**
     * Receives STARTUPLOAD from the background threads started in onActivityResult; it is cleared
     * and nulled in onDestroy.
     */
    private MyHandler mHandler;

    private final static int STARTUPLOAD = 1102;    //开始上传头像
    /**
     * Key of the mode extra; the same values are read back into the type field.
     */
    public final static String TYPE = "TYPE";    //type 1:注册成功跳转页面；type 2：个人信息修改页面；type 3：邀请医生页面
    /**
     * Key of the state extra; a value of "2" in type 2 locks the name and gender.
     */
    public final static String STATE = "STATE";

    /**
     * Uid of the doctor being viewed in type 3, read from the "uid" extra and used both to load
     * the details and to send the invitation.
     */
    String targetUid;

    /**
     * 跳转拍照权限申请
     */
    private void autoObtainCameraPermission()
    {
        // Uses BaseActivity's permission helper with a rationale text, and launches the camera
        // only from hasPermission.
        requestPermissions("拍照生成图片，需要相机权限", new BaseActivity.PermissionCallback()
        {
            @Override
            public void hasPermission()
            {
                // Capture is attempted only when Utils reports external storage; otherwise a toast
                // is shown and nothing launches.
                if (Utils.hasSdcard())
                {
                    imageUri = Uri.fromFile(fileUri);
                    //通过FileProvider创建一个content类型的Uri
                    if (Build.VERSION.SDK_INT >= 24)
                    {
                        imageUri = FileProvider.getUriForFile(DoctorInformationActivity.this, "com.yx.tongjun.fileprovider", fileUri);
                    }
                    // The photo is written to fileUri, and the result comes back to
                    // onActivityResult under RC_CAMERA.
                    PhotoUtils.takePicture(DoctorInformationActivity.this, imageUri, RC_CAMERA);
                } else
                {
                    ToastUtils.showLong("请为设备插入SD卡！");
                }
            }

            @Override
            public void noPermission()
            {
                ToastUtils.showLong("请前往权限管理页面打开相机！！");
            }
        }, new String[]{Manifest.permission.CAMERA});
    }


    /**
     * 跳转相册权限申请
     */
    private void autoObtainStoragePermission()
    {
        requestPermissions("从相册选择图片，需要相册读取权限", new BaseActivity.PermissionCallback()
        {
            @Override
            public void hasPermission()
            {
                // The chosen image comes back to onActivityResult under RC_GALLERY, where its path
                // is resolved and compressed.
                PhotoUtils.openPic(DoctorInformationActivity.this, RC_GALLERY);
            }

            @Override
            public void noPermission()
            {
                ToastUtils.showLong("请前往权限管理页面打开存储权限！！");
            }
        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }


    /**
     * 尝试获取地址
     */
    private void checkPermissionAndGetAddress()
    {
        // Reached from the address row click after showLoading, so each outcome here has to close
        // the loading view.
        requestPermissions("获取地址信息需要数据读取权限", new BaseActivity.PermissionCallback()
        {
            @Override
            public void hasPermission()
            {
                // The current text has the form "province-city-area" written by the picker
                // listener; splitting it on "-" lets showSelectAddress preselect those three
                // entries.
                String[] arrData = select_address.getText().toString().split("-");
                showSelectAddress(arrData);
            }

            @Override
            public void noPermission()
            {
                ToastUtils.showLong("获取地址信息失败，没有读取权限。");
                // Closes the loading view that onClick opened before this permission request.
                dismissLoading();
                LogUtils.d("没有存储权限");
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }


    /**
     * 尝试去解析地址版本
     */
    private void checkPermissionAndGetAddressVer()
    {
        // Requested from onCreate before initView, so the local address database can be brought up
        // to date before the picker reads it.
        requestPermissions("查看本地地址库是否最新，需要使用到存储权限", new BaseActivity.PermissionCallback()
        {
            @Override
            public void hasPermission()
            {
                checkVer();
            }

            @Override
            public void noPermission()
            {
                ToastUtils.showLong("本地地址哭获取失败，没有数据读取权限。");
                LogUtils.d("没有存储权限");
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }


    /**
     * 查询版本是否最新
     */
    private void checkVer()
    {
        // Sends the local database version to the server, and the BaseObserver delivers either the
        // new address data or a failure.
        DbAddressHelper dbAddressHelper = new DbAddressHelper(self);
        PatientAddressPresenter.getProvinceCityArea(this, dbAddressHelper.getDatabaseVer(), new BaseObserver<AddressEntity>(this, true)
        {
            @Override
            public void onFail(BaseResponseVO<AddressEntity> data, Exception e)
            {
                ToastUtils.showLong("获取最新的地址数据服务器出错了");
            }

            @Override
            public void onSuccess(BaseResponseVO<AddressEntity> data)
            {
                AddressEntity addressEntity = data.getData();
                List<ProvinceEntity> provinceList = addressEntity.getProvince();
                List<CityEntity> cityList = addressEntity.getCity();
                List<AreaEntity> areaList = addressEntity.getArea();
                // The local database is replaced only when provinces, cities and areas are all
                // non-empty, so an empty response leaves the existing data in place.
                if (provinceList.size() > 0 && cityList.size() > 0 && areaList.size() > 0)
                {
                    DbAddressHelper dbAddressHelper = new DbAddressHelper(self);
                    dbAddressHelper.updateDatabase(addressEntity);
                }
            }
        });
    }

    /**
     * 显示选择性别
     */
    private void selectGender()
    {
        // Updates three things together: the sex code, the visible label and the stored userInfo
        // field.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("男", "女")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener()
                {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel)
                    {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index)
                    {
                        // Index 0 is the first option and maps to code "1"; every other index maps
                        // to "2".
                        if (index == 0)
                        {
                            sex = "1";
                            select_gender.setText("男");
                            userInfo.setUsex("1");
                        } else
                        {
                            sex = "2";
                            userInfo.setUsex("2");
                            select_gender.setText("女");
                        }
                    }
                }).show();
    }

    /**
     * 选择职称
     */
    private void selectTheTitle()
    {
        // Only the label is changed here; the same label text is later sent as ulevel and saved
        // into the user.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("助理医师", "执业医师", "主治医师", "副主任医师", "主任医师")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener()
                {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel)
                    {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index)
                    {
                        // Indexes follow the order of the five button titles above, and any other
                        // index leaves the text unchanged.
                        if (index == 0)
                        {
                            select_The_title.setText("助理医师");
                        } else if (index == 1)
                        {
                            select_The_title.setText("执业医师");

                        } else if (index == 2)
                        {
                            select_The_title.setText("主治医师");

                        } else if (index == 3)
                        {
                            select_The_title.setText("副主任医师");

                        } else if (index == 4)
                        {
                            select_The_title.setText("主任医师");
                        }
                    }
                }).show();
    }

    @Override
    public void setData(Object data)
    {

    }

    @Override
    public void showError(Throwable e, String message)
    {

    }

    /**
     * Presenter callback for the type 3 detail request; it fills the form with the other doctor's
     * data but leaves the sex field and the example image untouched.
     */
    @Override
    public void setUserinfosucess(DocDetailEntity userInfo)
    {

        if (userInfo != null)
        {
            Glide.with(this)
                    .load(userInfo.getFaceimg())
                    .placeholder(R.drawable.push)
                    .into(go_Photo_album);

            enter_name.setText(userInfo.getName());
            // Code "1" shows the first gender label, and any other value shows the second.
            if (userInfo.getUsex().equals("1"))
            {
                select_gender.setText("男");
            } else
            {
                select_gender.setText("女");
            }
            enter_age.setText(userInfo.getUage());
            select_The_title.setText(userInfo.getUlevel());
            select_good_at_department.setText(userInfo.getUgoodat());

            // Region text and codes are copied only when the country text is non-empty, so an
            // empty value keeps the current codes.
            if (!TextUtils.isEmpty(userInfo.getUcountry()))
            {
                select_address.setText(userInfo.getUcountry());
                code_a = userInfo.getCode_a();
                code_c = userInfo.getCode_c();
                code_p = userInfo.getCode_p();
            }

            faceImageName = userInfo.getFaceimg();

            enter_detail_address.setText(userInfo.getUaddress());
            Introduction.setText(userInfo.getUctx());

            keshiID1 = userInfo.getUgoodatid();
            faceimg = userInfo.getFaceimg();

        }
    }

    @Override
    public void setUserinfofaile(String Message)
    {

    }

    /**
     * Prefills the form from the stored user in types 1 and 2; unlike setUserinfosucess it also
     * sets the sex code and hides the example image.
     */
    private void setView()
    {

        if (userInfo != null)
        {
            Glide.with(this)
                    .load(userInfo.getFaceimg())
                    .placeholder(R.drawable.push)
                    .into(go_Photo_album);
            enter_name.setText(userInfo.getName());
            if (userInfo.getUsex().equals("1"))
            {
                select_gender.setText("男");
            } else
            {
                // Keeps the sex code in line with the label, so an unchanged form sends "2" for
                // any stored value other than "1".
                sex = "2";
                select_gender.setText("女");
            }
            enter_age.setText(userInfo.getUage());
            select_The_title.setText(userInfo.getUlevel());
            select_good_at_department.setText(userInfo.getUgoodat());

            if (!TextUtils.isEmpty(userInfo.getUcountry()))
            {
                select_address.setText(userInfo.getUcountry());
                code_a = userInfo.getCode_a();
                code_c = userInfo.getCode_c();
                code_p = userInfo.getCode_p();
            }
            faceImageName = userInfo.getFaceimg();
            // A stored avatar already satisfies the submit check, so the example image is no
            // longer needed.
            if (!TextUtils.isEmpty(faceImageName))
            {
                Photo_examples.setVisibility(View.GONE);
            }
            enter_detail_address.setText(userInfo.getUaddress());
            Introduction.setText(userInfo.getUctx());

            keshiID1 = userInfo.getUgoodatid();
            faceimg = userInfo.getFaceimg();
        }
    }

    /**
     * Runs after submitInfo succeeds; it copies the current form values into the stored user
     * before saving, so later screens see the submitted data.
     */
    @Override
    public void updatePersonInfosucess(Object o)
    {
        // Reads from the fields rather than from the request, so it depends on nothing changing
        // between the submit and this callback.
        userInfo.setFaceimg(faceImageName);
        userInfo.setUgoodatid(keshiID1);
        userInfo.setUsex(sex);
        userInfo.setCode_a(code_a);
        userInfo.setCode_c(code_c);
        userInfo.setCode_p(code_p);
        userInfo.setName(enter_name.getText().toString().trim());
        userInfo.setUage(enter_age.getText().toString().trim());
        userInfo.setUlevel(select_The_title.getText().toString().trim());
        userInfo.setUctx(Introduction.getText().toString().trim());
        userInfo.setUaddress(enter_detail_address.getText().toString().trim());
        userInfo.setUgoodatid(keshiID1);
        userInfo.setUcountry(select_address.getText().toString().trim());
        userInfo.setUgoodat(select_good_at_department.getText().toString().trim());
        UserManager.saveUser(userInfo);
        // In edit mode (type 2) the screen closes; other modes continue to DoctorInfoNextActivity.
        if (type.equals("2"))
        {
            ToastUtils.showLong("修改成功");
            finish();
        } else
        {
            startActivity(DoctorInfoNextActivity.class);
        }


    }

    @Override
    public void updatePersonInfofaile(String Message)
    {
        // The failure text depends on the mode: edit mode reports a modify failure, and other
        // modes report a certification failure.
        if (type.equals("2"))
        {
            ToastUtils.showLong("修改失败");
        } else
        {
            ToastUtils.showLong("认证 失败");
        }
    }

    /**
     * Invitation callback for type 3; it reports success and closes the screen.
     */
    @Override
    public void joinedDoctionSucess(InviteDoctorJoinRespVO data)
    {
        ToastUtils.showLong("邀请成功，请等待医生同意");
        finish();
    }

    @Override
    public void joinedDoctionfaile(String Message)
    {
        ToastUtils.showLong(Message);
    }

    @Override
    public void setImageUploadError(Throwable e, String baseUrl)
    {
        ToastUtils.showLong("头像上传失败");
    }


    /**
     * Upload success: the server's file name becomes the avatar, and ModifyInfo is sent at once so
     * the profile picture updates independently of a form submit.
     */
    @Override
    public void getImageUploadData(ImageUploadRespVO data)
    {
        Photo_examples.setVisibility(View.GONE);
        faceImageName = data.getFileName();
        ModifyHeapicReqVO modifyHeapicReqVO = new ModifyHeapicReqVO();
        modifyHeapicReqVO.setFaceimg(data.getFileName());
        // The result of this request arrives in updateUserHeadSucess or updateUserHeadfaile.
        doctorPresenter.ModifyInfo(modifyHeapicReqVO);

    }

    @Override
    public void updateUserHeadSucess(Object o)
    {
        // The stored user is changed only when a file name is present, so an empty name never
        // overwrites the saved avatar.
        if (!TextUtils.isEmpty(faceImageName))
        {
            userInfo.setFaceimg(faceImageName);
            UserManager.saveUser(userInfo);
        }

        ToastUtils.showLong("头像上传成功");
    }

    @Override
    public void updateUserHeadfaile(String Message)
    {
        ToastUtils.showLong("头像上传失败");
    }

    /**
     * Creates the presenter on first call and returns the same instance afterwards.
     */
    @Override
    public AbsPresenter getPresenter()
    {
        if (doctorPresenter == null)
        {
            doctorPresenter = new DoctorInfomationPresenter(this, this);
        }

        return doctorPresenter;
    }

    /**
     * Builds a three-level region picker from the local database, preselects the entries named in
     * arrData, and writes the chosen names and codes back into the form.
     */
    private void showSelectAddress(String[] arrData)
    {
        // The name lists line up by index: optionsItems2.get(i) holds the cities of province i,
        // and options3Items.get(i).get(j) holds the areas of city j.
        DbAddressHelper dbAddressHelper = new DbAddressHelper(self);
        // 返回一级列表
        ArrayList<String> optionsItems1 = dbAddressHelper.getProvinceNameList();
        // 返回二级列表
        ArrayList<ArrayList<String>> optionsItems2 = dbAddressHelper.getProvinceCityNameList();
        // 返回三级列表
        ArrayList<ArrayList<ArrayList<String>>> options3Items = dbAddressHelper.getProvinceCityAreaNameList();
        // Each empty level shows a toast, closes the loading view and returns before any picker is
        // created.
        if (0 == optionsItems1.size())
        {
            ToastUtils.showLong("省市区列表为空");
            dismissLoading();
            return;
        }
        if (0 == optionsItems2.size())
        {
            ToastUtils.showLong("省市区列表为空");
            dismissLoading();
            return;
        }
        if (0 == options3Items.size())
        {
            ToastUtils.showLong("省市区列表为空");
            dismissLoading();
            return;
        }
        pvOptions = new OptionsPickerView(this);
        pvOptions.setPicker(optionsItems1, optionsItems2, options3Items, true);
        pvOptions.setTitle("选择城市");
        pvOptions.setCyclic(false, false, false);
        // For example "P-C-A" looks up P among the provinces, then C among that province's cities,
        // then A among that city's areas; any other number of parts keeps the earlier indexes.
        if (arrData.length == 3)
        {
            for (int i = 0; i < optionsItems1.size(); i++)
            {
                if (optionsItems1.get(i).equals(arrData[0]))
                {
                    mOptions1 = i;
                    break;
                }
            }

            // Each deeper search runs only if the level above matched, which keeps the indexes
            // inside the nested lists.
            if (mOptions1 > -1)
            {
                for (int i = 0; i < optionsItems2.get(mOptions1).size(); i++)
                {
                    if (optionsItems2.get(mOptions1).get(i).equals(arrData[1]))
                    {
                        mOptions2 = i;
                        break;
                    }
                }

                if (mOptions2 > -1)
                {
                    for (int i = 0; i < options3Items.get(mOptions1).get(mOptions2).size(); i++)
                    {
                        if (options3Items.get(mOptions1).get(mOptions2).get(i).equals(arrData[2]))
                        {
                            mOptions3 = i;
                            break;
                        }
                    }
                }
            }
        }

        //根据上一次用户选择的地址，设置pickerView的默认选中焦点
        if (mOptions1 == -1 || mOptions2 == -1 || mOptions3 == -1)
        {
            // If any level is unresolved the picker falls back to a fixed default position instead
            // of the previous selection.
            pvOptions.setSelectOptions(15, 0, 0);
        } else
        {
            pvOptions.setSelectOptions(mOptions1, mOptions2, mOptions3);
        }
        // This closes the loading shown by onClick before the permission request. The empty-list
        // returns above close it as well.
        dismissLoading();
        //点击弹出选项选择器
        if (!pvOptions.isShowing())
        {
            // Guards against opening a second picker while one is already on screen.
            pvOptions.show();
        }
        // The listener indexes the entity lists from DbAddressHelper, so those lists must keep the
        // same order as the name lists shown in the picker.
        pvOptions.setOnoptionsSelectListener((options1Index, options2Index, options3Index) ->
        {
            String address = dbAddressHelper.getProvinceList().get(options1Index).getName()
                    + "-" + dbAddressHelper.getCityList().get(options1Index).get(options2Index).getName()
                    + "-" + dbAddressHelper.getAreaList().get(options1Index).get(options2Index).get(options3Index).getName();

            // Writes the "province-city-area" form that checkPermissionAndGetAddress splits again
            // on the next opening.
            select_address.setText(address);

            mOptions1 = options1Index;
            mOptions2 = options2Index;
            mOptions3 = options3Index;
            // The codes come from the same indexes as the names, so the sent codes always match
            // the displayed text.
            code_p = dbAddressHelper.getProvinceList().get(options1Index).getCode_p();
            code_c = dbAddressHelper.getCityList().get(options1Index).get(options2Index).getCode_c();
            code_a = dbAddressHelper.getAreaList().get(options1Index).get(options2Index).get(options3Index).getCode_a();
        });
    }


    /**
     * 上传信息的接口
     */
    private void submitInfomation()
    {
        String Name = enter_name.getText().toString().trim();
        // This local sex is the visible label and serves only the emptiness check; the request
        // takes the field this.sex.
        String sex = select_gender.getText().toString().trim();
        String age = enter_age.getText().toString().trim();
        String title = select_The_title.getText().toString().trim();
        String keshi = select_good_at_department.getText().toString().trim();
        String address = select_address.getText().toString().trim();
        String detail_address = enter_detail_address.getText().toString().trim();
        String Introduction2 = Introduction.getText().toString().trim();

        if (faceImageName.equals(""))
        {
            ToastUtils.showLong("请上传头像");
            return;
        }

        if (Name.equals(""))
        {
            ToastUtils.showLong("请输入姓名");
            return;
        }

        // FilterUtil rejects names that contain emoji.
        if (FilterUtil.isContainsEmoji(Name))
        {
            ToastUtils.showLong("请输入真实姓名");
            return;
        }


        if (sex.equals(""))
        {
            ToastUtils.showLong("请选择性别");
            return;
        }
        if (age.equals(""))
        {
            ToastUtils.showLong("请输入年龄");
            return;
        }
        if (title.equals(""))
        {
            ToastUtils.showLong("请选择职称信息");
            return;
        }
        if (keshi.equals(""))
        {
            ToastUtils.showLong("请选择擅长科室");
            return;
        }
        if (address.equals(""))
        {
            ToastUtils.showLong("请选择地市");
            return;
        }
        if (detail_address.equals(""))
        {
            ToastUtils.showLong("请输入详细地址");
            return;
        }
        if (Introduction2.equals(""))
        {
            ToastUtils.showLong("请输入简介");
            return;
        }
        // The region text can be present while the codes are empty, for example when the stored
        // codes were empty, so the codes are checked on their own.
        if (code_a.isEmpty() || code_p.isEmpty() || code_c.isEmpty())
        {
            ToastUtils.showLong("请重新选择地市");
            return;
        }

        DoctorInfoReqVO doctorInfoReqVO = new DoctorInfoReqVO();
        doctorInfoReqVO.setCode_a(code_a);
        doctorInfoReqVO.setCode_c(code_c);
        doctorInfoReqVO.setCode_p(code_p);
        doctorInfoReqVO.setFaceimg(faceImageName);
        doctorInfoReqVO.setName(Name);
        doctorInfoReqVO.setUaddress(detail_address);
        doctorInfoReqVO.setUage(age);
        doctorInfoReqVO.setUcountry(address);
        doctorInfoReqVO.setUgoodatid(keshiID1);//科室的ID
        doctorInfoReqVO.setUlevel(title);
        doctorInfoReqVO.setUctx(Introduction2);
        doctorInfoReqVO.setUsex(this.sex);

        // The outcome arrives in updatePersonInfosucess or updatePersonInfofaile.
        doctorPresenter.submitInfo(doctorInfoReqVO);
    }

    /**
     * 发消息通知handler上传头像
     */
    private void sendUploadMessage()
    {
        // Called from a background thread; the handler was built on the UI thread, so the upload
        // itself starts on that thread.
        mHandler.sendEmptyMessage(STARTUPLOAD);
    }

    @Override
    protected void initView()
    {
        // Reads the mode and state that the launching screen passed in.
        Intent intent = getIntent();
        if (intent != null)
        {
            type = intent.getStringExtra(TYPE);
            state = intent.getStringExtra(STATE);
        }
        if (type.equals("3"))
        {
            // Only type 3 needs a target uid.
            targetUid = intent.getStringExtra("uid");
        }

        // Read before the views are bound so that setView can prefill them further down.
        userInfo = UserManager.getUser();
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        go_Photo_album = (RoundAngleImageView) findViewById(R.id.go_Photo_album);
        Photo_examples = findViewById(R.id.Photo_examples);
        showTips = findViewById(R.id.showTips);

        enter_name = (EditText) findViewById(R.id.enter_name);

        select_gender = (TextView) findViewById(R.id.select_gender);
        select_gender_rl = (RelativeLayout) findViewById(R.id.select_gender_rl);
        iv_right_arrow_select_gender = findViewById(R.id.iv_right_arrow_select_gender);

        enter_age = (EditText) findViewById(R.id.enter_age);
        select_The_title = (TextView) findViewById(R.id.select_The_title);
        select_The_title_rl = (RelativeLayout) findViewById(R.id.select_The_title_rl);

        select_The_title_rl.setOnClickListener(this);
        select_good_at_department = (TextView) findViewById(R.id.select_good_at_department);
        seleect_good_at_department_rl = (RelativeLayout) findViewById(R.id.seleect_good_at_department_rl);
        select_address = (TextView) findViewById(R.id.select_address);
        select_address_rl = (RelativeLayout) findViewById(R.id.select_address_rl);
        detailed_address = (TextView) findViewById(R.id.detailed_address);
        enter_detail_address = (EditText) findViewById(R.id.enter_detail_address);
        Introduction = (EditText) findViewById(R.id.Introduction);
        next = (TextView) findViewById(R.id.next);


        // Sets the title, the button text and the example-image visibility for each mode before
        // any data arrives.
        if (type.equals("2"))
        {
            title_text.setText(getText(R.string.usermsg));
            next.setText("完成");
            Photo_examples.setVisibility(View.GONE);
        } else if (type.equals("1"))
        {
            title_text.setText(getText(R.string.finishmsg));
        } else if (type.equals("3"))
        {
            title_text.setText(getText(R.string.usermsg));
            // Reads a lowercase "state" extra, a different key from the STATE constant; a value of
            // "2" hides the invite button.
            String state = getIntent().getStringExtra("state");
            if (state != null && state.equals("2"))
            {
                next.setVisibility(View.GONE);
            }
            next.setText(getString(R.string.invite));
            DocdetailReqVO docdetailReqVO = new DocdetailReqVO();
            docdetailReqVO.setUid(targetUid);
            // Asks for the other doctor's details, which arrive in setUserinfosucess.
            doctorPresenter.getDoctorInfo(docdetailReqVO);
        }

        back_button.setOnClickListener(this);
        next.setOnClickListener(this);
        go_Photo_album.setOnClickListener(this);
        select_gender_rl.setOnClickListener(this);
        seleect_good_at_department_rl.setOnClickListener(this);
        select_address_rl.setOnClickListener(this);
        // Prefill happens only for types 1 and 2, and only when a stored user exists.
        if ((type.equals("1") || type.equals("2")) && userInfo != null)
        {
            setView();
        }
        // Created before any camera or gallery result can arrive and post STARTUPLOAD.
        mHandler = new MyHandler(this);


        // Guarded so that a repeated initView does not register twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }

        // Type 3 shows another doctor's data, so every input and picker row is disabled.
        if (type.equals("3"))
        {
            Photo_examples.setVisibility(View.GONE);
            go_Photo_album.setClickable(false);
            enter_name.setEnabled(false);

            enter_age.setEnabled(false);
            enter_detail_address.setEnabled(false);
            Introduction.setEnabled(false);
            select_gender_rl.setClickable(false);
            select_address_rl.setClickable(false);
            select_address.setClickable(false);
            seleect_good_at_department_rl.setClickable(false);
            select_good_at_department.setClickable(false);
            select_The_title_rl.setClickable(false);
        }

        // Objects.equals tolerates a missing STATE extra; in this case the name and gender can no
        // longer be changed.
        if (type.equals("2") && Objects.equals(state, "2"))
        {
                showTips.setVisibility(View.VISIBLE);
                Photo_examples.setVisibility(View.GONE);
                enter_name.setEnabled(false);
                enter_name.setTextColor(Color.GRAY);

            select_gender_rl.setClickable(false);
            iv_right_arrow_select_gender.setVisibility(View.GONE);
            select_gender.setTextColor(Color.GRAY);


        }

    }

    /**
     * Any posted String equal to "doctorinformationfinish" closes this screen, and the call is
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg)
    {
        if (msg.equals("doctorinformationfinish"))
        {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout must be set before initView looks up the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_information);
        checkPermissionAndGetAddressVer();
        initView();
    }

    @Override
    protected void onDestroy()
    {
        // Drops pending STARTUPLOAD messages so that no upload starts after the activity is gone.
        if (mHandler != null)
        {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        EventBus.getDefault().unregister(this);
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.back_button)
        {
            finish();
        } else if (v.getId() == R.id.next)
        {
            // In type 3 the button sends an invitation for targetUid; every other mode validates
            // and submits the form.
            if (type.equals("3"))
            {
                DocdetailReqVO docdetailReqVO = new DocdetailReqVO();
                docdetailReqVO.setUid(targetUid);
                doctorPresenter.InivteDoctorJoined(docdetailReqVO);
            } else
            {
                submitInfomation();
            }


        } else if (v.getId() == R.id.go_Photo_album)
        {
            //上传头像的接口
            ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("从相册选择", "拍照")
                    .setCancelableOnTouchOutside(true)
                    .setListener(this)
                    .show();
        } else if (v.getId() == R.id.select_gender_rl)
        {
            selectGender();
        } else if (v.getId() == R.id.select_The_title_rl)
        {
            selectTheTitle();
        } else if (v.getId() == R.id.seleect_good_at_department_rl)
        {

            // Opens the department screen with the current ids under request code 211; its result
            // is matched with result code 1 in onActivityResult.
            intent = new Intent(this, HospitalServiceActivity.class);
            intent.putExtra("keshilist", keshiID1);
            startActivityForResult(intent, 211);
        } else if (v.getId() == R.id.select_address_rl)
        {
            // The loading view stays up until showSelectAddress or the permission denial closes
            // it.
            showLoading();
            KeyboardUtils.hideSoftInput(self);
            checkPermissionAndGetAddress();
        }

    }

    /**
     * Handles the avatar sheet only: index 0 opens the gallery and index 1 opens the camera.
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index)
    {
        if (index == 0)
        {
            autoObtainStoragePermission();
        } else if (index == 1)
        {
            autoObtainCameraPermission();
        }
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel)
    {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Department result, identified by request code 211 together with the custom result code
        // 1.
        if (resultCode == 1 && requestCode == 211)
        {
            //获取科室名称的集合
            keshiBeanList = data.getStringArrayListExtra("List");
            StringList = data.getStringArrayListExtra("stringList");

            // Builds the id string from ArrayList.toString: ["12","34"] prints "[12, 34]";
            // dropping the first and last characters gives "12, 34", and removing spaces gives
            // "12,34".
            if (StringList != null && !"".equals(StringList))
            {
                //转成以逗号分隔的字符串
                keshiID = StringList.toString().substring(1, StringList.toString().length() - 1).replace(" ", "");
                keshiID1 = keshiID;
            } else
            {
                keshiID = "";
                keshiID1 = "";
            }

            StringBuilder sb = new StringBuilder();

            // Names are joined with a comma after each one, then the trailing comma is cut:
            // ["A","B"] gives "A,B," and then "A,B".
            if (keshiBeanList != null)
            {
                for (int i = 0; i < keshiBeanList.size(); i++)
                {
                    //使用for循环拿到数据然后拼起来显示给用户看
                    sb.append(keshiBeanList.get(i) + ",");
                }
                String x = "";
                if (sb.length() > 0)
                {
                    //此处利用截断防止最后录入的字符后面回出现","
                    x = sb.substring(0, sb.length() - 1);
                }
                //显示用户选择好的科室
                select_good_at_department.setText(x);
            } else
            {
                // A null name list clears the shown departments.
                select_good_at_department.setText("");
            }


        }


        // Camera and gallery results are handled only when the picker or camera reports RESULT_OK.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                // The first compression uses the Uri path, which is a real file path only below
                // API 24; from API 24 the file is compressed again by its absolute path.
                case RC_CAMERA:
                    newUri = imageUri;
                    //低于7.0的压缩操作
                    newFile = new File(NewPhotoUtils.compressImage(imageUri.getPath()));

                    if (Build.VERSION.SDK_INT >= 24)
                    {
                        //高于7.0的压缩操作
                        newFile = new File(NewPhotoUtils.compressImage(fileUri.getAbsolutePath()));
                    }
                    if (newUri != null)
                    {
                        // The preview comes from the uncompressed Uri, while the upload uses the
                        // compressed newFile.
                        Glide.with(this).load(newUri).into(go_Photo_album);
                        new Thread(() -> sendUploadMessage()).start();
                    }
                    break;
                case RC_GALLERY:
                    //  从相册选择图片返回的数据
                    if (Utils.hasSdcard())
                    {
                        // PhotoUtils resolves the returned content Uri to a file path, which is
                        // then parsed back into newUri for both preview and compression.
                        newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        newFile = new File(NewPhotoUtils.compressImage(newUri.getPath()));
                    } else
                    {
                        // Without external storage the result is dropped and no upload message is
                        // sent.
                        ToastUtils.showLong("设备没有SD卡！");
                        break;
                    }

                    if (newUri != null)
                    {
                        Glide.with(this).load(newUri).into(go_Photo_album);
                        new Thread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Posts the same message as sendUploadMessage, so the upload
                                // starts on the handler's thread.
                                mHandler.sendEmptyMessage(STARTUPLOAD);
                            }
                        }).start();
                    }
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Handles the single STARTUPLOAD message by uploading newFile through the presenter, with the
     * mode passed along.
     */
    public class MyHandler extends Handler
    {

        private final WeakReference<DoctorInformationActivity> mActivity;

        public MyHandler(DoctorInformationActivity activity)
        {
            mActivity = new WeakReference<DoctorInformationActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // Nothing is uploaded until a compressed file exists, and the result arrives in
            // getImageUploadData or setImageUploadError.
            if (msg.what == STARTUPLOAD && newFile != null)
            {
                doctorPresenter.uploadImage(newFile, type);


            }
        }
    }
}
