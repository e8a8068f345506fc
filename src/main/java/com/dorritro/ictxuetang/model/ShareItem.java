/*
 * Immutable pair of an icon value and a display name, both final and set once by the constructor.
 */
package com.dorritro.ictxuetang.model;

/**
 * An entry of the share sheet.
 */
public class ShareItem {
    private final int icon;
    private final String name;

    public ShareItem(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
