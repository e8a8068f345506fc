/*
 * Holds one course's detail as a plain, Serializable data tree that Gson fills from JSON: a
 * top-level course record with a list of course entries, each holding a list of courseware items.
 * Annotated fields bind to the JSON key named in @SerializedName. Unannotated fields (availability
 * flag, latest ware id, last watch time, collection flag, and per-ware progress and choice state)
 * carry values the app tracks alongside the server data. No method has logic beyond reading or
 * writing one field, so nothing here checks values or keeps fields consistent with one another.
 * Callers share the nested lists by reference through the getters and setters.
 */
package com.dorritro.ictxuetang.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives the stream version from the class
 * shape: adding, removing or retyping a field here or in the nested DTOs stops older serialized
 * instances from being read back. Every nested type also implements Serializable so that
 * serializing this object can carry its lists along.
 */
public class CourseDetailModel implements Serializable {

    public boolean isAvailable;
    @SerializedName("activityId")
    private String activityId;
    @SerializedName("createUserId")
    private String createUserId;
    /**
     * Timestamps are kept as the raw strings from the JSON. Nothing in this class parses or
     * validates them, so any format handling falls to the caller.
     */
    @SerializedName("createDatetime")
    private String createDatetime;
    @SerializedName("lastUpdateUserId")
    private String lastUpdateUserId;
    @SerializedName("lastUpdateDatetime")
    private String lastUpdateDatetime;
    /**
     * A primitive int, so a missing key leaves it at 0, which cannot be told apart from an
     * explicit 0 in the JSON.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("planId")
    private String planId;
    @SerializedName("type")
    private int type;
    @SerializedName("name")
    private String name;
    /**
     * Stored as an int rather than a boolean, so the JSON must send a number here. A JSON true or
     * false fails Gson parsing for this field.
     */
    @SerializedName("isForAll")
    private int isForAll;
    @SerializedName("activityState")
    private int activityState;
    /**
     * Start and end times are typed String here, while the learn and learn-alarm times further
     * down are typed Object. Different time fields therefore reach the caller in different Java
     * types.
     */
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a number arrives as Double, a
     * string as String, an object as a map, and JSON null or a missing key as null.
     */
    @SerializedName("score")
    private Object score;
    @SerializedName("isSignAlarm")
    private boolean isSignAlarm;
    /**
     * The sign alarm times are ints, defaulting to 0 when the key is missing. The learn alarm
     * times below are Objects and default to null instead.
     */
    @SerializedName("signAlarmStartTime")
    private int signAlarmStartTime;
    @SerializedName("signAlarmEndTime")
    private int signAlarmEndTime;
    @SerializedName("isLocked")
    private boolean isLocked;
    @SerializedName("isDownLoad")
    private boolean isDownLoad;
    @SerializedName("outSiteZone")
    private boolean outSiteZone;
    /**
     * price and originalPrice are floats on the course, but the courseware price further down is
     * an int. The two levels accept different JSON number shapes.
     */
    @SerializedName("price")
    private float price;
    @SerializedName("enrollType")
    private int enrollType;
    @SerializedName("description")
    private String description;
    @SerializedName("thumbUrl")
    private String thumbUrl;
    @SerializedName("category")
    private String category;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("carrierId")
    private String carrierId;
    /**
     * The key spelling here is what the JSON uses. Correcting it in the annotation would stop this
     * field from binding.
     */
    @SerializedName("vedioPath")
    private String vedioPath;
    @SerializedName("originalPrice")
    private float originalPrice;
    @SerializedName("viewCount")
    private int viewCount;
    @SerializedName("classCount")
    private int classCount;
    @SerializedName("courseType")
    private int courseType;
    @SerializedName("sourceImageUrl")
    private String sourceImageUrl;
    @SerializedName("sourceId")
    private String sourceId;
    @SerializedName("tags")
    private String tags;
    /**
     * Bound to the key exactly as spelled. The getter and setter reuse the same spelling.
     */
    @SerializedName("labMessag")
    private String labMessag;
    @SerializedName("liveMessage")
    private String liveMessage;
    @SerializedName("isRecommend")
    private boolean isRecommend;
    @SerializedName("isShare")
    private boolean isShare;
    @SerializedName("isDiscuss")
    private boolean isDiscuss;
    /**
     * Typed Object for the same reason as score: the Java type after parsing depends on the JSON
     * value, and it is null when the key is absent or null.
     */
    @SerializedName("learnStartTime")
    private Object learnStartTime;
    @SerializedName("learnEndTime")
    private Object learnEndTime;
    @SerializedName("isLearnAlarm")
    private boolean isLearnAlarm;
    @SerializedName("locationId")
    private String locationId;
    @SerializedName("locationName")
    private String locationName;
    @SerializedName("limitedNum")
    private int limitedNum;
    @SerializedName("assessmentId")
    private String assessmentId;
    @SerializedName("learnAlarmStartTime")
    private Object learnAlarmStartTime;
    @SerializedName("learnAlarmEndTime")
    private Object learnAlarmEndTime;
    @SerializedName("isNeedAuth")
    private boolean isNeedAuth;
    @SerializedName("activityOrder")
    private int activityOrder;
    @SerializedName("activityScore")
    private int activityScore;
    @SerializedName("classifyCount")
    private int classifyCount;
    @SerializedName("classifyMetaIdes")
    private String classifyMetaIdes;
    @SerializedName("isNeedApprove")
    private boolean isNeedApprove;
    /**
     * An int like isForAll, so a JSON boolean here makes Gson parsing fail.
     */
    @SerializedName("isForMobile")
    private int isForMobile;
    @SerializedName("numberOfLearningStudents")
    private int numberOfLearningStudents;
    @SerializedName("positionId")
    private String positionId;
    @SerializedName("levelId")
    private String levelId;
    @SerializedName("foundationId")
    private String foundationId;
    @SerializedName("propertyId")
    private String propertyId;
    @SerializedName("suitableFor")
    private String suitableFor;
    @SerializedName("teacherId")
    private String teacherId;
    @SerializedName("teacherName")
    private String teacherName;
    @SerializedName("activityTeacherMapId")
    private String activityTeacherMapId;
    @SerializedName("teacherDescription")
    private String teacherDescription;
    @SerializedName("teacherThumbUrl")
    private String teacherThumbUrl;
    @SerializedName("courseLength")
    private int courseLength;
    /**
     * Typed Object, so a caller must check its runtime type before using it as text or as a
     * structure.
     */
    @SerializedName("briefInfo")
    private Object briefInfo;
    @SerializedName("classifyMetaName")
    private String classifyMetaName;
    /**
     * The position, level and foundation names are Object while propertyName is String. Only the
     * String one is guaranteed to be text after parsing.
     */
    @SerializedName("positionName")
    private Object positionName;
    @SerializedName("levelName")
    private Object levelName;
    @SerializedName("foundationName")
    private Object foundationName;
    @SerializedName("propertyName")
    private String propertyName;
    @SerializedName("viewOfStudent")
    private int viewOfStudent;
    /**
     * Despite the flag-like name, this is an Object: a JSON true arrives as Boolean, a number as
     * Double, and an absent key as null.
     */
    @SerializedName("isHidden")
    private Object isHidden;
    @SerializedName("whetherToDrag")
    private Object whetherToDrag;
    @SerializedName("activityTimeLength")
    private int activityTimeLength;
    @SerializedName("isInstages")
    private Object isInstages;
    /**
     * A separate int from status. Both default to 0 when their keys are missing.
     */
    @SerializedName("statuCode")
    private int statuCode;
    /**
     * Starts as an empty list, so a JSON payload without this key leaves an empty, non-null list.
     * A JSON null or a null passed to the setter replaces it with null.
     */
    @SerializedName("activityCourseList")
    private ArrayList<ActivityCourseListDTO> activityCourseList = new ArrayList<ActivityCourseListDTO>();
    /**
     * Declared with a wildcard, so Gson fills it with untyped elements, such as maps for JSON
     * objects and Doubles for numbers. Nothing in this class reads those elements.
     */
    @SerializedName("activityInstagesList")
    private List<?> activityInstagesList;

    private String latestWareId;
    private long lastWatchTime;
    /**
     * 用户是否已经收藏课程
     */
    private boolean collection;

    /**
     * Getters and setters only read or write the field. Gson binds through the fields themselves,
     * so logic added to a setter would not run for values that come from JSON.
     */
    public String getActivityId() {
        return activityId;
    }

    /**
     * Accepts null without a check. Every String setter here behaves the same way.
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public String getLastUpdateUserId() {
        return lastUpdateUserId;
    }

    public void setLastUpdateUserId(String lastUpdateUserId) {
        this.lastUpdateUserId = lastUpdateUserId;
    }

    public String getLastUpdateDatetime() {
        return lastUpdateDatetime;
    }

    public void setLastUpdateDatetime(String lastUpdateDatetime) {
        this.lastUpdateDatetime = lastUpdateDatetime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsForAll() {
        return isForAll;
    }

    public void setIsForAll(int isForAll) {
        this.isForAll = isForAll;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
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

    /**
     * Returns the parsed Object as-is. A caller wanting a number must cast, typically from Double,
     * after checking with instanceof.
     */
    public Object getScore() {
        return score;
    }

    public void setScore(Object score) {
        this.score = score;
    }

    /**
     * The doubled "isIs" prefix mirrors the field name. Gson ignores accessor names, so renaming
     * these methods does not change the JSON binding.
     */
    public boolean isIsSignAlarm() {
        return isSignAlarm;
    }

    public void setIsSignAlarm(boolean isSignAlarm) {
        this.isSignAlarm = isSignAlarm;
    }

    public int getSignAlarmStartTime() {
        return signAlarmStartTime;
    }

    public void setSignAlarmStartTime(int signAlarmStartTime) {
        this.signAlarmStartTime = signAlarmStartTime;
    }

    public int getSignAlarmEndTime() {
        return signAlarmEndTime;
    }

    public void setSignAlarmEndTime(int signAlarmEndTime) {
        this.signAlarmEndTime = signAlarmEndTime;
    }

    public boolean isIsLocked() {
        return isLocked;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public boolean isIsDownLoad() {
        return isDownLoad;
    }

    public void setIsDownLoad(boolean isDownLoad) {
        this.isDownLoad = isDownLoad;
    }

    public boolean isOutSiteZone() {
        return outSiteZone;
    }

    public void setOutSiteZone(boolean outSiteZone) {
        this.outSiteZone = outSiteZone;
    }

    /**
     * Returns the float as parsed. Float rounding applies, so a value such as 0.1 is not held
     * exactly.
     */
    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getEnrollType() {
        return enrollType;
    }

    public void setEnrollType(int enrollType) {
        this.enrollType = enrollType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getVedioPath() {
        return vedioPath;
    }

    public void setVedioPath(String vedioPath) {
        this.vedioPath = vedioPath;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getClassCount() {
        return classCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getSourceImageUrl() {
        return sourceImageUrl;
    }

    public void setSourceImageUrl(String sourceImageUrl) {
        this.sourceImageUrl = sourceImageUrl;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getLabMessag() {
        return labMessag;
    }

    public void setLabMessag(String labMessag) {
        this.labMessag = labMessag;
    }

    public String getLiveMessage() {
        return liveMessage;
    }

    public void setLiveMessage(String liveMessage) {
        this.liveMessage = liveMessage;
    }

    public boolean isIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public boolean isIsShare() {
        return isShare;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }

    public boolean isIsDiscuss() {
        return isDiscuss;
    }

    public void setIsDiscuss(boolean isDiscuss) {
        this.isDiscuss = isDiscuss;
    }

    /**
     * May return null. A caller must not assume a String as it can for getStartTime.
     */
    public Object getLearnStartTime() {
        return learnStartTime;
    }

    public void setLearnStartTime(Object learnStartTime) {
        this.learnStartTime = learnStartTime;
    }

    public Object getLearnEndTime() {
        return learnEndTime;
    }

    public void setLearnEndTime(Object learnEndTime) {
        this.learnEndTime = learnEndTime;
    }

    public boolean isIsLearnAlarm() {
        return isLearnAlarm;
    }

    public void setIsLearnAlarm(boolean isLearnAlarm) {
        this.isLearnAlarm = isLearnAlarm;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getLimitedNum() {
        return limitedNum;
    }

    public void setLimitedNum(int limitedNum) {
        this.limitedNum = limitedNum;
    }

    public String getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(String assessmentId) {
        this.assessmentId = assessmentId;
    }

    public Object getLearnAlarmStartTime() {
        return learnAlarmStartTime;
    }

    public void setLearnAlarmStartTime(Object learnAlarmStartTime) {
        this.learnAlarmStartTime = learnAlarmStartTime;
    }

    public Object getLearnAlarmEndTime() {
        return learnAlarmEndTime;
    }

    public void setLearnAlarmEndTime(Object learnAlarmEndTime) {
        this.learnAlarmEndTime = learnAlarmEndTime;
    }

    public boolean isIsNeedAuth() {
        return isNeedAuth;
    }

    public void setIsNeedAuth(boolean isNeedAuth) {
        this.isNeedAuth = isNeedAuth;
    }

    public int getActivityOrder() {
        return activityOrder;
    }

    public void setActivityOrder(int activityOrder) {
        this.activityOrder = activityOrder;
    }

    public int getActivityScore() {
        return activityScore;
    }

    public void setActivityScore(int activityScore) {
        this.activityScore = activityScore;
    }

    public int getClassifyCount() {
        return classifyCount;
    }

    public void setClassifyCount(int classifyCount) {
        this.classifyCount = classifyCount;
    }

    public String getClassifyMetaIdes() {
        return classifyMetaIdes;
    }

    public void setClassifyMetaIdes(String classifyMetaIdes) {
        this.classifyMetaIdes = classifyMetaIdes;
    }

    public boolean isIsNeedApprove() {
        return isNeedApprove;
    }

    public void setIsNeedApprove(boolean isNeedApprove) {
        this.isNeedApprove = isNeedApprove;
    }

    public int getIsForMobile() {
        return isForMobile;
    }

    public void setIsForMobile(int isForMobile) {
        this.isForMobile = isForMobile;
    }

    public int getNumberOfLearningStudents() {
        return numberOfLearningStudents;
    }

    public void setNumberOfLearningStudents(int numberOfLearningStudents) {
        this.numberOfLearningStudents = numberOfLearningStudents;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getFoundationId() {
        return foundationId;
    }

    public void setFoundationId(String foundationId) {
        this.foundationId = foundationId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getSuitableFor() {
        return suitableFor;
    }

    public void setSuitableFor(String suitableFor) {
        this.suitableFor = suitableFor;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getActivityTeacherMapId() {
        return activityTeacherMapId;
    }

    public void setActivityTeacherMapId(String activityTeacherMapId) {
        this.activityTeacherMapId = activityTeacherMapId;
    }

    public String getTeacherDescription() {
        return teacherDescription;
    }

    public void setTeacherDescription(String teacherDescription) {
        this.teacherDescription = teacherDescription;
    }

    public String getTeacherThumbUrl() {
        return teacherThumbUrl;
    }

    public void setTeacherThumbUrl(String teacherThumbUrl) {
        this.teacherThumbUrl = teacherThumbUrl;
    }

    public int getCourseLength() {
        return courseLength;
    }

    public void setCourseLength(int courseLength) {
        this.courseLength = courseLength;
    }

    public Object getBriefInfo() {
        return briefInfo;
    }

    public void setBriefInfo(Object briefInfo) {
        this.briefInfo = briefInfo;
    }

    public String getClassifyMetaName() {
        return classifyMetaName;
    }

    public void setClassifyMetaName(String classifyMetaName) {
        this.classifyMetaName = classifyMetaName;
    }

    public Object getPositionName() {
        return positionName;
    }

    public void setPositionName(Object positionName) {
        this.positionName = positionName;
    }

    public Object getLevelName() {
        return levelName;
    }

    public void setLevelName(Object levelName) {
        this.levelName = levelName;
    }

    public Object getFoundationName() {
        return foundationName;
    }

    public void setFoundationName(Object foundationName) {
        this.foundationName = foundationName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public int getViewOfStudent() {
        return viewOfStudent;
    }

    public void setViewOfStudent(int viewOfStudent) {
        this.viewOfStudent = viewOfStudent;
    }

    public Object getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(Object isHidden) {
        this.isHidden = isHidden;
    }

    public Object getWhetherToDrag() {
        return whetherToDrag;
    }

    public void setWhetherToDrag(Object whetherToDrag) {
        this.whetherToDrag = whetherToDrag;
    }

    public int getActivityTimeLength() {
        return activityTimeLength;
    }

    public void setActivityTimeLength(int activityTimeLength) {
        this.activityTimeLength = activityTimeLength;
    }

    public Object getIsInstages() {
        return isInstages;
    }

    public void setIsInstages(Object isInstages) {
        this.isInstages = isInstages;
    }

    public int getStatuCode() {
        return statuCode;
    }

    public void setStatuCode(int statuCode) {
        this.statuCode = statuCode;
    }

    /**
     * Returns the live list, not a copy, so adding to or sorting the result changes this model. It
     * can be null if the setter was given null or the JSON held a null.
     */
    public ArrayList<ActivityCourseListDTO> getActivityCourseList() {
        return activityCourseList;
    }

    /**
     * Stores the given list by reference. A later change to the caller's list shows up in this
     * model, and null is accepted.
     */
    public void setActivityCourseList(ArrayList<ActivityCourseListDTO> activityCourseList) {
        this.activityCourseList = activityCourseList;
    }

    /**
     * Returns the wildcard list as stored. Elements must be cast by the caller, and the list is
     * null unless the JSON or a setter supplied one.
     */
    public List<?> getActivityInstagesList() {
        return activityInstagesList;
    }

    public void setActivityInstagesList(List<?> activityInstagesList) {
        this.activityInstagesList = activityInstagesList;
    }


    /**
     * Returns whatever was last set, or null on a fresh or parsed instance that had no value for
     * it.
     */
    public String getLatestWareId() {
        return latestWareId;
    }

    public void setLatestWareId(String latestWareId) {
        this.latestWareId = latestWareId;
    }

    /**
     * Returns 0 until a value is set.
     */
    public long getLastWatchTime() {
        return lastWatchTime;
    }

    public void setLastWatchTime(long lastWatchTime) {
        this.lastWatchTime = lastWatchTime;
    }

    /**
     * Returns false until set, because a primitive boolean defaults to false.
     */
    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    /**
     * One course entry inside the course detail, holding its own ordering number and a list of
     * courseware items. It has no no-argument constructor, so Gson builds it by default without
     * running the constructor below. For parsed entries, that leaves activityCourseWareList null
     * when the JSON omits it.
     */
    public static class ActivityCourseListDTO implements Serializable{

        @SerializedName("activityCourseId")
        private String activityCourseId;
        @SerializedName("activityId")
        private String activityId;
        @SerializedName("courseId")
        private String courseId;
        @SerializedName("name")
        private String name;
        @SerializedName("sortNum")
        private int sortNum;
        @SerializedName("createUserId")
        private String createUserId;
        @SerializedName("createDatetime")
        private String createDatetime;
        @SerializedName("lastUpdateUserId")
        private String lastUpdateUserId;
        @SerializedName("lastUpdateDatetime")
        private String lastUpdateDatetime;
        @SerializedName("status")
        private int status;
        @SerializedName("category")
        private String category;
        @SerializedName("coverImgUrl")
        private String coverImgUrl;
        @SerializedName("shortDescription")
        private String shortDescription;
        @SerializedName("sourceImageUrl")
        private String sourceImageUrl;
        /**
         * Non-null only when the constructor ran or the JSON supplied the key. Callers iterating a
         * parsed entry must handle null.
         */
        @SerializedName("activityCourseWareList")
        private List<ActivityCourseWareListDTO> activityCourseWareList;

        /**
         * Copies every argument into its field and starts the courseware list empty. Only entries
         * built in code through this constructor get that empty list; the constructor takes no
         * list argument, so wares are added afterwards.
         */
        public ActivityCourseListDTO(String activityCourseId, String activityId, String courseId, String name, int sortNum, String createUserId, String createDatetime, String lastUpdateUserId, String lastUpdateDatetime, int status, String category, String coverImgUrl, String shortDescription, String sourceImageUrl) {
            this.activityCourseId = activityCourseId;
            this.activityId = activityId;
            this.courseId = courseId;
            this.name = name;
            this.sortNum = sortNum;
            this.createUserId = createUserId;
            this.createDatetime = createDatetime;
            this.lastUpdateUserId = lastUpdateUserId;
            this.lastUpdateDatetime = lastUpdateDatetime;
            this.status = status;
            this.category = category;
            this.coverImgUrl = coverImgUrl;
            this.shortDescription = shortDescription;
            this.sourceImageUrl = sourceImageUrl;
            // Starts empty so that entries created in code can be appended to right away without a
            // null check.
            this.activityCourseWareList = new ArrayList<>();
        }

        public String getActivityCourseId() {
            return activityCourseId;
        }

        public void setActivityCourseId(String activityCourseId) {
            this.activityCourseId = activityCourseId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateDatetime() {
            return createDatetime;
        }

        public void setCreateDatetime(String createDatetime) {
            this.createDatetime = createDatetime;
        }

        public String getLastUpdateUserId() {
            return lastUpdateUserId;
        }

        public void setLastUpdateUserId(String lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
        }

        public String getLastUpdateDatetime() {
            return lastUpdateDatetime;
        }

        public void setLastUpdateDatetime(String lastUpdateDatetime) {
            this.lastUpdateDatetime = lastUpdateDatetime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public void setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
        }

        public String getSourceImageUrl() {
            return sourceImageUrl;
        }

        public void setSourceImageUrl(String sourceImageUrl) {
            this.sourceImageUrl = sourceImageUrl;
        }

        /**
         * Returns the live list reference. It is null for a parsed entry whose JSON had no
         * courseware list.
         */
        public List<ActivityCourseWareListDTO> getActivityCourseWareList() {
            return activityCourseWareList;
        }

        /**
         * Replaces the list by reference and accepts null.
         */
        public void setActivityCourseWareList(List<ActivityCourseWareListDTO> activityCourseWareList) {
            this.activityCourseWareList = activityCourseWareList;
        }

        /**
         * One courseware item. JSON-bound fields sit alongside three unannotated fields
         * (movieProgress, currentProgress, isChosen) that default to 0, 0 and false and are set by
         * the app. Two annotated flags, isEnabled and isSelected, can come from the JSON.
         */
        public static class ActivityCourseWareListDTO implements Serializable{

            @SerializedName("activityCoursewareId")
            private String activityCoursewareId;
            /**
             * objectId is an int while the other ids here are Strings, so a non-numeric id in the
             * JSON fails parsing for this field.
             */
            @SerializedName("objectId")
            private int objectId;
            @SerializedName("coursewareId")
            private String coursewareId;
            @SerializedName("activityCourseId")
            private String activityCourseId;
            @SerializedName("name")
            private String name;
            @SerializedName("sortNum")
            private int sortNum;
            @SerializedName("createUserId")
            private String createUserId;
            @SerializedName("createDatetime")
            private String createDatetime;
            @SerializedName("lastUpdateUserId")
            private String lastUpdateUserId;
            @SerializedName("lastUpdateDatetime")
            private String lastUpdateDatetime;
            @SerializedName("status")
            private int status;
            /**
             * parentId, isLeaf, levels and sequence come straight from the JSON. Nothing in this
             * class links items to one another through them.
             */
            @SerializedName("parentId")
            private String parentId;
            @SerializedName("isLeaf")
            private boolean isLeaf;
            @SerializedName("sequence")
            private int sequence;
            /**
             * An int, so only whole numbers parse. A fractional JSON value such as 9.5 makes Gson
             * reject the payload, unlike the float price on the course.
             */
            @SerializedName("price")
            private int price;
            @SerializedName("isFree")
            private boolean isFree;
            @SerializedName("levels")
            private int levels;
            @SerializedName("type")
            private int type;
            @SerializedName("coursewareUrl")
            private String coursewareUrl;
            /**
             * An int, so a JSON value above 2147483647 cannot be read into it and parsing fails.
             */
            @SerializedName("size")
            private int size;
            @SerializedName("ftpFileUrl")
            private String ftpFileUrl;
            @SerializedName("timeLength")
            private int timeLength;
            @SerializedName("downLoadCount")
            private int downLoadCount;
            /**
             * Kept as one String as sent in the JSON. Nothing here splits or parses it.
             */
            @SerializedName("hlsVideos")
            private String hlsVideos;
            private float movieProgress;
            /**
             * isEnabled and isSelected are bound to JSON keys, so a parsed item can arrive with
             * either already true. isChosen below is the unannotated flag that starts false.
             */
            @SerializedName("isEnabled")
            private boolean isEnabled;
            @SerializedName("isSelected")
            private boolean isSelected;
            /**
             * currentProgress is an int while movieProgress is a float. The two are separate
             * fields and neither setter updates the other.
             */
            private int currentProgress;
            private boolean isChosen;

            /**
             * The getter drops the "is" doubling used elsewhere, so callers use isEnabled() here
             * but isIsLeaf() for isLeaf.
             */
            public boolean isEnabled() {
                return isEnabled;
            }

            /**
             * The parameter is named enabled, so the bare assignment reaches the field without
             * needing "this".
             */
            public void setEnabled(boolean enabled) {
                isEnabled = enabled;
            }

            public boolean isSelected() {
                return isSelected;
            }

            /**
             * Same pattern as setEnabled. It only flips the flag, and nothing else in the item
             * changes.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public String getActivityCoursewareId() {
                return activityCoursewareId;
            }

            public void setActivityCoursewareId(String activityCoursewareId) {
                this.activityCoursewareId = activityCoursewareId;
            }

            public String getCoursewareId() {
                return coursewareId;
            }

            public void setCoursewareId(String coursewareId) {
                this.coursewareId = coursewareId;
            }

            public int getObjectId() {
                return objectId;
            }

            public void setObjectId(int objectId) {
                this.objectId = objectId;
            }

            public String getActivityCourseId() {
                return activityCourseId;
            }

            public void setActivityCourseId(String activityCourseId) {
                this.activityCourseId = activityCourseId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSortNum() {
                return sortNum;
            }

            public void setSortNum(int sortNum) {
                this.sortNum = sortNum;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public String getCreateDatetime() {
                return createDatetime;
            }

            public void setCreateDatetime(String createDatetime) {
                this.createDatetime = createDatetime;
            }

            public String getLastUpdateUserId() {
                return lastUpdateUserId;
            }

            public void setLastUpdateUserId(String lastUpdateUserId) {
                this.lastUpdateUserId = lastUpdateUserId;
            }

            public String getLastUpdateDatetime() {
                return lastUpdateDatetime;
            }

            public void setLastUpdateDatetime(String lastUpdateDatetime) {
                this.lastUpdateDatetime = lastUpdateDatetime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public boolean isIsLeaf() {
                return isLeaf;
            }

            public void setIsLeaf(boolean isLeaf) {
                this.isLeaf = isLeaf;
            }

            public int getSequence() {
                return sequence;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public boolean isIsFree() {
                return isFree;
            }

            public void setIsFree(boolean isFree) {
                this.isFree = isFree;
            }

            public int getLevels() {
                return levels;
            }

            public void setLevels(int levels) {
                this.levels = levels;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCoursewareUrl() {
                return coursewareUrl;
            }

            public void setCoursewareUrl(String coursewareUrl) {
                this.coursewareUrl = coursewareUrl;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public String getFtpFileUrl() {
                return ftpFileUrl;
            }

            public void setFtpFileUrl(String ftpFileUrl) {
                this.ftpFileUrl = ftpFileUrl;
            }

            public int getTimeLength() {
                return timeLength;
            }

            public void setTimeLength(int timeLength) {
                this.timeLength = timeLength;
            }

            public int getDownLoadCount() {
                return downLoadCount;
            }

            public void setDownLoadCount(int downLoadCount) {
                this.downLoadCount = downLoadCount;
            }

            public String getHlsVideos() {
                return hlsVideos;
            }

            public void setHlsVideos(String hlsVideos) {
                this.hlsVideos = hlsVideos;
            }

            /**
             * Returns the stored float, 0.0 until set. The scale of the value is not fixed
             * anywhere in this class.
             */
            public float getMovieProgress() {
                return movieProgress;
            }

            public void setMovieProgress(float movieProgress) {
                this.movieProgress = movieProgress;
            }

            /**
             * Returns 0 until set. It is independent of getMovieProgress.
             */
            public int getCurrentProgress() {
                return currentProgress;
            }

            public void setCurrentProgress(int currentProgress) {
                this.currentProgress = currentProgress;
            }

            /**
             * Returns false until setChosen is called, because this field never receives a value
             * from the JSON annotations.
             */
            public boolean isChosen() {
                return isChosen;
            }

            /**
             * Same bare-assignment pattern as setEnabled, with the parameter named chosen.
             */
            public void setChosen(boolean chosen) {
                isChosen = chosen;
            }
        }
    }

}
