/*
 * Plain holder for six public string values, filled once by the constructor and open to direct
 * change afterwards.
 */
package com.solnenix.opalyer.business;

public class GameInfo {
    public  String   guid;
    public  String  version;
    public String gindex;
    public String  PathBase;
    public  String userID;
    public  String token;

    /**
     * Parameter order differs from the field order, so callers must pass guid, userID, token,
     * version, gindex, then PathBase.
     */
    public GameInfo( String guid,String userID,String token, String version, String gindex,String PathBase){
        this.guid=guid;
        this.userID=userID;
        this.token=token;
        this.version=version;
        this.gindex=gindex;
        this.PathBase=PathBase;
    }
}
