/*
 * Single-instance chooser that lists Bluetooth printers and starts a connection to the one the
 * user picks. showDeviceList builds the dialog in code and registers DiscoveryReceiver for
 * found-device, bond, pairing and discovery-finished broadcasts. It fills the paired list with
 * bonded devices that either advertise the printer UUID or have a supported name. Display rows and
 * addresses are kept in parallel lists, so a clicked row's position indexes its address, which the
 * click listeners pass to BluetoothPrinter.connect. release stops discovery and unregisters the
 * receiver, and runs whenever the dialog is cancelled.
 */
package com.bluetooth.printer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

enum DeviceListDialog {
   INSTANCE;

   /**
    * The receiver and the two listeners are created once with the enum and are shared by every
    * dialog it shows.
    */
   private final BroadcastReceiver receiver = new DiscoveryReceiver(this);
   private AdapterView.OnItemClickListener pairedItemClickListener = new PairedItemClickListener(this);
   private AdapterView.OnItemClickListener newDeviceClickListener = new NewItemClickListener(this);
   AlertDialog dialog;
   BluetoothAdapter bluetoothAdapter;
   private ArrayAdapter pairedAdapter;
   ArrayAdapter newDevicesAdapter;
   /**
    * Holds the address for each pairedAdapter row at the same position. The placeholder row has no
    * entry, so its index is out of range.
    */
   List pairedAddresses;
   /**
    * Kept parallel to newDevicesAdapter; DiscoveryReceiver appends to both together.
    */
   List newDeviceAddresses;

   static void checkBtPermissions(Activity activity) {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         // Each denied permission adds -1, so any non-zero sum means something is missing
         if(activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
               + activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
               + activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
               + activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
            // Request code 1001 identifies this request in the activity's permission result
            // callback.
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                  Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                  Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
         }
         return;
      }
      Log.d("NGX", "checkBTPermissions: No need to check permissions. SDK version < LOLLIPOP.");
   }

   /**
    * Casts pendingContext to Activity, so prepareProgressDialog must already have been called with
    * an Activity before a scan starts.
    */
   void startDiscovery(TextView otherDevicesLabel) {
      ((Activity)BluetoothPrinter.INSTANCE.barcodeBitmaps.pendingContext).setProgressBarIndeterminateVisibility(true);
      otherDevicesLabel.setVisibility(View.VISIBLE);
      // A running discovery is cancelled first, so each call begins a fresh scan.
      if(this.bluetoothAdapter.isDiscovering()) {
         this.bluetoothAdapter.cancelDiscovery();
      }

      this.bluetoothAdapter.startDiscovery();
   }

   /**
    * Returns true on the first UUID equal to PRINTER_UUID. A null array counts as no match, which
    * leaves the name check as the fallback.
    */
   private static boolean hasPrinterUuid(ParcelUuid[] uuids) {
      if(uuids == null) {
         return false;
      }

      for(ParcelUuid uuid : uuids) {
         if(uuid.getUuid().equals(BluetoothPrinter.PRINTER_UUID)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Returns the device's recorded service UUIDs. The result may be null when none are recorded,
    * and callers treat that as no match.
    */
   private static ParcelUuid[] getDeviceUuids(BluetoothDevice bluetoothDevice) {
      DebugLog.logTrace("address : " + bluetoothDevice.getAddress());
      ParcelUuid[] uuids;
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
         // getUuids() is hidden before API 15, so reach it via reflection
         try {
            Method getUuids = BluetoothDevice.class.getDeclaredMethod("getUuids", new Class[0]);
            getUuids.setAccessible(true);
            uuids = (ParcelUuid[])getUuids.invoke(bluetoothDevice);
            if(uuids != null) {
               return uuids;
            }
         } catch (IllegalAccessException | IllegalArgumentException | NoSuchMethodException | InvocationTargetException e) {
            DebugLog.logException("getUUID", e);
         }

         // On old API levels a failed reflective call or a null result both give null.
         return null;
      } else {
         uuids = bluetoothDevice.getUuids();
         if(uuids != null) {
            for(int index = 0; index < uuids.length; ++index) {
               DebugLog.logTrace(index + " : " + bluetoothDevice.getUuids()[index].getUuid() + "\n");
            }
         } else {
            DebugLog.logTrace("UUIDs are null : " + bluetoothDevice.getName());
         }

         return uuids;
      }
   }

   public final void showDeviceList(Activity activity) {
      DebugLog.logTrace();
      // New address lists each time the dialog opens, so entries from an earlier dialog cannot
      // shift positions.
      this.newDeviceAddresses = new ArrayList();
      this.pairedAddresses = new ArrayList();
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setTitle("List of devices");
      LinearLayout layout = new LinearLayout(activity);
      layout.setOrientation(LinearLayout.VERTICAL);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      layout.setLayoutParams(params);
      this.pairedAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1);
      this.newDevicesAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1);
      ListView pairedList = new ListView(activity);
      pairedList.setLayoutParams(params);
      pairedList.setAdapter(this.pairedAdapter);
      pairedList.setOnItemClickListener(this.pairedItemClickListener);
      pairedList.setPadding(10, 3, 10, 0);
      ListView newDevicesList = new ListView(activity);
      newDevicesList.setLayoutParams(params);
      newDevicesList.setAdapter(this.newDevicesAdapter);
      newDevicesList.setOnItemClickListener(this.newDeviceClickListener);
      newDevicesList.setPadding(10, 3, 10, 0);
      int color = activity.getResources().getColor(android.R.color.background_dark);
      TextView pairedLabel = new TextView(activity);
      pairedLabel.setTextColor(color);
      pairedLabel.setText("Paired Devices");
      pairedLabel.setPadding(10, 10, 10, 0);
      TextView otherLabel = new TextView(activity);
      otherLabel.setTextColor(color);
      otherLabel.setText("Other Available Devices");
      otherLabel.setVisibility(View.GONE);
      otherLabel.setPadding(10, 10, 10, 0);
      Button scanButton = new Button(activity);
      scanButton.setLayoutParams(params);
      scanButton.setText("scan devices");
      scanButton.setOnClickListener(new ScanButtonListener(this, otherLabel));
      BluetoothPrinter printer = BluetoothPrinter.INSTANCE;
      ProgressBar progressBar = new ProgressBar(activity);
      // Stored on the shared BarcodeBitmaps so that DiscoveryReceiver and ScanButtonListener can
      // show and hide it; it starts invisible until a scan begins.
      printer.barcodeBitmaps.progressBar = progressBar;
      BluetoothPrinter.INSTANCE.barcodeBitmaps.progressBar.setIndeterminate(true);
      BluetoothPrinter.INSTANCE.barcodeBitmaps.progressBar.setVisibility(View.INVISIBLE);
      BluetoothPrinter.INSTANCE.barcodeBitmaps.progressBar.setLayoutParams(params);
      // Fixed child order: paired header, paired list, other header, new-device list, progress
      // bar, scan button.
      layout.addView(pairedLabel, 0);
      layout.addView(pairedList, 1);
      layout.addView(otherLabel, 2);
      layout.addView(newDevicesList, 3);
      layout.addView(BluetoothPrinter.INSTANCE.barcodeBitmaps.progressBar, 4);
      layout.addView(scanButton, 5);
      builder.setView(layout);
      IntentFilter deviceFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
      deviceFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
      deviceFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
      activity.registerReceiver(this.receiver, deviceFilter);
      IntentFilter finishedFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
      // The same receiver is registered under two filters; a single unregisterReceiver call in
      // release removes both.
      activity.registerReceiver(this.receiver, finishedFilter);
      this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      Set bondedDevices = this.bluetoothAdapter.getBondedDevices();
      BluetoothDevice[] devices = (BluetoothDevice[])bondedDevices.toArray(new BluetoothDevice[bondedDevices.size()]);
      // The placeholder appears only when nothing is bonded. If bonded devices exist but none
      // match, the paired list is simply empty.
      if(devices.length > 0) {
         int count = devices.length;

         for(int index = 0; index < count; ++index) {
            BluetoothDevice device = devices[index];
            // A bonded device is listed if it advertises the printer UUID or has a supported
            // printer name.
            if(hasPrinterUuid(getDeviceUuids(device)) || BluetoothPrinter.isSupportedPrinter(device.getName())) {
               // In debug mode a row shows the name and the address on two lines; otherwise it
               // shows the name only.
               if(DebugLog.isDebugMode()) {
                  this.pairedAdapter.add(device.getName() + "\n" + device.getAddress());
               } else {
                  this.pairedAdapter.add(device.getName());
               }

               this.pairedAddresses.add(device.getAddress());
            }
         }
      } else {
         this.pairedAdapter.add("No paired devices found");
      }

      // Every cancel of the dialog goes through release, including the listeners' own cancel()
      // calls as well as back or outside taps.
      builder.setOnCancelListener(new DialogCancelListener(this));
      this.dialog = builder.create();
      this.dialog.show();
   }

   /**
    * Clears the showing flag, stops any scan and unregisters through barcodeBitmaps.mContext. The
    * IllegalArgumentException thrown when the receiver is not registered there is swallowed, so
    * repeated calls do nothing more.
    */
   public final void release() {
      DebugLog.logTrace();
      BluetoothPrinter.setListDialogShowing(false);
      if(this.bluetoothAdapter != null) {
         this.bluetoothAdapter.cancelDiscovery();
      }

      if(BluetoothPrinter.INSTANCE.barcodeBitmaps.mContext != null) {
         try {
            BluetoothPrinter.INSTANCE.barcodeBitmaps.mContext.unregisterReceiver(this.receiver);
         } catch (IllegalArgumentException ignored) {
         }
      }

   }
}
