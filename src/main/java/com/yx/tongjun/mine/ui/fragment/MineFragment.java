/*
 * Shows the signed-in user's avatar, name and level above a grid of ten menu entries that open
 * other screens. The header is filled from UserManager on each onResume and from the presenter's
 * setData callback, and empty values show the unknown string. Most entries start an activity at
 * once. Position 7 instead asks MineFragmentPresenter for data, and setPerfectorgtion picks the
 * screen from the answer. The order of grid items and the switch in handleMenuClick must stay in
 * step, since the click position selects the screen.
 */
package com.yx.tongjun.mine.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.fragment.AbsPresenterFragment;
import app.data.UserManager;
import app.data.model.PerfectorgtionEntity;
import app.data.model.PersonalCenterModel;
import app.data.model.UserInfoEntity;
import app.data.request.PerfectorgtionReqVO;
import app.util.NetUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.yx.tongjun.base.ui.activity.MyMedicalCaseListActivity;
import com.yx.tongjun.base.ui.activity.PrescriptionTemplateActivity;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.MineFragmentPresenter;
import com.yx.tongjun.mine.ui.activity.DoctorInformationActivity;
import com.yx.tongjun.mine.ui.activity.InstitutionalManager;
import com.yx.tongjun.mine.ui.activity.InvitationActivity;
import com.yx.tongjun.mine.ui.activity.MyHonorActivity;
import com.yx.tongjun.mine.ui.activity.MyWalletActivity;
import com.yx.tongjun.mine.ui.activity.MyjoinedInstitutionalActivity;
import com.yx.tongjun.mine.ui.activity.PerfectorgtionActivity;
import com.yx.tongjun.mine.ui.activity.ServiceSettingActivity;
import com.yx.tongjun.mine.ui.activity.SettingActivity;
import com.yx.tongjun.mine.ui.activity.VisitInformationActivity;
import com.yx.tongjun.mine.ui.adapter.PersonalCenterAdapter;
import com.yx.tongjun.mine.view.IMineFragmentView;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends AbsPresenterFragment implements IMineFragmentView {
    private RoundAngleImageView headView;
    private TextView userName;
    private TextView JobTitle;
    /**
     * Menu entries, filled once by getData; their order fixes which screen each click position in
     * handleMenuClick opens.
     */
    private List<PersonalCenterModel> list = new ArrayList<>();
    private GridView myGridView;
    private PersonalCenterAdapter adapter;
    private MineFragmentPresenter presenter;
    /**
     * Holds whichever intent was built last; each navigation overwrites it.
     */
    private Intent intent;
    /**
     * Sent as the TYPE extra when the avatar opens DoctorInformationActivity.
     */
    private String PERSONAL_INFORMATION = "2";
    /**
     * Current user, read from UserManager in getPresenter and onResume; may be null.
     */
    UserInfoEntity userInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mine, null, false);
        initView(inflate);
        initAdapter();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so the header follows whatever UserManager holds now; the push
        // drawable shows while the avatar loads.
        userInfo = UserManager.getUser();
        if (userInfo != null) {
            Glide.with(getActivity()).load(userInfo.getFaceimg()).placeholder(R.drawable.push).into(headView);
            // TextUtils.isEmpty is also true for null, so a missing name or level falls back to
            // the unknown string.
            if (!TextUtils.isEmpty(userInfo.getName())) {
                userName.setText(userInfo.getName());
            } else {
                userName.setText(getString(R.string.unknown));
            }
            if (!TextUtils.isEmpty(userInfo.getUlevel())) {
                JobTitle.setText(userInfo.getUlevel());
            } else {
                JobTitle.setText(getString(R.string.unknown));
            }
        }

    }

    private void initView(View inflate) {
        headView = inflate.findViewById(R.id.iv_img);
        userName = inflate.findViewById(R.id.tv_name);
        JobTitle = inflate.findViewById(R.id.tv_n);
        myGridView = inflate.findViewById(R.id.grid_tubiao);
        // userInfo is non-null here only if getPresenter or an earlier onResume has already set
        // it.
        if (userInfo != null) {
             Glide.with(getContext()).load(userInfo.getFaceimg()).error(R.drawable.error).into(headView);
            if (!TextUtils.isEmpty(userInfo.getName())) {
                userName.setText(userInfo.getName());
            } else {
                userName.setText(getString(R.string.unknown));
            }
            if (!TextUtils.isEmpty(userInfo.getUlevel())) {
                JobTitle.setText(userInfo.getUlevel());
            } else {
                JobTitle.setText(getString(R.string.unknown));
            }
        }
        headView.setOnClickListener((view) -> {
            openPersonalInfo(view);
        });
    }

    /**
     * 个人中心菜单数据
     */
    private List<PersonalCenterModel> getData() {
        // The size check keeps entries from being added twice when the view is rebuilt, since the
        // list field outlives the view.
        if (list.size() == 0) {

            list.add(new PersonalCenterModel("钱包", R.drawable.my_wallet));
            list.add(new PersonalCenterModel("我的医案", R.drawable.my_basis));
            list.add(new PersonalCenterModel("常用处方", R.drawable.my_prescription));
            list.add(new PersonalCenterModel("我的坐诊", R.drawable.my_visit));
            list.add(new PersonalCenterModel("我的邀请", R.drawable.my_invitation));
            list.add(new PersonalCenterModel("我的荣誉", R.drawable.my_honor));
            list.add(new PersonalCenterModel("服务设置", R.drawable.my_service_setting));

            list.add(new PersonalCenterModel("机构管理", R.drawable.my_organization_management));
            list.add(new PersonalCenterModel("我的机构", R.drawable.my_organization));
            list.add(new PersonalCenterModel("设置", R.drawable.my_setting));

        }
        return list;
    }

    /**
     * 封装adapter
     */
    private void initAdapter() {
        // The adapter is created once and reattached to each new GridView, and the click listener
        // is set again for each one.
        if (adapter == null) {
            adapter = new PersonalCenterAdapter(getActivity(), getData());
        }
        myGridView.setAdapter(adapter);
        initGVListener();

    }

    /**
     * 进行gridview的监听
     */
    private void initGVListener() {
        myGridView.setOnItemClickListener((view, view1, i, l) -> {

            // Only the position i decides the action; the other arguments are passed through
            // unused.
            handleMenuClick(view, view1, i, l);
        });
    }

    @Override
    public Object getPresenter() {
        // Also loads userInfo, which initView reads; the presenter is rebuilt on every call.
        presenter = new MineFragmentPresenter(getContext(), this);
        userInfo = UserManager.getUser();
        return presenter;
    }

    private void handleMenuClick(AdapterView view, View view1, int i, long l) {
        // Positions follow the order in which getData adds entries; a position with no case does
        // nothing.
        switch (i) {
            case 0://钱包
                intent = new Intent(getActivity(), MyWalletActivity.class);
                startActivity(intent);
                break;
            case 1://我的医案
                intent = new Intent(getActivity(), MyMedicalCaseListActivity.class);
                startActivity(intent);
                break;
            case 2://常用处方
                // When NetUtils reports -1, a toast is shown and the prescription-template screen
                // is not opened.
                if (NetUtils.getNetWorkState(getActivity()) == -1) {
                    ToastUtils.showLong("请打开网络连接");
                    return;
                }
                startActivity(new Intent(getActivity(), PrescriptionTemplateActivity.class));
                break;
            case 3://我的坐诊
                startActivity(new Intent(getActivity(), VisitInformationActivity.class));
                break;
            case 4://我的邀请
                startActivity(new Intent(getActivity(), InvitationActivity.class));
                break;
            case 5://我的荣誉
                startActivity(new Intent(getActivity(), MyHonorActivity.class));
                break;
            case 6://服务设置
                startActivity(new Intent(getActivity(), ServiceSettingActivity.class));
                break;
            case 7://机构管理
                // No screen opens here. The presenter is sent a request with no fields set, and
                // the answer is handled in setPerfectorgtion.
                PerfectorgtionReqVO perfectorgtionReqVO=new PerfectorgtionReqVO();
                presenter.getPerfectorgtion(perfectorgtionReqVO);

                break;
            case 8://我的机构
                startActivity(new Intent(getActivity(), MyjoinedInstitutionalActivity.class));
                break;
            case 9://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    /**
     * 跳转到个人资料界面
     */
    private void openPersonalInfo(View view) {
        intent = new Intent(getActivity(), DoctorInformationActivity.class);
        intent.putExtra("TYPE", PERSONAL_INFORMATION);
        // STATE is added only when a user is loaded, so the receiving screen may get TYPE alone.
        if (userInfo != null) {
            intent.putExtra("STATE", userInfo.getState());
        }
        startActivity(intent);
    }

    @Override
    public void setData(UserInfoEntity userInfoEntity) {
        if (userInfoEntity != null) {
            // Any exception while filling the header is caught and dropped, so the header may be
            // left partly updated.
            try {
                Glide.with(getContext()).load(userInfoEntity.getFaceimg()).error(R.drawable.error).into(headView);
                 if (!TextUtils.isEmpty(userInfoEntity.getName())) {
                    userName.setText(userInfoEntity.getName());
                } else {
                    userName.setText(getString(R.string.unknown));
                }
                if (!TextUtils.isEmpty(userInfoEntity.getUlevel())) {
                    JobTitle.setText(userInfoEntity.getUlevel());
                } else {
                    JobTitle.setText(getString(R.string.unknown));
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void showError(Throwable e, String errorMsg) {

    }


    @Override
    public void setPerfectorgtion(PerfectorgtionEntity perfectorgtionEntity) {
      // There are four outcomes. A null entity opens PerfectorgtionActivity with type 2. Statu 2
      // opens InstitutionalManager with the entity's o_id as oid. Any other statu opens
      // PerfectorgtionActivity with type 1 and the entity itself as data. A non-null entity whose
      // statu is null opens nothing.
      if(perfectorgtionEntity!=null){
          if(perfectorgtionEntity.getStatu()!=null){
              if(perfectorgtionEntity.getStatu().equals("2")){
                  intent = new Intent(getActivity(), InstitutionalManager.class);
                  intent.putExtra("oid", perfectorgtionEntity.getO_id());
                  startActivity(intent);
              }else{
                  intent = new Intent(getActivity(), PerfectorgtionActivity.class);
                  // Passing the entity as an extra requires PerfectorgtionEntity to be
                  // Serializable or Parcelable.
                  intent.putExtra("data",perfectorgtionEntity);
                  intent.putExtra("type","1");
                  startActivity(intent);
              }

          }
      }else{

          intent = new Intent(getActivity(), PerfectorgtionActivity.class);
          intent.putExtra("type","2");
          startActivity(intent);


      }


    }

    @Override
    public void showPerfectorerror(Throwable e, String errorMsg) {
        // Only the error message is shown; no screen opens.
        ToastUtils.showLong(errorMsg);

    }


}
