/*
 * Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics SDK, not served here).
 * Only the no-arg constructor ApplicationController uses; it reports nothing.
 */
package com.crashlytics.android;

public class Crashlytics {

    public Crashlytics() {
    }
}
