package com.lanretor.krcargo.runtimepermission;

import android.support.v4.app.Fragment;

/**
 * Base of BookingDetailsFragment. Its permissions go through EasyPermissions, so nothing is added here.
 */
public class FragmentManagePermission extends Fragment {
}
