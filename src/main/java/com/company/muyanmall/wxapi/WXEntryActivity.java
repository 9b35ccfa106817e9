package com.company.muyanmall.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * WeChat returns here after a share; nothing is shown, the page closes at once.
 */
public class WXEntryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
