/*
 * Hub screen for managing an institution: it shows fan and patient counts loaded by
 * InstitutionalManagerPresenter. Taps on its five rows open the scheduling, clinic order, staff,
 * invitation record and standing-service screens. onCreate binds the views, then asks the
 * presenter for the counts, which come back through setrespdata. The "oid" extra read at start is
 * forwarded only to the scheduling screen.
 */
package com.yx.tongjun.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;
import app.data.response.InstitutionalManagerRespVO;

import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.InstitutionalManagerPresenter;
import com.yx.tongjun.mine.view.IInstitutionalManager;

public class InstitutionalManager extends AbsPresenterActivity implements View.OnClickListener,IInstitutionalManager {
    private ImageView back_button;
    private TextView title_text;

    private TextView tv_fensicount;
    private TextView tv_huancount;

    private LinearLayout ll_paiban;
    private LinearLayout ll_zhensuoyuyue;
    private LinearLayout ll_yuangong;
    private LinearLayout ll_yaoqingrecord;
    private LinearLayout ll_serverset;

    /**
     * Id taken from the launching intent's "oid" extra. It stays null if the intent lacks that
     * extra.
     */
    String oid;

    @Override
    public AbsPresenter getPresenter() {
        // Created on the first call and reused afterwards. initdata relies on it already existing.
        if (presenter==null){
            presenter = new InstitutionalManagerPresenter(this,this);
        }
        return presenter;
    }

    @Override
    protected void initView() {
        back_button = findViewById(R.id.back_button);
        title_text = findViewById(R.id.title_text);
        title_text.setText(getText(R.string.institutional));

        tv_huancount = findViewById(R.id.tv_huancount);
        tv_fensicount = findViewById(R.id.tv_fensicount);

        ll_paiban = findViewById(R.id.ll_paiban);
        ll_zhensuoyuyue = findViewById(R.id.ll_zhensuoyuyue);
        ll_yuangong = findViewById(R.id.ll_yuangong);
        ll_yaoqingrecord = findViewById(R.id.ll_yaoqingrecord);
        ll_serverset = findViewById(R.id.ll_serverset);

        back_button.setOnClickListener(this);
        ll_paiban.setOnClickListener(this);
        ll_zhensuoyuyue.setOnClickListener(this);
        ll_yuangong.setOnClickListener(this);
        ll_yaoqingrecord.setOnClickListener(this);
        ll_serverset.setOnClickListener(this);

        if (getIntent()!=null){
            oid = getIntent().getStringExtra("oid");
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.back_button){
            finish();
        }else if (v.getId()==R.id.ll_paiban){
            //设置排班信息
            Intent intent = new Intent(this,SeatingMsgManagerActivity.class);
            intent.putExtra("oid",oid);
            startActivity(intent);
        }else if (v.getId()==R.id.ll_zhensuoyuyue){
            startActivity(new Intent(this,ClinicOrderManagerActivity.class));
        }else if (v.getId()==R.id.ll_yuangong){
            //员工管理
            try {
                // The staff screen lives in another package and is looked up by name at runtime,
                // so this module needs no compile-time reference to it. If the class cannot be
                // loaded, the exception is printed and nothing opens.
                Class cls = Class.forName("com.yx.tongjun.addressbook.ui.activity.MyStaffActivity");
                Intent intent = new Intent(this,cls);
                // The receiving screen reads the "type" extra, and from here it is always "3".
                intent.putExtra("type","3");
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }


        }else if (v.getId()==R.id.ll_yaoqingrecord){
            //邀请记录
            startActivity(new Intent(this,InviteRecordActivity.class));
        }else if (v.getId()==R.id.ll_serverset){
            //常设服务设置
            startActivity(new Intent(this,PerferServiceSettingActivity.class));
        }
    }

    /**
     * Declared after its uses, which Java allows. getPresenter fills it.
     */
    InstitutionalManagerPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institutional_manager);
        // initView runs first so the count TextViews exist before any response reaches
        // setrespdata.
        initView();
        initdata();
    }
    private void initdata(){
        presenter.getPatientflow();
    }

    @Override
    public void setData(Object[] data) {

    }

    @Override
    public void showError(Throwable e, String errorMsg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setrespdata(InstitutionalManagerRespVO respdata) {
        // A null response leaves the counts as they were in the layout.
        if (respdata!=null){
            // Both counts are taken straight from the response getters with no formatting.
            tv_fensicount.setText(respdata.getFansCount());
            tv_huancount.setText(respdata.getPatCount());
        }
    }
}
