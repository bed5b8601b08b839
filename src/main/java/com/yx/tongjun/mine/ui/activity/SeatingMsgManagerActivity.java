/*
 * Lets an organisation manage which doctors sit in each session of a chosen day, shown as a table
 * with morning, afternoon and evening columns. Picking a date in the month calendar asks the
 * presenter for that day's schedule and for the month's marked dates, and the schedule response
 * rebuilds the table. Tapping a cell stores it in the selected* fields and opens a doctor picker;
 * long-pressing a filled cell offers deletion, and the add and delete callbacks then update the
 * stored cell. A confirm dialog can instead send the day's schedule as a weekly template, and a
 * share button sends a link for the organisation to WeChat.
 */
package com.yx.tongjun.mine.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.base.ShareUtil;
import app.base.activity.AbsPresenterActivity;
import app.base.config.ApiBaseConstants;
import app.base.dialog.ChooseCommonShareDialog;
import app.base.presenter.AbsPresenter;
import app.data.model.DocInfoEntity;
import app.data.model.PerferScheduleEntity;
import app.data.request.AddDocSeatReqVO;
import app.data.request.DelDocSeatReqVO;
import app.data.request.EveryWeekReqVO;
import app.data.request.PerferScheduleReqVO;
import app.data.request.doctorMonSchedulReqVO;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.SeatMessageManagerPresenter;
import com.yx.tongjun.mine.view.ISeatMessageManagerView;
import com.yx.tongjun.widgets.carlenderview.calendar.MonthCalendar;
import com.yx.tongjun.widgets.carlenderview.listener.OnMonthCalendarChangedListener;
import com.yx.tongjun.widgets.dialog.ActionSheetDialog;
import com.yx.tongjun.widgets.dialog.MyLoginDialog;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * The presenter reports results through the ISeatMessageManagerView callbacks below. Most of them
 * either redraw the table or update the cell recorded in the selected* fields.
 */
public class SeatingMsgManagerActivity extends AbsPresenterActivity implements View.OnClickListener, OnMonthCalendarChangedListener, ISeatMessageManagerView, ChooseCommonShareDialog.IpopInterface {
    //返回键
    private ImageView back_button;
    //标题
    private TextView title_text;
    //分享
    ImageView shareButton;
    private ImageView iv_lastmonth;
    private ImageView iv_nextmonth;
    private MonthCalendar ncalendarrrr;
    private TextView tv_date;
    private TextView tv_seatdate;
    /**
     * Width and height values reused for the TableLayout.LayoutParams of every header and body
     * row.
     */
    private final int wrapContentSize=FrameLayout.LayoutParams.WRAP_CONTENT;
    private final int matchParentSize=FrameLayout.LayoutParams.MATCH_PARENT;
    private TextView tv_usereveryweek;
    /**
     * Static so that the static scrollToBottom can reach it. It holds the view of the most
     * recently created instance.
     */
    static ScrollView scrollView;
    /**
     * Emptied and refilled on each normal schedule response; addtabrow also appends single empty
     * rows to it.
     */
    TableLayout tableLayout;

    @Override
    protected void onDestroy() {
        // Clears the field only when the view belongs to this activity, so a newer instance that
        // already stored its own ScrollView keeps it.
        if (scrollView != null && scrollView.getContext() == this) {
            scrollView = null;
        }
        super.onDestroy();
    }
    /**
     * These point at the widgets of the cell last tapped or long-pressed. The add and delete
     * requests read the session code from selectedTimeView, and their callbacks write into these
     * views.
     */
    ImageView addButton,selectedAddIcon;
    TextView selectedNameView,selectedLevelView,selectedIdView,selectedTimeView;
    SeatMessageManagerPresenter presenter;
    /**
     * Kept in the same order as doctorNames, so a position in the picker maps to the matching
     * entry here.
     */
    List<DocInfoEntity>  docList;
    /**
     * selectedDay is built as year-month-day without zero padding, for example month 3 and day 7
     * give "-3-7" at the end.
     */
    String selectedDay,orgId;
    DocInfoEntity selectedDoc;
    List<String> shareItems;
    String shareLogoPath;
    /**
     * Picker labels: the doctor's name, followed by the level in parentheses when the level is not
     * empty.
     */
    List<String> doctorNames=new ArrayList<>();
    /***
     * 将机构的排班信息设置问每周都一样
     */
    boolean applyToEveryWeek=false;
    @Override
    public void setData(Object o) {

    }

    @Override
    public void ShowShare(String type, String title) {
        // Only these two type strings trigger a share; any other type does nothing.
        if(type.equals("WechatMoments")){
            showShare(SHARE_MEDIA.WEIXIN_CIRCLE,  shareUrl, title);
        }else if (type.equals("Wechat")){
            showShare(SHARE_MEDIA.WEIXIN,  shareUrl, title);
        }
    }

    @Override
    public AbsPresenter getPresenter() {
        // Created lazily and then reused, so every call returns the same presenter.
        if (presenter == null) {
            presenter = new SeatMessageManagerPresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected void initView() {
        // Guarantees docList is never null even before the doctor list has arrived.
        if(docList==null){
            docList=new ArrayList<>();
        }
        // Path of the logo image used as the share thumbnail, inside the app's external pictures
        // directory.
        shareLogoPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/maidongshare_logo.png";
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText(getString(R.string.seatmsgmanager));

        shareButton = (ImageView) findViewById(R.id.iv_option);
        shareButton.setImageResource(R.drawable.share_gray);
        shareButton.setVisibility(View.VISIBLE);

        iv_lastmonth = (ImageView)findViewById(R.id.iv_lastmonth);
        tv_date = (TextView)findViewById(R.id.tv_date);
        iv_nextmonth = (ImageView)findViewById(R.id.iv_nextmonth);
        ncalendarrrr = (MonthCalendar)findViewById(R.id.ncalendarrrr);
        tv_seatdate = (TextView)findViewById(R.id.tv_seatdate);
        tv_usereveryweek = (TextView)findViewById(R.id.tv_usereveryweek);
        // Stored in the static field so scrollToBottom acts on this screen's ScrollView.
        scrollView = (ScrollView) findViewById(R.id.scroll);
        addButton = findViewById(R.id.iv_add);
        tableLayout = findViewById(R.id.tblayout);

        shareButton.setOnClickListener(this);
        back_button.setOnClickListener(this);
        iv_lastmonth.setOnClickListener(this);
        iv_nextmonth.setOnClickListener(this);
        tv_usereveryweek.setOnClickListener(this);
        ncalendarrrr.setOnMonthCalendarChangedListener(this);
        addButton.setOnClickListener(this);
        Intent intent = getIntent();
        if(intent !=null){
            orgId = intent.getStringExtra("oid");
        }
        // The doctor list is requested here only if the presenter has already been created by this
        // point.
        if(presenter!=null)
            presenter.getPerferDoctorList();
        // The shareUrl field initializer runs when the object is constructed, before onCreate, so
        // this assignment is the value used when sharing.
        shareUrl = ApiBaseConstants.BASE_URL + "index.php/weixin/Index/orgPharmacy?oId="+orgId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so it can finish callbacks for shares that
        // opened another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        } else if (v.getId() == R.id.iv_lastmonth) {
            ncalendarrrr.toLastPager();
        } else if (v.getId() == R.id.iv_nextmonth) {
            ncalendarrrr.toNextPager();
        } else if (v.getId() == R.id.tv_usereveryweek) {
            showDialog();
        }else if (v.getId() == R.id.iv_option) {
            // The order of the labels matches the two type strings handled in ShowShare.
            shareItems = new ArrayList<>();
            shareItems.add("微信");
            shareItems.add("朋友圈");
            new ChooseCommonShareDialog(this, shareItems, SeatingMsgManagerActivity.this, "");
        }else if (v.getId() == R.id.iv_add){
            // Appends one empty row of three add cells below the current rows.
            addtabrow();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seating_msg_manager);
        // initView must run after setContentView, because every findViewById call in it needs the
        // inflated layout.
        initView();
    }
    @Override
    public void AddDocSeatSuccess(Object o) {
        selectedAddIcon.setVisibility(View.INVISIBLE);
        selectedNameView.setText(selectedDoc.getName());
        selectedNameView.setVisibility(View.VISIBLE);
        selectedLevelView.setText(selectedDoc.getUlevel());
        selectedIdView.setText(selectedDoc.getUid());
    }

    @Override
    public void AddDocSeatfaile(String s) {
        ToastUtils.showLong(s);
    }
    @Override
    public void DelDocSeatSuccess(Object o) {
        selectedAddIcon.setVisibility(View.VISIBLE);
        selectedNameView.setText("");
        selectedNameView.setVisibility(View.GONE);
        selectedLevelView.setText(getString(R.string.pleaseclick));
        selectedIdView.setText("");
    }

    @Override
    public void DelDocSeatfaile(String s) {
        ToastUtils.showLong(s);
    }
    @Override
    public void GeneralHZQcode() {
    }

    @Override
    public void GeneralYSQcode() {

    }
    /**
     * 显示自定义的弹窗
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(this, com.yx.tongjun.widgets.R.style.CDialog);
        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        //加载自定义布局文件
        View layout = inflater.inflate(com.yx.tongjun.widgets.R.layout.dlg_yian_dig, null);

        /** 获取自定义布局中的Text控件，并修改Text值 */
        TextView tv_dlg_content = (TextView)layout.findViewById(com.yx.tongjun.widgets.R.id.tv_dlg_content);
        Button btn_sure = (Button) layout.findViewById(com.yx.tongjun.widgets.R.id.btn_sure);
        Button btn_cancel = (Button) layout.findViewById(com.yx.tongjun.widgets.R.id.btn_cancel);
        TextView tv_msg =  layout.findViewById(R.id.tv_msg);
        tv_dlg_content.setText("是否应用到每周");
        tv_msg.setVisibility(View.VISIBLE);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The flag is set before the request, so the schedule response that comes back is
                // turned into a weekly template rather than redrawing the table.
                applyToEveryWeek=true;
                PerferScheduleReqVO perferScheduleReqVO=new PerferScheduleReqVO();
                perferScheduleReqVO.setO_id(orgId);
                perferScheduleReqVO.setDay(selectedDay);
                presenter.getPerferScheduleList(perferScheduleReqVO);
            }
        });
        btn_cancel. setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(layout);
        //点击对话框以外的区域是否让对话框消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Any exception thrown by show() is printed and not passed on.
        try {
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMonthCalendarChanged(LocalDate selectedDate) {
        // Example: a selected date in month 3 on day 7 shows the year plus "3月" here and the year
        // plus "3月7日坐诊信息" in the line below.
        tv_date.setText(selectedDate.getYear()+"年"+selectedDate.getMonthOfYear()+"月");
        tv_seatdate.setText(selectedDate.getYear()+"年"+selectedDate.getMonthOfYear()+"月"+selectedDate.getDayOfMonth()+"日坐诊信息");
        selectedDay = selectedDate.getYear()+"-"+selectedDate.getMonthOfYear() + "-" + selectedDate.getDayOfMonth();
        PerferScheduleReqVO perferScheduleReqVO=new PerferScheduleReqVO();
        perferScheduleReqVO.setO_id(orgId);
        perferScheduleReqVO.setDay(selectedDay);
        // Each calendar change sends two requests: the day's schedule, which goes to
        // setPerferScheduleSuccess, and the month's dates, which go to setDoctorMonthSuccess.
        presenter.getPerferScheduleList(perferScheduleReqVO);
        doctorMonSchedulReqVO doctorMonSchedulReqVO=new doctorMonSchedulReqVO();
        // The month key uses the year and the unpadded month, matching the style of selectedDay.
        doctorMonSchedulReqVO.setDateStr(selectedDate.getYear()+"-"+selectedDate.getMonthOfYear());
        doctorMonSchedulReqVO.setO_id(orgId);
        presenter.getDoctorMonth(doctorMonSchedulReqVO);
    }

    @Override
    public void setDoctorlistSuccess(List<DocInfoEntity> docList) {
            // Builds one picker label per doctor, in list order, so picker positions match docList
            // positions.
            if(docList!=null){
                this.docList=docList;
                for (DocInfoEntity info : docList) {
                    if(TextUtils.isEmpty(info.getUlevel())){
                        doctorNames.add(info.getName());
                    } else {
                        doctorNames.add(info.getName()+"(" + info.getUlevel() +")");
                    }
                }
            }
    }

    @Override
    public void setDoctorlistfaile(String s) {

    }

    @Override
    public void setDoctorMonthSuccess(List<String> dateList) {
        // The returned date strings are passed to the calendar as its point list.
        if(dateList!=null){
            ncalendarrrr.setPointList(dateList);
        }
    }

    @Override
    public void setDoctorMonthfaile(String s) {

    }

    @Override
    public void setPerferScheduleSuccess(List<List<PerferScheduleEntity>> perferScheduleEntityList) {
        // A null response draws nothing. It still clears the weekly flag so later responses redraw
        // the table.
        if(perferScheduleEntityList==null){applyToEveryWeek=false;return;}
        // This flag is one-shot. It turns the next schedule response into a weekly template
        // instead of a table redraw. It is cleared before use so later responses redraw normally.
        // A null response returns earlier and clears it as well.
        if(applyToEveryWeek){
            applyToEveryWeek=false;
            // The response is read as three lists: index 0 is morning, index 1 is afternoon and
            // index 2 is evening.
            List<PerferScheduleEntity>  amList=perferScheduleEntityList.get(0);
            List<PerferScheduleEntity>  mmList=perferScheduleEntityList.get(1);
            List<PerferScheduleEntity>  bnList=perferScheduleEntityList.get(2);
            // week_json holds one uid list per session. For example, two morning doctors and one
            // evening doctor give [[u1,u2],[],[u3]].
            List<List<String>> week_json =new ArrayList<>();
            List<String>   amListId=new ArrayList<>();
            List<String>   mmListId=new ArrayList<>();
            List<String>   bnListId=new ArrayList<>();
            if(amList!=null){
                for (int i = 0; i <amList.size() ; i++) {
                    amListId.add(amList.get(i).getUid());
                }
            }
            if(mmList!=null){
                for (int i = 0; i <mmList.size() ; i++) {
                    mmListId.add(mmList.get(i).getUid());
                }
            }
            if(bnList!=null){
                for (int i = 0; i <bnList.size() ; i++) {
                    bnListId.add(bnList.get(i).getUid());
                }
            }
            week_json.add(amListId);
            week_json.add(mmListId);
            week_json.add(bnListId);
            Gson gson=new Gson();
            EveryWeekReqVO everyWeekReqVO =new EveryWeekReqVO();
            everyWeekReqVO.setDay(selectedDay);
            everyWeekReqVO.setWeek_json(week_json);
            // Returns without touching the table, so the view keeps showing the current schedule
            // while the template is saved.
            presenter.setEveryweek(everyWeekReqVO);
            return;
        }
        if(perferScheduleEntityList!=null) {
            // The table is rebuilt from scratch: existing rows are removed, then the header row is
            // added again.
            tableLayout.removeAllViews();
            addHeadview();
            int amSize=perferScheduleEntityList.get(0).size();
            int noonSize=perferScheduleEntityList.get(1).size();
            int pmSize=perferScheduleEntityList.get(2).size();
            // When all three sessions are empty, one empty row is drawn so the user still has
            // cells to tap.
            if(amSize==0 && noonSize==0 && pmSize==0){
                addtabrow();
                return;
            }
            // The row count is the largest of the three list sizes. For example, sizes 2, 4 and 1
            // give 4 rows, and the shorter columns show add cells in their extra rows.
            int count= amSize > noonSize ? amSize:noonSize;
            count=count > pmSize ? count:pmSize;
            initPerferSchedule(count,perferScheduleEntityList);
        }else{
            addtabrow();
        }

    }

    @Override
    public void setPerferSchedulefaile(String s) {
        // Clears the flag so that a failed template request does not affect the next schedule
        // response.
        applyToEveryWeek=false;
        ToastUtils.showLong(s);
    }

    @Override
    public void setEveryweekSucess(Object o) {
        ToastUtils.showLong("设置成功!");
    }

    @Override
    public void setEveryweekfaile(String s) {
        ToastUtils.showLong(s);
    }

    @Override
    public void showError(Throwable e, String errorMsg) {

    }
    /**
     * 添加表头标题的方法
     */
    private  void addHeadview(){
        TableRow tableRow = new TableRow(this);
        tableRow.setBottom(1);
        for(int i = 0; i < 3; i++){
            View view = LayoutInflater.from(this).inflate(R.layout.item_tabrow_headview, null);
            TextView tv_headview = view.findViewById(R.id.tv_headview);
            if(i==0){
                tv_headview.setText("上午");
            }else if(i==1){
                tv_headview.setText("下午");
            }else if(i==2){
                tv_headview.setText("晚上");
            }
            tableRow.addView(view);
        }

        // Weight 1 with match-parent width lets the row fill the table's width.
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(matchParentSize, wrapContentSize, 1);
        tableLayout.addView(tableRow, layoutParams);
    }
    /**
     * Appends one row of three empty cells. Each cell gets the same tap and long-press handlers as
     * the cells built by initPerferSchedule, then the view scrolls to the new row.
     */
    private void addtabrow(){
        TableRow tableRow = new TableRow(this);
        tableRow.setBottom(1);
        for(int i = 0; i < 3; i++){
            View view = LayoutInflater.from(this).inflate(R.layout.item_tabrow_adddoc, null);
            LinearLayout ll_td = view.findViewById(R.id.ll_td);
            ImageView iv_add =  view.findViewById(R.id.iv_add);
            TextView tv_doc_name=view.findViewById(R.id.tv_doc_name);
            TextView tv_doc_zhicheng=view.findViewById(R.id.tv_doc_zhicheng);
            TextView tv_docid=view.findViewById(R.id.tv_docid);
            TextView tv_time=view.findViewById(R.id.tv_time);
            // The hidden session code is the column index, 0, 1 or 2. It is sent as wtime when a
            // doctor is added or removed.
            tv_time.setText(String.valueOf(i));
            View.OnClickListener onClickListener;
            onClickListener=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures the widgets of its own cell, so a tap marks exactly
                    // that cell as selected.
                    selectSeatAndShowPopup(iv_add, tv_doc_name, tv_doc_zhicheng, tv_docid, tv_time, v);
                }
            };
            ll_td.setOnClickListener(onClickListener);
            // On an empty cell a long press does nothing visible, but it is still consumed.
            ll_td.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return handleSeatLongClick(iv_add, tv_doc_name, tv_doc_zhicheng, tv_docid, tv_time, view);
                }
            });
            tableRow.addView(view);
        }
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(matchParentSize, wrapContentSize, 1);
        tableLayout.addView(tableRow, layoutParams);
        // Scrolls so the newly appended row is visible.
        scrollToBottom();
    }
    /**
     * Records the tapped cell in the selected* fields, then opens the doctor picker. The add
     * request later reads the session code from this cell.
     */
    private void selectSeatAndShowPopup(ImageView iv_add, TextView tv_doc_name, TextView tv_doc_zhicheng, TextView tv_docid, TextView tv_time, View view) {
        //选中的坐席
        selectedAddIcon = iv_add;//加号
        selectedNameView = tv_doc_name;//医生姓名
        selectedLevelView = tv_doc_zhicheng;//医生职称
        selectedIdView = tv_docid;//医生ID
        selectedTimeView = tv_time;//上，中，下
        showPopWinDow();
    }

    /**
     * Records the long-pressed cell and offers deletion only when its id text is not empty after
     * trimming. Returning true consumes the press, so the tap handler does not also run.
     */
    private boolean handleSeatLongClick(ImageView iv_add, TextView tv_doc_name, TextView tv_doc_zhicheng, TextView tv_docid, TextView tv_time, View view) {
        selectedAddIcon = iv_add;//加号
        selectedNameView = tv_doc_name;//医生姓名
        selectedLevelView = tv_doc_zhicheng;//医生职称
        selectedIdView = tv_docid;//医生ID
        selectedTimeView = tv_time;//上，中，下
        String uid=selectedIdView.getText().toString().trim();
        if (!TextUtils.isEmpty(uid)) {
            MyLoginDialog.AuditedDialogListener auditedDialogListener=new MyLoginDialog.AuditedDialogListener() {
                @Override
                public void OnCancel(Dialog str) {
                    str.dismiss();
                }

                @Override
                public void OnSure(Dialog str) {
                    str.dismiss();
                    // The id is read again when the user confirms, from whichever cell the
                    // selected* fields point to at that moment.
                    deleteDocSeat(selectedIdView.getText().toString().trim());
                }
            };
            MyLoginDialog myLoginDialog=new MyLoginDialog();
            myLoginDialog.onCreate(SeatingMsgManagerActivity.this,auditedDialogListener,getString(R.string.del_paiban));
        }
        return true;
    }

    /**
     * 初始化排班信息
     * @param count
     */
    private void initPerferSchedule(int count,List<List<PerferScheduleEntity>> perferScheduleEntityList) {
       List<PerferScheduleEntity>  amList=perferScheduleEntityList.get(0);
       List<PerferScheduleEntity>  mmList=perferScheduleEntityList.get(1);
       List<PerferScheduleEntity>  bnList=perferScheduleEntityList.get(2);
       for (int i = 0; i < count; i++) {
            TableRow tableRow = new TableRow(this);
            tableRow.setBottom(1);
            for (int j = 0; j < 3; j++) {
                View view = LayoutInflater.from(SeatingMsgManagerActivity.this).inflate(R.layout.item_tabrow_adddoc, null);
                LinearLayout ll_td = view.findViewById(R.id.ll_td);
                ImageView iv_add =  view.findViewById(R.id.iv_add);
                TextView tv_doc_name=view.findViewById(R.id.tv_doc_name);
                TextView tv_doc_zhicheng=view.findViewById(R.id.tv_doc_zhicheng);
                TextView tv_docid=view.findViewById(R.id.tv_docid);
                TextView tv_time=view.findViewById(R.id.tv_time);
                // The hidden session code is the column index, matching the header order and the
                // order of the lists.
                tv_time.setText(String.valueOf(j));
                if(j==0){
                    if(amList.size()==0){
                            //不处理
                    }else{
                        // Rows past the end of this session's list leave the cell in its empty add
                        // state.
                        if(i<amList.size()){
                            PerferScheduleEntity perferScheduleEntity=amList.get(i);
                            tv_doc_name.setText(perferScheduleEntity.getName());
                            tv_doc_zhicheng.setText(perferScheduleEntity.getUlevel());
                            tv_docid.setText(perferScheduleEntity.getUid());
                            tv_doc_name.setVisibility(View.VISIBLE);
                            iv_add.setVisibility(View.GONE);
                        }
                    }
                }else if(j==1){
                    if(mmList.size()==0){
                            //不处理
                    }else{
                        if(i<mmList.size()){
                            PerferScheduleEntity perferScheduleEntity=mmList.get(i);
                            tv_doc_name.setText(perferScheduleEntity.getName());
                            tv_doc_zhicheng.setText(perferScheduleEntity.getUlevel());
                            tv_docid.setText(perferScheduleEntity.getUid());
                            tv_doc_name.setVisibility(View.VISIBLE);
                            iv_add.setVisibility(View.GONE);
                        }
                    }
                }else if(j==2){
                    if(bnList.size()==0){
                        //不处理
                    }else{
                        if(i<bnList.size()){
                            PerferScheduleEntity perferScheduleEntity=bnList.get(i);
                            tv_doc_name.setText(perferScheduleEntity.getName());
                            tv_doc_zhicheng.setText(perferScheduleEntity.getUlevel());
                            tv_docid.setText(perferScheduleEntity.getUid());
                            tv_doc_name.setVisibility(View.VISIBLE);
                            iv_add.setVisibility(View.GONE);
                        }
                    }
                }
                  // Same selection step as selectSeatAndShowPopup: the tap records this cell, then
                  // opens the doctor picker.
                  ll_td.setOnClickListener( new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                              //选中的坐席
                              selectedAddIcon = iv_add;//加号
                              selectedNameView = tv_doc_name;//医生姓名
                              selectedLevelView = tv_doc_zhicheng;//医生职称
                              selectedIdView = tv_docid;//医生ID
                              selectedTimeView = tv_time;//上，中，下

                              showPopWinDow();
                      }
                  });

                // Same logic as handleSeatLongClick: deletion is offered only for a filled cell,
                // and the press is always consumed.
                ll_td.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        //选中的坐席
                        selectedAddIcon = iv_add;//加号
                        selectedNameView = tv_doc_name;//医生姓名
                        selectedLevelView = tv_doc_zhicheng;//医生职称
                        selectedIdView = tv_docid;//医生ID
                        selectedTimeView = tv_time;//上，中，下
                        String uid=selectedIdView.getText().toString().trim();
                        if (!TextUtils.isEmpty(uid)) {
                            MyLoginDialog.AuditedDialogListener auditedDialogListener=new MyLoginDialog.AuditedDialogListener() {
                                @Override
                                public void OnCancel(Dialog str) {
                                    str.dismiss();
                                }

                                @Override
                                public void OnSure(Dialog str) {
                                    str.dismiss();
                                    deleteDocSeat(selectedIdView.getText().toString().trim());
                                }
                            };
                            MyLoginDialog myLoginDialog=new MyLoginDialog();
                            myLoginDialog.onCreate(SeatingMsgManagerActivity.this,auditedDialogListener,getString(R.string.del_paiban));
                        }
                        return true;
                    }
                });
                tableRow.addView(view);
            }
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(matchParentSize, wrapContentSize, 1);
            tableLayout.addView(tableRow, layoutParams);
        }
    }

    private void showPopWinDow( ) {
        // The sheet lists doctorNames in order, and the chosen position is passed on to
        // addSelectedDoctor.
        new ActionSheetDialog(this, new ActionSheetDialog.OnSheetItemClickListener() {

            @Override
            public void onClick(int which) {
              addSelectedDoctor(which);
            }
        }).builder()
                .setTitle("请选择医生").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem(doctorNames)
                .show();
    }

    /**
     * 选择医生
     */
    private void addSelectedDoctor(int which) {
        // The sheet position is reduced by one before the lookup, so position 1 selects the first
        // entry of docList.
        DocInfoEntity docInfoEntity=docList.get(which-1);
        // The doctor is kept in selectedDoc so that AddDocSeatSuccess can show its name, level and
        // id.
        selectedDoc=docInfoEntity;
        AddDocSeat(docInfoEntity.getUid());
    }
    private void AddDocSeat(String uid) {
        AddDocSeatReqVO addDocSeatReqVO=new AddDocSeatReqVO();
        addDocSeatReqVO.setUid(uid);
        addDocSeatReqVO.setDay(selectedDay);
        // The session code comes from the hidden text of the selected cell, for example "2" for
        // the evening column.
        addDocSeatReqVO.setWtime(selectedTimeView.getText().toString().trim());
        presenter.AddDocSeat(addDocSeatReqVO);
    }
   /**
     * 删除排班信息
     * @param uid
     */
    private void deleteDocSeat(String uid) {
        DelDocSeatReqVO delDocSeatReqVO=new DelDocSeatReqVO();
        delDocSeatReqVO.setDay(selectedDay);
        delDocSeatReqVO.setdUid(uid);
        delDocSeatReqVO.setWtime(selectedTimeView.getText().toString().trim());
        presenter.deleteDocSeat(delDocSeatReqVO);
    }
    /**
     * Posts the scroll as a separate task, so it runs after the current work, including the row
     * that was just added.
     */
    public static void scrollToBottom() {
        new Handler().post(new Runnable() {
            public void run() {
                //将ScrollView滚动到底
                if (scrollView != null) {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }
        });
    }

    /**
     * 微信分享
     */
    String shareUrl="";
    /**
     * Shares the given url under a fixed title and text, with the logo file as the image and
     * shareListener receiving the result.
     */
    private void showShare(SHARE_MEDIA sharemedia, final  String url, String imageUrl) {
        new ShareUtil().shareUrl(this, "机构坐诊信息", "点击查看详情", null, url, shareListener, sharemedia,shareLogoPath );
    }

    /**
     * The toasts in these callbacks go through runOnUiThread, so they appear on the main thread
     * whichever thread the share SDK calls back on.
     */
    UMShareListener shareListener = new UMShareListener() {
        /***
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
            LogUtils.d(platform, "SUCCESS");
            // Logs the platform on success and confirms the share with a toast.
            SeatingMsgManagerActivity.this.runOnUiThread(() -> ToastUtils.showLong("分享成功"));
        }

        /**
         * 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.e(platform, t.getMessage());
            SeatingMsgManagerActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("您没有安装相关的应用");
                }
            });
        }
        /**
         * 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SeatingMsgManagerActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("取消分享");
                }
            });
        }
    };

}
