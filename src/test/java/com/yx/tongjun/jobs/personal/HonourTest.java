/*
 * Tests the honours screen against evaluations stored through backend.medicalCases. Each patient's
 * case is written through the app, and the backend records the patient's comment and score on it.
 * The screen is then opened from the Mine tab. One test checks the average score, the count for
 * each grade, the newest-first order and the grade filters. The other checks that 31 evaluations
 * load 15 at a time when the list is pulled up, ending with a toast.
 */
package com.yx.tongjun.jobs.personal;

import static com.yx.tongjun.Taps.pullUp;
import static com.yx.tongjun.Taps.row;
import static com.yx.tongjun.Taps.text;
import static com.yx.tongjun.jobs.personal.Personal.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.Prescriptions;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.mine.ui.activity.MyHonorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * My honours (MyHonorActivity, the Mine tab's 我的荣誉): the patients' evaluations of the doctor's
 * cases (given in the patient app, the server's records) averaged and counted by grade, listed
 * newest first, filtered by grade and paged by the last evaluation's id.
 */
@RunWith(RobolectricTestRunner.class)
public class HonourTest extends WithBackend {

    /** Writes a case for each patient, which the patient then evaluates with the score. */
    private void evaluated(Activity main, String[][] patients) {
        // Each row is name, comment, score; the case id from writeCases ties the evaluation to the
        // doctor's case.
        for (String[] p : patients) {
            backend.medicalCases.evaluate(Prescriptions.writeCases(main, p[0], "气虚乏力", "10", 1), p[0], p[1], p[2]);
        }
    }

    /**
     * Reads the patient name of every row currently in the list, top to bottom.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            names.add(text(row(list, i), R.id.my_honor_name));
        }
        return names;
    }

    @Test
    public void ratingsCountsHistoryAndFilter() {
        Activity main = AppRun.mineTab(backend, "13800001501");
        evaluated(main, new String[][]{{"张伟", "药效很好", "5"}, {"王芳", "医生很耐心", "5"},
                {"李娜", "还不错", "4"}, {"陈晨", "一般般", "3"}, {"赵敏", "等太久了", "1"}});
        Activity honours = AppRun.openMineRow(main, HONOURS);
        assertEquals(MyHonorActivity.class, honours.getClass());
        RecyclerView list = honours.findViewById(R.id.xRecleview);
        // The scores 5, 5, 4, 3 and 1 average 18 / 5 = 3.6, which also appears under the two other
        // rating headings.
        AppRun.await(() -> count(list) == 5 && text(honours, R.id.score).equals("3.6"));
        assertEquals("3.6", text(honours, R.id.doctor_technology));
        assertEquals("3.6", text(honours, R.id.service_attitude));
        int[] filters = {R.id.rb_all, R.id.rb_verygood, R.id.rb_very, R.id.rb_good, R.id.rb_normal, R.id.rb_bad};
        // Grades map to scores: 非常好 is 5, 很好 4, 好 3, 一般 2 and 差 1, so no one falls under 一般 here.
        String[] labels = {"全部(5)", "非常好(2)", "很好(1)", "好(1)", "一般(0)", "差(1)"};
        for (int i = 0; i < filters.length; i++) {
            assertEquals(labels[i], text(honours, filters[i]));
        }
        // Listed newest first, the reverse of the order in which the cases were evaluated.
        assertEquals(List.of("赵敏", "陈晨", "李娜", "王芳", "张伟"), names(list));
        assertEquals("等太久了", text(row(list, 0), R.id.my_honor_content));

        ((RadioButton) honours.findViewById(R.id.rb_verygood)).performClick();
        AppRun.await(() -> count(list) == 2);
        assertEquals(List.of("王芳", "张伟"), names(list));
        ((RadioButton) honours.findViewById(R.id.rb_normal)).performClick();
        // A grade with no evaluations empties the list.
        AppRun.await(() -> count(list) == 0);
        ((RadioButton) honours.findViewById(R.id.rb_bad)).performClick();
        AppRun.await(() -> count(list) == 1);
        assertEquals(List.of("赵敏"), names(list));
    }

    @Test
    public void historyPagesOnByTheLastId() {
        Activity main = AppRun.mineTab(backend, "13800001502");
        // a patient's 31 cases, written together, each evaluated in turn
        long first = Long.parseLong(Prescriptions.writeCases(main, "王芳", "气虚乏力", "10", 31));
        for (int i = 0; i < 31; i++) {
            // Scores cycle through 1 to 5, and each comment carries its visit number, so the order
            // can be checked.
            backend.medicalCases.evaluate(String.valueOf(first + i), "王芳", "第" + (i + 1) + "次就诊", String.valueOf(1 + i % 5));
        }
        Activity honours = AppRun.openMineRow(main, HONOURS);
        RecyclerView list = honours.findViewById(R.id.xRecleview);
        // The first page holds 15, and each pull-up adds up to 15 more: 15, 30, then the last 1.
        AppRun.await(() -> count(list) == 15);
        pullUp(list);
        AppRun.await(() -> count(list) == 30);
        pullUp(list);
        // A pull-up past the end reports that everything has loaded.
        AppRun.awaitToast("数据全部加载完毕");
        assertEquals(31, count(list));
        assertEquals("第31次就诊", text(row(list, 0), R.id.my_honor_content));
        assertEquals("第16次就诊", text(row(list, 15), R.id.my_honor_content));
        // Newest first: row 0 is the 31st evaluation, row 15 the 16th, and row 30 the first.
        assertEquals("第1次就诊", text(row(list, 30), R.id.my_honor_content));
    }
}
