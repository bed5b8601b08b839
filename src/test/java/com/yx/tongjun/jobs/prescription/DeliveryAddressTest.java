/*
 * Runs the delivery address flow from the prescription screen: setUp opens the address screen and
 * waits until the server's express companies have loaded. The address screen leads to the doctor's
 * address book, and the book leads to the editor. The book is read back from the test backend
 * through book(), and the stored patient address through the backend store. fillEditor and
 * recognise drive the editor, and the three tests share the screen and address fields set in
 * setUp. Two tests wait 3.1 s before repeating a tap, because a second tap within 3 s is ignored.
 */
package com.yx.tongjun.jobs.prescription;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.google.gson.JsonObject;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.db.DbAddressHelper;
import com.yx.tongjun.base.ui.activity.ElectronicPrescriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.base.config.DevModeConfig;

/**
 * The delivery address of a prescription: EditPatientAddressActivity from the prescription screen
 * (the server's express companies, the region catalogue brought up to date), the doctor's address
 * book in SelectPatientAddressActivity, entries added and edited on EditorPatientAddressActivity
 * with the region picker from address.db; the chosen entry becomes the patient's delivery address
 * shown on the prescription screen. Pasted delivery text fills the editor through Baidu's address
 * recognition (the replacement the backend serves).
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressTest extends WithBackend {

    /**
     * Each test class uses its own phone number, so its doctor and backend records are kept apart
     * from the other classes.
     */
    private static final String PHONE = "13800001109";

    private ElectronicPrescriptionActivity screen;
    private Activity address;

    @Before
    public void setUp() throws Exception {
        Rx.start(backend, PHONE);
        screen = WritePrescriptionTest.open();
        screen.findViewById(R.id.add_goods_address).performClick();
        address = AppRun.awaitNext();
        // The 顺丰速运 radio button only appears once the express companies have loaded, so its
        // presence marks the address screen as ready.
        AppRun.await(() -> Taps.find(address.findViewById(R.id.rg_express), "顺丰速运") != null);
    }

    /** Fills the editor (region from the picker as it opens) and saves. */
    private static void fillEditor(Activity editor, String name, String tel, String street, boolean pickRegion) {
        ((EditText) editor.findViewById(R.id.et_name)).setText(name);
        ((EditText) editor.findViewById(R.id.et_tel)).setText(tel);
        ((EditText) editor.findViewById(R.id.et_address)).setText(street);
        // Without pickRegion the region is left as it is, either empty or kept from an earlier
        // pick or recognition. The validation steps rely on this.
        if (pickRegion) {
            editor.findViewById(R.id.tv_city).performClick();
            Taps.inDialog("确定");
        }
        // Saving either finishes the editor or shows a toast for the first field that fails.
        editor.findViewById(R.id.btn_add).performClick();
    }

    private List<JsonObject> book() {
        // The book is read from the backend by the doctor's uid, so the assertions see what the
        // server stored rather than what the list shows.
        return backend.shippingAddresses.bookOf(Rx.doctor(backend, PHONE).uid);
    }

    @Test
    public void chosenBookEntryBecomesThePrescriptionsAddress() throws Exception {
        // The region picker reads the local region database, so the test waits until that database
        // can resolve 北京市/北京市/通州区 before any picking.
        AppRun.await(() -> new DbAddressHelper(address).getAddress("北京市", "北京市", "通州区") != null);
        address.findViewById(R.id.ll_add_address).performClick();
        Activity select = AppRun.awaitNext();
        RecyclerView rows = select.findViewById(R.id.recycler);
        select.findViewById(R.id.btn_add).performClick();
        Activity editor = AppRun.awaitNext();
        ((CheckBox) editor.findViewById(R.id.cb_is_default)).setChecked(true);
        // Confirming the picker without moving it gives 四川省-成都市-锦江区, as the second row's text
        // below shows for both entries.
        fillEditor(editor, "王秀英", "13912345678", "人民南路1号", true);
        AppRun.await(editor::isFinishing);
        Thread.sleep(3100); // the region label ignores a second tap within 3 s
        select.findViewById(R.id.btn_add).performClick();
        fillEditor(AppRun.awaitNext(), "李建国", "13812345678", "天府大道2号", true);
        // Both saves must reach the list. 王秀英, the entry added first and ticked as default, is row
        // 0.
        AppRun.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("王秀英 13912345678", Taps.text(Taps.laidOutRow(rows, 0), R.id.tv_title));
        assertEquals("四川省-成都市-锦江区 天府大道2号", Taps.text(Taps.laidOutRow(rows, 1), R.id.tv_introduce));

        // Choosing a book entry on the select screen fills the address screen's patient fields;
        // idle lets that result be processed before the name is checked.
        Taps.laidOutRow(rows, 1).findViewById(R.id.select_zuozhen_rl).performClick();
        AppRun.idle();
        assertEquals("李建国", Taps.text(address.getWindow().getDecorView(), R.id.tv_patient_name));
        Taps.find(address.findViewById(R.id.rg_express), "顺丰速运").performClick();
        // Saving needs an express company, so one is picked first; the address screen then returns
        // its result to the prescription screen.
        address.findViewById(R.id.tv_option).performClick();
        Taps.returnResult(screen, address);
        // On the prescription screen the region and street are joined without the dashes and the
        // space used in the book's rows.
        assertEquals("四川省成都市锦江区天府大道2号", Taps.text(screen.getWindow().getDecorView(), R.id.tv_address_detail));
        assertEquals(2, book().size());
        // Only one patient address is stored at this point, so the first value in the store is the
        // one just sent.
        JsonObject delivery = backend.store.patientAddresses.values().iterator().next();
        assertEquals("李建国 13812345678 510104", delivery.get("pname").getAsString() + " "
                + delivery.get("ptel").getAsString() + " " + delivery.get("code_a").getAsString());

        // The phone typed again finds the addresses sent to it before.
        screen.findViewById(R.id.add_goods_address).performClick();
        EditText tel = AppRun.awaitNext().findViewById(R.id.et_tel);
        tel.requestFocus();
        tel.setText("13812345678");
        // Typing the phone into the focused field of a new address screen brings up a dialog of
        // the records bound to that number.
        AppRun.await(() -> Taps.dialog() != null && Taps.find(Taps.dialog(), "以下是13812345678的绑定记录，点击快速选择") != null);
    }

    /** Pastes the text and taps 智能识别; waits for the loading dialog to close. */
    private static String recognise(Activity editor, String text) {
        // The text goes onto the clipboard, because 智能识别 reads the pasted delivery text from
        // there.
        ClipboardUtils.copyText(text);
        editor.findViewById(R.id.btn_deal).performClick();
        // The latest dialog right after the tap is the loading dialog, and the fields are read
        // only once it has closed.
        Dialog loading = ShadowDialog.getLatestDialog();
        AppRun.await(() -> !loading.isShowing());
        // The four fields are joined by single spaces, so an editor with nothing filled in gives
        // three spaces.
        return Taps.text(editor, R.id.et_name) + " " + Taps.text(editor, R.id.et_tel) + " "
                + Taps.text(editor, R.id.tv_city) + " " + Taps.text(editor, R.id.et_address);
    }

    @Test
    public void pastedAddressesFillTheEditor() throws Exception {
        address.findViewById(R.id.ll_add_address).performClick();
        AppRun.awaitNext().findViewById(R.id.btn_add).performClick();
        Activity editor = AppRun.awaitNext();
        DevModeConfig.setBaiduUrl("http://127.0.0.1:1/"); // nothing answers there: the dialog still closes
        String text = "张三 13812345678 广东省深圳市南山区科技园路1号";
        // With nothing answering, recognition fills no field and the result is three spaces.
        assertEquals("   ", recognise(editor, text));
        DevModeConfig.setBaiduUrl(backend.baseUrl());
        assertEquals("张三 13812345678 广东省-深圳市-南山区 科技园路1号", recognise(editor, text));
        // Labels, commas and an address placed before the name still split into name, phone,
        // region and street.
        assertEquals("李四 15900001111 北京市-北京市-海淀区 中关村大街27号",
                recognise(editor, "收货地址：北京市海淀区中关村大街27号，李四，15900001111"));

        // The Henan region is not resolved here. The toast asks for a manual choice, and the
        // region field keeps 北京市-北京市-海淀区 from the previous recognition, which is what gets saved.
        assertEquals("王五 13700001111 北京市-北京市-海淀区 花园路3号",
                recognise(editor, "王五 13700001111 河南省郑州市金水区花园路3号"));
        AppRun.awaitToast("解析省市区异常，请手动重新选择");
        editor.findViewById(R.id.btn_add).performClick();
        AppRun.await(editor::isFinishing);
        // The saved entry carries the code of the kept region, not of the pasted one.
        assertEquals("王五 110108", book().get(0).get("name").getAsString() + " " + book().get(0).get("code_a").getAsString());
    }

    @Test
    public void incompleteAddressesAreRefusedAndBookEntriesEditedAndDeleted() throws Exception {
        address.findViewById(R.id.ll_add_address).performClick();
        Activity select = AppRun.awaitNext();
        select.findViewById(R.id.btn_add).performClick();
        Activity editor = AppRun.awaitNext();
        // Validation stops at the first failing check, in this order: name, phone, street, region,
        // then phone format. Each call below fixes one of these.
        fillEditor(editor, "", "", "", false);
        AppRun.awaitToast("真实姓名不能为空");
        fillEditor(editor, "王秀英", "", "", false);
        AppRun.awaitToast("电话不能为空");
        fillEditor(editor, "王秀英", "1391234", "", false);
        AppRun.awaitToast("详细信息不能为空");
        // With name, phone and street filled but no region picked, the region check fails before
        // the phone's format is looked at.
        fillEditor(editor, "王秀英", "1391234", "人民南路1号", false);
        AppRun.awaitToast("解析省市区异常，请手动重新选择");
        // Once a region is picked, the 7-digit 1391234 fails the phone format check.
        fillEditor(editor, "王秀英", "1391234", "人民南路1号", true);
        AppRun.awaitToast("手机号格式不正确");
        // The region picked in the previous step is still in the editor, so this save succeeds
        // without picking again.
        fillEditor(editor, "王秀英", "13912345678", "人民南路1号", false);
        AppRun.await(editor::isFinishing);

        RecyclerView rows = select.findViewById(R.id.recycler);
        Taps.laidOutRow(rows, 0).findViewById(R.id.tv_edit).performClick();
        Activity edit = AppRun.awaitNext();
        // Editing opens with the stored region filled in, so saving without picking keeps it.
        assertEquals("四川省-成都市-锦江区", Taps.text(edit.getWindow().getDecorView(), R.id.tv_city));
        fillEditor(edit, "王秀英", "13912345678", "人民南路9号", false);
        AppRun.await(edit::isFinishing);
        assertEquals("人民南路9号", book().get(0).get("address").getAsString());
        // the list reloads after the edit: wait for it, so that it can't answer after the search
        AppRun.await(() -> Taps.text(rows, 0, R.id.tv_introduce).endsWith("人民南路9号"));
        ((EditText) select.findViewById(R.id.search)).setText("138");
        // The search does not match 138 against this entry, whose phone starts 139, while 王
        // matches its name.
        AppRun.await(() -> rows.getAdapter().getItemCount() == 0);
        ((EditText) select.findViewById(R.id.search)).setText("王");
        AppRun.await(() -> rows.getAdapter().getItemCount() == 1);
        // Deleting the only row empties both the list and the backend's book.
        Taps.laidOutRow(rows, 0).findViewById(R.id.tv_del).performClick();
        AppRun.await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, book().size());

        address.findViewById(R.id.tv_option).performClick();
        // The express check comes before the address check, so the address error shows only once
        // 中通快递 is picked.
        AppRun.awaitToast("请选择快递公司");
        Taps.find(address.findViewById(R.id.rg_express), "中通快递").performClick();
        Thread.sleep(3100); // the save button ignores a second tap within 3 s
        address.findViewById(R.id.tv_option).performClick();
        AppRun.awaitToast("收货地址没有选择");
    }
}
