// Stand-in for the Aliyun player SDK's UrlSource (not served): the address of the video to play.
package com.aliyun.player.source;

public class UrlSource {

    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    /** For the player view that takes this source. */
    public String getUri() {
        return uri;
    }
}
