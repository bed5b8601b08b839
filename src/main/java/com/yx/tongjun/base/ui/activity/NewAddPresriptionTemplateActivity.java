/*
 * Screen for building or editing a prescription template: the user enters a name and efficacy
 * text, then picks herbs through a search field fed by an in-app keyboard (EnglishKeyboard1),
 * which is handed this screen's handler. Search text is matched against the local herb database in
 * afterTextChanged, and the matches fill the RecyclerView. Tapping a match posts it to MHandler,
 * which adds it to herbsList and refreshes the selected-herbs adapter. On save, from the option
 * button or the back-press dialog, each quantity is checked, herbsList is turned into CrudedJson
 * rows and sent to the presenter as an edit (HERBS extra "1") or a new template (HERBS "2"). The
 * presenter's success callbacks close the screen, and EventBus string events reopen or dismiss the
 * keyboard.
 */
package com.yx.tongjun.base.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.AbsPresenterActivity;
import app.base.activity.BaseActivity;
import app.data.model.BaseHerbsEntity;
import app.data.model.CrudedJson;
import app.data.model.HerbsEntity;
import app.data.model.HerbsInformationEntity;
import app.data.request.CreatePrescriptionReqVO;
import app.util.DoubleUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.db.DbHerbsHelper;
import com.yx.tongjun.base.presenter.NewAddPresriptionTemplatePresenter;
import com.yx.tongjun.base.ui.adapter.EnglishKeyboard1;
import com.yx.tongjun.base.ui.adapter.HerbsInformationAdapter1;
import com.yx.tongjun.base.ui.adapter.SelectHerbsAdapter1;
import com.yx.tongjun.base.view.INewAddPresriptionTemplateView;
import com.yx.tongjun.widgets.ExpandListView;
import com.yx.tongjun.widgets.dialog.CommonDialog;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewAddPresriptionTemplateActivity extends AbsPresenterActivity<NewAddPresriptionTemplatePresenter> implements View.OnClickListener,  TextWatcher,INewAddPresriptionTemplateView {


    /**
     * Intent key for the initial herb list; initData reads the same literal "herbsData" rather
     * than this constant.
     */
    public static final String EXTRA_HERBS_DATA = "herbsData";
    /**
     * 处方名称
     */
    private EditText mTemplateNameEt;

    /**
     * 处方功效
     */
    private EditText mTemplateEfficacyEt;
    /**
     * 中药材列表
     */
    private ExpandListView mHerbsListview;
    /**
     * 搜索框
     */
    private EditText mSearchHerbs;

    /**
     * 药材选择
     */
    private SelectHerbsAdapter1 adapter;
    /**
     * 是否选择系统键盘关键字搜索的按钮。
     */
    private final boolean isSystemKeyboard = false;
    /**
     * 英文键盘
     */
    private EnglishKeyboard1 utils;

    private MFCleanEditText mSystemKeyboardSearch;
    private RecyclerView mRecyclerView;
    /**
     * Search matches from the local herb database shown in the RecyclerView; cleared on every text
     * change and again after a match is picked.
     */
    private List<HerbsInformationEntity> modelList = new ArrayList<>();
    private HerbsInformationAdapter1 herbsInformationAdapter;
    /**
     * Set only in getPresenter; every request in this screen goes through this field.
     */
    private NewAddPresriptionTemplatePresenter mPresenter;
    private ScrollView mHerbsScrollView;
    /**
     * Request rows rebuilt from herbsList by ListConversionJson before each save; the list is
     * reused and cleared first, so repeated saves do not pile up rows.
     */
    private List<CrudedJson> parameterModels = new ArrayList<>();
    /**
     * The herbs chosen for the template, shared with SelectHerbsAdapter1; replaced whole by the
     * herbsData extra in initData or by getHerbsDate.
     */
    private List<HerbsEntity> herbsList = new ArrayList<>();
    /**
     * oneListSize is the herb count at entry; twoListSize is updated to the current count on each
     * back press.
     */
    private int oneListSize = 0;
    private int twoListSize = 0;
    /**
     * Stored from setData when the presenter reports a non-null id.
     */
    private String pid;
    private TextView mTotalweightTv;
    /**
     * Herb count shown in the total-weight label, set by setWeightData.
     */
    private int mCount;
    private LinearLayout mTitleType;
    private Toolbar mToolbar;
    /**
     * Created in initHandler and passed to each EnglishKeyboard1; MHandler acts on messages with
     * what 2 (keyword text) and 3 (picked herb).
     */
    private MHandler handler;
    /**
     * TYPE extra cached in initData; only openEnglishKeyboard uses it, other call sites read the
     * extra again.
     */
    private String type;

    /**
     * 把数据转换成为所需要格式的数据
     */
    private void ListConversionJson(List<HerbsEntity> herbsList) {
        // Each herb's take way is split at its first space into a type and a time, e.g. "A B"
        // gives type "A" and time " B"; the time keeps its leading space because the substring
        // starts at the space.
        String tisanesType;
        String tisanesTime;
        // Cleared so that a second save does not send the rows of the first one again.
        if (this.parameterModels.size() > 0) {
            this.parameterModels.clear();
        }
        for (int i = 0; i < herbsList.size(); i++) {
            String TakeWay = herbsList.get(i).getTake_way();
            if (!TextUtils.isEmpty(TakeWay)) {
                // The space test runs on the trimmed text but the split uses the untrimmed text,
                // so a take way with no inner space goes whole into the type and the time is
                // empty.
                if (TakeWay.trim().lastIndexOf(" ") != -1) {
                    tisanesType = TakeWay.substring(0, TakeWay.indexOf(" "));
                    tisanesTime = TakeWay.substring(TakeWay.indexOf(" "));
                } else {
                    tisanesType = TakeWay;
                    tisanesTime = "";
                }
            } else {
                tisanesType = "";
                tisanesTime = "";
            }
            // One row per herb, in herbsList order, carrying its number, its weight string from
            // getNum and its unit.
            CrudedJson model = new CrudedJson();
            model.setNo(herbsList.get(i).getHerbs().getNo());
            model.setWeight(herbsList.get(i).getNum());
            model.setTisanes_type(tisanesType);
            model.setTisanes_time(tisanesTime);
            model.setUnit(herbsList.get(i).getHerbs().getUnit());
            this.parameterModels.add(model);
        }
    }

    /**
     * 编辑处方
     */
    private void editPrescriptionTemplate() {
        //药材转化为所需要的格式
        ListConversionJson(herbsList);
        //创建成功宿创建处方模板，或者进行处方保存
        CreatePrescriptionReqVO createPrescriptionReqVO = new CreatePrescriptionReqVO();
        createPrescriptionReqVO.setCommonly_preName(mTemplateNameEt.getText().toString().trim());
        createPrescriptionReqVO.setPre_is_commonly("1");
        // Unlike newCreateCommonlyUsedPrescription, this request carries the pid extra, which ties
        // it to the template being edited; the name fills both the commonly-used name and pname.
        createPrescriptionReqVO.setPid(getIntent().getStringExtra("pid"));
        createPrescriptionReqVO.setCruded_json(parameterModels);
        createPrescriptionReqVO.setPctx(mTemplateEfficacyEt.getText().toString().trim());
        createPrescriptionReqVO.setPname(mTemplateNameEt.getText().toString().trim());
        mPresenter.createPrescription(createPrescriptionReqVO);
    }


    /**
     * Focusing the name or efficacy field closes the herb adapter and the in-app keyboard and
     * resizes the scroll area to the space left on screen.
     */
    private void editTextClock() {
        // 获得焦点实现软件盘收起自适应的界面
        mTemplateNameEt.setOnFocusChangeListener((view, b) -> onTemplateNameFocusChange(view, b));
        mTemplateEfficacyEt.setOnFocusChangeListener((view, b) -> onTemplateEfficacyFocusChange(view, b));
    }

    /*
     * 添加药材数据视图
     *
     */
    private boolean getDate(HerbsInformationEntity data) {
        // Returns true when a herb with the same number is already in herbsList; otherwise appends
        // a new HerbsEntity and returns false, and the caller refreshes the list only in that
        // case.
        boolean isExist = false;
        if (herbsList.size() != 0) {
            for (int i = 0; i < herbsList.size(); i++) {
                if (TextUtils.equals(herbsList.get(i).getHerbs().getNo(), data.getNo())) {
                    // The loop does not stop at the first match, so the toast shows once per
                    // matching entry.
                    isExist = true;
                    ToastUtils.showLong("药材列表已有");
                    // When the keyboard is no longer showing, a new one is opened so the user can
                    // keep searching after a duplicate.
                    if (!utils.isShowing()) {
                        utils = new EnglishKeyboard1(this, handler, getIntent().getStringExtra("TYPE"));
                    }
                }
            }
        }

        if (!isExist) {
            HerbsEntity mHerbs = new HerbsEntity();
            mHerbs.setHerbs(data);
            // Default type and time are trimmed and joined with one space, e.g. "A" and "B" give
            // "A B", which ListConversionJson later splits at that space; if both are empty the
            // take way is left unset.
            String TisanesType = data.getDefault_tisanes_type() == null ? "" : data.getDefault_tisanes_type().trim();
            String TisanesTime = data.getDefault_tisanes_time() == null ? "" : data.getDefault_tisanes_time().trim();
            if (!TisanesType.isEmpty() && TisanesTime.isEmpty()) {
                mHerbs.setTake_way(TisanesType);
            } else if (TisanesType.isEmpty() && !TisanesTime.isEmpty()) {
                mHerbs.setTake_way(TisanesTime);
            } else if (!TisanesType.isEmpty() && !TisanesTime.isEmpty()) {
                mHerbs.setTake_way(TisanesType + " " + TisanesTime);
            }
            herbsList.add(mHerbs);
        }
        return isExist;
    }


    /**
     * Needs write-storage permission; once granted, it asks the presenter for herb-library data,
     * and the reply is handled in getHerbsLibraryData.
     */
    private void getHerbs() {
        requestPermissions("获取药材版本需要存储权限", new BaseActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                DbHerbsHelper dbHerbsHelper = new DbHerbsHelper(self);
                int drugNoVer = dbHerbsHelper.getDrugNoDatabaseVer();
                boolean isPending = dbHerbsHelper.isResyncDrugNoPending();
                // Passes 0 instead of the stored version while a resync is pending;
                // getHerbsLibraryData clears that flag once a non-empty list has been saved.
                mPresenter.getNewDrugno(isPending ? 0 : drugNoVer);
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("获取药材版本失败，没有存储权限。");
                LogUtils.d("没有存储权限");
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }


    /**
     * The results adapter is created once and bound to the RecyclerView; each later call only
     * refreshes it with the current modelList.
     */
    private void initAdapter() {
        if (herbsInformationAdapter == null) {
            herbsInformationAdapter = new HerbsInformationAdapter1(modelList, this);
            // 初始化 recycleView
            mRecyclerView.setAdapter(herbsInformationAdapter);
        }
        herbsInformationAdapter.MyRefresh(modelList);
        // The click listener is set again on each refresh and points to the same handler method.
        herbsInformationAdapter.setItemClickListener((v, position) -> onHerbsInformationItemClick(v, position));
    }

    private void initHandler() {
        handler = new MHandler();
    }






    /**
     * 新创建常用方(自定义)
     */
    private void newCreateCommonlyUsedPrescription() {
        //药材转化为所需要的格式
        ListConversionJson(herbsList);
        //创建成功宿创建处方模板，或者进行处方保存
        CreatePrescriptionReqVO createPrescriptionReqVO = new CreatePrescriptionReqVO();
        createPrescriptionReqVO.setCommonly_preName(mTemplateNameEt.getText().toString().trim());
        createPrescriptionReqVO.setPre_is_commonly("1");
        createPrescriptionReqVO.setCruded_json(parameterModels);
        createPrescriptionReqVO.setPctx(mTemplateEfficacyEt.getText().toString().trim());
        createPrescriptionReqVO.setPname(mTemplateNameEt.getText().toString().trim());
        mPresenter.createPrescription(createPrescriptionReqVO);
    }

    /**
     * 中药材列表item点击
     *
     * @param v
     * @param position
     */
    private void onHerbsInformationItemClick(View v, int position) {
        // Hands the picked herb to MHandler as message 3; the message holds the entity itself, not
        // the position, so clearing modelList below does not affect what gets added.
        Message message = new Message();
        message.what = 3;
        message.obj = modelList.get(position);
        // 判断添加的数据在列表里面是否存在
        handler.sendMessage(message);
        // Empties the search text, takes focus from that field and hides the system keyboard
        // before the results are cleared.
        mSystemKeyboardSearch.setText("");
        mSystemKeyboardSearch.setFocusable(false);
        KeyboardUtils.hideSoftInput(self);
        modelList.clear();
    }

    /**
     * 编辑模板名称的焦点监听
     *
     * @param v
     * @param hasFocus
     */
    private void onTemplateNameFocusChange(View v, boolean hasFocus) {
        // Acts only when focus is gained; losing focus changes nothing.
        if (hasFocus) {
            if (adapter != null) {
                adapter.close();
            }
            if (utils != null) {
                utils.dismiss();
            }
            // Height is computed from the current view sizes, so it is only right once the title,
            // toolbar and search field have been laid out.
            setScrollViewHeight(getActivityHeight());
        }
    }

    /**
     * 编辑模板功能的焦点监听
     *
     * @param v
     * @param hasFocus
     */
    private void onTemplateEfficacyFocusChange(View v, boolean hasFocus) {
        // Same handling as the name field: close the herb adapter and keyboard, then resize the
        // scroll area.
        if (hasFocus) {
            if (adapter != null) {
                adapter.close();
            }
            if (utils != null) {
                utils.dismiss();
            }
            setScrollViewHeight(getActivityHeight());
        }
    }


    /**
     * 自定义药材搜索框的焦点处理
     */
    private void searchHerbsFocusable() {
        // Opens or closes the in-app keyboard as the herb search field gains or loses focus.
        mSearchHerbs.setOnFocusChangeListener((v, hasFocus) -> onSearchHerbsFocusChange(v, hasFocus));
    }

    /**
     * 自定义药材搜索框的焦点变化
     *
     * @param v
     * @param hasFocus
     */
    private void onSearchHerbsFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The system keyboard is hidden first so it does not appear together with the in-app
            // one.
            KeyboardUtils.hideSoftInput(self);
            // Cases: no keyboard yet, so one is created; a keyboard exists but is hidden and the
            // adapter exists, so the adapter is closed and a new keyboard is created; a keyboard
            // is already showing, so it is kept.
            if (utils != null) {
                if (!utils.isShowing()) {
                    if (adapter != null) {
                        adapter.close();
                        if (!utils.isShowing()) {
                            utils = new EnglishKeyboard1(this, handler, getIntent().getStringExtra("TYPE"));
                        }
                    }
                } else {
                    if (!utils.isShowing()) {
                        utils = new EnglishKeyboard1(this, handler, getIntent().getStringExtra("TYPE"));
                    }
                }
            } else {
                utils = new EnglishKeyboard1(this, handler, getIntent().getStringExtra("TYPE"));
            }
        } else {
            // Losing focus dismisses the in-app keyboard.
            if (utils != null) {
                utils.dismiss();
            }
        }
    }


    /**
     * 是否保存窗口的确定或者取消的回调
     *
     * @param dialog
     * @param confirm
     */
    private void onExitConfirmResult(Dialog dialog, boolean confirm) {
        // confirm is the "save and exit" button and false is "exit without saving".
        if (confirm) {
            if (herbsList.size() > 0) {
                for (int i = 0; i < herbsList.size(); i++) {
                    // A quantity that is blank or at most 1e-26 counts as missing, e.g. "0" stops
                    // the save and "0.5" passes; the dialog is dismissed and the screen stays
                    // open.
                    if (TextUtils.isEmpty(herbsList.get(i).getNum().trim()) || Double.parseDouble(herbsList.get(i).getNum().trim()) <= 1e-26) {
                        ToastUtils.showLong(herbsList.get(i).getHerbs().getH_name() + "数量不能为空");
                        dialog.dismiss();
                        return;
                    }
                }
            }

            if (adapter != null) {
                adapter.close();
            }
            if (utils != null) {
                utils.dismiss();
            }
            // A template name is required; the HERBS extra then decides between editing ("1") and
            // creating ("2").
            if (!TextUtils.isEmpty(mTemplateNameEt.getText().toString().trim())) {
                if (getIntent().getStringExtra("HERBS").equals("1")) {
                    editPrescriptionTemplate();
                } else if (getIntent().getStringExtra("HERBS").equals("2")) {
                    newCreateCommonlyUsedPrescription();
                }
            } else {
                ToastUtils.showLong("请填写模板名称!");
            }
            // Closes here only when both recorded counts are zero; otherwise closing is left to
            // setData or setChangePrescriptionTemplateData once the presenter reports success.
            if (this.twoListSize == 0 && this.oneListSize == 0) {
                finish();
            }
            dialog.dismiss();
        } else {
            // Discard path: close the herb adapter and keyboard, then leave without sending
            // anything.
            if (adapter != null) {
                adapter.close();
            }
            if (utils != null) {
                utils.dismiss();
            }
            dialog.dismiss();
            finish();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A blank keyword leaves modelList empty, so the results view is cleared rather than
        // showing the whole database.
        String keyWord = mSystemKeyboardSearch.getText().toString().trim();
        modelList.clear();
        if (!TextUtils.isEmpty(keyWord)) {
            modelList.addAll(new DbHerbsHelper(self).getAndSearchDrugNo(keyWord));
        }
        initAdapter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 关闭键盘
     */
    public void closeEnglishKeyboard() {
        if (utils != null) {
            utils.dismiss();
        }
    }

    /**
     * 打开键盘
     */
    public void openEnglishKeyboard() {
        // Unlike the other call sites, this uses the cached type field rather than reading the
        // TYPE extra again.
        utils = new EnglishKeyboard1(this, handler, type);
    }

    /**
     * 得到当前屏幕的高度
     *
     * @return
     */
    public int getActivityHeight() {
        // Space left for the herb scroll area, e.g. 1920 screen pixels minus a 120 title, a 150
        // toolbar and a 100 search field gives 1550; views not yet measured count as 0.
        return getResources().getDisplayMetrics().heightPixels - mTitleType.getHeight() - mToolbar.getHeight() - mSearchHerbs.getHeight();
    }

    /**
     * 设置滚动区域的高度
     *
     * @param height
     */
    public void setScrollViewHeight(int height) {
        // Builds fresh LinearLayout params with only the height set, so any margins or weight from
        // the layout file are replaced.
        LinearLayout.LayoutParams scrollLinearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollLinearLayout.height = height;
        mHerbsScrollView.setLayoutParams(scrollLinearLayout);
    }

    /**
     * Current measured height of the herb scroll area, 0 before layout.
     */
    public int getmScrollView() {
        return mHerbsScrollView.getHeight();
    }

    /**
     * Replaces the herb list and updates the total label; the selected-herbs adapter is not
     * refreshed here.
     */
    public void getHerbsDate(List<HerbsEntity> herbsList) {
        this.herbsList = herbsList;
        setWeightData(herbsList);
    }


    @Override
    protected void initData() {
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The loading state stays until dismissLoading, which this class calls only in onDestroy.
        showLoading();
        //禁止软键盘
        mSearchHerbs.setShowSoftInputOnFocus(false);
        editTextClock();
        getHerbs();
        // The handler is created here, before any keyboard can be opened by a click, a focus
        // change or an event.
        initHandler();
        type = getIntent().getStringExtra("TYPE");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("Pname"))) {
            mTemplateNameEt.setText(getIntent().getStringExtra("Pname"));
        } else {
            mTemplateNameEt.setText(getIntent().getStringExtra(""));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("Pctx"))) {
            mTemplateEfficacyEt.setText(getIntent().getStringExtra("Pctx"));
        } else {
            mTemplateEfficacyEt.setText("");
        }

        // When a herb list is passed in, both counts start at its size, so a back press with the
        // same count closes without asking.
        if (getIntent().getSerializableExtra("herbsData") != null) {
            herbsList = (List<HerbsEntity>) getIntent().getSerializableExtra("herbsData");
            oneListSize = herbsList.size();
            twoListSize = herbsList.size();
            if (adapter == null) {
                // The first time, the adapter is bound to the passed list and the total label is
                // filled in.
                adapter = new SelectHerbsAdapter1(mHerbsListview, this, herbsList, utils, "DigitalKeyboardUtils", true);
                mHerbsListview.setAdapter(adapter);
                setWeightData(herbsList);
            } else {
                adapter.refresh(mHerbsListview, herbsList, "", false);
            }

        }
        searchHerbsFocusable();

    }

    /**
     * Finds the views and wires click handling; the right-hand option text is shown and labelled
     * as the save button.
     */
    @Override
    protected void initView() {
        mTotalweightTv = findViewById(R.id.tvTotalWeight);
        ImageView mBackActivity = findViewById(R.id.back_button);
        TextView mType = findViewById(R.id.title_text);
        TextView mRightText = findViewById(R.id.tv_option);
        mTemplateNameEt = findViewById(R.id.template_name_et);
        mTitleType = findViewById(R.id.title_type);
        mTemplateEfficacyEt = findViewById(R.id.template_efficacy_et);
        mHerbsListview = findViewById(R.id.herbs_listview);
        mSearchHerbs = findViewById(R.id.keyword);
        mToolbar = findViewById(R.id.toolbar);
        mHerbsScrollView = findViewById(R.id.herbs_ScrollView);
        mRecyclerView = findViewById(R.id.recyclerView);
        mBackActivity.setOnClickListener(this);
        mSearchHerbs.setOnClickListener(this);
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(getString(R.string.save));
        mType.setText(getString(R.string.new_add_template));
        mRightText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Tapping the search field closes an open herb adapter, hides the system keyboard and
        // opens the in-app keyboard unless one is already showing.
        if (vId == R.id.keyword) {
            if (adapter != null && adapter.isOpen()) {
                adapter.close();
            }
            KeyboardUtils.hideSoftInput(self);
            if (utils != null) {
                if (!utils.isShowing()) {
                    utils = new EnglishKeyboard1(this, handler, getIntent().getStringExtra("TYPE"));
                }
            } else {
                utils = new EnglishKeyboard1(this, handler, getIntent().getStringExtra("TYPE"));
            }
        } else if (vId == R.id.back_button) {
            // The toolbar back button leaves at once, without the save prompt that the hardware
            // back key can show.
            finish();
        } else if (vId == R.id.tv_option) {
            if (!TextUtils.isEmpty(mTemplateNameEt.getText().toString().trim())) {
                // Saving needs a name and at least one herb.
                if (herbsList.size() == 0) {
                    ToastUtils.showLong("您还未选择药材");
                    return;
                }
                for (int i = 0; i < herbsList.size(); i++) {
                    HerbsEntity item = herbsList.get(i);
                    // A blank quantity is read as "0", so it fails the check below; each herb also
                    // needs a name and a quantity above 1e-17.
                    String num = StringUtils.isEmpty(item.getNum()) ? "0" : item.getNum();
                    if (!TextUtils.isEmpty(item.getHerbs().getH_name()) && Double.parseDouble(num) > 1e-17) {


                    } else {
                        ToastUtils.showLong(herbsList.get(i).getHerbs().getH_name() + "数量不能为空");
                        return;
                    }
                }
                // "1" sends an edit with the pid extra and "2" creates a new template; with any
                // other value nothing is sent, but the adapter and keyboard are still closed.
                if (getIntent().getStringExtra("HERBS").equals("1")) {
                    editPrescriptionTemplate();
                }
                if (getIntent().getStringExtra("HERBS").equals("2")) {
                    newCreateCommonlyUsedPrescription();
                }
                if (adapter != null) {
                    adapter.close();
                }
                if (utils != null) {
                    utils.dismiss();
                }
            } else {
                ToastUtils.showLong("请填写处方名称");
            }

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_template);
        // initView must run first because initData reads and fills the views it finds.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        if (adapter != null) {
            adapter.close();
        }
        if (utils != null) {
            utils.dismiss();
        }
        // Unregistered here to match the registration in initData, so events stop reaching a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the herb count is compared, e.g. 3 at entry and 3 now closes at once even if
            // quantities were changed; a different count opens the save-or-discard dialog.
            this.twoListSize = herbsList.size();
            if (this.oneListSize == this.twoListSize) {
                finish();
            } else {
                new CommonDialog(this, "确定退出吗?", (dialog, confirm) -> onExitConfirmResult(dialog, confirm)).setNegativeButton("不保存并退出").setPositiveButton("保存并退出").show();
            }
            // Returning true consumes the back key so the default close does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String m) {
        // "jumpCursor" opens a new in-app keyboard and moves focus to the search field; "getFocus"
        // dismisses the keyboard; other strings are ignored.
        if (!TextUtils.isEmpty(m) && m.equals("jumpCursor")) {
            utils = new EnglishKeyboard1(this, handler, getIntent().getStringExtra("TYPE"));
            mSearchHerbs.setFocusable(true);
            mSearchHerbs.setFocusableInTouchMode(true);
            mSearchHerbs.requestFocus();
            mSearchHerbs.findFocus();
        }
        if (!TextUtils.isEmpty(m) && m.equals("getFocus")) {
            utils.dismiss();
        }
    }

    @Override
    public NewAddPresriptionTemplatePresenter getPresenter() {
        // Creates the presenter and keeps it in mPresenter, which every request in this screen
        // uses.
        return mPresenter = new NewAddPresriptionTemplatePresenter(this, this);
    }

    @Override
    public void getHerbsLibraryData(BaseHerbsEntity herbsEntity) {
        // A non-empty herb list is written to the local database and the resync flag is cleared;
        // null or empty results leave the flag as it was, so the next call sends 0 again.
        if (herbsEntity != null) {
            if (herbsEntity.getList().size() > 0) {
                new DbHerbsHelper(self).updateDrugNoDatabase(herbsEntity.getList());
                new DbHerbsHelper(self).clearResyncDrugNo();
            }
        }

    }

    /**
     * Library errors are ignored and no message is shown.
     */
    @Override
    public void setHerbsLibraryError(Throwable e, String message) {

    }


    /**
     * 创建成功
     *
     * @param pid 成功
     */
    @Override
    public void setData(String pid) {
        // Shows success and closes the screen; a null id is not stored.
        if (pid != null) {
            this.pid = pid;
        }
        ToastUtils.showLong("创建成功!");
        finish();
    }

    /**
     * 错误的回调提置
     *
     * @param e
     * @param message
     */
    @Override
    public void showError(Throwable e, String message) {
        // Only a toast is shown and the screen stays open, so the user can save again.
        ToastUtils.showLong("创建失败,请稍后重试!");
    }

    /*
     *修改常用处方模板成功回调
     *
     */
    @Override
    public void setChangePrescriptionTemplateData(Object obj) {
        ToastUtils.showLong("修改成功!");
        finish();
    }

    /*
     * 修改常用处方模板失败回调
     *
     */
    @Override
    public void setChangePrescriptionTemplateError(Throwable e, String message) {
        // Shows the presenter's message when there is one, else a generic failure text; the screen
        // stays open.
        ToastUtils.showLong(message == null ? "修改失败,请稍后重试!" : message);
    }

    /**
     * 显示药材数量和总重量
     *
     * @param herbsList
     */
    public void setWeightData(List<HerbsEntity> herbsList) {
        // Sums the quantities with DoubleUtil.sum and skips blank ones, e.g. "10", "" and "5.5"
        // give 3 herbs and 15.5g.
        double totalWight = 0;
        if (herbsList.size() > 0) {
            for (HerbsEntity mHerbs : herbsList) {
                //第一次加载获取得值有可能为空
                if (!TextUtils.isEmpty(mHerbs.getNum())) {
                    totalWight = DoubleUtil.sum(totalWight, Double.parseDouble(mHerbs.getNum()));
                }
            }
            // The count includes herbs whose quantity is still blank.
            mCount = herbsList.size();
        } else {
            mCount = 0;
        }
        // The total is formatted as a double, so a sum of 15 shows as "15.0".
        mTotalweightTv.setText("共" + mCount + "味药材，总重量" + totalWight + "g");
    }

    /*
     * 通过handle 更新ui
     */
    class MHandler extends Handler {
        /**
         * Runs on the thread that created it, which is the main thread because initData calls
         * initHandler from onCreate.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                // Message 2 puts the keyboard's text into the search field, moves the cursor to
                // the end and gives the field focus.
                String strKey = String.valueOf(msg.obj);
                mSearchHerbs.setText(strKey);
                mSearchHerbs.setSelection(strKey.length());
                mSearchHerbs.setFocusable(true);
                mSearchHerbs.setFocusableInTouchMode(true);
                mSearchHerbs.requestFocus();
                mSearchHerbs.findFocus();
            }
            // Message 3 clears the search text and adds the picked herb; the list view is updated
            // only when the herb was not already present.
            if (msg.what == 3) {
                mSearchHerbs.setText("");
                // 判断添加的数据在列表里面是否存在
                boolean isExist = getDate((HerbsInformationEntity) msg.obj);
                // 更新UI
                if (!isExist) {
                    if (adapter == null) {
                        // On the first added herb the adapter is created over the shared
                        // herbsList; later additions only refresh it.
                        adapter = new SelectHerbsAdapter1(mHerbsListview, NewAddPresriptionTemplateActivity.this, herbsList, utils, "", false);
                        mHerbsListview.setAdapter(adapter);
                        setWeightData(herbsList);
                    } else {
                        adapter.refresh(mHerbsListview, herbsList, "", false);
                    }
                }
            }
        }
    }
}
