/*
 * Maps one question or content item from JSON, accepting keys in two casing styles: capitalised
 * keys such as Id, Content, Title, CreateTime and Status alongside camel-case keys such as
 * content, title, teacher and the four numberOf counters. Gson matches keys case-sensitively, so
 * Content and content fill two different fields, and a payload using only one style leaves the
 * other style's fields null or 0. The class only stores values; callers choose which of the paired
 * getters to read.
 */
package com.dorritro.ictxuetang.model;

import com.google.gson.annotations.SerializedName;

public class QuestionModel {

    @SerializedName("Id")
    private String Id;
    /**
     * Filled from the capitalised Content key; the lowercase content key goes to subContent
     * instead, so getContent returns null for payloads that only send the lowercase form.
     */
    @SerializedName("Content")
    private String content;
    @SerializedName("briefInfo")
    private String briefInfo;
    @SerializedName("content")
    private String subContent;
    /**
     * Kept as int, so a JSON boolean under this key makes Gson fail the parse.
     */
    @SerializedName("memberOnly")
    private int memberOnly;
    @SerializedName("teacher")
    private String teacher;
    @SerializedName("sourceId")
    private String sourceId;
    @SerializedName("sourceType")
    private String sourceType;
    /**
     * Title and title likewise land in title and lTitle; a caller wanting whichever is present has
     * to check both getters.
     */
    @SerializedName("Title")
    private String title;
    @SerializedName("title")
    private String lTitle;
    /**
     * The four counters default to 0 when absent, so a missing count reads the same as a real
     * zero.
     */
    @SerializedName("numberOfLike")
    private int numberOfLike;
    @SerializedName("numberOfView")
    private int numberOfView;
    @SerializedName("numberOfCollect")
    private int numberOfCollect;
    @SerializedName("numberOfComment")
    private int numberOfComment;
    /**
     * Timestamps are raw strings with no parsing here; their format is whatever the JSON holds.
     */
    @SerializedName("CreateTime")
    private String CreateTime;
    @SerializedName("UpdateTime")
    private String UpdateTime;
    @SerializedName("CreateUserId")
    private String CreateUserId;
    @SerializedName("UpdateUserId")
    private String UpdateUserId;
    /**
     * An int code whose values this class does not interpret.
     */
    @SerializedName("Status")
    private int Status;
    @SerializedName("CarrierId")
    private String CarrierId;
    @SerializedName("KnowledgeId")
    private String KnowledgeId;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the value of the lowercase title key, which may differ from what getTitle returns.
     */
    public String getlTitle() {
        return lTitle;
    }

    public void setlTitle(String lTitle) {
        this.lTitle = lTitle;
    }

    public int getNumberOfLike() {
        return numberOfLike;
    }

    public void setNumberOfLike(int numberOfLike) {
        this.numberOfLike = numberOfLike;
    }

    public int getNumberOfView() {
        return numberOfView;
    }

    public void setNumberOfView(int numberOfView) {
        this.numberOfView = numberOfView;
    }

    public int getNumberOfCollect() {
        return numberOfCollect;
    }

    public void setNumberOfCollect(int numberOfCollect) {
        this.numberOfCollect = numberOfCollect;
    }

    public int getNumberOfComment() {
        return numberOfComment;
    }

    public void setNumberOfComment(int numberOfComment) {
        this.numberOfComment = numberOfComment;
    }

    public String getBriefInfo() {
        return briefInfo;
    }

    public void setBriefInfo(String briefInfo) {
        this.briefInfo = briefInfo;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public int getMemberOnly() {
        return memberOnly;
    }

    public void setMemberOnly(int memberOnly) {
        this.memberOnly = memberOnly;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubContent() {
        return subContent;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public String getId() {
        return Id;
    }

    /**
     * The parameter shares the field's name, so this.Id is needed; without it the parameter would
     * be assigned to itself and the field left unchanged.
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getUpdateUserId() {
        return UpdateUserId;
    }

    public void setUpdateUserId(String UpdateUserId) {
        this.UpdateUserId = UpdateUserId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getCarrierId() {
        return CarrierId;
    }

    public void setCarrierId(String CarrierId) {
        this.CarrierId = CarrierId;
    }

    public String getKnowledgeId() {
        return KnowledgeId;
    }

    public void setKnowledgeId(String KnowledgeId) {
        this.KnowledgeId = KnowledgeId;
    }


}
