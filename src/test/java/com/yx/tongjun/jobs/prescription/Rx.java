package com.yx.tongjun.jobs.prescription;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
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
 * asked; and the taps the tests make on lists, sheets and screens opened for a result.
 */
final class Rx {

    static final String PASSWORD = "abc123";
    /** The screen the doctor reached after logging in (MainActivity). */
    static BaseActivity main;

    private Rx() {
    }

    /** Starts a backend, runs the start (agreeing), registers and logs in the doctor. */
    static Backend start(String phone) throws Exception {
        SPUtils.getInstance().clear();
        Backend backend = AppRun.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppRun.launch();
        AppRun.idleFor(1200);
        AppRun.follow().findViewById(R.id.btn_ok).performClick();
        AppRun.follow().finish();
        main = (BaseActivity) AppRun.registerAndLogIn(backend, phone, PASSWORD);
        return backend;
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

    /** The text of the TextView with this id under root. */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view under root showing exactly this text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The window of the dialog shown last. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /** Waits for the last dialog (a sheet, a question) to show this text and taps it. */
    static void tapInDialog(String text) {
        AppRun.await(() -> dialog() != null && find(dialog(), text) != null);
        find(dialog(), text).performClick();
        AppRun.idle();
    }

    /** Waits until the list has rows and taps the row at this position. */
    static void tapRow(RecyclerView list, int position) {
        rowView(list, position).performClick();
        AppRun.idle();
    }

    /** Waits until the list has rows and lays them out; returns the row at this position. */
    static View rowView(RecyclerView list, int position) {
        AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the app starts another screen and starts it. */
    static Activity next() {
        AppRun.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppRun.follow();
    }

    /** Hands the finished screen's result back to the screen that opened it. */
    static void returnResult(Activity caller, Activity child) {
        AppRun.await(child::isFinishing);
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRun.idle();
    }
}
