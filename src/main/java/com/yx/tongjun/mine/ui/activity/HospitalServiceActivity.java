/*
 * Shows a grid of departments fetched by KeshiPresenter and returns the user's picks to the
 * caller. onCreate binds the views and then asks the presenter for the list. The presenter
 * delivers the list through setData, which fills a KeshiAdapter that also receives the caller's
 * preselection extra. Tapping the confirm option copies the adapter's two selection lists, with
 * duplicates dropped, into the result intent under result code 1 and closes the screen.
 */
package com.yx.tongjun.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;
import app.base.view.IBaseView;
import app.data.model.KeshiEntity;

import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.KeshiPresenter;
import com.yx.tongjun.mine.ui.adapter.KeshiAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HospitalServiceActivity extends AbsPresenterActivity implements View.OnClickListener,IBaseView<List<KeshiEntity>> {

    private ImageView back_button;
    private TextView title_text;
    private TextView tv_option;
    private GridView keshi_gridveiw;

    /**
     * Created lazily by getPresenter. initData dereferences it, so getPresenter must have run
     * before initData.
     */
    KeshiPresenter presenter;

    @Override
    public AbsPresenter getPresenter() {
        if (presenter==null){
            presenter = new KeshiPresenter(this,this);
        }
        return presenter;
    }

    @Override
    protected void initData() {
        presenter.getKeshi();
    }

    @Override
    protected void initView() {
        back_button = findViewById(R.id.back_button);
        title_text = findViewById(R.id.title_text);
        tv_option = findViewById(R.id.tv_option);
        keshi_gridveiw = findViewById(R.id.keshi_gridveiw);


        title_text.setText(getText(R.string.locationkeshi));

        back_button.setOnClickListener(this);

        tv_option.setVisibility(View.VISIBLE);
        tv_option.setText(getText(R.string.sure));

        tv_option.setOnClickListener(this);

        keshi_gridveiw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.back_button){
            finish();
        }else if (v.getId()==R.id.tv_option){
            Intent intent = new Intent();
            // If there is no adapter yet (no data has arrived) or the selection is empty, nothing
            // is returned and a toast asks the user to pick a department.
            if (adapter!=null && adapter.getLists().size()!=0){
                //去除重复的 list和StringList
                Set keshiEntities = new HashSet<>();
                // Passing through a HashSet drops equal entries but also loses the selection
                // order, so the returned lists may come back in any order.
                keshiEntities.addAll(adapter.getLists());
                ArrayList arrayList = new ArrayList<>();
                arrayList.addAll(keshiEntities);

                Set stringList = new HashSet<>();
                stringList.addAll(adapter.getStringList());
                ArrayList arrayList1 = new ArrayList<>();
                arrayList1.addAll(stringList);

                intent.putStringArrayListExtra("List",arrayList);
                intent.putStringArrayListExtra("stringList",arrayList1);

                setResult(1,intent);
                finish();
            }else {
                ToastUtils.showLong("请选择科室");
            }


        }
    }
    List<KeshiEntity> keshiList;

    KeshiAdapter adapter;

    /**
     * Width in pixels handed to KeshiAdapter for each grid cell, set once in onCreate.
     */
    int itemWidth = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_service);

        // Screen width minus 70 pixels, split across four columns with integer division: a
        // 1080-pixel-wide screen gives (1080-70)/4 = 252.
        itemWidth = (getResources().getDisplayMetrics().widthPixels-70)/4;
        initView();
        initData();

    }

    @Override
    public void setData(List<KeshiEntity> data) {
        // A null list is ignored. A repeat call reuses the same adapter and replaces its data.
        if (data!=null){
            if (adapter==null){
                adapter = new KeshiAdapter(this,itemWidth);
            }
            adapter.setData(data);
            // The caller's "keshilist" extra is handed to the adapter on every delivery. It is
            // null when the caller did not set it.
            adapter.setkeshiID(getIntent().getStringExtra("keshilist"));
            keshi_gridveiw.setAdapter(adapter);

        }
    }

    @Override
    public void showError(Throwable e, String errorMsg) {

    }


}
