/*
 * Holds endpoint URLs as mutable statics shared by every caller; the path fields stay null until
 * assigned, and the tests reassign orgBaseUrl to a local server.
 */
package com.solnenix.opalyer.rbrs.utils;

/**
 * 接口地址配置：orgBaseUrl 指向配置接口，其余由 SplashModel.getCfgInfo() 从服务器填入
 */
public class OrgConfigPath {
    public static String orgBaseUrl = "http://127.0.0.1:8520/config";
    public static String pathGenerate;
    public static String pathGetCode;
    public static String pathGetUserATs;
    public static String pathNotify;
    public static String pathQueryOrder;
    public static String PayCallback;
}
