/*
 * Lets the user fill three qualification image slots (front and back of an ID card and an
 * annual-review image), upload each picked or captured photo, and submit the three returned file
 * names with an order id. On start it asks the presenter for any saved images and shows them.
 * Tapping a slot records its type in photoType and opens a gallery/camera sheet; once permission
 * is granted, the picker or camera is launched. onActivityResult compresses the result into
 * newFile and triggers MyHandler, which copies photoType into uploadType and starts the upload.
 * The upload callback stores the returned name in the matching field and loads it through Glide
 * from BASE_URL, and submitting requires all three names to be non-empty.
 */
package com.yx.tongjun.mine.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.base.activity.AbsPresenterActivity;
import app.base.activity.BaseActivity;
import app.base.config.ApiBaseConstants;
import app.base.presenter.AbsPresenter;
import app.data.model.PerfectorgtionEntity;
import app.data.request.PerfectorSubmitReqVO;
import app.data.request.PerfectorgtionReqVO;
import app.data.response.ImageUploadRespVO;
import app.data.response.PerfectorSubmitRespVO;
import app.util.NewPhotoUtils;
import app.util.PhotoUtils;
import app.util.Utils;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.QualificationVerifyPresenter;
import com.yx.tongjun.mine.view.IQualificationVerifyView;
import com.yx.tongjun.widgets.dialog.MyLoginDialog;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view: the IQualificationVerifyView callbacks below are how loaded
 * images, upload results and submit outcomes come back to this screen.
 */
public class QualificationVerifyActivity extends AbsPresenterActivity implements View.OnClickListener ,ActionSheet.ActionSheetListener,IQualificationVerifyView {
    private  ImageView backbutton;
    private  TextView tvcentertitle;
    private ImageView  Id_card_positive,Id_card_reverse,iv_yearcheck;
    private TextView submit;
    Uri pickedUri, cameraUri;
    /**
     * Compressed image waiting to be uploaded; it is replaced on each new pick, and MyHandler
     * skips the upload while it is null.
     */
    private File newFile;
    QualificationVerifyPresenter presenter;

    /**
     * The values "1" front, "2" back and "3" annual review match the slot ids in onClick and the
     * branches in getImageUploadData.
     */
    private String photoType = "";//图片类型
    private String uploadType = "";//上传中的图片类型
    private static final int RC_GALLERY = 160;// 相册
    private static final int RC_CAMERA = 161;// 拍照
    /**
     * The three name fields hold server-side file names that are appended to
     * ApiBaseConstants.BASE_URL for display; an empty string means the slot has no image yet and
     * blocks submit(). They are filled either by setPerfectorgtion or by a finished upload.
     */
    private String Id_cardpositive="";//身份证正面
    private String Id_cardreverse="";//身份证反面

    private String ivyearcheck="";//年审



    MyHandler handler;
    /**
     * The path is fixed once, when the activity object is created, from the time in milliseconds,
     * so every camera capture in this instance writes to the same file under the public Pictures
     * directory.
     */
    private File fileUri = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + System.currentTimeMillis() + ".jpg");
    /**
     * Order id from the "oid" extra; it stays null if the extra is absent and is sent as-is in
     * submit().
     */
    String orderId;
    @Override
    public AbsPresenter getPresenter() {
        // Creates the presenter lazily and keeps it, so repeated calls return the same instance
        // that initdata, submit and MyHandler use through the field.
        if (this.presenter == null) {
            this.presenter = new QualificationVerifyPresenter(this,this);
        }
        return  this.presenter;
    }

    @Override
    protected void initView() {
        // Created here on the main thread, so messages posted from the worker threads in
        // onActivityResult are handled on the UI thread.
        handler = new MyHandler(this);
        backbutton = (ImageView)findViewById(R.id.back_button);
        tvcentertitle=(TextView) findViewById(R.id.title_text);
        tvcentertitle.setText(getString(R.string.qualificationverify));
        tvcentertitle.setVisibility(View.VISIBLE);
        Id_card_positive=(ImageView)findViewById(R.id.Id_card_positive);
        Id_card_reverse=(ImageView)findViewById(R.id.Id_card_reverse);
        iv_yearcheck=(ImageView)findViewById(R.id.iv_yearcheck);
        submit=(TextView)findViewById(R.id.submit);
        backbutton.setOnClickListener(this);
        Id_card_positive.setOnClickListener(this);
        Id_card_reverse.setOnClickListener(this);
        iv_yearcheck.setOnClickListener(this);
        submit.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent!=null){
            orderId = intent.getStringExtra("oid");
        }
        initdata();

    }
    //初始化数据
    private void initdata() {
        // Sent with no fields set; nothing here waits on the reply, which reaches the activity
        // only through the view callbacks.
        PerfectorgtionReqVO perfectorgtionReqVO=new PerfectorgtionReqVO();
        presenter.getPerfectorgtion(perfectorgtionReqVO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view by id.
        setContentView(R.layout.activity_qualification_verify);
        initView();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops any queued upload trigger, so no upload starts after the activity is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        }else if (v.getId() == R.id.Id_card_positive) {
            photoType = "1";
            showActionSheet();
        }else if (v.getId() == R.id.Id_card_reverse) {
            photoType = "2";
            showActionSheet();
        } else if (v.getId() == R.id.iv_yearcheck) {
            photoType = "3";
            showActionSheet();
        }else if (v.getId() == R.id.submit) {
            submit();
        }
    }

    //提交资质网络请求
    private void submit() {
        // All three slots are mandatory; for example, with only the two ID card sides uploaded,
        // ivyearcheck is still "" and the request is not sent.
        if (TextUtils.isEmpty(Id_cardpositive) || TextUtils.isEmpty(Id_cardreverse)|| TextUtils.isEmpty(ivyearcheck)) {
            ToastUtils.showLong("请上传完整的资质图片");
            return;
        }
        PerfectorSubmitReqVO perfectorSubmitReqVO=new PerfectorSubmitReqVO();
        perfectorSubmitReqVO.setO_id(orderId);
        // Front side goes to reserved_copy_img, back side to copy_img and annual review to
        // annual_surrey_img, the same names setPerfectorgtion reads back.
        perfectorSubmitReqVO.setReserved_copy_img(Id_cardpositive);
        perfectorSubmitReqVO.setCopy_img(Id_cardreverse);
        perfectorSubmitReqVO.setAnnual_surrey_img(ivyearcheck);
        presenter.submitTwoData(perfectorSubmitReqVO);
    }

    //选择图片
    private void showActionSheet() {

        // Button index 0 is the gallery and 1 the camera; onOtherButtonClick dispatches on that
        // order, so reordering the titles means changing it there too.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("从相册选择", "拍照")
                .setCancelableOnTouchOutside(true)
                .setListener(this).show();

    }



    //实现权限管理的方法
    private void autoObtainStoragePermission() {
        // The picker opens only from hasPermission; if the permission is denied, the user gets a
        // toast and nothing is launched.
        requestPermissions("从相册选择图片，需要相册读取权限", new BaseActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                PhotoUtils.openPic(QualificationVerifyActivity.this, RC_GALLERY);//从相册获取图片
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("请前往权限管理页面打开存储权限！！");
            }
        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    //拍照
    private void autoObtainCameraPermission() {
        requestPermissions("拍照生成图片，需要相机权限", new BaseActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                if (Utils.hasSdcard()) {
                    cameraUri = Uri.fromFile(fileUri);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // 通过FileProvider创建一个content类型的Uri
                        cameraUri = FileProvider.getUriForFile(QualificationVerifyActivity.this, "com.yx.tongjun.fileprovider", fileUri);
                    }
                    PhotoUtils.takePicture(QualificationVerifyActivity.this, cameraUri, RC_CAMERA);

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
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the slot and newFile unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RC_GALLERY:
                    if (Utils.hasSdcard()) {
                        // The picked item is resolved to a path string and compressed, and newFile
                        // points at the compressed copy that will be uploaded.
                        pickedUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        newFile = new File(NewPhotoUtils.compressImage(pickedUri.getPath()));
                    } else {
                        ToastUtils.showLong("设备没有SD卡！");
                        // Without storage, nothing is compressed and no upload is triggered.
                        break;
                    }

                    // The thread only posts message 1; the upload itself starts from MyHandler on
                    // the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(1);
                        }
                    }).start();
                    break;
                case RC_CAMERA:
                    pickedUri = cameraUri;
                    newFile = new File(NewPhotoUtils.compressImage(cameraUri.getPath()));
                    // From Android N cameraUri is a content Uri, whose path is not the file on
                    // disk, so the image is compressed again from fileUri's real path and that
                    // result replaces newFile.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newFile = new File(NewPhotoUtils.compressImage(fileUri.getAbsolutePath()));
                    }
                    //上传图片
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(1);
                        }
                    }).start();
                    break;
            }
        }
    }
    @Override
    public void setData(Object data) {

    }

    @Override
    public void showError(Throwable e, String error) {

    }

    @Override
    public void getImageUploadData(ImageUploadRespVO data) {
        // uploadType holds the slot that was selected when the upload started, so a slot tapped
        // while the upload was running does not receive this result.
        if(uploadType.equals("1")){
            // The stored value is the server file name from the response, not a local path; submit
            // sends these names.
            Id_cardpositive=data.getFileName();
            Glide.with(this).load(ApiBaseConstants.BASE_URL + Id_cardpositive).into(Id_card_positive);
        }else if (uploadType.equals("2")){
            Id_cardreverse=data.getFileName();
            Glide.with(this).load(ApiBaseConstants.BASE_URL + Id_cardreverse).into(Id_card_reverse);
        } else if (uploadType.equals("3")){
            ivyearcheck=data.getFileName();
            Glide.with(this).load(ApiBaseConstants.BASE_URL + ivyearcheck).into(iv_yearcheck);
        }
    }

    @Override
    public void setImageUploadError(Throwable e, String error) {
        ToastUtils.showLong("图片上传失败");
    }

    @Override
    public void setPerfectorgtion(PerfectorgtionEntity perfectorgtionEntity) {
        // Each slot is filled only when the server value is non-empty, so a missing image leaves
        // its field "" and keeps submit blocked until it is uploaded.
        if (perfectorgtionEntity!=null){
            if (perfectorgtionEntity.getReserved_copy_img()!=null&&!TextUtils.isEmpty(perfectorgtionEntity.getReserved_copy_img())){
                Id_cardpositive=perfectorgtionEntity.getReserved_copy_img();
                Glide.with(this).load(ApiBaseConstants.BASE_URL + Id_cardpositive).into(Id_card_positive);
            }
            if (perfectorgtionEntity.getCopy_img()!=null&&!TextUtils.isEmpty(perfectorgtionEntity.getCopy_img())){
                Id_cardreverse=perfectorgtionEntity.getCopy_img();
                Glide.with(this).load(ApiBaseConstants.BASE_URL + Id_cardreverse).into(Id_card_reverse);
            }
            if (perfectorgtionEntity.getAnnual_surrey_img()!=null&&!TextUtils.isEmpty(perfectorgtionEntity.getAnnual_surrey_img())){
                ivyearcheck=perfectorgtionEntity.getAnnual_surrey_img();
                Glide.with(this).load(ApiBaseConstants.BASE_URL + ivyearcheck).into(iv_yearcheck);
            }

        }
    }

    @Override
    public void showPerfectorerror(Throwable e, String error) {

    }

    @Override
    public void submitSucess(PerfectorSubmitRespVO perfectorSubmitRespVO) {
        // Confirming posts the string event "refreshquality" on the default EventBus and then
        // closes this screen; cancelling does nothing and the user stays here.
        MyLoginDialog myLoginDialog=new MyLoginDialog();
        myLoginDialog.onCreateSingle(this, new MyLoginDialog.AuditedDialogListener() {
            @Override
            public void OnSure(Dialog d) {
                EventBus.getDefault().post("refreshquality");
                QualificationVerifyActivity.this.finish();
            }

            @Override
            public void OnCancel(Dialog d) {

            }
        },"资料已提交，请耐心等待审核");
    }

    @Override
    public void submitFaile(String message) {
        ToastUtils.showLong(message);
    }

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



    /**
     * Receives message 1 from the worker threads and starts the upload on the main thread, reading
     * newFile, photoType and presenter of the enclosing activity directly.
     */
    public class MyHandler extends Handler {
        private final WeakReference<QualificationVerifyActivity> mActivity;

        public MyHandler(QualificationVerifyActivity activity) {
            mActivity = new WeakReference<QualificationVerifyActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (newFile != null) {
                    uploadType = photoType;
                    // The argument "2" is the same for every slot; which slot gets the result is
                    // tracked by uploadType, not by this argument.
                    presenter.uploadImage(newFile, "2");
                }

            }
        }
    }
}
