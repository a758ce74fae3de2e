package com.lanretor.krcargo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanretor.krcargo.adapter.ManageListRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Issue 5: booking details reached from the booking list: preview, docket copy download, label printing. */
@RunWith(RobolectricTestRunner.class)
public class BookingDetailsTest extends AppTestBase {

    /** Logs in, opens Bookings from the drawer and previews the row of the seeded booking KR100001. */
    private static MainActivity openDetails() throws Exception {
        MainActivity main = logIn();
        ListView menu = main.findViewById(R.id.lv_menu);
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        waitFor(() -> main.findViewById(R.id.recyclerView) != null && ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        ManageListRecyclerAdapter adapter = (ManageListRecyclerAdapter) list.getAdapter();
        int i = 0;
        while (!"KR100001".equals(adapter.getItem(i).getDocketNo())) i++;
        ManageListRecyclerAdapter.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(row, i);
        row.itemView.performClick();
        waitFor(() -> main.findViewById(R.id.tv_consiner) != null && !text(main.findViewById(R.id.rl_parent), R.id.tv_consiner).isEmpty());
        return main;
    }

    @Test
    public void previewShowsTheStoredBookingAndBackReturnsToTheList() throws Exception {
        MainActivity main = openDetails();
        View details = main.findViewById(R.id.rl_parent);
        assertEquals(View.VISIBLE, details.findViewById(R.id.mainRL).getVisibility());
        assertEquals("KR100001", text(details, R.id.tv_cnoteno));
        assertEquals("2026-12-01", text(details, R.id.tv_bookingdate));
        assertEquals("Sunrise Textiles", text(details, R.id.tv_consiner));
        assertEquals("Metro Retail", text(details, R.id.tv_consinne));
        assertEquals("Sunrise Textiles HO", text(details, R.id.tv_bilingcustname));
        assertEquals("General", text(details, R.id.tv_department));
        assertEquals("Surface", text(details, R.id.tv_mode));
        assertEquals("Bengaluru", text(details, R.id.tv_origin));
        assertEquals("Chennai", text(details, R.id.tv_destination));
        assertNotNull(((ImageView) details.findViewById(R.id.qrImage)).getDrawable());

        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> main.findViewById(R.id.recyclerView) != null && main.findViewById(R.id.rl_parent) == null);
    }

    /** Taps the download button and picks one of its four copies. */
    private static void download(MainActivity main, int copy) {
        main.findViewById(R.id.downloadFab).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(copy);
    }

    @Test
    public void shipperCopyIsSavedFromTheStandInAndOpened() throws Exception {
        System.setProperty("docket.copy.url", backend.url());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openDetails();
        download(main, 0);
        waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));

        File[] saved = new File(Environment.getExternalStorageDirectory(), "KRCARGO").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("KR100001") && saved[0].getName().endsWith(".pdf"));
        String pdf = new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.US_ASCII);
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.endsWith("%%EOF\n"));
        assertTrue(pdf.contains("(Docket KR100001 - Shipper Copy) Tj"));
        assertTrue(pdf.contains("(Consigner: Sunrise Textiles) Tj"));
        assertTrue(pdf.contains("(Packages: 2) Tj"));

        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.lanretor.krcargo", view.getData().getAuthority());
        assertEquals("/krcargo/" + saved[0].getName(), view.getData().getPath());
    }

    @Test
    public void downloadNeedsStorageAndAsksForTheWritePermission() throws Exception {
        MainActivity main = openDetails();
        download(main, 1);
        assertEquals("SD Card not found", ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(Looper.getMainLooper()).idle();
        download(main, 1);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(300, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "KRCARGO").exists());
    }
}
