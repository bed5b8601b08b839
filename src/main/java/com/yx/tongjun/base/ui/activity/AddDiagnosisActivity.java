/*
 * Collects a clinical diagnosis form for one patient and sends it to the server as a new record, a
 * draft or an edit. The form can start blank, be filled from a server record, or be filled from a
 * saved draft. onCreate runs initView, initlist and initData in that order: views, then lists and
 * the intent extras, then button visibility and the first server request, each step relying on the
 * one before. Server replies arrive through the IAddDiagnosisView callbacks, which fill the form
 * through setInitData or finish the activity with a result code. Picked or captured images are
 * compressed, posted through MyHandler and uploaded, and the returned file name goes to the
 * look-listen image or to one accessory-exam row, as uploadTarget says.
 */
package com.yx.tongjun.base.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.AbsPresenterActivity;
import app.base.activity.BaseActivity;
import app.base.config.ApiBaseConstants;
import app.base.presenter.AbsPresenter;
import app.data.model.DiacrisisConfigEntity;
import app.data.model.DiagnosisDetailEntity;
import app.data.request.AddDiagnosisReqVO;
import app.data.request.DiagnosisDetialReqVO;
import app.data.request.EditDiagnosisReqVO;
import app.data.response.AddDiagnosisRespVO;
import app.data.response.ImageUploadRespVO;
import app.data.response.TempDiagnosisRespVO;
import app.util.AgeUtils;
import app.util.DateUtils;
import app.util.NewPhotoUtils;
import app.util.PhotoUtils;
import app.util.Utils;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.presenter.AddDiagnosisPresenter;
import com.yx.tongjun.base.ui.adapter.CheckinspectionAdapter;
import com.yx.tongjun.base.ui.adapter.DiagnosbingyinAdapter;
import com.yx.tongjun.base.ui.adapter.DietaryhabitsAdapter;
import com.yx.tongjun.base.ui.adapter.NodrugAdapter;
import com.yx.tongjun.base.view.IAddDiagnosisView;
import com.yx.tongjun.widgets.DividerLine;
import com.yx.tongjun.widgets.dialog.ActionSheetDialog;
import com.yx.tongjun.widgets.dialog.CommonDialog;
import com.yx.tongjun.widgets.dialog.MyLoginDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as its own click listener, as the presenter's view and as the callback target of the four
 * list adapters, so all form state lives in the fields below and is shared by those callbacks.
 */
public class AddDiagnosisActivity extends AbsPresenterActivity implements View.OnClickListener, DiagnosbingyinAdapter.IAddDiagnos, DietaryhabitsAdapter.IDietaryhabits, IAddDiagnosisView, CheckinspectionAdapter.ICheckinspection, NodrugAdapter.INoDrug {

    private ImageView back_button;
    private TextView title_text;
    private EditText et_name;
    private RadioButton rb_nan;
    private RadioButton rb_nv;
    private RadioGroup rg_groupsex;
    private TextView et_birthday;
    private EditText et_nl;
    private EditText et_phone;
    private LinearLayout ll_patientinfo;
    private EditText et_localstate;
    private EditText et_quanshenstate;
    private EditText et_zhusu_details;
    private EditText et_nowbinglidetail;
    private RecyclerView main_bingyinrcyle;
    private TextView bingyin_details_text;
    private ImageView bingyin_details_iv;
    private RelativeLayout bingyin_details_rl;
    private RadioButton rb_havemary;
    private RadioButton rb_notmary;
    private RadioGroup rg_groupmary;
    private EditText et_marydetails;
    private EditText et_historydetil;
    private EditText et_allergydetila;
    private RadioButton rb_have;
    private RadioButton rb_not;
    private RadioGroup rg_groupfamaily;
    private EditText rb_detail_jiazushi;
    private TextView seekBarTv;
    private SeekBar seekBar;
    private RecyclerView mainrcy_Dietaryhabits;
    private TextView Dietaryhabits_details_text;
    private ImageView Dietaryhabits_details_iv;
    private RelativeLayout Dietaryhabits_rl;
    private TextView bt_add_xiangmu;
    private EditText et_wantdetails;
    private ImageView iv_want;
    private EditText et_zhongyizhenduan;
    private EditText et_xiyizhenduan;
    private EditText et_zytz;
    private EditText et_bz;
    private EditText et_zf;
    private RecyclerView mainrcy_drug;
    private TextView notdrug_text;
    private ImageView notdrug_iv;
    private RelativeLayout notdrug_rl;
    private EditText et_detailslf;
    private EditText et_tiaoshe;
    private TextView bt_save;
    private TextView bt_submit;
    /**
     * Only ever set to true, both here and in onClick, so onDateSet treats every pick as a birth
     * date.
     */
    private boolean isStar = true;
    /**
     * Reference date for the birthday check in onDateSet. onClick sets it to today before each
     * picker opens, with startMonth taken as DateUtils.getCurrentMonth() - 1; an accepted pick
     * then stores month + 1.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    /**
     * Expanded state of the causes, food-habit and non-drug sections. False means the adapter
     * shows the three-item short list, which matches the adapters that setDiacrisisConfig
     * installs.
     */
    private boolean bingisopen = false;
    private boolean habtsisopen = false;
    private boolean notdrugisopen = false;
    RecyclerView checkDetailRecycler;
    DiagnosbingyinAdapter etiologyAdapter;
    DietaryhabitsAdapter dietaryAdapter;
    CheckinspectionAdapter checkInspectionAdapter;
    private DatePickerDialog datePickerDialog;
    /**
     * Request codes given to PhotoUtils and matched in onActivityResult; STARTUPLOAD is the only
     * message code MyHandler acts on.
     */
    private static final int RC_GALLERY = 160;
    private static final int RC_CAMERA = 161;
    private static final int STARTUPLOAD = 1102;
    /**
     * Compressed image that MyHandler uploads; onActivityResult sets it before the upload message
     * is posted.
     */
    private File newFile;
    private Uri imageUri;
    private MyHandler mhandler;
    private Uri newUri;
    AddDiagnosisPresenter presenter;
    /**
     * Full lists come from the config request, and each short list holds the first three of the
     * same objects. A checked flag or description set through one list is therefore seen through
     * the other. submit and EditSubmit read only the full lists.
     */
    List<DiacrisisConfigEntity.IncentiveBean> incentiveList;
    List<DiacrisisConfigEntity.IncentiveBean> incentiveShortList;
    List<DiacrisisConfigEntity.FoodHabitsBean> foodHabitsList;
    List<DiacrisisConfigEntity.FoodHabitsBean> foodHabitsShortList;
    List<DiacrisisConfigEntity.NonmedicineTherapyBean> nonDrugList;
    List<DiacrisisConfigEntity.NonmedicineTherapyBean> nonDrugShortList;
    /**
     * Rows of the accessory-exam section, the same list object the exam adapter works on; a row
     * with an empty title and an empty image counts as blank. setInitData replaces this object, so
     * code must read the field rather than keep a reference.
     */
    List<DiagnosisDetailEntity.AccessoryExaminationBean> accessoryExamList;

    String tempText;
    private String zdid;

    NodrugAdapter nonDrugAdapter;
    /**
     * Camera output file, named with the time this activity instance was built, so every photo
     * taken in one instance is written to the same path.
     */
    private File fileUri = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + System.currentTimeMillis() + ".jpg");
    String uploadTarget = "";//上传的目标图片---看诊听诊和检查的图片
    String lookListenImg = "";//上传看诊听诊图片地址
    /**
     * Row in accessoryExamList that the next exam upload is written to; -1 means no row was
     * chosen, and the upload result then only redraws the list.
     */
    int currentImageIndex = -1; //当前需要添加图片的辅助检查位置
    public static final String EXTRA_ZDID = "zdid";
    public static final String EXTRA_ZDTITLE = "zdtitle";
    /**
     * Value of the "type" extra. "2" shows save and asks before exit, "1" and "3" show submit, and
     * "1" also loads the record zdid once config arrives. It is compared with equals and no null
     * check, so the extra must be present.
     */
    private String entryType;
    /**
     * Needs initView and initlist to have run first, as it uses bt_save, checkDetailRecycler,
     * accessoryExamList, zdid and entryType. With no zdid it asks the server for a saved draft and
     * stops there. With a zdid and type "2" it asks the user before loading that record. Type "1"
     * does not load here: setDiacrisisConfig does it after the checkbox lists are filled, so ids
     * can be matched.
     */
    @Override
    protected void initData() {
        if (entryType.equals("2")) {
            bt_save.setVisibility(View.VISIBLE);
            bt_submit.setVisibility(View.GONE);
        }
        if (entryType.equals("1")) {
            bt_save.setVisibility(View.GONE);
            bt_submit.setVisibility(View.VISIBLE);
        }
        if (entryType.equals("3")) {
            bt_save.setVisibility(View.GONE);
            bt_submit.setVisibility(View.VISIBLE);
        }
        // Gives the exam section one blank row to type into; blank rows are dropped again when the
        // form is sent.
        if (accessoryExamList.size() == 0) {
            accessoryExamList.add(new DiagnosisDetailEntity.AccessoryExaminationBean("", ""));
        }
        checkInspectionAdapter = new CheckinspectionAdapter(this, accessoryExamList);
        checkInspectionAdapter.setICheckinspection(this);
        checkDetailRecycler.setAdapter(checkInspectionAdapter);
        // The draft reply goes to gettempdiacrisissucess, which may offer that draft to the user.
        if (TextUtils.isEmpty(zdid) || zdid == null) {
            presenter.TempdiacrisisInfo();
            return;
        }

        //询问是否延用上次的诊断信息
        if (entryType.equals("2")) {
            // Sure requests the record zdid from the presenter; cancel only closes the dialog and
            // leaves the form blank.
            MyLoginDialog myLoginDialog = new MyLoginDialog();
            myLoginDialog.onCreate(this, new MyLoginDialog.AuditedDialogListener() {
                @Override
                public void OnCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void OnSure(Dialog dialog) {
                    dialog.dismiss();
                    DiagnosisDetialReqVO requestVo = new DiagnosisDetialReqVO();
                    requestVo.setD_id(zdid);
                    presenter.diacrisisInfo(requestVo);

                }
            }, "是否延用上次的诊断信息");
        }
    }

    /**
     * Binds views and listeners only; the data lists do not exist yet, so nothing here may touch
     * them. The handler is built here on the main thread, so its messages are handled there even
     * when a worker thread posts them.
     */
    @Override
    protected void initView() {
        mhandler = new MyHandler(this);
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText(getResources().getString(R.string.DiagnosisAdd));
        et_name = (EditText) findViewById(R.id.et_name);
        rb_nan = (RadioButton) findViewById(R.id.rb_nan);
        rb_nv = (RadioButton) findViewById(R.id.rb_nv);
        rg_groupsex = (RadioGroup) findViewById(R.id.rg_groupsex);
        et_birthday = (TextView) findViewById(R.id.et_birthday);
        et_nl = (EditText) findViewById(R.id.et_nl);
        et_phone = (EditText) findViewById(R.id.et_phone);
        ll_patientinfo = (LinearLayout) findViewById(R.id.ll_patientinfo);
        et_localstate = (EditText) findViewById(R.id.et_localstate);
        et_quanshenstate = (EditText) findViewById(R.id.et_quanshenstate);
        et_zhusu_details = (EditText) findViewById(R.id.et_zhusu_details);
        et_nowbinglidetail = (EditText) findViewById(R.id.et_nowbinglidetail);
        main_bingyinrcyle = (RecyclerView) findViewById(R.id.main_bingyinrcyle);
        main_bingyinrcyle.setLayoutManager(new LinearLayoutManager(this));
        main_bingyinrcyle.setHasFixedSize(true);
        bingyin_details_text = (TextView) findViewById(R.id.bingyin_details_text);
        bingyin_details_iv = (ImageView) findViewById(R.id.bingyin_details_iv);
        bingyin_details_rl = (RelativeLayout) findViewById(R.id.bingyin_details_rl);
        rb_havemary = (RadioButton) findViewById(R.id.rb_havemary);
        rb_notmary = (RadioButton) findViewById(R.id.rb_notmary);
        rg_groupmary = (RadioGroup) findViewById(R.id.rg_groupmary);
        et_marydetails = (EditText) findViewById(R.id.et_marydetails);
        et_historydetil = (EditText) findViewById(R.id.et_historydetil);
        et_allergydetila = (EditText) findViewById(R.id.et_allergydetila);
        rb_have = (RadioButton) findViewById(R.id.rb_have);
        rb_not = (RadioButton) findViewById(R.id.rb_not);
        rg_groupfamaily = (RadioGroup) findViewById(R.id.rg_groupfamaily);
        rb_detail_jiazushi = (EditText) findViewById(R.id.rb_detail_jiazushi);
        seekBarTv = (TextView) findViewById(R.id.seek_bar_tv);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        // Mirrors the slider into seekBarTv, whose text is what submit and EditSubmit send as the
        // discomfort degree; progress 7 sends "7".
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekBarTv.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mainrcy_Dietaryhabits = (RecyclerView) findViewById(R.id.mainrcy_Dietaryhabits);
        mainrcy_Dietaryhabits.setLayoutManager(new LinearLayoutManager(this));
        mainrcy_Dietaryhabits.setHasFixedSize(true);
        Dietaryhabits_details_text = (TextView) findViewById(R.id.Dietaryhabits_details_text);
        Dietaryhabits_details_iv = (ImageView) findViewById(R.id.Dietaryhabits_details_iv);
        Dietaryhabits_rl = (RelativeLayout) findViewById(R.id.Dietaryhabits_rl);
        bt_add_xiangmu = (TextView) findViewById(R.id.bt_add_xiangmu);
        et_wantdetails = (EditText) findViewById(R.id.et_wantdetails);
        iv_want = (ImageView) findViewById(R.id.iv_want);
        et_zhongyizhenduan = (EditText) findViewById(R.id.et_zhongyizhenduan);
        et_xiyizhenduan = (EditText) findViewById(R.id.et_xiyizhenduan);
        et_zytz = (EditText) findViewById(R.id.et_zytz);
        et_bz = (EditText) findViewById(R.id.et_bz);
        et_zf = (EditText) findViewById(R.id.et_zf);
        mainrcy_drug = (RecyclerView) findViewById(R.id.rcy_drug);
        mainrcy_drug.setLayoutManager(new LinearLayoutManager(this));
        mainrcy_drug.setHasFixedSize(true);
        notdrug_text = (TextView) findViewById(R.id.notdrug_text);
        notdrug_iv = (ImageView) findViewById(R.id.notdrug_iv);
        notdrug_rl = (RelativeLayout) findViewById(R.id.notdrug_rl);
        et_detailslf = (EditText) findViewById(R.id.et_detailslf);
        et_tiaoshe = (EditText) findViewById(R.id.et_tiaoshe);
        bt_save = (TextView) findViewById(R.id.bt_save);
        bt_submit = (TextView) findViewById(R.id.bt_submit);

        // The exam list gets a one-pixel divider here; its adapter is attached later in initData,
        // because accessoryExamList is created in initlist.
        checkDetailRecycler = (RecyclerView) findViewById(R.id.mainrcy_checkdetail);
        checkDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        DividerLine divider = new DividerLine();
        divider.setSize(1);
        divider.setColor(getResources().getColor(R.color.col_e6e6e6));
        checkDetailRecycler.addItemDecoration(divider);
        checkDetailRecycler.setHasFixedSize(true);

        back_button.setOnClickListener(this);
        bt_save.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        bt_add_xiangmu.setOnClickListener(this);
        // Start date defaults to today with a zero-based month, the same form in which onDateSet
        // receives its month.
        startYear = DateUtils.getCurrentYear();
        startMonth = DateUtils.getCurrentMonth() - 1;
        startDay = DateUtils.getCurrentDay();
        et_birthday.setOnClickListener(this);
        bingyin_details_rl.setOnClickListener(this);
        Dietaryhabits_rl.setOnClickListener(this);
        notdrug_rl.setOnClickListener(this);
        iv_want.setOnClickListener(this);
    }

    /**
     * Runs on the thread whose looper was current when initView built it. On STARTUPLOAD it
     * uploads newFile with type "3" if a file was prepared and ignores the message otherwise.
     * getImageUploadData and setImageUploadError are the view callbacks that handle an upload
     * result. handleMessage reads the outer activity's fields directly.
     */
    public class MyHandler extends Handler {
        private final WeakReference<AddDiagnosisActivity> mActivity;

        public MyHandler(AddDiagnosisActivity activity) {
            mActivity = new WeakReference<AddDiagnosisActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == STARTUPLOAD) {
                if (newFile != null) {
                    presenter.uploadImage(newFile, "3");
                }
            }
        }
    }

    /**
     * Called on a worker thread from onActivityResult; it only posts a message, so the upload
     * itself starts on the handler's thread.
     */
    private void notifyGalleryUpload() {
        mhandler.sendEmptyMessage(STARTUPLOAD);
    }

    /**
     * Exit dialog for type "2", opened from the back button. Confirm saves a draft through
     * submit("1"), and the activity closes only when the save reply arrives. If the form is empty,
     * submit shows a toast and returns, so the activity stays open. Decline closes without saving.
     */
    private void onExitDialogConfirm(Dialog dialog, boolean ok) {
        if (ok) {
            dialog.dismiss();
            submit("1");
        } else {
            dialog.dismiss();
            finish();
        }
    }

    //保存编辑
    private void EditSubmit(String typeis_temp) {
        // Builds an edit request for the record zdid from the same fields as submit and sends it
        // with is_temp "0". Unlike submit, it has no empty-form check, so an empty form is still
        // sent.
        EditDiagnosisReqVO reqVO = new EditDiagnosisReqVO();
        // Sex stays unset when neither button is checked; "1" is male and "2" female, the same
        // codes setInitData reads.
        if (rb_nan.isChecked()) {//男
            reqVO.setSex("1");
        }
        if (rb_nv.isChecked()) {//女
            reqVO.setSex("2");
        }
        reqVO.setDiscomfort_degree(seekBarTv.getText().toString());
        // Family-history text is sent only when "yes" is checked, so text left in the box with
        // "no" selected is not sent.
        if (rb_have.isChecked()) {//是否有家族史
            reqVO.setIshas_family_history("1");
            reqVO.setFamily_history_info(rb_detail_jiazushi.getText().toString().trim());
        } else if (rb_not.isChecked()) {
            reqVO.setIshas_family_history("2"); //没有
        }
        if (rb_havemary.isChecked()) {//婚育状况
            reqVO.setMarriage_bearing("1");
        } else if (rb_notmary.isChecked()) {
            reqVO.setMarriage_bearing("2");
        }
        String name = et_name.getText().toString().trim();
        String birthday = et_birthday.getText().toString().trim();
        String age = et_nl.getText().toString().trim();
        String tel = et_phone.getText().toString().trim();
        String general_symptom = et_quanshenstate.getText().toString().trim();
        String local_symptom = et_localstate.getText().toString().trim();
        String main_suit = et_zhusu_details.getText().toString().trim();
        String present_history = et_nowbinglidetail.getText().toString().trim();
        String marriage_bearing_info = et_marydetails.getText().toString().trim();
        String previous_medical_history = et_historydetil.getText().toString().trim();
        String allergic_history = et_allergydetila.getText().toString().trim();
        String look_listen = et_wantdetails.getText().toString().trim();
        String chinese_diagnosis = et_zhongyizhenduan.getText().toString().trim();
        String western_medicine = et_xiyizhenduan.getText().toString().trim();
        String constitution = et_zytz.getText().toString().trim();
        String dialectical = et_bz.getText().toString().trim();
        String therapy = et_zf.getText().toString().trim();
        String therapy_info = et_detailslf.getText().toString().trim();
        String recuperate = et_tiaoshe.getText().toString().trim();
        reqVO.setD_id(zdid);
        reqVO.setName(name);
        reqVO.setBirthday(birthday);
        reqVO.setAge(age);
        reqVO.setTel(tel);
        reqVO.setGeneral_symptom(general_symptom);
        reqVO.setMain_suit(main_suit);
        reqVO.setPresent_history(present_history);
        reqVO.setMarriage_bearing_info(marriage_bearing_info);
        reqVO.setPrevious_medical_history(previous_medical_history);
        reqVO.setAllergic_history(allergic_history);
        reqVO.setLook_listen(look_listen);
        reqVO.setLook_listen_img(lookListenImg);//图片上传
        reqVO.setChinese_diagnosis(chinese_diagnosis);
        reqVO.setWestern_medicine(western_medicine);
        reqVO.setConstitution(constitution);
        reqVO.setDialectical(dialectical);
        reqVO.setTherapy(therapy);
        reqVO.setTherapy_info(therapy_info);
        reqVO.setRecuperate(recuperate);
        reqVO.setLocal_symptom(local_symptom);
        // Pruning changes the list the adapter displays, so blank rows also leave the screen list.
        // Example: rows (title "X-ray" with an image) and ("", "") leave one row; a row with only
        // an image or only a title is kept.
        if (accessoryExamList.size() > 0) {
            //可能有最后一个有问题，及时移除无效数据
            Iterator<DiagnosisDetailEntity.AccessoryExaminationBean> iterator = accessoryExamList.iterator();
            while (iterator.hasNext()) {
                DiagnosisDetailEntity.AccessoryExaminationBean next = iterator.next();
                if (TextUtils.isEmpty(next.getImg()) && TextUtils.isEmpty(next.getTitle())) {
                    iterator.remove();
                }
            }
            reqVO.setAccessory_examination(accessoryExamList);//辅助检查
        }

        // Only checked food habits are copied, each with the description stored on its bean. The
        // list is sent, even when empty, whenever the config list has items.
        List<DiagnosisDetailEntity.FoodHabitsBean> foodHabitsBeansList = new ArrayList<>();
        if(foodHabitsList!=null && foodHabitsList.size()>0){
            for (DiacrisisConfigEntity.FoodHabitsBean foodHabitsBean : foodHabitsList) {
                if (foodHabitsBean.getIschecked()) {
                    DiagnosisDetailEntity.FoodHabitsBean bean = new DiagnosisDetailEntity.FoodHabitsBean(foodHabitsBean.getDfh_id(), foodHabitsBean.getTitle(), foodHabitsBean.getDes());
                    foodHabitsBeansList.add(bean);
                }
            }
            reqVO.setFood_habits(foodHabitsBeansList);//饮食习惯
        }

        List<DiagnosisDetailEntity.IncentiveBean> incentiveBeanList = new ArrayList<>();
        if(incentiveList!=null && incentiveList.size()>0){
            for (DiacrisisConfigEntity.IncentiveBean bean : incentiveList) {
                if (bean.getIschecked()) {
                    DiagnosisDetailEntity.IncentiveBean incentiveBean = new DiagnosisDetailEntity.IncentiveBean(bean.getDi_id(), bean.getTitle(), bean.getDes());
                    incentiveBeanList.add(incentiveBean);
                }
            }
            reqVO.setIncentive(incentiveBeanList);//病因
        }

        List<DiagnosisDetailEntity.NonmedicineTherapyBean> nonmedicineTherapyBeanList = new ArrayList<>();
        if(nonDrugList!=null && nonDrugList.size()>0){
            for (DiacrisisConfigEntity.NonmedicineTherapyBean bean : nonDrugList) {
                if (bean.isIschecked()) {
                    // Non-drug items are sent with their id and title only; this section collects
                    // no typed description.
                    DiagnosisDetailEntity.NonmedicineTherapyBean nonmedicineTherapyBean = new DiagnosisDetailEntity.NonmedicineTherapyBean(bean.getDnt_id(), bean.getTitle(), bean.getTitle());
                    nonmedicineTherapyBeanList.add(nonmedicineTherapyBean);
                }
            }
            reqVO.setNonmedicine_therapy(nonmedicineTherapyBeanList);//非药物治疗
        }
        reqVO.setIs_temp("0");
        presenter.EditAndEditDiacrisis(reqVO);
    }

    /**
     * Same as onExitDialogConfirm, for the hardware back key, except that submit runs before the
     * dialog is dismissed.
     */
    private void onExitKeyDialogConfirm(Dialog dialog, boolean ok) {
        if (ok) {
            submit("1");
            dialog.dismiss();
        } else {
            dialog.dismiss();
            finish();
        }
    }

    /**
     * Maps the action-sheet choice: 1 starts the camera flow and 2 the gallery flow; any other
     * value does nothing. showActionSheet adds the camera item first and the gallery item second.
     */
    private void chooseImageSource(int index) {
        if (index == 1) {
            autoObtainCameraPermission();
        } else if (index == 2) {
            autoObtainStoragePermission();
        }
    }

    /**
     * Asks for the camera permission through the base activity, then starts the capture with
     * RC_CAMERA so the photo returns to onActivityResult. Without external storage it only shows a
     * toast.
     */
    private void autoObtainCameraPermission() {
        requestPermissions("拍照生成图片，需要相机权限", new BaseActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                if (Utils.hasSdcard()) {
                    imageUri = Uri.fromFile(fileUri);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //通过FileProvider创建一个content类型的Uri
                        imageUri = FileProvider.getUriForFile(self, "com.yx.tongjun.fileprovider", fileUri);
                    }
                    PhotoUtils.takePicture(self, imageUri, RC_CAMERA);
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

    /**
     * Asks for read access to storage, then opens the picker with RC_GALLERY; a refusal only shows
     * a toast.
     */
    private void autoObtainStoragePermission() {
        requestPermissions("从相册选择图片，需要相册读取权限",
                new BaseActivity.PermissionCallback() {
                    @Override
                    public void hasPermission() {
                        PhotoUtils.openPic(self, RC_GALLERY);
                    }

                    @Override
                    public void noPermission() {
                        ToastUtils.showLong("请前往权限管理页面打开存储权限！！");
                    }
                }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }



    /**
     * Same as notifyGalleryUpload: both post STARTUPLOAD, and the handler uploads whatever newFile
     * holds when the message is handled.
     */
    private void notifyCameraUpload() {
        mhandler.sendEmptyMessage(STARTUPLOAD);
    }

    /**
     * Swaps one checkbox section's adapter between its full list and its first three items: type
     * "1" is causes, "2" food habits, "3" non-drug therapies. A new adapter is built each time.
     * That is why onClick copies the old adapter's typed descriptions into the beans before
     * calling this for types "1" and "2".
     */
    private void binyinisOpen(boolean isOpen, TextView textView, ImageView imageView, String type) {
        if (isOpen) {
            textView.setText("收起");
            imageView.setImageResource(R.drawable.arrow_up);//如果是展开，箭头向上，反之箭头向下
            if (type.equals("1")) {
                //展开病因列表
                etiologyAdapter = new DiagnosbingyinAdapter(this, incentiveList);
                main_bingyinrcyle.setAdapter(etiologyAdapter);
            } else if (type.equals("2")) {
                dietaryAdapter = new DietaryhabitsAdapter(this, foodHabitsList);
                mainrcy_Dietaryhabits.setAdapter(dietaryAdapter);
            } else if (type.equals("3")) {
                nonDrugAdapter = new NodrugAdapter(this, nonDrugList);
                mainrcy_drug.setAdapter(nonDrugAdapter);
            }
        } else {
            // Collapsing rebuilds the short list from the full list. With five causes it holds
            // items 0, 1 and 2, the same objects, so checks made while the section was open still
            // show.
            textView.setText("展开");
            imageView.setImageResource(R.drawable.arrow_down);
            if (type.equals("1")) {
                incentiveShortList.clear();
                for (int i = 0; i < incentiveList.size(); i++) {
                    if (i < 3) {
                        incentiveShortList.add(incentiveList.get(i));
                    }
                }
                //收起病因列表，只显示前三项
                etiologyAdapter = new DiagnosbingyinAdapter(this, incentiveShortList);
                main_bingyinrcyle.setAdapter(etiologyAdapter);
            } else if (type.equals("2")) {
                foodHabitsShortList.clear();
                for (int i = 0; i < foodHabitsList.size(); i++) {
                    if (i < 3) {
                        foodHabitsShortList.add(foodHabitsList.get(i));
                    }
                }
                dietaryAdapter = new DietaryhabitsAdapter(this, foodHabitsShortList);
                mainrcy_Dietaryhabits.setAdapter(dietaryAdapter);
            } else if (type.equals("3")) {
                nonDrugShortList.clear();
                for (int i = 0; i < nonDrugList.size(); i++) {
                    if (i < 3) {
                        nonDrugShortList.add(nonDrugList.get(i));
                    }
                }
                nonDrugAdapter = new NodrugAdapter(this, nonDrugShortList);
                mainrcy_drug.setAdapter(nonDrugAdapter);
            }
        }
    }

    /**
     * Creates every list before any server reply can fill them, then reads the extras. presenter
     * must already be set, as getPresenter does on its first call. The config reply arrives in
     * setDiacrisisConfig, which fills the lists and, for type "1", loads the record.
     */
    private void initlist() {
        accessoryExamList = new ArrayList<>();
        foodHabitsList = new ArrayList<>();
        foodHabitsShortList = new ArrayList<>();
        incentiveList = new ArrayList<>();
        incentiveShortList = new ArrayList<>();
        nonDrugList = new ArrayList<>();
        nonDrugShortList = new ArrayList<>();
        zdid = getIntent().getStringExtra(EXTRA_ZDID);
        entryType = getIntent().getStringExtra("type");
        presenter.getDiacrisisConfig();
    }

    /**
     * Copies a fetched record into the form. Checkbox sections are matched by id against the
     * config lists, so record items missing from the config are ignored, and nothing is checked
     * unless the config arrived first.
     */
    private void setInitData(DiagnosisDetailEntity diagnosisDetailEntity) {  //用已有诊断信息初始化数据
        et_name.setText(diagnosisDetailEntity.getName());
        et_nl.setText(diagnosisDetailEntity.getAge());
        et_phone.setText(diagnosisDetailEntity.getTel());
        et_quanshenstate.setText(diagnosisDetailEntity.getGeneral_symptom());
        // "0000-00-00" counts as no birthday and leaves the field as it was.
        if (!diagnosisDetailEntity.getBirthday().equals("0000-00-00")) {
            et_birthday.setText(diagnosisDetailEntity.getBirthday());
        }
        // Any sex value other than "1" checks female, an empty value included.
        if (diagnosisDetailEntity.getSex().equals("1")) {//男
            rb_nan.setChecked(true);
        } else {//女
            rb_nv.setChecked(true);
        }
        et_localstate.setText(diagnosisDetailEntity.getLocal_symptom());
        et_zhusu_details.setText(diagnosisDetailEntity.getMain_suit());
        et_nowbinglidetail.setText(diagnosisDetailEntity.getPresent_history());
        et_wantdetails.setText(diagnosisDetailEntity.getLook_listen());

        // The relative path is shown from BASE_URL plus that path, and lookListenImg keeps it
        // unchanged so a later save sends it back as it came.
        if (!TextUtils.isEmpty(diagnosisDetailEntity.getLook_listen_img())) {
            Glide.with(this).load(ApiBaseConstants.BASE_URL + diagnosisDetailEntity.getLook_listen_img()).into(iv_want);
            this.lookListenImg = diagnosisDetailEntity.getLook_listen_img();
        }
        et_zhongyizhenduan.setText(diagnosisDetailEntity.getChinese_diagnosis());
        et_xiyizhenduan.setText(diagnosisDetailEntity.getWestern_medicine());
        et_zytz.setText(diagnosisDetailEntity.getConstitution());
        et_bz.setText(diagnosisDetailEntity.getDialectical());
        et_zf.setText(diagnosisDetailEntity.getTherapy());
        et_marydetails.setText(diagnosisDetailEntity.getMarriage_bearing_info());
        if (!TextUtils.isEmpty(diagnosisDetailEntity.getMarriage_bearing())) {
            if (diagnosisDetailEntity.getMarriage_bearing().equals("1")) {
                rb_havemary.setChecked(true);
            }
            if (diagnosisDetailEntity.getMarriage_bearing().equals("2")) {
                rb_notmary.setChecked(true);
            }
        }

        // A non-numeric degree throws NumberFormatException, which is caught, and the slider and
        // its text stay as they were; "5" sets progress 5 and the text "5".
        try {
            seekBar.setProgress(Integer.parseInt(diagnosisDetailEntity.getDiscomfort_degree()));
            seekBarTv.setText(diagnosisDetailEntity.getDiscomfort_degree());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(diagnosisDetailEntity.getIshas_family_history())) {
            if (diagnosisDetailEntity.getIshas_family_history().equals("1")) {
                rb_have.setChecked(true);
            }
            if (diagnosisDetailEntity.getIshas_family_history().equals("2")) {
                rb_not.setChecked(true);
            }
        }
        String family_history_info = diagnosisDetailEntity.getFamily_history_info();
        if (!TextUtils.isEmpty(family_history_info)) {
            rb_detail_jiazushi.setText(family_history_info);
        }

        // For each cause in the record, every config entry with the same di_id is checked and
        // given the record's info text as its description.
        if (diagnosisDetailEntity.getIncentive() != null) {
            for (int i = 0; i < diagnosisDetailEntity.getIncentive().size(); i++) {
                for (int j = 0; j < incentiveList.size(); j++) {
                    if (diagnosisDetailEntity.getIncentive().get(i).getDi_id().equals(incentiveList.get(j).getDi_id())) {
                        incentiveList.get(j).setIschecked(true);
                        incentiveList.get(j).setDes(diagnosisDetailEntity.getIncentive().get(i).getInfo());
                        // Short-list index j holds the same item as full-list index j, since the
                        // short list is filled from the first three full-list entries.
                        if (j < incentiveShortList.size()) {
                            incentiveShortList.get(j).setIschecked(true);
                            incentiveShortList.get(j).setDes(diagnosisDetailEntity.getIncentive().get(i).getInfo());
                        }

                    }
                }
                // The adapter is refreshed once, after the last record item; with an empty record
                // list it is not refreshed.
                if (i == diagnosisDetailEntity.getIncentive().size() - 1) {
                    if (etiologyAdapter != null) {
                        etiologyAdapter.notifyDataSetChanged();
                    }

                }
            }
        }
        et_historydetil.setText(diagnosisDetailEntity.getPrevious_medical_history());
        et_allergydetila.setText(diagnosisDetailEntity.getAllergic_history());

        if (diagnosisDetailEntity.getFood_habits() != null) {
            for (int i = 0; i < diagnosisDetailEntity.getFood_habits().size(); i++) {
                for (int j = 0; j < foodHabitsList.size(); j++) {
                    if (diagnosisDetailEntity.getFood_habits().get(i).getDfh_id().equals(foodHabitsList.get(j).getDfh_id())) {
                        foodHabitsList.get(j).setIschecked(true);
                        foodHabitsList.get(j).setDes(diagnosisDetailEntity.getFood_habits().get(i).getInfo());
                        if (j < foodHabitsShortList.size()) {
                            foodHabitsShortList.get(j).setIschecked(true);
                            foodHabitsShortList.get(j).setDes(diagnosisDetailEntity.getFood_habits().get(i).getInfo());
                        }
                    }
                }
                if (i == diagnosisDetailEntity.getFood_habits().size() - 1) {
                    if (dietaryAdapter != null) {
                        dietaryAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // The record's list becomes the section's list, with one blank row added to type into; a
        // null list is replaced by a list holding only that row. A fresh adapter is attached
        // because the old one still holds the earlier list.
        accessoryExamList = diagnosisDetailEntity.getAccessory_examination();
        if (accessoryExamList != null) {
            accessoryExamList.add(new DiagnosisDetailEntity.AccessoryExaminationBean("", ""));
        } else {
            accessoryExamList = new ArrayList<>();
            accessoryExamList.add(new DiagnosisDetailEntity.AccessoryExaminationBean("", ""));
        }
        checkInspectionAdapter = new CheckinspectionAdapter(this, accessoryExamList);
        checkInspectionAdapter.setICheckinspection(this);
        checkDetailRecycler.setAdapter(checkInspectionAdapter);

        // Non-drug items get only their checked flag back; no text is restored for them.
        if (diagnosisDetailEntity.getNonmedicine_therapy() != null) {
            for (int i = 0; i < diagnosisDetailEntity.getNonmedicine_therapy().size(); i++) {
                for (int j = 0; j < nonDrugList.size(); j++) {
                    if (diagnosisDetailEntity.getNonmedicine_therapy().get(i).getDnt_id().equals(nonDrugList.get(j).getDnt_id())) {
                        nonDrugList.get(j).setIschecked(true);
                        if (j < nonDrugShortList.size()) {
                            nonDrugShortList.get(j).setIschecked(true);
                        }
                    }
                }
                if (i == diagnosisDetailEntity.getNonmedicine_therapy().size() - 1) {
                    if (nonDrugAdapter != null) {
                        nonDrugAdapter.notifyDataSetChanged();
                    }
                }
            }
        }


        et_detailslf.setText(diagnosisDetailEntity.getTherapy_info());
        et_tiaoshe.setText(diagnosisDetailEntity.getRecuperate());
    }

    /**
     * Opens the photo-source sheet and passes the chosen index to chooseImageSource. uploadTarget
     * must be set before this runs, since the upload result reads it.
     */
    private void showActionSheet() {
        ActionSheetDialog dialog = new ActionSheetDialog(this, this::chooseImageSource).builder();
        List<String> stringList = Arrays.asList("拍照", "从相册选择");
        dialog.addSheetItem(stringList).show();
    }

    /**
     * DatePickerDialog takes a zero-based month, and the caller's month has one subtracted here;
     * the max date blocks picks after the current moment.
     */
    private void showDatePickerDialog(int year, int month, int dayOfMonth) {
        datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, myDateSetListener, year, month - 1, dayOfMonth);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Receives a zero-based month. An accepted pick stores a one-based startMonth, writes the
     * birthday through DateUtils.FormatString and fills the age from AgeUtils.getAge with that
     * birthday and the current time.
     */
    private DatePickerDialog.OnDateSetListener myDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {


            if (isStar) { //出生日期
                // A pick later than the stored start date clears the age and leaves the birthday
                // unchanged. The test is skipped while the start year is zero.
                if (startYear != 0) {
                    if (year > startYear || year == startYear && (month > startMonth || month == startMonth && dayOfMonth > startDay)) {
                        et_nl.setText("");
                        return;
                    }
                }
                // Example: picking 7 May 1990 gives month 4, so startMonth becomes 5 and the
                // birthday text is built from 1990, 5 and 7.
                startYear = year;
                startMonth = month + 1;
                startDay = dayOfMonth;
                Calendar cd = Calendar.getInstance();
                String curYear = "" + cd.get(Calendar.YEAR);
                String curMonth = "" + (cd.get(Calendar.MONTH) + 1);
                String curDay = "" + cd.get(Calendar.DATE);

                String curHour = "" + cd.get(Calendar.HOUR_OF_DAY);
                String curMinuteS = "" + cd.get(Calendar.MINUTE);
                String curSecond = "" + cd.get(Calendar.SECOND);

                // Fields are not zero-padded, so 9 h 5 min 3 s reads "9:5:3" in this string.
                String dnow = curYear + "-" + curMonth + "-" + curDay + " " + curHour + ":" + curMinuteS + ":" + curSecond;
                et_birthday.setText(startYear + "-" + DateUtils.FormatString(startMonth) + "-" + DateUtils.FormatString(startDay));
                //显示年龄
                String age = AgeUtils.getAge(et_birthday.getText().toString().trim(), dnow);
                et_nl.setText(age);
            }
        }
    };

    /**
     * Builds an add request from every field and sends it with istemp, where "1" saves a draft and
     * "0" submits. It sends no record id, so the server receives it as a new record. An entirely
     * empty form is refused.
     */
    private void submit(String istemp) {
        AddDiagnosisReqVO reqVO = new AddDiagnosisReqVO();
        if (rb_nan.isChecked()) {//男
            reqVO.setSex("1");
        }
        if (rb_nv.isChecked()) {//女
            reqVO.setSex("2");
        }
        reqVO.setDiscomfort_degree(seekBarTv.getText().toString());
        if (rb_have.isChecked()) {//是否有家族史
            reqVO.setIshas_family_history("1");
            reqVO.setFamily_history_info(rb_detail_jiazushi.getText().toString().trim());
        } else if (rb_not.isChecked()) {
            reqVO.setIshas_family_history("2"); //没有
        }
        if (rb_havemary.isChecked()) {//婚育状况
            reqVO.setMarriage_bearing("1");
        } else if (rb_notmary.isChecked()) {
            reqVO.setMarriage_bearing("2");
        }
        String name = et_name.getText().toString().trim();
        String birthday = et_birthday.getText().toString().trim();
        String age = et_nl.getText().toString().trim();
        String tel = et_phone.getText().toString().trim();
        String general_symptom = et_quanshenstate.getText().toString().trim();
        String local_symptom = et_localstate.getText().toString().trim();
        String main_suit = et_zhusu_details.getText().toString().trim();
        String present_history = et_nowbinglidetail.getText().toString().trim();
        String marriage_bearing_info = et_marydetails.getText().toString().trim();
        String previous_medical_history = et_historydetil.getText().toString().trim();
        String allergic_history = et_allergydetila.getText().toString().trim();
        String look_listen = et_wantdetails.getText().toString().trim();
        String chinese_diagnosis = et_zhongyizhenduan.getText().toString().trim();
        String western_medicine = et_xiyizhenduan.getText().toString().trim();
        String constitution = et_zytz.getText().toString().trim();
        String dialectical = et_bz.getText().toString().trim();
        String therapy = et_zf.getText().toString().trim();
        String therapy_info = et_detailslf.getText().toString().trim();
        String recuperate = et_tiaoshe.getText().toString().trim();

        reqVO.setName(name);
        reqVO.setBirthday(birthday);
        reqVO.setAge(age);
        reqVO.setTel(tel);
        reqVO.setGeneral_symptom(general_symptom);
        reqVO.setMain_suit(main_suit);
        reqVO.setPresent_history(present_history);
        reqVO.setMarriage_bearing_info(marriage_bearing_info);
        reqVO.setPrevious_medical_history(previous_medical_history);
        reqVO.setAllergic_history(allergic_history);
        reqVO.setLook_listen(look_listen);
        reqVO.setLook_listen_img(lookListenImg);//图片上传
        reqVO.setChinese_diagnosis(chinese_diagnosis);
        reqVO.setWestern_medicine(western_medicine);
        reqVO.setConstitution(constitution);
        reqVO.setDialectical(dialectical);
        reqVO.setTherapy(therapy);
        reqVO.setTherapy_info(therapy_info);
        reqVO.setRecuperate(recuperate);
        reqVO.setLocal_symptom(local_symptom);
        // Pruning runs before the empty check below, so a single blank row counts as no rows
        // there.
        if (accessoryExamList.size() > 0) {
            //可能有最后一个有问题，及时移除无效数据
            Iterator<DiagnosisDetailEntity.AccessoryExaminationBean> iterator = accessoryExamList.iterator();
            while (iterator.hasNext()) {
                DiagnosisDetailEntity.AccessoryExaminationBean next = iterator.next();
                if (TextUtils.isEmpty(next.getImg()) && TextUtils.isEmpty(next.getTitle())) {
                    iterator.remove();
                }
            }
            reqVO.setAccessory_examination(accessoryExamList);//辅助检查
        }

        List<DiagnosisDetailEntity.FoodHabitsBean> foodHabitsBeansList = new ArrayList<>();
        // Selections are read from the full lists, which hold the same items as the short lists
        // that a collapsed section shows.
        if (foodHabitsList != null && foodHabitsList.size()>0) {
            for (DiacrisisConfigEntity.FoodHabitsBean foodHabitsBean : foodHabitsList) {
                if (foodHabitsBean.getIschecked()) {
                    DiagnosisDetailEntity.FoodHabitsBean bean = new DiagnosisDetailEntity.FoodHabitsBean(foodHabitsBean.getDfh_id(), foodHabitsBean.getTitle(), foodHabitsBean.getDes());
                    foodHabitsBeansList.add(bean);
                }
            }
            reqVO.setFood_habits(foodHabitsBeansList);//饮食习惯
        }

        List<DiagnosisDetailEntity.IncentiveBean> incentiveBeanList = new ArrayList<>();
        if (incentiveList != null && incentiveList.size() > 0) {
            for (DiacrisisConfigEntity.IncentiveBean bean : incentiveList) {
                if (bean.getIschecked()) {
                    DiagnosisDetailEntity.IncentiveBean incentiveBean = new DiagnosisDetailEntity.IncentiveBean(bean.getDi_id(), bean.getTitle(), bean.getDes());
                    incentiveBeanList.add(incentiveBean);
                }
            }
            reqVO.setIncentive(incentiveBeanList);//病因
        }

        List<DiagnosisDetailEntity.NonmedicineTherapyBean> nonmedicineTherapyBeanList = new ArrayList<>();
        if(nonDrugList!=null && nonDrugList.size()>0){
            for (DiacrisisConfigEntity.NonmedicineTherapyBean bean : nonDrugList) {
                if (bean.isIschecked()) {
                    DiagnosisDetailEntity.NonmedicineTherapyBean nonmedicineTherapyBean = new DiagnosisDetailEntity.NonmedicineTherapyBean(bean.getDnt_id(), bean.getTitle(), bean.getTitle());
                    nonmedicineTherapyBeanList.add(nonmedicineTherapyBean);
                }
            }
            reqVO.setNonmedicine_therapy(nonmedicineTherapyBeanList);//非药物治疗
        }

        // Every text empty, every list empty and no radio button checked: nothing is sent and a
        // toast asks the user to fill in something first. The slider value is not part of this
        // test.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(birthday) && TextUtils.isEmpty(age) && TextUtils.isEmpty(tel) &&
                TextUtils.isEmpty(general_symptom) && TextUtils.isEmpty(local_symptom) && TextUtils.isEmpty(main_suit) &&
                TextUtils.isEmpty(present_history) && TextUtils.isEmpty(marriage_bearing_info) && TextUtils.isEmpty(previous_medical_history)
                && TextUtils.isEmpty(allergic_history) && TextUtils.isEmpty(look_listen) && TextUtils.isEmpty(chinese_diagnosis)
                && TextUtils.isEmpty(western_medicine) && TextUtils.isEmpty(constitution) && TextUtils.isEmpty(dialectical) && TextUtils.isEmpty(therapy)
                && TextUtils.isEmpty(therapy_info) && TextUtils.isEmpty(recuperate) && accessoryExamList.size() == 0 && foodHabitsBeansList.size() == 0
                && incentiveBeanList.size() == 0 && nonmedicineTherapyBeanList.size() == 0 && !rb_nan.isChecked() && !rb_nv.isChecked() && !rb_not.isChecked() &&
                !rb_have.isChecked() && !rb_notmary.isChecked() && !rb_havemary.isChecked()) {
            ToastUtils.showLong("请先编辑信息");
            return;
        }

        // setSubitAddSucess and setSubitAddfaile receive an istemp value and branch on it.
        reqVO.setIs_temp(istemp);
        presenter.SubmitaddAndEditDiacrisis(reqVO, istemp);
    }


    /**
     * position is a row of whichever list the adapter shows; short-list row 2 is full-list row 2,
     * so toggling the full list is right in both views.
     */
    @Override
    public void AddDiagnosonCheckClick(int position) {
        boolean ischecked = incentiveList.get(position).getIschecked();
        ischecked = !ischecked;
        incentiveList.get(position).setIschecked(ischecked);
        if (position < incentiveShortList.size()) {
            incentiveShortList.get(position).setIschecked(ischecked);
        }
    }

    /**
     * Toggles only the full list; the short list shares these objects, so a collapsed view sees
     * the change.
     */
    @Override
    public void AddHabitsCheckClick(int position) {
        boolean ischecked = foodHabitsList.get(position).getIschecked();
        ischecked = !ischecked;
        foodHabitsList.get(position).setIschecked(ischecked);
    }

    /**
     * Toggles the full list, which the collapsed short list shares.
     */
    @Override
    public void AddNodrugCheckClick(int position) {
        boolean ischecked = nonDrugList.get(position).isIschecked();
        ischecked = !ischecked;
        nonDrugList.get(position).setIschecked(ischecked);
    }

    /**
     * Does nothing, so a failed load leaves the form as it was.
     */
    @Override
    public void getDiagnosisDetailError(String message) {

    }

    /**
     * A null record is ignored; otherwise the form is filled, which also replaces the exam list
     * and its adapter.
     */
    @Override
    public void getDiagnosisDetailSucess(DiagnosisDetailEntity diagnosisDetailEntity) {

        if (diagnosisDetailEntity != null) {
            setInitData(diagnosisDetailEntity);
        }
    }

    /**
     * uploadTarget "1" stores the returned file name as the look-listen image and shows it from
     * BASE_URL. Any other value writes it into exam row currentImageIndex. A null response does
     * nothing in either case.
     */
    @Override
    public void getImageUploadData(ImageUploadRespVO imageUploadRespVO) {
        if (uploadTarget.equals("1")) {
            if (imageUploadRespVO != null) {
                String imgUrl = imageUploadRespVO.getFileName();
                this.lookListenImg = imgUrl;
                Glide.with(self).load(ApiBaseConstants.BASE_URL + imgUrl).into(iv_want);
            }
        } else {
            if (imageUploadRespVO != null) {
                String imgUrl = imageUploadRespVO.getFileName();
                if (currentImageIndex != -1) {
                    accessoryExamList.get(currentImageIndex).setImg(imgUrl);
                }
                checkInspectionAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Creates the presenter on the first call and returns the same one afterwards.
     */
    @Override
    public AbsPresenter getPresenter() {
        if (presenter == null) {
            presenter = new AddDiagnosisPresenter(this, this);
        }
        return presenter;
    }

    /**
     * Copies texts typed in the food-habit adapter into the beans. contents maps an adapter row to
     * its text, so {1: "late meals"} sets row 1's description. Rows equal full-list indexes in
     * both views, so the full list is written. Needs dietaryAdapter, which only setDiacrisisConfig
     * creates.
     */
    public void getResultHabitsData() {
        HashMap<Integer, String> contents = dietaryAdapter.contents;
        if (contents != null) {
            for (Integer position : contents.keySet()) {
                foodHabitsList.get(position).setDes(contents.get(position));
            }

        }
    }

    /**
     * Same as getResultHabitsData, for the causes section and etiologyAdapter.
     */
    public void getResultbingYinData() {
        HashMap<Integer, String> contents = etiologyAdapter.contents;
        if (contents != null) {
            for (Integer position : contents.keySet()) {
                incentiveList.get(position).setDes(contents.get(position));
            }

        }
    }

    /**
     * A draft with an id is offered to the user. Accepting loads it into the form, but zdid stays
     * empty, so a later submit goes through submit as a new record. Declining calls
     * presenter.deleteDiagnosis().
     */
    @Override
    public void gettempdiacrisissucess(TempDiagnosisRespVO tempDiagnosisRespVO) {
        if (tempDiagnosisRespVO != null) {
            String tempId = tempDiagnosisRespVO.getD_id();
            if (TextUtils.isEmpty(tempId)) {
                return;
            }
            MyLoginDialog myLoginDialog = new MyLoginDialog();
            myLoginDialog.onCreate(this, new MyLoginDialog.AuditedDialogListener() {
                @Override
                public void OnCancel(Dialog dialog) {
                    dialog.dismiss();
                    presenter.deleteDiagnosis();
                }

                @Override
                public void OnSure(Dialog dialog) {
                    dialog.dismiss();
                    DiagnosisDetialReqVO requestVo = new DiagnosisDetialReqVO();
                    requestVo.setD_id(tempId);
                    presenter.diacrisisInfo(requestVo);
                }
            }, "是否用上次的暂存信息?");
        }
    }

    /**
     * Does nothing; the form stays blank when no draft can be fetched.
     */
    @Override
    public void gettempdiacrisisfaile(String message) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showError(Throwable e, String errorMsg) {

    }

    @Override
    public void getdelsucess(Object data) {

    }

    @Override
    public void getdelfaile(String message) {

    }

    /**
     * Appends the server's option lists to the full lists and fills each short list with the first
     * three entries, so five causes give a short list of three shared objects. Sections start
     * collapsed, matching the open flags. A section missing from the reply leaves its list empty
     * and its adapter null. Type "1" loads its record here so setInitData can match ids against
     * filled lists.
     */
    @Override
    public void setDiacrisisConfig(DiacrisisConfigEntity diacrisisConfigEntity) {
        if (diacrisisConfigEntity != null) {
            if (diacrisisConfigEntity.getFood_habits() != null) {
                foodHabitsList.addAll(diacrisisConfigEntity.getFood_habits());
                for (int i = 0; i < foodHabitsList.size(); i++) {
                    if (i < 3) {
                        foodHabitsShortList.add(foodHabitsList.get(i));
                    }
                }
                dietaryAdapter = new DietaryhabitsAdapter(this, foodHabitsShortList);
                mainrcy_Dietaryhabits.setAdapter(dietaryAdapter);
            }
            if (diacrisisConfigEntity.getIncentive() != null) {
                incentiveList.addAll(diacrisisConfigEntity.getIncentive());
                for (int i = 0; i < incentiveList.size(); i++) {
                    if (i < 3) {
                        incentiveShortList.add(incentiveList.get(i));
                    }
                }
                etiologyAdapter = new DiagnosbingyinAdapter(this, incentiveShortList);
                main_bingyinrcyle.setAdapter(etiologyAdapter);
            }

            if (diacrisisConfigEntity.getNonmedicine_therapy() != null) {
                nonDrugList.addAll(diacrisisConfigEntity.getNonmedicine_therapy());

                for (int i = 0; i < nonDrugList.size(); i++) {
                    if (i < 3) {
                        nonDrugShortList.add(nonDrugList.get(i));
                    }
                }
                nonDrugAdapter = new NodrugAdapter(this, nonDrugShortList);
                mainrcy_drug.setAdapter(nonDrugAdapter);
            }

            // Only type "1" loads the record at this point; type "2" asks first in initData.
            if (entryType.equals("1")) {
                DiagnosisDetialReqVO requestVo = new DiagnosisDetialReqVO();
                requestVo.setD_id(zdid);
                presenter.diacrisisInfo(requestVo);
            }
        }
    }


    /**
     * Only a toast; the lists stay empty and the section adapters stay unset.
     */
    @Override
    public void setDiacrisisConfigfaile(String errorMsg) {
        ToastUtils.showLong("网络信号不好，请稍后重试");
    }

    /**
     * Shows the same failure toast for both upload targets and changes no state.
     */
    @Override
    public void setImageUploadError(Throwable e, String errorMsg) {
        if (uploadTarget.equals("1")) {
            ToastUtils.showLong("图片上传失败");
        } else {
            ToastUtils.showLong("图片上传失败");
        }
    }

    /**
     * Marks the next upload for the exam section and remembers the row that will receive the
     * image.
     */
    @Override
    public void setIvimgClick(int position) { //点击了辅助检查上传图片

        uploadTarget = "2";
        currentImageIndex = position;
        showActionSheet();

    }

    @Override
    public void SetDesClick(int position, String des) {

    }

    /**
     * Keeps each exam row's title in step with its text field; position indexes accessoryExamList.
     */
    @Override
    public void updateCheckDesData(int position, String text) {
        //根据position设置
        accessoryExamList.get(position).setTitle(text);
    }

    /**
     * A draft ("1") finishes with result 100; a submit ("0") or "3" finishes with result 10. Each
     * passes back the record id and title under EXTRA_ZDID and EXTRA_ZDTITLE. Any other istemp, or
     * a null response, leaves the activity open.
     */
    @Override
    public void setSubitAddSucess(AddDiagnosisRespVO addDiagnosisRespVO, String istemp) {
        if (addDiagnosisRespVO != null) {
            String d_id = addDiagnosisRespVO.getD_id();
            if (istemp.equals("1")) {//保存
                ToastUtils.showLong("诊断暂存成功");
                Intent intent = new Intent();
                intent.putExtra(EXTRA_ZDID, d_id);
                intent.putExtra(EXTRA_ZDTITLE, addDiagnosisRespVO.getDiacrisisTitle());
                AddDiagnosisActivity.this.setResult(100, intent);
                AddDiagnosisActivity.this.finish();
            } else if (istemp.equals("0")) {//提交
                ToastUtils.showLong("诊断提交成功");
                Intent intent = new Intent();
                intent.putExtra(EXTRA_ZDID, d_id);
                intent.putExtra(EXTRA_ZDTITLE, addDiagnosisRespVO.getDiacrisisTitle());
                AddDiagnosisActivity.this.setResult(10, intent);
                AddDiagnosisActivity.this.finish();
            } else if (istemp.equals("3")) {//提交
                ToastUtils.showLong("诊断提交成功");
                Intent intent = new Intent();
                intent.putExtra(EXTRA_ZDID, d_id);
                intent.putExtra(EXTRA_ZDTITLE, addDiagnosisRespVO.getDiacrisisTitle());
                AddDiagnosisActivity.this.setResult(10, intent);
                AddDiagnosisActivity.this.finish();
            }

        }
    }

    @Override
    public void setSubitAddfaile(String errorMsg, String istemp) {
        // Both branches show the server's error text and keep the activity open for another try.
        if (istemp.equals("1")) {  //保存
            ToastUtils.showLong(errorMsg);
        } else {  //提交
            ToastUtils.showLong(errorMsg);
        }
    }

    /**
     * Edit success finishes with result 10 and puts only the record id, no title.
     */
    @Override
    public void setSubitEditSucess(AddDiagnosisRespVO addDiagnosisRespVO) {
        if (addDiagnosisRespVO != null) {
            String d_id = addDiagnosisRespVO.getD_id();
            ToastUtils.showLong("诊断提交成功");
            Intent intent = new Intent();
            intent.putExtra(EXTRA_ZDID, d_id);
            AddDiagnosisActivity.this.setResult(10, intent);
            AddDiagnosisActivity.this.finish();
        }
    }

    /**
     * Shows a fixed edit-failure toast instead of the server's message, and the activity stays
     * open.
     */
    @Override
    public void setSubitEditfaile(String errorMsg) {
        ToastUtils.showLong("诊断编辑失败");
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick or capture does nothing. Each case compresses
     * the image into newFile and posts the upload from a new thread.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RC_GALLERY:
                    if (Utils.hasSdcard()) {
                        // PhotoUtils.getPath turns the picked content Uri into a file path, and
                        // Uri.parse wraps it so getPath returns that same path for compression.
                        newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        newFile = new File(NewPhotoUtils.compressImage(newUri.getPath()));
                    } else {
                        ToastUtils.showLong("设备没有SD卡！");
                        break;
                    }
                    if (newUri != null) {
                        new Thread(this::notifyGalleryUpload).start();
                    }
                    break;
                case RC_CAMERA:
                    // On Android 7 and later imageUri is a content Uri whose path is not a file
                    // path, so the file is compressed again from fileUri's absolute path.
                    newUri = imageUri;
                    newFile = new File(NewPhotoUtils.compressImage(imageUri.getPath()));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newFile = new File(NewPhotoUtils.compressImage(fileUri.getAbsolutePath()));
                    }
                    if (newUri != null) {
                        new Thread(this::notifyCameraUpload).start();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only type "2" asks before leaving; every other type closes at once.
        if (view.getId() == R.id.back_button) {
            if (entryType.equals("2")) {
                new CommonDialog(this, "确定退出吗?", this::onExitDialogConfirm).setNegativeButton("不保存并退出").setPositiveButton("保存并退出").show();
            } else {
                finish();
            }
        } else if (view.getId() == R.id.bt_save) {//保存
            // Saves the form as a draft; on success setSubitAddSucess finishes with result 100.
            submit("1");

        } else if (view.getId() == R.id.bt_submit) {//提交

            // Without a record id the form is sent as a new record; with one it is sent as an edit
            // of that record.
            if (TextUtils.isEmpty(zdid)) {
                submit("0");
            } else {
                //编辑提交
                EditSubmit("0");
            }

        } else if (view.getId() == R.id.et_birthday) { //选择出生日期

            // Resets the reference date to today so that onDateSet rejects picks after today.
            isStar = true;
            startYear = DateUtils.getCurrentYear();
            startMonth = DateUtils.getCurrentMonth() - 1;
            startDay = DateUtils.getCurrentDay();
            showDatePickerDialog(startYear, startMonth, startDay);

        } else if (view.getId() == R.id.bt_add_xiangmu) {  //添加辅助检查项目

            // Adds a blank row for a new exam item; a row left blank is removed when the form is
            // sent.
            accessoryExamList.add(new DiagnosisDetailEntity.AccessoryExaminationBean("", ""));
            checkInspectionAdapter.notifyDataSetChanged();

        } else if (view.getId() == R.id.bingyin_details_rl) { //点击展开病因
            // The open flag flips first, then typed texts are saved from the current adapter
            // before binyinisOpen replaces it.
            bingisopen = !bingisopen;
            getResultbingYinData();
            binyinisOpen(bingisopen, bingyin_details_text, bingyin_details_iv, "1");
        } else if (view.getId() == R.id.Dietaryhabits_rl) { //点击展开饮食习惯
            habtsisopen = !habtsisopen;
            getResultHabitsData();
            binyinisOpen(habtsisopen, Dietaryhabits_details_text, Dietaryhabits_details_iv, "2");

        } else if (view.getId() == R.id.notdrug_rl) { //点击展开非药物治疗
            // No text is copied here, since the non-drug section only holds checked flags.
            notdrugisopen = !notdrugisopen;
            binyinisOpen(notdrugisopen, notdrug_text, notdrug_iv, "3");
        } else if (view.getId() == R.id.iv_want) {//上传看诊听诊图片
            // Marks the upload for the look-listen image before the sheet opens.
            uploadTarget = "1";
            showActionSheet();
        }
    }

    /**
     * The three init steps must run in this order, as initData reads views from initView and lists
     * and extras from initlist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_diagnosis);

        initView();
        initlist();
        initData();
    }

    /**
     * Drops pending upload messages so that none is handled after the activity is gone; the
     * handler field is then null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mhandler != null) {
            mhandler.removeCallbacksAndMessages(null);
            mhandler = null;
        }
    }

    /**
     * The back key is consumed in both branches by returning true, so the default back handling
     * never runs. Type "2" asks through the exit dialog, and every other type finishes at once.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (entryType.equals("2")) {
                new CommonDialog(this, "确定退出吗?", this::onExitKeyDialogConfirm).setNegativeButton("不保存并退出").setPositiveButton("保存并退出").show();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
