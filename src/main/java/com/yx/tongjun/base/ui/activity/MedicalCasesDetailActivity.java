/*
 * Shows one prescription order, identified by the "mid" extra, and runs its checkout and sharing
 * flows. setData fills patient, herb, price, address and settings views from the loaded record,
 * and initHeadStatus marks the progress steps for the order status. Buttons open bottom dialogs
 * chosen by showPop: a sharing sheet, a checkout summary where a coupon and account balance can be
 * applied, and a payment channel picker. The amount still owed after coupon and balance is either
 * settled by getBalanceAmount or sent as an encrypted Alipay or WeChat order through Pay2. A
 * successful payment reloads the record, whether it is reported by the Alipay handler or by a
 * local broadcast. Most click handlers read mMedicalData, so they expect setData to have run
 * first.
 */
package com.yx.tongjun.base.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.AliPay.PayResult;
import app.base.BaseObserver;
import app.base.ShareUtil;
import app.base.activity.AbsPresenterActivity;
import app.base.config.ApiBaseConstants;
import app.base.dialog.PictureDialog;
import app.base.presenter.AbsPresenter;
import app.data.UserManager;
import app.data.model.AliPayRespVO;
import app.data.model.CouponEntity;
import app.data.model.CrudedJson;
import app.data.model.DetailsMedicalCaseQcodeEntity;
import app.data.model.DetailsMedicalDiscussEntity;
import app.data.model.DetailsMedicalLogisticsEntity;
import app.data.model.FreightRulesEntity;
import app.data.model.PatientInfoEntity;
import app.data.model.PatientInformationEntity;
import app.data.model.UserInfoEntity;
import app.data.model.WallEntity;
import app.data.model.WechatPayRespVO;
import app.data.model.YiAnDetailEntity;
import app.data.model.payEntity;
import app.data.request.AddMedicalCaseReqVO;
import app.data.request.BalancePayReqVO;
import app.data.request.CouponReqVO;
import app.data.request.CreatePrescriptionReqVO;
import app.data.request.DetailsMedicalLogisticsReqVO;
import app.data.request.FreightRulesReqVO;
import app.data.request.GetNotPayOrderReqVO;
import app.data.request.MoneyReqVO;
import app.data.request.PayReqVO;
import app.data.response.AddMedicalCaseRespVO;
import app.data.response.BaseResponseVO;
import app.data.response.GetNotPayOrderRespVO;
import app.http.HeaderConfig;
import app.util.ButtonClickUtils;
import app.util.DoubleUtil;
import app.util.NetUtils;
import app.util.RegularExpressionUtils;
import app.util.ThreeDESUtil;
import app.util.Utils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.dialog.SelectPhoneDialog;
import com.yx.tongjun.base.presenter.DetailsMedicalCasesPresenter;
import com.yx.tongjun.base.ui.adapter.DetailsMedicalCasesAdapter;
import com.yx.tongjun.base.ui.adapter.NewCouponsAdapter;
import com.yx.tongjun.base.view.IDetailsMedicalCasesView;
import com.yx.tongjun.widgets.MyRatingBar;
import com.yx.tongjun.widgets.dialog.CommonDialog2;
import com.yx.tongjun.widgets.dialog.IKnowCommonDialog;
import com.yx.tongjun.widgets.dialog.MyLoginDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives presenter callbacks through IDetailsMedicalCasesView and coupon row taps through
 * NewCouponsAdapter.CouponInterface. Most state lives in fields declared in between the methods,
 * so a field's first use can appear far above its declaration.
 */
public class MedicalCasesDetailActivity extends AbsPresenterActivity implements View.OnClickListener, IDetailsMedicalCasesView, NewCouponsAdapter.CouponInterface {
	/**
	 * Same key as the "mid" literal that every getIntent().getStringExtra call in this class
	 * reads.
	 */
	public static final String EXTRA_MID = "mid";
	public static final String EXTRA_EXPRESS_TYPE = "expressType";
	private Button mtv;
	private ImageView iv_paidan;
	private RelativeLayout paidan;
	private LinearLayout personal_information;
	private TextView comments_content;
	private TextView comments_date;
	private LinearLayout comments_ll;
	private MyRatingBar total_score;
	private Button btnPay;
	/**
	 * Set only from a result with code 100. When non-null, the pay button accepts the patient as
	 * complete even if the loaded record still has empty name, sex or age.
	 */
	PatientInformationEntity patientInformation;
	/**
	 * Request code for the system contact picker. onActivityResult checks it before any
	 * result-code branch and returns, so a picked contact never reaches the other branches.
	 */
	private final int RC_CONTACT = 10000;
	private TextView logistics_information_shunfeng;
	private TextView logistics_information_shunfeng_time;
	private RelativeLayout logistics_information_rl;
	private LinearLayout ll_add_adress;
	private LinearLayout shouhuodizhi;
	private LinearLayout logistics_information_title;
	private LinearLayout llFreightRules;
	private TextView tvFreightDesc;
	private LinearLayout llRemoteTitle;
	private ImageView ivRemoteArrow;
	private TextView tvRemoteProvinces;
	private LinearLayout llPrescriptionSettings;
	private LinearLayout llPrescriptionSettingsBody;
	private TextView tvPrescriptionSettingsToggle;
	private TextView tvPatientVisibleValue;
	private TextView tvCfjsfValue;
	private TextView tvFymxValue;
	private TextView tvNumVisibleValue;
	/**
	 * Indexed by Patient_visible, 0 to 2, through labelOf. An out-of-range value shows the first
	 * label.
	 */
	private static final String[] PATIENT_VISIBLE_LABELS = {
			"均不可见", "支付后可见", "支付前后均可见"
	};
	/**
	 * Indexed by Cfjsf, 0 to 3, through labelOf. Index 0 is also shown when Cfjsf is missing.
	 */
	private static final String[] CFJSF_LABELS = {
			"不放", "放 显示药名和剂量", "放 显示药名", "放 不显示药名和计量"
	};
	/**
	 * Flipped by the remote-provinces title click. Both toggle flags start false to match the
	 * collapsed layout.
	 */
	private boolean mRemoteExpanded = false;
	private boolean mPrescriptionSettingsExpanded = false;

	/**
	 * Registered in initView on the local broadcast manager and unregistered in onDestroy.
	 */
	orderReceive orderReceiver;
	LocalBroadcastManager localBroadcastManager;
	/**
	 * Handles the "com.yx.tongjun.payfinish" local broadcast sent when a payment finishes outside
	 * this screen.
	 */
	class orderReceive extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only an "lx" extra equal to "pay" (case ignored) reacts. Other values are dropped.
			String type = intent.getStringExtra("lx");
			if ("pay".equalsIgnoreCase(type)) {
				// Mirrors the Alipay success branch in mHandler. If balance or a coupon was part
				// of this payment, the remainder is settled through getBalanceAmount. Otherwise
				// the record is reloaded and other screens are told to refresh.
				if (balancePay||!TextUtils.isEmpty(couponsID)){
					getBalanceAmount();}else {
					String stringExtra = getIntent().getStringExtra("mid");
					getDetailsMedicalCase(stringExtra,"0");
					EventBus.getDefault().post("isRerreshYiAn");
                }
			}
		}}
	/**
	 * initView must run before initData, because the detail request's callback writes into views
	 * that initView looks up.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medical_cases_detail);
		initView();
		initData();
	}

	/**
	 * Also caches the logged-in user. Its uid goes into the share link and its random value into
	 * the balance-payment signature.
	 */
	@Override
	public AbsPresenter getPresenter() {
		mPresenter = new DetailsMedicalCasesPresenter(this, this);
		userInfo = UserManager.getUser();
		return mPresenter;
	}

	/**
	 * Adjust flag "0" loads the record for display, so the response goes to setData rather than to
	 * the re-prescribe path.
	 */
	@Override
	protected void initData() {
		getDetailsMedicalCase(getIntent().getStringExtra("mid"), "0");
	}

	@Override
	protected void initView() {
		// Cached request id used by the unpaid-order check, the coupon list, discussion loading,
		// Pay2 and the balance payment. getCouponsData parses it as an int, so it must be numeric.
		mid = getIntent().getStringExtra("mid");
		findViewById(R.id.back_button).setOnClickListener(v -> onBackClick(v));
		rootLayout = findViewById(R.id.ll_parent);
		bottomLayout = findViewById(R.id.ll_bottom);
		mTvPyName = findViewById(R.id.tv_py_name);
		tv_title = findViewById(R.id.title_text);
		tv_title.setVisibility(View.VISIBLE);
		tv_title.setText(getText(R.string.basis_details));
		// The title bar option button serves as the re-prescribe action here. initHeadStatus hides
		// it again when the status is "0".
		save = findViewById(R.id.tv_option);
		save.setOnClickListener(this);
		save.setText(getText(R.string.detailmedical_tiaofang));
		save.setVisibility(View.VISIBLE);
		daihua = findViewById(R.id.daihua);
		view_one = findViewById(R.id.view_one);
		yihua = findViewById(R.id.yihua);
		view_two = findViewById(R.id.view_two);
		yifu = findViewById(R.id.yifu);
		view_three = findViewById(R.id.view_three);
		yijian = findViewById(R.id.yijian);
		view_four = findViewById(R.id.view_four);
		yipeisong = findViewById(R.id.yipeisong);
		view_five = findViewById(R.id.view_five);
		yiqianshou = findViewById(R.id.yiqianshou);
		state_image = findViewById(R.id.state_image);
		tv_daihua = findViewById(R.id.tv_daihua);
		tv_yihua = findViewById(R.id.tv_yihua);
		tv_yifu = findViewById(R.id.tv_yifu);
		tv_yijian = findViewById(R.id.tv_yijian);
		tv_diff_title = findViewById(R.id.tv_diff_title);
		tv_diff_price = findViewById(R.id.tv_diff_price);
		tv_yipeisong = findViewById(R.id.tv_yipeisong);
		tv_yiqianshou = findViewById(R.id.tv_yiqianshou);
		state_text = findViewById(R.id.state_text);
		contact = findViewById(R.id.contact);
		contact.setOnClickListener(this);
		basis_details_text_prescription_ll = findViewById(R.id.basis_details_text_prescription_ll);
		iv_paidan = findViewById(R.id.iv_paidan);
		iv_paidan.setOnClickListener(this);
		paidan = findViewById(R.id.paidan);
		paidan.setOnClickListener(this);
		basis_details_image_prescription_ll = findViewById(R.id.basis_details_image_prescription_ll);
		basis_details_image_prescription_ll.setOnClickListener(this);
		tv_name = findViewById(R.id.tv_name);
		tv_age = findViewById(R.id.tv_age);
		tv_sex = findViewById(R.id.tv_sex);
		tv_name.setOnClickListener(this);
		personal_information = findViewById(R.id.personal_information);
		personal_information.setOnClickListener(this);
		tv_bingqing = findViewById(R.id.tv_bingqing);
		tv_yizu = findViewById(R.id.tv_yizu);
		tv_phar_notes = findViewById(R.id.tv_phar_notes);
		dosage_and_num = findViewById(R.id.dosage_and_num);
		dosage_and_num.setOnClickListener(this);
		basis_details_basis_text_ll = findViewById(R.id.basis_details_basis_text_ll);
		basis_details_basis_text_ll.setOnClickListener(this);
		medicinal_materials_list = findViewById(R.id.medicinal_materials_list);
		medicinal_materials_list.setOnClickListener(this);
		mRecycleView = findViewById(R.id.prescription_drug_details_lv);
		total_tv = findViewById(R.id.total_tv);
		total_tv.setOnClickListener(this);
		total_weight = findViewById(R.id.total_weight);
		total_weight.setOnClickListener(this);
		total_price = findViewById(R.id.total_price);
		total_price.setOnClickListener(this);
		total = findViewById(R.id.total);
		total.setOnClickListener(this);
		prescription_drug_details_iv = findViewById(R.id.prescription_drug_details_iv);
		prescription_drug_details_rl = findViewById(R.id.prescription_drug_details_rl);
		prescription_drug_details_rl.setOnClickListener(this);
		yaopinjiage = findViewById(R.id.yaopinjiage);
		yaopinjiage.setOnClickListener(this);
		yunfei = findViewById(R.id.yunfei);
		yunfei.setOnClickListener(this);
		menzhenfei = findViewById(R.id.menzhenfei);
		menzhenfei.setOnClickListener(this);
		zhizuofei = findViewById(R.id.zhizuofei);
		zhizuofei.setOnClickListener(this);
		zongji = findViewById(R.id.zongji);
		zongji.setOnClickListener(this);
		order_detail = findViewById(R.id.order_detail);
		order_detail.setOnClickListener(this);
		ll_add_adress = findViewById(R.id.ll_add_address);
		ll_add_adress.setOnClickListener(this);
		tv_address_type = findViewById(R.id.tv_address_type);
		expressTypeTv = findViewById(R.id.express_type_tv);
		rlzd = findViewById(R.id.rlzd);
		rlzd.setOnClickListener(this);
		main_address = findViewById(R.id.main_address);
		main_address.setOnClickListener(this);
		recipient_name = findViewById(R.id.recipient_name);
		recipient_phone = findViewById(R.id.recipient_phone);
		recipient_address = findViewById(R.id.recipient_address);
		address_information_rl = findViewById(R.id.address_information_rl);
		address_information_rl.setOnClickListener(this);
		shouhuodizhi = findViewById(R.id.shouhuodizhi);
		shouhuodizhi.setOnClickListener(this);
		llFreightRules = findViewById(R.id.ll_freight_rules);
		tvFreightDesc = findViewById(R.id.tv_freight_desc);
		llRemoteTitle = findViewById(R.id.ll_remote_title);
		ivRemoteArrow = findViewById(R.id.iv_remote_arrow);
		tvRemoteProvinces = findViewById(R.id.tv_remote_provinces);
		// 点击展开/收起偏远省份列表
		llRemoteTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mRemoteExpanded = !mRemoteExpanded;
				tvRemoteProvinces.setVisibility(mRemoteExpanded ? View.VISIBLE : View.GONE);
				ivRemoteArrow.animate().rotation(mRemoteExpanded ? 90f : 0f).setDuration(150).start();
			}
		});
		llPrescriptionSettings = findViewById(R.id.ll_prescription_settings);
		llPrescriptionSettingsBody = findViewById(R.id.ll_prescription_settings_body);
		tvPrescriptionSettingsToggle = findViewById(R.id.tv_prescription_settings_toggle);
		tvPatientVisibleValue = findViewById(R.id.tv_patient_visible_value);
		tvCfjsfValue = findViewById(R.id.tv_cfjsf_value);
		tvFymxValue = findViewById(R.id.tv_fymx_value);
		tvNumVisibleValue = findViewById(R.id.tv_num_visible_value);
		// Starts with the right-pointing arrow to match the collapsed body.
		// togglePrescriptionSettings swaps it for the down arrow.
		tvPrescriptionSettingsToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_hui_right, 0);
		findViewById(R.id.ll_prescription_settings_header).setOnClickListener(v -> onPrescriptionSettingsHeaderClick(v));
		logistics_information_title = findViewById(R.id.logistics_information_title);
		logistics_information_shunfeng = findViewById(R.id.logistics_information_shunfeng);
		logistics_information_shunfeng_time = findViewById(R.id.logistics_information_shunfeng_time);
		logistics_information_rl = findViewById(R.id.logistics_information_rl);
		logistics_information_rl.setOnClickListener(this);
		findViewById(R.id.view).setOnClickListener(this);
		total_score = findViewById(R.id.total_score);
		total_score.setOnClickListener(this);
		comments_content = findViewById(R.id.comments_content);
		comments_content.setOnClickListener(this);
		comments_date = findViewById(R.id.comments_date);
		comments_date.setOnClickListener(this);
		comments_ll = findViewById(R.id.comments_ll);
		comments_ll.setOnClickListener(this);
		btnHuanZhe = findViewById(R.id.btnHuanZhe);
		btnHuanZhe.setOnClickListener(this);
		btnPay = findViewById(R.id.btnPay);
		btnPay.setOnClickListener(this);
		tvtitleprice = findViewById(R.id.tvtitleprice);
		prescriptionDrugDetailsText = findViewById(R.id.prescription_drug_details_text);
		findViewById(R.id.basis_save).setOnClickListener(this);
		// The herb list is sized by its layout rather than its content, so refreshing the adapter
		// does not trigger a relayout of the parent.
		mRecycleView.setHasFixedSize(true);
		// 监听支付完成的本地广播
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.yx.tongjun.payfinish");
		orderReceiver = new orderReceive();
		localBroadcastManager.registerReceiver(orderReceiver, filter);
	}

	private void onBackClick(View v) {
		finish();
	}

	private void onPrescriptionSettingsHeaderClick(View v) {
		togglePrescriptionSettings();
	}

	private TextView tv_title;
	private TextView save;
	private ImageView main_address;
	private TextView contact;
	private LinearLayout basis_details_text_prescription_ll;
	private LinearLayout basis_details_image_prescription_ll;
	private TextView tv_name;
	private TextView tv_sex;
	private TextView tv_age;
	private TextView tv_bingqing;
	private TextView tv_yizu;
	private TextView tv_phar_notes;
	private TextView dosage_and_num;
	private LinearLayout basis_details_basis_text_ll;
	private RelativeLayout medicinal_materials_list;
	private TextView total_tv;
	private TextView total_weight;
	private TextView total_price;
	private RelativeLayout total;
	private RecyclerView mRecycleView;
	private ImageView prescription_drug_details_iv;
	private DetailsMedicalCasesAdapter adapter;
	private RelativeLayout prescription_drug_details_rl;
	private TextView yaopinjiage;
	private TextView yunfei;
	private TextView menzhenfei;
	private TextView zhizuofei;
	private TextView zongji;
	private RelativeLayout address_information_rl;
	private TextView recipient_name;
	private TextView recipient_phone;
	private LinearLayout state_image;
	private TextView tv_diff_title;
	private TextView tv_diff_price;
	private TextView recipient_address;
	private LinearLayout order_detail;
	private LinearLayout rlzd;
	private TextView daihua;
	private View view_one;
	private TextView yihua;
	private View view_two;
	private TextView yifu;
	private View view_three;
	private TextView yijian;
	private View view_four;
	private TextView yipeisong;
	private View view_five;
	private TextView yiqianshou;
	private TextView tv_daihua;
	private TextView tv_yihua;
	private TextView tv_yifu;
	private TextView tv_yijian;
	private TextView tv_yipeisong;
	private TextView tv_yiqianshou;
	private YiAnDetailEntity mMedicalData = null;
	/**
	 * Sum of herb weights for one dose, rebuilt in setData. setView multiplies it by the dose
	 * count.
	 */
	private double totalWeight = 0.00;
	private double totalPrice = 0.00;
	/**
	 * Order status string from the record. The "-1" default holds until setData runs. showPop and
	 * setView compare it to "0".
	 */
	private String mStatu = "-1";
	private TextView tv_address_type;
	private TextView expressTypeTv;
	/**
	 * Parsed from Express_type, with 0 when that is empty. For express delivery the pay button
	 * needs it above 0 when it relies on the stored patient address.
	 */
	private int expressType;
	private String expressName;
	/**
	 * "1" for Alipay, "2" for WeChat. Set by iszhifu before Pay2 runs.
	 */
	String payChannel;

	private LinearLayout state_text;
	private Intent intent;
	private EditText mPhoneEt;
	/**
	 * True while the balance switch is on. onBalanceSwitchClick, onCouponDialogSure and showPop(2)
	 * keep it in step with pay_balance and pay_money.
	 */
	private boolean balancePay = false;
	/**
	 * False when coupon and balance cover the whole price. onNextPayClick then settles through
	 * getBalanceAmount instead of opening the channel picker.
	 */
	private boolean isThirdPartyPayment = true;//是否第三方支付
	/**
	 * Amount taken from the account balance, formatted to two decimals. It goes into both the
	 * balance request and the encrypted third-party payload.
	 */
	private String pay_balance = "";
	/**
	 * Amount left for the payer after coupon and balance. It is "0.00" when nothing remains and
	 * the full Oprice when nothing is applied.
	 */
	private String pay_money = "";
	/**
	 * Sent to the balance payment. "1" is set whenever the remaining pay_money is "0.00", and "0"
	 * when a third-party payment is still needed.
	 */
	private String isNotPay = "0";
	private TextView coupons_number;
	private TextView pay_money_tv;
	private TextView use_price;
	/**
	 * Order price minus the selected coupon, as computed by the coupon dialog or the balance
	 * switch. It can be zero or negative when the coupon covers the price.
	 */
	private double couponsTotal = 0.00;
	/**
	 * Count of usable coupons reported by getBalance. It decides between the count text and the
	 * "no coupons" text in the checkout dialog.
	 */
	private int couponCount;//优惠券数量
	private double herbsTotal;
	/**
	 * Parsed from the balance string. If parsing fails it keeps its previous value, which starts
	 * at 0.
	 */
	private double mBalance;//账户余额

	/**
	 * Dispatches every click registered with this listener by view id. Many views are registered
	 * without a branch here, so their taps do nothing.
	 */
	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.tv_option) {
			//调方
			String stringExtra = getIntent().getStringExtra("mid");
			if (mPresenter == null) {
				mPresenter = new DetailsMedicalCasesPresenter(MedicalCasesDetailActivity.this, MedicalCasesDetailActivity.this);
			}
			getDetailsMedicalCase(stringExtra, "1");

		} else if (i == R.id.btnHuanZhe) {
			// Ignores a second tap within 3000 ms so that two unpaid-order requests and two
			// dialogs are not opened.
			if (ButtonClickUtils.isFastDoubleClick(R.id.btnHuanZhe, 3000)) {
				return;
			}
			// isHas is empty until an unpaid-order check has returned. wayCode tells
			// getNotPayOrder which dialog to open. After the first check, isHas stays set and
			// later taps open the dialog directly.
			if (TextUtils.isEmpty(isHas)) {
				wayCode = 1;
				getPayOrderNot();
			} else {
				showPop(1);
			}

		} else if (i == R.id.personal_information) {

			intent = new Intent(MedicalCasesDetailActivity.this, ActPatientInformationActivity.class);
			intent.putExtra("PersonalInformation", mMedicalData);
			startActivityForResult(intent, 1);

		} else if (i == R.id.iv_paidan) {
			PictureDialog.showBigPicDialog(self, mMedicalData.getM_pic());
		} else if (i == R.id.logistics_information_rl) {
			WebViewActivity.start(mMedicalData.getLogistics_url(), "物流信息");
		} else if (i == R.id.btnPay) {
			if (ButtonClickUtils.isFastDoubleClick(R.id.btnPay, 3000)) {
				return;
			}
			// && binds tighter than ||. Either all three patient fields are non-empty, or a
			// patient was returned from the information screen. A null name, sex or age here would
			// throw before the second operand is tested.
			if (!mMedicalData.getPatient_name().equals("") && !mMedicalData.getPatient_sex().equals("") && !mMedicalData.getPatient_age_year().equals("") || patientInformation != null) {
				// Express delivery needs a full province, city, area and street. The address can
				// come from the freshly chosen addressInfo, or from the stored patient address
				// when a courier type above 0 is also known.
				if (mMedicalData.getDispatching_type().equals("1")) {
					if (addressInfo != null   && !TextUtils.isEmpty(addressInfo.getCode_a()) &&
							!TextUtils.isEmpty(addressInfo.getCode_c()) &&
							!TextUtils.isEmpty(addressInfo.getCode_p()) &&
							!TextUtils.isEmpty(addressInfo.getAddress()) || (mMedicalData.getPatInfo() != null
							&& !TextUtils.isEmpty(mMedicalData.getPatInfo().getCode_a())
							&& !TextUtils.isEmpty(mMedicalData.getPatInfo().getCode_c())
							&& !TextUtils.isEmpty(mMedicalData.getPatInfo().getCode_p())
							&& !TextUtils.isEmpty(mMedicalData.getPatInfo().getAddress())
							&& expressType>0)) {
						if (TextUtils.isEmpty(isHas)) {
							wayCode = 2;
							getPayOrderNot();
						} else {
							showPop(2);
						}
					} else {
						goEditInformation("请完善收货地址信息", "2", 2);
					}
				} else if (mMedicalData.getDispatching_type().equals("2")) {
					if (addressInfo == null && mMedicalData.getPatInfo() == null){
						goEditInformation("请完善收货地址信息", "2", 2);
					}else {
						if (TextUtils.isEmpty(isHas)) {
							wayCode = 2;
							getPayOrderNot();
						} else {
							showPop(2);
						}
					}
				}
			} else {
				// Incomplete patient data asks the user to fill it in, using request code 1.
				goEditInformation("请完善病人信息", "1", 1);
			}

		}  else if (i == R.id.prescription_drug_details_rl) {
			// Toggles between the first three herbs and the full list.
			isOpen();
		} else if (i == R.id.address_information_rl) {
			// Opens the address editor with the current address, delivery type and courier. The
			// reply is handled by result code 200 or 300, whatever the request code.
			Intent intent = new Intent(MedicalCasesDetailActivity.this, EditPatientAddressActivity.class);
			intent.putExtra("address", mMedicalData.getPatInfo());
			intent.putExtra("addresstype", mMedicalData.getDispatching_type());
			intent.putExtra("pagetype", "1");
			if ("1".equalsIgnoreCase(mMedicalData.getDispatching_type())) {
				//表示快递
				intent.putExtra("expressType", expressType);
				intent.putExtra("expressName", expressName);
			}
			//改地址

			startActivityForResult(intent, 1);
		} else if (i == R.id.ll_add_address) {
			Intent intent = new Intent(MedicalCasesDetailActivity.this, EditPatientAddressActivity.class);
			intent.putExtra("pagetype", "1");
			intent.putExtra("addresstype", mMedicalData.getDispatching_type());
			if ("1".equalsIgnoreCase(mMedicalData.getDispatching_type())) {
				//表示快递
				intent.putExtra("expressType", expressType);
				intent.putExtra("expressName", expressName);
			}
			startActivityForResult(intent, 2);

		}else if (i == R.id.contact) {
			// Confirms before dialing the service number. PhoneUtils.dial only opens the dialer
			// with the number filled in.
			new MyLoginDialog().onCreate(this, new MyLoginDialog.AuditedDialogListener() {
				@Override
				public void OnCancel(Dialog dialog) {
					dialog.dismiss();
				}

				@Override
				public void OnSure(Dialog dialog) {
					dialog.dismiss();
					PhoneUtils.dial(mMedicalData.getServiceTel());
				}
			}, mMedicalData.getServiceTel(), "呼叫", false);


		} else if (i == R.id.rlzd) {
			// A diagnosis id returned from the add-diagnosis screen replaces the record's D_id, so
			// a second tap opens the details instead of adding again.
			if (!TextUtils.isEmpty(zdid)) {
				mMedicalData.setD_id(zdid);
			}
			// "0" means no diagnosis is attached. The add screen is opened with request 600, and
			// its result code 10 is handled in onActivityResult.
			if (mMedicalData.getD_id().equals("0")) {
				//没诊断
				Intent intent = new Intent(this, AddDiagnosisActivity.class);
				intent.putExtra("zdid", "");
				intent.putExtra("type", "3");
				startActivityForResult(intent, 600);
			} else {
				Intent intent = new Intent(this, DiagnosisDetailsActivity.class);
				intent.putExtra("zdid", mMedicalData.getD_id());
				startActivity(intent);
			}
		}else if (i == R.id.basis_save) {
			//添加到常用处方
			new CommonDialog2(this, (dialog, isSure, preName) -> onSaveCommonPrescription(dialog, isSure, preName)).show();
		}
	}

	/**
	 * 跳转到补充信息
	 *
	 * @param message
	 * @param type
	 */

	private void goEditInformation(String message, String type, int code) {

		// Shows a prompt whose confirm button opens either the address editor (type "2") or the
		// patient editor (type "1"), with the given request code. Any other type only dismisses
		// the prompt.
		new MyLoginDialog().onCreate(this, new MyLoginDialog.AuditedDialogListener() {
					@Override
					public void OnCancel(Dialog dialog) {
						dialog.dismiss();
					}

					@Override
					public void OnSure(Dialog dialog) {
						if (type.equals("2")) {
							Intent intent = new Intent(MedicalCasesDetailActivity.this, EditPatientAddressActivity.class);
							intent.putExtra("pagetype", "1");
							intent.putExtra("addresstype", mMedicalData.getDispatching_type());
							intent.putExtra("address", mMedicalData.getPatInfo());

							startActivityForResult(intent, code);
						} else if (type.equals("1")) {
							intent = new Intent(MedicalCasesDetailActivity.this, ActPatientInformationActivity.class);
							intent.putExtra("PersonalInformation", mMedicalData);
							startActivityForResult(intent, code);
						}
						dialog.dismiss();
					}
				},
				message);
	}

	/**
	 * 展开/收起处方药材
	 */

	private void isOpen() {
		// list is non-null only when the record has more than three herbs, and then holds the
		// first three. isOpen alternates between that list and the full list and updates the label
		// and arrow. Example: with 5 herbs, the first tap shows all 5 and the second shows 3
		// again.
		if (list != null) {
			if (!isOpen) {
				adapter.refreshListview(mMedicalData.getCrudedList());
				prescriptionDrugDetailsText.setText("关闭");
				prescription_drug_details_iv.setImageResource(R.drawable.arrow_up);
				isOpen = true;
			} else {
				adapter.refreshListview(list);
				prescriptionDrugDetailsText.setText("展开");
				prescription_drug_details_iv.setImageResource(R.drawable.arrow_down);
				isOpen = false;
			}
		} else {
			// With three herbs or fewer the expand row is hidden by mySetAdapter, so this branch
			// only resets the full list.
			adapter.refreshListview(mMedicalData.getCrudedList());
		}
	}

	/**
	 * Diagnosis id from the add-diagnosis result. Empty until then.
	 */
	private String zdid = "";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Forwards the result to the share SDK so that share callbacks can reach shareListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
		if (requestCode == RC_CONTACT) {
			// mPhoneEt is the phone field of the open select-phone dialog. Without it, or without
			// RESULT_OK, the picked contact is dropped.
			if (resultCode == Activity.RESULT_OK && intent != null && mPhoneEt != null) {
				String phone = getPhoneContacts(intent.getData());
				// The raw contact number can contain spaces, dashes or a country prefix, so it is
				// normalized before it fills the field and the cursor moves to the end.
				phone = normalizePhoneNumber(phone);
				mPhoneEt.setText(phone);
				mPhoneEt.setSelection(mPhoneEt.getText().length());
				if (TextUtils.isEmpty(phone)) {
					ToastUtils.showLong("未能读取该联系人的号码，请手动输入");
				}
			}
			return;
		}
		if (resultCode == 100) {
			//个人信息
			if (intent != null) {
				// Result 100 carries the edited patient. The views and the cached record are both
				// updated, so later pay-button checks see the new values without a reload.
				patientInformation = (PatientInformationEntity) intent.getSerializableExtra("PersonalInformation");
				if (patientInformation != null) {
					tv_name.setText(patientInformation.patient_name);
					tv_sex.setText(patientInformation.patient_sex);
					String s = patientInformation.patient_age_year + "岁";
					tv_age.setText(s);
					tv_sex.setVisibility(View.VISIBLE);
					tv_age.setVisibility(View.VISIBLE);
					tv_name.setVisibility(View.VISIBLE);
					if (mMedicalData != null) {
						mMedicalData.setPatient_name(patientInformation.patient_name);
						mMedicalData.setPatient_age_year(patientInformation.patient_age_year);
						mMedicalData.setPatient_age_month(patientInformation.patient_age_month);
						mMedicalData.setPatient_sex(patientInformation.patient_sex);
					}
				}
			}
		} else if (resultCode == 200 || resultCode == 300) {
			// Results 200 and 300 carry a new delivery type and, for express, the courier id and
			// name. Those are stored locally before the address is saved.
			if (intent == null)
				return;
			//更新收货地址信息
			String addresstype = intent.getStringExtra("addresstype");
			mMedicalData.setDispatching_type(addresstype);
			if (addresstype.equals("1")) {
				expressType = intent.getIntExtra("expressType", 0);
				expressName = intent.getStringExtra("expressName");
				mMedicalData.setDispatching("快递");
			} else {
				mMedicalData.setDispatching("自取");    //自己取
			}
			// Only a returned address triggers the save. The presenter answers through
			// getModifyMedicalCaseData, which reloads the record, or ModifyMedicalCaseError, which
			// clears addressInfo again.
			addressInfo = (PatientInfoEntity) intent.getSerializableExtra("address");
			if (addressInfo != null) {
				AddMedicalCaseReqVO vo = new AddMedicalCaseReqVO();
				vo.setMid(mid);
				vo.setPat_id(addressInfo.getPid());
				vo.setDispatching_type(addresstype);
				if ("1".equalsIgnoreCase(addresstype)) {
					vo.setExpress_type(expressType);
					vo.setExpress(expressName);
				} else {
					// Self pickup is saved with express type 1 and an empty courier name.
					vo.setExpress_type(1);
					vo.setExpress("");
				}
				mPresenter.EditMedicalCaseData(vo);
			}

		} else if (resultCode == 400) {
			if (intent != null) {
				if (mPresenter == null) {
					mPresenter = new DetailsMedicalCasesPresenter(MedicalCasesDetailActivity.this, MedicalCasesDetailActivity.this);
				}
				getDetailsMedicalCase(intent.getStringExtra("mid"), "0");
			}

		}else if (requestCode == 600 && resultCode == 10) {
			zdid = intent.getStringExtra("zdid");
			AddMedicalCaseReqVO vo = new AddMedicalCaseReqVO();
			vo.setMid(mid);
			vo.setD_id(zdid);
			mPresenter.EditMedicalCaseData(vo);


		}

	}

	private DetailsMedicalCasesPresenter mPresenter;
	LinearLayout rootLayout;
	LinearLayout bottomLayout;
	private Button btnHuanZhe;
	private TextView tvtitleprice;
	private List<CrudedJson> list;
	private TextView prescriptionDrugDetailsText;
	private boolean isOpen = false;

	private SelectPhoneDialog mSelectPhoneDialog;
	private TextView mTvPyName;

	/**
	 * Sends mid and the adjust flag to the detail endpoint. "1" routes the reply to
	 * setTiaofangData and "0" to setData. Any other flag discards the reply.
	 */
	private void getDetailsMedicalCase(String mid, String adjust) {
		HashMap<String, Object> maps = new HashMap<>();
		maps.put("mid", mid);
		maps.put("isAdjust", adjust);//1为修改方子
		DetailsMedicalCasesPresenter.getYiAnDetail2(this, maps, new BaseObserver<YiAnDetailEntity>(this, true) {
			@Override
			public void onSuccess(BaseResponseVO<YiAnDetailEntity> vo) {
				if (StringUtils.equals("1", adjust)) {
					setTiaofangData(vo.getData());
				} else if (StringUtils.equals("0", adjust)) {
					setData(vo.getData());
				}

			}
		});
	}

	/**
	 * Address chosen in the editor during this visit. In the pay checks it takes precedence over
	 * the record's stored patient address. It is null after a failed save.
	 */
	PatientInfoEntity addressInfo;

	/**
	 * 根据订单状态设置顶部进度和按钮
	 */
	private void initHeadStatus(String statu) {
		switch (statu) {
			case "0":
				daihua.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_daihua.setTextColor(getResources().getColor(R.color.color_primary));
				btnHuanZhe.setText(getText(R.string.send_patients_buy_medicine));
				// Status "0" loads the prescription photo only when the record has one. M_pic must
				// not be null.
				if (!mMedicalData.getM_pic().equals("")) {
					Glide.with(this).load(mMedicalData.getM_pic()).placeholder(R.drawable.main_no_pic).into(iv_paidan);
				}
				save.setVisibility(View.GONE);
				order_detail.setVisibility(View.GONE);
				basis_details_text_prescription_ll.setVisibility(View.VISIBLE);
				logistics_information_title.setVisibility(View.GONE);
				setView();
				break;
			case "1":
				yihua.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_yihua.setTextColor(getResources().getColor(R.color.color_primary));
				btnHuanZhe.setText(getText(R.string.send_patients_buy_medicine));
				daihua.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_daihua.setTextColor(getResources().getColor(R.color.color_primary));
				findViewById(R.id.right_arrow).setVisibility(View.VISIBLE);
				btnPay.setVisibility(View.VISIBLE);
				basis_details_text_prescription_ll.setVisibility(View.GONE);
				view_one.setBackgroundColor(getResources().getColor(R.color.color_primary));
				setView();
				break;
			case "2":
				daihua.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_daihua.setTextColor(getResources().getColor(R.color.color_primary));
				yihua.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_yihua.setTextColor(getResources().getColor(R.color.color_primary));
				yifu.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_yifu.setTextColor(getResources().getColor(R.color.color_primary));
				basis_details_text_prescription_ll.setVisibility(View.GONE);
				btnHuanZhe.setText(getText(R.string.detailmedical_havepay));
				btnPay.setVisibility(View.GONE);
				btnHuanZhe.setEnabled(false);
				address_information_rl.setClickable(false);
				personal_information.setClickable(false);
				view_one.setBackgroundColor(getResources().getColor(R.color.color_primary));
				view_two.setBackgroundColor(getResources().getColor(R.color.color_primary));
				setView();
				break;
			case "3":
				// Statuses "3", "8" and "9" hide the progress bar entirely instead of coloring
				// steps.
				state_image.setVisibility(View.GONE);
				state_text.setVisibility(View.GONE);
				if (!mMedicalData.getM_pic().equals("")) {
					basis_details_text_prescription_ll.setVisibility(View.VISIBLE);
				}
				btnHuanZhe.setText(getText(R.string.detailmedical_havecanceorder));
				btnHuanZhe.setEnabled(false);
				address_information_rl.setClickable(false);
				personal_information.setClickable(false);
				setView();
				break;
			case "4":
				yihua.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_yihua.setTextColor(getResources().getColor(R.color.color_primary));
				yifu.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_yifu.setTextColor(getResources().getColor(R.color.color_primary));
				yijian.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_yijian.setTextColor(getResources().getColor(R.color.color_primary));
				btnHuanZhe.setText(getText(R.string.detailmedical_havejianyao));
				btnHuanZhe.setEnabled(false);
				daihua.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_daihua.setTextColor(getResources().getColor(R.color.color_primary));
				logistics_information_rl.setVisibility(View.GONE);
				address_information_rl.setClickable(false);
				personal_information.setClickable(false);
				view_one.setBackgroundColor(getResources().getColor(R.color.color_primary));
				view_two.setBackgroundColor(getResources().getColor(R.color.color_primary));
				view_three.setBackgroundColor(getResources().getColor(R.color.color_primary));
				view_two.setBackgroundColor(getResources().getColor(R.color.color_primary));
				logistics_information_title.setVisibility(View.GONE);
				setView();
				break;
			case "5":
				yihua.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_yihua.setTextColor(getResources().getColor(R.color.color_primary));
				yifu.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_yifu.setTextColor(getResources().getColor(R.color.color_primary));
				yijian.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_yijian.setTextColor(getResources().getColor(R.color.color_primary));
				yipeisong.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_yipeisong.setTextColor(getResources().getColor(R.color.color_primary));
				daihua.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_daihua.setTextColor(getResources().getColor(R.color.color_primary));
				basis_details_text_prescription_ll.setVisibility(View.GONE);
				btnHuanZhe.setText(getText(R.string.detailmedical_havepeisong));
				btnHuanZhe.setEnabled(false);
				address_information_rl.setClickable(false);
				personal_information.setClickable(false);
				view_one.setBackgroundColor(getResources().getColor(R.color.color_primary));
				view_two.setBackgroundColor(getResources().getColor(R.color.color_primary));
				view_three.setBackgroundColor(getResources().getColor(R.color.color_primary));
				view_four.setBackgroundColor(getResources().getColor(R.color.color_primary));
				logistics_information_title.setVisibility(View.VISIBLE);
				setView();
				getLogisticsInformation();
				break;
			case "6":
				daihua.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_daihua.setTextColor(getResources().getColor(R.color.color_primary));
				yihua.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_yihua.setTextColor(getResources().getColor(R.color.color_primary));
				yijian.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_yijian.setTextColor(getResources().getColor(R.color.color_primary));
				yifu.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_yifu.setTextColor(getResources().getColor(R.color.color_primary));
				yipeisong.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_yipeisong.setTextColor(getResources().getColor(R.color.color_primary));
				yiqianshou.setBackgroundResource(R.drawable.basis_detail_yuan_lan);
				tv_yiqianshou.setTextColor(getResources().getColor(R.color.color_primary));
				btnHuanZhe.setText(getText(R.string.detail_haveqianshou));
				btnHuanZhe.setEnabled(false);
				address_information_rl.setClickable(false);
				personal_information.setClickable(false);
				view_one.setBackgroundColor(getResources().getColor(R.color.color_primary));
				view_two.setBackgroundColor(getResources().getColor(R.color.color_primary));
				view_three.setBackgroundColor(getResources().getColor(R.color.color_primary));
				view_four.setBackgroundColor(getResources().getColor(R.color.color_primary));
				view_five.setBackgroundColor(getResources().getColor(R.color.color_primary));
				basis_details_text_prescription_ll.setVisibility(View.GONE);
				logistics_information_title.setVisibility(View.VISIBLE);
				setView();
				getLogisticsInformation();
				break;
			case "7":
				btnHuanZhe.setText(getText(R.string.detail_havedis));
				btnHuanZhe.setEnabled(false);
				basis_details_text_prescription_ll.setVisibility(View.GONE);
				personal_information.setClickable(false);
				comments_ll.setVisibility(View.VISIBLE);
				logistics_information_title.setVisibility(View.VISIBLE);
				setView();
				getDiscussData();
				getLogisticsInformation();
				break;
			case "8":
				state_image.setVisibility(View.GONE);
				state_text.setVisibility(View.GONE);
				btnHuanZhe.setText("订单已退款");
				btnHuanZhe.setEnabled(false);
				address_information_rl.setClickable(false);
				personal_information.setClickable(false);
				basis_details_text_prescription_ll.setVisibility(View.GONE);
				logistics_information_title.setVisibility(View.GONE);
				setView();
				getLogisticsInformation();
				break;
			case "9":
				state_image.setVisibility(View.GONE);
				state_text.setVisibility(View.GONE);
				btnHuanZhe.setText("订单已退款");
				btnHuanZhe.setEnabled(false);
				address_information_rl.setClickable(false);
				personal_information.setClickable(false);
				logistics_information_title.setVisibility(View.GONE);
				setView();
				getLogisticsInformation();
				break;
			default:
				break;
		}
	}

	/**
	 * 获取物流信息
	 */
	private void getLogisticsInformation() {
		// Courier type "2" is queried by the express phone field, and others by the tracking
		// number. The reply arrives in setDetailsMedicalCasesLogistData.
		DetailsMedicalLogisticsReqVO vo = new DetailsMedicalLogisticsReqVO();
		vo.setExpress_type(mMedicalData.getExpress_type());
		vo.setExpress(mMedicalData.getExpress());
		vo.setPy_id(mMedicalData.getPy_id());
		if ("2".equalsIgnoreCase(mMedicalData.getExpress_type())) {
			vo.setNo(mMedicalData.getExpress_tel());
		} else {
			vo.setNo(mMedicalData.getNumbers());
		}

		mPresenter.getLogisticsInformation(vo);
	}

	private void getDiscussData() {
		// The reply arrives in setDetailsMedicalCasesDisData.
		mPresenter.getDetailsMedicalDiscuss(mid);
	}

	UserInfoEntity userInfo;
	private String mid;
	private String msgInfo;
	private String isHas;
	private ViewGroup viewGroup;

	/**
	 * 设置处方内容
	 */
	private void setView() {

		basis_details_basis_text_ll.setVisibility(View.VISIBLE);
		medicinal_materials_list.setVisibility(View.VISIBLE);
		shouhuodizhi.setVisibility(View.VISIBLE);
		getFreightRules();

		mRecycleView.setVisibility(View.VISIBLE);
		prescription_drug_details_rl.setVisibility(View.VISIBLE);

		mySetAdapter();

		//价格详情
		yaopinjiage.setText("￥" + mMedicalData.getBase_price());
		tv_diff_title.setText(mMedicalData.getDiff_price_title());
		String diff_price = mMedicalData.getDiff_price();
		// A negative difference is shown as its absolute value, struck through and greyed.
		// Example: "-12.5" shows "￥12.5" crossed out, while "8" shows "￥8" plainly.
		if (!TextUtils.isEmpty(diff_price) && diff_price.contains("-")) {
			tv_diff_price.setText("￥" + Math.abs(Double.valueOf(diff_price)));
			tv_diff_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
			tv_diff_price.setTextColor(getResources().getColor(R.color.btn_gray_pressed_status));
		} else {
			tv_diff_price.setText("￥" + diff_price);
		}
		yunfei.setText("￥" + mMedicalData.getFreight());
		menzhenfei.setText("￥" + mMedicalData.getM_consultation());
		zhizuofei.setText("￥" + mMedicalData.getProduction_price());
		zongji.setText("￥" + mMedicalData.getOprice());

		dosage_and_num.setText("处方(" + mMedicalData.getM_num() + "剂 " + mMedicalData.getM_data() + ")" + mMedicalData.getM_take());
        if (mMedicalData.getM_data().contains("颗粒")) {
            // Displayed weight is the per-dose sum times the dose count. Example: 150 g per dose
            // and M_num "7" show 1050.0 g. M_num must parse as an integer.
            total_weight.setText(DoubleUtil.mul(totalWeight, Integer.parseInt(mMedicalData.getM_num())) + "g");
        } else {
            total_weight.setText(DoubleUtil.mul(totalWeight, Integer.parseInt(mMedicalData.getM_num())) + "g");
        }
		total_price.setText("￥" + mMedicalData.getMaterials_price());
		// A prescription given as a photo hides the typed herb sections and the order detail. The
		// text prescription row stays only for status "0".
		if (!mMedicalData.getM_pic().equals("")) {
			if (!MedicalCasesDetailActivity.this.isDestroyed())
				Glide.with(this).load(mMedicalData.getM_pic()).placeholder(R.drawable.main_no_pic).into(iv_paidan);
			basis_details_basis_text_ll.setVisibility(View.GONE);
			medicinal_materials_list.setVisibility(View.GONE);
			if (mStatu.equals("0")) {
				basis_details_text_prescription_ll.setVisibility(View.VISIBLE);
			}
			order_detail.setVisibility(View.GONE);
		} else {
			basis_details_image_prescription_ll.setVisibility(View.GONE);
			basis_details_text_prescription_ll.setVisibility(View.GONE);
			order_detail.setVisibility(View.VISIBLE);
		}
		// With a stored patient address, the filled address card replaces the add-address row.
		if (mMedicalData.getPatInfo() != null) {
			ll_add_adress.setVisibility(View.GONE);
			address_information_rl.setVisibility(View.VISIBLE);
			PatientInfoEntity patInfo = mMedicalData.getPatInfo();
			recipient_name.setText("收货人：" + patInfo.getPname());//收货人
			recipient_phone.setText("手机号：" + patInfo.getPtel());
			recipient_address.setText("收货地址：" + patInfo.getPaddress());
		} else {
			ll_add_adress.setVisibility(View.VISIBLE);
			address_information_rl.setVisibility(View.GONE);
		}


	}

	private int wayCode;//1 发送支付之前查看信息 2 保存订单是之前查看信息 3 选择支付方式

	/**
	 * 添加常用处方
	 */
	private void onSaveCommonPrescription(Dialog dialog, boolean isSure, String title) {

		if (isSure) {
			dialog.dismiss();
			CreatePrescriptionReqVO vo = new CreatePrescriptionReqVO();
			vo.setCommonly_preName(title);
			vo.setPre_is_commonly("1");
			vo.setCruded_json(mMedicalData.getCrudedList());
			mPresenter.saveCommonPrescription(vo);
		}
	}

	/**
	 * 获取未支付订单
	 */
	private void getPayOrderNot() {
		// The reply goes to getNotPayOrder, which stores isHas and msgInfo and opens the dialog
		// chosen by wayCode. On failure the toast is shown and no dialog opens.
		GetNotPayOrderReqVO vo = new GetNotPayOrderReqVO();
		vo.setMid(mid);
		if (mPresenter == null) {
			mPresenter = new DetailsMedicalCasesPresenter(this, this);
		}
		mPresenter.getNotPayOrder(vo);

	}

	/**
	 * Builds the herb list adapter. Prices are hidden when a logged-in user is not the record's
	 * D_uid. More than three herbs start truncated to the first three with the expand row shown.
	 * Three or fewer show in full with the expand row hidden. An empty list hides both.
	 */
	private void mySetAdapter() {
		if (mMedicalData.getCrudedList().size() != 0) {
			String userId = HeaderConfig.getUserId();
			if (!TextUtils.isEmpty(userId) && !userId.equals(mMedicalData.getD_uid())) {
				tvtitleprice.setVisibility(View.GONE);
				total_price.setVisibility(View.GONE);
			} else {
				tvtitleprice.setVisibility(View.VISIBLE);
				total_price.setVisibility(View.VISIBLE);
			}
			// Tells the adapter whether the dosage form text contains 颗粒, the same test setData
			// uses to choose the herb weight field.
			boolean contains = mMedicalData.getM_data().contains("颗粒");

            if (mMedicalData.getCrudedList().size() > 3) {
                list = new ArrayList<>();
                list.add(mMedicalData.getCrudedList().get(0));
                list.add(mMedicalData.getCrudedList().get(1));
                list.add(mMedicalData.getCrudedList().get(2));


                adapter = new DetailsMedicalCasesAdapter(list, mMedicalData.getD_uid(), mMedicalData.getIs_conversion(),contains);
                mRecycleView.setAdapter(adapter);
            } else {
                adapter = new DetailsMedicalCasesAdapter(mMedicalData.getCrudedList(), mMedicalData.getD_uid(), mMedicalData.getIs_conversion(),contains);
                mRecycleView.setAdapter(adapter);
                prescription_drug_details_rl.setVisibility(View.GONE);
            }
        } else {
            mRecycleView.setVisibility(View.GONE);
            prescription_drug_details_rl.setVisibility(View.GONE);
        }
	}

	private void showSharePay(String url) {
		// Loads the QR image as a bitmap first so that the dialog opens only once the image is
		// ready. Both callbacks check whether the activity has gone, because the load can finish
		// after it closes.
		Glide.with(this)
				.load(url)
				.asBitmap()
				.into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
						if (isFinishing() || isDestroyed()) return;
						showSharePayDialog(resource);
					}

					@Override
					public void onLoadFailed(Exception e, Drawable errorDrawable) {
						super.onLoadFailed(e, errorDrawable);
						if (!isFinishing() && !isDestroyed()) {
							ToastUtils.showLong("二维码加载失败，请稍后重试");
						}
					}
				});
	}

	/**
	 * 显示分享二维码的弹窗
	 */
	private void showSharePayDialog(Bitmap qrBitmap) {
		// 1. 构建 Dialog
		Dialog dialog = new Dialog(this, R.style.BottomDialog);

		// 2. 加载布局（item_sharepay）
		LayoutInflater inflater = LayoutInflater.from(this);
		viewGroup = (ViewGroup) inflater.inflate(R.layout.item_sharepay, null);
		dialog.setContentView(viewGroup);

		// 3. 设置图片
		ImageView ivShareCode = viewGroup.findViewById(R.id.ivsharecode);
		ivShareCode.setImageBitmap(qrBitmap);

		// 3.5 点击外层（黑色半透明区域）关闭弹窗
		viewGroup.setOnClickListener(v -> dialog.dismiss());

		// 4. 设置 Window 宽高为满屏
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;
		params.y = 0;
		params.width = getResources().getDisplayMetrics().widthPixels;
		params.height = getResources().getDisplayMetrics().heightPixels;
		// 让整个窗口完全不透明
		params.alpha = 1f;
		window.setAttributes(params);

		// 5. 显示
		dialog.show();
	}

	/**
	 * Thumbnail image passed with every share link.
	 */
	public String logo = ApiBaseConstants.BASE_URL + "Public/Admin/image/logo.png";

	/**
	 * 分享到微信好友，把 data 拼接到配置的分享链接后
	 *
	 * @param data 以 "?" 开头的参数串
	 */
	private void showShare(String data) {
		ShareUtil shareUtil = new ShareUtil();
		String title = SPUtils.getInstance().getString("sharePayTitle");
		String baseUrl = SPUtils.getInstance().getString("sharePayUrl");
		String shareDesc = SPUtils.getInstance().getString("sharePayDescr");
		String cleanBase = (baseUrl == null ? "" : baseUrl.trim());

		if (!(cleanBase.startsWith("http://") || cleanBase.startsWith("https://"))) {
			LogUtils.e("分享链接不合法，sharePayUrl=[" + baseUrl + "] params=[" + data + "]");
			ToastUtils.showLong("分享链接未就绪，请先返回首页刷新后再试");
			return;
		}

		String fullUrl;
		if (cleanBase.contains("?")) {
			String params = data.replaceFirst("^\\?", "&");
			fullUrl = cleanBase + params;
		} else {
			fullUrl = cleanBase + data;
		}
		LogUtils.d("微信好友分享 url=" + fullUrl + " title=" + title);

		shareUtil.shareUrl(
				this,
				title,
				shareDesc,
				logo,
				fullUrl,
				shareListener,
				SHARE_MEDIA.WEIXIN,
				""
		);
	}

	/**
	 * Each outcome toasts on the main thread, since the share SDK may report from another thread.
	 */
	UMShareListener shareListener = new UMShareListener() {
		private void showShareFailure(SHARE_MEDIA platform, String message) {
			// A failure on a platform that is not installed shows an install hint instead of the
			// error text.
			if (UMShareAPI.get(MedicalCasesDetailActivity.this).isInstall(MedicalCasesDetailActivity.this, platform)) {
				ToastUtils.showLong("分享失败：" + message);
			} else {
				ToastUtils.showLong("您没有安装相关的应用");
			}
		}

		/**
		 * 分享开始的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onStart(SHARE_MEDIA platform) {
		}

		/**
		 * 分享成功的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onResult(SHARE_MEDIA platform) {
			LogUtils.d(platform,"SUCCESS");
			runOnUiThread(() -> ToastUtils.showLong("分享成功"));
		}

		/**
		 * 分享失败的回调
		 * @param platform 平台类型
		 * @param t 错误原因
		 */
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			// A null throwable or an empty message is reported as an unknown error.
			final String message = t == null || TextUtils.isEmpty(t.getMessage()) ? "未知错误" : t.getMessage();
			LogUtils.e(platform, "分享失败：" + message);
			runOnUiThread(() -> showShareFailure(platform, message));
		}

		/**
		 * 分享取消的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			// 在主线程弹 Toast
			runOnUiThread(() -> ToastUtils.showLong("取消分享"));
		}
	};

	private ImageView imageView;

	/**
	 * 获取分享二维码
	 */
	private void onShareQrcodeClick(View v) {
		// 根据当前 mid 调用接口获取二维码，再走公共逻辑展示弹窗
		DetailsMedicalCasesPresenter.shareMoQrcode(this,
				mid,
				new BaseObserver<DetailsMedicalCaseQcodeEntity>(MedicalCasesDetailActivity.this, true) {
					@Override
					public void onSuccess(BaseResponseVO<DetailsMedicalCaseQcodeEntity> vo) {
						if (vo == null || vo.getData() == null || TextUtils.isEmpty(vo.getData().getQrUrl())) {
							ToastUtils.showLong("二维码获取失败，请稍后重试");
							return;
						}
						showSharePay(vo.getData().getQrUrl());
					}
				}
		);
	}

	/**
	 * payFlag 1 builds the share sheet, 2 the checkout summary with coupon and balance controls,
	 * and 3 the payment channel picker. Every variant is shown as a full-width bottom dialog sized
	 * to its measured content.
	 */
	private void showPop(int payFlag) {
		Dialog mDialog = new Dialog(this, R.style.BottomDialog);
		LayoutInflater inflater = LayoutInflater.from(this);
		ViewGroup viewGroup = null;

		//pop_buy_medicine
		if (payFlag == 1) {
			viewGroup = (ViewGroup) inflater.inflate(R.layout.pop_buy_medicine, null);
			TextView medicineMoney = viewGroup.findViewById(R.id.medicine_money);
			TextView accuratelying = viewGroup.findViewById(R.id.accurately_ing);
			TextView accuratelytishi = viewGroup.findViewById(R.id.accurately_tishi);
			TextView medicineMoneyText = viewGroup.findViewById(R.id.medicine_money_text);
			LinearLayout linearLayout = viewGroup.findViewById(R.id.my_LinearLayout);
			// For status "0", in-progress hints replace the amount rows. When an unpaid order
			// exists (isHas "1"), its server message is shown as a tip.
			if (mStatu.equals("0")) {
				accuratelying.setVisibility(View.VISIBLE);
				accuratelytishi.setVisibility(View.VISIBLE);
				medicineMoneyText.setVisibility(View.GONE);
				linearLayout.setVisibility(View.GONE);
				if ("1".equals(isHas)){
					TextView accurately_tip = viewGroup.findViewById(R.id.accurately_tip);
					accurately_tip.setVisibility(View.VISIBLE);
					accurately_tip.setText(msgInfo);
				}
			} else {
				medicineMoneyText.setVisibility(View.GONE);
				if ("1".equals(isHas)){
					TextView medicine_money_tip = viewGroup.findViewById(R.id.medicine_money_tip);
					medicine_money_tip.setVisibility(View.VISIBLE);
					medicine_money_tip.setText(msgInfo);
				}
			}
			viewGroup.findViewById(R.id.close_pop).setOnClickListener(V -> {
				mDialog.dismiss();
			});
			//  分享好友
			viewGroup.findViewById(R.id.pay_share_message).setOnClickListener(view1 -> onShareMessageClick(mDialog, view1));
			// 二维码分享
			viewGroup.findViewById(R.id.pay_share_qrcode).setOnClickListener(view1 -> onShareQrcodeClick(view1));
			// 微信好友
			viewGroup.findViewById(R.id.pay_share_wechat).setOnClickListener(view1 -> onShareWechatClick(mDialog, view1));
		}


		//patients_buy_medicine
		if (payFlag == 2) {
			// Each opening of the checkout resets the coupon and balance choices, so pay_money
			// starts at the full Oprice with third-party payment selected.
			isUserCoupon = false;
			couponMoney = "";
			couponsID = "";
			couponsTotal = 0.00;
			mPosition = -1;
			balancePay = false;
			pay_balance = "";
			isThirdPartyPayment = true;
			pay_money = mMedicalData.getOprice();
			if (coupons == null) {
				coupons = new ArrayList<>();
			}

			viewGroup = (ViewGroup) inflater.inflate(R.layout.pop_patients_buy_medicine, null);
			TextView total_price_tv = viewGroup.findViewById(R.id.total_price_tv);//消费总金额
			coupons_number = viewGroup.findViewById(R.id.coupons_number);//优惠券数量
			TextView remaining_sum = viewGroup.findViewById(R.id.remaining_sum);//账户余额
			pay_money_tv = viewGroup.findViewById(R.id.pay_money_tv);//实际支付
			use_price = viewGroup.findViewById(R.id.use_price);//本次使用余额
			imageView = viewGroup.findViewById(R.id.iv_account_go);
			mtv = viewGroup.findViewById(R.id.next_pay_go);

			total_price_tv.setText(mMedicalData.getOprice() + "元");
			pay_money_tv.setText(pay_money);

			// balance is filled asynchronously by getBalance and is empty if that reply has not
			// arrived yet.
			remaining_sum.setText("账户可用余额" + balance + "元");
			if (couponCount > 0) {
				coupons_number.setText(couponCount + "张可用优惠券");
			} else {
				coupons_number.setText("暂无可用优惠券");
			}

			viewGroup.findViewById(R.id.coupons_go_rl).setOnClickListener(view1 -> onCouponsClick(view1));
			// Single debouncing drops repeated taps on "next", so one checkout cannot start two
			// payment requests.
			ClickUtils.applySingleDebouncing(viewGroup.findViewById(R.id.next_pay_go), view1 -> onNextPayClick(mDialog, view1));
			viewGroup.findViewById(R.id.two_close_pop).setOnClickListener(view1 -> mDialog.dismiss());
			viewGroup.findViewById(R.id.iv_account_go).setOnClickListener(view1 -> onBalanceSwitchClick(view1));
		}

		//choose_payment_method
		if (payFlag == 3) {
			viewGroup = (ViewGroup) inflater.inflate(R.layout.choose_payment_method, null);
			TextView medicineMoney = viewGroup.findViewById(R.id.medicine_money);
			medicineMoney.setText(pay_money);
			// The amount to charge is read back from the displayed pay_money. iszhifu passes it to
			// Pay2 as the third-party payment amount.
			price = medicineMoney.getText().toString().trim();
			RadioButton select_alipay = viewGroup.findViewById(R.id.select_alipay);
			RadioButton select_weixin = viewGroup.findViewById(R.id.select_weixin);
			RelativeLayout zfb = viewGroup.findViewById(R.id.zfb);
			RelativeLayout weixin = viewGroup.findViewById(R.id.weixin);

			// Alipay is preselected, so confirming without a choice pays with pay_type "zfb".
			select_alipay.setChecked(true);
			pay_type = "zfb";
			viewGroup.findViewById(R.id.close_pop).setOnClickListener(V -> {
				mDialog.dismiss();
			});
			zfb.setOnClickListener(view1 -> selectAlipay(select_alipay, select_weixin, view1));
			weixin.setOnClickListener(view1 -> selectWeixin(select_alipay, select_weixin, view1));
			ClickUtils.applySingleDebouncing(viewGroup.findViewById(R.id.pay), view1 -> onPayConfirmClick(mDialog, view1));
		}


		mDialog.setContentView(viewGroup);
		Window dialogWindow = mDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

		lp.x = 0; // 新位置X坐标
		lp.y = 0; // 新位置Y坐标
		lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
		// Measuring with both specs 0, which is UNSPECIFIED, gives the layout's natural height,
		// used as the window height.
		viewGroup.measure(0, 0);
		lp.height = viewGroup.getMeasuredHeight();
		lp.alpha = 9f; // 透明度
		dialogWindow.setAttributes(lp);
		mDialog.show();
	}

	private String pay_type = "";

	/**
	 * Guards the label arrays against bad server values. Example: labelOf(CFJSF_LABELS, 7) returns
	 * the index 0 label.
	 */
	private static String labelOf(String[] labels, int value) {
		return (value < 0 || value >= labels.length) ? labels[0] : labels[value];
	}
	/**
	 * Main render path for a loaded record. It caches the record and status, sums herb weights,
	 * fills delivery text, runs initHeadStatus (which calls setView), then overrides some
	 * visibility by ownership and price. Coupons and balance are fetched again each time.
	 */
	@Override
	public void setData(YiAnDetailEntity medicalCasesBean) {
		this.mMedicalData = medicalCasesBean;

		mStatu = medicalCasesBean.getStatu();

		mTvPyName.setText(medicalCasesBean.getPy_name());
		if (!TextUtils.isEmpty(medicalCasesBean.getBrand_name())) {
			mTvPyName.append("（" + medicalCasesBean.getBrand_name() + "）");
		}
		if (medicalCasesBean.getCrudedList() != null) {
			totalWeight=0.00;
			for (CrudedJson json : medicalCasesBean.getCrudedList()) {
				double a=0.0;
				// Weight per herb is hsweight only when the form contains 颗粒, the record's
				// Is_conversion is "1" and the herb's Isnewstandard is "1". Otherwise it is
				// weight. Both must parse as doubles.
				if (medicalCasesBean.getM_data().contains("颗粒") && TextUtils.equals("1",medicalCasesBean.getIs_conversion())
						&& TextUtils.equals("1",json.getIsnewstandard())) {
					 a = Double.parseDouble(json.getHsweight());
				}else {
					a = Double.parseDouble(json.getWeight());
				}
				totalWeight = DoubleUtil.sum(a, totalWeight);
				// Each herb's price is rounded to two decimals before it is added. Example: 0.333
				// per g times 10 g adds 3.33.
				totalPrice = DoubleUtil.sum(DoubleUtil.numberRoundtwo(Double.parseDouble(json.getUnit_price()) * a), totalPrice);
			}
		} else {
			total.setVisibility(View.GONE);
		}
		tv_address_type.setText("快递方式：" + mMedicalData.getDispatching());
		String yTpe = mMedicalData.getExpress_type();
		if (TextUtils.isEmpty(yTpe)) {
			expressType = 0;
		} else {
			expressType = Integer.parseInt(yTpe);
		}
		expressName = mMedicalData.getExpress();
		if ("1".equalsIgnoreCase(mMedicalData.getDispatching_type())) {
			if (!TextUtils.isEmpty(expressName)) {
				expressTypeTv.setText("快递名称：" + expressName);
			} else {
				expressTypeTv.setText("快递名称：暂无");
			}
		} else {
			expressTypeTv.setText("快递名称：暂无");
		}
		btnHuanZhe.setText(getText(R.string.detailmedical_chufcount));
		// Must run after mStatu and the express fields are set, since setView inside it reads the
		// record. The visibility set by setView is overridden by the ownership block below.
		initHeadStatus(mMedicalData.getStatu());
		tv_bingqing.setText(mMedicalData.getM_ctx());//主诉
		tv_yizu.setText(mMedicalData.getNew_m_note());//医嘱
		tv_phar_notes.setText(mMedicalData.getPhar_notes());//告诉药师
		fillPrescriptionSettings(mMedicalData);
		// The "no patient" text is shown only when name, sex and age are all empty.
		if (mMedicalData.getPatient_name().isEmpty() && mMedicalData.getPatient_sex().isEmpty() && mMedicalData.getPatient_age().isEmpty()) {
			tv_name.setText("暂无病人信息");
			tv_age.setVisibility(View.GONE);
			tv_sex.setVisibility(View.GONE);
		} else {
			tv_name.setText(mMedicalData.getPatient_name());
			tv_sex.setText(mMedicalData.getPatient_sex());
			String s = mMedicalData.getPatient_age_year() + "岁";
			tv_age.setText(s);
			tv_age.setVisibility(View.VISIBLE);
			tv_sex.setVisibility(View.VISIBLE);
		}
		String userId = HeaderConfig.getUserId();
		// A viewer who is not the prescribing user never sees the order detail.
		if (!TextUtils.isEmpty(userId) && !userId.equals(mMedicalData.getD_uid())) {

			order_detail.setVisibility(View.GONE);
		} else {
			// Zero prices in the forms "0", "0.0" and "0.00" hide the breakdown and the herb list.
			// Other zero spellings still show them.
			if (mMedicalData.getOprice() !=null && (mMedicalData.getOprice().equals("0.0") || mMedicalData.getOprice().equals("0.00") ||mMedicalData.getOprice().equals("0"))) {
				order_detail.setVisibility(View.GONE);
				medicinal_materials_list.setVisibility(View.GONE);
			} else {
				if (mStatu !=null && mStatu.equals("0")) {
					order_detail.setVisibility(View.GONE);
					medicinal_materials_list.setVisibility(View.GONE);
					basis_details_basis_text_ll.setVisibility(View.GONE);
				}else {
					order_detail.setVisibility(View.VISIBLE);
					basis_details_basis_text_ll.setVisibility(View.VISIBLE);
					medicinal_materials_list.setVisibility(View.VISIBLE);
				}
				//价格详情
				yaopinjiage.setText("￥" + mMedicalData.getBase_price());
				tv_diff_title.setText(mMedicalData.getDiff_price_title());
				String diff_price = mMedicalData.getDiff_price();
				if (!TextUtils.isEmpty(diff_price) && diff_price.contains("-")) {
					tv_diff_price.setText("￥" + Math.abs(Double.valueOf(diff_price)));
					tv_diff_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
					tv_diff_price.setTextColor(getResources().getColor(R.color.btn_gray_pressed_status));
				} else {
					tv_diff_price.setText("￥" + diff_price);
				}
				yunfei.setText("￥" + mMedicalData.getFreight());
				menzhenfei.setText("￥" + mMedicalData.getM_consultation());
				zhizuofei.setText("￥" + mMedicalData.getProduction_price());
				zongji.setText("￥" + mMedicalData.getOprice());
			}
		}

		if (TextUtils.isEmpty(mMedicalData.getLogistics_url())) {
			logistics_information_title.setVisibility(View.GONE);
		}


		rootLayout.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.VISIBLE);
		getCouponsData();
		getBalance();
	}

	/**
	 * 获取优惠券
	 */
	List<CouponEntity> coupons;

	private void getCouponsData() {

		// Skips the request once the activity is finishing.
		if (isFinishing()) {
			return;
		}
		CouponReqVO vo = new CouponReqVO();
		vo.setMid(Integer.parseInt(mid));

		DetailsMedicalCasesPresenter.getUsableCouponList(this, vo, new BaseObserver<List<CouponEntity>>(this, true) {
			@Override
			public void onSuccess(BaseResponseVO<List<CouponEntity>> vo) {
				// Replaces the cached coupon list. The checkout dialog reads it when the coupon
				// row is tapped.
				coupons = vo.getData();
			}
		});
	}

	private Dialog processDialog1;
	private RecyclerView coupon_dialog_lv;
	private String couponMoney = "";
	private boolean isUserCoupon = false;
	private String couponsID = ""; // 选中的优惠券id
	private String price = "";
	/**
	 * Index of the chosen coupon in coupons, or -1 for none. It is reset to -1 on every checkout
	 * opening.
	 */
	private int mPosition = -1;
	NewCouponsAdapter couponsAdapter;

	/**
	 * 优惠券使用弹框
	 */

	protected void showCouponsDialog(List<CouponEntity> couponList) {
		processDialog1 = new Dialog(this, R.style.CDialog);
		processDialog1.getWindow().setBackgroundDrawableResource(R.drawable.border_layout_yuan_bai);
		LayoutInflater inflater = LayoutInflater.from(this);
		View dialogView = inflater.inflate(R.layout.dialog_basis_details_oupons, null);
		processDialog1.setContentView(dialogView);
		processDialog1.setCanceledOnTouchOutside(false);
		coupon_dialog_lv = dialogView.findViewById(R.id.coupon_dialog_lv);
		TextView cancel = dialogView.findViewById(R.id.cancel);
		TextView sure = dialogView.findViewById(R.id.sure);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		coupon_dialog_lv.setLayoutManager(layoutManager);
		cancel.setOnClickListener(v -> onCouponDialogCancel(v));
		sure.setOnClickListener(v -> onCouponDialogSure(couponList, v));
		try {
			NewCouponsAdapter adapter = new NewCouponsAdapter(this, coupons, "0", "", mPosition, this);
			coupon_dialog_lv.setAdapter(adapter);
			couponsAdapter = adapter;
		} catch (Exception e) {
			processDialog1.dismiss();
		}

		try {
			processDialog1.show();
			final Handler handler = new Handler();
			final Runnable runnable = new Runnable() {
				@Override
				public void run() {

				}
			};
			handler.postDelayed(runnable, 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void OnItemclickListener(int position) {

		couponsAdapter.setPosition(position);
		for (int i = 0; i < coupons.size(); i++) {
			View childAt = coupon_dialog_lv.getLayoutManager().findViewByPosition(i);
			ImageView yes = null;
			ImageView no = null;
			if (childAt != null) {
				no = childAt.findViewById(R.id.select_no);
			}
			if (childAt != null) {
				yes = childAt.findViewById(R.id.select_yes);
			}

			if (no != null && yes != null) {
				if (i == position) {
					if (yes.getVisibility() == View.VISIBLE) {
						yes.setVisibility(View.GONE);
						no.setVisibility(View.VISIBLE);
						mPosition = -1;
					} else {
						yes.setVisibility(View.VISIBLE);
						no.setVisibility(View.GONE);
						mPosition = position;
					}
				} else {
					no.setVisibility(View.VISIBLE);
					yes.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 使用优惠券 点击取消
	 */

	private void onCouponDialogCancel(View v) {
		processDialog1.dismiss();
	}

	/**
	 * 使用优惠券 点击确定
	 */
	private void onCouponDialogSure(List<CouponEntity> couponList, View v) {
		// Recomputes all payment fields from the order price and the chosen coupon. With no
		// coupon, the balance switch is also turned off and the full price is payable.
		herbsTotal = Double.parseDouble(mMedicalData.getOprice());

		if (mPosition == -1) {
			isUserCoupon = false;
			couponMoney = "";
			couponsID = "";
			couponsTotal = herbsTotal;
			coupons_number.setText(couponCount > 0 ? couponCount + "张可用优惠券" : "暂无可用优惠券");
			imageView.setImageResource(R.drawable.ic_switch_close);
			balancePay = false;
			pay_balance = "0.00";
			use_price.setVisibility(View.GONE);
			pay_money = String.format("%.2f", herbsTotal);
			isThirdPartyPayment = true;
			isNotPay = "0";
			mtv.setText("下一步，选择支付方式");
			pay_money_tv.setText(pay_money);
		} else {
			isUserCoupon = true;

			couponMoney = couponList.get(mPosition).getMoney();
			couponsID = couponList.get(mPosition).getCu_id();
			coupons_number.setText("-" + couponList.get(mPosition).getMoney() + "元");
			coupons_number.setTextColor(getResources().getColor(R.color.color_primary));
			couponMoney = couponList.get(mPosition).getMoney();
			// Example: Oprice "100", coupon "20" gives couponsTotal 80. With the balance on,
			// pay_balance becomes "80.00" and pay_money "0.00". With it off, pay_money becomes
			// "80.00".
			couponsTotal = DoubleUtil.sub(herbsTotal, Double.parseDouble(couponMoney));

			if (couponsTotal > 0) {
				//优惠券减去后的金额需要判断账户余额
				if (balancePay) {
					String price2 = "-" + String.format("%.2f",couponsTotal);
					use_price.setText(price2);
					pay_balance = String.format("%.2f",couponsTotal);
					pay_money = "0.00";
					isThirdPartyPayment = false;
					isNotPay = "1";
					mtv.setText("立即支付");

				} else {
					pay_balance = "0.00";
					double aaa = 0;
					if (couponsTotal > 0) {
						aaa = couponsTotal;
					} else {
						aaa = 0.00;
					}
					pay_money = String.format("%.2f",aaa);
					isThirdPartyPayment = true;
					isNotPay = "0";
					mtv.setText("下一步，选择支付方式");

				}
			} else {
				imageView.setImageResource(R.drawable.ic_switch_close);
				balancePay = false;

				pay_balance = "0.00";

				pay_money = "0.00";
				isThirdPartyPayment = false;
				isNotPay = "1";
				use_price.setVisibility(View.GONE);
				mtv.setText("立即支付");

			}
			pay_money_tv.setText(pay_money);

		}

		processDialog1.dismiss();
	}

	/**
	 * 弹框支付
	 */

	private void onNextPayClick(Dialog mDialog, View v) {
		// Checks the network first. Without any address it only toasts and closes.
		if (!NetUtils.isNetworkAvailable(MedicalCasesDetailActivity.this)) {
			ToastUtils.showLong("请打开网络连接");
			return;
		}
		if ( addressInfo==null&&mMedicalData.getPatInfo() == null) {
			ToastUtils.showLong("请完善您的个人信息");
			mDialog.dismiss();
		} else {
			mDialog.dismiss();
			// When nothing is left for a third party to pay, it settles directly by coupon or
			// balance. Otherwise the channel picker opens, after an unpaid-order check if none has
			// run yet.
			if (!isThirdPartyPayment) {
				showLoading();
				getBalanceAmount();

			} else {
				if (TextUtils.isEmpty(isHas)){
					wayCode = 3;
					getPayOrderNot();
				}else {
					showPop(3);
				}
			}
		}


	}


	/**
	 * 发送给病人
	 */
	private void onShareMessageClick(Dialog mDialog, View view) {
		// Closes the share sheet, then asks for the patient's phone number.
		mDialog.dismiss();
		showSelectPhoneDialog();
	}

	/**
	 * 优惠券
	 */
	private void onCouponsClick(View v) {

		// An empty or not yet loaded coupon list toasts instead of opening the dialog.
		if (coupons == null || coupons.size() == 0) {
			ToastUtils.showLong("暂无可用优惠券");
		} else {
			showCouponsDialog(coupons);
		}


	}

	/**
	 * The flag is set before the request, so a failed request is not retried during this activity.
	 * When both description and remote list are empty, the section stays hidden. Numbers in the
	 * description are highlighted.
	 */
	private void getFreightRules() {
		if (mFreightRulesLoaded || mMedicalData == null) return;
		mFreightRulesLoaded = true;
		FreightRulesReqVO vo = new FreightRulesReqVO();
		vo.setMid(mMedicalData.getMid());
		DetailsMedicalCasesPresenter.getFreightRules(this, vo, new BaseObserver<FreightRulesEntity>(this, false) {
			@Override
			public void onSuccess(BaseResponseVO<FreightRulesEntity> vo) {
				FreightRulesEntity data = vo.getData();
				String desc = data.getFreight_desc();
				String remoteStr = data.getRemote_provinces_str();
				if (TextUtils.isEmpty(desc) && TextUtils.isEmpty(remoteStr)) return;
				if (!TextUtils.isEmpty(desc)) {
					tvFreightDesc.setText(highlightNumbers(desc));
				} else {
					tvFreightDesc.setVisibility(View.GONE);
				}
				if (TextUtils.isEmpty(remoteStr)) {
					llRemoteTitle.setVisibility(View.GONE);
				} else {
					tvRemoteProvinces.setText(remoteStr);
				}
				llFreightRules.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Colors every integer or decimal in the text. Example: in "free over 99, 2.5 kg", both "99"
	 * and "2.5" are colored.
	 */
	private CharSequence highlightNumbers(String text) {
		SpannableString ss = new SpannableString(text);
		Pattern p = Pattern.compile("\\d+(\\.\\d+)?");
		Matcher m = p.matcher(text);
		int color = getResources().getColor(R.color.color_warning);
		while (m.find()) {
			ss.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}

	private boolean mFreightRulesLoaded = false;

	/**
	 * Flips the section between expanded and collapsed, updating the body visibility, the label
	 * and the arrow icon together.
	 */
	private void togglePrescriptionSettings() {
		mPrescriptionSettingsExpanded = !mPrescriptionSettingsExpanded;
		llPrescriptionSettingsBody.setVisibility(mPrescriptionSettingsExpanded ? View.VISIBLE : View.GONE);
		tvPrescriptionSettingsToggle.setText(mPrescriptionSettingsExpanded ? "收起" : "展开");
		tvPrescriptionSettingsToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				mPrescriptionSettingsExpanded ? R.drawable.arrow_hui_down : R.drawable.arrow_hui_right, 0);
	}

	/**
	 * 处方设置：Patient_visible（0均不可见/1支付后可见/2支付前后均可见，未返回时按 Preis_show 推导）、
	 * Cfjsf（0 不放 / 1·2·3 放）、Fymx_isshow（1 可见，未返回时按 Priceinfo_isshow 推导）、Num_isshow（未返回或 1 可见）
	 */
	private void fillPrescriptionSettings(YiAnDetailEntity data) {
		// With neither Patient_visible nor Preis_show present, the whole section is hidden and the
		// other values are left unfilled. A Preis_show of "0" maps to label index 1 and any other
		// value to index 2.
		Integer patientVisible = data.getPatient_visible();
		String patientVisibleText;
		if (patientVisible != null) {
			patientVisibleText = labelOf(PATIENT_VISIBLE_LABELS, patientVisible);
		} else if (!TextUtils.isEmpty(data.getPreis_show())) {
			patientVisibleText = PATIENT_VISIBLE_LABELS[TextUtils.equals("0", data.getPreis_show()) ? 1 : 2];
		} else {
			llPrescriptionSettings.setVisibility(View.GONE);
			return;
		}
		tvPatientVisibleValue.setText(patientVisibleText);
		Integer cfjsf = data.getCfjsf();
		tvCfjsfValue.setText(cfjsf != null ? labelOf(CFJSF_LABELS, cfjsf) : CFJSF_LABELS[0]);
		Integer fymx = data.getFymx_isshow();
		if (fymx != null) {
			tvFymxValue.setText(fymx == 1 ? "可见" : "不可见");
		} else if (!TextUtils.isEmpty(data.getPriceinfo_isshow())) {
			// The older Priceinfo_isshow flag reads the other way round: "0" means visible.
			tvFymxValue.setText(TextUtils.equals("0", data.getPriceinfo_isshow()) ? "可见" : "不可见");
		} else {
			tvFymxValue.setText("不可见");
		}
		Integer num = data.getNum_isshow();
		tvNumVisibleValue.setText(num == null || num == 1 ? "可见" : "不可见");
		llPrescriptionSettings.setVisibility(View.VISIBLE);
	}

	/**
	 * 分享微信好友
	 */
	private void onShareWechatClick(Dialog mDialog, View view) {
		// Closes the share sheet and shares the record link with a chat contact.
		mDialog.dismiss();
		iszhifu("fenxiang");
	}
	/**
	 * 跳转到微信支付
	 */
	@Override
	public void WchatPaySucess(WechatPayRespVO vo) {
		if (vo != null) {
			WechatPayRespVO.OrderInfoBean orderInfo = vo.getOrderInfo();
			String notify_urlX = orderInfo.getNotify_urlX();
			WechatPayRespVO.OrderInfoBean.AppResponseBean app_responseX = orderInfo.getApp_responseX();
			if (app_responseX != null) {
				String appid = app_responseX.getAppid();
				String noncestr = app_responseX.getNoncestr();
				String packageX = app_responseX.getPackageX();
				String partnerid = app_responseX.getPartnerid();
				String prepayid = app_responseX.getPrepayid();
				String sign = app_responseX.getSign();
				String timestamp = app_responseX.getTimestamp();
				String packagestr = app_responseX.getPackagestr();
				IWXAPI api = WXAPIFactory.createWXAPI(this, null);
				if (api.isWXAppInstalled()) {
					api.registerApp(appid);
					PayReq request = new PayReq();
					request.appId = appid;
					request.partnerId = partnerid;
					request.prepayId = prepayid;
					request.packageValue = packageX;
					request.nonceStr = noncestr;
					request.timeStamp = timestamp;
					request.sign = sign;
					api.sendReq(request);
				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ToastUtils.showLong("没有安装微信");
						}
					});
                }

			}
		}
	}

	@Override
	public void WchatPayFaile(String err) {
		if (TextUtils.isEmpty(err)) {
			ToastUtils.showLong("下单失败");
		} else {
			ToastUtils.showLong(err);
		}
	}

	@Override
	public void setCommonData(String response) {
		ToastUtils.showLong("处方保存成功");
	}

	@Override
	public void setCommonFail(Throwable t, String errorMsg) {
		ToastUtils.showLong(errorMsg);
	}

	/**
	 * "fenxiang" shares a link with the record mid and user uid. "zfb" and "weixin" pay the price
	 * captured by the channel picker through channels "1" and "2". Other values do nothing.
	 */
	private void iszhifu(String type) {

		if ("fenxiang".equals(type)) {
			showShare("?mid=" + mMedicalData.getMid() + "&uid=" + userInfo.getUid());
		}

		if (type.equals("zfb")) {
			payChannel = "1";
			Pay2(price, "1");
		}
		if (type.equals("weixin")) {
			payChannel="2";
			Pay2(price, "2");
		}

	}
	@Override
	public void GetpayError(String error) {
		if (TextUtils.isEmpty(error)) {
			ToastUtils.showLong("下单失败");
		} else {
			ToastUtils.showLong(error);
		}
	}
	/**
	 * 支付种类确认
	 */
	private void onPayConfirmClick(Dialog mDialog, View view) {
		mDialog.dismiss();
		iszhifu(pay_type);
	}

	/**
	 * 选择支付宝支付
	 */
	private void selectAlipay(RadioButton select_alipay, RadioButton select_weixin, View view) {
		select_alipay.setChecked(true);
		select_weixin.setChecked(false);
		pay_type = "zfb";
	}

	/**
	 * 选择微信支付
	 */
	private void selectWeixin(RadioButton select_alipay, RadioButton select_weixin, View view) {
		select_alipay.setChecked(false);
		select_weixin.setChecked(true);
		pay_type = "weixin";
	}

    /**
     * 跳转调方
     */
    @Override
    public void setTiaofangData(YiAnDetailEntity data) {
        // Opens the prescription editor with entry flag 3 and this record's mid, then closes this
        // screen. A null record leaves the screen open.
        if (data != null) {
            Intent intent = new Intent(self, ElectronicPrescriptionActivity.class);
			//智能调方跳转标识
            intent.putExtra("from_activity_enter", 3);
            intent.putExtra("mid", data.getMid());
            startActivity(intent);
            finish();
        }


    }

    /**
     * 设置评价信息
     */
    @Override
    public void setDetailsMedicalCasesDisData(DetailsMedicalDiscussEntity data) {
        // Average_score must parse as a float.
        total_score.setStarMark(Float.parseFloat(data.getAverage_score()));
        comments_content.setText(data.getContent());
        comments_date.setText(data.getCreate_time());
    }

    /**
     * 设置物流信息
     */
    @Override
    public void setDetailsMedicalCasesLogistData(DetailsMedicalLogisticsEntity data) {
        // If the time or the remark is missing, the remark is shown in red, or a "no logistics"
        // placeholder when it is empty too. With both present, remark and time are shown normally.
        if (TextUtils.isEmpty(data.getNewTime()) || TextUtils.isEmpty(data.getRemark())) {
            logistics_information_rl.setVisibility(View.VISIBLE);
            logistics_information_rl.setOnClickListener(this);

            if (TextUtils.isEmpty(data.getRemark())) {
                logistics_information_shunfeng.setText("暂无物流信息");
            } else {
                logistics_information_shunfeng.setText(data.getRemark());
                logistics_information_shunfeng.setTextColor(Color.RED);
            }
        } else {
            logistics_information_rl.setVisibility(View.VISIBLE);
            logistics_information_rl.setOnClickListener(this);
            logistics_information_shunfeng.setText(data.getRemark());
            logistics_information_shunfeng_time.setText(data.getNewTime());
        }

    }

    @Override
    public void showError(Throwable t, String errorMsg) {
        // A failed load hides the content, the bottom bar and the re-prescribe action instead of
        // showing partial data.
        rootLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        save.setVisibility(View.GONE);
    }

    @Override
    public void getModifyMedicalCaseData(AddMedicalCaseRespVO entity) {
        // A successful edit reloads the record by the returned mid, which re-renders address,
        // delivery and diagnosis.
        String stringExtra = entity.getMid();
        getDetailsMedicalCase(stringExtra, "0");

    }

    @Override
    public void ModifyMedicalCaseError(Throwable t, String errorMsg) {
        // Dropping the unsaved address makes the pay checks fall back to the stored patient
        // address.
        addressInfo = null;
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showLong(errorMsg);
        }


    }
	@Override
	public void getNotPayOrder(GetNotPayOrderRespVO vo) {
		// Caches the unpaid-order flag and message, which later clicks and showPop read, then
		// opens the dialog that wayCode chose.
		isHas = vo.getIsHas();
		msgInfo = vo.getMsgInfo();
		showPop(wayCode);

	}
	@Override
	public void getNotPayOrderFail(String err) {
		ToastUtils.showLong(err);
		dismissLoading();
	}

	/**
	 * 支付宝支付
	 */
	@Override
	public void setPayData(AliPayRespVO aliPayResVO) {
		// payV2 blocks until the user leaves the payment UI, so it runs on a new thread and
		// reports through mHandler.
		final String orderInfo = aliPayResVO.orderInfo;
		final Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				runAliPay(orderInfo);
			}
		};
		final Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	private static final int SDK_PAY_FLAG = 1;
	/**
	 * Created during field setup on the main thread, so its messages are handled on the main
	 * looper and can touch views.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(@NonNull Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					LogUtils.i("resultInfo", payResult.getResult().toString());
					/**
					 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
					 */
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						ToastUtils.showLong("支付成功");
						// Same follow-up as the local broadcast: a balance or coupon share is
						// settled, and otherwise the record is reloaded and a refresh event is
						// posted.
						if (balancePay|| !TextUtils.isEmpty(couponsID)) {
							getBalanceAmount();
                        } else {
							String mid = getIntent().getStringExtra("mid");
							getDetailsMedicalCase(mid,"0");
							EventBus.getDefault().post("isRerreshYiAn");
                        }
					} else if (TextUtils.equals(resultStatus, "8000")) {
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						ToastUtils.showLong("支付结果确认中");
					} else if (TextUtils.equals(resultStatus, "6001")) {
						ToastUtils.showLong("已取消支付");

					} else {
						// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
						ToastUtils.showLong("支付失败");
					}
					break;
				}
				default:
					break;
			}
		}
	};

	/**
	 * The payment details are serialized to JSON and encrypted with Triple DES in ECB mode using
	 * the user's secret key. The later setType(type) decides the channel sent, and the presenter
	 * is chosen by type. The reply comes back through setPayData or WchatPaySucess.
	 */
	private void Pay2( String money, String type) {
		PayReqVO vo = new PayReqVO();
		vo.setType(payChannel);
		payEntity payEntity = new payEntity();
		payEntity.setMid(mid);
		payEntity.setPayBalance(pay_balance);
		payEntity.setPayCoupon(couponMoney + "");
		payEntity.setPayMoney(money);
		payEntity.setcUid(couponsID);
		String s = new Gson().toJson(payEntity);
		String credential = ThreeDESUtil.encryptThreeDESECB(s, UserManager.getSecretKey());
		vo.setSecretPayInfo(credential);
		vo.setType(type);

		if (type.equals("1")) {
			//支付宝
			mPresenter.getPayOrderInfo(vo);
		} else if (type.equals("2")) {
			//微信
			mPresenter.getPayWeiXinOrderInfo(vo);
		}


	}

	/**
	 * Runs on the worker thread started by setPayData. The null check covers an activity destroyed
	 * while payment was open, since onDestroy nulls mHandler.
	 */
	private void runAliPay(String aliPayOrderInfo) {
		PayTask alipay = new PayTask(this);
		// true 表示开启等待框
		Map<String, String> result = alipay.payV2(aliPayOrderInfo, true);

		Message msg = new Message();
		msg.what = SDK_PAY_FLAG;
		msg.obj = result;
		if (mHandler != null) {
			mHandler.sendMessage(msg);
		}

	}

	/**
	 * 查询账户余额和可用优惠券数量
	 */
	private void getBalance() {
		// Fills the balance string, mBalance and couponCount for the checkout dialog. A value that
		// cannot be parsed keeps the previous number.
		MoneyReqVO vo = new MoneyReqVO();
		String mid = mMedicalData.getMid();

		if (!TextUtils.isEmpty(mid)) {
			vo.setMid(Integer.parseInt(mid));
		}

		DetailsMedicalCasesPresenter.getCouponAndMoney(this, vo, new BaseObserver<WallEntity>(this, true) {
			@Override
			public void onSuccess(BaseResponseVO<WallEntity> vo) {
				if (isFinishing()) return;

				WallEntity data = vo.getData();
				balance = data.getMoney();//账户余额
				if (!TextUtils.isEmpty(balance)) {
					try {
						mBalance = Double.parseDouble(balance);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				String str = data.getCouponCount();
				if (!TextUtils.isEmpty(str)) {
					try {
						couponCount = Integer.parseInt(str);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * 余额/优惠券支付
	 */
	private void getBalanceAmount() {
		// The signature is the MD5 of user id, mid, Oprice and the user's random value, with "0"
		// when no user is cached. On success the status is set to "2" locally, then the record is
		// reloaded and a refresh event is posted. An unpaid-order notice replaces the success
		// toast.
		BalancePayReqVO balancePayReqVO = new BalancePayReqVO();
		String random = userInfo != null ? userInfo.getRandom() : "0";

		String sign2 = Utils.MD5(HeaderConfig.getUserId() + mid + mMedicalData.getOprice() + random);
		balancePayReqVO.setMid(mMedicalData.getMid());
		balancePayReqVO.setCuId(couponsID);
		balancePayReqVO.setPay_coupon(couponMoney);
		balancePayReqVO.setPay_balance(pay_balance);
		balancePayReqVO.setPay_money(pay_money);
		balancePayReqVO.setIsNotPay(isNotPay);
		balancePayReqVO.setSign(sign2);

		DetailsMedicalCasesPresenter.BalancePayment(this, balancePayReqVO, new BaseObserver<Object>(this, true) {


			@Override
			public void onSuccess(BaseResponseVO<Object> vo) {
				if ("1".equals(isHas)) {
					new IKnowCommonDialog(self, msgInfo, ((dialog, isSure) -> {
							dialog.dismiss();
					})).show();
				} else {
					ToastUtils.showLong("支付成功");
				}

				mStatu = "2";
				mMedicalData.setStatu("2");
				pendingMid = mid;
				getDetailsMedicalCase(mid,"0");
				EventBus.getDefault().post("isRerreshYiAn");

				dismissLoading();
			}
		});
	}

	String pendingMid = "";

	/**
	 * 账户余额切换
	 */

	private void onBalanceSwitchClick(View v) {
		// Recomputes the payable amount before switching. Example: Oprice 100, coupon 30 gives 70.
		// A balance of 50 toasts "insufficient" and stays off, while 80 turns the switch on with
		// pay_balance "70.00" and pay_money "0.00". When the coupon covers the price, the switch
		// does nothing.
		double bbb = Double.parseDouble(mMedicalData.getOprice());
		this.herbsTotal = bbb;

		//计算要支付的总和

		if (isUserCoupon) {
			//使用了优惠券
			this.couponsTotal = DoubleUtil.sub(herbsTotal, Double.parseDouble(couponMoney));

		} else {
			this.couponsTotal = herbsTotal;

		}
		if (!balancePay) {
			//关
			if (couponsTotal > 0) {
				//打开开关，在这一步计算余额是否够本次支付
				if (mBalance >= couponsTotal) {
					imageView.setImageResource(R.drawable.ic_switch_open);
					balancePay = true;
					use_price.setVisibility(View.VISIBLE);
					//账户余额足够，待支付金额为0
					String use_price3 = "-" + String.format("%.2f",couponsTotal);
					use_price.setText(use_price3);
					pay_balance = String.format("%.2f",couponsTotal);
					pay_money = "0.00";
					isThirdPartyPayment = false;
					isNotPay = "1";
					mtv.setText("立即支付");
					pay_money_tv.setText(pay_money);
				} else {
					ToastUtils.showLong("余额不足");
					return;
				}
			}
		} else {
			//开
			if (couponsTotal > 0) {
				imageView.setImageResource(R.drawable.ic_switch_close);
				balancePay = false;
				pay_balance = "0.00";
				use_price.setVisibility(View.GONE);
				double qqq = 0;
				if (couponsTotal > 0) {
					qqq = couponsTotal;
				} else {
					qqq = 0;
				}
				pay_money = String.format("%.2f",qqq);
				pay_money_tv.setText(pay_money);
				isThirdPartyPayment = true;
				isNotPay = "0";
				mtv.setText("下一步，选择支付方式");

			}
		}


	}

	private String balance = "";

	@Override
	protected void onDestroy() {
		// Releases the share SDK, unregisters the payment receiver and drops pending Alipay
		// results, so callbacks after this point do not touch the destroyed screen.
		super.onDestroy();

		UMShareAPI.get(this).release();
		if (localBroadcastManager!=null){
			localBroadcastManager.unregisterReceiver(orderReceiver);
			localBroadcastManager=null;
			orderReceiver=null;
		}
		if(mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		try {
			unregisterReceiver(orderReceiver);
		} catch (Exception e) {
		}

	}
	/**
	 * 规整系统通讯录选出的手机号：只保留数字，去掉 86/0086 前缀。
	 */
	private String normalizePhoneNumber(String raw) {
		// Keeps digits only, then removes a "0086" prefix, or an "86" prefix when more than 11
		// digits remain. Example: "+86 123 4567 8901" becomes "8612345678901" and then
		// "12345678901". An 11-digit number starting with 86 is kept.
		if (TextUtils.isEmpty(raw)) return "";
		String cleaned = raw.replaceAll("[^0-9]", "");
		if (cleaned.startsWith("0086")) {
			cleaned = cleaned.substring(4);
		} else if (cleaned.startsWith("86") && cleaned.length() > 11) {
			cleaned = cleaned.substring(2);
		}
		return cleaned;
	}

	/**
	 * 读取系统通讯录中选中联系人的号码。
	 *
	 * @param uri 系统通讯录 ACTION_PICK 返回的联系人 URI
	 * @return 联系人号码，未能读取则返回空串
	 */
	private String getPhoneContacts(Uri uri) {
		// Reads the first row of the picked contact. If the phone number column is missing, it
		// falls back to the "data1" column. Any error is logged and an empty string is returned,
		// and the cursor is always closed.
		if (uri == null) return "";
		ContentResolver resolver = getContentResolver();
		Cursor cursor = null;
		try {
			cursor = resolver.query(uri, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
				if (columnIndex < 0) {
					columnIndex = cursor.getColumnIndex("data1");
				}
				if (columnIndex >= 0) {
					return cursor.getString(columnIndex);
				}
			}
		} catch (Exception e) {
			LogUtils.e("读取通讯录选中的号码失败：" + e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return "";
	}

	/**
	 * 展示「发送给病人购买」选择手机号弹框：
	 * 1) 打开系统通讯录选择联系人；
	 * 2) 手动输入，需通过 RegularExpressionUtils.isMobileNO 校验；
	 * 3) 校验通过后调用 SendToPatInterface 将手机号与当前处方 mid 发给服务端。
	 */

	protected void showSelectPhoneDialog() {
		// The dialog's phone field is stored in mPhoneEt so that the contact picker's result can
		// fill it in onActivityResult.
		mSelectPhoneDialog = new SelectPhoneDialog(this, new SelectPhoneDialog.OnViewClickListener() {
			@Override
			public void onContactClick(EditText pNumEt) {
				//在这里要调取系统的通讯录
				mPhoneEt = pNumEt;
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
				// Devices without a phone-number picker are sent straight to manual entry.
				if (intent.resolveActivity(getPackageManager()) == null) {
					ToastUtils.showLong("当前设备的通讯录不支持直接选号码，请手动输入");
					pNumEt.requestFocus();
					return;
				}
				try {
					startActivityForResult(intent, RC_CONTACT);
				} catch (ActivityNotFoundException e) {
					LogUtils.e("拉起系统通讯录失败：" + e);
					ToastUtils.showLong("打开通讯录失败，请手动输入手机号");
					pNumEt.requestFocus();
				}
			}

			@Override
			public void onYesClick(EditText pNumEt) {
				String str = pNumEt.getText().toString();

				// Only a number that passes the mobile check is sent with this record's mid. The
				// dialog stays open until sendToPatInterfaceSuccess closes it.
				if (RegularExpressionUtils.isMobileNO(str)) {
					HashMap<String, Object> map = new HashMap<>();
					map.put("tel", str);
					map.put("mid", mMedicalData.getMid());
					mPresenter.SendToPatInterface(map);
				} else {
					ToastUtils.showLong("手机号码为空或输入有误");
				}
				LogUtils.d(pNumEt.getText().toString());

			}
		});
		mSelectPhoneDialog.show();
	}

	/**
	 * 发送给病人购买成功后关闭弹框
	 */
	@Override
	public void sendToPatInterfaceSuccess() {
		// Closes the phone dialog once the server has accepted the number.
		mSelectPhoneDialog.dismiss();
	}
}
