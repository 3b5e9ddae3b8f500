/*
 * Holds one reading of a six-minute test: SPO2, HR, DIA, SYS, time and Remark, each kept as a
 * String with plain getters and setters.
 */
package com.synevo.sixminbuxing.bean;

public class SixMinData {

    /**
     * No parsing or checks happen here; each field is null until its setter runs.
     */
    private String SPO2;
    private String HR;
    private String DIA;
    private String SYS;
    private String time;
    private String Remark;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSPO2() {
        return SPO2;
    }

    public void setSPO2(String sPO2) {
        SPO2 = sPO2;
    }

    public String getHR() {
        return HR;
    }

    public void setHR(String hR) {
        HR = hR;
    }

    public String getDIA() {
        return DIA;
    }

    public void setDIA(String dIA) {
        DIA = dIA;
    }

    public String getSYS() {
        return SYS;
    }

    public void setSYS(String sYS) {
        SYS = sYS;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
