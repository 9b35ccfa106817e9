/*
 * Runs on a java.util.Timer thread and forwards each run to the listener given at construction;
 * with a null listener, each run does nothing.
 */
package com.company.muyanmall.utils.timer;

import java.util.TimerTask;

/**
 * 交给 java.util.Timer 执行的任务，每次运行时通知监听者
 */
public class BaseTimerTask extends TimerTask {

    private final ITimerListener mITimerListener;

    public BaseTimerTask(ITimerListener timerListener) {
        this.mITimerListener = timerListener;
    }

    @Override
    public void run() {
        if (mITimerListener != null) {
            mITimerListener.onTimer();
        }
    }
}
