package com.company.muyanmall.wxapi;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Declares no callback handling of its own; behaviour is AppCompatActivity's.
 */
public class WXEntryActivity extends AppCompatActivity {

}
