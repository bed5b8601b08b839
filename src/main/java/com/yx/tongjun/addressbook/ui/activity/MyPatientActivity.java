/*
 * Shows the signed-in user's contacts of type "1" as a searchable list with a letter side bar,
 * backed by a local Realm store. initData asks the presenter for contacts newer than the highest
 * stored ver. setData writes the returned entries into Realm, then initAdapter rebuilds the list
 * from the database rather than from the response. queryDatabase also rebuilds the side-bar
 * letters, and the search watcher and scrollToLetter both work on mShowModels, a filtered copy of
 * mContactModels. The Realm instance opens with the activity and closes in onDestroy, so database
 * calls belong between those two points.
 */
package com.yx.tongjun.addressbook.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseRefreshAndLoadMoreActivity;
import app.data.model.AddressBookModel;
import app.data.model.AddressMsgEntity;
import app.data.model.Addressbean;
import app.data.request.AddressBookReqVO;
import app.http.HeaderConfig;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.addressbook.R;
import com.yx.tongjun.addressbook.Waveslidebar.WaveSideBarView;
import com.yx.tongjun.addressbook.presenter.AddressBookPresenter;
import com.yx.tongjun.addressbook.ui.adapter.ContactsAdapter;
import com.yx.tongjun.addressbook.view.IAddressBookView;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MyPatientActivity extends BaseRefreshAndLoadMoreActivity implements View.OnClickListener, IAddressBookView {

    private AddressBookPresenter presenter;
    private RecyclerView main_recycler;
    private WaveSideBarView main_side_bar;
    private ImageView iv_back;
    private TextView title;
    private MFCleanEditText search_huanze;
    private ContactsAdapter adapter;
    /**
     * Full contact list the search filters from; once initAdapter has run it holds the database
     * copy sorted by pinyin, with pinyin-less entries last.
     */
    private List<Addressbean> mContactModels;
    /**
     * Rows the adapter displays, kept as a separate list so clearing it during a search never
     * empties mContactModels.
     */
    private List<Addressbean> mShowModels;


    private SmartRefreshLayout refreshLayout;
    private TextView xiaoxi_geshu;
    /**
     * Opened when the activity object is constructed and closed in onDestroy; queries and
     * copyFromRealm need it still open.
     */
    private Realm mRealm = Realm.getDefaultInstance();
    private RelativeLayout rl_xiaoxi;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_patient);
        initView();
        initData();
    }

    @Override
    public void initView() {
        mContactModels = new ArrayList<>();
        mShowModels = new ArrayList<>();
        presenter = new AddressBookPresenter(this, this);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        title = findViewById(R.id.title);
        title.setOnClickListener(this);

        xiaoxi_geshu = findViewById(R.id.xiaoxi_geshu);
        rl_xiaoxi = findViewById(R.id.rl_xiaoxi);
        rl_xiaoxi.setOnClickListener(this);
        // The message entry keeps its layout default visibility unless the stored flag k_i_ease_on
        // equals 1.
        if (SPUtils.getInstance().getInt("k_i_ease_on", 0) == 1) {
            rl_xiaoxi.setVisibility(View.VISIBLE);
        }

        search_huanze = findViewById(R.id.search_huanze);
        search_huanze.setOnClickListener(this);
        main_recycler = findViewById(R.id.main_recycler);
        main_recycler.setOnClickListener(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        main_recycler.setLayoutManager(layoutManager);
        main_side_bar = findViewById(R.id.main_side_bar);
        main_side_bar.setOnClickListener(this);

        // Only pull-to-refresh is used here, and onLoadMoreData is empty.
        refreshLayout.setEnableLoadMore(false);
        search_huanze.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Pinyin is matched against the lowercased input, while name and phone use the
                // text as typed. With empty input every non-null contact matches, because
                // queryDatabase gave pinyin-less entries "*" and any non-empty string contains "".
                String text = editable == null ? "" : editable.toString();
                String inputString = text.toLowerCase();
                mShowModels.clear(); // 清空显示的集合
                for (Addressbean contactModel : mContactModels) {
                    if (contactModel == null)
                        continue;

                    String pinYing = contactModel.getPinyin();
                    String name = contactModel.getName();
                    String phone = contactModel.getTel();

                    // 若输入为空，则默认将所有联系人添加到显示的集合中
                    // 若输入框中有值，则模糊搜索拼音、姓名或电话号码
                    if ((!TextUtils.isEmpty(pinYing) && pinYing.contains(inputString))
                            || (!TextUtils.isEmpty(name) && name.contains(text))
                            || (!TextUtils.isEmpty(phone) && phone.contains(text))
                    ) {
                        mShowModels.add(contactModel);
                    }
                }

                // adapter is null before the first successful load and after onDestroy, so typing
                // then only updates the list.
                if (adapter != null) {
                    adapter.notifyDataSetChanged(); // 刷新
                }
            }
        });
        // 设置右侧SideBar触摸监听
        main_side_bar.setOnSelectIndexItemListener(index -> scrollToLetter(index));
    }

    @Override
    public void initData() {
        // 从db查询最大版本号
        Number maxVer = mRealm.where(Addressbean.class).equalTo("d_uid", HeaderConfig.getUserId()).max("ver");
        // 请求
        AddressBookReqVO vo = new AddressBookReqVO();
        vo.setVer(maxVer == null ? 0 : maxVer.intValue()); // 通讯录版本号
        vo.setType(1); // 固定值
        // The result arrives in setData on success or showError on failure.
        presenter.getAddressList(vo); // 获取并保存通讯录
    }

    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        // Looks the view up if initView has not set it yet, so callers get the same layout either
        // way.
        if (refreshLayout == null) {
            refreshLayout = findViewById(R.id.refreshLayout);
        }
        return refreshLayout;
    }

    @Override
    protected void onDestroy() {
        // The adapter is detached and Realm closed before super.onDestroy; mRealm is nulled so a
        // second call skips the closed instance.
        if (main_recycler != null) {
            main_recycler.setAdapter(null);
        }
        adapter = null;
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count badge is hidden each time the screen returns to the foreground.
        xiaoxi_geshu.setVisibility(View.GONE);
    }

    /**
     * Walks mShowModels in order and stops at the first entry whose pinyin starts with the letter,
     * ignoring case. For example "L" against an, li, lu matches li at index 1, and that row is
     * scrolled to the top. With no match the list stays put, and "*" matches entries given pinyin
     * "*".
     */
    private void scrollToLetter(String letter) {
        for (int i = 0; i < mShowModels.size(); i++) {
            Addressbean contactModel = mShowModels.get(i);
            if (contactModel == null)
                continue;
            String pinyin = contactModel.getPinyin();
            if (!TextUtils.isEmpty(pinyin)) {
                if (pinyin.length() > 0) {
                    String l = pinyin.substring(0, 1).toUpperCase();
                    if (l != null && l.equals(letter)) {
                        // 正确滚动到对应字母位置
                        ((LinearLayoutManager) main_recycler.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Side-bar letters, cleared and rebuilt on every queryDatabase call.
     */
    private List<String> listindex;
    String[] indexletters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Loads this user's type "1" contacts sorted by pinyin and returns detached copies, so setting
     * "*" changes only the copy and not the stored record. Entries with empty pinyin move to the
     * end in their sorted order. The side bar gets each distinct uppercased initial, sorted,
     * followed by "*". Example: "an", "", "li", "lu" returns an, li, lu, * with letters A, L, *.
     */
    public List<Addressbean> queryDatabase() {
        if (listindex != null) {
            listindex.clear();
        }

        String duid = HeaderConfig.getUserId();
        RealmResults<Addressbean> listPatient = mRealm.where(Addressbean.class)
                .equalTo("type", "1").equalTo("d_uid", duid).findAll().sort("pinyin");
        List<Addressbean> result = mRealm.copyFromRealm(listPatient);
        if (listindex == null) {
            listindex = new ArrayList<>();
        }
        String[] mindexletters = null;

        List<Addressbean> starList = new ArrayList<>();
        for (Iterator<Addressbean> iterator = result.iterator(); iterator.hasNext(); ) {
            Addressbean doc = iterator.next();
            if (doc == null)
                continue;
            if (!TextUtils.isEmpty(doc.getPinyin())) {
                String l = doc.getPinyin().substring(0, 1).toUpperCase();
                // "*" is added once after sorting, so a stored pinyin starting with "*" does not
                // add it a second time.
                if (!listindex.contains(l) && !l.equals("*") && !l.equals("")) {
                    listindex.add(l);
                }
            } else {
                doc.setPinyin("*");
                starList.add(doc);
                iterator.remove();
            }
        }
        Collections.sort(listindex, (o1, o2) -> o1.compareTo(o2));
        if (listindex != null) {
            listindex.add("*");
            mindexletters = new String[listindex.size()];
            mindexletters = listindex.toArray(mindexletters);
        }
        if (mindexletters != null) {
            main_side_bar.setIndexItems(mindexletters);
        }
        // Starred entries go after all others so the "*" section sits last, matching the last
        // side-bar letter.
        result.addAll(starList);
        return result;
    }

    /**
     * 请求失败
     *
     * @param throwable
     * @param msg
     */
    @Override
    public void showError(Throwable throwable, String msg) {
        // Stops the spinner and shows the message, or a default text when msg is null.
        refreshLayout.finishRefresh();
        ToastUtils.showLong(msg != null ? msg : "系统开小差了,请稍后重试");
    }

    /**
     * 请求成功
     *
     * @param data
     */
    @Override
    public void setData(AddressBookModel data) {
        // initAdapter overwrites this again from Realm, so previously stored contacts stay in the
        // list alongside the new ones.
        mContactModels = data.getList();
        refreshLayout.finishRefresh();
        // An empty response skips the write, but the list is still rebuilt from stored data.
        if (data.getList().size() > 0) {
            insertOrUpdate(data.getList());
        }
        initAdapter();
    }

    @Override
    public void setUnReadMst(AddressMsgEntity result) {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullRefresh() {
        // Clears and redraws at once so the list is empty while the new request runs.
        if (mContactModels != null) {
            mContactModels.clear();
        }
        if (mShowModels != null) {
            mShowModels.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        initData();
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMoreData() {

    }

    /**
     * Replaces mContactModels with the database view and shows all of it. A new adapter is set
     * each time, so text already in the search box is not reapplied.
     */
    private void initAdapter() {
        mContactModels = queryDatabase();

        // 初始化时，显示全部联系人
        mShowModels.clear(); // 清空显示的集合
        mShowModels.addAll(mContactModels);

        if (mShowModels != null) {
            int size = mShowModels.size();
        }

        adapter = new ContactsAdapter(mShowModels, MyPatientActivity.this);
        main_recycler.setAdapter(adapter);
    }

    /**
     * 同步到数据库
     */
    private void insertOrUpdate(final List<Addressbean> modelList) {
        // Each entry is written in its own transaction; copyToRealmOrUpdate replaces a stored
        // object with the same primary key instead of adding a duplicate.
        for (int i = 0; i < modelList.size(); i++) {
            final int index = i;
            mRealm.executeTransaction(realm -> {
                realm.copyToRealmOrUpdate(modelList.get(index));
            });
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_xiaoxi) {
            // The message entry only shows a toast and opens no screen.
            ToastUtils.showLong("环信已移除，请联系管理员。【3】");
        }
    }
}
