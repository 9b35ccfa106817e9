/*
 * Holds ten text fields in two parallel groups of five, one prefixed gm and one prefixed bbb. Each
 * group has an id field, a field named just gm or bbb, a name, a QR code and a wallet address.
 * Nothing links or checks the two groups. Each field is stored and returned as set and reads null
 * until its setter runs.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;

public class OpenScoreConvertBean implements Serializable {


    /**
     * gmid : string
     * gm : string
     * gmName : string
     * gmQrCode : string
     * gmWalletAddress : string
     * bbbid : string
     * bbb : string
     * bbbName : string
     * bbbQrCode : string
     * bbbWalletAddress : string
     */

    private String gmid;
    private String gm;
    private String gmName;
    private String gmQrCode;
    /**
     * The QR code and wallet address fields are plain text with no format or length check, so any
     * string is stored as given.
     */
    private String gmWalletAddress;
    /**
     * The bbb group repeats the gm group field for field. Any change to one group's shape needs
     * the same change in the other to keep them parallel.
     */
    private String bbbid;
    private String bbb;
    private String bbbName;
    private String bbbQrCode;
    private String bbbWalletAddress;

    public String getGmid() {
        return gmid;
    }

    public void setGmid(String gmid) {
        this.gmid = gmid;
    }

    public String getGm() {
        return gm;
    }

    public void setGm(String gm) {
        this.gm = gm;
    }

    public String getGmName() {
        return gmName;
    }

    public void setGmName(String gmName) {
        this.gmName = gmName;
    }

    public String getGmQrCode() {
        return gmQrCode;
    }

    public void setGmQrCode(String gmQrCode) {
        this.gmQrCode = gmQrCode;
    }

    public String getGmWalletAddress() {
        return gmWalletAddress;
    }

    public void setGmWalletAddress(String gmWalletAddress) {
        this.gmWalletAddress = gmWalletAddress;
    }

    public String getBbbid() {
        return bbbid;
    }

    public void setBbbid(String bbbid) {
        this.bbbid = bbbid;
    }

    public String getBbb() {
        return bbb;
    }

    public void setBbb(String bbb) {
        this.bbb = bbb;
    }

    public String getBbbName() {
        return bbbName;
    }

    public void setBbbName(String bbbName) {
        this.bbbName = bbbName;
    }

    public String getBbbQrCode() {
        return bbbQrCode;
    }

    public void setBbbQrCode(String bbbQrCode) {
        this.bbbQrCode = bbbQrCode;
    }

    public String getBbbWalletAddress() {
        return bbbWalletAddress;
    }

    public void setBbbWalletAddress(String bbbWalletAddress) {
        this.bbbWalletAddress = bbbWalletAddress;
    }
}
