// Stand-in for CheckVersionLib v2 DownloadBuilder (library not served): asks the user, then downloads the offered URL into the app's external (or internal) cache dir on a background thread.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Options are collected through chained setters. executeMission then shows a confirm dialog whose
 * positive button fetches the URL on a background thread into a cache file, posting progress and
 * the result back to the main thread.
 */
public class DownloadBuilder {

    private final UIData uiData;
    private boolean forceRedownload;
    private boolean showDownloadingDialog = true;
    private boolean showDownloadFailDialog = true;
    private ForceUpdateListener forceUpdateListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Made by AllenVersionChecker.downloadOnly. */
    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /** false: an earlier complete download of the same file is used again. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    /** This stand-in posts no notification either way. */
    public DownloadBuilder setShowNotification(boolean showNotification) {
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        this.showDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    /** Called when the user cancels the update offer. */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    /** Shows the offer; "确定" downloads, "取消" (or back) calls the ForceUpdateListener if set. */
    public void executeMission(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setPositiveButton("确定", (dialog, which) -> download(context))
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (forceUpdateListener != null) {
                        forceUpdateListener.onShouldForceUpdate();
                    }
                })
                .show();
    }

    private void download(final Context context) {
        final File target = targetFile(context);
        if (!forceRedownload && target.isFile() && target.length() > 0) {
            return;
        }
        final AlertDialog progress = showDownloadingDialog
                ? new AlertDialog.Builder(context).setMessage("正在下载 0%").setCancelable(false).show()
                : null;
        new Thread(() -> {
            boolean ok = fetch(uiData.downloadUrl, target, percent -> mainHandler.post(() -> {
                if (progress != null) {
                    progress.setMessage("正在下载 " + percent + "%");
                }
            }));
            // Unlike CheckVersionLib, which starts installing the APK once the download completes,
            // this stub only saves the file and stops after a successful download; an already
            // complete earlier file likewise ends the mission silently at the early return above.
            mainHandler.post(() -> {
                if (progress != null) {
                    progress.dismiss();
                }
                if (!ok && showDownloadFailDialog) {
                    new AlertDialog.Builder(context).setMessage("下载失败").setPositiveButton("确定", null).show();
                }
            });
        }, "version-download").start();
    }

    /** <cache dir>/versionchecklib/<last part of the URL path, or update.apk>. */
    private File targetFile(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "versionchecklib");
        String name = "update.apk";
        if (uiData.downloadUrl != null) {
            String path = uiData.downloadUrl.replaceAll("[?#].*$", "");
            String last = path.substring(path.lastIndexOf('/') + 1);
            if (!last.isEmpty()) {
                name = last;
            }
        }
        return new File(dir, name);
    }

    private interface Progress {
        void onPercent(int percent);
    }

    /** Downloads url into target (via a .part file); false on any failure. */
    private static boolean fetch(String url, File target, Progress progress) {
        HttpURLConnection connection = null;
        File part = new File(target.getPath() + ".part");
        try {
            target.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            long total = connection.getContentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            progress.onPercent(percent);
                        }
                    }
                }
            }
            return (!target.exists() || target.delete()) && part.renameTo(target);
        } catch (Exception e) {
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
