package com.company.muyanmall.bean;

import java.io.Serializable;

/**
 * 活动示例（主题型/特殊活动）
 */
public class EventThemeBean extends BaseEventBean implements Serializable {
}
