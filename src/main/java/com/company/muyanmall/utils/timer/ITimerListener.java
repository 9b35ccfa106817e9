/*
 * Implemented by code that must act on each tick of a BaseTimerTask; any UI work inside onTimer
 * has to be posted to the main thread.
 */
package com.company.muyanmall.utils.timer;

/**
 * 计时器每次触发时回调（在计时器线程上，不在主线程）
 */
public interface ITimerListener {
    void onTimer();
}
