/*
 * Builds a square black-and-white QR code bitmap. zxing encodes the text, with a UTF-8 character
 * set hint, into a size by size bit matrix, which is then copied pixel by pixel into an ARGB
 * bitmap.
 */
package com.company.muyanmall.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * 二维码生成（zxing 编码，UTF-8）。
 */
public class QRCodeUtil {

    private QRCodeUtil() {
    }

    /**
     * 生成 size x size 像素的黑白二维码位图
     */
    public static Bitmap createQRCode(String content, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int[] pixels = new int[size * size];
            for (int i = 0; i < pixels.length; i++) {
                // Pixels are stored row by row, so index i is column i % size and row i / size;
                // with size 200, i = 450 is x 50, y 2.
                pixels[i] = matrix.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // A WriterException is rethrown as an unchecked IllegalArgumentException, so callers
            // need not catch it.
            throw new IllegalArgumentException(e);
        }
    }
}
