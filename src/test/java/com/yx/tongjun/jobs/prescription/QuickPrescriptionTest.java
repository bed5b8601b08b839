/*
 * Runs quick herb entry from the herb list of a 汤药 代煎 200ml row. paste puts text on the clipboard
 * and confirms 识别药材, adding the parsed herbs as rows. Submit either refuses with a toast that
 * counts the faulty rows or finishes with the rows as a result. Voice and photo input lead to the
 * same text dialog, whose herbs are added to the rows already there. The herbs and quick fields
 * are set in setUp and shared by every test.
 */
package com.yx.tongjun.jobs.prescription;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ClipboardUtils;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.ElectronicPrescriptionActivity;
import com.yx.tongjun.base.ui.activity.QuickPrescriptionActivity;
import com.yx.tongjun.base.ui.activity.SelectHerbsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import app.data.model.HerbsQuickEntity;

/**
 * Quick entry (极速录药方) from SelectHerbsActivity of a 汤药 row: clipboard text parsed into herb
 * rows found in the local herb database and returned to the herb list; rows not found, repeated
 * or without a dose are refused; voice goes through the speech service, which is not available
 * here and says so; a photo goes through Baidu's handwriting recognition (the backend's
 * replacement), whose words open the text dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickPrescriptionTest extends WithBackend {

    private static final String PHONE = "13800001104";

    private SelectHerbsActivity herbs;
    private QuickPrescriptionActivity quick;

    @Before
    public void setUp() throws Exception {
        Rx.start(backend, PHONE);
        ElectronicPrescriptionActivity screen = WritePrescriptionTest.open();
        View row = WritePrescriptionTest.row(screen, 0);
        // The quick entry button is reached through the herb list of a 汤药 row, so the row's form
        // is chosen first.
        WritePrescriptionTest.chooseForm(row, "汤药", "代煎", "200ml");
        row.findViewById(R.id.editor_herbs).performClick();
        herbs = (SelectHerbsActivity) AppRun.awaitNext();
        herbs.findViewById(R.id.btn_quick).performClick();
        quick = (QuickPrescriptionActivity) AppRun.awaitNext();
    }

    private void paste(String text) {
        ClipboardUtils.copyText(text);
        // The clipboard button opens a dialog with the text, and 识别药材 in it runs the parsing.
        quick.findViewById(R.id.tv_clipboard_2_text).performClick();
        Taps.inDialog("识别药材");
    }

    @Test
    public void clipboardHerbsGoBackToTheHerbList() {
        // Weights written with g, with 克, after a space or with no unit all parse, giving four
        // rows.
        paste("处方：人参10g 白术 12克，茯苓9g、甘草6");
        assertEquals("共4位药材", Taps.text(quick.getWindow().getDecorView(), R.id.tv_tips2));
        quick.findViewById(R.id.submit).performClick();
        // The result code 10000 and the quick_data extra are what the herb list reads from the
        // result.
        assertEquals(10000, shadowOf(quick).getResultCode());
        @SuppressWarnings("unchecked")
        List<HerbsQuickEntity> rows = (List<HerbsQuickEntity>) shadowOf(quick).getResultIntent().getSerializableExtra("quick_data");
        assertEquals("白术 12", rows.get(1).getEntity().getH_name() + " " + rows.get(1).getWeight());
        Taps.returnResult(herbs, quick);
        // 10 + 12 + 9 + 6 gives 37.0g. Only the first 11 characters are compared, up to and
        // including the $ sign.
        assertEquals("共4味、37.0g、$", Taps.text(herbs.getWindow().getDecorView(), R.id.title_content).substring(0, 11));
    }

    @Test
    public void aRowNotFoundIsStillRefusedOnceItsRepeatIsDeleted() {
        paste("黄耆8g 黄耆8g");
        // Deleting the second row removes the repeat, but the remaining 黄耆 row is still not found.
        Taps.row(quick.findViewById(R.id.recycler_view), 1).findViewById(R.id.ivDelete).performClick();
        quick.findViewById(R.id.submit).performClick();
        AppRun.awaitToast("存在1味未找到的药材，请修改后再次提交");
    }

    @Test
    public void unfinishedRowsAreRefusedVoiceSaysWhyItFailsAndPhotoOpensTheTextDialog() throws Exception {
        // Empty text and text without herbs are refused before any row is added.
        paste("");
        AppRun.awaitToast("请检查内容");
        paste("123 456");
        AppRun.awaitToast("没有识别到药材，请检查内容");
        // Five rows result: 黄耆 not found, both 人参 rows counted as repeated, and 白术 without a
        // weight, which matches the counts in the toast.
        paste("人参10g 白术 茯苓9克 人参5g 黄耆8g");
        quick.findViewById(R.id.submit).performClick();
        AppRun.awaitToast("存在1味未找到、2味重复、1味未填克数的药材，请修改后再次提交");

        quick.findViewById(R.id.tv_voice_2_text).performClick();
        // The toast shows that voice input fails here, and the text dialog opens for typing
        // instead.
        AppRun.awaitToast("此环境中没有语音识别服务，请直接输入文字（错误码：21001）");
        ((EditText) Taps.dialog().findViewById(R.id.editText)).setText("当归10g");
        Taps.inDialog("识别药材");
        // The parsed text adds to the rows already there: five plus 当归 gives six.
        assertEquals("共6位药材", Taps.text(quick.getWindow().getDecorView(), R.id.tv_tips2));

        // External storage is set as mounted before the gallery pick.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Taps.fromGallery(quick, quick.findViewById(R.id.tv_photo_2_text), Taps.photo(Color.WHITE));
        Activity crop = AppRun.awaitNext();
        // The crop screen's result is handed back to the quick screen, which then runs handwriting
        // recognition on the blank photo.
        Taps.returnResult(quick, crop);
        // Handwriting finds no words in a blank page: the text dialog opens empty for typing.
        AppRun.await(() -> Taps.dialog() != null && Taps.dialog().findViewById(R.id.editText) != null);
        ((EditText) Taps.dialog().findViewById(R.id.editText)).setText("川芎6g");
        Taps.inDialog("识别药材");
        // 川芎 is added to the six rows, making seven.
        assertEquals("共7位药材", Taps.text(quick.getWindow().getDecorView(), R.id.tv_tips2));
    }
}
