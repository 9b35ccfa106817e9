// Stand-in for the Aliyun player SDK's PlayerConfig (not served): the settings the app changes.
package com.aliyun.player.nativeclass;

public class PlayerConfig {

    /** Largest allowed live delay, ms. */
    public int mMaxDelayTime;
    /** Whether SEI data is reported. */
    public boolean mEnableSEI;
}
