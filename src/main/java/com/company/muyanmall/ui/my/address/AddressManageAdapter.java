/*
 * Binds each AddressBean to one row of item_address_manage. It fills in the name, the phone and
 * the full address, shows the default badge, and registers the edit icon for the child clicks that
 * AddressManageActivity handles.
 */
package com.company.muyanmall.ui.my.address;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.AddressBean;

import java.util.List;

public class AddressManageAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public AddressManageAdapter(int layoutResId, List<AddressBean> data) {
        super(layoutResId, data);
    }

    public AddressManageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {

        // The address joins province, city, district and street with no separator. An empty city,
        // as saved for a same-name province and city, simply drops out.
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_phone, item.getUserPhone())
                .setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getDistrict() + item.getUserAddress());
        // Only the string "1" shows the badge, the same rule the edit screen uses.
        if ("1".equals(item.getIsDefault())) {
            helper.setVisible(R.id.tv_default, true);
        } else {
            helper.setVisible(R.id.tv_default, false);
        }
        helper.addOnClickListener(R.id.iv_address_edit);
    }
}
