/*
 * One query parameter held as a name and value pair, joined back as name=value by getValues.
 */
package com.solnenix.opalyer.network.data;

public class DParamValue {

    public String param;
    public String value;

    public DParamValue(String param,String value){
        this.param = param;
        this.value = value;
    }

    public String getValues(){

        return param+"="+value;
    }

    /**
     * Splits at the first '=' only: "a=b=c" gives a and b=c, and "flag" gives flag and "". A null
     * pv is caught, leaving both fields null.
     */
    public DParamValue(String pv){
        try {
            String[] pvs = pv.split("=", 2);
            if(pvs.length == 2){
                param = pvs[0];
                value = pvs[1];
            } else {
                param = pvs[0];
                value = "";
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public DParamValue(){
        param = "";
        value = "";
    }
}
