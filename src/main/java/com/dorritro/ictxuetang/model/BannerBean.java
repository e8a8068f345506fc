/*
 * Carries banner data read from JSON: a list of banners plus one separate top banner, each a
 * BannerModel. The JSON keys are fixed by the SerializedName strings, and getters and setters only
 * store and return the references.
 */
package com.dorritro.ictxuetang.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerBean {
    /**
     * Gson leaves this null when the JSON lacks the key, so callers must check it before
     * iterating.
     */
    @SerializedName("Banners")
    private List<BannerModel> Banners;
    @SerializedName("TopBanner")
    private BannerModel TopBanner;

    public BannerModel getTopBanner() {
        return TopBanner;
    }

    public void setTopBanner(BannerModel topBanner) {
        TopBanner = topBanner;
    }

    public List<BannerModel> getBanners() {
        return Banners;
    }

    public void setBanners(List<BannerModel> banners) {
        Banners = banners;
    }

    /**
     * An inner, non-static class, so code outside that builds one by hand needs a BannerBean
     * instance, as in bean.new BannerModel().
     */
    public class BannerModel {
        @SerializedName("ImageUrl")
        private String ImageUrl;
        @SerializedName("RedirectUrl")
        private String RedirectUrl;
        @SerializedName("ImageName")
        private String ImageName;
        /**
         * Integer rather than int, so a missing or null order stays null, and unboxing it into an
         * int then throws NullPointerException.
         */
        @SerializedName("Order")
        private Integer Order;

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getRedirectUrl() {
            return RedirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            RedirectUrl = redirectUrl;
        }

        public String getImageName() {
            return ImageName;
        }

        public void setImageName(String imageName) {
            ImageName = imageName;
        }

        public Integer getOrder() {
            return Order;
        }

        public void setOrder(Integer order) {
            Order = order;
        }
    }
}
