/*
 * Lets the user search by a typed key, then either open the profile that was found or invite the
 * person by sharing a link. A trimmed text of 11 characters is sent to InviteDoctorPresenter,
 * which answers through setrespdata or showError. A status of "3" fills a card; clicking it opens
 * another activity with the stored uid and status. Status "0", or an error that carries a
 * Throwable, opens a confirm dialog and then a share picker. The picked platform is shared through
 * ShareUtil with shareUrl, and shareListener reports the outcome as toasts.
 */
package com.yx.tongjun.addressbook.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ShareUtil;
import app.base.activity.AbsPresenterActivity;
import app.base.config.ApiBaseConstants;
import app.base.dialog.ChooseCommonShareDialog;
import app.base.presenter.AbsPresenter;
import app.data.UserManager;
import app.data.model.UserInfoEntity;
import app.data.request.SearchDoctorReqVO;
import app.data.response.SearchDoctorRespVO;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yx.tongjun.addressbook.R;
import com.yx.tongjun.addressbook.presenter.InviteDoctorPresenter;
import com.yx.tongjun.addressbook.view.IInviteDoctorView;
import com.yx.tongjun.widgets.dialog.MyLoginDialog;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

import java.util.ArrayList;

public class InviteDoctorActivity extends AbsPresenterActivity implements IInviteDoctorView, View.OnClickListener, ChooseCommonShareDialog.IpopInterface {
    InviteDoctorPresenter presenter;
    private ImageView back_button;
    private TextView title_text;
    private MFCleanEditText search_huanze;
    private TextView sectionTextView;
    private RoundAngleImageView img_head;
    private TextView Name;
    private TextView leixing;
    private ImageView sex;
    private TextView age;
    private LinearLayout llparent;
    /**
     * These are set only when a search returns status "3". onClick forwards them as extras, so
     * before such a result they are null.
     */
    String doctorUid, doctorStatus;
    /**
     * It is rebuilt in initView from BASE_URL and the value stored in SPUtils under "Phone". The
     * same URL is used for every share platform.
     */
    String shareUrl = "";
    UserInfoEntity user;
    /**
     * A path inside the app's external pictures directory, passed to ShareUtil.shareUrl as its
     * last argument.
     */
    private String filename;

    @Override
    protected void initView() {
        String phone = SPUtils.getInstance().getString("Phone");
        shareUrl = ApiBaseConstants.BASE_URL + "index.php/Home/User/index?id=" + phone;
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText(getString(R.string.invitedoc));
        search_huanze = (MFCleanEditText) findViewById(R.id.search_huanze);
        sectionTextView = (TextView) findViewById(R.id.sectionTextView);
        img_head = (RoundAngleImageView) findViewById(R.id.img_head);
        Name = (TextView) findViewById(R.id.Name);
        leixing = (TextView) findViewById(R.id.leixing);
        sex = (ImageView) findViewById(R.id.sex);
        age = (TextView) findViewById(R.id.age);
        llparent = (LinearLayout) findViewById(R.id.llparent);
        filename = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/maidongshare_logo.png";
        llparent.setOnClickListener(this);
        back_button.setOnClickListener(this);
        // Read once here; showShare uses it to build the share text.
        user = UserManager.getUser();

        search_huanze.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search fires only when the trimmed text is exactly 11 characters. Typing a
                // 10th character does nothing, the 11th sends a request, and a 12th sends nothing.
                // Editing back to 11 characters sends the request again.
                String key = s.toString().trim();
                if (key.length() == 11) {
                    SearchDoctorReqVO searchDoctor = new SearchDoctorReqVO();
                    searchDoctor.setKeyWord(key);
                    // Results come back through setrespdata, or through showError on failure.
                    presenter.searctDoctor(searchDoctor);
                }

            }
        });
    }

    @Override
    public AbsPresenter getPresenter() {
        // Created on the first call and reused afterwards, with this activity serving as both
        // context and view.
        if (presenter == null) {
            presenter = new InviteDoctorPresenter(this, this);
        }
        return presenter;
    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    public void GeneralHZQcode() {

    }

    @Override
    public void GeneralYSQcode() {

    }

    @Override
    public void showError(Throwable throwable, String error) {
        // A null Throwable means there is only a message to toast. With a Throwable, the card is
        // hidden and the same invite dialog as status "0" in setrespdata is offered.
        if (throwable == null) {
            ToastUtils.showLong(error);
        } else {
            llparent.setVisibility(View.GONE);
            String txt = "邀请用户" + search_huanze.getText().toString().trim() + "加入机构";
            new MyLoginDialog().onCreate(InviteDoctorActivity.this, new MyLoginDialog.AuditedDialogListener() {
                @Override
                public void OnSure(Dialog dialog) {
                    dialog.dismiss();
                    // These five labels are the choices handed to ChooseCommonShareDialog,
                    // together with this activity as its IpopInterface callback and an empty
                    // string as the last argument.
                    ArrayList<String> list = new ArrayList<>();
                    list.add("微信");
                    list.add("朋友圈");
                    list.add("QQ");
                    list.add("QQ空间");
                    list.add("微博");
                    ChooseCommonShareDialog popWindow = new ChooseCommonShareDialog(InviteDoctorActivity.this, list, InviteDoctorActivity.this, "");
                }

                @Override
                public void OnCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            }, txt);

        }
    }

    @Override
    public void setrespdata(SearchDoctorRespVO searchDoctorRespVO) {
        // A null response is ignored. Otherwise the status string picks the branch, and a status
        // other than "2", "3" or "0" changes nothing on screen.
        if (searchDoctorRespVO != null) {
            String status = searchDoctorRespVO.getStatu();
            if (status.equals("2")) {
                llparent.setVisibility(View.GONE);
                ToastUtils.showLong(search_huanze.getText().toString().trim() + "已是机构员工");
            } else if (status.equals("3")) {
                // Only this branch stores doctorUid and doctorStatus, so a later card click
                // carries this result's values. doctorStatus is always "3" here.
                SearchDoctorRespVO.doctorInfo doctorInfo = searchDoctorRespVO.getDoctorInfo();
                doctorUid = doctorInfo.getUid();
                doctorStatus = searchDoctorRespVO.getStatu();
                // If the image fails to load, Glide shows the push_small drawable instead.
                Glide.with(this).load(doctorInfo.getFaceimg()).error(R.drawable.push_small).into(img_head);
                Name.setText(doctorInfo.getName());
                age.setText(doctorInfo.getAge());
                // Any value other than the exact string compared here gets the woman icon.
                if (doctorInfo.getSexName().equals("男")) {
                    sex.setImageResource(R.drawable.man);
                } else {
                    sex.setImageResource(R.drawable.woman);
                }
                leixing.setText(doctorInfo.getUlevel());
                leixing.setTextColor(getResources().getColor(R.color.color_primary));
                llparent.setVisibility(View.VISIBLE);
            } else if (status.equals("0")) {
                llparent.setVisibility(View.GONE);
                String txt = "邀请用户" + search_huanze.getText().toString().trim() + "加入机构";
                // The same confirm-then-share dialog as in showError; cancelling only closes it.
                new MyLoginDialog().onCreate(InviteDoctorActivity.this, new MyLoginDialog.AuditedDialogListener() {
                    @Override
                    public void OnSure(Dialog dialog) {
                        dialog.dismiss();
                        ArrayList<String> list = new ArrayList<>();
                        list.add("微信");
                        list.add("朋友圈");
                        list.add("QQ");
                        list.add("QQ空间");
                        list.add("微博");
                        ChooseCommonShareDialog popWindow = new ChooseCommonShareDialog(InviteDoctorActivity.this, list, InviteDoctorActivity.this, "");
                    }

                    @Override
                    public void OnCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, txt);

            }
        }

    }

    /**
     * 分享监听器
     */
    UMShareListener shareListener = new UMShareListener() {


        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.d(platform, "SUCCESS");
            // Share callbacks may arrive off the main thread, so each toast is posted with
            // runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("分享成功");
                }
            });
        }

        @Override
        public void onError(final SHARE_MEDIA platform, Throwable t) {
            // Every share error shows the same toast, whatever cause t carries.
            LogUtils.e(platform, t.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("您没有安装相关的应用");
                }
            });
        }

        @Override
        public void onCancel(final SHARE_MEDIA medias) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("取消分享");
                }
            });
        }

    };

    private void showShare(SHARE_MEDIA share_MEDIA, String url, String txt) {
        ShareUtil shareUtil = new ShareUtil();
        String title = "邀请医生";
        // The text falls back in two steps. A non-empty user name goes first; if the name is
        // empty, getTel() is used in its place. With no user at all, the phrase has no name in
        // front.
        String content = user != null ? !TextUtils.isEmpty(user.getName()) ? user.getName() + "邀请您加入机构" : user.getTel() + "邀请您加入机构" : "邀请您加入机构";
        // null fills the fourth argument of shareUrl. shareListener is passed so the outcome
        // reaches the toasts above.
        shareUtil.shareUrl(this, title, content, null, url, shareListener, share_MEDIA, filename);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK, so a share that returns through this activity can
        // report to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llparent) {
            Intent intent = null;
            try {
                // Class.forName loads the target by name at runtime. If it cannot be loaded, the
                // exception is only printed and nothing opens.
                intent = new Intent(this, Class.forName("com.yx.tongjun.mine.ui.activity.DoctorInformationActivity"));
                // TYPE "3", plus the uid and state saved from the last status "3" search, are
                // passed as extras.
                intent.putExtra("TYPE", "3");
                intent.putExtra("uid", doctorUid);
                intent.putExtra("state", doctorStatus);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.back_button) {
            finish();
        }
    }

    @Override
    public void ShowShare(String name, String txt) {
        // Maps a platform key string to its SHARE_MEDIA constant; an unknown key shares nothing.
        // The URL is always shareUrl, whatever txt holds.
        if (name.equals("WechatMoments")) {
            showShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl, txt);
        } else if (name.equals("Wechat")) {
            showShare(SHARE_MEDIA.WEIXIN, shareUrl, txt);
        } else if (name.equals("QQ")) {
            showShare(SHARE_MEDIA.QQ, shareUrl, txt);
        } else if (name.equals("QZone")) {
            showShare(SHARE_MEDIA.QZONE, shareUrl, txt);
        } else if (name.equals("SinaWeibo")) {
            showShare(SHARE_MEDIA.SINA, shareUrl, txt);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById lookups need it.
        setContentView(R.layout.activity_invite_doctor);
        initView();
    }
}
