/*
 * Shows the contact list screen by setting the mail list layout after IMBaseActivity's own
 * onCreate runs.
 */
package com.company.muyanmall.im;

import android.os.Bundle;

import com.company.muyanmall.R;
import com.company.muyanmall.im.ui.IMBaseActivity;

public class MailListActivity extends IMBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_list);
    }
}
