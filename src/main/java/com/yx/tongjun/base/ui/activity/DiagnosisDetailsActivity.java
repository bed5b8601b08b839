/*
 * Shows one diagnosis record read-only and lets the user open it for editing. onCreate binds the
 * views, attaches the expand and checkbox listeners, then reads the "zdid" extra and asks
 * DiagnosisDetailPresenter for the record through diacrisisInfo. The presenter answers through
 * getDiagnosisDetailSucess, which fills every section, or getDiagnosisDetailError, which hides the
 * body. The edit button starts AddDiagnosisActivity for a result, and a matching result reloads
 * the record with the id it returns. Tapping the inspection picture or an auxiliary examination
 * row opens a full-size picture dialog.
 */
package com.yx.tongjun.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.AbsPresenterActivity;
import app.base.config.ApiBaseConstants;
import app.base.dialog.PictureDialog;
import app.base.presenter.AbsPresenter;
import app.data.model.DiagnosbingyinEntity;
import app.data.model.DiagnosisDetailEntity;
import app.data.request.DiagnosisDetialReqVO;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.presenter.DiagnosisDetailPresenter;
import com.yx.tongjun.base.ui.adapter.CheckinspectionDetailsAdapter;
import com.yx.tongjun.base.view.IDiagnosisDetailView;
import com.yx.tongjun.widgets.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisDetailsActivity extends AbsPresenterActivity implements View.OnClickListener, CheckinspectionDetailsAdapter.IChecktreat , IDiagnosisDetailView {
    //返回
    private ImageView back_button;
    //标题
    private TextView title_text;
    //编辑
    private TextView tv_option;
    //姓名
    private  TextView tvname;
    //性别
    private TextView tvsexshow;

    //年龄
    private TextView tvnl;
    //电话
    private TextView tvphone;

    //全身的
    private ExpandableTextView tvquanshen;


    //就诊日期
    private TextView tv_zhenliaodate;


    //就诊次数
    private TextView tv_zhenliaotimes;


    //上次全身症状
    private ExpandableTextView tvlastquanshen;




    //本次全身症状
    private ExpandableTextView tvnowquanshen;


    //主诉
    private ExpandableTextView tvzhusu;


    //现病史
    private ExpandableTextView tvnowbingshi;


    //现病切诊
    private ExpandableTextView tvnowqiezhen;

    //现病切诊图片
    private ImageView ivnowqiezhen;

    //当前记录的切诊图片路径
    private String lookListenImg;

    //中医诊断
    private ExpandableTextView tvchinesemedicine;

    //西医诊断
    private ExpandableTextView tvwesternmedicine;


    //中医体质
    private ExpandableTextView tvchineseconstitution;


    //治法

    private ExpandableTextView tvruleoflaw;


    //辩证
    private ExpandableTextView tvidentification;


    //不适程度
    private TextView discomfort_degree_tv;

    //发病诱因
    private ExpandableTextView tvcausesoffabing;

    //婚育史
    private ExpandableTextView tvbreedingbybelt;

    //既往病史
    private ExpandableTextView tvpasthistory;

    //药物食物过敏史
    private ExpandableTextView tvallergichistory;


    //家族病史
    private ExpandableTextView tvfamilyhistory;

    //饮食习惯
    private ExpandableTextView tvdietaryhabits;

    //此条是否展开检查
    private ExpandableTextView tvauxiliarycheck;
    //驻体

    private LinearLayout llparent;

    //检查
    private CheckBox ckauxiliarycheck;

    //展开检查列表
    private RecyclerView main_auxiliarycheck;

    //非药物
    private ExpandableTextView tvnondrugtherapy;

    //治疗说明

    private ExpandableTextView tvtreatmentdescription;


    //调养

    private ExpandableTextView tvtuning;


    /**
     * Id of the record on screen. It starts empty, is replaced from the launching intent in
     * initdata and again from the edit screen's result, and is sent back to the edit screen as
     * "zdid".
     */
    String diagnosisId="";

    DiagnosisDetailPresenter presenter;

    /**
     * Holds the same list that was handed to the examination adapter, so a row position reported
     * by the adapter indexes the matching examination here; it stays null until a record with
     * examinations arrives.
     */
    List<DiagnosisDetailEntity.AccessoryExaminationBean> accessoryExaminations;

    @Override
    public AbsPresenter getPresenter() {

        // Created lazily and then reused, so every caller, including initdata and
        // onActivityResult, talks to one presenter instance.
        if (presenter == null){

            presenter = new DiagnosisDetailPresenter( this,this);

        }

        return presenter;
    }

    /**
     * Left empty: this screen ignores data delivered through this callback.
     */
    @Override
    public void setData(DiagnosbingyinEntity response) {

    }

    /**
     * Left empty, so errors delivered through this callback produce no message; load failures are
     * reported through getDiagnosisDetailError instead.
     */
    @Override
    public void showError(Throwable throwable, String TAG) {

    }
    @Override
    protected void initView() {

        back_button = (ImageView)findViewById(R.id.back_button);
        title_text = (TextView)findViewById(R.id.title_text);

        title_text.setText(getString(R.string.diagnosisdetails));
        tv_option = (TextView)findViewById(R.id.tv_option);
        // The title-bar option slot is reused as the edit button; it is hidden unless made visible
        // here.
        tv_option.setVisibility(View.VISIBLE);
        tv_option.setTextColor(getResources().getColor(R.color.black));
        tv_option.setText(getString(R.string.edit));


        tvname = (TextView)findViewById(R.id.tvname);
        tvnl = (TextView)findViewById(R.id.tvnl);
        tvphone = (TextView)findViewById(R.id.tvphone);
        tvsexshow = (TextView)findViewById(R.id.tv_sex_show);

        tvquanshen = (ExpandableTextView) findViewById(R.id.tvquanshen);
        tv_zhenliaodate = (TextView)findViewById(R.id.tv_zhenliaodate);
        tv_zhenliaotimes = (TextView)findViewById(R.id.tv_zhenliaotimes);
        tvlastquanshen = (ExpandableTextView) findViewById(R.id.tvlastquanshen);

        tvnowquanshen = (ExpandableTextView) findViewById(R.id.tvnowquanshen);
        tvzhusu = (ExpandableTextView) findViewById(R.id.tvzhusu);
        tvnowbingshi = (ExpandableTextView) findViewById(R.id.tvnowbingshi);
        tvnowqiezhen = (ExpandableTextView) findViewById(R.id.tvnowqiezhen);
        tvchinesemedicine = (ExpandableTextView) findViewById(R.id.tvchinesemedicine);
        tvwesternmedicine = (ExpandableTextView) findViewById(R.id.tvwesternmedicine);
        tvchineseconstitution = (ExpandableTextView) findViewById(R.id.tvchineseconstitution);
        tvidentification = (ExpandableTextView) findViewById(R.id.tvidentification);
        tvruleoflaw = (ExpandableTextView) findViewById(R.id.tvruleoflaw);
        tvcausesoffabing = (ExpandableTextView) findViewById(R.id.tvcausesoffabing);
        tvbreedingbybelt = (ExpandableTextView) findViewById(R.id.tvbreedingbybelt);
        tvpasthistory = (ExpandableTextView) findViewById(R.id.tvpasthistory);
        tvallergichistory = (ExpandableTextView) findViewById(R.id.tvallergichistory);
        tvfamilyhistory = (ExpandableTextView) findViewById(R.id.tvfamilyhistory);
        tvdietaryhabits = (ExpandableTextView) findViewById(R.id.tvdietaryhabits);
        llparent = (LinearLayout)findViewById(R.id.llparent);
        discomfort_degree_tv = (TextView)findViewById(R.id.discomfort_degree_tv);
        ckauxiliarycheck = (CheckBox)findViewById(R.id.ck_auxiliarycheck);
        main_auxiliarycheck = (RecyclerView)findViewById(R.id.main_auxiliarycheck);
        // A RecyclerView lays out no rows without a layout manager, so this must be set before the
        // adapter is attached on success.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        main_auxiliarycheck.setLayoutManager(linearLayoutManager);
        tvnondrugtherapy = (ExpandableTextView)findViewById(R.id.tvnondrugtherapy);
        tvtreatmentdescription = (ExpandableTextView)findViewById(R.id.tvtreatmentdescription);
        tvtuning = (ExpandableTextView)findViewById(R.id.tvtuning);
        ivnowqiezhen = (ImageView)findViewById(R.id.ivnowqiezhen);
        back_button.setOnClickListener(this);
        tv_option.setOnClickListener(this);
        // onClick has no branch for this image, so taps do nothing until a successful load
        // replaces this listener with the picture dialog.
        ivnowqiezhen.setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result of the edit screen started with request code 20 is handled, and only
        // when it returns result code 10; the returned "zdid" becomes the current id.
        if (requestCode == 20 && resultCode==10){
            diagnosisId = data.getStringExtra("zdid");

            DiagnosisDetialReqVO vo = new DiagnosisDetialReqVO();
            vo.setD_id(diagnosisId);

            // The reload goes through the same success callback, so every field is overwritten
            // with the edited record.
            presenter.diacrisisInfo(vo);
        }


    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==R.id.back_button){

            finish();


        }else if(v.getId()==R.id.tv_option){

            // The current id and a type of "1" are passed so the add screen opens this record
            // instead of a new one.
            Intent intent = new Intent(this,AddDiagnosisActivity.class);
            intent.putExtra("zdid",diagnosisId);
            intent.putExtra("type","1");
            // Request code 20 must match the check in onActivityResult, or the edited record will
            // not be reloaded.
            startActivityForResult(intent,20);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_diagnosis_details);
        // The order matters: views must be bound before listeners are attached to them, and both
        // must exist before initdata can trigger a callback that writes into them.
        initView();
        initListener();
        initdata();
    }

    private void initListener() {

        //展开时显示切诊图片，收起时隐藏
        tvnowqiezhen.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {


                // The picture shows only while the text is expanded and a picture path has been
                // loaded; expanding before the record arrives, or for a record without a picture,
                // keeps it hidden.
                if (isExpanded && !TextUtils.isEmpty(lookListenImg)){

                    ivnowqiezhen.setVisibility(View.VISIBLE);
                }else {
                    ivnowqiezhen.setVisibility(View.GONE);
                }

            }
        });

        ckauxiliarycheck.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checking the box reveals the examination list and unchecking removes it from the
                // layout; the list's contents are not touched.
                if(isChecked)
                {

                    main_auxiliarycheck.setVisibility(View.VISIBLE);

                }else{
                    main_auxiliarycheck.setVisibility(View.GONE);
                }
            }});

    }


    //数据
    private void initdata() {

         // If the intent carries no "zdid" extra, the id becomes null rather than the initial
         // empty string.
         diagnosisId = getIntent().getStringExtra("zdid");

        DiagnosisDetialReqVO vo = new DiagnosisDetialReqVO();
        vo.setD_id(diagnosisId);

        // Uses the presenter field directly, so getPresenter must already have run; otherwise the
        // field is still null at this point.
        presenter.diacrisisInfo(vo);

    }

    //失败
    @Override
    public void getDiagnosisDetailError(String failmessage) {
        // The whole detail body is hidden, so fields from any earlier load are not left visible
        // beside the error toast.
        llparent.setVisibility(View.GONE);

        ToastUtils.showLong("获取诊断失败，请稍后重试");
    }

    //成功
    @Override
    public void getDiagnosisDetailSucess(DiagnosisDetailEntity diagnosisDetailEntity) {

        // A null record leaves every view showing whatever it held before.
        if (diagnosisDetailEntity!=null){

            tvname.setText(diagnosisDetailEntity.getName());
            tvnl.setText(diagnosisDetailEntity.getAge());
            tvphone.setText(diagnosisDetailEntity.getTel());
            tvquanshen.setText(diagnosisDetailEntity.getGeneral_symptom());
            tv_zhenliaodate.setText(diagnosisDetailEntity.getTreat_time());
            tv_zhenliaotimes.setText(diagnosisDetailEntity.getTreat_num());
            tvlastquanshen.setText(diagnosisDetailEntity.getPre_general_symptom());
            tvnowquanshen.setText(diagnosisDetailEntity.getLocal_symptom());

            // Code "1" shows male and "2" shows female; any other value, or an empty one, leaves
            // the previous text in place.
            if (!TextUtils.isEmpty(diagnosisDetailEntity.getSex())){

                if (diagnosisDetailEntity.getSex().equals("1")){

                    tvsexshow.setText("男");
                }else if(diagnosisDetailEntity.getSex().equals("2")){

                    tvsexshow.setText("女");
                }
            }



            tvzhusu.setText(diagnosisDetailEntity.getMain_suit());
            tvnowbingshi.setText(diagnosisDetailEntity.getPresent_history());
            tvnowqiezhen.setText(diagnosisDetailEntity.getLook_listen());
            // Kept in a field because the expand listener decides visibility from it long after
            // this method returns.
            lookListenImg = diagnosisDetailEntity.getLook_listen_img();
            if (!TextUtils.isEmpty(diagnosisDetailEntity.getLook_listen_img())){

                // The stored path is relative, so it is prefixed with the API base URL before
                // Glide loads it into the inspection image.
                Glide.with(this).load(ApiBaseConstants.BASE_URL+diagnosisDetailEntity.getLook_listen_img()).into(ivnowqiezhen);
                // Replaces the placeholder listener from initView so a tap now opens this record's
                // picture enlarged.
                ivnowqiezhen.setOnClickListener(v -> showLookListenPicture(diagnosisDetailEntity, v));
            }
            tvchinesemedicine.setText(diagnosisDetailEntity.getChinese_diagnosis());
            tvwesternmedicine.setText(diagnosisDetailEntity.getWestern_medicine());
            tvchineseconstitution.setText(diagnosisDetailEntity.getConstitution());
            tvidentification.setText(diagnosisDetailEntity.getDialectical());
            tvruleoflaw.setText(diagnosisDetailEntity.getTherapy());
            if (diagnosisDetailEntity.getIncentive()!=null){
                // Each cause becomes "title：info" on its own line; for example, items (A, x) and
                // (B, y) give "A：x\nB：y\n", ending with a newline.
                String causesoffabingstring = "";
                for (int i=0;i<diagnosisDetailEntity.getIncentive().size();i++){

                    causesoffabingstring = causesoffabingstring +diagnosisDetailEntity.getIncentive().get(i).getTitle()+"："+diagnosisDetailEntity.getIncentive().get(i).getInfo()+"\n";

                }
                tvcausesoffabing.setText(causesoffabingstring);
            }
            // Title and info are combined by case: only info shows the info, only title shows the
            // title, and both give "title:info" with an ASCII colon; if both are empty the view
            // keeps its previous text.
            if (TextUtils.isEmpty(diagnosisDetailEntity.getMarriage_bearing_title()) && !TextUtils.isEmpty(diagnosisDetailEntity.getMarriage_bearing_info()) ){

                tvbreedingbybelt.setText(diagnosisDetailEntity.getMarriage_bearing_info());
            }else if (!TextUtils.isEmpty(diagnosisDetailEntity.getMarriage_bearing_title()) && TextUtils.isEmpty(diagnosisDetailEntity.getMarriage_bearing_info())) {

                tvbreedingbybelt.setText(diagnosisDetailEntity.getMarriage_bearing_title());
            }else if (!TextUtils.isEmpty(diagnosisDetailEntity.getMarriage_bearing_title()) && !TextUtils.isEmpty(diagnosisDetailEntity.getMarriage_bearing_info())) {

                tvbreedingbybelt.setText(diagnosisDetailEntity.getMarriage_bearing_title()+":"+diagnosisDetailEntity.getMarriage_bearing_info());
            }

            tvpasthistory.setText(diagnosisDetailEntity.getPrevious_medical_history());
            tvallergichistory.setText(diagnosisDetailEntity.getAllergic_history());

            if (diagnosisDetailEntity.getFood_habits()!=null){

                String dietstring = "";
                for (int i=0;i<diagnosisDetailEntity.getFood_habits().size();i++){

                    String info = diagnosisDetailEntity.getFood_habits().get(i).getInfo();
                    // An item without info still shows its title, so an entry titled "T" with no
                    // info adds "T：\n" instead of dropping the line.
                    if (TextUtils.isEmpty(info)){

                        dietstring = dietstring +diagnosisDetailEntity.getFood_habits().get(i).getTitle()+"："+"\n";
                    }else {

                        dietstring = dietstring +diagnosisDetailEntity.getFood_habits().get(i).getTitle()+"："+diagnosisDetailEntity.getFood_habits().get(i).getInfo()+"\n";
                    }



                }
                tvdietaryhabits.setText(dietstring);
            }

            accessoryExaminations = new ArrayList<>();
            List<DiagnosisDetailEntity.AccessoryExaminationBean> examinationBeans = diagnosisDetailEntity.getAccessory_examination();
            // The field now refers to the same list the adapter receives below, possibly null, so
            // later taps look up images in the exact rows being shown.
            accessoryExaminations = examinationBeans;
                // When the record has no examination list, no new adapter is set and the list
                // keeps whatever adapter it already had.
                if (examinationBeans!=null){
                //检查列表不为空

                    CheckinspectionDetailsAdapter checkinspectionDetailsAdapter = new CheckinspectionDetailsAdapter(this,examinationBeans);
                    // Registers this activity so a tap on a row's image comes back through
                    // setIVOnclickListener with that row's position.
                    checkinspectionDetailsAdapter.setIChecktreat(this);
                    main_auxiliarycheck.setAdapter(checkinspectionDetailsAdapter);
            }

            if (diagnosisDetailEntity.getNonmedicine_therapy()!=null){

                String nondrugstring = "";
                for (int i=0;i<diagnosisDetailEntity.getNonmedicine_therapy().size();i++){

                    // Items are joined with two trailing spaces on one line, so infos "a" and "b"
                    // give "a  b  ".
                    nondrugstring = nondrugstring +diagnosisDetailEntity.getNonmedicine_therapy().get(i).getInfo()+"  ";

                }
                tvnondrugtherapy.setText(nondrugstring);
            }

            tvtreatmentdescription.setText(diagnosisDetailEntity.getTherapy_info());


            tvtuning.setText(diagnosisDetailEntity.getRecuperate());

            String familyhistory = "";

            // With no detail text only the yes/no title is shown; otherwise they are joined as
            // "title：info", so title "T" with info "I" gives "T：I".
            if (TextUtils.isEmpty(diagnosisDetailEntity.getFamily_history_info())){

                familyhistory = diagnosisDetailEntity.getIshas_family_history_title();
                tvfamilyhistory.setText(familyhistory);
            }else {

                familyhistory = diagnosisDetailEntity.getIshas_family_history_title()+"："+diagnosisDetailEntity.getFamily_history_info();
                tvfamilyhistory.setText(familyhistory);
            }
            // The degree is shown as a percentage by appending a sign, so 30 is displayed as
            // "30%".
            discomfort_degree_tv.setText(diagnosisDetailEntity.getDiscomfort_degree()+"%");

        }

    }

    /**
     * Builds the full URL the same way as the thumbnail load, so the dialog shows the same picture
     * enlarged; the view argument is not read.
     */
    private void showLookListenPicture(DiagnosisDetailEntity entity, View view) {
        PictureDialog.showBigPicDialog(self, ApiBaseConstants.BASE_URL+entity.getLook_listen_img());
    }

    @Override
    public void setIVOnclickListener(int position) {
        // Taps are ignored until a record with examinations has loaded; the position comes from
        // the adapter and indexes the list it was given, and the dialog shows that row's image
        // from the base URL plus its path.
        if (accessoryExaminations!=null){
            DiagnosisDetailEntity.AccessoryExaminationBean accessoryExaminationBean = accessoryExaminations.get(position);
            PictureDialog.showBigPicDialog(self,ApiBaseConstants.BASE_URL +accessoryExaminationBean.getImg());
        }

    }
}
