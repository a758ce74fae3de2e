/*
 * Holds the IMAGE_PATH string key, whose value is the same text as its name.
 */
package com.lanretor.krcargo.SharedPrefData;

public class Constants {
    public static final String IMAGE_PATH = "IMAGE_PATH";

}
