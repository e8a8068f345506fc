/*
 * Plain data holder with a getter and setter per field and no logic. Every field starts as null, 0
 * or false until a setter runs.
 */
package com.dorritro.ictxuetang.model;

/**
 * A courseware chosen for offline use: its row in ItemInfoDB and its download progress.
 * Status: 0 waiting, 1 downloading, 3 finished, 4 failed.
 */
public class ItemInfo {
    private String courseId;
    private String title;
    /**
     * Stored as given; nothing here checks that the path exists or matches url.
     */
    private String filePath;
    private String url;
    private String activityId;
    private String activityCourseId;
    private String userId;
    private String thumbUrl;
    private String listName;
    private String promotionId;
    private String otherUrl;
    /**
     * Nothing checks this against the listed codes, so any int is stored as given.
     */
    private int status;
    /**
     * Sizes are longs, so values beyond the int range fit. A ratio currentSize / totalSize in long
     * arithmetic throws ArithmeticException while totalSize is still 0.
     */
    private long totalSize;
    /**
     * Nothing here keeps currentSize at or below totalSize.
     */
    private long currentSize;
    /**
     * Held as text, so it is shown exactly as set; no number is computed from it here.
     */
    private String speed;
    /**
     * Changing this flag touches no other field; status and selected are independent of each
     * other.
     */
    private boolean selected;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityCourseId() {
        return activityCourseId;
    }

    public void setActivityCourseId(String activityCourseId) {
        this.activityCourseId = activityCourseId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public void setOtherUrl(String otherUrl) {
        this.otherUrl = otherUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
