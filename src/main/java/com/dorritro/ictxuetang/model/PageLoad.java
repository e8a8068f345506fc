/*
 * Generic page container: a records list plus public current and pages ints.
 */
package com.dorritro.ictxuetang.model;

import java.util.List;

public class PageLoad<T> {
    public List<T> records;
    public int current;
    public int pages;
}
