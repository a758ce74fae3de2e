/*
 * Connects to a device picked from the paired list by looking up its address at the clicked
 * position, after stopping discovery. The dialog closes in every case.
 */
package com.bluetooth.printer;

import android.view.View;
import android.widget.AdapterView;

final class PairedItemClickListener implements AdapterView.OnItemClickListener {
   private DeviceListDialog dialog;

   PairedItemClickListener(DeviceListDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      DebugLog.logTrace("Paired Device OnItemClick");
      this.dialog.bluetoothAdapter.cancelDiscovery();

      try {
         // A row with no address, such as the placeholder, throws here and is silently ignored.
         String address = (String)this.dialog.pairedAddresses.get(position);
         DebugLog.logTrace("Paired Device Address : " + address);
         BluetoothPrinter.INSTANCE.connect(address);
      } catch (IndexOutOfBoundsException ignored) {
      }

      BluetoothPrinter.setListDialogShowing(false);
      this.dialog.dialog.cancel();
   }
}
