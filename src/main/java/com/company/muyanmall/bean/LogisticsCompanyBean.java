/*
 * Groups courier companies under an initial letter. Each company is a name and a number. Only the
 * nested company type is Serializable, so a single company goes through Java serialization but the
 * outer group does not.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Couriers under one initial letter.
 */
public class LogisticsCompanyBean {

    /**
     * Group key as text. Nothing checks that it is one letter or that the companies' names start
     * with it.
     */
    private String alphabet;
    private List<LogisticsCompanyListBean> logisticsCompanyList;

    public String getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public List<LogisticsCompanyListBean> getLogisticsCompanyList() {
        return logisticsCompanyList;
    }

    public void setLogisticsCompanyList(List<LogisticsCompanyListBean> logisticsCompanyList) {
        this.logisticsCompanyList = logisticsCompanyList;
    }

    /**
     * Serializable, and both fields are Strings, so an instance serializes as it is.
     */
    public static class LogisticsCompanyListBean implements Serializable {

        private String companyName;
        /**
         * Courier code kept as text next to the display name.
         */
        private String companyNo;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyNo() {
            return companyNo;
        }

        public void setCompanyNo(String companyNo) {
            this.companyNo = companyNo;
        }
    }
}
