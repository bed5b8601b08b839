/*
 * Screen where a prescription's herb list is built and edited against a chosen pharmacy and dosage
 * form, with a running count, weight and price summary in the toolbar. Herbs come in four ways: a
 * local-database search typed with the system or the in-app letter keyboard, results from the
 * common and classic prescription screens, the quick-entry screen, and a server recalculation when
 * the pharmacy changes. Every path mutates mCrudedJsonList and then calls setWeightData to redraw
 * the summary. Saving or confirmed exit checks each weight and the delisted names, bumps usage
 * counts in DbHerbsHelper and returns the list and pharmacy with result code 500.
 */
package com.yx.tongjun.base.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.base.activity.BaseEventBusActivity;
import app.data.model.ConvertTypeEntity;
import app.data.model.CrudedJson;
import app.data.model.DrugstoEntity;
import app.data.model.HerbsInformationEntity;
import app.data.model.HerbsLibraryEntity;
import app.data.model.HerbsQuickEntity;
import app.data.model.LacksData;
import app.data.model.NewPycrudedJsonInfo;
import app.data.model.PreData;
import app.data.model.TypepriceChildren;
import app.data.response.BaseResponseVO;
import app.util.DoubleUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.databinding.ActivitySelectHerbsBinding;
import com.yx.tongjun.base.databinding.FooterSelectHerbsBinding;
import com.yx.tongjun.base.db.DbHerbsHelper;
import com.yx.tongjun.base.dialog.SelectYaofangDialog;
import com.yx.tongjun.base.event.KeyboardEvent;
import com.yx.tongjun.base.presenter.ElectronicPrescriptionPresenter;
import com.yx.tongjun.base.presenter.MedicalCasesPresenter;
import com.yx.tongjun.base.ui.adapter.EnglishKeyboard;
import com.yx.tongjun.base.ui.adapter.HerbsInformationAdapter;
import com.yx.tongjun.base.ui.adapter.SelectHerbsAdapter;
import com.yx.tongjun.widgets.dialog.CommonDialog;
import com.yx.tongjun.widgets.dialog.CommonDialog1;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择药材
 */

public class SelectHerbsActivity extends BaseEventBusActivity {

    /**
     * Content layout; the footer below is added to selectedListview as a footer view, so the
     * keyword box sits under the selected herbs.
     */
    private ActivitySelectHerbsBinding binding;
    private FooterSelectHerbsBinding footerBinding;
    /**
     * Search results from the local herb database; null until initAdapter runs, and never created
     * if the dosage form extra is missing.
     */
    private HerbsInformationAdapter mSearchedAdapter;
    private SelectHerbsAdapter mSelectedAdapter;
    /**
     * Used both as the request code for the quick-entry screen and as the result code
     * onActivityResult expects back from it.
     */
    public static final int RC_QUICK = 10_000;
    public static final String EXTRA_PRICE_INCREASE_RATIO = "ratio";
    public static final String EXTRA_O_ID = "o_id";
    public static final String EXTRA_BRAND_ID = "brand_id";
    public static final String EXTRA_DRUGSTO = "drugsto";
    public static final String EXTRA_LACKS = "lacksIdArr";
    public static final String EXTRA_TYPEPRICE_CHILDREN = "typeprice_children";
    public static final String EXTRA_HERBS_LIST = "editorHerbsList";
    private String o_id;
    private String mBrandId;
    private TypepriceChildren mTypepriceChildren;
    private DrugstoEntity mDrugsto;
    /**
     * Selected herbs; the same list object is shared with mSelectedAdapter, so most paths change
     * it in place rather than replacing it.
     */
    private List<CrudedJson> mCrudedJsonList = new ArrayList<>();
    /**
     * Names of herbs the pharmacy no longer stocks; any selected herb whose name matches one of
     * these blocks saving.
     */
    private String[] lacksNameArr;
    /**
     * Snapshot from signatureOf taken in initData; isHerbsChanged compares against it to decide
     * whether leaving needs a confirmation dialog.
     */
    private String mOriginalSignature = "";
    /**
     * Set by the merge paths so the list counts as changed even when a merge leaves ids and
     * weights identical to the snapshot.
     */
    private boolean mListModified = false;
    /**
     * Static, so it holds the ratio from the most recent initData; setWeightData and both adapters
     * receive it.
     */
    public static double premiumRate;
    private String lackNames = "";//已下架药材名称
    /**
     * Starts true so the switchKeyboard call in onCreate flips it and the letter keyboard is the
     * first one shown.
     */
    private boolean isSystemKeyboard = true;
    private EnglishKeyboard englishKeyboard;// 英文键盘
    private final NumberFormat currency = NumberFormat.getCurrencyInstance();
    /**
     * Read from preferences at construction, then overwritten by the getConvertType response; only
     * "1" enables weight conversion in setWeightData.
     */
    private String is_convert = SPUtils.getInstance().getString("is_convert", "0");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: initData needs the bindings and fills mTypepriceChildren, which
        // initAdapter checks, and switchKeyboard needs the adapter to exist when it closes the
        // digit keyboard.
        super.onCreate(savedInstanceState);
        binding = ActivitySelectHerbsBinding.inflate(getLayoutInflater());
        footerBinding = FooterSelectHerbsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
        initAdapter();
        switchKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both keyboard closers tolerate a null adapter or keyboard, so this is harmless if
        // initAdapter finished the screen early.
        closeDigitalKeyboard();
        closeEnglishKeyboard();
    }

    @Override
    protected void initData() {
        premiumRate = getIntent().getDoubleExtra(EXTRA_PRICE_INCREASE_RATIO, 0);
        o_id = getIntent().getStringExtra(EXTRA_O_ID);
        mBrandId = getIntent().getStringExtra(EXTRA_BRAND_ID);
        Object obj = getIntent().getSerializableExtra(EXTRA_DRUGSTO);
        if (obj instanceof DrugstoEntity) {
            mDrugsto = (DrugstoEntity) obj;
            binding.includeToolbar.titleText.setText(mDrugsto.getName());
        }
        // The incoming list is wrapped unchecked as CrudedJson; setWeightData runs right away so
        // the summary shows before any user action.
        obj = getIntent().getSerializableExtra(EXTRA_HERBS_LIST);

        if (obj instanceof List) {
            mCrudedJsonList = (List<CrudedJson>) obj;
            setWeightData(mCrudedJsonList);
        }
        lacksNameArr = getIntent().getStringArrayExtra(EXTRA_LACKS);
        // Taken after setWeightData, which only sets isKe and leaves ids and weights alone, so the
        // baseline matches the list as passed in.
        mOriginalSignature = signatureOf(mCrudedJsonList);
        obj = getIntent().getSerializableExtra(EXTRA_TYPEPRICE_CHILDREN);
        if (obj instanceof TypepriceChildren) {
            mTypepriceChildren = (TypepriceChildren) obj;
        }
        mSelectedAdapter = createSelectedAdapter(mCrudedJsonList);
        mSelectedAdapter.setLacksNameArr(lacksNameArr);
        binding.selectedListview.setAdapter(mSelectedAdapter);
        // The footer is added after setAdapter; the keyword box and quick button in it therefore
        // scroll with the list.
        binding.selectedListview.addFooterView(footerBinding.getRoot());
        checkPermissionAndCheckVer();

        // Result only sets the tip text and is_convert; the summary already drawn is not
        // recomputed here, so the new flag takes effect on the next setWeightData call.
        ElectronicPrescriptionPresenter.getConvertType(this, new BaseObserver<ConvertTypeEntity>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<ConvertTypeEntity> baseResponseVO) {
                LogUtils.d(GsonUtils.toJson(baseResponseVO));
                ConvertTypeEntity convertTypeEntity = baseResponseVO.getData();
                SPUtils.getInstance().put("is_qyxbhs", convertTypeEntity.is_qyxbhs);
                SPUtils.getInstance().put("is_convert", convertTypeEntity.is_convert);
                // With no brand id conversion is forced off regardless of the server flags; with a
                // brand id, is_qyxbhs "1" shows the tip and is_convert decides the wording and the
                // flag.
                if (TextUtils.isEmpty(mBrandId)){//如果没有品牌id，则还是以原标斤两计算
                    binding.llTips1.setVisibility(View.GONE);//在搜索框的下面的提示文字gone掉
                    is_convert = "0";
                }else {
                    if (StringUtils.equals("1", convertTypeEntity.is_qyxbhs)){//如果有品牌Id则按品牌来换算
                        binding.llTips1.setVisibility(View.VISIBLE);
                        if (StringUtils.equals("1", convertTypeEntity.is_convert)){//后台授权换算，新标为1
                            binding.tvTips1.setText("已授权系统自动换算新标药材剂量，可在我的-》服务设置里更改");
                            is_convert = "1";
                        }else if (StringUtils.equals("0", convertTypeEntity.is_convert)){//后台未授权换算，新标为0
                            binding.tvTips1.setText("未授权自动换算，新标药材请酌情减量使用，可在我的-》服务设置里更改");
                            is_convert = "0";
                        }
                    }else {
                        binding.llTips1.setVisibility(View.GONE);//在搜索框的下面的提示文字gone掉
                        is_convert = "0";
                    }
                }

            }
        });

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        binding.includeToolbar.tvOption.setVisibility(View.VISIBLE);
        binding.includeToolbar.tvOption.setText(getString(R.string.save));
        binding.includeToolbar.tvOption.setOnClickListener(this::onSaveClick);
        binding.includeToolbar.titleText.setOnClickListener(this::onTitleClick);
        binding.includeToolbar.backButton.setOnClickListener(this::onBackClick);
        binding.cleanData.setOnClickListener(this::onCleanClick);
        binding.commonlyPrescription.setOnClickListener(this::onCommonlyPrescriptionClick);
        binding.classicPrescription.setOnClickListener(this::onClassicPrescriptionClick);
        binding.switchKeyboard.setOnClickListener(this::onSwitchKeyboardClick);
        binding.ivTips1.setOnClickListener(this::onCloseTips1Click);
        binding.ivTips2.setOnClickListener(this::onCloseTips2Click);
        // Soft input is suppressed at first; switchKeyboard later sets this to match
        // isSystemKeyboard.
        footerBinding.keyword.setShowSoftInputOnFocus(false);
        footerBinding.keyword.setOnTouchListener(this::onKeywordTouch);
        footerBinding.keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change runs a new database search through the permission wrapper; an
                // empty keyword hides the result list and clears the old results instead.
                String keyword = footerBinding.keyword.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    binding.recyclerView.setVisibility(View.GONE);
                    if (null != mSearchedAdapter) {
                        mSearchedAdapter.setNewData(null);
                    }
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    checkPermissionAndGetSearchedHerbs(keyword);
                }
            }
        });
        footerBinding.btnQuick.setOnClickListener(this::onQuickPrescriptionClick);
    }

    private void initAdapter() {//空内容

        //空item
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        // Without a dosage form the search adapter cannot be built, so the screen shows a toast
        // and closes before any search is possible.
        if (mTypepriceChildren == null) {
            //剂型为空的话，页面直接finish
            ToastUtils.showLong("剂型为空，请联系管理员");
            finish();
            return;
        }
        mSearchedAdapter = new HerbsInformationAdapter(mTypepriceChildren.getTc_id(), premiumRate);
        mSearchedAdapter.setEmptyView(emptyView);
        mSearchedAdapter.setOnItemClickListener((adapter, view, position) -> onSearchedItemClick(adapter, view, position));
        binding.recyclerView.setAdapter(mSearchedAdapter);
    }

    /**
     * Returns true only when the herb is already in the list, in which case the search is reset
     * and nothing is added; a null entity, a failed conversion or a successful add all return
     * false.
     */
    private boolean judgeExistOrAdd(@Nullable HerbsInformationEntity entity, String weight) {
        //true 已在处方
        if (null == entity) {
            return false;
        }

        if (indexOfSelectedHerb(entity.getId()) >= 0) {
            footerBinding.keyword.setText("");
            mSearchedAdapter.setNewData(null);
            return true;
        }

        CrudedJson json = toCrudedJson(entity, weight);
        if (json == null) {
            return false;
        }
        //将搜索到的药材加入处方
        mCrudedJsonList.add(json);
        //将刚添加的药材设置为默认选中
        SelectHerbsAdapter.gPosition = mCrudedJsonList.size() - 1;
        mSelectedAdapter.notifyDataSetChanged();

        //自动打开数字键盘
        mSelectedAdapter.openDigital("0");
        //搜索到的药材添加后滚动到底部
        binding.selectedListview.smoothScrollToPosition(mCrudedJsonList.size());

        //查询条件内容置空，且搜索结果置空,最后将输入框清空
        mSearchedAdapter.setNewData(null);
        // Focus is cleared before the text so the afterTextChanged callback hides and empties the
        // result list.
        footerBinding.keyword.clearFocus();
        footerBinding.keyword.setText("");
        return false;
    }

    /**
     * Handles results from the common and classic prescription screens; expects a PreData under
     * "prescriptionDate" and an optional LacksData under "lacksData".
     */
    private void getHerbsInformation(Intent herbsIntent) {
        final PreData dat = (PreData) herbsIntent.getSerializableExtra("prescriptionDate");
        final LacksData lacksData = (LacksData) herbsIntent.getSerializableExtra("lacksData");
        List<CrudedJson> tempList = dat.getCruded_json();
        // Delisted names are merged, new ones first: two incoming names plus one existing give a
        // three-element array in that order.
        if (null != lacksData && lacksData.getLacksIdArr().length > 0) {
            if (null != lacksNameArr && lacksNameArr.length > 0) {
                String[] temp = new String[lacksData.getLacksNameArr().length + lacksNameArr.length];
                System.arraycopy(lacksData.getLacksNameArr(), 0, temp, 0, lacksData.getLacksNameArr().length);
                System.arraycopy(lacksNameArr, 0, temp, lacksData.getLacksNameArr().length, lacksNameArr.length);
                lacksNameArr = temp;
            } else {
                lacksNameArr = lacksData.getLacksNameArr();
            }
        }
        if (mCrudedJsonList.isEmpty()) {
            setList(tempList);
        } else {
            // Duplicates are detected by getNo, not by id; any single shared number triggers the
            // accumulate-or-replace dialog for the whole incoming list.
            boolean convengence = false;//是否重合
            for (int i = 0; i < tempList.size(); i++) {
                String no = tempList.get(i).getNo();
                for (int j = 0; j < mCrudedJsonList.size(); j++) {
                    if (no.equals(mCrudedJsonList.get(j).getNo())) {
                        convengence = true;//重合
                    }
                }
            }
            if (convengence) {
                new CommonDialog1(this, "选择的处方有重复药材，是否累加?", (dialog, confirmed) -> applyHerbsOperation(tempList, dialog, confirmed)).show();
            } else {
                setList(tempList);
            }
        }
    }

    /**
     * Confirm accumulates doses of matching herbs; cancel replaces them; in both cases unmatched
     * incoming herbs are appended by operationHerbs.
     */
    private void applyHerbsOperation(List list, Dialog dialog, boolean confirmed) {
        if (confirmed) {//点了累加
            operationHerbs(mCrudedJsonList, list, "cumulative");
            dialog.dismiss();
        } else {//点了替换
            //替换
            operationHerbs(mCrudedJsonList, list, "replace");
            dialog.dismiss();
        }
    }

    /**
     * Appends rather than replacing, and does nothing for a null or empty incoming list.
     */
    private void setList(List<CrudedJson> dat) {

        if (null != dat && dat.size() > 0) {
            mCrudedJsonList.addAll(dat);
            if (null == mSelectedAdapter) {
                mSelectedAdapter = createSelectedAdapter(mCrudedJsonList);
                binding.selectedListview.setAdapter(mSelectedAdapter);
            }
            mSelectedAdapter.setLacksNameArr(lacksNameArr);
            setWeightData(mCrudedJsonList);
        }
    }

    /**
     * Linear scan by id with TextUtils.equals, so a null id matches a null id; returns the first
     * match.
     */
    private int indexOfSelectedHerb(String id) {
        //返回药材在处方中的位置，不在处方中则返回-1
        for (int i = 0; i < mCrudedJsonList.size(); i++) {
            if (TextUtils.equals(mCrudedJsonList.get(i).getId(), id)) {
                return i;
            }
        }
        return -1;
    }



    private void onCleanClick(View view) {//处方清空
        cleanData();
    }

    private void onCommonlyPrescriptionClick(View view) {//常用处方
        // Request codes 8 and 9 here pair with result codes 600 and 700 checked in
        // onActivityResult.
        startForResult(CommonlyUsedPrescriptionActivity.class, 8);
    }

    private void onClassicPrescriptionClick(View view) {//经典处方
        startForResult(EditorElectronicPriscriptionActivity.class, 9);
    }

    private void onCleanConfirmed(Dialog dialog, boolean confirming) {
        if (confirming) {
            // Cleared in place so the adapter, which holds the same list, sees the empty state
            // after notifyDataSetChanged.
            mCrudedJsonList.clear();
            mSelectedAdapter.notifyDataSetChanged();
            setWeightData(mCrudedJsonList);
            dialog.dismiss();
        }
    }

    private void cleanData() {//将处方清空
        // An empty list skips the dialog entirely.
        if (null == mCrudedJsonList || mCrudedJsonList.size() == 0) {
            return;
        }
        new CommonDialog(this, "确定清空药材吗？", (dialog, confirming) -> onCleanConfirmed(dialog, confirming)).show();

    }

    private void onTitleClick(View view) {//变更药房
        // The dialog gets the current list and ids so it can offer pharmacies; a pick goes to
        // onDrugstoSelected, which asks the server to recalculate the herbs.
        new SelectYaofangDialog(this, (list, data) -> onDrugstoSelected(list, data),
                mDrugsto.getPy_id(), o_id, mTypepriceChildren, mBrandId,mCrudedJsonList).builder().show();
    }

    private void onBackClick(View view) {
        backButtonClick();
    }

    /**
     * Swaps the list reference and redraws the summary; the adapter is not rebound here.
     */
    public void setHerbsDate(List<CrudedJson> dat) {
        mCrudedJsonList = dat;
        setWeightData(mCrudedJsonList);
    }

    private void onSaveClick(View view) {
        optionClick();
    }

    /**
     * The negative button finishes without setting a result; the positive button validates exactly
     * as optionClick does, and on any failure dismisses the dialog but keeps the screen open.
     */
    private void onExitConfirmed(Dialog dialog, boolean confirming) {//退出确认，confirming为true时保存并退出
        closeDigitalKeyboard();
        closeEnglishKeyboard();
        if (confirming) {
            if (mCrudedJsonList.size() > 0) {
                lackNames = "";
                String[] idArr = new String[mCrudedJsonList.size()];
                for (int i = 0; i < mCrudedJsonList.size(); i++) {
                    idArr[i] = mCrudedJsonList.get(i).getId();

                    // Weight is trimmed before the empty test here, so a weight of only spaces is
                    // rejected as empty.
                    if (TextUtils.isEmpty(mCrudedJsonList.get(i).getWeight().trim())) {
                        ToastUtils.showLong(mCrudedJsonList.get(i).getName() + "数量不能为空");
                        dialog.dismiss();
                        return;
                    }
                    // A weight that parses to zero or below the tiny threshold is treated as
                    // missing.
                    if (Double.parseDouble(mCrudedJsonList.get(i).getWeight().trim()) <= 1e-26) {
                        ToastUtils.showLong(mCrudedJsonList.get(i).getName() + "数量不能为空");
                        dialog.dismiss();
                        return;
                    }

                    if (null != lacksNameArr && lacksNameArr.length > 0) {
                        for (String lack : lacksNameArr) {

                            if (StringUtils.equals(lack, mCrudedJsonList.get(i).getName())) {
                                // Matching names are joined with trailing commas, e.g. two
                                // delisted herbs give "A,B," before the toast text.
                                lackNames = lackNames + mCrudedJsonList.get(i).getName() + ",";
                            }
                        }
                    }

                }

                if (!TextUtils.isEmpty(lackNames) && !lackNames.equals(",")) {
                    ToastUtils.showLong(lackNames + "已下架，请重新选择");
                    dialog.dismiss();
                    return;
                }

                // Usage counts are bumped only after every herb passes validation; an empty list
                // skips this and still returns an empty result.
                new DbHerbsHelper(SelectHerbsActivity.this.self).addHerbsUsedCount(idArr);
            }
            Intent intent = new Intent();
            intent.putExtra("herbsData", (Serializable) mCrudedJsonList);
            intent.putExtra("drugsto", mDrugsto);
            setResult(500, intent);
        }
        dialog.dismiss();
        finish();
    }

    /**
     * The system branch collapses bottomView to 0 height; the letter branch hides the system input
     * first so only one keyboard is visible.
     */
    private void setKeyboard(View view) {
        closeDigitalKeyboard();
        if (isSystemKeyboard) {   //显示系统键盘
            footerBinding.keyword.setHint("请输入药材名称");
            closeEnglishKeyboard();
            KeyboardUtils.showSoftInput(view);
            setBottomViewHeight(0);
        } else { //显示自制英文键盘
            footerBinding.keyword.setHint("请输入药材拼音首字母");
            KeyboardUtils.hideSoftInput(self);
            openEnglishKeyboard();
        }

        binding.selectedListview.smoothScrollToPosition(mCrudedJsonList.size());
    }

    /**
     * 收起数字键盘
     */
    public void closeDigitalKeyboard() {
        if (mSelectedAdapter != null) {
            mSelectedAdapter.closeDigital();
        }
    }

    /**
     * 收起英文键盘
     */
    public void closeEnglishKeyboard() {
        if (englishKeyboard != null) {
            englishKeyboard.dismiss();
            // Nulled so openEnglishKeyboard always builds a fresh instance and a second close does
            // nothing.
            englishKeyboard = null;
        }
    }

    private void onCloseTips1Click(View view) {
        binding.llTips1.setVisibility(View.GONE);
    }

    private void onCloseTips2Click(View view) {
        binding.llTips2.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Unchanged lists leave without a dialog; changed ones ask whether to save.
        if (isHerbsChanged()) {
            judgeExist();
        } else {
            super.onBackPressed();
        }
    }

    private void backButtonClick() {
        if (isHerbsChanged()) {
            judgeExist();
        } else {
            finish();
        }
    }

    private void judgeExist() {
        new CommonDialog(this, "确定退出吗?", (dialog, confirming) -> onExitConfirmed(dialog, confirming))
                .setNegativeButton("不保存并退出")
                .setPositiveButton("保存并退出")
                .show();
    }

    /**
     * Changed when a merge ran or when the id@weight signature differs, e.g. editing a dose from
     * "10" to "12" changes "x@10|" to "x@12|".
     */
    private boolean isHerbsChanged() {
        return mListModified || !signatureOf(mCrudedJsonList).equals(mOriginalSignature);
    }

    /**
     * 软键盘或者英文键盘的切换
     */
    private void switchKeyboard() {
        isSystemKeyboard = !isSystemKeyboard;
        footerBinding.keyword.setShowSoftInputOnFocus(isSystemKeyboard);
        // Clearing the text also empties and hides the search results through the TextWatcher.
        footerBinding.keyword.setText("");
        setKeyboard(footerBinding.keyword);
    }

    private void onSwitchKeyboardClick(View view) {
        switchKeyboard();
    }

    private void checkPermissionAndCheckVer() {
        // The herb library version check runs only with storage permission; on refusal the user is
        // offered the app settings page.
        requestPermissions("获取药材库是否需要更新需要读取权限", new PermissionCallback() {
            @Override
            public void hasPermission() {
                checkVer();
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("获取药材库是否需要更新失败，没有读取权限。");
                LogUtils.d("没有存储权限");
                new CommonDialog(self, "读取权限已被手动禁止，是跳转设置页面重新开启",
                        (dialog, confirming) -> {
                            if (confirming) {
                                PermissionUtils.launchAppDetailsSettings();
                            }
                        }).setPositiveButton("去设置").show();
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private void checkVer() {
        //有待重新同步的药材时，按版本号0请求药材库
        DbHerbsHelper dbHerbsHelper = new DbHerbsHelper(self);
        // When resync is pending the request sends version 0 instead of the stored version, so the
        // server can return the library from scratch.
        int ver = dbHerbsHelper.getHerbsDatabaseVer();
        boolean isResyncHerbs = dbHerbsHelper.isResyncHerbsPending();
        MedicalCasesPresenter.getNewHerbsinfoLibrary(this, isResyncHerbs ? 0 : ver, new BaseObserver<HerbsLibraryEntity>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<HerbsLibraryEntity> response) {
                checkPermissionAndUpdateHerbs(response);
            }
        });
    }

    private void checkPermissionAndUpdateHerbs(BaseResponseVO<HerbsLibraryEntity> response) {
        requestPermissions("药材库保存需要存储权限", new PermissionCallback() {
            @Override
            public void hasPermission() {
                DbHerbsHelper dbHerbsHelper = new DbHerbsHelper(self);
                // The resync flag is cleared only after the database update, so a failure before
                // this point leaves it set for the next check.
                dbHerbsHelper.updateHerbsDatabase(response.getData().getList());
                new DbHerbsHelper(self).clearResyncHerbs();
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("药材库跟新失败，没有存储权限。");
                LogUtils.d("没有存储权限");
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private boolean onKeywordTouch(View view, MotionEvent motionEvent) {
        setKeyboard(view);
        // Returning false lets the EditText still process the touch after the keyboard switch.
        return false;
    }

    private void checkPermissionAndGetSearchedHerbs(final String keyword) {
        requestPermissions("药材库的使用需要存储权限", new PermissionCallback() {
            @Override
            public void hasPermission() {
                getSearchedHerbs(keyword);
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("药材库搜索失败，没有数据读取权限。");
                LogUtils.d("没有存储权限");
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private void getSearchedHerbs(String keyword) {
        DbHerbsHelper dbHerbsHelper = new DbHerbsHelper(self);
        // Search is filtered by dosage form, pharmacy and brand, so changing pharmacy changes what
        // the same keyword finds.
        List<HerbsInformationEntity> list = dbHerbsHelper.getAndSearchHerbs(keyword, mTypepriceChildren.getTc_id(), mDrugsto.getPy_id(), mBrandId);
        mSearchedAdapter.replaceData(list);
        // Focus is requested back so further key events keep editing the keyword.
        footerBinding.keyword.requestFocus();
    }

    private void onSearchedItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Search picks are added with an empty weight, which the digit keyboard then fills; saving
        // rejects it if left empty.
        judgeExistOrAdd(mSearchedAdapter.getItem(position), "");
    }

    private void onDrugstoSelected(List list, DrugstoEntity data) {
        mDrugsto = data;
        binding.includeToolbar.titleText.setText(data.getName());
        getNewPycrudedJsonInfo();//更新选中的药材列表
    }

    private void onQuickPrescriptionClick(View view) {
        // Results come back with request and result code RC_QUICK and are merged by
        // setHerbsInformation.
        QuickPrescriptionActivity.startForResult(self, RC_QUICK, mTypepriceChildren.getTc_id(), mDrugsto.getPy_id(), mBrandId);
    }

    /**
     * Sends the whole current list to the server for the new pharmacy and replaces it with the
     * server's version, including a fresh delisted-name array.
     */
    private void getNewPycrudedJsonInfo() {//更换药房时，药材重新计算
        if (mCrudedJsonList.size() == 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pyId", mDrugsto.getPy_id());
        int isKe;
        // isKe is 0 without a brand id and 1 with one; the same value is stamped on every returned
        // herb.
        if (StringUtils.isEmpty(mBrandId)) {
            isKe = 0;
            map.put("isKe", 0);
        } else {
            isKe = 1;
            map.put("brandId", mBrandId);
            map.put("isKe", 1);
        }
        map.put("cruded_json", mCrudedJsonList);
        ElectronicPrescriptionPresenter.getNewPycrudedJsonInfo(self, map, new BaseObserver<NewPycrudedJsonInfo>(self, true) {
            @Override
            public void onSuccess(BaseResponseVO<NewPycrudedJsonInfo> response) {
                setKeyboard(footerBinding.keyword);
                lacksNameArr = response.getData().getLacksNameArr();
                List<CrudedJson> list = response.getData().getMcruded_json();
                for (CrudedJson json : list) {
                    json.isKe = isKe;
                }
                // Cleared and refilled in place so other holders of this list see the new herbs,
                // then a new adapter is bound to it.
                mCrudedJsonList.clear();
                mCrudedJsonList.addAll(list);
                mSelectedAdapter = createSelectedAdapter(mCrudedJsonList);
                mSelectedAdapter.setLacksNameArr(lacksNameArr);
                binding.selectedListview.setAdapter(mSelectedAdapter);
                setWeightData(mCrudedJsonList);

            }
        });
    }

    /**
     * Save button: validates each herb, then returns the list and pharmacy with result 500 and
     * finishes; any failure shows a toast and keeps the screen open.
     */
    private void optionClick() {
        if (mCrudedJsonList.size() == 0) {
            ToastUtils.showLong("您还未选择药材");
        } else {
            lackNames = "";
            String[] idArr = new String[mCrudedJsonList.size()];
            for (int i = 0; i < mCrudedJsonList.size(); i++) {
                idArr[i] = mCrudedJsonList.get(i).getId();
                // A weight that fails to parse is only logged here and the loop goes on with the
                // trailing-dot and delisted checks.
                try {
                    if (TextUtils.isEmpty(mCrudedJsonList.get(i).getWeight())) {
                        ToastUtils.showLong(mCrudedJsonList.get(i).getName() + "数量不能为空");
                        return;
                    }
                    if (Double.parseDouble(mCrudedJsonList.get(i).getWeight().trim()) <= 1e-17) {
                        ToastUtils.showLong(mCrudedJsonList.get(i).getName() + "数量不能为空");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A dose typed as "12." is stored as "12" before it is returned.
                if (mCrudedJsonList.get(i).getWeight().endsWith(".")) {
                    mCrudedJsonList.get(i).setWeight(mCrudedJsonList.get(i).getWeight().replace(".", ""));
                }

                if (null != lacksNameArr && lacksNameArr.length > 0) {
                    for (String lack : lacksNameArr) {
                        if (StringUtils.equals(lack, mCrudedJsonList.get(i).getName())) {
                            lackNames = lackNames + mCrudedJsonList.get(i).getName() + ",";
                        }
                    }
                }

            }
            if (!TextUtils.isEmpty(lackNames) && !lackNames.equals(",")) {
                ToastUtils.showLong(lackNames + "已下架，请重新选择");
                return;
            }
            // Usage counts are recorded for every id in the list, only once all checks passed.
            new DbHerbsHelper(self).addHerbsUsedCount(idArr);

            Intent intent = new Intent();
            intent.putExtra("herbsData", (Serializable) mCrudedJsonList);
            intent.putExtra("drugsto", mDrugsto);
            setResult(500, intent);
            finish();
        }
        // Reached on the empty-list toast and after finish; the validation failures return before
        // this line and leave the keyboards open.
        closeDigitalKeyboard();
        closeEnglishKeyboard();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each source screen uses its own result code, so results from other codes are ignored.
        if (requestCode == 9 && resultCode == 700) {
            getHerbsInformation(data);//获取药材信息
        }
        if (requestCode == 8 && resultCode == 600) {
            getHerbsInformation(data);//获取药材信息
        }
        if (requestCode == RC_QUICK && resultCode == RC_QUICK) {
            setHerbsInformation(data);
        }
    }

    private void onQuickMergeConfirmed(List quickList, Dialog dialog, boolean confirmed) {
        mergeQuickHerbs(quickList, confirmed);
        dialog.dismiss();
    }

    /**
     * Converts quick-entry picks into CrudedJson, drops those that fail conversion, then either
     * appends them or asks how to merge when some ids already exist.
     */
    private void setHerbsInformation(Intent intent) {
        ArrayList<HerbsQuickEntity> list = (ArrayList<HerbsQuickEntity>) intent.getSerializableExtra("quick_data");
        if (null == list || list.isEmpty()) {
            return;
        }
        List<CrudedJson> quickList = new ArrayList<>();
        for (HerbsQuickEntity e : list) {
            CrudedJson json = toCrudedJson(e.getEntity(), e.getWeight());
            if (null != json) {
                quickList.add(json);
            }
        }
        if (quickList.isEmpty()) {
            return;
        }
        // Counts how many quick picks share an id with selected herbs, e.g. 2 of 5; the count goes
        // into the dialog text.
        int sameCount = 0;
        for (CrudedJson json : quickList) {
            if (indexOfSelectedHerb(json.getId()) >= 0) {
                sameCount++;
            }
        }
        // With no overlap the picks are appended without setting mListModified; the signature
        // change alone marks the list as changed.
        if (sameCount == 0) {
            mCrudedJsonList.addAll(quickList);
            refreshSelectedList(mCrudedJsonList);
        } else {
            // Positive button accumulates doses, negative replaces them, as handled in
            // mergeQuickHerbs.
            new CommonDialog1(this, "极速录药方中有 " + sameCount + " 味药材已在处方中，请选择处理方式", (dialog, confirmed) -> onQuickMergeConfirmed(quickList, dialog, confirmed))
                    .setPositiveButton("累加剂量")
                    .setNegativeButton("替换剂量")
                    .show();
        }
    }

    /**
     * 合并极速录入的药方
     *
     * @param quick     极速录入的药材
     * @param isAddDose 是否累加剂量，否则替换
     */
    private void mergeQuickHerbs(List<CrudedJson> quick, boolean isAddDose) {
        // Matches by id, unlike operationHerbs which matches by number; unmatched picks are
        // appended.
        mListModified = true;
        for (CrudedJson q : quick) {
            int existIdx = indexOfSelectedHerb(q.getId());
            if (existIdx < 0) {
                mCrudedJsonList.add(q);
                continue;
            }
            CrudedJson existing = mCrudedJsonList.get(existIdx);
            if (isAddDose) {
                // Unreadable or empty weights count as 0, so "10" plus "" keeps 10 before
                // DoubleUtil formats the sum.
                double sum = DoubleUtil.sum(parseWeightSafe(existing.getWeight()), parseWeightSafe(q.getWeight()));
                existing.setWeight(DoubleUtil.getString(sum));
            } else {
                existing.setWeight(q.getWeight());
            }
        }
        refreshSelectedList(mCrudedJsonList);
    }

    /**
     * Returns 0 for null, empty or unparseable text instead of throwing.
     */
    private static double parseWeightSafe(String w) {
        if (TextUtils.isEmpty(w)) {
            return 0;
        }
        try {
            return Double.parseDouble(w.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Rebuilds the toolbar summary from scratch and stamps isKe on each herb: 0 without a brand
     * id, 1 with one.
     */
    public void setWeightData(List<CrudedJson> s) {
        double grossWeight = 0;
        double consumerPrice = 0;

        for (CrudedJson json : s) {
            if(StringUtils.isEmpty(mBrandId)){
                json.isKe = 0;
                // The price helper receives premiumRate + 1, e.g. a ratio of 0.2 is passed as 1.2.
                consumerPrice += DoubleUtil.calcTotalPrice(json.getUnit_price(), premiumRate + 1, json.getWeight());
                // Without a brand id the typed weight is used as is.
                grossWeight = DoubleUtil.sum(grossWeight, Double.parseDouble(json.getWeight()));
            }else {
                json.isKe = 1;
                // Conversion applies only when all four hold: is_qyxbhs "1" in preferences,
                // is_convert "1", the herb marked new-standard "1", and a non-empty conversion
                // factor.
                if (StringUtils.equals("1", SPUtils.getInstance().getString("is_qyxbhs", "0")) && StringUtils.equals("1", is_convert) && StringUtils.equals("1", json.getIsnewstandard()) && !TextUtils.isEmpty(json.getConversion())){//如果品牌后台授权了，且设置里的开关打开了，且药材为新标药材
                    // The typed weight and conversion factor are combined by DoubleUtil.mul; that
                    // converted weight drives both price and total weight.
                    double convertWeight = DoubleUtil.mul(Double.parseDouble(json.getWeight()), Double.parseDouble(json.getConversion()));
                    consumerPrice += DoubleUtil.calcTotalPrice(json.getUnit_price(), premiumRate + 1, String.valueOf(convertWeight));
                    grossWeight = DoubleUtil.sum(grossWeight, convertWeight);
                }else {
                    consumerPrice += DoubleUtil.calcTotalPrice(json.getUnit_price(), premiumRate + 1, json.getWeight());
                    grossWeight = DoubleUtil.sum(grossWeight, Double.parseDouble(json.getWeight()));
                }
            }

        }
        // Text like "共3味、30.0g、" followed by the locale's currency format of the price;
        // grossWeight prints as a double, so whole grams show a ".0".
        String formatted = "共" + s.size() + "味、" + grossWeight + "g、" + currency.format(consumerPrice);
        SpannableString spannable = new SpannableString(formatted);
        // Grays the leading character and the "味、" and "g、" separators so the numbers stand out.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), formatted.indexOf("味、"), formatted.indexOf("味、") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), formatted.indexOf("g、"), formatted.indexOf("g、") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The symbol depends on the default locale; only ￥ and $ are grayed, other symbols stay in
        // the default color.
        if (formatted.contains("￥")) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), formatted.indexOf("￥"), formatted.indexOf("￥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (formatted.contains("$"))
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), formatted.indexOf("$"), formatted.indexOf("$") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.includeToolbar.titleContent.setText(spannable);
    }

    /**
     * Incoming herbs are matched against the current list by getNo; every matching row is updated
     * and any incoming herb with no match is appended.
     */
    private void operationHerbs(List<CrudedJson> upper, List<CrudedJson> lower, String operation) {
        mListModified = true;
        for (int i = 0; i < lower.size(); i++) {
            int index = 0;
            String no = lower.get(i).getNo();
            for (int j = 0; j < upper.size(); j++) {
                if (TextUtils.equals(no, upper.get(j).getNo())) {
                    if (operation.equals("cumulative")) {//累加剂量
                        double dose = Double.parseDouble(lower.get(i).getWeight());
                        double upperDose = Double.parseDouble(upper.get(j).getWeight());
                        double cumulativeWeight = DoubleUtil.sum(dose, upperDose);
                        // Accumulated doses are stored with String.valueOf, so 10 and 5 become
                        // "15.0".
                        upper.get(j).setWeight(String.valueOf(cumulativeWeight));
                    } else if (operation.equals("replace")) {//替换剂量
                        // Replace swaps in the incoming object itself, so its weight and all other
                        // fields replace the old row.
                        upper.set(j, lower.get(i));
                    }
                    index = 1;
                }
            }
            if (index == 0) {
                upper.add(lower.get(i));
            }
        }
        refreshSelectedList(upper);
    }

    /**
     * Builds the adapter only if none exists yet, then pushes the delisted names and redraws the
     * summary.
     */
    private void refreshSelectedList(List<CrudedJson> upper) {
        if (mSelectedAdapter == null) {
            mSelectedAdapter = createSelectedAdapter(upper);
            binding.selectedListview.setAdapter(mSelectedAdapter);
        }
        mSelectedAdapter.setLacksNameArr(lacksNameArr);
        setWeightData(upper);
    }

    public void openEnglishKeyboard() {
        // Any open instance is dismissed first so only one letter keyboard exists.
        closeEnglishKeyboard();
        englishKeyboard = new EnglishKeyboard(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardEvent(KeyboardEvent event) {
        // Type 1 edits the keyword, which triggers a new search through the TextWatcher; type 4
        // resets the keyboard and clears the text; other types are ignored.
        switch (event.type) {
            case 1:
                String content = footerBinding.keyword.getText().toString();
                if ("删除".equals(event.key)) { //删除键
                    int length = content.length();
                    if (length > 0) {
                        // The delete key removes the last character; on an empty keyword it leaves
                        // the text unchanged.
                        content = content.substring(0, length - 1);
                    }
                } else {
                    content += event.key;
                }
                footerBinding.keyword.setText(content);
                // Cursor is moved to the end so the next key appends after the last letter.
                footerBinding.keyword.setSelection(content.length());
                break;
            case 4: //点击完成,关闭软键盘、输入框置空
                setKeyboard(footerBinding.keyword);
                footerBinding.keyword.setText("");
                break;
        }
    }

    /**
     * 设置输入框之下区域的高度
     * 系统软键盘时该区域高度为0
     *
     * @param vHeight 区域高度
     */
    public void setBottomViewHeight(int vHeight) {
        // The cast requires bottomView to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.bottomView.getLayoutParams();
        layoutParams.height = vHeight;
        binding.bottomView.setLayoutParams(layoutParams);
    }

    /**
     * Order-sensitive id@weight list, e.g. herbs a/10 and b/5 give "a@10|b@5|"; null entries are
     * skipped and an empty or null list gives "".
     */
    private static String signatureOf(List<CrudedJson> list) {
        if (null == list || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (CrudedJson json : list) {
            if (json == null) {
                continue;
            }
            sb.append(json.getId()).append('@').append(json.getWeight()).append('|');
        }
        return sb.toString();
    }

    private CrudedJson toCrudedJson(@Nullable HerbsInformationEntity entity, String weight) {
        if (null == entity) {
            return null;
        }
        CrudedJson json = new CrudedJson();
        json.setId(entity.getId());
        json.setWeight(weight);
        // Dosage form tc_id "6" takes the grain price; any other form takes the regular price.
        json.setUnit_price(StringUtils.equals(mTypepriceChildren.getTc_id(), "6") ? entity.getH_grain_price() : entity.getH_price());
        json.setName(entity.getH_name());
        json.setUnit(entity.getUnit());
        json.setNo(entity.getNo());
        json.setIsnewstandard(entity.getIsnewstandard());
        json.setConversion(entity.getConversion());
        // isKe follows the same tc_id "6" test here, but setWeightData later overwrites it based
        // on the brand id.
        json.isKe = StringUtils.equals(mTypepriceChildren.getTc_id(), "6") ? 1 : 0;
        // Missing default tisane type and time become empty strings so the adapter never receives
        // null for them.
        json.setTisanes_type(entity.getDefault_tisanes_type() == null ? "" : entity.getDefault_tisanes_type());
        json.setTisanes_time(entity.getDefault_tisanes_time() == null ? "" : entity.getDefault_tisanes_time());
        return json;
    }

    private SelectHerbsAdapter createSelectedAdapter(List<CrudedJson> list) {
        return new SelectHerbsAdapter(this, list, premiumRate, isGranule());
    }

    private boolean isGranule() {
        // Safe to call before initData sets mTypepriceChildren; it then returns false.
        return mTypepriceChildren != null && StringUtils.equals("6", mTypepriceChildren.getTc_id());
    }

    private void startForResult(Class<? extends BaseActivity> activity, int requestCode) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("extra_particle_agents_id", mBrandId);
        intent.putExtra("py_id", mDrugsto.getPy_id());
        // The target screen receives "1" for tc_id "6" and "0" otherwise, along with the brand id
        // and pharmacy id used for filtering.
        intent.putExtra("is_particle_agents", "6".equals(mTypepriceChildren.getTc_id()) ? "1" : "0");
        startActivityForResult(intent, requestCode);
    }

}
