// Stand-in for android-sku SkuAttribute (library not served): one attribute name (key) and its value.
package com.wuhenzhizao.sku.bean;

public class SkuAttribute {

    private final String key;
    private final String value;

    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /** Used by SkuSelectScrollView to group the values. */
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
