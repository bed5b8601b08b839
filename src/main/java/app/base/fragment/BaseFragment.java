/*
 * Fragment base that runs two subclass hooks once its view exists, and forwards loading-dialog
 * calls to the host when that host is a BaseActivity.
 */
package app.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.activity.BaseActivity;

import com.yx.tongjun.base.R;

public class BaseFragment extends Fragment {
    @Override

    public void onViewCreated(
            View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view,
                savedInstanceState);

        // These run after the view is attached, and initView2 comes before initData so data
        // loading can use views already set up.
        initView2();
        initData();
    }

    protected void initView2() {

    }

    protected void initData() {

    }


    public void showLoading() {
        showLoading(getString(R.string.loading));
    }

    public void showLoading(String msg) {
        // A null or non-BaseActivity host fails the instanceof check, so nothing is shown.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(msg);
        }

    }

    public void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }
}
