// Stand-in for the Aliyun player SDK's IPlayer (native renderer, not served): only its completion callback type.
package com.aliyun.player;

public interface IPlayer {

    interface OnCompletionListener {
        void onCompletion();
    }
}
