/*
 * Drives the booking details screen end to end under Robolectric. Each test logs in through
 * AppTestBase, opens the booking list from the drawer and taps the seeded booking's row. It then
 * waits, idling the paused main looper, until the preview is filled. The tests cover the displayed
 * fields and Back, the docket copy download against the test backend, and label printing over a
 * shadowed Bluetooth socket. The download test includes the storage, permission and failure paths.
 * In the print test, the bytes written to the socket are parsed back into raster images and the QR
 * code among them is decoded. Native graphics mode gives the bitmaps real pixels, which that
 * decode relies on.
 */
package com.lanretor.krcargo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bluetooth.printer.BluetoothPrinter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanretor.krcargo.adapter.ManageListRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/** Issue 5: booking details reached from the booking list: preview, docket copy download, label printing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookingDetailsTest extends AppTestBase {

    /** Logs in, opens Bookings from the drawer and previews the row of the seeded booking KR100001. */
    private static MainActivity openDetails() throws Exception {
        // performItemClick needs a row view, so getView builds a fresh one for position 1 instead
        // of reading one from the screen.
        MainActivity main = logIn();
        ListView menu = main.findViewById(R.id.lv_menu);
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        // The overload below also serves tests that return to the list and open the details a
        // second time.
        return openDetails(main);
    }

    /** Previews KR100001 from the booking list. */
    private static MainActivity openDetails(MainActivity main) throws Exception {
        // The page request answers asynchronously, so this waits until the list view exists and
        // its adapter holds at least one row.
        waitFor(() -> main.findViewById(R.id.recyclerView) != null && ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        ManageListRecyclerAdapter adapter = (ManageListRecyclerAdapter) list.getAdapter();
        // Rows are scanned in adapter order until the docket matches, so the seeded row is found
        // wherever the server put it.
        int i = 0;
        while (!"KR100001".equals(adapter.getItem(i).getDocketNo())) i++;
        PRSTest.row(list, i).performClick();
        // A non-empty consigner text is taken as the sign that the preview answer has been bound
        // into the details view.
        waitFor(() -> main.findViewById(R.id.tv_consiner) != null && !text(main.findViewById(R.id.rl_parent), R.id.tv_consiner).isEmpty());
        return main;
    }

    @Test
    public void previewShowsTheStoredBookingAndBackReturnsToTheList() throws Exception {
        MainActivity main = openDetails();
        View details = main.findViewById(R.id.rl_parent);
        assertEquals(View.VISIBLE, details.findViewById(R.id.mainRL).getVisibility());
        assertEquals("KR100001", text(details, R.id.tv_cnoteno));
        assertEquals("KR100001", text(details, R.id.tv_docketno));
        assertEquals("2026-12-01", text(details, R.id.tv_bookingdate));
        assertEquals("Sunrise Textiles", text(details, R.id.tv_consiner));
        assertEquals("Metro Retail", text(details, R.id.tv_consinne));
        assertEquals("Sunrise Textiles HO", text(details, R.id.tv_bilingcustname));
        assertEquals("General", text(details, R.id.tv_department));
        assertEquals("Surface", text(details, R.id.tv_mode));
        assertEquals("Bengaluru", text(details, R.id.tv_origin));
        assertEquals("Chennai", text(details, R.id.tv_destination));
        // Checks only that a QR drawable was set, not what it encodes.
        assertNotNull(((ImageView) details.findViewById(R.id.qrImage)).getDrawable());

        // A key-down alone is sent to the details view. The wait below shows it is enough to
        // return to the list.
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both conditions must hold: the list's view is back and the details root is gone.
        waitFor(() -> main.findViewById(R.id.recyclerView) != null && main.findViewById(R.id.rl_parent) == null);
    }

    /** Taps the download button and picks one of its four copies. */
    private static void download(MainActivity main, int copy) {
        // The download button opens a list dialog with four entries, and clickOnItem picks one by
        // index. Index 0 is the shipper copy the next test checks.
        main.findViewById(R.id.downloadFab).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(copy);
    }

    @Test
    public void shipperCopyIsSavedFromTheStandInAndOpened() throws Exception {
        // Points docket copy downloads at the test backend, as AppTestBase does for the API
        // through the backend.url property.
        System.setProperty("docket.copy.url", backend.url());
        // Mounted storage and the granted write permission are the two conditions the next test
        // removes one at a time.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openDetails();
        // A first visit and Back rebuild the details view, so the download runs from the
        // re-created view.
        main.findViewById(R.id.rl_parent).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> main.findViewById(R.id.rl_parent) == null);
        openDetails(main); // the second visit: only its view hears the download finish
        download(main, 0);
        waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));

        // The copy is saved under a KRCARGO folder on external storage, and exactly one file must
        // be there.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "KRCARGO").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("KR100001") && saved[0].getName().endsWith(".pdf"));
        String pdf = new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.US_ASCII);
        // The saved bytes are read as ASCII. The test checks the PDF's start and end markers and
        // three text-show (Tj) lines that carry the docket, the consigner and the package count.
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.endsWith("%%EOF\n"));
        assertTrue(pdf.contains("(Docket KR100001 - Shipper Copy) Tj"));
        assertTrue(pdf.contains("(Consigner: Sunrise Textiles) Tj"));
        assertTrue(pdf.contains("(Packages: 2) Tj"));

        // The test sends the DownloadManager completion broadcast itself. The app's receiver then
        // starts a viewer for the saved file, which getNextStartedActivity returns.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file is opened through a content URI with the app's package as authority and the
        // saved name under /krcargo/.
        assertEquals("com.lanretor.krcargo", view.getData().getAuthority());
        assertEquals("/krcargo/" + saved[0].getName(), view.getData().getPath());
    }

    @Test
    public void downloadNeedsStorageAndTheWritePermissionAndReportsAFailedCopy() throws Exception {
        MainActivity main = openDetails();
        // With storage not mounted, the attempt stops at once with the storage toast and no
        // request is made.
        download(main, 1);
        assertEquals("SD Card not found", ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(Looper.getMainLooper()).idle();
        download(main, 1);
        // With storage mounted but without the permission, a runtime request with code 300 is made
        // and nothing is written, so no folder exists yet.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(300, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "KRCARGO").exists());

        // a copy the server can't give is reported as failed and leaves no file
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A base URL under a path the backend does not serve makes the copy fail.
        System.setProperty("docket.copy.url", backend.url() + "missing/");
        download(main, 1);
        waitFor(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        // The folder now exists, since listFiles returns an array, but the failed copy left no
        // file in it.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "KRCARGO").listFiles().length);
    }

    @Test
    public void printConnectsToThePairedPrinterAndSendsTheLabelWithItsQrCode() throws Exception {
        // Bluetooth is enabled and one bonded device is registered before the screen opens, so the
        // device picker lists it as paired.
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        BluetoothDevice device = bluetooth.getRemoteDevice("00:11:22:AA:BB:CC");
        shadowOf(device).setName("NGX BTP-880");
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(device));
        MainActivity main = openDetails();

        // With no printer connected, the print button first asks the user to connect.
        main.findViewById(R.id.printFb).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect To Device", shadowOf(ask).getMessage());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In the picker's view, child 1 is the paired-device list, child 3 the discovered-device
        // list and child 5 the scan button, as the scan test also relies on.
        ListView paired = (ListView) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(1);
        assertEquals("NGX BTP-880", paired.getAdapter().getItem(0));
        // with Bluetooth off no socket can be made: the failure is told and the printer listens again
        shadowOf(bluetooth).setEnabled(false);
        // Tapping the paired entry while the adapter is off makes the connect attempt fail.
        paired.performItemClick(paired.getAdapter().getView(0, null, paired), 0, 0);
        // Waits on the printer singleton's state number, then idles once more so a toast posted
        // with the change is shown.
        waitFor(() -> BluetoothPrinter.INSTANCE.getState() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unable to connect device", ShadowToast.getTextOfLatestToast());
        shadowOf(bluetooth).setEnabled(true);
        // Retried with Bluetooth on, the same entry connects, and the test waits for state 3
        // before printing.
        paired.performItemClick(paired.getAdapter().getView(0, null, paired), 0, 0);
        waitFor(() -> BluetoothPrinter.INSTANCE.getState() == 3);

        // Once connected, the print button shows a preview dialog with the docket number and
        // package count instead of the connect prompt.
        main.findViewById(R.id.printFb).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals("KR100001", ((TextView) preview.findViewById(R.id.docateNoTV)).getText().toString());
        assertEquals("2", ((TextView) preview.findViewById(R.id.noOfPkgTV)).getText().toString());
        preview.findViewById(R.id.printButton).performClick();

        // the printer reads 7 raster images (GS v 0): dashes, blank line, new lines, logo, QR code, details, dashes
        BluetoothSocket socket = ReflectionHelpers.getField(ReflectionHelpers.getField(BluetoothPrinter.INSTANCE, "connectedThread"), "socket");
        // The shadow socket's output sink gives back exactly what the app wrote, in order.
        DataInputStream printed = new DataInputStream(shadowOf(socket).getOutputStreamSink());
        byte[] qr = null;
        for (int item = 0; item < 7; item++) {
            // Each image starts with an 8-byte header: six fixed bytes, then the row count as a
            // little-endian 16-bit value in bytes 6 and 7.
            byte[] header = new byte[8];
            printed.readFully(header);
            assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0, 72, 0}, Arrays.copyOf(header, 6));
            // The body is 72 bytes per row times the row count. E.g. header bytes 6 and 7 of 0x40
            // and 0x01 give 64 + 256 = 320 rows and 72 × 320 = 23040 bytes.
            byte[] dots = new byte[72 * ((header[6] & 0xFF) | (header[7] & 0xFF) << 8)];
            printed.readFully(dots);
            // Item 4 is the QR code, in the order the comment above lists.
            if (item == 4) qr = dots;
        }
        int[] pixels = new int[qr.length * 8];
        // Unpacks each byte into 8 pixels, most significant bit first, with a set bit as black. 72
        // bytes therefore make one 576-pixel row.
        for (int i = 0; i < pixels.length; i++) pixels[i] = (qr[i / 8] >> (7 - i % 8) & 1) == 1 ? 0xFF000000 : 0xFFFFFFFF;
        // The bitmap is 576 pixels wide, and its height, pixels.length / 576, equals the header's
        // row count.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(576, pixels.length / 576, pixels)));
        // The decoded QR text must match the exact newline-separated content expected for
        // KR100001.
        assertEquals("1\nKR100001\nSunrise Textiles\nBengaluru\nChennai", new QRCodeReader().decode(image).getText());

        // the printer's "switched off" status reply ends the connection
        shadowOf(socket).getInputStreamFeeder().write(new byte[]{0x1B, 0, 0x55, 0});
        // After the status reply is fed into the socket's input, the printer must drop to state 0.
        waitFor(() -> BluetoothPrinter.INSTANCE.getState() == 0);
    }

    @Test
    public void scanListsANewPrinterAndConnectsToIt() throws Exception {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        MainActivity main = openDetails();
        main.findViewById(R.id.printFb).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup devices = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // With no bonded devices, the paired list holds only its placeholder text.
        assertEquals("No paired devices found", ((ListView) devices.getChildAt(1)).getAdapter().getItem(0));

        // Child 5 is the scan button, and pressing it starts discovery on the adapter.
        devices.getChildAt(5).performClick();
        assertTrue(bluetooth.isDiscovering());
        BluetoothDevice found = bluetooth.getRemoteDevice("00:11:22:DD:EE:FF");
        shadowOf(found).setName("BTP Label Printer");
        // The test sends the ACTION_FOUND broadcast a scan would produce, carrying a new device.
        // The picker adds that device's name to the list at child 3.
        main.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        shadowOf(Looper.getMainLooper()).idle();
        ListView others = (ListView) devices.getChildAt(3);
        assertEquals("BTP Label Printer", others.getAdapter().getItem(0));
        others.performItemClick(others.getAdapter().getView(0, null, others), 0, 0);
        waitFor(() -> BluetoothPrinter.INSTANCE.getState() == 3);
        // Discovery is no longer running once the found device is connected.
        assertFalse(bluetooth.isDiscovering());

        // The connected socket is read from the printer's private connectedThread field by
        // reflection, as in the print test.
        BluetoothSocket socket = ReflectionHelpers.getField(ReflectionHelpers.getField(BluetoothPrinter.INSTANCE, "connectedThread"), "socket");
        // The same status reply as in the print test closes the connection, so the printer
        // singleton ends this test disconnected.
        shadowOf(socket).getInputStreamFeeder().write(new byte[]{0x1B, 0, 0x55, 0});
        waitFor(() -> BluetoothPrinter.INSTANCE.getState() == 0);
    }
}
