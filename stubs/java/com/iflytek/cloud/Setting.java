/**
 * Stand-in for iFlytek's Setting (com.iflytek.cloud.Setting): the SDK's log switch. The stand-in
 * writes no SDK log, so the switch changes nothing.
 */
package com.iflytek.cloud;

public class Setting {

    public static void setShowLog(boolean show) {
    }
}
