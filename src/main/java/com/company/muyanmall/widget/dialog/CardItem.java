/*
 * Holds one share card's image URL, title, text and QR bitmap, which CardPagerAdapterNew reads
 * when it inflates that card's page.
 */
package com.company.muyanmall.widget.dialog;

import android.graphics.Bitmap;

/**
 * 一张分享卡片的内容：图片地址、标题、文案和二维码
 */
public class CardItem {

    private final String mImageUrl;
    private final String mTitle;
    /**
     * The only non-final field; a page already inflated keeps the text it was bound with.
     */
    private String mMessage;
    private final Bitmap mQRCode;

    public CardItem(String imageUrl, String title, String text, Bitmap qrCode) {
        mImageUrl = imageUrl;
        mTitle = title;
        mMessage = text;
        mQRCode = qrCode;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * 更换文案，重新设置适配器后生效
     */
    public void setMessage(String message) {
        mMessage = message;
    }

    public Bitmap getQRCode() {
        return mQRCode;
    }
}
