/*
 * Lists the organizations the user has joined. onCreate sets the layout, initView finds the views
 * and gives the RecyclerView a vertical linear layout, and initdata asks the presenter to load the
 * list. The presenter reports back through setResDataSucess, which updates the title count and
 * attaches the adapter. getPresenter creates the presenter lazily, and initdata sends no request
 * unless the presenter already exists.
 */
package com.yx.tongjun.mine.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;
import app.data.model.OrganizationEntity;

import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.MyjoinedInstitutionaPresenter;
import com.yx.tongjun.mine.ui.adapter.JoinedPerferAdapter;
import com.yx.tongjun.mine.view.IMyjoinedInstitutionaView;

import java.util.ArrayList;
import java.util.List;

public class MyjoinedInstitutionalActivity extends AbsPresenterActivity implements View.OnClickListener,
        IMyjoinedInstitutionaView {
    private RecyclerView main_rcy;
    private ImageView back_button;
    private TextView title_text;
    MyjoinedInstitutionaPresenter presenter;
    List<OrganizationEntity> organizations;
    JoinedPerferAdapter adapter;

    @Override
    public AbsPresenter getPresenter() {
        // Builds the presenter on the first call and returns the same instance afterwards, so
        // there is only one per activity.
        if (presenter == null) {
            presenter = new MyjoinedInstitutionaPresenter(this, this);
        }
        return presenter;
    }

    private void initdata() {
        // presenter is assigned only inside getPresenter, so this request is sent only after
        // getPresenter has run.
        if (presenter != null) {
            presenter.getJoinedPerfer();
        }
    }

    @Override
    protected void initView() {
        // Starts with an empty list so the field is never null before results arrive.
        if (organizations == null) {
            organizations = new ArrayList<>();
        }
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("我加入的机构");
        main_rcy = (RecyclerView) findViewById(R.id.main_rcy);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        main_rcy.setLayoutManager(manager);
        back_button.setOnClickListener(this);
    }

    @Override
    public void showError(Throwable e, String s) {

    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back_button) {
            MyjoinedInstitutionalActivity.this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myjoined_institutional);
        initView();
        initdata();
    }

    @Override
    public void setResDatafaile(String msg) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setResDataSucess(List<OrganizationEntity> data) {
        if (data != null) {
            // The incoming list replaces the field. The adapter is built only on the first
            // non-null result, with the list passed at that time.
            organizations = data;
            if (!organizations.isEmpty()) {
                // The count is added only for a non-empty list; for example, 3 organizations
                // produce "我加入的机构(3)", while an empty list keeps the plain title set in initView.
                title_text.setText("我加入的机构(" + organizations.size() + ")");
            }
            if (adapter == null) {
                adapter = new JoinedPerferAdapter(this, organizations);
            }

            // 创建分割线
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_8dp);
            // The divider is attached only when the drawable resolves; otherwise the list shows
            // without separators.
            if (drawable != null) {
                DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                itemDecoration.setDrawable(drawable);
                main_rcy.addItemDecoration(itemDecoration);
            }

            main_rcy.setAdapter(adapter);
        }
    }
}
