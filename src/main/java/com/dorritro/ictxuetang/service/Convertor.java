package com.dorritro.ictxuetang.service;

/**
 * Implementations decide which Callback subclass handles a given value.
 */
public interface Convertor<T> {
    /**
     * Maps the given value to a Callback class.
     * @param callback value to map
     */
    Class<? extends Callback> map(T  callback);

}
