/*
 * Reads text cached in files named by the MD5 of their URL under a fixed external-storage folder,
 * and can delete that folder.
 */
package com.solnenix.opalyer.network.orgokhttp.cache;

import android.os.Environment;

import com.solnenix.opalyer.rbrs.OWRFile;
import com.solnenix.opalyer.rbrs.utils.EncryptUtils;
import com.solnenix.opalyer.rbrs.utils.FileUtils;
import com.solnenix.opalyer.root.orglog.OLog;

/**
 * 简易的OkHttp 缓存机制
 */

public class OkHttpCache {

    /**
     * Resolved once, when the class loads.
     */
    public static final String OK_CACHE_PATH = Environment.getExternalStorageDirectory()+"/AvgOrange/httpcache/";

    public static final String FILE_EX = "_o";

    private static String TAG = "OkHttpCache";

    /**
     * 60 × 60 × 24 × 7 = 604,800 seconds.
     */
    public static final int MAX_CACHE_TIME = 60*60*24*7; //设置缓存时长一周

    /**
     * Returns "" both when no file exists and on any error, so an empty cached text and a miss
     * look the same to callers.
     */
    public static String getCache(String url){
        String buffer = "";
        try {
            OLog.d(TAG, "getCache key"+url);

            String mdFile = EncryptUtils.encryptMD5ToString(url)+FILE_EX;

            final  String fPath = OK_CACHE_PATH+mdFile;
            if(FileUtils.isFileExists(fPath)){
                //读取文件
                OWRFile ow = new OWRFile(fPath);
                buffer = ow.read_string();
                OLog.d(TAG,buffer);
            }

        } catch (Exception e){
            e.printStackTrace();
            buffer = "";
        }

        return buffer;
    }

    /**
     * Removes the whole cache folder, not just expired entries.
     */
    public static void clearCache(){
        FileUtils.deleteDir(OK_CACHE_PATH);
    }
}
