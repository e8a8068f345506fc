/*
 * Holds a single live-stream address as a public string.
 */
package com.dorritro.ictxuetang.model;

public class LiveModel {

    public String liveUrl;
}
