/*
 * Holds one pop-up ad as an inner object with an image address and a link.
 */
package com.dorritro.ictxuetang.model;

/**
 * 弹窗广告实体类
 */
public class AdModel {

    public AdContent appAds;

    public class AdContent {

        //广告图片
        public String ImageUrl;

        //redirect
        public String Link;
    }
}
