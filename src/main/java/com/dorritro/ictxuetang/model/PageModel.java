/*
 * Holds one page of question results: PageSize, PageIndex and Count as ints plus the questions
 * parsed into QuestionModel objects; nothing here relates Count to the list's length.
 */
package com.dorritro.ictxuetang.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageModel {

    /**
     * Keys start with a capital letter, so the JSON must use PageSize, PageIndex and Count
     * exactly; lowercase variants leave these at 0.
     */
    @SerializedName("PageSize")
    private int PageSize;
    @SerializedName("PageIndex")
    private int PageIndex;
    @SerializedName("Count")
    private int Count;
    @SerializedName("bizQuestionsViews")
    private List<QuestionModel> bizQuestionsViews;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public List<QuestionModel> getBizQuestionsViews() {
        return bizQuestionsViews;
    }

    public void setBizQuestionsViews(List<QuestionModel> bizQuestionsViewsDTO) {
        this.bizQuestionsViews = bizQuestionsViewsDTO;
    }


}
