/**
 * Stand-in for iFlytek's RecognizerResult (com.iflytek.cloud.RecognizerResult): one piece of
 * recognized text as the JSON string the service sends (see JsonParser for its shape). No
 * recognition runs here (see SpeechRecognizer), so none is ever made; the app only reads it.
 */
package com.iflytek.cloud;

public class RecognizerResult {

    private String resultString;

    public String getResultString() {
        return resultString;
    }
}
