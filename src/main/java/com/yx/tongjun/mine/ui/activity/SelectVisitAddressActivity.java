/*
 * Lists the user's visit addresses with single-choice selection and saves the chosen one together
 * with the visit date and time received from the caller. initView reads the "vdate", "vtime" and
 * "vid" extras. The presenter reloads the list on every onResume, and SetVisiteAddress pre-checks
 * the entry whose vid equals selectedId before building a new adapter. clickRb keeps selectedId in
 * step with the checked entry, and the save button sends that id, date and time to the presenter.
 * A successful save or delete posts the string "refreshvisit" on the default EventBus, and a save
 * also finishes the screen.
 */
package com.yx.tongjun.mine.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;
import app.data.model.VisiteAddressEntity;
import app.data.request.VisiteAddressSaveReqVO;
import app.data.request.VisiteAdressDelReqVO;

import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.VisitAddressPresenter;
import com.yx.tongjun.mine.ui.adapter.VisiteAddressAdapter;
import com.yx.tongjun.mine.view.IVisiteAddressView;
import com.yx.tongjun.widgets.DividerLine;
import com.yx.tongjun.widgets.dialog.MyLoginDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectVisitAddressActivity extends AbsPresenterActivity implements View.OnClickListener, IVisiteAddressView, VisiteAddressAdapter.IvisiteAddress {
    private TextView title, save;
    private ImageView back;
    private Button addAddress;
    private RecyclerView main_recycle;
    VisitAddressPresenter presenter;
    List<VisiteAddressEntity> addressList = null;
    private Intent intent;
    private VisiteAddressAdapter addressAdapter;
    String visitDate = "";
    String visitTime = "";
    /**
     * Holds the vid of the checked entry, or "" when none is checked. It can also be null if the
     * "vid" extra is missing, which SetVisiteAddress guards against.
     */
    String selectedId = "";


    @Override
    public AbsPresenter getPresenter() {
        if (presenter == null) {
            presenter = new VisitAddressPresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected void initData() {
        presenter.getVisiteAddress();
    }

    @Override
    protected void initView() {
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, so any of these three can become null
        // despite their "" defaults.
        if (intent != null) {
            visitDate = intent.getStringExtra("vdate");
            visitTime = intent.getStringExtra("vtime");
            selectedId = intent.getStringExtra("vid");
        }
        title = (TextView) findViewById(R.id.tv_title);
        save = (TextView) findViewById(R.id.save);
        save.setOnClickListener(this);
        save.setVisibility(View.VISIBLE);
        title.setText(R.string.select_visit_address);
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        main_recycle = (RecyclerView) findViewById(R.id.main_recycle);
        main_recycle.setLayoutManager(new LinearLayoutManager(this));
        DividerLine dividerLine = new DividerLine();
        dividerLine.setColor(getResources().getColor(R.color.col_e6e6e6));
        dividerLine.setSize((int) getResources().getDimension(R.dimen.title_below_view_size2));
        main_recycle.addItemDecoration(dividerLine);
        addAddress = (Button) findViewById(R.id.butt_add);
        addAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.save) {
            // Saves whatever selectedId holds at that moment, including "" after the user has
            // unchecked every entry.
            SaveAddress(selectedId);
        } else if (id == R.id.butt_add) {
            intent = new Intent(this, EditorVisitActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_visit_address);
        initView();
        // The first adapter is built over the empty list from initView; SetVisiteAddress replaces
        // it once data arrives.
        initAdapter();

    }

    private void initAdapter() {
        if (addressAdapter == null) {
            addressAdapter = new VisiteAddressAdapter(this, addressList, this, selectedId);
            main_recycle.setAdapter(addressAdapter);
        } else {
            addressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so entries added or edited in EditorVisitActivity appear when
        // this screen comes back.
        initData();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void SetVisiteAddress(List<VisiteAddressEntity> d) {
        addressList = d;
        // Marks the entry whose getVid() equals selectedId so the earlier choice shows as checked.
        // For example, with selectedId "7" only the entry with vid "7" is set checked, and the
        // others keep the flag they arrived with.
        for (int i = 0; i < addressList.size(); i++) {
            if (selectedId != null && selectedId.equals(addressList.get(i).getVid())) {
                addressList.get(i).setIschecked(true);
            }
        }
        addressAdapter = new VisiteAddressAdapter(this, addressList, this, selectedId);
        main_recycle.setAdapter(addressAdapter);
    }

    @Override
    public void showError(Throwable t, String errorMsg) {
        // Whatever errorMsg says, the same fixed message is shown.
        ToastUtils.showLong("保存失败，请稍后重试");
    }

    @Override
    public void clickRb(int position) {
        // Toggles the tapped entry, then clears every other entry so that at most one stays
        // checked. For example, with entries A and B and B checked, tapping A sets A true, B false
        // and selectedId to A's vid. Tapping A again sets A false and selectedId to "".
        if (addressList.get(position).isIschecked()) {
            addressList.get(position).setIschecked(false);
        } else {
            addressList.get(position).setIschecked(true);
        }
        for (int i = 0; i < addressList.size(); i++) {
            if (i != position) {
                addressList.get(i).setIschecked(false);
            }
        }
        if (addressList.get(position).isIschecked()) {
            selectedId = addressList.get(position).getVid();
        } else {
            selectedId = "";
        }
    }

    @Override
    public void editAddress(int position) {
        VisiteAddressEntity entity = addressList.get(position);
        intent = new Intent(this, EditorVisitActivity.class);
        // The entry's fields travel as separate extras, and vid identifies which entry the editor
        // is changing.
        intent.putExtra("mecdical", entity.getVname());
        intent.putExtra("address", entity.getVaddress());
        intent.putExtra("tel", entity.getVtel());
        intent.putExtra("time", entity.getTimeslot());
        intent.putExtra("vid", entity.getVid());
        startActivity(intent);
    }

    @Override
    public void deleteAddress(int position) {
        MyLoginDialog myLoginDialog = new MyLoginDialog();
        // Deletion waits for the dialog's confirm button; cancel only closes the dialog.
        myLoginDialog.onCreate(this, new MyLoginDialog.AuditedDialogListener() {
            @Override
            public void OnCancel(Dialog mDialog) {
                mDialog.dismiss();
            }

            @Override
            public void OnSure(Dialog mDialog) {
                mDialog.dismiss();
                del(position);
            }
        }, getString(R.string.sure_del));
    }

    private void del(int position) {
        VisiteAdressDelReqVO delReqVO = new VisiteAdressDelReqVO();
        // position is sent along with the request and comes back in DelVisiteAddress to pick the
        // row to remove.
        delReqVO.setVid(addressList.get(position).getVid());
        presenter.deleteVisiteAdress(delReqVO, position);
    }

    @Override
    public void DelVisiteAddress(Object model, int position) {
        // Removes the row locally instead of reloading, then posts "refreshvisit" so screens
        // listening for it know the addresses changed.
        addressList.remove(position);
        addressAdapter.refresh(addressList);
        EventBus.getDefault().post("refreshvisit");
        ToastUtils.showLong(R.string.del_sucess);
    }

    @Override
    public void SaveVisiteAddress(Object model) {
        // Finishes only once the presenter reports a successful save; the broadcast lets listening
        // screens reload first.
        EventBus.getDefault().post("refreshvisit");
        finish();
    }

    private void SaveAddress(String vid) {
        VisiteAddressSaveReqVO saveReqVO = new VisiteAddressSaveReqVO();
        // The chosen vid goes in as v_addre_id, next to the date and time taken from the caller's
        // extras.
        saveReqVO.setV_addre_id(vid);
        saveReqVO.setVdate(visitDate);
        saveReqVO.setVtime(visitTime);
        presenter.SaveVisiteAddress(saveReqVO);
    }


}
