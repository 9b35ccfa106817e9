// Stand-in for android-sku Sku (library not served): one stock unit with its id, image (the app stores the price here), stock and attribute values.
package com.wuhenzhizao.sku.bean;

import java.util.List;

public class Sku {

    private String id;
    private String mainImage;
    private int stockQuantity;
    private List<SkuAttribute> attributes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }
}
