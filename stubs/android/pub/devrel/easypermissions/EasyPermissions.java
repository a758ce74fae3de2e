/*
 * Stand-in for pub.devrel.easypermissions.EasyPermissions (library pub.devrel:easypermissions).
 * The only served version, 3.0.0, is built on AndroidX and does not resolve with this app's
 * android.support libraries. Only the two members the app calls, doing the real check and request.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class EasyPermissions {

    /**
     * True when every permission is granted.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the system for perms; the answer reaches the activity's onRequestPermissionsResult with
     * requestCode. When the user has refused before, the rationale is shown first and OK asks again.
     */
    public static void requestPermissions(final Activity host, String rationale, final int requestCode, final String... perms) {
        // Unlike the library, permissions already granted are still requested from the system
        // instead of being reported as granted at once.
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
        }
        if (!showRationale) {
            ActivityCompat.requestPermissions(host, perms, requestCode);
            return;
        }
        new AlertDialog.Builder(host)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(host, perms, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
