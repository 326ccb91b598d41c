/*
 * Lazily created single instance; the private constructor leaves getInstance as the only way to
 * get one.
 */
package com.solnenix.opalyer.network;

public class OrgRetrofit {
    private static OrgRetrofit orgRetrofit;

    private OrgRetrofit() {
    }

    public static OrgRetrofit getInstance(){
        if(orgRetrofit == null){
            orgRetrofit = new OrgRetrofit();
        }
        return orgRetrofit;
    }
}
