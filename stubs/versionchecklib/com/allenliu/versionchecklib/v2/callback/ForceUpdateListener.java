// Stand-in for CheckVersionLib v2 ForceUpdateListener (library not served): the user turned the update down.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
