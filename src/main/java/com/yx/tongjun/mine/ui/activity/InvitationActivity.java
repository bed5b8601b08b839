/*
 * Runs the invite-friends screen. On creation it builds a doctor invite link from the logged-in
 * user's phone number and a patient share link from their uid. It then asks the presenter for
 * invite statistics and for a patient QR image URL. The results come back through
 * setInviateFriends, which fills the header image, counter text and invitee list, and
 * setInviateFriendsQrcode, which stores the QR URL. Tapping the doctor or patient invite first
 * requests storage permission. It then builds a ChooseCommonShareDialog with this activity as
 * callback, which implements GeneralYSQcode, GeneralHZQcode and ShowShare. Both QR popups share
 * the single popupWindow field.
 */
package com.yx.tongjun.mine.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ShareUtil;
import app.base.activity.BaseActivity;
import app.base.config.ApiBaseConstants;
import app.base.dialog.ChooseCommonShareDialog;
import app.data.UserManager;
import app.data.model.InvatiteQrcodeEntity;
import app.data.model.InviateFriendsEntity;
import app.data.model.UserInfoEntity;
import app.util.DensityUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.InviateFriendPresenter;
import com.yx.tongjun.mine.ui.adapter.InviateFrientAdapter;
import com.yx.tongjun.mine.view.IInviateFriendView;
import com.yx.tongjun.widgets.DividerLine;
import com.yx.tongjun.widgets.dialog.CommonDialog;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InvitationActivity extends BaseActivity implements View.OnClickListener, IInviateFriendView, ChooseCommonShareDialog.IpopInterface {
    /**
     * Shared by both QR popups; each bind call replaces it, and the hide methods and onDestroy act
     * on whichever was created last.
     */
    PopupWindow popupWindow;
    LinearLayoutManager layoutManager;
    InviateFriendPresenter presenter;
    UserInfoEntity userInfo;
    private ImageView back;
    private TextView title;
    private TextView invitationNumber;
    private TextView invitationDoctor;
    private TextView invitationPatients;
    private TextView more;
    private RecyclerView myrecycleview;
    private Intent intent;
    private List<InviateFriendsEntity.InviateFriendBean> listBeans;
    private InviateFrientAdapter adapter;
    private TextView huodong;
    private RoundAngleImageView img_top;
    private TextView docter;
    private TextView wu;
    private TextView tv_yisheng;
    private TextView tv_huanzhe;
    /**
     * Doctor invite link, built in initView; it is both the content encoded in the doctor QR code
     * and the link shared for flag "1".
     */
    private String url = "";
    /**
     * Patient link, used only as the shared link for flag "2"; the patient QR popup shows
     * patientQrUrl instead.
     */
    private String getHuanzheurl = "";
    private static final int REQUEST_CODE = 1;

    /**
     * Option labels handed to the share dialog: the doctor list has six entries, the patient list
     * only the first three of them.
     */
    List<String> doctorShareOptions;
    List<String> patientShareOptions;
    private List<String> SharePlatformNameList;
    private String filename;
    private ChooseCommonShareDialog dialog;

    /**
     * Recreates the list on every call, so labels never accumulate; initView calls it once.
     */
    private void bendidata() {
        doctorShareOptions = new ArrayList<>();
        doctorShareOptions.add("生成二维码");
        doctorShareOptions.add("微信");
        doctorShareOptions.add("朋友圈");
        doctorShareOptions.add("QQ");
        doctorShareOptions.add("QQ空间");
        doctorShareOptions.add("微博");
    }

    private void bendidata2() {
        patientShareOptions = new ArrayList<>();
        patientShareOptions.add("生成二维码");
        patientShareOptions.add("微信");
        patientShareOptions.add("朋友圈");
    }
    /**
     * Shows the patient QR popup from patientQrUrl, which stays empty until
     * setInviateFriendsQrcode has run.
     */
    @Override
    public void GeneralHZQcode() {
        bindhuanzetsPop(patientQrUrl);
    }

    @Override
    public void GeneralYSQcode() {
        // Unlike the patient case, the doctor QR code is drawn locally from the invite link, not
        // loaded from a server image.
        bindEventsPop(url);
    }

    /**
     * Maps the dialog's platform id to a SHARE_MEDIA value; an id matching none of the five
     * strings shares nothing. The type argument is the "1"/"2" flag that picks doctor or patient
     * content in showShare.
     */
    @Override
    public void ShowShare(String shareId, String type) {
        if (shareId.equals("WechatMoments")) {
            showShare(SHARE_MEDIA.WEIXIN_CIRCLE, type);
        } else if (shareId.equals("Wechat")) {
            showShare(SHARE_MEDIA.WEIXIN, type);
        } else if (shareId.equals("QQ")) {
            showShare(SHARE_MEDIA.QQ, type);
        } else if (shareId.equals("QZone")) {
            showShare(SHARE_MEDIA.QZONE, type);
        } else if (shareId.equals("SinaWeibo")) {
            showShare(SHARE_MEDIA.SINA, type);
        }
    }

    /**
     * Encodes info into a 450x450 QR bitmap and shows it in a full-screen popup anchored under the
     * back button. The background drawable is set together with outside-touchable and focusable so
     * that touches outside the popup and the back key can close it.
     */
    private void bindEventsPop(String info) {
        LayoutInflater inflater = LayoutInflater.from(InvitationActivity.this);
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.pop_code, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        ImageView mivPic = view.findViewById(R.id.iv_code);
        View mViewDismiss = view.findViewById(R.id.iv_dis);
        mViewDismiss.setOnClickListener(v -> hideDoctorPopup(v));
        Bitmap bitmap = CodeUtils.createImage(info, 450, 450, null);
        mivPic.setImageBitmap(bitmap);
        mivPic.setVisibility(View.VISIBLE);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(back, 0, 0);
    }


    /**
     * Same popup setup as the doctor version but with the pop_codes layout, and the picture is a
     * remote image loaded by Glide, with main_no_pic shown while it loads.
     */
    private void bindhuanzetsPop(String info) {
        LayoutInflater inflater = LayoutInflater.from(InvitationActivity.this);
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.pop_codes, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        ImageView mivPic = view.findViewById(R.id.iv_code);
        View mViewDismiss = view.findViewById(R.id.iv_dis);
        mViewDismiss.setOnClickListener(v -> hidePatientPopup(v));
        Glide.with(this).load(info).placeholder(R.drawable.main_no_pic).into(mivPic);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(back, 0, 0);

    }


    @Override
    protected void initView() {
        // The presenter must exist before getInviteInfomation runs below, and UserManager.getUser
        // must return a user, since getTel and getUid are called on it.
        presenter = new InviateFriendPresenter(this, this);
        userInfo = UserManager.getUser();
        // For example, a tel of 123 gives BASE_URL + "index.php/Home/User/index?id=123".
        url = ApiBaseConstants.BASE_URL
                + "index.php/Home/User/index?id=" + userInfo.getTel();
        getHuanzheurl = ApiBaseConstants.BASE_URL +
                "index.php/weixin/Index/PatientQrcode?uid=" + userInfo.getUid();
        inviteUrl = url;
        title = (TextView) findViewById(R.id.tv_title);
        title.setText(R.string.Invite_friends);

        img_top = (RoundAngleImageView) findViewById(R.id.img_top);
        back = (ImageView) findViewById(R.id.iv_back);
        more = (TextView) findViewById(R.id.more);
        // R.id.docter is the same view later held in docter, which setInviateFriends writes to;
        // likewise tv_yisheng and tv_huanzhe are looked up twice below.
        invitationNumber = (TextView) findViewById(R.id.docter);
        invitationDoctor = (TextView) findViewById(R.id.tv_yisheng);
        invitationPatients = (TextView) findViewById(R.id.tv_huanzhe);
        myrecycleview = (RecyclerView) findViewById(R.id.mylistview);

        myrecycleview.setOnClickListener(this);
        // Placeholder counts of zero, shown until setInviateFriends replaces the text.
        invitationNumber.setText(Html.fromHtml("邀请战绩：医生<font color='#ff0000'>0</font>人,患者<font color='#ff0000'>0</font>人"));
        layoutManager = new LinearLayoutManager(this);
        myrecycleview.setLayoutManager(layoutManager);
        myrecycleview.setHasFixedSize(true);
        //设置间隔线
        DividerLine divider = new DividerLine();
        divider.setSize(DensityUtil.dip2px(this, 1));
        divider.setColor(getResources().getColor(R.color.col_e6e6e6));
        myrecycleview.addItemDecoration(divider);

        back.setOnClickListener(this);
        more.setOnClickListener(this);
        invitationDoctor.setOnClickListener(this);
        invitationPatients.setOnClickListener(this);
        // Must be set before saveLogoImage, which reads filename; the path is inside the app's
        // external pictures directory.
        filename = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/maidongshare_logo.png";
        saveLogoImage();
        // setInviateFriends uses docter and wu, assigned below, and listBeans, created in
        // initAdapter after initView, so its result has to arrive after onCreate finishes.
        getInviteInfomation();
        bendidata();
        bendidata2();
        docter = (TextView) findViewById(R.id.docter);
        docter.setOnClickListener(this);
        wu = (TextView) findViewById(R.id.wu);
        wu.setOnClickListener(this);
        tv_yisheng = (TextView) findViewById(R.id.tv_yisheng);
        tv_yisheng.setOnClickListener(this);
        tv_huanzhe = (TextView) findViewById(R.id.tv_huanzhe);
        tv_huanzhe.setOnClickListener(this);
        huodong = (TextView) findViewById(R.id.huodong);
        huodong.setOnClickListener(this);
        // OR-ing in the underline flag keeps the paint flags the view already had.
        huodong.setPaintFlags(huodong.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK so that share flows returning through an
        // activity result can reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs rather than else-ifs; since the view ids differ, at most one
        // branch runs per click.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
        if (id == R.id.more) {
            intent = new Intent(this, InvitationDetailsActivity.class);
            startActivity(intent);
        }
        if (id == R.id.tv_yisheng) {
            //邀请医生
            requestPermissions(101, "邀请医生会生成二维码图片，需要相册读写权限"
                    , new PermissionCallback() {
                        @Override
                        public void hasPermission() {
                            dialog = new ChooseCommonShareDialog(self, doctorShareOptions, InvitationActivity.this , "1");
                        }

                        @Override
                        public void noPermission() {
                            ToastUtils.showLong("获取相册失败，没有存储权限。");
                            LogUtils.d("没有存储权限");
                            // On denial the user sees a toast and then a dialog; only a confirming
                            // choice (which == true) opens the app's system settings page.
                            new CommonDialog(self, "相册读取权限已被手动禁止，是跳转设置页面重新开启", (dialog, which) -> {
                                if (which) {
                                    PermissionUtils.launchAppDetailsSettings();
                                }
                            }).setPositiveButton("去设置").show();
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (id == R.id.tv_huanzhe) {
            //邀请患者
            requestPermissions(101, "邀请患者会生成二维码图片，需要相册读写权限"
                    , new PermissionCallback() {
                        @Override
                        public void hasPermission() {
                            // Flag "2" travels through the dialog back into ShowShare and selects
                            // the patient texts and the patient link.
                            dialog = new ChooseCommonShareDialog(self, patientShareOptions, InvitationActivity.this , "2");
                        }

                        @Override
                        public void noPermission() {
                            ToastUtils.showLong("获取相册失败，没有存储权限。");
                            LogUtils.d("没有存储权限");
                            new CommonDialog(self, "相册读取权限已被手动禁止，是跳转设置页面重新开启", (dialog, which) -> {
                                if (which) {
                                    PermissionUtils.launchAppDetailsSettings();
                                }
                            }).setPositiveButton("去设置").show();
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (id == R.id.huodong) {//邀请活动
            startActivity(new Intent(this, InviatateScameActivity.class));
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        initView();
        initAdapter();
        initdata();

    }

    /**
     * Lists are created only when null, but "QQ" is appended on every call, so a second call would
     * add a duplicate entry.
     */
    private void initAdapter() {
        if (listBeans == null) {
            listBeans = new ArrayList<>();
        }
        if (SharePlatformNameList == null) {
            SharePlatformNameList = new ArrayList<>();
        }
        SharePlatformNameList.add("QQ");
    }

    /**
     * The presenter's answer lands in setInviateFriendsQrcode, which fills patientQrUrl for the
     * patient QR popup.
     */
    private void initdata() {
        getInviteShareQrcode();

    }


    /**
     * Dismisses only when showing, so a repeated tap after closing does nothing; the view argument
     * is ignored.
     */
    private void hideDoctorPopup(View mViewPop) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void hidePatientPopup(View mViewPop) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void getInviteInfomation() {
        presenter.getInvatiteFriendInfo();
    }

    private void getInviteShareQrcode() {
        presenter.getInvatiteQrcode();
    }

    /**
     * Asks for write-storage permission directly through ActivityCompat with REQUEST_CODE 1,
     * separate from the 101 code used by the invite buttons.
     */
    private void requestAlertWindowPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
    }


    /**
     * Each callback posts its toast through runOnUiThread, so the toast is shown on the main
     * thread whichever thread the share SDK calls from.
     */
    UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            runOnUiThread(() -> {
                ToastUtils.showLong("开始分享");
            });
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.d(platform, "SUCCESS");
            runOnUiThread(() -> {
                ToastUtils.showLong("分享成功");
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Every share error shows the same "app not installed" toast; the real cause is only
            // written to the log.
            LogUtils.e(platform, t.getMessage());
            runOnUiThread(() -> {
                ToastUtils.showLong("您没有安装相关的应用");
            });
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            runOnUiThread(() -> {
                ToastUtils.showLong("取消分享");
            });
        }
    };

    /**
     * inviteUrl receives a copy of the doctor link in initView; patientQrUrl is written only by
     * setInviateFriendsQrcode.
     */
    String inviteUrl = "";
    String patientQrUrl = "";

    /**
     * Returns true only for the fully mounted state; a read-only or removed card gives false.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes the R.drawable.push image to filename as a PNG only when that file is missing, so an
     * existing file is kept as is. The quality value 50 has no effect because PNG is lossless.
     */
    protected void saveLogoImage() {
        //filename是代表你存放"名字.png"的String
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.push);
        if (hasSdcard()) {
            File file = new File(filename);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtils.showLong("sd卡不存在，请检查您的sd卡");
        }
    }

    /**
     * The title, description and image come from SPUtils keys that are not written in this class.
     * A flag other than "1" or "2" leaves all four values empty before shareUrl is called.
     * Example: flag "2" reads the invitePat* keys and shares getHuanzheurl.
     */
    private void showShare(SHARE_MEDIA type, String flag) {
        ShareUtil util = new ShareUtil();
        String detial = "";
        String title = "";
        String imgurl = "";
        String shareurl = "";
        //flag==1 医生  2 患者
        if (flag.equals("1")) {
            detial = SPUtils.getInstance().getString("inviteDocDescr");
            title = SPUtils.getInstance().getString("inviteDocTitle");
            imgurl = SPUtils.getInstance().getString("inviteDocImage");
            shareurl = url;
        } else if (flag.equals("2")) {
            detial = SPUtils.getInstance().getString("invitePatDescr");
            title = SPUtils.getInstance().getString("invitePatTitle");
            imgurl = SPUtils.getInstance().getString("invitePatImage");
            shareurl = getHuanzheurl;
        }
        util.shareUrl(this, title, detial, imgurl, shareurl, shareListener, type, "");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the popup keeps its window from outliving the activity; releasing UMShareAPI
        // frees the SDK's hold on this activity.
        if (dialog != null) dialog = null;
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
       UMShareAPI.get( this ).release();
    }


    /**
     * These list callbacks have empty bodies, so calling them does not change the screen.
     */
    public void showLoadMoreError(Throwable e, String errorMsg) {

    }

    public void dismissRefreshLoading() {

    }

    public void dismissLoadMoreLoading() {

    }

    public void showRefreshLoading() {

    }

    public void showLoadMoreLoading() {

    }

    public void setRefreshData(List data, boolean isCanLoadMore) {

    }

    public void setLoadMoreData(List data, boolean isCanLoadMore) {

    }

    public void showRefreshError(Throwable e, String errorMsg) {

    }

    @Override
    public void setInviateFriends(InviateFriendsEntity inviateFriends) {
        // The header image is loaded only for a non-empty path, which is appended to BASE_URL.
        if (inviateFriends.getImgUrl() != null && !"".equals(inviateFriends.getImgUrl())) {
            Glide.with(this).load(ApiBaseConstants.BASE_URL + inviateFriends.getImgUrl())
                    .placeholder(R.drawable.main_no_pic)
                    .into(img_top);
        }
        String pantient = "";
        String doctor = "";
        // Null or empty counts fall back to "0"; for example, doctorNum "3" and a null patientNum
        // show 3 doctors and 0 patients.
        if (inviateFriends.getPatientNum() != null && !"".equals(inviateFriends.getPatientNum())) {
            pantient = inviateFriends.getPatientNum();
        } else {
            pantient = "0";
        }
        if (inviateFriends.getDoctorNum() != null && !"".equals(inviateFriends.getDoctorNum())) {
            doctor = inviateFriends.getDoctorNum();
        } else {
            doctor = "0";
        }
        docter.setText(Html.fromHtml("邀请战绩：医生<font color='#ff0000'>" + doctor + "</font>人，" +
                "患者<font color='#ff0000'>" + pantient + "</font>人，"));

        if (inviateFriends.getNewList() != null) {
            // Items are appended to the existing list, so calling this a second time would show
            // earlier entries again. A new adapter is built on each call.
            listBeans.addAll(inviateFriends.getNewList());
        }

        adapter = new InviateFrientAdapter(this, listBeans);
        myrecycleview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // An empty or missing new list hides the "more" link and shows the wu view; otherwise the
        // reverse.
        if (inviateFriends.getNewList() == null || inviateFriends.getNewList().size() == 0) {
            more.setVisibility(View.GONE);
            wu.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.VISIBLE);
            wu.setVisibility(View.GONE);
        }
    }

    @Override
    public void setInviateFriendsQrcode(InvatiteQrcodeEntity qrCode) {
        // GeneralHZQcode later loads this URL into the patient QR popup.
        patientQrUrl = qrCode.qrUrl;
    }
}
