package com.yx.tongjun.jobs.prescription;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.base.config.DevModeConfig;
import app.base.presenter.AbsPresenter;
import app.data.model.CrudedJson;
import app.data.request.CreatePrescriptionReqVO;
import app.data.response.BaseResponseVO;
import backend.Account;
import backend.Backend;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The prescription jobs' way into the app: the start (agreement accepted), a doctor registered
 * and logged in, the storage, camera and microphone permissions granted as the doctor does when
 * asked; the doctor's own prescriptions saved, and taps on the rows of lists.
 */
final class Rx {

    /** The screen the doctor reached after logging in (MainActivity). */
    static BaseActivity main;

    private Rx() {
    }

    /** Runs the start as on a fresh install (agreeing; Baidu still at the backend), registers and logs the doctor in at the backend. */
    static void start(Backend backend, String phone) {
        SPUtils.getInstance().clear();
        DevModeConfig.setBaiduUrl(backend.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppRun.launchPastSplash().findViewById(R.id.btn_ok).performClick();
        AppRun.follow().finish();
        main = (BaseActivity) AppRun.registerAndLogIn(backend, phone, AppRun.PASSWORD);
    }

    /**
     * Saves one of the doctor's own prescriptions the way NewAddPresriptionTemplatePresenter does
     * (addPrescription_v2); a herb is "no:grams". Returns its pid.
     */
    static String saveOwn(String name, String pctx, String... herbs) {
        CreatePrescriptionReqVO vo = new CreatePrescriptionReqVO();
        vo.setPname(name);
        vo.setCommonly_preName(name);
        vo.setPctx(pctx);
        vo.setPre_is_commonly("1");
        List<CrudedJson> list = new ArrayList<>();
        for (String herb : herbs) {
            CrudedJson row = new CrudedJson();
            row.setNo(herb.split(":")[0]);
            row.setWeight(herb.split(":")[1]);
            row.setUnit("g");
            list.add(row);
        }
        vo.setCruded_json(list);
        AtomicReference<String> pid = new AtomicReference<>();
        AbsPresenter.createApi(main).addPrescription_v2(vo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(main) {
                    @Override
                    public void onSuccess(BaseResponseVO<String> reply) {
                        pid.set(reply.getData());
                    }
                });
        AppRun.await(() -> pid.get() != null);
        return pid.get();
    }

    static Account doctor(Backend backend, String phone) {
        return backend.store.accountsByTel.get(phone);
    }

    /** Waits until the list has rows and taps the row at this position. */
    static void tapRow(RecyclerView list, int position) {
        Taps.laidOutRow(list, position).performClick();
        AppRun.idle();
    }
}
