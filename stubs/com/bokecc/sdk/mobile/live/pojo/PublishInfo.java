// Stand-in for the live-room SDK (see DWLive).
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {
}
