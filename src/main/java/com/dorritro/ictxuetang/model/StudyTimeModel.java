package com.dorritro.ictxuetang.model;

/**
 * Study time of a period, in seconds.
 */
public class StudyTimeModel {
    private int studyTimes;

    public int getStudyTimes() {
        return studyTimes;
    }
}
