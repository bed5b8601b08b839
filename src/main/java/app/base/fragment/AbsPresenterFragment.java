/*
 * Fragment base that asks the subclass for its presenter once per onCreate through getPresenter
 * and keeps it in mPresenter.
 */
package app.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class AbsPresenterFragment<T> extends BaseFragment {

    public T mPresenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = getPresenter();
    }

    public abstract T getPresenter();
}
