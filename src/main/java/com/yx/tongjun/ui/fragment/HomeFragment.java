/*
 * Runs the home screen: onCreateView binds the views, registers with EventBus and asks the
 * presenter for the title, and initData requests the banners, function tiles, share texts and the
 * doctor's verification state. The presenter answers through the IHomefragmentView callbacks.
 * These fill the auto-scrolling banner and the function grid, store the title and share texts in
 * SPUtils, and cache the state string. That state, where "2" means the check passed, gates most
 * navigation from grid tiles and the two shortcut blocks; other values get a toast or a dialog
 * leading to the doctor-information screen. Pull-to-refresh reruns the requests, and onResume with
 * setUserVisibleHint keeps the state prompt, message dot and grid current whenever the page
 * becomes visible.
 */
package com.yx.tongjun.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.base.config.ApiBaseConstants;
import app.base.fragment.AbsPresenterFragment;
import app.data.UserManager;
import app.data.model.FunctionEntity;
import app.data.model.PictureEntity;
import app.data.model.ShareInfoEntity;
import app.data.model.UserInfoEntity;
import app.data.response.BaseResponseVO;
import app.data.response.PersontitleGetRespVO;
import app.data.response.UserStateRespVO;
import app.util.ButtonClickUtils;
import app.util.NetUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.R;
import com.yx.tongjun.addressbook.ui.activity.MyPatientActivity;
import com.yx.tongjun.base.ui.activity.ElectronicPrescriptionActivity;
import com.yx.tongjun.base.ui.activity.MyAppointmentActivity;
import com.yx.tongjun.base.ui.activity.MyMedicalCaseListActivity;
import com.yx.tongjun.base.ui.activity.PrescriptionTemplateActivity;
import com.yx.tongjun.base.ui.activity.WebViewActivity;
import com.yx.tongjun.mine.presenter.ServiceSettingPresenter;
import com.yx.tongjun.mine.ui.activity.DoctorInformationActivity;
import com.yx.tongjun.mine.ui.activity.InvitationActivity;
import com.yx.tongjun.mine.ui.activity.MyHonorActivity;
import com.yx.tongjun.mine.ui.activity.VisitInformationActivity;
import com.yx.tongjun.presenter.HomeFragmentPresenter;
import com.yx.tongjun.ui.activity.ChineseMedicineEncyActivity;
import com.yx.tongjun.ui.activity.MessageCenterActivity;
import com.yx.tongjun.ui.adapter.FunctionAdapter;
import com.yx.tongjun.view.IHomefragmentView;
import com.yx.tongjun.widgets.MyGridView;
import com.yx.tongjun.widgets.autoScrollViewPager.AutoScrollViewPager;
import com.yx.tongjun.widgets.autoScrollViewPager.BaseViewPagerAdapter;
import com.yx.tongjun.widgets.dialog.CommonDialog;
import com.yx.tongjun.widgets.util.ImageFitUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends AbsPresenterFragment<HomeFragmentPresenter> implements IHomefragmentView, View.OnClickListener
        , AdapterView.OnItemClickListener {

    /**
     * Icon bound in initView; onClick opens MessageCenterActivity for it.
     */
    private ImageView mIvCode;

    /**
     * Bound in initView and given its refresh listener in initEvent; initData stops its spinner.
     */
    SmartRefreshLayout refreshLayout;

    /**
     * Red message dot, hidden in initView until setMsgVisible decides from the stored message
     * flags.
     */
    private ImageView mMessagePrompt;

    private TextView mTitleText;

    private AutoScrollViewPager mViewPager;
    /**
     * Built in initEvent, where pages are drawn from PictureEntity pics; setAutoScrollPicData
     * feeds it data.
     */
    private BaseViewPagerAdapter mBaseViewPagerAdapter;
    private BaseViewPagerAdapter.OnAutoViewPagerItemClickListener mOnAutoViewPagerlistener;
    /**
     * Set in getPresenter; initView calls getPersonTitle on it, so getPresenter must already have
     * run when onCreateView inflates the layout.
     */
    private HomeFragmentPresenter mPresenter;

    /**
     * Prompt to complete the doctor's information, shown while state is not "2"; a click opens
     * DoctorInformationActivity with TYPE "1".
     */
    private TextView mPerfectInfo;

    private LinearLayout mClapForMedicine;

    private LinearLayout mLlElecronicPrescription;
    private MyGridView mGridFunction;//功能区域


    List<PictureEntity> pictureList;
    /**
     * Replaced by setData with the same list given to the adapter, so onItemClick can use the grid
     * position as an index into it.
     */
    List<FunctionEntity> functionList = new ArrayList<>();
    private FunctionAdapter mFunctionAdapter;
    /**
     * Holds "2" once the check has passed; set by setDocStateSuccess or from the saved user in
     * onResume. While still null, TextUtils.equals(null, "2") is false, so the gated actions treat
     * the user as not passed.
     */
    private String state; //实名认证状态
    /**
     * Set to 1 by the takeAphoto tile and 2 by the electronic-prescription block, just before the
     * ratio request; gotoElectronicPrescriptionActivity turns it into the from_activity_enter
     * extra.
     */
    private int code = 0;
    /**
     * Keeps the intent most recently started from a grid tile or the clap-for-medicine block.
     */
    Intent lastIntent;
    /**
     * Message count badge; onResume hides it every time, whether or not the page is visible.
     */
    private TextView messageNumber;

    /**
     * The four requests are sent without waiting for each other, and the refresh spinner is
     * finished at once, not when their answers arrive. The null check keeps this from failing if
     * it runs before initView has bound the layout.
     */
    @Override
    protected void initData() {
        //请求广告栏
        mPresenter.getBanner();
        //功能区域数据
        mPresenter.requestFunctionData();
        //关于APP--分享信息
        mPresenter.GetShareInfo();
        //医师信息
        mPresenter.getUserState();
        //停止刷新
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout_* attributes are not applied when inflating.
        View view = inflater.inflate(R.layout.fragment_home, null, false);
        // initView must come first because initEvent sets listeners and adapters on the views it
        // binds.
        initView(view);
        initEvent();
        return view;
    }


    /**
     * Fetches the shared ratio and opens the prescription screen only from onSuccess, so nothing
     * opens here if the request fails. Casting getActivity() requires the host activity to be a
     * BaseActivity.
     */
    private void getCommunalRatio() {
        ServiceSettingPresenter.getCommunalRatio(getActivity(), new BaseObserver<Double>((BaseActivity) getActivity(), false) {
            @Override
            public void onSuccess(BaseResponseVO<Double> vo) {
                gotoElectronicPrescriptionActivity(vo.getData());
            }
        });
    }


    private void gotoElectronicPrescriptionActivity(double communalRatio) {
        Intent intent = new Intent(getActivity(), ElectronicPrescriptionActivity.class);
        // Example: the takeAphoto tile sets code to 1, giving extra 1; the electronic-prescription
        // block sets 2, giving 2; any other value also gives 2.
        intent.putExtra("from_activity_enter", code == 1 ? 1 : 2);
        intent.putExtra("ratio",communalRatio);
        startActivity(intent);
    }


    /***
     * 刷新
     */
    private void refreshData(RefreshLayout refreshLayout) {
        // Pull-to-refresh asks for the title again, which initData alone does not do, then reruns
        // the four initData requests.
        mPresenter.getPersonTitle();
        initData();
    }

    private void initEvent() {
        // Banner taps open the picture's url in WebViewActivity with its title; entries with an
        // empty url do nothing.
        mOnAutoViewPagerlistener = (BaseViewPagerAdapter.OnAutoViewPagerItemClickListener<PictureEntity>) (i, pictureEntity) -> {
            if (!TextUtils.isEmpty(pictureEntity.getUrl())) {
                WebViewActivity.start(pictureEntity.getUrl(), pictureEntity.getTitle());
            }
        };

        mBaseViewPagerAdapter = new BaseViewPagerAdapter<PictureEntity>(getContext(), mOnAutoViewPagerlistener) {
            @Override
            public void setSubTitle(TextView textView, int position, PictureEntity bean) {
            }

            @Override
            public void loadImage(ImageView imageView, int position, PictureEntity bean) {
                // The banner image address is BASE_URL with the entity's pic path appended;
                // img_default is passed as the default image.
                ImageFitUtil.loadIntoUseFitWidth(HomeFragment.this.getActivity(), ApiBaseConstants.BASE_URL + bean.getPic(), R.drawable.img_default, imageView);
            }

        };

        mViewPager.setAdapter(mBaseViewPagerAdapter);

        mGridFunction.setOnItemClickListener(this);

        // Starts empty; setData fills it once the presenter returns the tiles.
        mFunctionAdapter = new FunctionAdapter(getActivity(), new ArrayList<FunctionEntity>());

        mGridFunction.setAdapter(mFunctionAdapter);

        mClapForMedicine.setOnClickListener(this);

        mLlElecronicPrescription.setOnClickListener(this);

        //刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The lambda's refreshLayout parameter shadows the field of the same name.
            refreshData(refreshLayout);
        });
    }

    @Override
    public void setAutoScrollPicData(List<PictureEntity> data) {
        // A null or empty list leaves the current banner pages as they are.
        if (data != null && data.size() > 0) {
            mBaseViewPagerAdapter.init(data);
        }
    }

    UserInfoEntity userInfo;

    @Override
    public HomeFragmentPresenter getPresenter() {
        // The user fetched here is the object that setDocStateSuccess later updates and saves.
        mPresenter = new HomeFragmentPresenter(getContext(), this);
        userInfo = UserManager.getUser();
        return mPresenter;
    }

    @Override
    public void showAutoScrollPicError(Throwable e, String errorMessage) {

    }


    @Override
    public void setData(List<FunctionEntity> functionEntities) {
        // Keeps the same list the adapter receives, so tile positions and onItemClick indices
        // match.
        functionList = functionEntities;
        if (mFunctionAdapter != null) {
            // Old tiles are cleared first so that a refresh replaces the grid instead of appending
            // to it.
            mFunctionAdapter.removeFunction();
        }
        mFunctionAdapter.addList(functionEntities);
    }

    /**
     * 实名认证状态成功
     */
    @Override
    public void setDocStateSuccess(UserStateRespVO data) {
        if (data != null) {
            // "2" hides the completion prompt; any other state shows it.
            state = data.getState();
            if (state.equals("2")) {
                mPerfectInfo.setVisibility(View.GONE);
            } else {
                mPerfectInfo.setVisibility(View.VISIBLE);
            }
            //当实名认证信息完成后保存用户信息
            userInfo.setState(state);
            // Saving the state lets onResume read "2" from the stored user and skip the network
            // request on later visits.
            UserManager.saveUser(userInfo);
        }
    }

    /**
     * 实名认证状态失败
     */
    @Override
    public void setDocStateFail(String errorMessage) {
    }

    /**
     * 标题titie
     *
     * @param persontitleGetRespVO
     */
    @Override
    public void setPersonTitle(PersontitleGetRespVO persontitleGetRespVO) {
        // A non-empty title is shown grey when it equals the app name and black otherwise, then
        // stored under "title" for initView and the "refreshtitle" event; null or empty answers
        // leave the current title alone.
        if (persontitleGetRespVO != null) {
            String app_title = persontitleGetRespVO.getApp_title();
            if (!TextUtils.isEmpty(app_title)) {
                if (app_title.equals(getString(R.string.app_name))) {
                    mTitleText.setTextColor(getResources().getColor(R.color.grattitle));
                } else {
                    mTitleText.setTextColor(getResources().getColor(R.color.black));
                }
                mTitleText.setText(app_title);
                SPUtils.getInstance().put("title", app_title);
            }
        }
    }

    @Override
    public void setShareInfoData(ShareInfoEntity data) {
        // Copies each share text into SPUtils under a fixed key; a null answer leaves the stored
        // values unchanged.
        if (data != null) {
            // 邀请患者--分享信息
            SPUtils.getInstance().put("invitePatTitle", data.getInvitePatTitle());
            SPUtils.getInstance().put("invitePatDescr", data.getInvitePatDescr());
            SPUtils.getInstance().put("invitePatImage", data.getInvitePatImage());

            // 邀请医生--分享信息
            SPUtils.getInstance().put("inviteDocTitle", data.getInviteDocTitle());
            SPUtils.getInstance().put("inviteDocDescr", data.getInviteDocDescr());
            SPUtils.getInstance().put("inviteDocImage", data.getInviteDocImage());

            // 宣传患者--分享信息
            SPUtils.getInstance().put("shareTreatTitle", data.getShareTreatTitle());
            SPUtils.getInstance().put("shareTreatDescr", data.getShareTreatDescr());
            SPUtils.getInstance().put("shareTreatImage", data.getShareTreatImage());

            // 分享支付--分享信息
            SPUtils.getInstance().put("sharePayTitle", data.getSharePayTitle());
            SPUtils.getInstance().put("sharePayUrl", data.getSharePayUrl());
            SPUtils.getInstance().put("sharePayDescr", data.getSharePayDescr());
            SPUtils.getInstance().put("sharePayImage", data.getSharePayImage());

            // 分享域名
            SPUtils.getInstance().put("shareHost", data.getShareHost());
        }
    }

    @Override
    public void showError(Throwable e, String errorMessage) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only acts while the page is visible to the user, as in a pager. A stored state of "2"
        // hides the prompt with no request; any other value, including null, asks the presenter
        // again and setDocStateSuccess handles the answer.
        if (getUserVisibleHint()) {

            userInfo = UserManager.getUser();
            if (null != userInfo) {
                state = userInfo.getState();
            }
            if ("2".equalsIgnoreCase(state)) {
                //已认证
                mPerfectInfo.setVisibility(View.GONE);
            } else {
                mPresenter.getUserState();
            }
            setMsgVisible();
            // Redraws the grid tiles with the data they already hold.
            mFunctionAdapter.notifyDataSetChanged();
        }
        messageNumber.setVisibility(View.GONE);
    }

    /**
     * Delivered on the main thread. "msg" re-evaluates the message dot, "refreshtitle" reapplies
     * the stored title with the same colour rule as setPersonTitle, and any other string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String type) {
        if (type.equals("msg")) {
            setMsgVisible();
        } else if (type.equals("refreshtitle")) {
            String title = SPUtils.getInstance().getString("title");
            if (title.equals(getString(R.string.app_name))) {
                mTitleText.setTextColor(getResources().getColor(R.color.grattitle));
            } else {
                mTitleText.setTextColor(getResources().getColor(R.color.black));
            }
            mTitleText.setText(title);
        }
    }

    private void setMsgVisible() {
        // The dot shows when IsGetGTMessage is true, unless all four category flags are also true.
        // Example: flags true, true, true, false leave it visible; all four true hide it;
        // IsGetGTMessage false hides it whatever the others are.
        Boolean msgOpen = SPUtils.getInstance().getBoolean("IsGetGTMessage", false);
        if (msgOpen) {
            //有消息，可以有红点不显示
            mMessagePrompt.setVisibility(View.VISIBLE);

            Boolean activity = SPUtils.getInstance().getBoolean("ActivityMessageIsOpen", false);
            Boolean system = SPUtils.getInstance().getBoolean("SystemMessageIsOpen", false);
            Boolean mymsg = SPUtils.getInstance().getBoolean("MyMessageIsOpen", false);
            Boolean prefer = SPUtils.getInstance().getBoolean("PerferMessageIsOpen", false);
            if (activity && system && mymsg && prefer) {
                mMessagePrompt.setVisibility(View.GONE);
            }
        } else {
            mMessagePrompt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, which checks isRegistered so that rebuilding
        // the view does not register twice.
        EventBus.getDefault().unregister(this);
    }

    private void initView(View view) {

        mTitleText = view.findViewById(R.id.title_text);
        messageNumber = view.findViewById(R.id.xiaoxi_geshu);
        View rlXiaoxi = view.findViewById(R.id.rl_xiaoxi);
        rlXiaoxi.setOnClickListener(this);

        // A stored non-empty title is shown grey if it equals the app name and black otherwise; a
        // null or empty value falls back to the app name in grey.
        String title = SPUtils.getInstance().getString("title");
        if (title != null) {
            if (!TextUtils.isEmpty(title)) {
                if (title.equals(getString(R.string.app_name))) {
                    mTitleText.setTextColor(getResources().getColor(R.color.grattitle));
                } else {
                    mTitleText.setTextColor(getResources().getColor(R.color.black));
                }
                mTitleText.setText(title);
            } else {
                mTitleText.setText(getString(R.string.app_name));
                mTitleText.setTextColor(getResources().getColor(R.color.grattitle));
            }
        } else {
            mTitleText.setText(getString(R.string.app_name));
            mTitleText.setTextColor(getResources().getColor(R.color.grattitle));
        }
        refreshLayout = view.findViewById(R.id.refreshLayout);
        mIvCode = view.findViewById(R.id.iv_code);
        mMessagePrompt = view.findViewById(R.id.message_prompt);
        mViewPager = view.findViewById(R.id.viewPager);
        mPerfectInfo = view.findViewById(R.id.perfect_info);
        mClapForMedicine = view.findViewById(R.id.ll_clap_for_medicine);
        mLlElecronicPrescription = view.findViewById(R.id.ll_elecronic_prescription);
        mGridFunction = view.findViewById(R.id.grid_function);

        mIvCode.setOnClickListener(this);

        mPerfectInfo.setOnClickListener(this);
        // Kept hidden until setMsgVisible runs from onResume or a "msg" event.
        mMessagePrompt.setVisibility(View.GONE);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The answer comes back through setPersonTitle and replaces the title shown above.
        mPresenter.getPersonTitle();
    }


    /*********************
     *
     * 监听器及响应事件
     *
     ********************/

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes functionList, which matches the grid because setData gives the
        // adapter the same list.
        if (functionList != null && functionList.size() >= 1) {
            FunctionEntity function = functionList.get(position);
            String identif = function.getIdentif();
            // myPatient, prescription, specialist and myConsilia open only when state is "2",
            // otherwise a no_pass toast shows; takeAphoto shows the certification dialog instead.
            // cMedicineEncy, myWallet, myHonor and invite open without a check, and unknown
            // identifiers do nothing.
            switch (identif) {
                case "myPatient":
                    if (TextUtils.equals(state, "2")) {//审核通过
                        lastIntent = new Intent(getActivity(), MyPatientActivity.class);
                        startActivity(lastIntent);
                    } else {
                        ToastUtils.showLong(R.string.no_pass);
                    }
                    break;
                case "prescription":
                    // Clicks repeated within 2000 ms under the grid_tubiao key are ignored; a
                    // network state of -1 shows a toast and stops before the state check.
                    if (!ButtonClickUtils.isFastDoubleClick(R.id.grid_tubiao, 2000L)) {
                        int netStatus = NetUtils.getNetWorkState(getActivity());
                        if (netStatus == -1) {
                            ToastUtils.showLong("请打开网络连接");
                            return;
                        }
                        if (TextUtils.equals(state, "2")) {//审核通过
                            lastIntent = new Intent(getActivity(), PrescriptionTemplateActivity.class);
                            startActivity(lastIntent);
                        } else {
                            ToastUtils.showLong(R.string.no_pass);
                        }
                    }
                    break;
                case "cMedicineEncy":
                    lastIntent = new Intent(getActivity(), ChineseMedicineEncyActivity.class);
                    startActivity(lastIntent);
                    break;
                case "specialist":
                    if (TextUtils.equals(state, "2")) {//审核通过
                        lastIntent = new Intent(getActivity(), VisitInformationActivity.class);
                        startActivity(lastIntent);
                    } else {
                        ToastUtils.showLong(R.string.no_pass);
                    }
                    break;
                case "myWallet":
                    lastIntent = new Intent(getActivity(), MyAppointmentActivity.class);
                    startActivity(lastIntent);
                    break;
                case "myConsilia":
                    if (TextUtils.equals(state, "2")) {//审核通过
                        lastIntent = new Intent(getActivity(), MyMedicalCaseListActivity.class);
                        startActivity(lastIntent);
                    } else {
                        ToastUtils.showLong(R.string.no_pass);
                    }
                    break;
                case "myHonor":
                    lastIntent = new Intent(getActivity(), MyHonorActivity.class);
                    startActivity(lastIntent);
                    break;
                case "takeAphoto":
                    // Set before the check so that, if the ratio request succeeds, the
                    // prescription screen gets extra 1.
                    code = 1;
                    if (TextUtils.equals(state, "2")) {//审核通过
                        getCommunalRatio();
                    } else {
                        // Unverified users get a dialog whose confirm button leads to
                        // certification; see onCertifyDialogResult.
                        new CommonDialog(getActivity(), getString(R.string.no_pass), (dialog, confirm) -> onCertifyDialogResult(dialog, confirm)) //
                                .setNegativeButton("稍后认证") //
                                .setPositiveButton("立即认证") //
                                .show();
                    }
                    break;
                case "invite":
                    lastIntent = new Intent(getActivity(), InvitationActivity.class);
                    startActivity(lastIntent);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Only confirm is handled: it opens DoctorInformationActivity with TYPE "1", the same screen
     * as the perfect_info prompt, then dismisses the dialog.
     */
    private void onCertifyDialogResult(Dialog dialog, boolean confirm) {
        if (confirm) {
            Intent intent = new Intent(getActivity(), DoctorInformationActivity.class);
            intent.putExtra("TYPE", "1");
            startActivity(intent);
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Dispatches on the id of the clicked view; ids not listed do nothing.
        switch (v.getId()) {

            case R.id.iv_code:
                intent = new Intent(getActivity(), MessageCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.perfect_info:
                intent = new Intent(getActivity(), DoctorInformationActivity.class);
                intent.putExtra("TYPE", "1");
                startActivity(intent);
                break;
            // Opens the same patient list as the myPatient tile, under the same state "2" check.
            case R.id.ll_clap_for_medicine:
                if (TextUtils.equals(state, "2")) {//审核通过
                    lastIntent = new Intent(getActivity(), MyPatientActivity.class);
                    startActivity(lastIntent);
                } else {
                    ToastUtils.showLong(R.string.no_pass);
                }
                break;
            // Electronic prescription: code becomes 2 before the ratio request, so the screen gets
            // extra 2.
            case R.id.ll_elecronic_prescription:
                //电子处方
                code = 2;
                if (TextUtils.equals(state, "2")) {//审核通过
                    getCommunalRatio();
                } else {
                    // Inline listener doing the same as onCertifyDialogResult: it acts only on
                    // confirm.
                    new CommonDialog(getActivity(), getString(R.string.no_pass), new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                Intent intent = new Intent(getActivity(), DoctorInformationActivity.class);
                                intent.putExtra("TYPE", "1");
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }
                    })//
                            .setNegativeButton("稍后认证") //
                            .setPositiveButton("立即认证") //
                            .show();
                }
                break;
            case R.id.rl_xiaoxi:
                // This block only shows a fixed toast and opens nothing.
                ToastUtils.showLong("环信已移除，请联系管理员。【4】");
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager, becoming visible reruns onResume only if the fragment is already resumed and
        // its views exist; being hidden calls onPause.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }
}
