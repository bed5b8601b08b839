/*
 * Starts the app by loading API constants from saved preferences, building the ApiManager from the
 * resulting API_URL and setting the default Realm configuration. It also registers lifecycle
 * callbacks that keep a static record of the one activity currently resumed. isResumed reads that
 * record, so code such as BaseActivity's message receiver can tell whether an activity is in the
 * foreground.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import app.base.config.ApiBaseConstants;
import app.data.api.ApiManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class BaseApplication extends MultiDexApplication {

    /**
     * Must run before any Realm.getDefaultInstance call. A stored schema that needs migration from
     * version 2 is deleted with its data, and main-thread writes are allowed for transactions such
     * as BaseActivity.clearDatabase.
     */
    private static void initRealm(Context applicationContext) {
        Realm.init(applicationContext);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("maidong.realm")
                .schemaVersion(2L)
                .allowWritesOnUiThread(true)
                .deleteRealmIfMigrationNeeded()
                .build());
    }

    private ApiManager mApiManager;

    /**
     * 当前处于 Resumed 状态的 Activity（在 onCreate 中注册生命周期回调维护）。
     */
    private static Activity sResumedActivity;

    /**
     * 判断给定 Activity 是否为当前处于 Resumed 状态的 Activity。
     */
    public static boolean isResumed(Activity activity) {
        // The null check matters: with no activity resumed the field is null, so isResumed(null)
        // would otherwise return true.
        return activity != null && sResumedActivity == activity;
    }

    public ApiManager getApiManager() {
        return mApiManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the ApiManager is built, so the next line uses whatever URL this step leaves
        // in API_URL.
        ApiBaseConstants.initFromSp();
        mApiManager = ApiManager.getApiManager(this, ApiBaseConstants.API_URL);
        initRealm(getApplicationContext());
        // 统一在此处监听所有 Activity 的生命周期，维护 sResumedActivity
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // no-op
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // no-op
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sResumedActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clears only if the pausing activity is the recorded one, so an older activity's
                // callback never unsets a newer one.
                if (sResumedActivity == activity) {
                    sResumedActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // no-op
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                // no-op
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sResumedActivity == activity) {
                    sResumedActivity = null;
                }
            }
        });
    }

    /**
     * Rebuilds the client from API_URL as it stands at call time.
     */
    public void recreateApiManager() {
        mApiManager = ApiManager.getApiManager(this, ApiBaseConstants.API_URL);
    }
}
