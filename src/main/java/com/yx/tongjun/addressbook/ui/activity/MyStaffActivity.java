/*
 * Shows a list of colleague doctors loaded by MyStaffPresenter, with search by name or pinyin and
 * a letter side bar, and opens InviteDoctorActivity from the title-bar option. onCreate builds the
 * views and requests the list. setDoctorlistSuccess keeps every doctor in response order, tags
 * those without pinyin with "*", builds the side-bar letters and swaps in a new adapter.
 * allDoctors is the search source and shownDoctors the displayed subset; the text watcher and
 * scrollToLetter read and write these two lists. Pull to refresh repeats the same request.
 */
package com.yx.tongjun.addressbook.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseRefreshAndLoadMoreActivity;
import app.data.model.DocInfoEntity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.addressbook.R;
import com.yx.tongjun.addressbook.Waveslidebar.WaveSideBarView;
import com.yx.tongjun.addressbook.presenter.MyStaffPresenter;
import com.yx.tongjun.addressbook.ui.adapter.ContactsStaffAdapter;
import com.yx.tongjun.addressbook.view.IMyStaffView;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MyStaffActivity extends BaseRefreshAndLoadMoreActivity implements IMyStaffView, View.OnClickListener {
    private TextView title_text;
    private TextView tv_option;
    private MFCleanEditText search_huanze;
    private RecyclerView main_recycler;
    private SmartRefreshLayout mrefreshlayout;
    private WaveSideBarView main_side_bar;
    MyStaffPresenter presenter;
    ContactsStaffAdapter adapter;
    /**
     * Displayed rows; the search watcher clears and refills this list in place, and the adapter
     * reads from it.
     */
    List<DocInfoEntity> shownDoctors = new ArrayList<>();
    /**
     * Search source, set to starList after each load so it is never the same list as shownDoctors,
     * which the watcher clears on every keystroke.
     */
    List<DocInfoEntity> allDoctors = new ArrayList<>();
    /**
     * Side-bar letters, cleared and rebuilt on each successful load.
     */
    private List<String> listindex;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_staff);
        initView();
        getPerferDoctorList();
    }

    @Override
    public void initView() {
        // The null check keeps a single presenter if initView runs again.
        if (presenter == null) {
            presenter = new MyStaffPresenter(this, this);
        }

        findViewById(R.id.back_button).setOnClickListener(this::onBackClicked);
        title_text = findViewById(R.id.title_text);
        title_text.setText(getString(R.string.mystaff));

        tv_option = findViewById(R.id.tv_option);
        tv_option.setText(R.string.invitedoc);
        tv_option.setVisibility(View.VISIBLE);
        tv_option.setOnClickListener(this);

        search_huanze = findViewById(R.id.search_huanze);
        search_huanze.clearFocus();
        search_huanze.setOnClickListener(this);
        main_recycler = findViewById(R.id.main_recycler);
        main_recycler.setOnClickListener(this);
        main_side_bar = findViewById(R.id.main_side_bar);
        main_side_bar.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        main_recycler.setLayoutManager(layoutManager);

        main_side_bar.setOnClickListener(this);

        // 默认不要加载更多数据
        if (mrefreshlayout != null) {
            mrefreshlayout.setEnableLoadMore(false);
        }

        // 初始化adapter
        adapter = new ContactsStaffAdapter(shownDoctors, this);
        main_recycler.setAdapter(adapter);

        // 编辑框增加事件
        search_huanze.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 停止刷新控件
                if (mrefreshlayout != null) {
                    mrefreshlayout.finishRefresh();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Pinyin is compared with the lowercased input and name with the input as typed.
                // An empty input keeps every doctor with a non-empty pinyin or name, and after a
                // load every pinyin is non-empty.
                String text = editable == null ? "" : editable.toString();
                String inputString = text.toLowerCase();
                shownDoctors.clear(); // 清空显示的集合
                for (DocInfoEntity item : allDoctors) {
                    if (item == null)
                        continue;

                    String pinYing = item.getPinyin();
                    String name = item.getName();

                    // 若输入为空，则默认将所有联系人添加到显示的集合中
                    // 若输入框中有值，则模糊搜索拼音或姓名
                    if ((!TextUtils.isEmpty(pinYing) && pinYing.contains(inputString))
                            || (!TextUtils.isEmpty(name) && name.contains(text))) {
                        shownDoctors.add(item);
                    }
                }

                // adapter is created in initView before this listener is added, so it is not null
                // here.
                adapter.notifyDataSetChanged();// 刷新
            }
        });

        // 隐藏键盘
        KeyboardUtils.hideSoftInput(self);

        // 设置右侧SideBar触摸监听
        main_side_bar.setOnSelectIndexItemListener(index -> scrollToLetter(index));
    }

    /**
     * The response comes back through setDoctorlistSuccess or setDoctorlistfaile.
     */
    private void getPerferDoctorList() {
        presenter.getPerferDoctorList();
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        // Finds the layout on first call and disables load more, so later calls return the same
        // configured view.
        if (mrefreshlayout == null) {
            mrefreshlayout = findViewById(R.id.refreshLayout);
            mrefreshlayout.setEnableLoadMore(false);
        }
        return mrefreshlayout;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullRefresh() {
        // Repeats the initial request; the search text is not reapplied, since a successful load
        // shows all doctors.
        presenter.getPerferDoctorList();
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMoreData() {

    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the invite option is handled here; the back button goes straight to onBackClicked.
        if (v.getId() == R.id.tv_option) { // 邀请同事
            Intent intent = new Intent(MyStaffActivity.this, InviteDoctorActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * 获取常用同事列表成功
     *
     * @param data
     */
    @Override
    public void setDoctorlistSuccess(List<DocInfoEntity> data) {
        // The spinner is stopped again at the end, after the list is rebuilt.
        mrefreshlayout.finishRefresh();
        if (null != shownDoctors) {
            shownDoctors.clear();
        }
        // The loop below removes pinyin-less entries from data itself, the list passed in.
        allDoctors = data;

        if (listindex == null) {
            listindex = new ArrayList<>();
        }
        listindex.clear();
        String[] mindexletters = null;

        List<DocInfoEntity> starList = new ArrayList<>();
        // Doctors with pinyin stay in the passed-in list. Doctors without pinyin get "*" and are
        // removed from it, but starList keeps everyone in response order and becomes allDoctors,
        // so the search still finds them. Example: "wang", "", "chen" shows wang, *, chen
        // with the index C, W, *.
        for (Iterator<DocInfoEntity> iterator = allDoctors.iterator(); iterator.hasNext(); ) {
            DocInfoEntity doc = iterator.next();
            if (doc == null)
                continue;
            if (!TextUtils.isEmpty(doc.getPinyin())) {
                String l = doc.getPinyin().substring(0, 1).toUpperCase();
                if (!listindex.contains(l) && !l.equals("*") && !l.equals("")) {
                    listindex.add(l);
                }
                starList.add(doc);
            } else {
                doc.setPinyin("*");
                starList.add(doc);
                iterator.remove();
            }
        }
        // Sorts initials with String.compareTo, so W, C becomes C, W; "*" is appended only after
        // the sort so it stays last.
        Collections.sort(listindex, (o1, o2) -> o1.compareTo(o2));
        if (listindex != null) {
            listindex.add("*");
            mindexletters = new String[listindex.size()];
            mindexletters = listindex.toArray(mindexletters);
        }
        if (mindexletters != null) {
            main_side_bar.setIndexItems(mindexletters);
        }
        // shownDoctors and allDoctors get the same entries but remain separate lists.
        shownDoctors.addAll(starList);
        allDoctors = starList;

        // A new adapter over shownDoctors is set on every load.
        adapter = new ContactsStaffAdapter(shownDoctors, this);
        main_recycler.setAdapter(adapter);

        mrefreshlayout.finishRefresh();
    }

    /**
     * 获取常用同事列表失败
     *
     * @param msg
     */
    @Override
    public void setDoctorlistfaile(String msg) {
        // A failure only ends the refresh, and the list shown before stays as it was.
        mrefreshlayout.finishRefresh();
    }

    /**
     * 请求失败
     *
     * @param throwable
     * @param msg
     */
    @Override
    public void showError(Throwable throwable, String msg) {

    }

    /**
     * Picks the first displayed doctor whose pinyin starts with the letter, ignoring case, and
     * scrolls that row to the top. Rows keep the response order, so the match is the first such
     * doctor in that order. With no match the list stays in place.
     */
    private void scrollToLetter(String letter) {
        for (int i = 0; i < shownDoctors.size(); i++) {
            DocInfoEntity contactModel = shownDoctors.get(i);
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

}
