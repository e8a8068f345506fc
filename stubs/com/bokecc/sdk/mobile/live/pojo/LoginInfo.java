// Stand-in for the live-room SDK (see DWLive).
package com.bokecc.sdk.mobile.live.pojo;

/**
 * Who signs into which room.
 */
public class LoginInfo {
    private String roomId;
    private String userId;
    private String viewerName;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getViewerName() {
        return viewerName;
    }

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }

    /**
     * The viewer's pass to the room; this stand-in lets every viewer in.
     */
    public void setViewerToken(String viewerToken) {
    }
}
