package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * HerbTextParser on the texts QuickPrescriptionActivity gives it: pasted or handwritten
 * prescriptions and spoken ones. Each herb is written "name dose" ("" when no dose was given).
 */
public class HerbTextParserTest {

    private static String parse(String text) {
        List<String> rows = new ArrayList<>();
        for (HerbTextParser.Herb herb : HerbTextParser.parse(text)) {
            assertEquals(!herb.dose.isEmpty(), herb.doseGiven);
            rows.add(herb.name + " " + herb.dose);
        }
        return String.join(",", rows);
    }

    @Test
    public void writtenPrescriptions() {
        // List numbers, label, units g/克 (also after a space), decimals, notes, no dose at the end.
        assertEquals("黄芪 30,当归 12.5,白术 15,甘草 ",
                parse("处方：1、黄芪30g，2、当归12.50克\n3.白术 15 g【先煎】 甘草"));
        // Full-width digits and units, round brackets of both widths.
        assertEquals("党参 9,茯苓 10,川芎 6",
                parse("党参９ｇ（打碎）茯苓10G 川芎(后下)6g"));
        // A handwriting result: each recognised word with a leading space.
        assertEquals("当归 10,川芎 6", parse(" 当归 10g 川芎 6g"));
    }

    @Test
    public void spokenPrescriptions() {
        assertEquals("黄芪 30,当归 10,三七 2", parse("黄芪三十克，当归十克，三七两克。"));
        // Run together, with hundreds; a name keeps at least two characters (三七 + 十克).
        assertEquals("黄芪 120,当归 105,三七 10", parse("黄芪一百二十克当归一百零五克三七十克"));
    }

    @Test
    public void textWithoutHerbsGivesNoRows() {
        // QuickPrescriptionActivity shows "没有识别到药材" for an empty result.
        assertTrue(HerbTextParser.parse("").isEmpty());
        assertTrue(HerbTextParser.parse(null).isEmpty());
        assertTrue(HerbTextParser.parse("1. 30g, 12 ！").isEmpty());
    }
}
