/*
 * Key names and helpers for building request query strings. getBaseUrlInfo fills a caller's map
 * with device, system, network, version, key and channel entries. ValuseToHash parses an a=1&b=2
 * string into DParamValue pairs, sorthash orders them by name, and getHashValues joins them back;
 * calling the three in that order gives a name-sorted query string.
 */
package com.solnenix.opalyer.network.data;

import com.solnenix.opalyer.rbrs.utils.DeviceUtils;
import com.solnenix.opalyer.rbrs.utils.NetworkUtils;
import com.solnenix.opalyer.rbrs.utils.PhoneUtils;
import com.solnenix.opalyer.root.nl.Et;
import com.solnenix.player.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 网络请求的url 基础参数
 */

public class UrlParam {

    public static final String SYSTEM_VERSION_KEY = "sv";

    public static final String NT_KEY = "nt";

    public static final String DECIEC_ID_KEY = "device_id";

    public static final String CHANNEL_KEY = "channel";

    public static final String ANDROID_CUR_VER = "android_cur_ver";

    public static final String DEVICE_CODE_KEY = "device_code";

    public static final String  AUTH_KEY= "auth";

    public static final String SKEY_KEY = "skey";

    public static final String  TOKEN_KEY = "token";

    public static final String  TS_KEY = "ts";

    public static final String UTF_8_KEY = "UTF-8";

    public static final String  ACTION_KEY = "action";

    public static final String LIMIT = "limit";

    public static final String PAGE = "page";

    public static final String SORT = "sort";

    public static final String X_ENV = "x-env";
    public static final String X_ENV_VALUE = "android";
    public static final String X_SKEY = "x-skey";
    public static final String X_TS = "x-ts";
    public static final String X_SIGN = "x-sign";

    public static final String OS  = "os";
    public static final String DEVICE  = "device";
    public static final String MARKET  = "market";
    public static final String VM  = "vm";
    public static final String APPShopID = "11";



    /**
     * Writes into the given map and overwrites any entries with the same keys.
     * MyApplication.appInfo must be set before this is called.
     */
    public static void getBaseUrlInfo(String uid, HashMap<String,String> params) {
      if (params == null) {
            params = new HashMap<String,String>();
       }

        params.put(DEVICE_CODE_KEY, DeviceUtils.getModel());
        params.put(SYSTEM_VERSION_KEY, PhoneUtils.getSystemVer());
        params.put(NT_KEY, NetworkUtils.getNetWorkTypeName(MyApplication.AppContext));
        params.put(ANDROID_CUR_VER, MyApplication.appInfo.getVersionName());
        params.put(SKEY_KEY, "key");
        params.put(CHANNEL_KEY, "chanl");
    }

 /**
  * Every piece between '&' becomes one pair, empty pieces included: "a=1&&b" gives a=1, an empty
  * pair, and b with value "". A null pa is caught and returns null.
  */
 public static List<DParamValue> ValuseToHash(String pa){
        List<DParamValue> list = null;

       try {
           list = new ArrayList<DParamValue>();

           String[] pas = pa.split("&");
           if(pas.length > 0){
               for(int i=0;i<pas.length;i++){

                   list.add(new DParamValue(pas[i]));
               }
           } else {
               list = null;
           }
       } catch (Exception e){
           e.printStackTrace();
           list = null;
       }

        return list;
    }


    /**
     * Sorts in place by name with String.compareTo, so upper case sorts before lower case ("Z"
     * before "a"). The sort is stable, so pairs with the same name keep their order. A null list
     * or a null name throws.
     */
    public static void sorthash(List<DParamValue> list){

        Collections.sort(list, new Comparator<DParamValue>() {
            public int compare(DParamValue d1, DParamValue d2) {
                return d1.param.compareTo(d2.param);
            }
        });

    }


    /**
     * Example: pairs a=1 and ts=5 give "a=1&ts=5"; an empty list gives "".
     */
    public static String getHashValues(List<DParamValue> list){
        String ret = "";
        for(int i=0,len=list.size();i<len;i++){
           if(i != 0){
               ret += "&"+list.get(i).getValues();
           } else {
               ret +=list.get(i).getValues();
           }

        }
        return ret;
    }


    public static String getAndroidSalt(){
        return Et.getAndroidSalt();
    }

}
