/*
 * Holds the courier name, tracking number and a list of trace steps for one order's shipment, each
 * step being a time and a description, all as Strings with plain accessors.
 */
package com.company.muyanmall.bean;

import java.util.List;

/**
 * Shipment of an order: courier, tracking number and the trace.
 */
public class LogisticsInfoBean {

    private String logisticsCompany;
    private String expressNumber;
    /**
     * Returned as the stored list, null until set. Its order is whatever the list was filled with,
     * since nothing here sorts it.
     */
    private List<TraceVoBean> traceVo;

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public List<TraceVoBean> getTraceVo() {
        return traceVo;
    }

    public void setTraceVo(List<TraceVoBean> traceVo) {
        this.traceVo = traceVo;
    }

    /**
     * One trace step. Both fields are Strings.
     */
    public static class TraceVoBean {

        private String trace;
        /**
         * Time as text. It is not parsed or checked against any format here.
         */
        private String time;

        public String getTrace() {
            return trace;
        }

        public void setTrace(String trace) {
            this.trace = trace;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
