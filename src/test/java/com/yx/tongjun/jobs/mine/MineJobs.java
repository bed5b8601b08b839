package com.yx.tongjun.jobs.mine;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.base.presenter.ElectronicPrescriptionPresenter;

import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.data.model.CrudedJson;
import app.data.request.CreateMorePrescriptionReqVO;
import app.data.response.AddMedicalCaseRespVO;
import app.data.response.BaseResponseVO;
import backend.Backend;

/** Steps the Mine jobs' tests share: reaching the Mine tab, writing cases, reading lists and dates. */
final class MineJobs {

    static final String PASSWORD = "abc123";

    private MineJobs() {
    }

    /** Registers and logs in a doctor and opens the Mine tab; returns MainActivity. */
    static Activity mineTab(Backend backend, String phone) {
        Activity main = AppRun.registerAndLogIn(backend, phone, PASSWORD);
        main.findViewById(R.id.main_footbar_user).performClick();
        AppRun.await(() -> main.findViewById(R.id.grid_tubiao) != null);
        return main;
    }

    /** Taps the row of the Mine tab's grid at this position. */
    static void tapRow(Activity main, int position) {
        GridView grid = main.findViewById(R.id.grid_tubiao);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** Opens the wallet from the Mine tab's 钱包 row. */
    static Activity openWallet(Activity main) {
        tapRow(main, 0);
        return AppRun.follow();
    }

    /**
     * Writes a case for the patient through the app's own submission (addCollMedicalOrder_v2):
     * 3 doses of 10 g 黄芪 at 0.50 (15.00 materials) and the doctor's fee; returns its mid.
     */
    static String writeCase(Activity activity, String patient, String symptom, String fee) {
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
        vo.setM_ctx(symptom);
        vo.setM_cost(fee);
        vo.setDispatching_type("2");
        vo.setMoJson(Collections.singletonList(mo));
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

    /** Clicks the first TextView under the view that shows this text. */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The laid-out row of the list at this position. */
    static View row(RecyclerView list, int position) {
        AppRun.idleFor(50);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the date field and sets this day in the DatePickerDialog it opens. */
    static void pickDate(Activity activity, int field, long millis) {
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    }
}
