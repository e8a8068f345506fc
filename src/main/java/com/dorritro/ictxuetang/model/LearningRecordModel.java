/*
 * Builds one study-record entry naming the activity, course, courseware and its classification,
 * together with length and studied-time counts. The fields are public and can be filled one by one
 * or all at once through the full constructor.
 */
package com.dorritro.ictxuetang.model;

/**
 * 学习记录Model
 */
public class LearningRecordModel {

    public String activityCourseId;

    public String activityCourseName;

    public String activityCourseWareId;

    public String activityCourseWareName;

    public String activityId;

    public int activityLength;

    public String activityName;

    public String activityType;

    public String classifyMetaIdes;

    public String classifyMetaName;

    public long coursewareLength;

    public long coursewareStudyLength;

    public long studyProcessTime;

    public String promotionId;

    public int	addNumberOfLearning;

    public String time;

    /**
     * Leaves every field at its default, Strings null and numbers 0, so addNumberOfLearning is 0
     * here.
     */
    public LearningRecordModel() {

    }

    /**
     * Takes fourteen values, one per field except addNumberOfLearning and time. time is never set
     * here and stays null until assigned.
     */
    public LearningRecordModel(String activityCourseId, String activityCourseName, String activityCourseWareId, String activityCourseWareName,
                               String activityId, int activityLength, String activityName, String activityType, String classifyMetaIdes,
                               String classifyMetaName, long coursewareLength, long coursewareStudyLength, long studyProcessTime, String promotionId) {
        this.activityCourseId = activityCourseId;
        this.activityCourseName = activityCourseName;
        this.activityCourseWareId = activityCourseWareId;
        this.activityCourseWareName = activityCourseWareName;
        this.activityId = activityId;
        this.activityLength = activityLength;
        this.activityName = activityName;
        this.activityType = activityType;
        this.classifyMetaIdes = classifyMetaIdes;
        this.classifyMetaName = classifyMetaName;
        this.coursewareLength = coursewareLength;
        this.coursewareStudyLength = coursewareStudyLength;
        this.studyProcessTime = studyProcessTime;
        if(promotionId != null){
            this.promotionId = promotionId;
        }
        // Every record built through this constructor counts as one learning, while the
        // no-argument constructor leaves the count at 0.
        this.addNumberOfLearning = 1;
    }
}
