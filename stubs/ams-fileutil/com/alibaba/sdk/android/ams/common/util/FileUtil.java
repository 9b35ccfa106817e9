// Stand-in for the Aliyun push SDK's FileUtil (library not served): whether external storage is mounted.
package com.alibaba.sdk.android.ams.common.util;

import android.os.Environment;

public class FileUtil {

    public static boolean isCanUseSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
