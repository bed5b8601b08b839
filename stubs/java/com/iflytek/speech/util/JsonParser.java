/**
 * Stand-in for the JsonParser helper of iFlytek's demo apps (com.iflytek.speech.util.JsonParser),
 * written from the shape of a dictation result: {"sn":1,"ls":false,"ws":[{"cw":[{"w":"..."}]}, ...]}.
 * Each "ws" entry is one word; its first candidate ("cw"[0]) is the recognized text.
 */
package com.iflytek.speech.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    /**
     * The text of a dictation result: the best candidate of each word, in order. A result that is
     * not valid JSON gives the text read before the fault ("" when none).
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        if (json == null) {
            return "";
        }
        try {
            JSONArray words = new JSONObject(json).optJSONArray("ws");
            if (words == null) {
                return "";
            }
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).optJSONArray("cw");
                if (candidates != null && candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).optString("w"));
                }
            }
        } catch (JSONException e) {
            // keep what was read
        }
        return text.toString();
    }
}
