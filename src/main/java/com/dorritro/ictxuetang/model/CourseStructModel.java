/*
 * Wraps a list of CourseModel records, a list of strings and an Integer count. It implements
 * Serializable so the whole set can be passed in one piece.
 */
package com.dorritro.ictxuetang.model;

import java.io.Serializable;
import java.util.List;

public class CourseStructModel implements Serializable {

    /**
     * No SerializedName here, so a Gson mapping uses the field names themselves as keys, and a
     * missing list stays null.
     */
    private List<CourseModel> bizActivityUserRelates;

    private List<String> bizActivityUserKnowledges;

    /**
     * An Integer, so it can be null; it is not derived from the list size.
     */
    private Integer activityCount;

    public List<CourseModel> getBizActivityUserRelates() {
        return bizActivityUserRelates;
    }

    public void setBizActivityUserRelates(List<CourseModel> bizActivityUserRelates) {
        this.bizActivityUserRelates = bizActivityUserRelates;
    }

    public List<String> getBizActivityUserKnowledges() {
        return bizActivityUserKnowledges;
    }

    public void setBizActivityUserKnowledges(List<String> bizActivityUserKnowledges) {
        this.bizActivityUserKnowledges = bizActivityUserKnowledges;
    }

    public Integer getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(Integer activityCount) {
        this.activityCount = activityCount;
    }
}
