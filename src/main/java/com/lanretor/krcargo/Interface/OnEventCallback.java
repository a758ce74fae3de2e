/*
 * Generic callback taking an int event id plus an untyped payload, which may be null.
 */
package com.lanretor.krcargo.Interface;

public interface OnEventCallback {
    void onEvent(int id, Object object);
}
