/*
 * Public, non-final static strings shared across the app: a base address, event and key names, and
 * the text of a success status value.
 */
package com.ixrinia.imagetextmaker;

public class Global {

    public static String Base_url = "http://appconfig.example/Voting/public/index";
    public static String eventgetAppConfig = "getAppConfig";
    public static String eventgetMoreAppList = "setAppConfig";
    public static String eventAccType = "app_name";
    public static String eventLimit = "cr_date";
    public static String eventName = "eventName";
    public static String status = "status";
    public static String statusvalsuccess = "Success";
}
