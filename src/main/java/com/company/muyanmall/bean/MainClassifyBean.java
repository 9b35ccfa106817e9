/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.company.muyanmall.bean;

public class MainClassifyBean {
}
