// Stand-in for the live-room SDK (see DWLive).
package com.bokecc.sdk.mobile.live.pojo;

/**
 * The signed-in viewer; the marquee is the text that runs over the video.
 */
public class Viewer {
    private final String name;

    public Viewer(String name) {
        this.name = name;
    }

    public String getMarquee() {
        return name;
    }
}
