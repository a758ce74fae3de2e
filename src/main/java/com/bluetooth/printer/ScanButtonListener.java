/*
 * Starts a device scan when the dialog's scan button is pressed. The button is then hidden, so a
 * dialog scans only once, and the progress bar shows until DiscoveryReceiver hides it when
 * discovery ends.
 */
package com.bluetooth.printer;

import android.view.View;
import android.widget.TextView;

final class ScanButtonListener implements View.OnClickListener {
   private DeviceListDialog dialog;
   private TextView otherDevicesLabel;

   ScanButtonListener(DeviceListDialog dialog, TextView otherDevicesLabel) {
      this.dialog = dialog;
      this.otherDevicesLabel = otherDevicesLabel;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.startDiscovery(this.otherDevicesLabel);
      view.setVisibility(View.GONE);
      BluetoothPrinter.INSTANCE.barcodeBitmaps.progressBar.setVisibility(View.VISIBLE);
   }
}
