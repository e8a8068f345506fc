/*
 * Holds one moment as three separate strings: a full form, a date part and a time part. Nothing
 * keeps the three consistent with each other.
 */
package com.dorritro.ictxuetang.model;

public class DateModel {

    private String FullDate;
    private String Date;
    private String Time;

    public String getFullDate() {
        return FullDate;
    }

    public void setFullDate(String FullDate) {
        this.FullDate = FullDate;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }
}
