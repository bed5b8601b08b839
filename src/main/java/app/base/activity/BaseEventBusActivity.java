package app.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseActivity that is registered with the default EventBus from onCreate to onDestroy, so the
 * subclass's @Subscribe methods also receive events posted while another screen is on top (for
 * example an address picked on the next screen). Every subclass must declare at least one
 * @Subscribe method, or EventBus.register throws.
 */
public class BaseEventBusActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
