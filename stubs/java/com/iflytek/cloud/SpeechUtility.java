/**
 * Stand-in for iFlytek's SpeechUtility (com.iflytek.cloud.SpeechUtility), which sets up the speech
 * SDK with the app id. No speech service is reachable here; createUtility accepts the parameters
 * and recognition reports that it is not available (see SpeechRecognizer).
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility sUtility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (sUtility == null) {
            sUtility = new SpeechUtility();
        }
        return sUtility;
    }
}
