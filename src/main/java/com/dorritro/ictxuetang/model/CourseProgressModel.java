/*
 * Holds one study-progress record read from JSON via Gson. It records which user, school and
 * class, which activity, course and courseware, how much time and how many items were studied, and
 * when the record was logged. Each field is bound to its JSON key by SerializedName and reached
 * only through a plain getter and setter, so the object just stores what the parser or a caller
 * puts in. Unlike CourseModel, it does not implement Serializable, so Java object serialization
 * throws NotSerializableException on it.
 */
package com.dorritro.ictxuetang.model;

import com.google.gson.annotations.SerializedName;

public class CourseProgressModel {

    /**
     * Key strings must match the JSON exactly. A missing key leaves a String null, an int or long
     * 0, a double 0.0 and a boolean false.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("activityName")
    private String activityName;

    @SerializedName("activityId")
    private String activityId;

    /**
     * The course and courseware ids and names come as separate keys, and setting an id does not
     * update its matching name.
     */
    @SerializedName("activityCourseId")
    private String activityCourseId;
    @SerializedName("activityCourseName")
    private String activityCourseName;
    @SerializedName("activityCourseWareId")
    private String activityCourseWareId;
    @SerializedName("activityCourseWareName")
    private String activityCourseWareName;
    /**
     * Object-typed, so Gson stores a JSON string as a String, a number as a Double and an object
     * as a map. Check the type before casting.
     */
    @SerializedName("promotionId")
    private Object promotionId;
    /**
     * The time counters are ints. A fractional JSON value such as 10.5 makes Gson throw rather
     * than round, and a JSON null leaves the field at 0.
     */
    @SerializedName("activityTotalTime")
    private int activityTotalTime;
    @SerializedName("activityProcessTime")
    private int activityProcessTime;
    @SerializedName("activityLength")
    private int activityLength;
    /**
     * A double, unlike the int percent in CourseModel, so a fraction such as 37.5 survives here.
     * Copying it into CourseModel's int field with a cast drops it to 37.
     */
    @SerializedName("activityStudyPercent")
    private double activityStudyPercent;
    @SerializedName("addNumberOfLearning")
    private int addNumberOfLearning;
    /**
     * studyProcessTime and laterestStudyProcessTime are separate keys and setters; nothing here
     * adds one into the other.
     */
    @SerializedName("studyProcessTime")
    private int studyProcessTime;
    @SerializedName("laterestStudyProcessTime")
    private int laterestStudyProcessTime;
    @SerializedName("countOfStudyTime")
    private int countOfStudyTime;
    /**
     * A single string, not a list. Any splitting into separate ids is up to the caller, and
     * nothing here ties it to numberOfStudyCouseware.
     */
    @SerializedName("studyCousewareIds")
    private String studyCousewareIds;
    @SerializedName("numberOfStudyCouseware")
    private int numberOfStudyCouseware;
    @SerializedName("propertyName")
    private String propertyName;
    /**
     * The school, class and user fields are independent strings, and none is checked against the
     * others.
     */
    @SerializedName("schoolId")
    private String schoolId;
    @SerializedName("schoolName")
    private String schoolName;
    @SerializedName("classId")
    private String classId;
    @SerializedName("className")
    private String className;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    /**
     * A long rather than an int, so values beyond 2,147,483,647, such as 1,700,000,000,000, fit.
     * The string fields logDateTime, logDateTimeZ and logDate are stored separately and are not
     * derived from it.
     */
    @SerializedName("logTime")
    private long logTime;
    @SerializedName("logDateTime")
    private String logDateTime;
    @SerializedName("logDateTimeZ")
    private String logDateTimeZ;
    @SerializedName("logDate")
    private String logDate;
    /**
     * Free text from the JSON key time, not parsed here.
     */
    @SerializedName("time")
    private String time;
    /**
     * A primitive boolean, so a record lacking the key reads as not done. Gson sets fields
     * directly by reflection and does not go through isDone or setDone.
     */
    @SerializedName("done")
    private boolean done;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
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

    public String getActivityCourseName() {
        return activityCourseName;
    }

    public void setActivityCourseName(String activityCourseName) {
        this.activityCourseName = activityCourseName;
    }

    public String getActivityCourseWareId() {
        return activityCourseWareId;
    }

    public void setActivityCourseWareId(String activityCourseWareId) {
        this.activityCourseWareId = activityCourseWareId;
    }

    public String getActivityCourseWareName() {
        return activityCourseWareName;
    }

    public void setActivityCourseWareName(String activityCourseWareName) {
        this.activityCourseWareName = activityCourseWareName;
    }

    public Object getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Object promotionId) {
        this.promotionId = promotionId;
    }

    public int getActivityTotalTime() {
        return activityTotalTime;
    }

    public void setActivityTotalTime(int activityTotalTime) {
        this.activityTotalTime = activityTotalTime;
    }

    public int getActivityProcessTime() {
        return activityProcessTime;
    }

    public void setActivityProcessTime(int activityProcessTime) {
        this.activityProcessTime = activityProcessTime;
    }

    public int getActivityLength() {
        return activityLength;
    }

    public void setActivityLength(int activityLength) {
        this.activityLength = activityLength;
    }

    /**
     * Returns the double as stored; no rounding or range check is applied.
     */
    public double getActivityStudyPercent() {
        return activityStudyPercent;
    }

    public void setActivityStudyPercent(double activityStudyPercent) {
        this.activityStudyPercent = activityStudyPercent;
    }

    public int getAddNumberOfLearning() {
        return addNumberOfLearning;
    }

    public void setAddNumberOfLearning(int addNumberOfLearning) {
        this.addNumberOfLearning = addNumberOfLearning;
    }

    public int getStudyProcessTime() {
        return studyProcessTime;
    }

    public void setStudyProcessTime(int studyProcessTime) {
        this.studyProcessTime = studyProcessTime;
    }

    public int getLaterestStudyProcessTime() {
        return laterestStudyProcessTime;
    }

    public void setLaterestStudyProcessTime(int laterestStudyProcessTime) {
        this.laterestStudyProcessTime = laterestStudyProcessTime;
    }

    public int getCountOfStudyTime() {
        return countOfStudyTime;
    }

    public void setCountOfStudyTime(int countOfStudyTime) {
        this.countOfStudyTime = countOfStudyTime;
    }

    public String getStudyCousewareIds() {
        return studyCousewareIds;
    }

    public void setStudyCousewareIds(String studyCousewareIds) {
        this.studyCousewareIds = studyCousewareIds;
    }

    public int getNumberOfStudyCouseware() {
        return numberOfStudyCouseware;
    }

    public void setNumberOfStudyCouseware(int numberOfStudyCouseware) {
        this.numberOfStudyCouseware = numberOfStudyCouseware;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public String getLogDateTime() {
        return logDateTime;
    }

    public void setLogDateTime(String logDateTime) {
        this.logDateTime = logDateTime;
    }

    public String getLogDateTimeZ() {
        return logDateTimeZ;
    }

    public void setLogDateTimeZ(String logDateTimeZ) {
        this.logDateTimeZ = logDateTimeZ;
    }

    public String getLogDate() {
        return logDate;
    }

    public void setLogDate(String logDate) {
        this.logDate = logDate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }



}
