/*
 * Makes blocking HTTP calls to a game backend for startup, session and payment steps. Most methods
 * build a params map plus an MD5 signature over a fixed-order string. getCfgInfo must succeed
 * first, because it fills the static OrgConfigPath endpoints that every other method uses as its
 * URL. Each method catches all exceptions and signals failure only through its return value: null,
 * an array of nulls, or the code 2.
 */
package com.solnenix.opalyer.business;

import android.text.TextUtils;

import com.solnenix.opalyer.network.data.DParamValue;
import com.solnenix.opalyer.network.data.UrlParam;
import com.solnenix.opalyer.network.orgokhttp.webfac.DefaultHttp;
import com.solnenix.opalyer.rbrs.utils.DeviceUtils;
import com.solnenix.opalyer.rbrs.utils.OrgConfigPath;
import com.solnenix.opalyer.rbrs.utils.TimeUtils;
import com.solnenix.opalyer.root.orglog.OLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import main.box.logical.LSign;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashModel {
    private String TAG="SplashModel";

    //获取接口地址配置
    public String getCfgInfo(){
        DefaultHttp http = new DefaultHttp();
        // Becomes "OK" only if the GET succeeds and all six keys are present. A missing key throws
        // JSONException and leaves null, while paths assigned before that key keep their new
        // values.
        String result=null;
        Map<String, String> params = new HashMap<>();
        try {
            String result2 = http.createGet().url(OrgConfigPath.orgBaseUrl)
                    .setParam(params).getResultSynBeString();
             JSONObject jsn=new JSONObject(result2);
            // Overwrites shared static endpoint paths, and later methods read whatever values are
            // here at call time.
            OrgConfigPath.pathGenerate=jsn.getString("create_order");
            OrgConfigPath.pathGetCode=jsn.getString("get_code");
            OrgConfigPath.pathGetUserATs=jsn.getString("get_token_and_ts");
            OrgConfigPath.pathNotify=jsn.getString("android_huantv_callback");
            OrgConfigPath.pathQueryOrder=jsn.getString("get_goods_report");

            OLog.d("-------SplashModel----getCfgInfo","pathNotify  "+OrgConfigPath.pathNotify);

            OrgConfigPath.PayCallback=jsn.getString("android_google_callback");
            result="OK";
        } catch (Exception e) {
            e.printStackTrace();
        }


        return  result;
    }


    //获取code
    public String  getCode(String uid,String plt){
        // Unix time in whole seconds, e.g. 1700000000123 ms becomes 1700000000. The same value
        // goes into both params and the signed string.
        long ts= TimeUtils.getCurTimeMills()/1000;
        List<DParamValue> list = new ArrayList<>();
        // Passed through setExpress rather than params, so it is not part of the signature.
        list.add(new DParamValue("alone","android"));
        Map<String, String> params = new HashMap<>();

        params.put("uid",uid);
        params.put("time",""+ts);
        params.put("channel_id",plt);
        params.put("game_id", "879293");

        StringBuffer buffer = new StringBuffer();
        // Keys appear in alphabetical order and the constant is appended right after uid with no
        // separator. E.g. uid 42, plt 7, ts 100 gives channel_id=7&game_id=879293&time=100&uid=42
        // followed by the constant.
        buffer.append("channel_id="+plt+"&game_id=879293&time="+ts+"&uid="+uid);
        buffer.append("SIGN_SECRET");
        String sign = LSign.getFileMD5(buffer.toString());

        // These three params are sent but are not in the signed string.
        params.put("source", "google_play");
        params.put("plat_name", "google_play");
        params.put("paltform","2");

        DefaultHttp http = new DefaultHttp();
        try {
            params.put("sign", sign);
            String result = http.createPostEncrypt().url(OrgConfigPath.pathGetCode).setExpress(UrlParam.getHashValues(list))
                    .setParam(params).getResultSynBeString();
            JSONObject jsn=new JSONObject(result);
            OLog.i("------SplashModel--getCode---"," getCode status "+jsn.optInt("status"));


            // getInt throws if status is absent, which lands in the catch and returns null, the
            // same as a non-1 status.
            if(1==jsn.getInt("status")) {
                JSONObject jsndata=jsn.getJSONObject("data");
                return jsndata.getString("code");
            }else{
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //获取token和ts
    public String[]  getUserATs(String plt){
        // Returns {token, ts} from the response on status 1, otherwise null. The returned ts is
        // the server's value, not the local request time.
        long ts= TimeUtils.getCurTimeMills()/1000;
        // Left empty, so setExpress receives no extra values here.
        List<DParamValue> list = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("channel_id",plt);
        params.put("game_id", "879293");
        params.put("time",""+ts);
        StringBuffer buffer = new StringBuffer();
        buffer.append("channel_id="+plt+"&game_id=879293&time="+ts);

        buffer.append("SIGN_SECRET");

        String sign = LSign.getFileMD5(buffer.toString());
        params.put("sign", sign);

        DefaultHttp http = new DefaultHttp();
        try {
            String result = http.createGet().url(OrgConfigPath.pathGetUserATs).setExpress(UrlParam.getHashValues(list))
                    .setParam(params).getResultSynBeString();

            JSONObject jsn=new JSONObject(result);
            OLog.i("------SplashModel--getUserATs---"," getUserATs status "+jsn.optInt("status"));

            if(1==jsn.getInt("status")) {
                JSONObject jsndata=jsn.getJSONObject("data");

                String token = jsndata.getString("token");
                String tss=jsndata.getString("ts");

                return new String[]{token,tss};
            }else{
                return  null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return  null;
        }

    }

    /**
     * Returns a three-element array {order, price, goods_name}. On failure or a non-1 status the
     * array still comes back with null elements, so callers must check elements rather than the
     * array itself.
     */
    public String[] getGenerateOrder(String code,String token,String plt,String ts,String totalMB){

        List<DParamValue> list = new ArrayList<>();
        list.add(new DParamValue("alone","android"));
        Map<String, String> params = new HashMap<>();

        params.put("ts", ""+ts);
        params.put("token", token);
        params.put("code",code);
        params.put("game_id", "879293");
        params.put("goods_id", "9999");
        params.put("goods_num", totalMB);

        params.put("channel_id", plt);
        params.put("channel_type", "2");

        StringBuffer buffer = new StringBuffer();

        buffer.append("channel_id=" + plt);
        buffer.append("&channel_type=2");
        buffer.append("&code=" + code);
        buffer.append("&game_id=879293");
        buffer.append("&goods_id=9999");
        buffer.append("&goods_num=" + totalMB);
        buffer.append("&token=" + token);
        // Here the trailing constant follows an & separator, unlike the other signatures in this
        // class, which append it directly.
        buffer.append("&ts=" + ts + "&ORDER_SIGN_SECRET");


        String sign = LSign.getFileMD5(buffer.toString());
        // ip_addr is filled from DeviceUtils.getdeviceId() and added after the sign is computed,
        // so it is not covered by it.
        params.put("ip_addr", DeviceUtils.getdeviceId());
        params.put("sign", sign);
        String[] resultstr=new String[3];

        DefaultHttp http = new DefaultHttp();
        try {
            String result = http.createPostEncrypt().url(OrgConfigPath.pathGenerate).setExpress(UrlParam.getHashValues(list))
                    .setParam(params).getResultSynBeString();

            JSONObject jsn=new JSONObject(result);
            OLog.i("--------SplashModel--getGenerateOrder---","----getGenerateOrder "+jsn);

            if(1==jsn.getInt("status")) {

                JSONObject jsndata=jsn.getJSONObject("data");


                resultstr[0]=jsndata.getString("order");
                resultstr[1]=jsndata.getString("price");
                resultstr[2]=jsndata.getString("goods_name");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultstr;
    }

    /**
     * The same four values go into both params and the setExpress list. The sign covers uid,
     * plat_id, goods_id, gindex in that fixed, non-alphabetical order.
     */
    public String quertOrder(String code,String  channel_id){
        Map<String, String> params = new HashMap<>();

        params.put("uid", code);
        params.put("plat_id",channel_id);
        params.put("goods_id","1");
        params.put("gindex","879293");
        List<DParamValue> list = new ArrayList<>();
        list.add(new DParamValue("uid", code));
        list.add(new DParamValue("plat_id",channel_id));
        list.add(new DParamValue("goods_id","1"));
        list.add(new DParamValue("gindex","879293"));

        StringBuffer buffer = new StringBuffer();
        buffer.append("uid=" + code + "&plat_id=" + channel_id+"&goods_id=1"+"&gindex=879293");
        buffer.append("SIGN_SECRET");
        String sign = LSign.getFileMD5(buffer.toString());
        DefaultHttp http = new DefaultHttp();
        try {
            params.put("sign", sign);
            String result = http.createGet().url(OrgConfigPath.pathQueryOrder).setExpress(UrlParam.getHashValues(list))
                    .setParam(params).getResultSynBeString();
            JSONObject jsn = new JSONObject(result);
            if(1==jsn.getInt("status")) {
                JSONArray array=jsn.getJSONArray("data");
                // Only the first element is read; an empty array throws here and the method
                // returns null.
                String dd=array.getString(0);
                if(!TextUtils.isEmpty(dd)){
                    // The parsed value is discarded, so this acts as a check. A non-numeric string
                    // throws NumberFormatException, is caught below, and null is returned.
                    Integer.valueOf(dd);
                    return dd;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }

    /**
     * Returns 1 when the server reports status 1, else 2 for any other status or any exception.
     * jiage is sent whole as total_fee and divided by 100 with integer division as coin_num, e.g.
     * 1999 gives total_fee 1999 and coin_num 19.
     */
    public int sendServerNotry(String code,String token, String channel_id,String ts,String userId,
                                String cgOrder, String googleOrder, int jiage,String googID){

        String gindex="879293";


        StringBuffer buffer = new StringBuffer();
        buffer.append("token=" + token  + "&ts=" + ts + "&gindex=" + gindex);
        buffer.append("&cg_order_id=" + cgOrder + "&trade_no=" + googleOrder + "&ext="+ userId);
        // Signed order is token, ts, gindex, cg_order_id, trade_no, ext, plat_id, coin_num, code.
        // goods_id, channel_type and total_fee are sent but not signed.
        buffer.append("&plat_id=" + channel_id + "&coin_num=" + jiage/100 + "&code=" + code);
        buffer.append("SIGN_SECRET");

        String sign = LSign.getFileMD5(buffer.toString());
        Map<String, String> params = new HashMap<>();

        params.put("token", token);
        params.put("ts", ts);
        params.put("gindex", gindex);
        params.put("cg_order_id", cgOrder);
        params.put("trade_no", googleOrder);
        params.put("ext",userId);
        params.put("plat_id", channel_id);
        params.put("coin_num",""+jiage/100);
        params.put("code", code);
        params.put("sign", sign);
        params.put("goods_id", "9999");
        params.put("channel_type", "2");
        params.put("total_fee", ""+jiage);

        DefaultHttp http = new DefaultHttp();
        String result="";
        JSONObject jsn = null;
        try {
            // A plain GET with no setExpress list, unlike the other signed requests here.
            result = http.createGet().url(OrgConfigPath.PayCallback)
                    .setParam(params).getResultSynBeString();
            jsn = new JSONObject(result);
            if(1==jsn.getInt("status")) {
                OLog.d("DSDS","购买上报成功");
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        OLog.d("DSDS","购买上报失败");
        return  2;
    }
}
