/*
 * Sets mPresenter from the subclass's getPresenter after BaseActivity setup in onCreate; it stays
 * null until then.
 */
package app.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.base.presenter.AbsPresenter;

public abstract class AbsPresenterActivity<T extends AbsPresenter> extends BaseActivity {
    public T mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = getPresenter();
    }

    public abstract T getPresenter();


}
