package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;

/**
 * The date texts the wallet, invoice and template screens show and send, and the limits on the
 * herb dose and age fields.
 */
@RunWith(RobolectricTestRunner.class)
public class DateAndAmountRulesTest {

    @Test
    public void datesShownAndSent() {
        // The default range of the detail screens: a month ago until today, "yyyy-MM-dd".
        assertEquals("2024-02-29", DateUtils.getMonthAgo(new GregorianCalendar(2024, 2, 31).getTime()));
        assertEquals("2023-12-15", DateUtils.getMonthAgo(new GregorianCalendar(2024, 0, 15).getTime()));
        // Months count 1-12 (the pickers subtract 1), matching today's date text.
        assertEquals(DateUtils.getSysDate(), DateUtils.getCurrentYear() + "-"
                + DateUtils.FormatString(DateUtils.getCurrentMonth()) + "-" + DateUtils.FormatString(DateUtils.getCurrentDay()));
        assertTrue(TimeUtil.getMyCurrentSystemTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        // A picked date goes to the server in seconds; the server's seconds come back as text.
        long start = DateUtils.date2TimeStamp("2024-03-05", "yyyy-MM-dd") / 1000;
        long end = DateUtils.date2TimeStamp("2024-03-06", "yyyy-MM-dd") / 1000;
        assertEquals(24 * 3600, end - start);
        assertEquals("2024-03-05", DateUtils.transferLongToDate("yyyy-MM-dd", String.valueOf(start)));
        assertEquals("2024-03-05 09:07", DateUtils.timedate(String.valueOf(start + 9 * 3600 + 7 * 60)));
        assertEquals("", DateUtils.timedate(""));
        assertEquals("", DateUtils.timedate("abc"));
        assertEquals(0, DateUtils.date2TimeStamp("2024/03/05", "yyyy-MM-dd"));
    }

    @Test
    public void doseFieldKeepsTwoDecimalsAndItsRange() {
        // As SelectHerbsAdapter sets up its dose field.
        EditText dose = new EditText(RuntimeEnvironment.getApplication());
        dose.setFilters(new InputFilter[]{new PointLengthFilter(2)});
        EditTextInputLimits.setRegion(dose, 0.0, 999999.0);

        dose.setText("12.345");
        assertEquals("12.34", dose.getText().toString());
        dose.getText().append("6");
        assertEquals("12.34", dose.getText().toString());
        dose.getText().insert(3, "9");
        assertEquals("12.34", dose.getText().toString());
        dose.getText().insert(0, "1");
        assertEquals("112.34", dose.getText().toString());

        dose.setText("1234567.5");
        assertEquals("999999", dose.getText().toString());
        dose.setText(".");
        assertEquals(".", dose.getText().toString());

        // The age field of ElectronicPrescriptionActivity: whole numbers 0-200.
        EditText age = new EditText(RuntimeEnvironment.getApplication());
        EditTextInputLimits.mSetRegion(age, 0, 200);
        age.setText("250");
        assertEquals("200", age.getText().toString());
        age.setText("35");
        assertEquals("35", age.getText().toString());
    }
}
