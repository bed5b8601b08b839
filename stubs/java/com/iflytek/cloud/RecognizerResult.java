/**
 * Stand-in for iFlytek's RecognizerResult (com.iflytek.cloud.RecognizerResult): one piece of
 * recognized text as the JSON string the service sends (see JsonParser for its shape).
 */
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
