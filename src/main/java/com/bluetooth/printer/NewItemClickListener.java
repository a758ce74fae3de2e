/*
 * Connects to a device picked from the discovered list. It stops discovery, sets pairingNewDevice,
 * looks up the address by row position and calls connect, then closes the dialog.
 */
package com.bluetooth.printer;

import android.view.View;
import android.widget.AdapterView;

final class NewItemClickListener implements AdapterView.OnItemClickListener {
   private DeviceListDialog dialog;

   NewItemClickListener(DeviceListDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      DebugLog.logTrace("New Device OnItemClick");
      this.dialog.bluetoothAdapter.cancelDiscovery();

      try {
         // The "No devices found" row has no address, so get throws; the error is only logged, and
         // the dialog still closes.
         String address = (String)this.dialog.newDeviceAddresses.get(position);
         DebugLog.logTrace("New Device Address : " + address);
         BluetoothPrinter.INSTANCE.pairingNewDevice = true;
         BluetoothPrinter.INSTANCE.connect(address);
      } catch (IndexOutOfBoundsException e) {
         DebugLog.logException("ERROR in New Device", e);
         DebugLog.logException(e);
      }

      BluetoothPrinter.setListDialogShowing(false);
      this.dialog.dialog.cancel();
   }
}
