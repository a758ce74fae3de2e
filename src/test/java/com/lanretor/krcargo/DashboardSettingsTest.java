/*
 * Robolectric tests that log in, click MainActivity's drawer entries by position, and let the main
 * looper run before checking views, toasts and started intents. The dashboard tests compare the
 * four total views against the sizes of four lists in the backend store, and wait in short
 * real-time steps until the text matches. They also check the slider's pages, and the toast shown
 * when the connectivity shadow reports no active network. The settings test follows an image pick
 * from the bottom-sheet dialog, through the chooser's result, to two image views.
 */
package com.lanretor.krcargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanretor.krcargo.Utils.ViewPager.AutoScrollViewPager;

import java.net.Socket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardSettingsTest extends AppTestBase {

    /**
     * Clicks a drawer row by position. The row view is built from the adapter so performItemClick
     * gets a real view, and the same number serves as position and id. Idling the main looper
     * afterwards runs the screen switch posted by the click, so callers can read views at once.
     */
    private static void open(MainActivity main, int entry) {
        ListView menu = main.findViewById(R.id.lv_menu);
        menu.performItemClick(menu.getAdapter().getView(entry, null, menu), entry, entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dashboardCountsUpTheStandInsTotalsAfterItsDelay() throws Exception {
        MainActivity main = logIn();
        // a slow client holds the stand-in, so the dashboard's answers come after its 3 s
        Socket slow = holdBackend();
        open(main, 6);
        open(main, 0);
        // Moving the shadow clock by 3 s and idling lets tasks due in that window run while the
        // backend is still held. The release comes only after that.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
        release(slow);
        AutoScrollViewPager slider = main.findViewById(R.id.autoScrollViewPager);
        // The slider adapter is expected to hold exactly four pages.
        assertEquals(4, slider.getAdapter().getCount());
        // The expected text is the four store list sizes joined by single spaces, in the same
        // order the loop reads the four total views. For example, sizes 12, 3, 2 and 4 give "12 3
        // 2 4", and any single mismatch keeps the loop polling.
        String expected = backend.store.list("bookings").size() + " " + backend.store.list("prs").size() + " "
                + backend.store.list("drs").size() + " " + backend.store.list("manifests").size();
        // The poll gives up after 15 s of wall time, so the assertEquals below then reports the
        // last text shown instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        String shown;
        do {
            // the app's clock runs with real time, so the 3 s delay waits for the answers as on a device
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            shown = text(main.getWindow().getDecorView(), R.id.total_booking) + " " + text(main.getWindow().getDecorView(), R.id.total_prs)
                    + " " + text(main.getWindow().getDecorView(), R.id.total_drs) + " " + text(main.getWindow().getDecorView(), R.id.total_manifest);
        } while (!shown.equals(expected) && System.currentTimeMillis() < end);
        assertEquals(expected, shown);
        // The test never sets the current item, so the slider must have moved past page 0 by
        // itself during the idling in the loop.
        assertTrue("the slider turns by itself", slider.getCurrentItem() > 0);
    }

    @Test
    public void dashboardShowsItsSlidesAgainAfterSettings() throws Exception {
        MainActivity main = logIn();
        open(main, 6);
        open(main, 0);
        // This only checks that the pager has child views again after the trip through entry 6;
        // the page count is covered by the first test.
        assertTrue(((AutoScrollViewPager) main.findViewById(R.id.autoScrollViewPager)).getChildCount() > 0);
    }

    @Test
    public void dashboardWithoutAConnectionSaysSo() throws Exception {
        MainActivity main = logIn();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity shadow reports no network. The toast
        // record is reset first, so the assertion reads a toast raised by opening entry 0 and not
        // one left over from logging in.
        shadowOf(cm).setActiveNetworkInfo(null);
        ShadowToast.reset();
        open(main, 0);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowsTheUserAndThePickedImage() throws Exception {
        MainActivity main = logIn();
        open(main, 6);
        assertEquals("Asha Rao", text(main.getWindow().getDecorView(), R.id.nameET));
        assertEquals(EMAIL, text(main.getWindow().getDecorView(), R.id.emailET));

        // The camera row opens a dialog whose gallery row starts a chooser for a result. The
        // GET_CONTENT intent is the chooser's EXTRA_INTENT, not the chooser itself.
        main.findViewById(R.id.cameraRL).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.gallery_RL).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // An android.resource URI to a bundled drawable gives the result a real image to load. It
        // is delivered against the same chooser intent, so it answers the pending request.
        Uri picked = Uri.parse("android.resource://" + main.getPackageName() + "/" + R.drawable.slider_two);
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        // After the result, the sheet must have been dismissed and both image views must hold a
        // drawable.
        assertTrue(!sheet.isShowing());
        assertNotNull(((ImageView) main.findViewById(R.id.profileImage)).getDrawable());
        assertNotNull(((ImageView) main.findViewById(R.id.activity_main_image_view)).getDrawable());
    }
}
