package com.dorritro.ictxuetang.model;

import java.util.List;

/**
 * Ids of the questions and articles the user commented on.
 */
public class IdsModel {
    private List<String> item1;

    public List<String> getItem1() {
        return item1;
    }
}
