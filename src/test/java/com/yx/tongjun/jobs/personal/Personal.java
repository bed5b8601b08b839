package com.yx.tongjun.jobs.personal;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.base.presenter.ElectronicPrescriptionPresenter;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.data.model.CrudedJson;
import app.data.request.CreateMorePrescriptionReqVO;
import app.data.response.AddMedicalCaseRespVO;
import app.data.response.BaseResponseVO;
import backend.Backend;

/** Steps these tests share: the Mine tab's rows, the settings' rows, cases written, list rows. */
final class Personal {

    static final String PASSWORD = "abc123";
    /** The Mine tab's grid rows of these jobs. */
    static final int INVITATIONS = 4;
    static final int HONOURS = 5;
    static final int SETTINGS = 9;

    private Personal() {
    }

    /** Registers and logs in a doctor and opens the Mine tab; returns MainActivity. */
    static Activity mineTab(Backend backend, String phone) {
        Activity main = AppRun.registerAndLogIn(backend, phone, PASSWORD);
        main.findViewById(R.id.main_footbar_user).performClick();
        AppRun.await(() -> main.findViewById(R.id.grid_tubiao) != null);
        return main;
    }

    /** Taps the Mine tab's grid row and returns the screen it opens. */
    static Activity open(Activity main, int position) {
        GridView grid = main.findViewById(R.id.grid_tubiao);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return AppRun.awaitNext();
    }

    /** Taps a row of SettingActivity and returns the screen it opens. */
    static Activity openRow(Activity settings, int row) {
        settings.findViewById(row).performClick();
        return AppRun.follow();
    }

    /**
     * Writes cases for the patient through the app's own submission, one per prescription (each of
     * one herb); returns the first one's mid (the others follow it).
     */
    static String writeCases(Activity activity, String patient, int prescriptions) {
        CrudedJson herb = new CrudedJson();
        herb.setName("黄芪");
        herb.setUnit("g");
        herb.setUnit_price("0.50");
        herb.setWeight("10");
        CreateMorePrescriptionReqVO.MoJsonBean.PreJsonBean pre = new CreateMorePrescriptionReqVO.MoJsonBean.PreJsonBean();
        pre.setCruded_json(Collections.singletonList(herb));
        CreateMorePrescriptionReqVO.MoJsonBean mo = new CreateMorePrescriptionReqVO.MoJsonBean();
        mo.setM_num("3");
        mo.setM_pic("");
        mo.setPreJson(pre);
        CreateMorePrescriptionReqVO vo = new CreateMorePrescriptionReqVO();
        vo.setPatient_name(patient);
        vo.setM_ctx("气虚乏力");
        vo.setM_cost("10");
        vo.setDispatching_type("2");
        vo.setMoJson(Collections.nCopies(prescriptions, mo));
        AtomicReference<String> mid = new AtomicReference<>();
        ElectronicPrescriptionPresenter.addCollMedicalOrder_v2(activity, vo,
                new BaseObserver<AddMedicalCaseRespVO>((BaseActivity) activity) {
                    @Override
                    public void onSuccess(BaseResponseVO<AddMedicalCaseRespVO> resp) {
                        mid.set(resp.getData().getMid());
                    }
                });
        AppRun.await(() -> mid.get() != null);
        return mid.get();
    }

    /** The row of the list at this position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags the list up past its end, as a finger does to load more. */
    static void pullUp(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        View refresh = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() - 10f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
