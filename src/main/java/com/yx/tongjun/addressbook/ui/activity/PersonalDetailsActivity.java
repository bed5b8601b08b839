/*
 * Shows one address-book contact's header (avatar, name, sex, age) above a paged list of that
 * contact's medical-case orders, and offers actions to cancel or refund an order, open the
 * prescription screens and share a QR-code link. onCreate runs initView, which reads the contact
 * extra and builds the presenter and share URL, then initAdapter, then initData, which asks for
 * the first page and for the online-prescribing switch. The presenter reports back through the
 * IPersonDetailView callbacks, which change allList and push it into the adapter. A refresh sends
 * an empty lastId, while a load-more sends the mid of the last row held, so paging depends on
 * allList's order. Posting the EventBus string "isRerreshYiAn" reloads the first page.
 */
package com.yx.tongjun.addressbook.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseObserver;
import app.base.ShareUtil;
import app.base.activity.BaseRefreshAndLoadMoreActivity;
import app.base.config.ApiBaseConstants;
import app.base.dialog.ChooseCommonShareDialog;
import app.data.UserManager;
import app.data.model.Addressbean;
import app.data.model.UserInfoEntity;
import app.data.model.YiAnDetailEntity;
import app.data.request.MedicalCaseReqVO;
import app.data.request.PersonalDetailCancelOrderReqVO;
import app.data.response.BaseResponseVO;
import app.data.response.GetOnorOffEmkfRespVO;
import app.http.HeaderConfig;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yx.tongjun.addressbook.presenter.PersonalDetailsPresenter;
import com.yx.tongjun.addressbook.ui.adapter.PersonDetailsAdapter;
import com.yx.tongjun.addressbook.view.IPersonDetailView;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.ui.activity.ElectronicPrescriptionActivity;
import com.yx.tongjun.base.ui.activity.MedicalCasesDetailActivity;
import com.yx.tongjun.widgets.dialog.MyLoginDialog;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalDetailsActivity extends BaseRefreshAndLoadMoreActivity implements View.OnClickListener, IPersonDetailView, PersonDetailsAdapter.IPersonDetail, ChooseCommonShareDialog.IpopInterface {


    private RecyclerView rflview;
    private RefreshLayout mRefreshLayout;
    private LinearLayoutManager mLayoutManager;
    private PersonDetailsAdapter adapter;
    //空页面
    private LinearLayout empty_data;

    private PersonalDetailsPresenter presenter;

    //顶部
    private TextView title;//标题栏
    private LinearLayout chat;//环信布局
    private RoundAngleImageView patientsWithFaceImage;//头像
    private TextView patientsWithName;//用户名
    private TextView patientsWithSex;//用户性别
    private TextView patientsWithAge;//用户年龄
    //底部
    private LinearLayout pushVisit;//推送坐诊二维码
    private LinearLayout onlinePrescribing;//在线开方

    /**
     * Contact passed in through the "addressBookData" extra and set in viewShow; getData, the
     * paging calls and the action sheet all read its uid, and onDestroy clears it.
     */
    private Addressbean model;

    /**
     * Rebuilt from scratch for every list request, so no paging cursor carries over from an
     * earlier call.
     */
    private MedicalCaseReqVO reqVO;
    private MyLoginDialog dialog;
    /**
     * Rows the adapter shows. setRefreshData swaps it for a new list and setLoadMoreData appends
     * to it; the positions the adapter hands back in CancelOrder and refund index into it.
     */
    private List<YiAnDetailEntity> allList = new ArrayList<>();
    private int code;
    List<String> shareChannels;
    UserInfoEntity currentUser;
    String shareUrl = "", shareLogoPath;
    /**
     * Filled by getCommunalRatio just before the action sheet opens, then passed on as the "ratio"
     * extra; stays 0 until a fetch succeeds.
     */
    private double price_increase_ratio = 0;//默认加价百分比

    /**
     * Builds the two channel labels and creates the share dialog, passing this activity as the
     * dialog's callback and an empty string as its last argument.
     */
    private void ShareVisite() {
        shareChannels = new ArrayList<>();
        shareChannels.add("微信");
        shareChannels.add("朋友圈");
        ChooseCommonShareDialog dialog = new ChooseCommonShareDialog(this, shareChannels,
                this, "");
    }

    private void getCommunalRatio() {
        // The action sheet opens only from onSuccess, so a failed ratio request shows no sheet and
        // leaves the previous ratio in place.
        PersonalDetailsPresenter.getCommunalRatio(this, new BaseObserver<Double>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<Double> t) {
                price_increase_ratio = t.getData();
                showPopWinDow();
            }
        });
    }

    /**
     * Loads the first page. A null contact only shows a toast, and a uid that is not a plain
     * integer makes Integer.parseInt throw NumberFormatException.
     */
    private void getData() {
        reqVO = new MedicalCaseReqVO();
        if (model == null) {
            ToastUtils.showLong("系统开小差了，请稍后重试");
            return;
        }
        reqVO.setP_uid(Integer.parseInt(model.getUid()));
        reqVO.setLastId("");
        reqVO.setPageSize(pageSize);
        // true asks the presenter for a refresh, so the result arrives through setRefreshData and
        // replaces the list.
        presenter.getPersonDetailList(reqVO, true);//服务器请求最新数据
    }

    private void getOnorOffEmkf() {
        PersonalDetailsPresenter.getOnorOffEmkf(this, new BaseObserver<GetOnorOffEmkfRespVO>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<GetOnorOffEmkfRespVO> vo) {
                // A value of 1 shows the online-prescribing entry and 0 hides it; any other value
                // leaves the visibility the layout gave it.
                int isEmKaiFang = vo.getData().isEmKaiFang;
                if (isEmKaiFang == 1) {
                    onlinePrescribing.setVisibility(View.VISIBLE);
                } else if (isEmKaiFang == 0) {
                    onlinePrescribing.setVisibility(View.GONE);
                }
            }
        });
    }


    /*首次进入，初始化适配器*/
    private void initAdapter() {
        // The adapter is given allList and this activity, which receives its cancel, refund,
        // payment and changePre calls. It must exist before initData, because the callbacks use
        // adapter straight away.
        adapter = new PersonDetailsAdapter(this, allList, this);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.divider_8dp);
        // The 8dp divider is added only when the drawable resolves; otherwise the list has no
        // divider.
        if (divider != null) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(divider);
            rflview.addItemDecoration(dividerItemDecoration);
        }
        rflview.setAdapter(adapter);
    }

    /**
     * Offers two options. The chosen index is shifted by one into "from_activity_enter", so the
     * first option sends 1 and the second sends 2, together with the current ratio and the
     * contact's uid.
     */
    private void showPopWinDow() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("在线拍单", "电子处方")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        Intent intent = new Intent(self, ElectronicPrescriptionActivity.class);
                        intent.putExtra("from_activity_enter", index + 1);
                        intent.putExtra("ratio", price_increase_ratio);
                        intent.putExtra("puid", model.getUid());
                        startActivity(intent);
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }
                }).show();
    }

    /**
     * Share result handler. Each outcome's toast goes through runOnUiThread so it is shown on the
     * main thread; onStart does nothing.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.d(platform, "SUCCESS");
            runOnUiThread(() -> ToastUtils.showLong("分享成功"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.e(platform, t.getMessage());
            runOnUiThread(() -> ToastUtils.showLong("您没有安装相关的应用"));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            runOnUiThread(() -> ToastUtils.showLong("取消分享"));
        }
    };

    /**
     * Title and description come from the saved preferences "shareTreatTitle" and
     * "shareTreatDescr". The image passed on is shareLogoPath, and url becomes the link.
     */
    private void showShare(SHARE_MEDIA share_media, String url, String picPath) {

        ShareUtil mShareUtil = new ShareUtil();
        mShareUtil.shareUrl(this
                , SPUtils.getInstance().getString("shareTreatTitle")
                , SPUtils.getInstance().getString("shareTreatDescr")
                , null, url, shareListener, share_media, shareLogoPath);

    }

    //取消订单
    @Override
    public void CancelOrder(final int position, final String mid, final int statu) {
        // Permission check: when a user id is present, the order's d_uid must equal it, otherwise
        // the action stops with a toast. When the id is empty, the check is skipped.
        String d_uid = allList.get(position).getD_uid();
        String userId = HeaderConfig.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (!d_uid.equals(userId)) {
                ToastUtils.showLong("当前账号无此操作权限");
                return;
            }
        }
        // One MyLoginDialog is created lazily and reused for both cancel and refund prompts;
        // onDestroy drops it.
        if (dialog == null) {
            dialog = new MyLoginDialog();
        }
        dialog.onCreate(this, new MyLoginDialog.AuditedDialogListener() {
            @Override
            public void OnCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void OnSure(Dialog dialog) {
                PersonalDetailCancelOrderReqVO vO = new PersonalDetailCancelOrderReqVO();
                // mid arrives as a string and must parse as an int here, or the confirm tap
                // throws.
                vO.setMid(Integer.parseInt(mid));
                vO.setStatu(statu);
                presenter.getRefundOrCancelOrder(vO, position); //取消订单
                dialog.dismiss();
            }
        }, getText(com.yx.tongjun.addressbook.R.string.PersonDetail_Cancelorder).toString());
    }

    @Override
    public void CancelRefundViewError(String s) {
        // Only non-null messages are shown; a null error is dropped silently.
        if (s != null) {
            ToastUtils.showLong(s);
        }
    }


    @Override
    public void ShowShare(String type, String url) {
        // Maps the picked channel to a share target: "WechatMoments" goes to WEIXIN_CIRCLE and
        // "Wechat" to WEIXIN. Any other type does nothing. The shared link is always shareUrl, and
        // the url argument fills the picPath slot.
        if (type.equals("WechatMoments")) {  //微信朋友圈
            showShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl, url);//调用微信分享
        } else if (type.equals("Wechat")) {  //微信好友
            showShare(SHARE_MEDIA.WEIXIN, shareUrl, url);//调用微信分享
        }
    }

    @Override
    public void UpdateCancelOrderView(int i) {
        // Marks the row as cancelled locally with status "3" instead of reloading, then redraws
        // the whole list; i must still point at the same row in allList.
        allList.get(i).setStatu("3");
        allList.get(i).setStatuName("已取消");
        adapter.refresh(allList);
        ToastUtils.showLong("取消订单成功!");
    }

    @Override
    public void UpdateRefundView(int i) {
        // Same local update for a refund, using status "9".
        allList.get(i).setStatu("9");
        allList.get(i).setStatuName("已退款");
        adapter.refresh(allList);
        ToastUtils.showLong("订单退款成功!");

    }

    @Override
    public void changePre(final int position, String mid) {
        code = 3;
        // Mode 5 of the prescription screen opens an existing prescription by its mid; no ratio or
        // uid is sent.
        Intent intent = new Intent(self, ElectronicPrescriptionActivity.class);
        intent.putExtra("from_activity_enter", 5);
        intent.putExtra("mid", mid);
        startActivity(intent);
    }

    @Override
    public void dismissLoadMoreLoading() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void dismissRefreshLoading() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        // Finds and keeps the refresh layout, which the dismiss methods and setLoadMoreData later
        // use.
        mRefreshLayout = (RefreshLayout) this.findViewById(com.yx.tongjun.addressbook.R.id.refreshLayout);
        return mRefreshLayout;
    }

    @Override
    public void initData() {
        getData();
        getOnorOffEmkf();
    }

    @Override
    public void initView() {
        title = findViewById(com.yx.tongjun.addressbook.R.id.title_text);
        title.setText(com.yx.tongjun.addressbook.R.string.personal_details);
        patientsWithFaceImage = findViewById(com.yx.tongjun.addressbook.R.id.iv_img);//患者头像
        patientsWithName = findViewById(com.yx.tongjun.addressbook.R.id.huanzhe_name);//患者姓名
        patientsWithSex = findViewById(com.yx.tongjun.addressbook.R.id.huanzhe_sex);//患者性别
        patientsWithAge = findViewById(com.yx.tongjun.addressbook.R.id.huanzhe_age);//患者年龄
        rflview = findViewById(com.yx.tongjun.addressbook.R.id.xRecleview);//列表数据
        chat = findViewById(com.yx.tongjun.addressbook.R.id.chat);
        chat.setOnClickListener(this);
        // The chat entry is shown only when the saved "k_i_ease_on" flag equals 1 (default 0);
        // otherwise it keeps the layout's visibility.
        if (SPUtils.getInstance().getInt("k_i_ease_on", 0) == 1) {
            chat.setVisibility(View.VISIBLE);
        }
        pushVisit = findViewById(com.yx.tongjun.addressbook.R.id.tuisongzuozhen);
        onlinePrescribing = findViewById(com.yx.tongjun.addressbook.R.id.zaixiankaifang);
        empty_data = findViewById(com.yx.tongjun.addressbook.R.id.empty_data);
        mLayoutManager = new LinearLayoutManager(this);
        rflview.setLayoutManager(mLayoutManager);
        findViewById(com.yx.tongjun.addressbook.R.id.back_button).setOnClickListener(this);
        pushVisit.setOnClickListener(this);
        onlinePrescribing.setOnClickListener(this);
        // The presenter is created only once, so calling initView again does not replace a
        // presenter with requests still running.
        if (presenter == null) {
            presenter = new PersonalDetailsPresenter(this, this);
        }
        currentUser = UserManager.getUser();
        // For example, with user uid 12 the link becomes BASE_URL followed by
        // "index.php/weixin/Index/PatientQrcode?uid=12&type=1".
        shareUrl = ApiBaseConstants.BASE_URL + "index.php/weixin/Index/PatientQrcode?uid=" + currentUser.getUid() + "&type=1";
        shareLogoPath = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/maidongshare_logo.png";
        // viewShow sets model, so it has to run here, before initData uses the contact.
        viewShow();//顶部页面数据填充
    }

    /*顶部页面数据填充*/
    private void viewShow() {
        // With no contact extra the screen closes right away; the toast explains why.
        model = (Addressbean) getIntent().getSerializableExtra("addressBookData");
        if (model == null) {
            ToastUtils.showLong("系统开小差了，请稍后重试");
            finish();
            return;
        }
        // The isRegistered guard stops a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Loads the avatar scaled to 200x200, caches both the source and the resized image on
        // disk, and shows the default image when loading fails.
        Glide.with(this)
                .load(model.getFaceimg())
                .override(200, 200)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(com.yx.tongjun.addressbook.R.drawable.push_small)
                .into(patientsWithFaceImage);
        patientsWithName.setText(model.getName());//用户名
        patientsWithSex.setText(model.getSexName());//性别
        patientsWithAge.setText(model.getAge());//年龄
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the share SDK so that it can finish its share flow and call
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs, but each view has its own id, so at most one branch runs
        // per click.
        int id = v.getId();
        if (id == com.yx.tongjun.addressbook.R.id.back_button) {
            finish();
        }
        if (id == com.yx.tongjun.addressbook.R.id.chat) {//环信聊天
            ToastUtils.showLong("环信已移除，请联系管理员。【2】");
        }
        if (id == com.yx.tongjun.addressbook.R.id.tuisongzuozhen) {//推送坐诊二维码
            ShareVisite();
        }
        if (id == com.yx.tongjun.addressbook.R.id.zaixiankaifang) {//在线开方
            getCommunalRatio();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView finds the views and sets model and presenter, initAdapter
        // needs rflview, and initData needs the contact, presenter and adapter.
        setContentView(com.yx.tongjun.addressbook.R.layout.activity_personal_details);
        initView();//初始化界面
        initAdapter();
        initData();//请求网络数据
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialog = null;
        presenter = null;
        model = null;
        // Unregisters the subscriber that viewShow registered.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        // Any other string event is ignored.
        if (msg.equals("isRerreshYiAn")) {
            getData();
        }
    }

    @Override
    public void onLoadMoreData() {
        // Asks for the page after the last row held. If the last row's mid is "57", lastId is
        // "57"; with no rows, lastId is empty, the same as a refresh.
        reqVO = new MedicalCaseReqVO();
        reqVO.setP_uid(Integer.parseInt(model.getUid()));
        if (allList.size() > 0) {
            reqVO.setLastId(allList.get(allList.size() - 1).getMid());
        } else {
            reqVO.setLastId("");
        }
        reqVO.setPageSize(pageSize);
        // false means append, so the result arrives through setLoadMoreData.
        presenter.getPersonDetailList(reqVO, false);//服务器请求前一页数据
    }

    @Override
    public void onPullRefresh() {
        LogUtils.d("onloadmore:", "onPullRefresh");
        reqVO = new MedicalCaseReqVO();
        reqVO.setP_uid(Integer.parseInt(model.getUid()));
        reqVO.setLastId("");
        reqVO.setPageSize(pageSize);
        // Same request as getData but without the null-contact check.
        presenter.getPersonDetailList(reqVO, true);//服务器请求最新数据
    }

    @Override
    public void payment(int position, String mid, int type) {
        // Opens the case detail by mid; position and type are not used.
        Intent intent = new Intent(this, MedicalCasesDetailActivity.class);
        intent.putExtra("mid", mid);
        startActivity(intent);
    }

    @Override
    public void refund(final int position, final String mid, final int statu) {
        // Same permission check and confirm flow as CancelOrder, with only the refund prompt text
        // different. The presenter call is the same and is told apart by statu.
        String d_uid = allList.get(position).getD_uid();
        String userId = HeaderConfig.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (!d_uid.equals(userId)) {
                ToastUtils.showLong("当前账号无此操作权限");
                return;
            }
        }
        if (dialog == null) {
            dialog = new MyLoginDialog();
        }
        dialog.onCreate(this, new MyLoginDialog.AuditedDialogListener() {
            @Override
            public void OnCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void OnSure(Dialog dialog) {
                PersonalDetailCancelOrderReqVO vO = new PersonalDetailCancelOrderReqVO();
                vO.setMid(Integer.parseInt(mid));
                vO.setStatu(statu);
                presenter.getRefundOrCancelOrder(vO, position);//退款
                dialog.dismiss();
            }
        }, getText(com.yx.tongjun.addressbook.R.string.PersonDetail_tuikuan).toString());
    }

    @Override
    public void GeneralHZQcode() {

    }

    @Override
    public void GeneralYSQcode() {

    }

    @Override
    public void setLoadMoreData(List t, boolean noMore) {
        LogUtils.d("onloadmore:", "setLoadMoreData+" + noMore);
        allList.addAll(t);
        if (t.size() > 0) {
            if (empty_data.getVisibility() == View.VISIBLE) {
                empty_data.setVisibility(View.GONE);
            }
            if (t.size() < pageSize) {
                adapter.loadMore(t);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                adapter.loadMore(t);
            }
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The empty view reappears only when the adapter holds no rows at all after the append.
        if (adapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setRefreshData(List t, boolean noMore) {
        if (empty_data.getVisibility() == View.VISIBLE) {
            empty_data.setVisibility(View.GONE);
        }
        // Replaces the list reference, so later position lookups and load-more cursors use the new
        // page.
        allList = t;
        adapter.refresh(allList);
        if (adapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadMoreError(Throwable e, String msg) {

    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void showRefreshError(Throwable e, String msg) {

    }

    @Override
    public void showRefreshLoading() {

    }
}
