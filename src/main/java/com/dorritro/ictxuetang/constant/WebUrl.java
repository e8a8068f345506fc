/*
 * Builds the H5 page addresses from the same host as Url, each as host + "/cict/" + a page name.
 * getInstance rebuilds the cached instance whenever the root from settings differs from header,
 * and header is only updated on a rebuild.
 */
package com.dorritro.ictxuetang.constant;

/**
 * H5 pages of the server, built from the same host setting as Url.
 */
public class WebUrl {
    /**
     * Cached page addresses; getInstance swaps it out when the host changes.
     */
    private static WebUrl instance;

    /** Root of the H5 pages; an ictjs://jump?msg=path link opens header + path. */
    public static String header;

    public final String main;
    public final String search;
    public final String notification;
    public final String about;
    public final String feedback;
    public final String myOrder;
    public final String mySave;
    public final String studyTrack;
    public final String vip;
    public final String order;
    public final String share;
    public final String rank;
    public final String positionCourse;
    public final String questionDetail;
    public final String articleDetail;

    private WebUrl(String root) {
        String page = root + "cict/";
        main = page + "index";
        search = page + "list";
        notification = page + "notification";
        about = page + "about";
        feedback = page + "feedback";
        myOrder = page + "myOrder";
        mySave = page + "mySave";
        studyTrack = page + "studyTrack";
        vip = page + "vip";
        order = page + "order?from=app";
        share = page + "share";
        rank = page + "rank";
        positionCourse = page + "positionCourse?from=app";
        // Ends with "id=", so callers append the question id; articleDetail below works the same
        // way.
        questionDetail = page + "questionDetail?id=";
        articleDetail = page + "articleDetail?id=";
    }

    public static WebUrl getInstance() {
        String root = Url.host() + "/";
        // header is compared with root and then set to it, so a changed host both rebuilds the
        // instance and updates the shared root.
        if (instance == null || !root.equals(header)) {
            header = root;
            instance = new WebUrl(root);
        }
        return instance;
    }
}
