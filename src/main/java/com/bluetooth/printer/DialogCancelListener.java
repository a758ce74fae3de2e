/*
 * Sends the device-list dialog's cancel event to DeviceListDialog.release, so discovery stops and
 * the broadcast receiver is unregistered.
 */
package com.bluetooth.printer;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
   private DeviceListDialog dialog;

   DialogCancelListener(DeviceListDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      this.dialog.release();
   }
}
