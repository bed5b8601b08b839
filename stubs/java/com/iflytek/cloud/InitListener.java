/**
 * Stand-in for iFlytek's InitListener (com.iflytek.cloud.InitListener): told the result code of a
 * recognizer's initialization (0 = success).
 */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
