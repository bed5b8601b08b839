/*
 * Shows one organisation's details for the order id passed in the arguments: address, office
 * hours, an introduction, and a phone icon that offers to call. onCreateView reads the id, binds
 * the views and asks the presenter for the details. The presenter replies through
 * setPerfectorgtion, which fills the text views and keeps the phone number. Tapping the icon opens
 * a confirmation dialog, and its confirm button dials that stored number.
 */
package com.yx.tongjun.mine.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.fragment.AbsPresenterFragment;
import app.data.model.PerfectorgtionEntity;
import app.data.request.PerfectorgtionReqVO;

import com.blankj.utilcode.util.PhoneUtils;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.PerferDetailsPresenter;
import com.yx.tongjun.mine.view.IPerferDetailsView;
import com.yx.tongjun.widgets.dialog.MyLoginDialog;

public class PerferDetailsFragment extends AbsPresenterFragment implements View.OnClickListener, IPerferDetailsView {


    /**
     * Created lazily by getPresenter; initdata uses the field directly, so it must already exist
     * when onCreateView runs initdata.
     */
    PerferDetailsPresenter presenter;

    String orderId;

    TextView positionText;

    TextView timeText;

    TextView introText;

    /**
     * Set only when setPerfectorgtion receives data; until then the call dialog is given null.
     */
    String phone;

    ImageView phoneView;

    public PerferDetailsFragment(){
        super();
    }

    private void initView(View view){
        positionText=view.findViewById(R.id.tv_position);
        timeText=view.findViewById(R.id.tv_time);
        introText=view.findViewById(R.id.tv_introtioncontent);
        phoneView=view.findViewById(R.id.iv_phone);
        phoneView.setOnClickListener(this);
    }

    private void initdata(){
        PerfectorgtionReqVO perfectorgtionReqVO=new PerfectorgtionReqVO();
        perfectorgtionReqVO.setO_id(orderId);
        presenter.getPerferdetail(perfectorgtionReqVO);
    }

    /**
     * Keeps the id in the arguments rather than in a field, so a fragment rebuilt through the
     * no-arg constructor can still read it.
     */
    @SuppressLint("ValidFragment")
    public PerferDetailsFragment(String id){
        Bundle args=new Bundle();
        args.putString("orderId",id);
        setArguments(args);
    }

    @Override
    public Object getPresenter() {
        if(presenter==null){
            presenter=new PerferDetailsPresenter(getActivity(),this);
        }
        return presenter;
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void showError(Throwable throwable, String s) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_phone) {
            // The dialog shows the stored number; both buttons dismiss it, and only the confirm
            // button goes on to dial.
            new MyLoginDialog().onCreate(getActivity(), new MyLoginDialog.AuditedDialogListener() {
                @Override
                public void OnCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void OnSure(Dialog dialog) {
                    dialog.dismiss();
                    PhoneUtils.dial(phone);
                }
            },phone,"呼叫",false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        orderId=getArguments().getString("orderId");
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.fragment_perfer_details,null,false);
        initView(view);
        initdata();
        return view;
    }

    @Override
    public void setPerfectorgtion(PerfectorgtionEntity data) {
        // A null result leaves every view unchanged.
        if(data!=null){
            introText.setText(data.getBrief_introduction());
            // Hours are shown only when present, with the remark appended in parentheses: hours
            // "9:00-17:00" and remark "Weekdays" give "9:00-17:00(Weekdays)". Empty hours leave
            // the previous text.
            if(!TextUtils.isEmpty(data.getOffice_hours())){
                if(!TextUtils.isEmpty(data.getOffice_hours_remark())){
                    timeText.setText(data.getOffice_hours()+"("+data.getOffice_hours_remark()+")");
                }else{
                    timeText.setText(data.getOffice_hours());
                }
            }
            positionText.setText(data.getAddress());
            phone=data.getO_tel();
        }
    }

    @Override
    public void showPerfectorerror(Throwable throwable, String s) {

    }
}
