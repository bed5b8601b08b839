/*
 * Adds or edits a visiting address made of institution name, address, phone and a visiting time
 * range. Values arrive as intent string extras, and a non-empty visit id marks edit mode and is
 * sent with the request. The time range is picked in a popup with two 24-hour pickers and written
 * into the time field as text. The save button checks that all four fields are non-empty, then
 * passes a request object to the presenter. The presenter's callback AddVisiteAddress closes the
 * screen.
 */
package com.yx.tongjun.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import app.base.activity.BaseActivity;
import app.data.request.VisiteAddressAddReqVO;

import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.VisitAddressAddPresenter;
import com.yx.tongjun.mine.view.IVisiteAddressAddView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：编辑探视地址
 */

public class EditorVisitActivity extends BaseActivity implements View.OnClickListener, IVisiteAddressAddView {

    private TextView title;
    private ImageView back;
    private EditText medicalInstitutionName;
    private EditText visitAddress;
    private EditText contactPhoneNumber;
    private TextView visitTime;
    private Button sure;
    VisitAddressAddPresenter presenter;
    Context context;
    PopupWindow popupWindow;
    /**
     * Start and end of the range. They are reset to the current time each time the popup opens and
     * updated by the two pickers' listeners.
     */
    int startHour;
    int startMinute;
    int endHour;
    int endMinute;
    /**
     * Empty means add mode. It becomes null when the extra is missing, which TextUtils.isEmpty
     * also treats as empty.
     */
    String visitId = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_visit);
        initView();
    }

    @Override
    protected void initView() {
        context = this;
        // The presenter is built only once, even if initView runs again.
        if (null == presenter) {
            presenter = new VisitAddressAddPresenter(this, this);
        }
        title = (TextView) findViewById(R.id.tv_title);
        back = (ImageView) findViewById(R.id.iv_back);
        medicalInstitutionName = (EditText) findViewById(R.id.et_name);
        visitAddress = (EditText) findViewById(R.id.et_address);
        contactPhoneNumber = (EditText) findViewById(R.id.et_tel);
        visitTime = (TextView) findViewById(R.id.tv_time);
        sure = (Button) findViewById(R.id.butt_add);
        back.setOnClickListener(this);
        sure.setOnClickListener(this);
        visitTime.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Extras are read by these exact keys, including the "mecdical" spelling. A missing
            // key gives null, and its field shows empty.
            String mName = intent.getStringExtra("mecdical");
            String addr = intent.getStringExtra("address");
            String tel = intent.getStringExtra("tel");
            String time = intent.getStringExtra("time");
            visitId = intent.getStringExtra("vid");
            medicalInstitutionName.setText(mName);
            visitAddress.setText(addr);
            contactPhoneNumber.setText(tel);
            visitTime.setText(time);
        }
        if (TextUtils.isEmpty(visitId)) {
            title.setText(R.string.add_visit_address);
        } else {
            title.setText(R.string.editor_visit_address);

        }

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.butt_add) {
            // All four values are trimmed. Each one is checked in the order name, address, phone,
            // time, and any empty one shows the same message.
            if (null != presenter) {
                String mName = medicalInstitutionName.getText().toString().trim();
                String addr = visitAddress.getText().toString().trim();
                String tel = contactPhoneNumber.getText().toString().trim();
                String time = visitTime.getText().toString().trim();
                if (TextUtils.isEmpty(mName)) {
                    ToastUtils.showLong(R.string.please_writemsg);
                    return;
                } else if (TextUtils.isEmpty(addr)) {
                    ToastUtils.showLong(R.string.please_writemsg);
                    return;
                } else if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showLong(R.string.please_writemsg);
                    return;
                } else if (TextUtils.isEmpty(time)) {
                    ToastUtils.showLong(R.string.please_writemsg);
                    return;
                } else {
                    // The visit id is sent as read: a value in edit mode, empty or null for a new
                    // address.
                    VisiteAddressAddReqVO reqVO=new VisiteAddressAddReqVO();
                    reqVO.setVid(visitId);
                    reqVO.setTimeslot(time);
                    reqVO.setVaddress(addr);
                    reqVO.setVname(mName);
                    reqVO.setVtel(tel);
                    presenter.VisiteAddressAdd(reqVO);
                }
            }
        } else if (id == R.id.tv_time) {
            bindEventsPop();
        }


    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void AddVisiteAddress(Object obj) {
        // The refresh event is posted only in edit mode, as the plain string "refreshvisit". The
        // screen finishes in both modes.
        if (!TextUtils.isEmpty(visitId)) {
            EventBus eventBus = EventBus.getDefault();
            eventBus.post("refreshvisit");
        }
        finish();
    }

    /**
     * 时间段选择弹窗
     */
    private void bindEventsPop() {
        // A new popup and new pickers are built on each tap, and the field is pointed at the new
        // popup.
        View contentView = LayoutInflater.from(context).inflate(R.layout.time_select, null);
        TimePicker timePickerAM = (TimePicker) contentView.findViewById(R.id.t_am);
        TimePicker timePickerPM = (TimePicker) contentView.findViewById(R.id.t_pm);
        Button quit = (Button) contentView.findViewById(R.id.butt_sure);
        timePickerAM.setIs24HourView(true);
        timePickerPM.setIs24HourView(true);
        Calendar calendar;
        calendar = Calendar.getInstance();
        // Both ends start at the current time. If neither picker is moved, start equals end and
        // confirming is rejected.
        startHour = calendar.get(Calendar.HOUR_OF_DAY);
        startMinute = calendar.get(Calendar.MINUTE);
        endHour = calendar.get(Calendar.HOUR_OF_DAY);
        endMinute = calendar.get(Calendar.MINUTE);
        timePickerAM.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                startHour = hourOfDay;
                startMinute = minute;

            }
        });
        timePickerPM.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                endHour = hourOfDay;
                endMinute = minute;

            }
        });
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        quit.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // The range must end strictly after it starts. 9:30 to 9:15 fails the same-hour
                // minute check, 10:00 to 9:59 fails the hour check, and 9:50 to 10:05 passes.
                if (startHour == endHour && (startMinute >= endMinute)) {
                    ToastUtils.showLong("请选择正确的时间");
                    return;
                } else if (startHour > endHour) {
                    ToastUtils.showLong("请选择正确的时间");
                    return;
                }
                // The popup closes only after the range passes both checks.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                String startMinuteStr=String.valueOf(startMinute);
                String endMinuteStr=String.valueOf(endMinute);
                // Minutes are padded to two digits but hours are not, so 8:05 to 17:30 gives
                // "8:05~17:30".
                if(String.valueOf(startMinute).length()==1){
                    startMinuteStr="0"+startMinute;
                }
                if(String.valueOf(endMinute).length()==1){
                    endMinuteStr="0"+endMinute;
                }



                visitTime.setText(startHour + ":" + startMinuteStr + "~" + endHour + ":" + endMinuteStr);

            }
        });

        popupWindow.setAnimationStyle(R.style.AnimationFade);
        // The popup was created with focusable false, and focus is turned on here before it is
        // shown.
        popupWindow.setFocusable(true);

        // Shown as a drop-down anchored to the title view, shifted 150 pixels upward.
        popupWindow.showAsDropDown(title, 0, -150);


    }

    @Override
    public void showError(Throwable e, String errorMsg) {

    }
    @Override
    protected void onDestroy() {
        // An open popup is dismissed before the activity is destroyed. Afterwards the popup
        // reference is dropped and the visit id is reset.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        popupWindow=null;
        visitId="";
    }
}
