/*
 * Generic response envelope: status, error text, success flag, paging ints, typed body; Java
 * serialization needs body serializable too.
 */
package com.dorritro.ictxuetang.model;

import java.io.Serializable;

public class RamtopResponse<T> implements Serializable {
    public int stateCode;
    public String errorMessage;
    public boolean isSuccess;
    public int currentPage;
    public int totalPage;
    public T body;
}
