/*
 * Shows an electronic prescription editor with two tabs that swap between a classification
 * prescription fragment and a custom "my prescription" fragment inside the R.id.fl container.
 * onCreate inflates the layout and wires the views through initView, then requests
 * write-external-storage permission through the base class. Only when that permission is granted
 * does initData read three intent extras, build both fragments and show the classification one. A
 * tab click restyles the two header TextViews and calls setTabSelection, which gives the chosen
 * fragment a fresh Bundle carrying prescription_type 1 or 2 plus the same three extras, then
 * replaces the container's content. setTabSelection reuses the fragment instances and
 * fragmentManager that initData sets up.
 */
package com.yx.tongjun.base.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.activity.BaseActivity;
import app.util.HideSoftKeyboardUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.ui.adapter.PrescriptionClassificationAdapter;
import com.yx.tongjun.base.ui.fragment.ClassificationPriscriptionFragment;
import com.yx.tongjun.base.ui.fragment.MyPriscriptionFragment;

//电子处方单入口，内容加载分类处方和我的处方两个fragment
public class EditorElectronicPriscriptionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initData and reused each time tab 0 is chosen again, so its arguments are
     * overwritten rather than a new fragment being built.
     */
    private ClassificationPriscriptionFragment classificationPriscriptionFragment;
    private MyPriscriptionFragment myPriscriptionFragment;
    /**
     * Holds the most recent argument Bundle; a new one is built for every switch, so the two
     * fragments never share one Bundle object.
     */
    private Bundle bundle;

    //分类处方类型的标志为1
    private int CLASSICAL_TYPE=1;
    //自定义处方类型的标志为2
    private int MY_TYPE=2;
    private LinearLayout mYll;
    private TextView mMyPrescription,mClassicalPrescription;
    private ImageView mBackButton;
    private TextView mTitleText;
    private PrescriptionClassificationAdapter prescriptionClassificationAdapter;
    private String pcid;
    /**
     * Copied from the intent extra of the same key and forwarded unchanged to whichever fragment
     * is shown.
     */
    private String is_particle_agents;
    //颗粒剂的name和id
    private String py_id;
    /**
     * Read from the "extra_particle_agents_id" extra and forwarded to the fragments under that
     * same key.
     */
    private String brand_id;

    /**
     * Puts both tabs back in their unselected look: black text with the "1" background variants.
     */
    private void CleanColor() {
        mClassicalPrescription.setTextColor(getResources().getColor(R.color.black));
        mClassicalPrescription.setBackgroundResource(R.drawable.border_textview_yuan_left1);
        mMyPrescription.setTextColor(getResources().getColor(R.color.black));
        mMyPrescription.setBackgroundResource(R.drawable.border_textview_yuan_right1);
    }

    /**
     * Hides each fragment that exists; the null checks let it run before initData has created
     * them. It only adds hide operations, so the caller must commit the transaction.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (classificationPriscriptionFragment != null) {
            fragmentTransaction.hide(classificationPriscriptionFragment);
        }
        if (myPriscriptionFragment != null) {
            fragmentTransaction.hide(myPriscriptionFragment);
        }
    }
    /**
     * The R.id.fl container that both fragments are placed into.
     */
    private FrameLayout frameLayout;

    /**
     * Set in both initView and initData; both calls return the same support fragment manager for
     * this activity.
     */
    FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Runs only from the permission-granted callback in onCreate, so without storage permission no
     * fragment is ever placed in the container.
     */
    @Override
    public void initData() {
        is_particle_agents = getIntent().getStringExtra("is_particle_agents");
        brand_id = getIntent().getStringExtra("extra_particle_agents_id");
        py_id = getIntent().getStringExtra("py_id");
        classificationPriscriptionFragment = new ClassificationPriscriptionFragment();
        myPriscriptionFragment = new MyPriscriptionFragment();
        bundle = new Bundle();
        // Type 1 tells the fragment to list classification prescriptions; the other three entries
        // pass the intent extras through.
        bundle.putInt("prescription_type",CLASSICAL_TYPE);
        bundle.putString("is_particle_agents",is_particle_agents);
        bundle.putString("py_id",py_id);
        bundle.putString("extra_particle_agents_id",brand_id);
        classificationPriscriptionFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // replace rather than add, so any fragment already in R.id.fl is removed before the
        // classification fragment is shown.
        fragmentTransaction.replace(R.id.fl,classificationPriscriptionFragment);
        fragmentTransaction.commit();
    }

    /**
     * Index 0 shows classification prescriptions and 1 shows my prescriptions; any other index
     * commits an empty transaction. A new transaction is begun on every call because a committed
     * one cannot be reused.
     */
    private void setTabSelection(int index) {
        FragmentTransaction fTransaction = fragmentManager.beginTransaction();
        switch (index) {
            case 0:
                // A fresh Bundle is built so arguments handed to one fragment are not changed by a
                // later switch.
                bundle = new Bundle();
                bundle.putInt("prescription_type",CLASSICAL_TYPE);
                bundle.putString("is_particle_agents",is_particle_agents);
                bundle.putString("extra_particle_agents_id",brand_id);
                bundle.putString("py_id",py_id);
                classificationPriscriptionFragment.setArguments(bundle);
                fTransaction.replace(R.id.fl,classificationPriscriptionFragment);
                break;
            case 1:
                bundle = new Bundle();
                // Type 2 marks the custom prescription list; the extras are the same as for tab 0.
                bundle.putInt("prescription_type",MY_TYPE);
                bundle.putString("is_particle_agents",is_particle_agents);
                bundle.putString("py_id",py_id);
                bundle.putString("extra_particle_agents_id",brand_id);
                myPriscriptionFragment.setArguments(bundle);
                fTransaction.replace(R.id.fl, myPriscriptionFragment);
                break;
        }
        // commit schedules the replace on the main thread, so the swap appears after this click
        // handler returns.
        fTransaction.commit();
    }
    /**
     * Called from onCreate after setContentView, since every findViewById here depends on that
     * layout already being set.
     */
    @Override
    public void initView() {
        mBackButton = (ImageView) findViewById(R.id.back_button);
        mYll = (LinearLayout) findViewById(R.id.my_ll);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mClassicalPrescription = (TextView) findViewById(R.id.classical_prescription);
        mMyPrescription = (TextView) findViewById(R.id.my_prescription);

        mTitleText.setText(getString(R.string.editor_prescription));
        fragmentManager = getSupportFragmentManager();
        frameLayout = (FrameLayout) findViewById(R.id.fl);
        mBackButton.setOnClickListener(this);
        mMyPrescription.setOnClickListener(this);
        mClassicalPrescription.setOnClickListener(this);
    }

    /**
     * Gives the clicked tab white text and its "2" background, restores the other tab to black
     * text and its "1" background, then swaps the fragment to match.
     */
    @Override
    public void onClick(View view) {
        int vID = view.getId();
        if (vID == R.id.back_button) {
            finish();
        } else if (vID == R.id.classical_prescription) {
            mClassicalPrescription.setTextColor(getResources().getColor(R.color.white));
            mClassicalPrescription.setBackgroundResource(R.drawable.border_textview_yuan_left2);
            //恢复我的处方的样式
            mMyPrescription.setTextColor(getResources().getColor(R.color.black));
            mMyPrescription.setBackgroundResource(R.drawable.border_textview_yuan_right1);
            setTabSelection(0);
        } else if (vID == R.id.my_prescription) {
            //单击我的处方的时候切换为选中样式
            mMyPrescription.setTextColor(getResources().getColor(R.color.white));
            mMyPrescription.setBackgroundResource(R.drawable.border_textview_yuan_right2);
            //恢复分类处方的样式
            mClassicalPrescription.setTextColor(getResources().getColor(R.color.black));
            mClassicalPrescription.setBackgroundResource(R.drawable.border_textview_yuan_left1);
            setTabSelection(1);
        }
    }

    /**
     * Order matters: the layout must be set before initView looks up views, and initData is
     * deferred until the permission result arrives.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_electronic_prescription);
        initView();
        //请求外部存储权限
        requestPermissions("电子处方读取需要存储权限",new PermissionCallback(){

            // Storage permission granted, so the fragments are built and the first tab is shown.
            @Override
            public void hasPermission() {
                initData();
            }

            // Permission denied: only a toast and a log line, and the container stays empty.
            @Override
            public void noPermission() {
                ToastUtils.showLong("常用处方查询失败，没有数据读取权限。");
                LogUtils.d("没有存储权限");
            }
        },new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * Hands every permission result to the base class, which routes it to the callbacks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //覆写响应权限允许方法
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 设置透明触摸监听事件，点击空白隐藏键盘
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Every view that is not an EditText gets a listener that hides the soft keyboard when
            // it is touched.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    HideSoftKeyboardUtil.hideSoftKeyboard(EditorElectronicPriscriptionActivity.this);
                    // Returning false leaves the touch unconsumed, so the view's own click and
                    // scroll handling still runs.
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Recurses into each child of a container so the whole subtree gets the listener.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }


}
