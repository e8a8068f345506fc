/*
 * Holds one record of activity, courseware, time, user, promotion and carrier ids, with JSON keys
 * set by SerializedName in their capitalised form.
 */
package com.dorritro.ictxuetang.model;

import com.google.gson.annotations.SerializedName;

public class MovieModel {

    /**
     * Gson writes and reads these exact capitalised keys, so changing an annotation string changes
     * the JSON shape.
     */
    @SerializedName("ActivityId")
    private String ActivityId;
    @SerializedName("Activitycourseware")
    private String Activitycourseware;
    @SerializedName("Time")
    private String Time;
    @SerializedName("UserId")
    private String UserId;
    @SerializedName("PromotionId")
    private String PromotionId;
    @SerializedName("CarrierId")
    private String CarrierId;

    /**
     * The only constructor takes five values; the sixth, CarrierId, is not a parameter.
     */
    public MovieModel(String activityId, String activitycourseware, String time, String userId, String promotionId) {
        this.ActivityId = activityId;
        this.Activitycourseware = activitycourseware;
        this.Time = time;
        this.UserId = userId;
        this.PromotionId = promotionId;
        // Every object built here starts with this same fixed carrier id. Call setCarrierId to
        // give one a different value.
        this.CarrierId = "20160125-1750-2085-5a14-06ed7eed820e";
    }

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String ActivityId) {
        this.ActivityId = ActivityId;
    }

    public String getActivitycourseware() {
        return Activitycourseware;
    }

    public void setActivitycourseware(String Activitycourseware) {
        this.Activitycourseware = Activitycourseware;
    }

    public String getCarrierId() {
        return CarrierId;
    }

    public void setCarrierId(String carrierId) {
        CarrierId = carrierId;
    }

    public String getPromotionId() {
        return PromotionId;
    }

    public void setPromotionId(String PromotionId) {
        this.PromotionId = PromotionId;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
