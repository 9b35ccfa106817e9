/*
 * Stores one delivery address as plain String fields, each with a getter and setter and no checks.
 * Because the class is Serializable and every field is a String, the whole object goes through
 * default Java serialization as it is.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;

/**
 * One delivery address of the user. isDefault is "1" for the default address.
 */
public class AddressBean implements Serializable {

    /**
     * Identifier of this address, held as text; it stays null until a setter fills it, because the
     * class has no constructor that sets fields.
     */
    private String addressId;
    private String userName;
    private String userPhone;
    /**
     * Province, city, district and userAddress are kept apart, so any caller that wants one full
     * address line has to join them itself.
     */
    private String province;
    private String city;
    private String district;
    private String userAddress;
    /**
     * This flag is text, not a boolean, so test it with "1".equals(isDefault). That form also
     * copes with an unset field, while isDefault.equals("1") would throw on null.
     */
    private String isDefault;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
