package com.yx.tongjun.base.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;
import app.base.presenter.DoctorOptionPresenter;
import app.base.view.IDoctorOptionView;
import app.data.model.MessageListEntity;
import app.data.model.PerfectorgtionEntity;
import app.data.request.DoctorOptionReqVo;
import app.data.request.HandleInviteReqVO;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.yx.tongjun.base.R;
import com.yx.tongjun.widgets.dialog.MyLoginDialog;

/**
 * Shows an organisation's invitation for the message passed as "bean". The user can accept it
 * (status "2"), refuse it (status "3"), or call the organisation.
 */
public class DoctorOptionActivity extends AbsPresenterActivity implements View.OnClickListener, IDoctorOptionView {

    //返回
    private ImageView back_button;
    private TextView title_text;
    private ImageView iv_perferlogo;
    private TextView tv_perferintroduction;
    private TextView tv_position;
    private ImageView iv_phone;
    private RelativeLayout rladdress;
    private TextView tv_time;
    private TextView tv_introtion;
    private TextView tv_introtioncontent;
    String pageTitle;
    MessageListEntity messageEntity;
    String orderId;
    DoctorOptionPresenter presenter;

    @Override
    public AbsPresenter getPresenter() {
        if (presenter == null) {
            presenter = new DoctorOptionPresenter(this, this);
        }
        return presenter;
    }

    //医院电话
    String phoneNumber;
    @Override
    protected void initView() {
        // The extras are read before any views are bound. Without a "bean", no detail request is
        // sent and the page stays unfilled.
        Intent intent = getIntent();
        if (intent != null) {
            pageTitle = intent.getStringExtra("title");
            messageEntity = (MessageListEntity) intent.getSerializableExtra("bean");

        }
        back_button = findViewById(R.id.back_button);
        title_text = findViewById(R.id.title_text);
        iv_perferlogo = findViewById(R.id.iv_perferlogo);
        tv_perferintroduction = findViewById(R.id.tv_perferintroduction);
        tv_position = findViewById(R.id.tv_position);
        iv_phone = findViewById(R.id.iv_phone);
        rladdress = findViewById(R.id.rladdress);
        tv_time = findViewById(R.id.tv_time);
        tv_introtion = findViewById(R.id.tv_introtion);
        tv_introtioncontent = findViewById(R.id.tv_introtioncontent);

        agreeButton = findViewById(R.id.bt_agree);
        refuseButton = findViewById(R.id.bt_refused);
        statusText = findViewById(R.id.tv_have);
        refuseButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        back_button.setOnClickListener(this);
        iv_phone.setOnClickListener(this);

        // The order id comes from the message's yw_id and is used for both the detail request and
        // the accept/refuse submission.
        if (messageEntity != null) {
            orderId = messageEntity.getYw_id();
            DoctorOptionReqVo reqVo = new DoctorOptionReqVo();
            reqVo.setOid_id(orderId);
            presenter.getPerferDetail(reqVo);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        }else if (v.getId() == R.id.bt_agree){
            //同意
            inviteStatus  = "2";
            HandleInviteReqVO reqVO = new HandleInviteReqVO();
            reqVO.setOid_id(orderId);
            reqVO.setStatu("2");
            presenter.submitOption(reqVO);
        }else if (v.getId() == R.id.bt_refused){
            inviteStatus  = "3";
            HandleInviteReqVO reqVO = new HandleInviteReqVO();
            reqVO.setOid_id(orderId);
            reqVO.setStatu("3");
            presenter.submitOption(reqVO);
        }else if (v.getId() == R.id.iv_phone){
            // The call is dialled only after the user confirms in the dialog. phoneNumber is set
            // only in setDataSuccess, so before the details load it holds no number.
            new MyLoginDialog().onCreate(this, new MyLoginDialog.AuditedDialogListener() {

                @Override
                public void OnCancel(Dialog dialog) {
                    dialog.dismiss();

                }

                @Override
                public void OnSure(Dialog dialog) {
                    dialog.dismiss();
                    PhoneUtils.dial(phoneNumber);
                }
            }, phoneNumber, "呼叫", false);
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_option);
        initView();
    }

    @Override
    public void setData(Object response) {

    }

    @Override
    public void showError(Throwable throwable, String TAG) {

    }

    @Override
    public void setDataFail(String responeString) {
        ToastUtils.showLong(responeString);

    }

    @Override
    public void setDataSuccess(PerfectorgtionEntity entity) {
        //1:显示同意/拒绝按钮 2:已同意 3:已拒绝

        if (entity != null) {
            Glide.with(this).load(entity.getO_img()).error(R.drawable.error).into(iv_perferlogo);
            tv_introtioncontent.setText(entity.getBrief_introduction());
            tv_position.setText(entity.getAddress());
            if (!TextUtils.isEmpty(entity.getOffice_hours_remark())){

                // Appends the remark in parentheses, e.g. "9:00-17:00(remark)". Without a remark
                // only the hours are shown.
                tv_time.setText(entity.getOffice_hours()+"("+entity.getOffice_hours_remark()+")");
            }else {

                tv_time.setText(entity.getOffice_hours());
            }
            title_text.setText(entity.getO_name());
            // For status "1" the buttons are shown and the status text is hidden. "2" and "3" hide
            // the buttons and show the matching text. Any other value leaves visibility as laid
            // out.
            if (entity.getInviteStatu().equals("1")) {
                agreeButton.setVisibility(View.VISIBLE);
                refuseButton.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);

            } else if (entity.getInviteStatu().equals("2")) {
                agreeButton.setVisibility(View.GONE);
                refuseButton.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(getString(R.string.tv_agree_invite));
            } else if (entity.getInviteStatu().equals("3")) {
                agreeButton.setVisibility(View.GONE);
                refuseButton.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(getString(R.string.tv_refused_invite));
            }

            // This is the number later offered in the call dialog.
            phoneNumber = entity.getO_tel();
        }

    }

    /**
     * Stays "" until agree or refuse is pressed. The submit callbacks branch on it.
     */
    String inviteStatus = "";


    TextView refuseButton;
    TextView agreeButton;
    TextView statusText;

    @Override
    public void submitOptionFail(String  msg) {

        // Both actions show the server's message. If no action was recorded, nothing is shown.
        if (inviteStatus.equals("2")){

            ToastUtils.showLong(msg);
        }else if (inviteStatus.equals("3")) {

            ToastUtils.showLong(msg);
        }

    }

    @Override
    public void submitOptionSuccess(Object postViewSucessResponeData) {
        if (inviteStatus.equals("2")){

            statusText.setText(getString(R.string.tv_agree_invite));

        }else if (inviteStatus.equals("3")){
            statusText.setText(getString(R.string.tv_refused_invite));

        }

        // After a successful submit, the buttons are hidden and the status text shown, so the
        // choice cannot be sent again from this screen.
        refuseButton.setVisibility(View.GONE);
        agreeButton.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);

    }
}
