/*
 * Shows the user's saved accounts (cards) in a list. A tap returns the chosen account to the
 * caller, and a long press deletes one after the user confirms. The presenter fetches the list on
 * every onResume and hands it back through setAccountResult, which builds a fresh adapter. Taps
 * and long presses come back from the adapter through the IAccountItem callbacks. A tap finishes
 * with result code 2 and the entity under "bankCard". A confirmed delete goes to the presenter and
 * returns through delAccountResult, which drops the row locally.
 */
package com.yx.tongjun.mine.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;
import app.data.model.AccountEntity;
import app.data.request.DelAccountCardReqVO;

import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.SelectAccountPresenter;
import com.yx.tongjun.mine.ui.adapter.SelectAccountAdapter;
import com.yx.tongjun.mine.view.ISelectAccountView;
import com.yx.tongjun.widgets.dialog.MyLoginDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectAccountActivity extends AbsPresenterActivity implements View.OnClickListener, ISelectAccountView, SelectAccountAdapter.IAccountItem {

    private ImageView iv_option;
    private ImageView back_button;
    private TextView title_text;
    private RecyclerView main_recycle;
    List<AccountEntity> accountList;
    SelectAccountAdapter adapter;
    Intent addAccountIntent;
    /**
     * Set by a long press and read later by the delete dialog's confirm handler, so it names the
     * account the dialog was opened for.
     */
    AccountEntity selectedAccount;
    SelectAccountPresenter presenter;
    String cardId = "";

    @Override
    public AbsPresenter getPresenter() {
        // Created once on first call; initData uses the presenter field directly, so getPresenter
        // must already have run before the first onResume.
        if (presenter == null) {
            presenter = new SelectAccountPresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected void initData() {
        presenter.getAccountList();
    }

    @Override
    protected void initView() {
        // Gives accountList a non-null empty value until setAccountResult replaces it with the
        // presenter's list.
        if (accountList == null) {
            accountList = new ArrayList<>();
        }
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        iv_option = (ImageView) findViewById(R.id.iv_option);
        main_recycle = (RecyclerView) findViewById(R.id.main_recycle);
        title_text.setText(getText(R.string.select_account));
        iv_option.setImageResource(R.drawable.band_add);
        iv_option.setVisibility(View.VISIBLE);
        iv_option.setOnClickListener(this);
        main_recycle.setLayoutManager(new LinearLayoutManager(this));
        back_button.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra gives null when "id" is absent, so cardId can end up null despite its
            // "" default. It is passed as is to the adapter.
            cardId = intent.getStringExtra("id");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        } else if (v.getId() == R.id.iv_option) {
            addAccountIntent = new Intent(this, AddAccountsActivity.class);
            // AddAccountsActivity is started without asking for a result; the new card shows up
            // because onResume reloads the list when this screen comes back.
            startActivity(addAccountIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls look up views in
        // it.
        setContentView(R.layout.activity_select_account);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate re-fetches the list on every return to this screen,
        // for example after adding a card.
        initData();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setAccountResult(List<AccountEntity> d) {
        accountList = d;
        // Each result gets a new adapter over it (one kept from the first result kept showing that
        // list), so cards added meanwhile show up.
        adapter = new SelectAccountAdapter(this, d, this, cardId);
        main_recycle.setAdapter(adapter);

    }

    @Override
    public void showError(Throwable t, String errorMsg) {
        ToastUtils.showLong(errorMsg);
    }

    @Override
    public void OnItemOnclick(int Position) {
        if (accountList != null) {
            AccountEntity entity = accountList.get(Position);
            // The highlight is updated just before finish(); the chosen entity then goes back to
            // the caller under "bankCard" with result code 2.
            adapter.index(Position);
            adapter.notifyDataSetChanged();
            Intent intent = new Intent();
            intent.putExtra("bankCard", accountList.get(Position));
            setResult(2, intent);
            finish();
        }
    }

    @Override
    public void OnLongItemClick(int Position) {

        // Remembers the pressed account before showing the dialog, because the confirm callback
        // reads selectedAccount rather than looking the position up again.
        selectedAccount = accountList.get(Position);
        showAction(Position);
    }

    @Override
    public void delAccountResult(Object model, int position) {
        // accountList is the same list setAccountResult gave the adapter, so removing the row and
        // notifying redraws it without another request.
        accountList.remove(position);
        adapter.notifyDataSetChanged();
        ToastUtils.showLong("删除成功...");
    }

    private void showAction(int position) {
        MyLoginDialog myLoginDialog = new MyLoginDialog();
        myLoginDialog.onCreate(this, new MyLoginDialog.AuditedDialogListener() {
            @Override
            public void OnCancel(Dialog mDialog) {
                mDialog.dismiss();
            }

            @Override
            public void OnSure(Dialog mDialog) {
                mDialog.dismiss();
                // The request carries only the account id; position goes along so delAccountResult
                // can remove the matching row.
                DelAccountCardReqVO delAccountCardReqVO = new DelAccountCardReqVO();
                delAccountCardReqVO.setId(selectedAccount.getId());
                presenter.DelAccountCard(delAccountCardReqVO, position);
            }
        }, "确定要移除此卡吗");
    }
}
