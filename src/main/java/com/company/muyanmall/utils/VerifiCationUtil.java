/*
 * Checks whether a string is a mainland mobile phone number using one precompiled regular
 * expression; null gives false.
 */
package com.company.muyanmall.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class VerifiCationUtil {

    /**
     * 大陆手机号：11 位，以 13-19 开头
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private VerifiCationUtil() {
    }

    /**
     * 手机号格式是否正确，空值为不正确
     */
    public static boolean phoneFormat(String phone) {
        // matches needs the whole string to fit, so spaces or a country-code prefix fail.
        return phone != null && PHONE.matcher(phone).matches();
    }
}
