package com.company.muyanmall.ui.main.adapter.find;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.DiscoverInfoBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

/**
 * Card with a praise toggle whose count changes only on screen.
 */
public class FindAdapter2 extends BaseQuickAdapter<DiscoverInfoBean, BaseViewHolder> {

    public FindAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverInfoBean item) {
        ImageView iv = helper.getView(R.id.image);

        ImageLoaderUtils.displayRound(mContext, iv, "https://images.shop.example/b0b544637113464fb2e0eb2050fc4302.jpg", 8);

        CheckBox checkBox = helper.getView(R.id.cb_praise);
        TextView textView = helper.getView(R.id.tv_praise_num);
        int praiseNum = 1;
        // The checked state is set only when a user is logged in. Otherwise the box keeps the
        // state of the reused holder. The previous item's listener is taken off first, so setting
        // the state doesn't change the shown count.
        checkBox.setOnCheckedChangeListener(null);
        if (null != MainApplication.getApplication().getUser_2()){
            if (1 == item.getUserLikes()){
                checkBox.setChecked(true);
            }else if (0 == item.getUserLikes()){
                checkBox.setChecked(false);
            }
        }
        // Each bind installs a new listener, replacing the one from the holder's previous item.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forcing the box back to unchecked fires this listener again with isChecked
                // false. The user is still logged out, so it stops here.
                if (null == MainApplication.getApplication().getUser_2()){
                    //未登录
                    checkBox.setChecked(false);
                }else{
                    //登录状态
                    if (isChecked){
                        textView.setText(String.valueOf(Integer.parseInt(textView.getText().toString())+praiseNum));
                    }else{
                        // Unchecking subtracts one from the shown text, which must parse as an
                        // int. Checking adds praiseNum, i.e. 1, to the shown text.
                        textView.setText(String.valueOf(Integer.parseInt(textView.getText().toString())-1));
                    }
                }
            }
        });

        helper.addOnClickListener(R.id.cb_praise);
    }
}
