/*
 * Shows a week of visit slots, seven days with three periods each, loaded by
 * MyVisitInformationPresenter, and opens SelectVisitAddressActivity for a tapped cell with its day
 * code, period index and the visit id stored there. timeSlotViews and Tv_values are parallel 7×3
 * arrays, indexed [day][period], that initView builds; SetVisiteInformation fills both, and the
 * EventBus string "refreshvisit" resets them to "+" and reloads. A horizontal grid offers two
 * share targets that share a link built from the user's uid. onCreate's order matters: initView
 * must build the arrays before registeredClick attaches listeners and before any data or event
 * arrives.
 */
package com.yx.tongjun.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.ShareUtil;
import app.base.activity.AbsPresenterActivity;
import app.base.config.ApiBaseConstants;
import app.base.presenter.AbsPresenter;
import app.data.UserManager;
import app.data.model.UserInfoEntity;
import app.data.model.VisiteEntity;
import app.util.DensityUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.MyVisitInformationPresenter;
import com.yx.tongjun.mine.ui.adapter.ShareAdapter;
import com.yx.tongjun.mine.view.IVisitInfo;
import com.yx.tongjun.widgets.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitInformationActivity extends AbsPresenterActivity implements View.OnClickListener, IVisitInfo {
    private ImageView back;
    private TextView title;

    // 周一AM
    private TextView mondayAM;
    // 周一PM
    private TextView mondayPM;
    // 周一晚
    private TextView mondayNight;

    // 周二AM
    private TextView tuesdayAM;
    // 周二PM
    private TextView tuesdayPM;
    // 周二晚
    private TextView tuesdayNight;

    // 周三AM
    private TextView wednesdayAM;
    // 周三PM
    private TextView wednesdayPM;
    // 周三晚
    private TextView wednesdayNight;

    // 周四AM
    private TextView thursdayAM;
    // 周四PM
    private TextView thursdayPM;
    // 周四晚
    private TextView thursdayNight;

    // 周五AM
    private TextView fridayAM;
    // 周五PM
    private TextView fridayPM;
    // 周五晚
    private TextView fridayNight;

    // 周六AM
    private TextView saturdayAM;
    // 周六PM
    private TextView saturdayPM;
    // 周六晚
    private TextView saturdayNight;

    // 周日AM
    private TextView sundayAM;
    // 周日PM
    private TextView sundayPM;
    // 周日晚
    private TextView sundayNight;

    /**
     * Replaced wholesale by each SetVisiteInformation call.
     */
    List<VisiteEntity> visits;

    /**
     * Reused for every cell tap; each click builds a new Intent into it.
     */
    private Intent intent;
    private MyGridView mGridView;
    /**
     * Share labels in display order; the item click handler maps a position back to a target by
     * comparing these labels.
     */
    private List<String> SharePlatformNameList;

    /**
     * These id fields only seed Tv_values; the array holds copies of the references, so later
     * writes to Tv_values leave these fields at "".
     */
    private String mondayAMId = "";
    private String mondayPMId = "";
    private String mondayNightId = "";

    private String tuesdayAMId = "";
    private String tuesdayPMId = "";
    private String tuesdayNightId = "";

    private String wednesdayAMId = "";
    private String wednesdayPMId = "";
    private String wednesdayNightId = "";

    private String thursdayAMId = "";
    private String thursdayPMId = "";
    private String thursdayNightId = "";

    private String fridayAMId = "";
    private String fridayPMId = "";
    private String fridayNightId = "";

    private String saturdayAMId = "";
    private String saturdayPMId = "";
    private String saturdayNightId = "";

    private String sundayAMId = "";
    private String sundayPMId = "";
    private String sundayNightId = "";

    /**
     * Row i is a weekday starting at Monday and column j the period 0, 1 or 2, matching the vtime
     * values that SetVisiteInformation compares against; row i sends dayCodes[i], so Wednesday at
     * index 2 sends "3".
     */
    TextView[][] timeSlotViews;
    /**
     * Visit id per cell, kept in step with timeSlotViews; "" marks an empty cell.
     */
    private String[][] Tv_values;
    // 0:周一 1：周二 2:周三 3：周四 4:周五 5:周六 6:周日
    String[] dayCodes = {"1", "2", "3", "4", "5", "6", "7"};

    /**
     * Created lazily in initdata and kept apart from the instance returned by getPresenter.
     */
    MyVisitInformationPresenter visitPresenter;
    UserInfoEntity userInfo;
    String shareLogoPath;

    /**
     * Each callback posts its toast through runOnUiThread so it shows on the main thread whichever
     * thread calls it; onError shows the not-installed message for any failure.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.d(platform,"SUCCESS");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("分享成功");
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.e(platform,t.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("您没有安装相关的应用");
                }
            });
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("取消分享");
                }
            });
        }
    };

    @Override
    public AbsPresenter getPresenter() {
        // The returned instance is not stored; loading goes through visitPresenter instead.
        return new MyVisitInformationPresenter(this, this);
    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    public void showError(Throwable tr, String msg) {

    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.tv_title);
        title.setText(R.string.visit_information);
        visits = new ArrayList<VisiteEntity>();
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);

        mondayAM = (TextView) findViewById(R.id.tv_11);
        mondayPM = (TextView) findViewById(R.id.tv_12);
        mondayNight = (TextView) findViewById(R.id.tv_13);

        tuesdayAM = (TextView) findViewById(R.id.tv_21);
        tuesdayPM = (TextView) findViewById(R.id.tv_22);
        tuesdayNight = (TextView) findViewById(R.id.tv_23);

        wednesdayAM = (TextView) findViewById(R.id.tv_31);
        wednesdayPM = (TextView) findViewById(R.id.tv_32);
        wednesdayNight = (TextView) findViewById(R.id.tv_33);

        thursdayAM = (TextView) findViewById(R.id.tv_41);
        thursdayPM = (TextView) findViewById(R.id.tv_42);
        thursdayNight = (TextView) findViewById(R.id.tv_43);

        fridayAM = (TextView) findViewById(R.id.tv_51);
        fridayPM = (TextView) findViewById(R.id.tv_52);
        fridayNight = (TextView) findViewById(R.id.tv_53);

        saturdayAM = (TextView) findViewById(R.id.tv_61);
        saturdayPM = (TextView) findViewById(R.id.tv_62);
        saturdayNight = (TextView) findViewById(R.id.tv_63);

        sundayAM = (TextView) findViewById(R.id.tv_71);
        sundayPM = (TextView) findViewById(R.id.tv_72);
        sundayNight = (TextView) findViewById(R.id.tv_73);

        timeSlotViews = new TextView[][]{{mondayAM, mondayPM, mondayNight}, {tuesdayAM, tuesdayPM, tuesdayNight},
                {wednesdayAM, wednesdayPM, wednesdayNight}, {thursdayAM, thursdayPM, thursdayNight},
                {fridayAM, fridayPM, fridayNight}, {saturdayAM, saturdayPM, saturdayNight},
                {sundayAM, sundayPM, sundayNight}};
        Tv_values = new String[][]{{mondayAMId, mondayPMId, mondayNightId}, {tuesdayAMId, tuesdayPMId, tuesdayNightId},
                {wednesdayAMId, wednesdayPMId, wednesdayNightId}, {thursdayAMId, thursdayPMId, thursdayNightId},
                {fridayAMId, fridayPMId, fridayNightId}, {saturdayAMId, saturdayPMId, saturdayNightId},
                {sundayAMId, sundayPMId, sundayNightId}};
        mGridView = (MyGridView) findViewById(R.id.grid);
        // Only the path is built here; nothing in this class checks that the logo file exists
        // before it is passed to ShareUtil.
        shareLogoPath=getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                +"/maidongshare_logo.png";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI finish a share that came back through another
        // app's activity.
        UMShareAPI.get(VisitInformationActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_information);
        initView();
        initdata();
        initShare();
        registeredClick();
        // 注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initdata() {
        if (visitPresenter == null) {
            visitPresenter = new MyVisitInformationPresenter(this, this);
        }
        visitPresenter.getVisiteInformation();
        // Read again on every reload; showShare needs a non-null user for the uid in the link.
        userInfo = UserManager.getUser();
    }

    private void initShare() {
        if (SharePlatformNameList == null) {
            SharePlatformNameList = new ArrayList<String>();
        }
        SharePlatformNameList.add("微信");
        SharePlatformNameList.add("朋友圈");
        // Each item takes 90dp plus a 1dp gap, so at a density of 2 the two items give roughly 2 ×
        // (180 + 2) = 364 pixels of grid width.
        int length = DensityUtil.dip2px(this, 90);
        int padding = DensityUtil.dip2px(this, 1);
        int gridviewWidth = SharePlatformNameList.size() * (length + padding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mGridView.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        mGridView.setColumnWidth(length); // 设置列表项宽
        mGridView.setHorizontalSpacing(padding); // 设置列表项水平间距
        mGridView.setStretchMode(GridView.NO_STRETCH);
        mGridView.setNumColumns(6); // 设置列数量
        ShareAdapter adapter = new ShareAdapter(this, SharePlatformNameList);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Targets are chosen by label text, so a label changed in the list above must also
                // be changed here.
                if ("微信".equals(SharePlatformNameList.get(position))) {
                    showShare(SHARE_MEDIA.WEIXIN);
                } else if ("朋友圈".equals(SharePlatformNameList.get(position))) {
                    showShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(VisitInformationActivity.this).release();
        // Paired with the registration in onCreate and the UMShareAPI release, so events and share
        // state do not outlive the screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        // Any other string is ignored. Every cell goes back to "+" with no id before reloading, so
        // a visit missing from the new data does not leave its old text behind.
        if (msg.equals("refreshvisit")) {
            for (int i = 0; i < timeSlotViews.length; i++) {
                for (int j = 0; j < timeSlotViews[i].length; j++) {
                    timeSlotViews[i][j].setText("+");
                    Tv_values[i][j] = "";
                }
            }
            initdata();
        }
    }

    private void registeredClick() {
        for (int i = 0; i < timeSlotViews.length; i++) {
            // The fixed 3 matches the three periods in each timeSlotViews row.
            for (int j = 0; j < 3; j++) {
                // Final copies let the anonymous listener capture the loop indices.
                final int m = i;
                final int n = j;
                timeSlotViews[i][j].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        intent = new Intent(VisitInformationActivity.this, SelectVisitAddressActivity.class);
                        intent.putExtra("vdate", dayCodes[m]);
                        intent.putExtra("vtime", n + "");
                        // The id is read when the cell is tapped, so it reflects the latest data;
                        // an empty cell sends "".
                        intent.putExtra("vid", Tv_values[m][n]);
                        startActivity(intent);
                    }
                });
            }
        }

    }

    private void showShare(SHARE_MEDIA target) {
        // Built from the base URL and the current uid; userInfo comes from initdata and must not
        // be null here.
        String myLink= ApiBaseConstants.BASE_URL+"index.php/weixin/Index/PatientQrcode?uid="+userInfo.getUid()+"&type=1"
                ;
        // Title and description come from shared preferences under these keys, so they are
        // whatever some other screen stored there.
        String shareTitle= SPUtils.getInstance().getString("shareTreatTitle");
        String shareDescr=SPUtils.getInstance().getString("shareTreatDescr");
        ShareUtil shareUtil = new ShareUtil();
        shareUtil.shareUrl(this,shareTitle,shareDescr,null,myLink,shareListener,target,shareLogoPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void SetVisiteInformation(List<VisiteEntity> visits) {
        this.visits = visits;
        String[] vdate = {"1", "2", "3", "4", "5", "6", "7"};
        // 周一到周日
        for (int i = 0; i < timeSlotViews.length; i++) {
            // 服务集合
            for (int j = 0; j < this.visits.size(); j++) {
                // 相同的天数
                if (this.visits.get(j).getVdate().equals(vdate[i])) {
                    // 上、下、晚
                    for (int k = 0; k < 3; k++) {
                        // 找到对应时间段
                        if (this.visits.get(j).getVtime().equals(k + "")) {
                            // The name and timeslot are wrapped as HTML so they show on two lines
                            // within one cell.
                            String pretreatment = "<font >" + this.visits.get(j).getVname()
                                    + "<br/>" + this.visits.get(j).getTimeslot() + "</font>";
                            timeSlotViews[i][k].setText(Html.fromHtml(pretreatment));
                            Tv_values[i][k] = String.valueOf(this.visits.get(j).getVid());
                        }
                    }
                }
            }
        }
        // 如果对应时间段没有值,则显示"+"
        for (int i = 0; i < timeSlotViews.length; i++) {
            for (int j = 0; j < timeSlotViews[i].length; j++) {
                // Text that is blank after trimming becomes "+" and its id is cleared, so a tap on
                // it opens the next screen with no visit id.
                if (TextUtils.isEmpty(timeSlotViews[i][j].getText().toString().trim())) {
                    timeSlotViews[i][j].setText("+");
                    Tv_values[i][j] = "";
                }
            }
        }

    }

}
