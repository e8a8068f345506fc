/*
 * Describes one course record read from JSON through Gson. Every field is bound to its key by a
 * SerializedName annotation and exposed through a plain getter and setter. The record mixes
 * identifiers, display texts, image addresses, study counters, time strings and teacher data. It
 * implements Serializable so a whole record can travel as one object, for example inside
 * CourseStructModel's list. No method computes anything; each getter returns exactly what the last
 * deserialization or setter stored.
 */
package com.dorritro.ictxuetang.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes it, and bytes written under the earlier shape then fail to
 * read back with InvalidClassException.
 */
public class CourseModel implements Serializable {

    /**
     * Gson matches the quoted key text exactly, so the Java field can be renamed freely but the
     * annotation string decides which JSON key fills it. A key missing from the JSON leaves a
     * String field null.
     */
    @SerializedName("activityId")
    private String activityId;
    @SerializedName("name")
    private String name;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a string stays a
     * String, a number becomes a Double (42 arrives as 42.0) and an object becomes a map. Callers
     * must check the type before casting.
     */
    @SerializedName("positionId")
    private Object positionId;
    @SerializedName("levelId")
    private String levelId;
    @SerializedName("levelName")
    private String levelName;
    /**
     * Object-typed like positionId, with the same runtime-type rule.
     */
    @SerializedName("foundationId")
    private Object foundationId;
    @SerializedName("propertyId")
    private String propertyId;
    @SerializedName("propertyName")
    private String propertyName;
    @SerializedName("description")
    private String description;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("knowledgeId")
    private String knowledgeId;
    @SerializedName("knowledgeName")
    private String knowledgeName;
    @SerializedName("thumbUrl")
    private String thumbUrl;
    @SerializedName("cover")
    private String cover;
    /**
     * Kept as the raw text from the JSON and not parsed here, so any date arithmetic must parse it
     * first.
     */
    @SerializedName("createDateTime")
    private String createDateTime;
    /**
     * The int counters from here on stay 0 when their key is missing or null, because Gson does
     * not assign null to a primitive. A value with a fraction, such as 12.5, makes Gson's int
     * reading throw instead of rounding.
     */
    @SerializedName("studyProcess")
    private int studyProcess;
    @SerializedName("totalStudyTime")
    private int totalStudyTime;
    @SerializedName("totalStudyProcessTime")
    private int totalStudyProcessTime;
    @SerializedName("activityLength")
    private int activityLength;
    @SerializedName("numberOfLearning")
    private int numberOfLearning;

    @SerializedName("completeStudyProcessTime")
    private int completeStudyProcessTime;
    @SerializedName("completeStudyProcessCourse")
    private int completeStudyProcessCourse;
    @SerializedName("totalNumberOfStudyProcess")
    private int totalNumberOfStudyProcess;
    @SerializedName("totalNumberOfCouseware")
    private int totalNumberOfCouseware;
    @SerializedName("totalLearnTimePercentile")
    private int totalLearnTimePercentile;
    /**
     * startTime and endTime are plain strings, so comparing two of them orders them as text, not
     * as times.
     */
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;

    @SerializedName("teacherImage")
    private String teacherImage;
    /**
     * teacherId, teacherName and teacherDescription are Object-typed and follow the positionId
     * rule, so teacherName may come back as something other than a String.
     */
    @SerializedName("teacherId")
    private Object teacherId;
    @SerializedName("teacherName")
    private Object teacherName;
    @SerializedName("teacherDescription")
    private Object teacherDescription;
    /**
     * Because this is an int, a record without the key reads as 0, which cannot be told apart from
     * an explicit 0.
     */
    @SerializedName("liveTimes")
    private int liveTimes;
    @SerializedName("liveStatus")
    private String liveStatus;

    /**
     * A separate key from name, so the two values may differ; nothing here copies one into the
     * other.
     */
    @SerializedName("activityName")
    private String activityName;

    @SerializedName("logDateTimeZ")
    private String logDateTimeZ;

    /**
     * Read from the JSON key studyPercent and held as an int, while CourseProgressModel keeps a
     * double under activityStudyPercent.
     */
    @SerializedName("studyPercent")
    private int studyPercent;


    /**
     * Returns the raw Object; see the field for the runtime types it can hold.
     */
    public Object getPositionId() {
        return positionId;
    }

    public void setPositionId(Object positionId) {
        this.positionId = positionId;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public Object getFoundationId() {
        return foundationId;
    }

    public void setFoundationId(Object foundationId) {
        this.foundationId = foundationId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public int getStudyProcess() {
        return studyProcess;
    }

    public void setStudyProcess(int studyProcess) {
        this.studyProcess = studyProcess;
    }

    public int getTotalStudyTime() {
        return totalStudyTime;
    }

    public void setTotalStudyTime(int totalStudyTime) {
        this.totalStudyTime = totalStudyTime;
    }

    public int getTotalStudyProcessTime() {
        return totalStudyProcessTime;
    }

    public void setTotalStudyProcessTime(int totalStudyProcessTime) {
        this.totalStudyProcessTime = totalStudyProcessTime;
    }

    public int getActivityLength() {
        return activityLength;
    }

    public void setActivityLength(int activityLength) {
        this.activityLength = activityLength;
    }

    public int getNumberOfLearning() {
        return numberOfLearning;
    }

    public void setNumberOfLearning(int numberOfLearning) {
        this.numberOfLearning = numberOfLearning;
    }

    public int getCompleteStudyProcessTime() {
        return completeStudyProcessTime;
    }

    public void setCompleteStudyProcessTime(int completeStudyProcessTime) {
        this.completeStudyProcessTime = completeStudyProcessTime;
    }

    public int getCompleteStudyProcessCourse() {
        return completeStudyProcessCourse;
    }

    public void setCompleteStudyProcessCourse(int completeStudyProcessCourse) {
        this.completeStudyProcessCourse = completeStudyProcessCourse;
    }

    public int getTotalNumberOfStudyProcess() {
        return totalNumberOfStudyProcess;
    }

    public void setTotalNumberOfStudyProcess(int totalNumberOfStudyProcess) {
        this.totalNumberOfStudyProcess = totalNumberOfStudyProcess;
    }

    public int getTotalNumberOfCouseware() {
        return totalNumberOfCouseware;
    }

    public void setTotalNumberOfCouseware(int totalNumberOfCouseware) {
        this.totalNumberOfCouseware = totalNumberOfCouseware;
    }

    public int getTotalLearnTimePercentile() {
        return totalLearnTimePercentile;
    }

    public void setTotalLearnTimePercentile(int totalLearnTimePercentile) {
        this.totalLearnTimePercentile = totalLearnTimePercentile;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public void setTeacherImage(String teacherImage) {
        this.teacherImage = teacherImage;
    }

    public Object getTeacherDescription() {
        return teacherDescription;
    }

    public void setTeacherDescription(Object teacherDescription) {
        this.teacherDescription = teacherDescription;
    }

    public Object getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(Object teacherName) {
        this.teacherName = teacherName;
    }

    public Object getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(Object teacherId) {
        this.teacherId = teacherId;
    }

    public int getLiveTimes() {
        return liveTimes;
    }

    public void setLiveTimes(int liveTimes) {
        this.liveTimes = liveTimes;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }



    public String getLogDateTimeZ() {
        return logDateTimeZ;
    }

    public void setLogDateTimeZ(String logDateTimeZ) {
        this.logDateTimeZ = logDateTimeZ;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Returns studyPercent; the accessor name does not match the field name, so look here when
     * searching for the getter.
     */
    public int getActivityStudyPercent() {
        return studyPercent;
    }

    /**
     * Writes studyPercent. When Gson serializes the object, this value goes out under the key
     * studyPercent.
     */
    public void setActivityStudyPercent(int studyPercent) {
        this.studyPercent = studyPercent;
    }
}
