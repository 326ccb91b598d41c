/*
 * Lazily creates one shared OrgHttp on the first getInstance call and returns that same object on
 * later calls.
 */
package com.solnenix.opalyer.network;

public class OrgHttp {

    private static OrgHttp orgHttp;

    public OrgRetrofit orgRetrofit;

    private void OrgRetrofit() {
        this.orgHttp = new OrgHttp();
    }

    public static OrgHttp getInstance(){
        if(orgHttp == null){
            orgHttp = new OrgHttp();
        }
        return orgHttp;
    }

}
