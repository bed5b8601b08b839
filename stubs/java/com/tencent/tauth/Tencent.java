/**
 * Stand-in for the QQ SDK's entry class (com.tencent.tauth.Tencent). QQ is not reachable here;
 * the app only declares that the user granted the SDK its permissions, which changes nothing.
 */
package com.tencent.tauth;

public class Tencent {

    public static void setIsPermissionGranted(boolean granted) {
    }
}
