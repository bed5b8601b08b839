/*
 * Runs the doctor verification screen, where the user uploads four photos (ID card front and back,
 * licence pages one and two) and then submits their stored file names for review. Tapping one of
 * the four image slots records which slot it is in photoType, asks for permissions, and offers
 * gallery or camera. onActivityResult compresses the chosen image into newFile and signals
 * MyHandler, which sends the upload through the presenter. The upload callback stores the returned
 * file name in the matching field and shows it. Submit is allowed only after all four names are
 * non-empty, and success saves them into the cached user.
 */
package com.yx.tongjun.mine.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.base.BaseObserver;
import app.base.activity.AbsPresenterActivity;
import app.base.activity.BaseActivity;
import app.base.config.ApiBaseConstants;
import app.base.presenter.AbsPresenter;
import app.data.UserManager;
import app.data.model.UserInfoEntity;
import app.data.request.DoctorInfoNextReqVO;
import app.data.response.BaseResponseVO;
import app.data.response.ImageUploadRespVO;
import app.http.HeaderConfig;
import app.util.NewPhotoUtils;
import app.util.PhotoUtils;
import app.util.Utils;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.DoctorInfoNextPresenter;
import com.yx.tongjun.mine.view.IDoctorInfoNextView;
import com.yx.tongjun.widgets.dialog.MyLoginDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 医生信息认证
 */
public class DoctorInfoNextActivity extends AbsPresenterActivity implements View.OnClickListener, IDoctorInfoNextView {
    /**
     * Filled lazily by getPresenter and then used directly by initData, the upload handler and
     * submit.
     */
    private DoctorInfoNextPresenter mpresenter;
    /**
     * photoType is set by onClick before selectImage and copied to uploadPhotoType when the upload is sent.
     */
    private String photoType = ""; //1身份证正面  2身份证反面  3医师执照第一页   4第二页
    /**
     * Stays fixed while an upload is in flight, so getImageUploadData fills the slot that was
     * chosen when the upload was sent.
     */
    private String uploadPhotoType = ""; //上传中图片对应的位置
    /**
     * Each of these four server file names stays empty until the server supplies one, either from
     * the saved profile or from an upload; onClick refuses to submit while any of them is empty.
     */
    private String identity_card_frist = ""; //身份证正面路径
    private String identity_card_two = "";  //身份证反面路径
    private String doctor_certificate_frist = "";  //医师执照第一页
    private String doctor_certificate_two_parameter = "";  //医师执照第二页
    // 两个调用相机返回的两个参数
    private static final int RC_CAMERA = 0xA1;
    private static final int RC_GALLERY = 0xA0;

    /**
     * The four image slots; each is both a click target for choosing a photo and the view Glide
     * loads the stored image into.
     */
    private ImageView Id_card_positive;
    private ImageView Id_card_reverse;
    private ImageView doctor_certificate_one;
    private ImageView doctor_certificate_two;
    /**
     * Set only when the camera is launched: a file URI before API 24, a FileProvider content URI
     * from API 24 on.
     */
    private Uri imageUri;
    private MyHandler mhandler; //触发图片上传的消息机制
    private UserInfoEntity museEntity;  //用户信息
    /**
     * Built once when the activity is created, so every camera shot in this instance writes to the
     * same timestamped file.
     */
    private File fileUri = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/"
            + System.currentTimeMillis() + ".jpg");
    /**
     * The compressed image waiting to be uploaded; a null value makes the handler skip the upload.
     */
    private File newFile;

    /**
     * 申请相机权限并唤醒相机
     */
    private void autoObtainCameraPermission() {
        requestPermissions("拍照生成图片，需要相机权限", new BaseActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                // The camera is launched only when external storage is present, because the photo
                // is written to fileUri on it.
                if (Utils.hasSdcard()) {
                    // From API 24 on, a plain file URI cannot be handed to another app, so the
                    // FileProvider URI below replaces it. The authority string must match the
                    // provider declared in the manifest.
                    imageUri = Uri.fromFile(fileUri);
                    //兼容Android 7.0
                    if (Build.VERSION.SDK_INT >= 24) {
                        //7.0以上要通过文件提供器来复制文件路径
                        imageUri = FileProvider.getUriForFile(DoctorInfoNextActivity.this,
                                "com.yx.tongjun.fileprovider", fileUri);
                    }
                    PhotoUtils.takePicture(DoctorInfoNextActivity.this, imageUri, RC_CAMERA);
                } else {
                    ToastUtils.showLong("请为设备插入SD卡！");
                }
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("请前往权限管理页面打开相机！！");
            }
        }, new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 请求相册权限
     */
    private void autoObtainStoragePermission() {
        // Opens the gallery once read access is granted; the result arrives in onActivityResult
        // under RC_GALLERY.
        requestPermissions("从相册选择图片，需要相册读取权限", new BaseActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                //权限获取成功,去打开相册activity
                PhotoUtils.openPic(DoctorInfoNextActivity.this, RC_GALLERY);
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("请前往权限管理页面打开存储权限！！");
            }
        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Both upload triggers send the same message. They are called from worker threads, and the
     * handler delivers the message on the thread it was created on (the main thread, in initView).
     */
    private void uploadCameraPhoto() {
        mhandler.sendEmptyMessage(1);
    }

    private void uploadGalleryPhoto() {
        mhandler.sendEmptyMessage(1);
    }

    /**
     * Does the upload on the main thread after a worker thread has posted message 1.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: //图片上传服务
                    // A gallery pick with no SD card leaves newFile null, so no upload is sent.
                    if (newFile != null) {
                        uploadPhotoType = photoType;
                        String userId = HeaderConfig.getUserId();
                        mpresenter.uploadFile(newFile, userId);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Write access is checked before the sheet is shown. Each choice then asks for its own
     * permission (storage read or camera).
     */
    private void selectImage() {
        requestPermissions("上传图片需要读取相册权限", new BaseActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                showActionSheet();
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("上传图片失败，没有读取相册权限。");
                LogUtils.d("没有读取相册权限");
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * 显示上传图片的ActionSheet窗口
     */
    private void showActionSheet() {
        // Index 0 is the first of the other buttons, "从相册选择" (gallery), and index 1 is "拍照"
        // (camera). The cancel button does not reach onOtherButtonClick.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("从相册选择", "拍照")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        if (index == 0) {
                            autoObtainStoragePermission();
                        } else if (index == 1) {
                            autoObtainCameraPermission();
                        }
                    }
                }).show();
    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    public void showError(Throwable e, String errorMsg) {

    }

    @Override
    public void getDocinfofaile(String s) {

    }

    @Override
    public void getDocinfoSucess(UserInfoEntity userInfoEntity) {
        // Prefills the four slots from the saved profile. A field is changed only when the server
        // value is non-empty, so an empty value keeps the default "" and submit stays blocked for
        // that slot.
        if (userInfoEntity != null) {
            if (userInfoEntity.getDoctor_certificate_frist() != null
                    && !TextUtils.isEmpty(userInfoEntity.getDoctor_certificate_frist())) { //医生执照第一页
                doctor_certificate_frist = userInfoEntity.getDoctor_certificate_frist();
                Glide.with(this).load(ApiBaseConstants.PIC_URL
                        + doctor_certificate_frist).into(doctor_certificate_one);
            }

            if (userInfoEntity.getDoctor_certificate_two() != null
                    && !TextUtils.isEmpty(userInfoEntity.getDoctor_certificate_two())) { //医生执照第二页
                doctor_certificate_two_parameter = userInfoEntity.getDoctor_certificate_two();
                Glide.with(this).load(ApiBaseConstants.PIC_URL + doctor_certificate_two_parameter)
                        .into(doctor_certificate_two);
            }

            if (userInfoEntity.getIdentity_card_frist() != null
                    && !TextUtils.isEmpty(userInfoEntity.getIdentity_card_frist())) { //身份证正面
                identity_card_frist = userInfoEntity.getIdentity_card_frist();
                Glide.with(this).load(ApiBaseConstants.PIC_URL + identity_card_frist)
                        .into(Id_card_positive);
            }

            if (userInfoEntity.getIdentity_card_two() != null
                    && !TextUtils.isEmpty(userInfoEntity.getIdentity_card_two())) { //身份证反面
                identity_card_two = userInfoEntity.getIdentity_card_two();
                Glide.with(this).load(ApiBaseConstants.PIC_URL + identity_card_two)
                        .into(Id_card_reverse);
            }
        }
    }

    @Override
    public void submitSucess(Object obj) {
        // Copies the four submitted names into the cached user and saves it, so the rest of the
        // app sees them without a new fetch.
        museEntity.setDoctor_certificate_frist(doctor_certificate_frist);
        museEntity.setDoctor_certificate_two(doctor_certificate_two_parameter);
        museEntity.setIdentity_card_frist(identity_card_frist);
        museEntity.setIdentity_card_two(identity_card_two);
        UserManager.saveUser(museEntity);
        MyLoginDialog myLoginDialog = new MyLoginDialog();
        // Shows a single-button notice. Confirming posts the string event
        // "doctorinformationfinish" on EventBus and closes this screen.
        myLoginDialog.onCreateSingle(this, new MyLoginDialog.AuditedDialogListener() {
            @Override
            public void OnSure(Dialog dialog) {
                EventBus.getDefault().post("doctorinformationfinish");
                finish();
            }

            @Override
            public void OnCancel(Dialog dialog) {

            }
        }, "资料已提交，请耐心等待审核");
    }

    @Override
    public void submitfaile(String s) {
        // Only a toast is shown. All four file names are kept, so the user can press submit again.
        ToastUtils.showLong("认证证件提交失败");
    }

    @Override
    public void setImageUploadError(Throwable errorType, String s) {
        // The slot keeps its previous file name and image; nothing is changed on failure.
        ToastUtils.showLong("图片上传失败");
    }

    @Override
    public void getImageUploadData(ImageUploadRespVO imageUploadRespVO) {
        // The upload result goes into the slot photoType named when the upload was sent, not
        // when the response arrives. The stored file name is what onClick checks and submits.
        if (uploadPhotoType.equals("1")) {
            // The name from the server is stored as-is and put after ApiBaseConstants.PIC_URL to
            // form the display URL. For slot "1", for example, the front ID image is replaced.
            identity_card_frist = imageUploadRespVO.getFileName();
            Glide.with(this).load(ApiBaseConstants.PIC_URL + identity_card_frist).into(Id_card_positive);
        }

        if (uploadPhotoType.equals("2")) {
            identity_card_two = imageUploadRespVO.getFileName();
            Glide.with(this).load(ApiBaseConstants.PIC_URL + identity_card_two).into(Id_card_reverse);
        }

        if (uploadPhotoType.equals("3")) {
            doctor_certificate_frist = imageUploadRespVO.getFileName();
            Glide.with(this).load(ApiBaseConstants.PIC_URL + doctor_certificate_frist).into(doctor_certificate_one);
        }
        if (uploadPhotoType.equals("4")) {
            doctor_certificate_two_parameter = imageUploadRespVO.getFileName();
            Glide.with(this).load(ApiBaseConstants.PIC_URL + doctor_certificate_two_parameter).into(doctor_certificate_two);
        }
    }

    @Override
    public AbsPresenter getPresenter() {
        // Creates the presenter the first time and returns that same instance on every later call.
        if (mpresenter == null) {
            mpresenter = new DoctorInfoNextPresenter(this, this);
        }
        return mpresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because the profile callback loads images into the
        // views that initView looks up.
        setContentView(R.layout.activity_doctor_info_next);
        initView();
        initData();
    }

    /**
     * 获取网查地址，并设置可点击的查询链接
     */
    @Override
    protected void initData() {
        // Starts two requests: the saved profile (which arrives in getDocinfoSucess) and the
        // lookup URL for the link text.
        mpresenter.getDoctorUserInfo();
        DoctorInfoNextPresenter.getZsSeachUrl(this, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(BaseResponseVO<String> baseResponseVO) {
                String url = baseResponseVO.getData();
                TextView loginButton = findViewById(R.id.link);
                String text = "资格证不在身边？点击这里进行网查，在网查中截图后返回上传即可。" +
                        "点击立即查询";
                SpannableString spannableString = new SpannableString(text);
                // The prompt sentence is 31 characters long, counting its final "。", so characters
                // 31 to 37 (end exclusive) cover exactly the six characters "点击立即查询". Editing the
                // text means recounting both indices.
                int startIndex = 31; //起始位置
                int endIndex = 37; //结束位置
                URLSpan urlSpan = new URLSpan(url);
                spannableString.setSpan(urlSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置跳转链接部分字体颜色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FDAC00"))
                        , startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                loginButton.setText(spannableString);
                // Without LinkMovementMethod the URLSpan would be drawn but would not respond to
                // taps.
                loginButton.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }

    @Override
    protected void initView() {
        // Created here on the main thread, so messages sent from the upload worker threads are
        // handled on the UI thread.
        mhandler = new MyHandler();
        ImageView backButton = findViewById(R.id.back_button);
        TextView titleText = findViewById(R.id.title_text);
        Id_card_positive = findViewById(R.id.Id_card_positive);
        Id_card_reverse = findViewById(R.id.Id_card_reverse);
        doctor_certificate_one = findViewById(R.id.doctor_certificate_one);
        doctor_certificate_two = findViewById(R.id.doctor_certificate_two);
        TextView submitText = findViewById(R.id.submit);
        titleText.setText(getText(R.string.perfect_information));
        submitText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        doctor_certificate_one.setOnClickListener(this);
        doctor_certificate_two.setOnClickListener(this);
        Id_card_reverse.setOnClickListener(this);
        Id_card_positive.setOnClickListener(this);
        // The cached user, which submitSucess later updates and saves.
        museEntity = UserManager.getUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture returns another result code and leaves newFile unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RC_GALLERY:
                    // 从相册返回
                    if (Utils.hasSdcard()) {
                        // Turns the gallery content URI into a file path, then compresses that
                        // file. compressImage returns the path of the file that newFile points to.
                        String path = PhotoUtils.getPath(this, data.getData());
                        Uri mUri = Uri.parse(path);
                        newFile = new File(NewPhotoUtils.compressImage(mUri.getPath()));
                    } else {
                        newFile = null;
                        ToastUtils.showLong("设备没有SD卡！");
                    }
                    // The upload is triggered from a new thread, but the handler sends the actual
                    // request from the main thread.
                    new Thread(() -> {
                        uploadGalleryPhoto();
                    }).start();
                    break;
                case RC_CAMERA:
                    // 从相机返回
                    newFile = new File(NewPhotoUtils.compressImage(imageUri.getPath()));
                    if (Build.VERSION.SDK_INT >= 24) {
                        newFile = new File(NewPhotoUtils.compressImage(fileUri.getAbsolutePath()));
                    }
                    new Thread(() -> {
                        uploadCameraPhoto();
                    }).start();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        } else if (v.getId() == R.id.submit) {
            // The four names are checked in this order, and the first empty one gets its own toast
            // and stops the submit.
            if (identity_card_frist.equals("")) {
                ToastUtils.showLong("请上传身份证正面照片");
                return;
            }
            if (identity_card_two.equals("")) {
                ToastUtils.showLong("请上传身份证反面照片");
                return;
            }
            if (doctor_certificate_frist.equals("")) {
                ToastUtils.showLong("请上传职业医师第一页照片");
                return;
            }
            if (doctor_certificate_two_parameter.equals("")) {
                ToastUtils.showLong("请上传职业医师第二页照片");
                return;
            }
            // The request carries only the four stored file names; the images themselves were
            // already sent one by one during upload.
            DoctorInfoNextReqVO doctorInfoNextReqVO = new DoctorInfoNextReqVO();
            doctorInfoNextReqVO.setDoctor_certificate_frist(doctor_certificate_frist);
            doctorInfoNextReqVO.setDoctor_certificate_two(doctor_certificate_two_parameter);
            doctorInfoNextReqVO.setIdentity_card_frist(identity_card_frist);
            doctorInfoNextReqVO.setIdentity_card_two(identity_card_two);
            mpresenter.certification(doctorInfoNextReqVO);
        } else if (v.getId() == R.id.Id_card_reverse) { //上传身份证反面
            // Sets which slot the next upload fills. An upload result is matched to this value
            // when it is sent, not when the image is picked.
            photoType = "2";
            selectImage();
        } else if (v.getId() == R.id.Id_card_positive) { //上传身份证正面
            photoType = "1";
            selectImage();
        } else if (v.getId() == R.id.doctor_certificate_one) { //上传医生执照第一页
            photoType = "3";
            selectImage();
        } else if (v.getId() == R.id.doctor_certificate_two) { //上传医生执照第二页照片
            photoType = "4";
            selectImage();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending upload messages so the handler does not call the presenter after the
        // screen is destroyed.
        super.onDestroy();
        if (mhandler != null) {
            mhandler.removeCallbacksAndMessages(null);
            mhandler = null;
        }
    }
}
