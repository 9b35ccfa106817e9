package com.company.muyanmall.vodplayerview.constants;

/**
 * 播放参数。PLAY_PARAM_URL 是默认的播放地址（空表示由页面自己给出播放源）。
 */
public class PlayParameter {

    private PlayParameter() {
    }

    /** 默认播放地址，如 artp:// 开头的低延时直播地址 */
    public static String PLAY_PARAM_URL = "";
}
