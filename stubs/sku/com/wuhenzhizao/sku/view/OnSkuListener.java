// Stand-in for android-sku OnSkuListener (library not served): attribute value (un)selected, and a complete Sku chosen.
package com.wuhenzhizao.sku.view;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

public interface OnSkuListener {

    void onUnselected(SkuAttribute unselectedAttribute);

    void onSelect(SkuAttribute selectAttribute);

    void onSkuSelected(Sku sku);
}
