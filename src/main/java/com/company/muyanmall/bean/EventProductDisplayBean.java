package com.company.muyanmall.bean;

import java.io.Serializable;

/**
 * 特别活动 商品展示型接口时使用
 */
public class EventProductDisplayBean extends BaseEventBean implements Serializable {
}
