/*
 * Holds one per-day entry for a user: a log date, a time stamp and the day's total time, all
 * stored as strings.
 */
package com.dorritro.ictxuetang.model;

public class GraphModel {
    private String userId;
    private String logDate;
    private String timeStamp;
    /**
     * Kept as a String, so plotting or summing it needs parsing first. Text that is not a number
     * fails at that parsing step, not here.
     */
    private String totalTimeOneDay;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTotalTimeOneDay() {
        return totalTimeOneDay;
    }

    public void setTotalTimeOneDay(String totalTimeOneDay) {
        this.totalTimeOneDay = totalTimeOneDay;
    }

    public String getLogDate() {
        return logDate;
    }

    public void setLogDate(String logDate) {
        this.logDate = logDate;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
