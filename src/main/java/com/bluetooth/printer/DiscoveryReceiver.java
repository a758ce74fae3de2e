/*
 * Handles Bluetooth broadcasts for the device-list dialog. It appends newly found, unbonded
 * devices with supported names to the dialog's new-device list. When discovery ends it shows a
 * placeholder if nothing was found and hides the progress bar. It clears BluetoothPrinter's
 * pairingNewDevice flag once a device becomes bonded. Rows and addresses are appended in the same
 * step, so list positions keep matching the click listener's index.
 */
package com.bluetooth.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class DiscoveryReceiver extends BroadcastReceiver {
   private DeviceListDialog dialog;

   DiscoveryReceiver(DeviceListDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if(BluetoothDevice.ACTION_FOUND.equals(action)) {
         BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
         // Bonded devices already appear in the paired list.
         if(device.getBondState() != BluetoothDevice.BOND_BONDED) {
            if(BluetoothPrinter.isSupportedPrinter(device.getName())) {
               // Returns before adding anything when a row equal to the name already exists, so
               // rows and addresses stay aligned.
               if(this.dialog.newDevicesAdapter.getPosition(device.getName()) >= 0) {
                  return;
               }

               if(DebugLog.isDebugMode()) {
                  this.dialog.newDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
               } else {
                  this.dialog.newDevicesAdapter.add(device.getName());
               }

               this.dialog.newDeviceAddresses.add(device.getAddress());
            }
         }
      } else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
         // The placeholder row is added only when nothing was found, and it has no matching
         // address entry.
         if(this.dialog.newDevicesAdapter.getCount() == 0) {
            this.dialog.newDevicesAdapter.add("No devices found");
         }
         BluetoothPrinter.INSTANCE.barcodeBitmaps.progressBar.setVisibility(View.GONE);
      } else if(BluetoothDevice.ACTION_UUID.equals(action)) {
         DebugLog.logTrace("ACTION_UUID");
      } else if(BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
         // Any device reaching BOND_BONDED clears the flag, not only the one being paired.
         if(((BluetoothDevice)intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)).getBondState() == BluetoothDevice.BOND_BONDED) {
            BluetoothPrinter.INSTANCE.pairingNewDevice = false;
         }
      } else if(BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
         Log.i("NGX", "Pairing request raised");
         Toast.makeText(context, "Pairing request raised", Toast.LENGTH_SHORT).show();
      }

   }
}
