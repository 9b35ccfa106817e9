/*
 * Registers each chat-module screen with the app-wide AppManager when it is created and removes it
 * when it is destroyed, so AppManager's activity list holds these screens while they exist.
 */
package com.company.muyanmall.im.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.company.baseapp.AppManager;

/**
 * 聊天模块页面的基类，页面登记到 AppManager（退出应用时一并关闭）
 */
public class IMBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
