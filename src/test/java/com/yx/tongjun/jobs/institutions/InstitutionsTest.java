/*
 * Walks the organisation flow through the app against the in-process backend: the registration
 * form with its photo, hours popup, departments screen and region dialog; the submitted record;
 * and the screens that 机构管理 opens once the record exists or has been approved. Backend state such
 * as approval, bookings and follower counts is set directly on the backend, and the screens are
 * then checked for it. The form checks each missing field in a fixed order, and the price screen
 * filters its input and stores a percentage as a fraction.
 */
package com.yx.tongjun.jobs.institutions;

import static com.yx.tongjun.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.mine.ui.activity.HospitalServiceActivity;
import com.yx.tongjun.mine.ui.activity.InstitutionalManager;
import com.yx.tongjun.mine.ui.activity.PerfectorgtionActivity;
import com.yx.tongjun.mine.ui.activity.QualificationVerifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import backend.Account;

/**
 * Institutions: a doctor registers an organisation on PerfectorgtionActivity (from
 * the Mine tab's 机构管理 while the doctor has none), with its photo, hours, departments
 * (HospitalServiceActivity) and region; once the platform has approved it, 机构管理 opens
 * InstitutionalManager with its followers and patients.
 */
@RunWith(RobolectricTestRunner.class)
public class InstitutionsTest extends WithBackend {

    /**
     * The same number is registered again in each test as the doctor who owns the organisation.
     */
    private static final String OWNER = "13800001401";

    @Before
    public void setUp() throws Exception {
        // The photo step reads from the gallery, which needs these storage permissions and mounted
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void registerAnOrganisationThenManageIt() throws Exception {
        Account owner = AppRun.registerDoctor(backend, OWNER, "李明", "主治医师");
        Activity main = AppRun.logInToMineTab(OWNER);
        // Row 7 of the Mine tab is 机构管理; with no organisation yet it opens the registration form
        // with type "2".
        Activity form = AppRun.openMineRow(main, 7);
        assertEquals(PerfectorgtionActivity.class, form.getClass());
        assertEquals("2", form.getIntent().getStringExtra("type"));

        Taps.fromGallery(form, form.findViewById(R.id.go_Photo_album), Taps.photo(Color.GRAY));
        // Once a photo is picked, the example photo is hidden.
        AppRun.await(() -> form.findViewById(R.id.rl_examplephoto).getVisibility() == View.GONE);

        type(form, R.id.et_name, "同君中医馆");
        type(form, R.id.et_xukezheng, "医疗机构执业许可证");
        type(form, R.id.et_xukezhengdjh, "PDY0001-44010");
        type(form, R.id.et_frname, "李明");
        type(form, R.id.et_contact, "020-88886666");
        // The picked hours appear as "8:30~17:05": the minutes get a leading zero, the hour does
        // not.
        Doctors.pickHours(form, R.id.select_time, 8, 30, 17, 5);
        assertEquals("8:30~17:05", Taps.text(form, R.id.et_yingyetime));
        type(form, R.id.enter_detail_address, "周日休息");

        form.findViewById(R.id.select_kemu).performClick();
        Activity departments = AppRun.awaitNext();
        assertEquals(HospitalServiceActivity.class, departments.getClass());
        GridView grid = departments.findViewById(R.id.keshi_gridveiw);
        // Six departments are offered; positions 0 and 4 are tapped.
        AppRun.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6);
        for (int position : new int[]{0, 4}) {
            grid.getAdapter().getView(position, null, grid).findViewById(R.id.tv_keshi).performClick();
        }
        departments.findViewById(R.id.tv_option).performClick();
        assertTrue(departments.isFinishing());
        // Taps.returnResult hands the departments screen's result back to the form.
        Taps.returnResult(form, departments);
        assertEquals(2, Taps.text(form, R.id.tv_zhenliao).split(",").length);

        form.findViewById(R.id.select_address).performClick();
        // Accepting the region dialog as it opens fills a region made of three parts joined by
        // "-".
        Taps.inDialog("确定");
        String region = Taps.text(form, R.id.tv_address);
        assertEquals(3, region.split("-").length);
        type(form, R.id.tv_addressdetail, "越秀路1号");
        type(form, R.id.Introduction, "中医内科与针灸");

        form.findViewById(R.id.next).performClick();
        Activity next = AppRun.awaitNext();
        assertEquals(QualificationVerifyActivity.class, next.getClass());
        JsonObject org = backend.organizations.ownedBy(owner.uid);
        assertEquals(org.get("o_id").getAsString(), next.getIntent().getStringExtra("oid"));
        assertEquals("同君中医馆", org.get("o_name").getAsString());
        assertEquals("8:30~17:05", org.get("office_hours").getAsString());
        // The stored subject ids are the tapped positions plus one: 0 → 1 and 4 → 5.
        assertEquals("1,5", org.get("subject").getAsString());
        assertEquals("中医内科,针灸科", org.get("technicalOffices").getAsString());
        // The stored image path, without its upload prefix, is the key of the uploaded file in the
        // backend store.
        assertTrue(backend.store.files.containsKey(org.get("o_img").getAsString().replace("Public/Uploads/", "")));
        // A new organisation is stored with status "0" until the platform approves it.
        assertEquals("0", org.get("statu").getAsString());

        // Until the platform has approved it, 机构管理 opens the form again, filled in.
        Activity edit = AppRun.openMineRow(main, 7);
        // An organisation that exists but is not yet approved reopens the form with type "1",
        // already filled in.
        assertEquals("1", edit.getIntent().getStringExtra("type"));
        assertEquals("同君中医馆", Taps.text(edit, R.id.et_name));
        assertEquals("中医内科,针灸科", Taps.text(edit, R.id.tv_zhenliao));
        assertEquals(region, Taps.text(edit, R.id.tv_address));
        assertEquals(View.GONE, edit.findViewById(R.id.rl_examplephoto).getVisibility());

        // The platform approves it; two patients book, one of them twice; five follow it.
        String oid = org.get("o_id").getAsString();
        backend.organizations.approve(oid);
        String day = "2024-5-6";
        // Three bookings come from two distinct patients, so the patient count shown is 2, not 3.
        backend.organizations.book(oid, owner.uid, day, "上午", "王芳", "13900001401");
        backend.organizations.book(oid, owner.uid, day, "下午", "王芳", "13900001401");
        backend.organizations.book(oid, owner.uid, day, "下午", "赵强", "13900001402");
        // The follower count is set on the record that ownedBy returned, and the manager screen
        // shows this 5.
        org.addProperty("fans", 5);
        Activity manager = AppRun.openMineRow(main, 7);
        assertEquals(InstitutionalManager.class, manager.getClass());
        AppRun.await(() -> "2".equals(Taps.text(manager, R.id.tv_huancount)));
        assertEquals("5", Taps.text(manager, R.id.tv_fensicount));
        manager.findViewById(R.id.ll_yuangong).performClick();
        // Only the started intent is checked, by its class name and its type extra of "3".
        Intent staff = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.yx.tongjun.addressbook.ui.activity.MyStaffActivity", staff.getComponent().getClassName());
        assertEquals("3", staff.getStringExtra("type"));
    }

    @Test
    public void theFormTellsWhatIsMissing() throws Exception {
        Account owner = AppRun.registerDoctor(backend, OWNER, "李明", "主治医师");
        Activity form = AppRun.openMineRow(AppRun.logInToMineTab(OWNER), 7);
        // With nothing filled in, the photo is reported first.
        form.findViewById(R.id.next).performClick();
        AppRun.awaitToast("请上传机构认证图片");
        Taps.fromGallery(form, form.findViewById(R.id.go_Photo_album), Taps.photo(Color.GRAY));
        AppRun.await(() -> form.findViewById(R.id.rl_examplephoto).getVisibility() == View.GONE);

        // Each tap of 下一步 reports the first empty field in this order; filling it with "x" moves
        // the check on to the next one.
        Object[][] steps = {
                {"请输入机构名称", R.id.et_name}, {"请输入许可证名称", R.id.et_xukezheng},
                {"请输入许可证登记号", R.id.et_xukezhengdjh}, {"请输入法人姓名", R.id.et_frname},
                {"请输入联系方式", R.id.et_contact}, {"请选择营业时间", R.id.et_yingyetime},
                {"请输入营业时间备注", R.id.enter_detail_address}, {"请选择诊疗科目", R.id.tv_zhenliao},
                {"请选择机构地址", R.id.tv_address}, {"请输入详细地址", R.id.tv_addressdetail},
                {"请输入机构简介", R.id.Introduction}};
        for (Object[] step : steps) {
            form.findViewById(R.id.next).performClick();
            AppRun.awaitToast((String) step[0]);
            ((TextView) form.findViewById((Integer) step[1])).setText("x");
        }

        // Hours must end after they start; the departments screen wants one picked.
        Doctors.pickHours(form, R.id.select_time, 18, 0, 9, 0);
        // Hours that end before they start are refused, and the field keeps its earlier "x".
        AppRun.awaitToast("请选择正确的时间");
        assertEquals("x", Taps.text(form, R.id.et_yingyetime));
        form.findViewById(R.id.select_kemu).performClick();
        Activity departments = AppRun.awaitNext();
        GridView grid = departments.findViewById(R.id.keshi_gridveiw);
        AppRun.await(() -> grid.getAdapter() != null);
        departments.findViewById(R.id.tv_option).performClick();
        AppRun.awaitToast("请选择科室");
        // Leaving the departments screen without a pick shows a toast, and the screen stays open.
        assertEquals(false, departments.isFinishing());
        // Since the form was never accepted, no organisation was stored for the owner.
        assertEquals(null, backend.organizations.ownedBy(owner.uid));
    }

    @Test
    public void priceIncreaseOfTheOrganisation() {
        Account owner = AppRun.registerDoctor(backend, OWNER, "李明", "主治医师");
        // Adding the organisation straight to the backend lets 机构管理 open the manager screen
        // without going through the form.
        String oid = backend.organizations.addOrganization(owner.uid, "同君中医馆", "越秀路1号", "020-88886666")
                .get("o_id").getAsString();
        Activity manager = AppRun.openMineRow(AppRun.logInToMineTab(OWNER), 7);
        manager.findViewById(R.id.ll_serverset).performClick();
        Activity settings = AppRun.awaitNext();
        EditText ratio = settings.findViewById(R.id.et_fees);
        // The ratio field starts empty with a hint of "0", and saving it unchanged is refused.
        AppRun.await(() -> "0".equals(String.valueOf(ratio.getHint())));
        settings.findViewById(R.id.save).performClick();
        AppRun.awaitToast("您未做任何修改");

        // At most two decimals; a leading zero only before a dot.
        ratio.setText("12.345");
        // The input filter cuts anything past two decimals: "12.345" becomes "12.34".
        assertEquals("12.34", ratio.getText().toString());
        ratio.setText("05");
        // A leading zero only stays in front of a dot, so "05" is cut back to "0".
        assertEquals("0", ratio.getText().toString());
        ratio.setText("20");
        settings.findViewById(R.id.save).performClick();
        AppRun.awaitToast("保存成功");
        assertTrue(settings.isFinishing());
        // The ratio is entered as a percentage and stored as a fraction: 20 becomes 0.2.
        assertEquals("0.2", backend.store.organisations.get(oid).get("price_increase_ratio").getAsString());

        Activity again = AppRun.start(settings.getIntent());
        EditText shown = again.findViewById(R.id.et_fees);
        // Reopening the screen shows the stored 0.2 as "20" again, and saving it untouched is
        // refused.
        AppRun.await(() -> "20".equals(shown.getText().toString()));
        again.findViewById(R.id.save).performClick();
        AppRun.awaitToast("您未做任何修改");

        // A ratio with a fraction is shown in full, so saving it untouched changes nothing.
        shown.setText("12.5");
        again.findViewById(R.id.save).performClick();
        AppRun.awaitToast("保存成功");
        EditText fraction = AppRun.start(settings.getIntent()).findViewById(R.id.et_fees);
        // A ratio of 12.5 is shown in full with its fraction, not rounded.
        AppRun.await(() -> "12.5".equals(fraction.getText().toString()));
    }
}
