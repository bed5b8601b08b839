/*
 * Shows the current user's contacts from a local Realm store, kept up to date from the server,
 * with a text filter and a letter side bar for jumping to a group. initData sends the highest
 * stored "ver" through the presenter, and results come back in setData. setData merges them into
 * Realm, then initAdapter reloads via queryDatabase. queryDatabase sorts by pinyin, builds the
 * side-bar letters and moves contacts without pinyin to the end under "*". mContactModels keeps
 * the full loaded list and mShowModels the filtered subset shown by the adapter. The Realm
 * instance is opened when the fragment object is created and closed in onDestroy.
 */
package com.yx.tongjun.addressbook.ui.fagment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.NewRefreshAndLoadMoreFragment;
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
import com.yx.tongjun.widgets.DividerLine;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AddressBookFragment extends NewRefreshAndLoadMoreFragment implements TextWatcher, IAddressBookView, View.OnClickListener {

    /**
     * Full list from the last queryDatabase call; the search filter always reads from this list
     * and never changes it.
     */
    private List<Addressbean> mContactModels = new ArrayList<>();
    /**
     * The same list instance is handed to every ContactsAdapter, so filtering and refresh clear
     * and refill it in place and then notify; assigning a new list here would leave the adapter
     * showing stale data.
     */
    private List<Addressbean> mShowModels = new ArrayList<>();

    private RecyclerView main_recycler;
    private WaveSideBarView main_side_bar;

    private MFCleanEditText searchName;
    private TextView noData;
    private TextView messageNumber;

    private ContactsAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Opened on the thread that constructs the fragment and used for every query and transaction
     * here until onDestroy closes it.
     */
    private Realm mRealm = Realm.getDefaultInstance();
    /**
     * Side-bar letters built by queryDatabase, with "*" always last.
     */
    private List<String> listindex;

    private SmartRefreshLayout refreshLayout;
    private AddressBookPresenter presenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        presenter = new AddressBookPresenter(getActivity(), this);
        View view = inflater.inflate(R.layout.fragment_address_book, null, false);
        initView(view);
        initEvent();
        return view;
    }


    private void initView(View view) {
        messageNumber = view.findViewById(R.id.xiaoxi_geshu);
        searchName = view.findViewById(R.id.search_huanze);
        RelativeLayout rl_xiaoxi = view.findViewById(R.id.rl_xiaoxi);
        rl_xiaoxi.setOnClickListener(this);

        noData = view.findViewById(R.id.zanwu);
        main_recycler = view.findViewById(R.id.main_recycler);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        main_recycler.setOnClickListener(this);

        manager = new LinearLayoutManager(getActivity());
        main_recycler.setLayoutManager(manager);
        main_side_bar = view.findViewById(R.id.main_side_bar);
        main_side_bar.setOnClickListener(this);

        // Only pull-to-refresh is used, so onLoadMoreData is never needed.
        refreshLayout.setEnableLoadMore(false);

        DividerLine dividerLin = new DividerLine();
        dividerLin.setColor(getResources().getColor(R.color.col_e6e6e6));
        dividerLin.setSize((int) getResources().getDimension(R.dimen.title_below_view_size1));

        main_recycler.addItemDecoration(dividerLin);
        // Creates an adapter over mShowModels but does not attach it, so afterTextChanged and
        // onPullRefresh can call notifyDataSetChanged before initAdapter first runs.
        if (adapter == null) {
            adapter = new ContactsAdapter(mShowModels, getActivity());
        }

        // Scroll to the first contact whose pinyin starts with the selected letter
        main_side_bar.setOnSelectIndexItemListener(new WaveSideBarView.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Linear scan of the displayed list; the first match wins, and since the list is
                // sorted by pinyin that is the top of the letter group. For pinyins "an", "bai",
                // "bo", choosing "B" scrolls to position 1. Contacts without pinyin hold "*", so
                // choosing "*" reaches them; a letter with no contact in the filtered list leaves
                // the scroll unchanged.
                for (int i = 0; i < mShowModels.size(); i++) {
                    String pinyin = mShowModels.get(i).getPinyin();
                    if (!TextUtils.isEmpty(pinyin) && pinyin.length() > 0) {
                        String s = pinyin.substring(0, 1).toUpperCase();
                        if (s.equals(index)) {
                            ((LinearLayoutManager) main_recycler.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds everything from Realm and attaches a fresh adapter with the unfiltered list, even
     * if the search box still holds text.
     */
    private void initAdapter() {
        mContactModels = queryDatabase();
        if (mShowModels != null) {
            mShowModels.clear();
        }

        mShowModels.addAll(mContactModels);
        if (mShowModels != null) {
            mShowModels.size();
        }


        // Reassigning the field makes later notifyDataSetChanged calls reach the attached adapter
        // rather than the placeholder.
        adapter = new ContactsAdapter(mShowModels, getActivity());
        main_recycler.setAdapter(adapter);
    }


    private void initEvent() {
        searchName.addTextChangedListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The message row is shown only when the stored "k_i_ease_on" value is 1; the default of 0
        // hides it. This is checked again on every resume.
        RelativeLayout rl_xiaoxi = getView().findViewById(R.id.rl_xiaoxi);
        if (SPUtils.getInstance().getInt("k_i_ease_on", 0) == 1) {
            rl_xiaoxi.setVisibility(View.VISIBLE);
        } else {
            rl_xiaoxi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Rebuilds the shown list from scratch on every edit.
        mShowModels.clear();

        for (Addressbean contactModel : mContactModels) {
            // A contact matches if its pinyin contains the lowercased query, its name contains the
            // query as typed (case-sensitive), or its non-empty phone number contains it. For
            // example, "Zh" looks for "zh" in pinyin and "Zh" in names. An empty query matches
            // everyone, so clearing the box restores the full list.
            if (contactModel.getPinyin().contains(s.toString().toLowerCase())
                    || contactModel.getName().contains(s.toString())
                    || (!TextUtils.isEmpty(contactModel.getTel()) && contactModel.getTel().contains(s.toString()))) {
                mShowModels.add(contactModel);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        return refreshLayout;
    }

    @Override
    public void initData() {
        // The highest "ver" among this user's stored contacts; with no stored rows max returns
        // null, and 0 is sent instead.
        Number currentValue = mRealm.where(Addressbean.class)
                .equalTo("d_uid", HeaderConfig.getUserId())
                .max("ver");

        AddressBookReqVO addressBookReqVO = new AddressBookReqVO();
        addressBookReqVO.setVer(currentValue == null ? 0 : currentValue.intValue());
        addressBookReqVO.setType(0);
        presenter.getAddressList(addressBookReqVO);
    }


    @Override
    public void onPullRefresh() {
        // Only in-memory lists are cleared; Realm rows stay, so initData still sends the stored
        // version.
        if (mContactModels != null) {
            mContactModels.clear();
        }
        if (mShowModels != null) {
            mShowModels.clear();
            // Notifying right after clearing keeps the RecyclerView from pointing at positions
            // that no longer exist while the request runs.
            adapter.notifyDataSetChanged();
        }
        if (listindex != null) {
            listindex.clear();
        }
        initData();
    }

    @Override
    public void onLoadMoreData() {

    }

    @Override
    public void showError(Throwable msg, String errorCode) {
        // With no error code a generic message is shown; otherwise the code string itself is
        // shown.
        if (errorCode == null || TextUtils.isEmpty(errorCode)) {
            ToastUtils.showLong("系统开小差了,请稍后重试");
        } else {
            ToastUtils.showLong(errorCode);

        }
    }

    @Override
    public void setData(AddressBookModel model) {
        // Stops the refresh spinner first, whatever the result.
        refreshLayout.finishRefresh();
        // Only a non-empty list is merged into Realm, inside a transaction as Realm requires for
        // writes.
        if (model != null && model.getList().size() > 0) {
            main_recycler.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);

            mRealm.executeTransaction(realm -> {
                realm.insertOrUpdate(model.getList());
            });
        }

        // Runs even when nothing new arrived, so stored contacts are still shown.
        initAdapter();

    }

    @Override
    public void setUnReadMst(AddressMsgEntity addressMsgEntity) {

    }


    /**
     * Returns this user's contacts sorted by pinyin, with those lacking pinyin moved to the end.
     * As a side effect it resets listindex and pushes the new letters to the side bar.
     */
    public List<Addressbean> queryDatabase() {
        if (listindex != null) {
            listindex.clear();
        }
        String d_id = HeaderConfig.getUserId();
        RealmResults<Addressbean> sort = mRealm.where(Addressbean.class)
                .equalTo("d_uid", d_id)
                .findAll().sort("pinyin");
        // Unmanaged copies, so setting pinyin to "*" below changes only the in-memory object and
        // needs no write transaction.
        List<Addressbean> list = mRealm.copyFromRealm(sort);

        if (listindex == null) {
            listindex = new ArrayList<String>();
        }

        // Contacts without pinyin, moved to the end under "*"
        List<Addressbean> addressbeenss = new ArrayList<>();


        // An explicit Iterator lets iterator.remove drop entries during the loop without a
        // ConcurrentModificationException.
        for (Iterator<Addressbean> iterator = list.iterator(); iterator.hasNext(); ) {
            Addressbean addressbean = iterator.next();
            // Null entries are skipped but stay in the list.
            if (addressbean == null) {
                continue;
            }

            if (addressbean.getPinyin() != null && !addressbean.getPinyin().equals("")) {
                String letter = addressbean.getPinyin().substring(0, 1).toUpperCase();

                // Each first letter is added once, and "*" is kept out here because it is appended
                // last. For pinyins "bai", "ban", "chen" this gives B and C.
                if (!listindex.contains(letter) && !letter.equals("*") && !letter.equals("")) {
                    listindex.add(letter);
                }
            } else {
                if (TextUtils.isEmpty(addressbean.getPinyin())) {
                    // Marks the contact for the "*" side-bar group and gives the filter a non-null
                    // pinyin to search.
                    addressbean.setPinyin("*");
                    addressbeenss.add(addressbean);
                    iterator.remove();
                }
            }
        }
        // Sorts the letters alphabetically by String order so the side bar runs A to Z.
        Collections.sort(listindex, (o1, o2) -> o1.compareTo(o2));
        String[] listindexs = null;
        if (listindex != null) {
            // "*" is appended even when every contact has pinyin, giving for example B, C, *.
            listindex.add("*");
            listindexs = new String[listindex.size()];
            listindexs = listindex.toArray(listindexs);
        }

        if (listindexs != null) {
            main_side_bar.setIndexItems(listindexs);
        }

        if (addressbeenss != null && addressbeenss.size() > 0) {
            // Contacts without pinyin go after all sorted contacts, matching "*" being the last
            // side-bar entry.
            list.addAll(addressbeenss);
        }

        return list;
    }

    @Override
    public void onClick(View v) {
        // Only the back and message-row ids act; clicks on other registered views fall through.
        int id = v.getId();
        if (id == R.id.iv_back) {
            getActivity().finish();
        } else if (id == R.id.rl_xiaoxi) {
            ToastUtils.showLong("环信已移除，请联系管理员。【1】");
        }
    }

}
