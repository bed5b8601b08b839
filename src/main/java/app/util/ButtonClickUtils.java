/*
 * Detects a repeated click on the same button within a time window. One static record of the last
 * click is shared by all buttons.
 */
package app.util;

/**
 * <pre>
 *     desc  : 连续点击util
 * </pre>
 */
public class ButtonClickUtils {

    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    public static boolean isFastDoubleClick(int buttonId, long timeInterval) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example with an interval of 500: the same id at 1000 and 1300 ms returns true and keeps
        // the 1000 record. A different id always replaces the record.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < timeInterval) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
