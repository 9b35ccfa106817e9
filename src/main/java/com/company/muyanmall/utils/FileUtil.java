/*
 * Returns the absolute path of the shared public Download directory on external storage; nothing
 * here checks that storage is mounted or that the folder exists.
 */
package com.company.muyanmall.utils;

import android.os.Environment;

/**
 * 文件路径
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * 保存图片用的下载目录（外部存储的公共 Download 目录）。目录不一定已存在，调用方负责创建。
     */
    public static String getDownloadPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
