/*
 * Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, not served here).
 * Only Fabric.with(Context, kits...) as ApplicationController calls it; no kit is started and
 * nothing is reported anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Object... kits) {
    }
}
