/*
 * Describes a JSON payload in three nested levels: an activity holds a list of courses, and each
 * course holds a list of per-courseware records with study time counters, school, class and user
 * fields, and log timestamps. Each @SerializedName key equals its field name, so a Java field can
 * be renamed without changing which JSON member fills it, while editing a key string changes the
 * mapping. The types only store data, and every getter returns the stored field itself, with no
 * copying or computation.
 */
package com.dorritro.ictxuetang.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top level of the payload; every field is a reference type, so any key missing from the JSON
 * leaves its field null.
 */
public class MovieProgressModel {

    @SerializedName("activityId")
    private String activityId;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a string becomes String, a
     * number Double, an object a LinkedTreeMap, and JSON null stays null, so callers must check
     * the runtime type before casting.
     */
    @SerializedName("promotionId")
    private Object promotionId;
    @SerializedName("activityName")
    private String activityName;
    /**
     * Gson builds an ArrayList here in the JSON array's order; an empty array gives an empty list
     * but a missing key gives null, so check for null before iterating.
     */
    @SerializedName("activityCourseEsBoList")
    private List<ActivityCourseEsBoListDTO> activityCourseEsBoList;

    public String getActivityId() {
        return activityId;
    }

    /**
     * Gson writes fields directly by reflection and does not call setters, so logic added to any
     * setter in this file runs only for manual calls, not during parsing.
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public Object getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Object promotionId) {
        this.promotionId = promotionId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * object.
     */
    public List<ActivityCourseEsBoListDTO> getActivityCourseEsBoList() {
        return activityCourseEsBoList;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * through here.
     */
    public void setActivityCourseEsBoList(List<ActivityCourseEsBoListDTO> activityCourseEsBoList) {
        this.activityCourseEsBoList = activityCourseEsBoList;
    }

    /**
     * One course within the activity; being static, it can be created by Gson without an enclosing
     * MovieProgressModel instance.
     */
    public static class ActivityCourseEsBoListDTO {

        /**
         * Repeats the activity id at course level; nothing here checks that it equals the parent's
         * activityId, so each level keeps whatever the JSON sent.
         */
        @SerializedName("activityId")
        private String activityId;
        /**
         * Typed as Object like the outer promotionId, so its runtime class depends on the JSON
         * value at this level.
         */
        @SerializedName("promotionId")
        private Object promotionId;
        @SerializedName("activityCourseId")
        private String activityCourseId;
        @SerializedName("activityCourseName")
        private String activityCourseName;
        /**
         * Holds the per-courseware records; null when the key is absent, otherwise in the JSON
         * array's order.
         */
        @SerializedName("courseWareViewTimeEsBoList")
        private List<CourseWareViewTimeEsBoListDTO> courseWareViewTimeEsBoList;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public Object getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(Object promotionId) {
            this.promotionId = promotionId;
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

        /**
         * Returns the live list, not a copy, just like the outer getter.
         */
        public List<CourseWareViewTimeEsBoListDTO> getCourseWareViewTimeEsBoList() {
            return courseWareViewTimeEsBoList;
        }

        public void setCourseWareViewTimeEsBoList(List<CourseWareViewTimeEsBoListDTO> courseWareViewTimeEsBoList) {
            this.courseWareViewTimeEsBoList = courseWareViewTimeEsBoList;
        }

        /**
         * One per-courseware record; it repeats the activity and course identifiers from the outer
         * levels, so a record taken out of its nesting still carries them.
         */
        public static class CourseWareViewTimeEsBoListDTO {

            @SerializedName("activityId")
            private String activityId;
            @SerializedName("promotionId")
            private Object promotionId;
            @SerializedName("activityName")
            private String activityName;
            @SerializedName("activityCourseId")
            private String activityCourseId;
            @SerializedName("activityCourseName")
            private String activityCourseName;
            @SerializedName("classifyMetaIdes")
            private String classifyMetaIdes;
            @SerializedName("classifyMetaName")
            private String classifyMetaName;
            @SerializedName("activityCourseWareId")
            private String activityCourseWareId;
            @SerializedName("activityCourseWareName")
            private String activityCourseWareName;
            @SerializedName("activityType")
            private String activityType;
            /**
             * The five int fields from here to coursewareLength make Gson fail the whole parse on
             * a JSON value with a fraction or outside int range instead of truncating, and a
             * missing key leaves 0, indistinguishable from a real zero.
             */
            @SerializedName("courseWareTotalStudyTime")
            private int courseWareTotalStudyTime;
            @SerializedName("studyProcessTime")
            private int studyProcessTime;
            /**
             * The key string must match the JSON member exactly, including this spelling, or the
             * field stays 0.
             */
            @SerializedName("laterestStudyProcessTime")
            private int laterestStudyProcessTime;
            @SerializedName("courseWareStudyProcessTime")
            private int courseWareStudyProcessTime;
            @SerializedName("coursewareLength")
            private int coursewareLength;
            /**
             * School, class and user fields are plain strings taken as sent, with no lookup or
             * validation here.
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
             * logTime and time are long, so values up to 2^63-1 parse without overflow; absent
             * keys give 0.
             */
            @SerializedName("logTime")
            private long logTime;
            /**
             * The three log date strings are kept raw; nothing here parses them, so their format
             * is whatever the JSON holds and any date handling belongs to the caller.
             */
            @SerializedName("logDateTime")
            private String logDateTime;
            @SerializedName("logDateTimeZ")
            private String logDateTimeZ;
            @SerializedName("logDate")
            private String logDate;
            @SerializedName("time")
            private long time;
            /**
             * Kept as a String, and Gson's string handling also accepts a JSON number here,
             * storing its text.
             */
            @SerializedName("id")
            private String id;

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public Object getPromotionId() {
                return promotionId;
            }

            public void setPromotionId(Object promotionId) {
                this.promotionId = promotionId;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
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

            public String getClassifyMetaIdes() {
                return classifyMetaIdes;
            }

            public void setClassifyMetaIdes(String classifyMetaIdes) {
                this.classifyMetaIdes = classifyMetaIdes;
            }

            public String getClassifyMetaName() {
                return classifyMetaName;
            }

            public void setClassifyMetaName(String classifyMetaName) {
                this.classifyMetaName = classifyMetaName;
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

            public String getActivityType() {
                return activityType;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            /**
             * Returns the stored value as is; no unit conversion or totalling across records
             * happens here.
             */
            public int getCourseWareTotalStudyTime() {
                return courseWareTotalStudyTime;
            }

            public void setCourseWareTotalStudyTime(int courseWareTotalStudyTime) {
                this.courseWareTotalStudyTime = courseWareTotalStudyTime;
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

            public int getCourseWareStudyProcessTime() {
                return courseWareStudyProcessTime;
            }

            public void setCourseWareStudyProcessTime(int courseWareStudyProcessTime) {
                this.courseWareStudyProcessTime = courseWareStudyProcessTime;
            }

            public int getCoursewareLength() {
                return coursewareLength;
            }

            public void setCoursewareLength(int coursewareLength) {
                this.coursewareLength = coursewareLength;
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

            /**
             * Returned as the raw long; converting it to a date is left to callers.
             */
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

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            /**
             * Returns null when the JSON record had no id key.
             */
            public String getId() {
                return id;
            }

            /**
             * Only this record changes; the parent course and sibling records keep their own ids.
             */
            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
