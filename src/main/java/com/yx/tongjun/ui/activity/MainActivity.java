/*
 * Hosts the app's four main pages in a ViewPager2 with swiping turned off and driven by a bottom
 * RadioGroup, keeping the checked tab, the page index and the status bar style in step. On
 * creation it binds the push alias for a logged-in user, builds the views, then asks the server
 * for version info. A higher version code opens an update dialog that starts UpdateService to
 * download or install; otherwise an announcement dialog may appear, and it can also follow a
 * cancelled non-forced update. Each resume stores two server switches in preferences, and
 * destruction dismisses the announcement and stops a running UpdateService.
 */
package com.yx.tongjun.ui.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.base.config.ApiBaseConstants;
import app.data.model.UpdateEntity;
import app.data.request.UpdateReqVO;
import app.data.response.BaseResponseVO;
import app.data.response.GetOnorOffRespVO;
import app.http.HeaderConfig;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.yx.tongjun.R;
import com.yx.tongjun.autoupdate.UpdateService;
import com.yx.tongjun.presenter.MainPresenter;
import com.yx.tongjun.ui.adapter.MainPagerAdapter;
import com.yx.tongjun.widgets.dialog.MyLoginDialog;

import java.io.File;
import java.util.List;

public class MainActivity extends BaseActivity  {


    /**
     * Bottom tab bar; it is assigned at the end of initView, after the page callback that reads it
     * has been registered.
     */
    private RadioGroup group;
    /**
     * Announcement dialog, built on its first show and cleared in onDestroy; while it is non-null,
     * showGongGaoDialog does nothing.
     */
    private Dialog mGongGaoDialog;
    private ViewPager2 mViewPager2;
    /**
     * Time of the last back press that only showed the exit toast; it starts at 0, so the first
     * press always falls outside the 2-second window.
     */
    private long mExitTime;
    private TextView tvmsg;

    public MainActivity() {
    }

    /**
     * Colored mode paints the status bar with the brand color and clears the light-status-bar
     * flag, so icons draw light; plain mode paints it white and sets the flag, so icons draw dark.
     * The bar color needs API 21 and the icon flag needs API 23; older devices skip those steps.
     */
    private void applyStatusBarMode(boolean hasColor) {
        Window window = getWindow();
        View decorView = window.getDecorView();

        if (hasColor) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor("#04CDA8"));
            }
            if (sdkInt >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.WHITE);
            }
            if (sdkInt >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }


    /**
     * 获取新版本
     */
    private void getNewVersion() {
        UpdateReqVO vo = new UpdateReqVO();
        vo.setMobile("Android");
        vo.setVersion_Name(AppUtils.getAppVersionName());
        // At most one dialog opens from this response: the update dialog when the server's version
        // code is higher than the installed one, otherwise the announcement if its isShow is 1.
        // For example, server code 12 against installed 11 opens the update dialog, and the
        // announcement can then appear only after a non-forced cancel.
        MainPresenter.getNewVersion(this, vo, new BaseObserver<UpdateEntity>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<UpdateEntity> vo) {
                UpdateEntity data = vo.getData();
                if (null != data) {
                    if (data.getVersionCode() > AppUtils.getAppVersionCode()) {
                        showUpdateDialog( data);
                    } else {
                        //无新版本时，检查是否显示公告弹窗
                        if(data.getBombBox() != null && 1== data.getBombBox().getIsShow()){
                            showGongGaoDialog( data);
                        }
                    }
                }

            }
        });

    }

    /**
     * Fetches two on/off switches and writes them to the default SPUtils preferences under fixed
     * keys, overwriting earlier values; it runs on every onResume, so the stored values follow the
     * server.
     */
    private void getOnorOff() {
       MainPresenter.getOnorOff(this, new BaseObserver<GetOnorOffRespVO>(this,true) {
            @Override
            public void onSuccess(BaseResponseVO<GetOnorOffRespVO> vo) {
                GetOnorOffRespVO data = vo.getData();
                SPUtils.getInstance().put("k_i_ease_on", data.easemOn);
                SPUtils.getInstance().put("k_i_tj_on_or_off", data.tjOnOroff);
            }

        });
    }

    /**
     * 底部tab切换
     *
     */
    private void onFootBarChecked(RadioGroup group, int checkedId) {
        // Maps each tab id to a page index without animation; these pairs must match the reverse
        // mapping in onPageSelected, or the tab and the page fall out of step.
        switch (checkedId) {
            case R.id.foot_bar_main:
                mViewPager2.setCurrentItem(0, false);
                break;
            case R.id.foot_bar_im:
                mViewPager2.setCurrentItem(1, false);
                break;
            case R.id.foot_bar_interest:
                mViewPager2.setCurrentItem(2, false);
                break;
            case R.id.main_footbar_user:
                mViewPager2.setCurrentItem(3, false);
                break;
            default:
                break;
        }
    }

    private void dismissGongGaoDialog(View v) {
        mGongGaoDialog.dismiss();
    }

    @Override
    protected void initView() {
        tvmsg = (TextView) findViewById(R.id.tvmsg);

        mViewPager2 = (ViewPager2) findViewById(R.id.viewPager2);
        mViewPager2.setAdapter(new MainPagerAdapter(this));
        // With three pages kept offscreen, all four pages stay alive from any position, so
        // switching tabs does not recreate them.
        mViewPager2.setOffscreenPageLimit(3);
        mViewPager2.setCurrentItem(0);
        // Swiping is off, so page changes come only from the tab bar or from code.
        mViewPager2.setUserInputEnabled(false);
        // Page 0 is shown first, so the status bar starts in plain mode; onPageSelected adjusts it
        // after that.
        applyStatusBarMode(false);
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {

                applyStatusBarMode(position == 3); //第四个页面使用彩色状态栏

                // Checking the matching tab fires onFootBarChecked, which asks for the page
                // already shown; this keeps the tab bar correct when the page is changed from
                // code.
                switch (position) {
                    case 0:
                        group.check(R.id.foot_bar_main);
                        break;
                    case 1:
                        group.check(R.id.foot_bar_im);
                        break;
                    case 2:
                        group.check(R.id.foot_bar_interest);
                        break;
                    case 3:
                        group.check(R.id.main_footbar_user);
                        break;
                    default:
                        break;
                }
            }
        });
        group = (RadioGroup) findViewById(R.id.group);
        group.setOnCheckedChangeListener((group,  checkedId) -> onFootBarChecked(group, checkedId));
    }


    /**
     * Scans the running services reported by ActivityManager for one whose class name equals
     * className exactly; it returns false when the list is empty or no entry matches.
     */
    public boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);

        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                return true;
            }
        }
        return false;
    }


    /**
     * The content holds lines separated by a literal backslash-n, which is turned into real
     * newlines and split. For example, "Open\nToday" puts "Open" in the first text view and
     * "Today" in the second, and lines past the second are not shown. Title, text and image are
     * filled only when the entity's info is non-empty, and the image path is appended to the API
     * base URL.
     */
    protected void showGongGaoDialog(UpdateEntity entity) {
        if (mGongGaoDialog == null) {
            mGongGaoDialog = new Dialog(this, R.style.CDialog);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dlg_gonggao, null);
            mGongGaoDialog.setContentView(view);
            TextView content1=view.findViewById(R.id.tv_content1);
            TextView content=view.findViewById(R.id.tv_content);
            TextView title=(TextView)view.findViewById(R.id.tv_title);
            LinearLayout buttonView=view.findViewById(R.id.button_view);
            ImageView icon=(ImageView)view.findViewById(R.id.ico);
            if (!TextUtils.isEmpty(entity.getInfo())) {
                String[] splits=entity.getBombBox().getContent().replace("\\n", "\n").split("\\n");
                content.setText(splits[0]);
                content1.setText(splits.length > 1 ? splits[1] : "");
                title.setText(entity.getBombBox().getTitle());
                Glide.with(this).load(ApiBaseConstants.BASE_URL+entity.getBombBox().getImg()).into(icon);
            }
            buttonView.setOnClickListener(v -> dismissGongGaoDialog(v));
            // A failure while showing is caught and printed, which leaves the dialog built but not
            // shown.
            try {
                mGongGaoDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示更新提示窗口
     */
    protected void showUpdateDialog(UpdateEntity entity) {
        // Returns without a dialog when the entity is null or its download address is empty; the
        // empty-address case also shows a toast.
        if (null == entity) {
            return;
        }
        boolean forceMode = entity.getIsForcedUp() == 1;//检查版本是否是强制版本
        String downloadUrl = entity.getDown_address();
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.showLong("下载地址无效");
            return;
        }
        MyLoginDialog dialog = new MyLoginDialog();
        boolean finalForceMode = forceMode;
        // Cancel closes the dialog and, for a non-forced update whose announcement is marked to
        // show, opens the announcement unless the activity is finishing. Confirm first looks for a
        // file path saved under DownloadFilePath in the update preferences; if that file exists
        // and is non-empty, it gets permissions and UpdateService is started. Otherwise
        // UpdateService is started to download, and in force mode the dialog stays open with its
        // button relabeled, else it closes. The message text has literal backslash-n turned into
        // newlines and every space removed.
        dialog.onCreate(this, new MyLoginDialog.AuditedDialogListener() {
            // Blocks repeated confirms while a download is being started; it is reset only when
            // starting the service throws.
            private boolean isDownloading = false;
            @Override
            public void OnCancel(Dialog dlg) {
                dlg.dismiss();
                if (finalForceMode==false&&entity.getBombBox() != null && entity.getBombBox().getIsShow() == 1) { //如果强制更新则不显示公告
                    if (false == isFinishing()) {
                        showGongGaoDialog( entity);
                    }
                }
            }

            @Override
            public void OnSure(Dialog dlg) {
                if (isDownloading) {
                    ToastUtils.showLong("正在下载中，请稍候…");
                    return;
                }
                isDownloading = true;
                // 优先查找是否有下载好的文件，如果已经下载则直接安装
                SharedPreferences sp = getSharedPreferences("update", MODE_PRIVATE);
                String filePath = sp.getString("DownloadFilePath", null);//读取
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists() && file.length() > 0) {
                        LogUtils.i("发现已下载文件，直接安装");
                        // 设置权限
                        UpdateService.setPermission(file.getPath());
                        // UpdateService installs it: one made with new has no Context to start the installer
                        startService(new Intent(MainActivity.this, UpdateService.class).putExtra(UpdateService.EXTRA_DOWNLOAD_URL, downloadUrl));
                        dlg.dismiss();
                        return;
                    }
                }
                try {
                    Intent ins = new Intent(MainActivity.this, UpdateService.class);
                    ins.putExtra("DownloadUrl", downloadUrl);
                    startService(ins);
                    ToastUtils.showLong("新版本下载中，请在通知栏查看进度。");
                    //更新界面
                    if (forceMode) {
                        dialog.setPosText("更新中");
                    } else {
                        dlg.dismiss();
                    }
                } catch (Exception ex) {
                    ToastUtils.showLong("启动下载失败：" + ex.getMessage());
                    isDownloading = false;
                }
            }
        }, entity.getInfo().replace("\\n", "\n").replace(" ", ""), "更新", true, "发现新版本", forceMode);
        dialog.setOntouch(!forceMode);
    }


    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the app. For example, a press at 5000 ms after one at
        // 4000 ms finishes the activity and ends the process, while a press 2500 ms after the last
        // one shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - this.mExitTime) > 2000L) {
            ToastUtils.showLong(R.string.notice_back_app);
            this.mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The push alias is bound only when a user id exists.
        String userId = HeaderConfig.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            //绑定别名
            PushManager.getInstance().bindAlias(getApplicationContext(), userId);
        }
        // initView runs here, before onResume, which reads the tvmsg view that initView looks up.
        initView();
        getNewVersion();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the announcement window from outliving the activity; nulling the
        // field lets a new instance build the dialog again.
        if (mGongGaoDialog != null) {
            mGongGaoDialog.dismiss();
            mGongGaoDialog = null;
        }
        // Stops UpdateService when it is still running, so a download started from the update
        // dialog ends together with this activity.
        if (isServiceExisted(MainActivity.this, UpdateService.class.getName())) {
            stopService(new Intent(MainActivity.this, UpdateService.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides tvmsg on every resume, then fetches the switches again.
        tvmsg.setVisibility(View.INVISIBLE);
        getOnorOff();
    }
}
