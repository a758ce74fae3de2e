/*
 * Robolectric tests for the manifest screens on drawer entry 4, and for the docket status change
 * started from that list screen. The shared helpers here, which LHCTest also uses, find the
 * fragment in the pager container, click a drawer entry, accept the date picker's initial date and
 * pick a docket from the search suggestions. Each test works only through the UI, then compares
 * list rows, the detail view, toasts and the records the backend store holds under manifests and
 * bookings.
 */
package com.lanretor.krcargo;

import static com.lanretor.krcargo.PRSTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.adapter.ManifestAdapter;
import com.lanretor.krcargo.fragment.ManifestCreateFragment;
import com.lanretor.krcargo.fragment.ManifestDetailFragment;
import com.lanretor.krcargo.fragment.ManifestFragment;
import com.lanretor.krcargo.fragment.StatusChangeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: manifests (list, create, edit, detail) and a docket's status change. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest extends AppTestBase {

    /**
     * The current screen is whatever fragment the support manager holds in the pager container.
     * Tests call this again after each navigation instead of keeping a reference.
     */
    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.pager);
    }

    /**
     * Clicks a drawer row built from the adapter, using the same number as position and id, then
     * idles the main looper so the screen switch has run.
     */
    static void open(MainActivity main, int entry) {
        ListView menu = main.findViewById(R.id.lv_menu);
        menu.performItemClick(menu.getAdapter().getView(entry, null, menu), entry, entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the manifest list and waits for its rows. */
    private static RecyclerView manifests(MainActivity main) throws Exception {
        // Returns only once a row is laid out, so callers can read row 0 at once.
        open(main, 4);
        RecyclerView rows = shown(main).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    /**
     * Joins a stored manifest's docket numbers with single spaces, in array order. For example,
     * two entries give "KR100002 KR100005". Trimming drops the trailing space, and an empty docket
     * list gives an empty string.
     */
    private static String dockets(JsonObject manifest) {
        StringBuilder s = new StringBuilder();
        for (JsonElement d : manifest.getAsJsonArray("docket_list")) s.append(d.getAsJsonObject().get("docket_no").getAsString()).append(' ');
        return s.toString().trim();
    }

    /** Searches the docket box and picks the given suggestion, waiting for its row. */
    static void addDocket(View form, String typed, String docket) throws Exception {
        AutoCompleteTextView search = form.findViewById(R.id.docate_number_at);
        RecyclerView picked = form.findViewById(R.id.recyclerView);
        // The picked-docket count is taken before typing, so the final wait can require exactly
        // one more row.
        int before = picked.getAdapter() == null ? 0 : picked.getAdapter().getItemCount();
        search.setText(typed);
        // Suggestions are ready only when both the adapter and the item click listener are set, so
        // the wait checks both.
        waitFor(() -> search.getAdapter() != null && search.getOnItemClickListener() != null);
        int i = 0;
        while (!search.getAdapter().getItem(i).equals(docket)) i++;
        // The listener is called directly with the position found. Parent and view are null, so
        // the listener has only the position to work from.
        search.getOnItemClickListener().onItemClick(null, null, i, i);
        waitFor(() -> picked.getAdapter() != null && picked.getAdapter().getItemCount() == before + 1);
    }

    /** Opens the date picker behind the given view, accepts today and returns the date shown. */
    static String pickToday(View form, int opener, int shown) {
        // The first idle lets the picker dialog appear. The positive button accepts the picker's
        // initial date, and the second idle lets the chosen date reach the view that is read back.
        form.findViewById(opener).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text(form, shown);
    }

    @Test
    public void listShowsTheManifestsAndARowOpensItsDetail() throws Exception {
        MainActivity main = logIn();
        RecyclerView rows = manifests(main);
        ManifestAdapter adapter = (ManifestAdapter) rows.getAdapter();
        // The seeded MF0001 is at the last position of the list. It is checked both through the
        // adapter item and through the row's text.
        int last = adapter.getItemCount() - 1;
        assertEquals("MF0001", adapter.getItem(last).getManifestNo());
        View first = row(rows, last);
        assertEquals("MF0001", text(first, R.id.tv_docnumber));
        assertEquals("Southern Roadways", text(first, R.id.tv_name));
        assertEquals("Origin: Bengaluru", text(first, R.id.tv_locorigin));
        assertEquals("Destination: Chennai", text(first, R.id.tv_destination));

        first.findViewById(R.id.root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof ManifestDetailFragment);
        View detail = shown(main).getView();
        assertEquals("MF0001", text(detail, R.id.tv_manifestno));
        assertEquals("Southern Roadways", text(detail, R.id.tv_coloader_name));
        assertEquals("Asha Rao", text(detail, R.id.tv_prepared_by_name));
        assertEquals("9800000010", text(detail, R.id.tv_prepared_by_number));
        assertEquals("Bengaluru", text(detail, R.id.tv_origin));
        assertEquals("Chennai", text(detail, R.id.tv_destination));
        assertEquals("Surface", text(detail, R.id.tv_mode));
        assertEquals("2026-12-02", text(detail, R.id.tv_bookingdate));
        // Back from the detail must return to the manifest list fragment.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof ManifestFragment);
    }

    @Test
    public void createdManifestIsStoredAndListed() throws Exception {
        MainActivity main = logIn();
        manifests(main).getRootView().findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof ManifestCreateFragment);
        View form = shown(main).getView();
        // The manifest number is read only once it carries the MF prefix, because it arrives after
        // the form opens.
        waitFor(() -> text(form, R.id.manifest_no_tv).startsWith("MF"));
        String number = text(form, R.id.manifest_no_tv);
        type(main, R.id.prepared_by_name_et, "Ravi Kumar");
        type(main, R.id.prepared_by_number_et, "9811112222");
        type(main, R.id.co_loader_et, "Konkan Freight");
        ((Spinner) form.findViewById(R.id.spin_destination)).setSelection(3);
        ((Spinner) form.findViewById(R.id.spin_mode)).setSelection(1);
        String date = pickToday(form, R.id.rl_date, R.id.tv_datevalue);
        // Two dockets are picked from the same search; the stored docket list must keep the order
        // in which they were added.
        addDocket(form, "KR1000", "KR100002");
        addDocket(form, "KR1000", "KR100005");

        form.findViewById(R.id.submit_btn).performClick();
        // After submit the list fragment returns, and the new manifest must be at row 0.
        waitFor(() -> shown(main) instanceof ManifestFragment);
        RecyclerView rows = shown(main).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(number, text(row(rows, 0), R.id.tv_docnumber));
        assertEquals("Konkan Freight", text(row(rows, 0), R.id.tv_name));
        assertEquals("Destination: Hyderabad", text(row(rows, 0), R.id.tv_destination));
        assertEquals("Manifest " + number + " created successfully", ShadowToast.getTextOfLatestToast());

        // Spinner mode position 1 is stored as mode 2, and the branch as the string 9. The stored
        // date equals the text the picker put on the form.
        JsonObject m = stored("manifests", "manifest_no", number);
        assertEquals("Ravi Kumar", m.get("prepared_by").getAsString());
        assertEquals("9811112222", m.get("prepared_by_contact").getAsString());
        assertEquals(date, m.get("date").getAsString());
        assertEquals("9", m.get("generated_at_branch").getAsString());
        assertEquals(2, m.get("mode").getAsInt());
        assertEquals("KR100002 KR100005", dockets(m));
    }

    @Test
    public void editedManifestKeepsItsNumberFieldsAndDockets() throws Exception {
        MainActivity main = logIn();
        RecyclerView rows = manifests(main);
        String number = text(row(rows, 0), R.id.tv_docnumber);
        // deepCopy keeps the values from before the edit apart from the object that the store
        // holds after the save.
        JsonObject before = stored("manifests", "manifest_no", number).deepCopy();
        row(rows, 0).findViewById(R.id.iv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = shown(main).getView();
        // The mode spinner getting its adapter marks the form as prefilled from the stored
        // manifest.
        waitFor(() -> ((Spinner) form.findViewById(R.id.spin_mode)).getAdapter() != null);
        assertEquals(number, text(form, R.id.manifest_no_tv));
        assertEquals(before.get("prepared_by").getAsString(), text(form, R.id.prepared_by_name_et));
        // The form's docket list starts with as many rows as the stored manifest has dockets.
        assertEquals(dockets(before).split(" ").length, ((RecyclerView) form.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        type(main, R.id.co_loader_et, "Deccan Movers");
        // Typing KR10000 must still offer KR100003, which must then be appended after the existing
        // dockets.
        addDocket(form, "KR10000", "KR100003");

        form.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> shown(main) instanceof ManifestFragment);
        RecyclerView after = shown(main).getView().findViewById(R.id.recyclerView);
        waitFor(() -> after.getChildCount() > 0);
        assertEquals(number, text(row(after, 0), R.id.tv_docnumber));
        assertEquals("Deccan Movers", text(row(after, 0), R.id.tv_name));

        JsonObject m = stored("manifests", "manifest_no", number);
        assertEquals("Deccan Movers", m.get("co_loader_name").getAsString());
        // Fields the edit did not touch must come back unchanged, and dockets() of the result must
        // equal the old list plus " KR100003".
        assertEquals(before.get("prepared_by"), m.get("prepared_by"));
        assertEquals(before.get("prepared_by_contact"), m.get("prepared_by_contact"));
        assertEquals(before.get("date"), m.get("date"));
        assertEquals(dockets(before) + " KR100003", dockets(m));
    }

    @Test
    public void docketNumberOpensStatusChangeWhichSavesTheNewStatus() throws Exception {
        MainActivity main = logIn();
        manifests(main);
        // The docket box and the status button are on the list screen. The status form must open
        // prefilled with the booking's current status and remark.
        type(main, R.id.docketET, "KR100002");
        main.findViewById(R.id.statusChangeBT).performClick();
        waitFor(() -> shown(main) instanceof StatusChangeFragment);
        View form = shown(main).getView();
        Spinner status = form.findViewById(R.id.statusSpinner);
        waitFor(() -> status.getAdapter() != null);
        assertEquals("In Transit", status.getSelectedItem());
        assertEquals("Left Mumbai hub", text(form, R.id.remarkdET));

        // Spinner position 4 is saved as status "5", and the toast names it Delivered. Bookings
        // index 1 is the record for KR100002.
        status.setSelection(4);
        type(main, R.id.remarkdET, "Handed to receiver");
        form.findViewById(R.id.saveRL).performClick();
        waitFor(() -> shown(main) instanceof ManifestFragment);
        assertEquals("Status of KR100002 changed to Delivered", ShadowToast.getTextOfLatestToast());
        JsonObject booking = backend.store.list("bookings").get(1).getAsJsonObject();
        assertEquals("5", booking.get("status").getAsString());
        assertEquals("Handed to receiver", booking.get("status_remarks").getAsString());
    }

    @Test
    public void missingFieldsAndUnknownDocketsAreRefused() throws Exception {
        MainActivity main = logIn();
        manifests(main);
        // An empty docket box is refused at once with a toast. An unknown docket is refused only
        // after a lookup, so that toast is waited for, and the list screen must stay shown.
        main.findViewById(R.id.statusChangeBT).performClick();
        assertEquals("Docket no can't be empty", ShadowToast.getTextOfLatestToast());
        type(main, R.id.docketET, "KR999999");
        main.findViewById(R.id.statusChangeBT).performClick();
        waitFor(() -> "Docket KR999999 not found".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(main) instanceof ManifestFragment);

        main.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View submit = main.findViewById(R.id.submit_btn);
        // A 0 entry means nothing is typed before the first submit; each later step fills one more
        // field. So message i names the first field still empty: name, then number, then
        // co-loader, then the missing picked docket.
        int[] fields = {0, R.id.prepared_by_name_et, R.id.prepared_by_number_et, R.id.co_loader_et};
        String[] messages = {"Please enter prepared by name", "Please enter prepared by number", "Please enter co-loader name", "Please enter docate no"};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != 0) type(main, fields[i], "x");
            submit.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
        type(main, R.id.docate_number_at, "KR1000"); // typed, not picked
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter docate no", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof ManifestCreateFragment);

        // a refusal is told and closes the popup
        int count = backend.store.list("manifests").size();
        // With a real docket picked, the bad token makes the backend answer Unauthorized. The test
        // waits for that toast, then requires that no dialog is left open and that no new manifest
        // is stored.
        addDocket(shown(main).getView(), "KR1000", "KR100004");
        new LoginSharedData(main).setAccessToken("expired");
        submit.performClick();
        waitFor(() -> "Unauthorized".equals(ShadowToast.getTextOfLatestToast()));
        assertNoDialogShowing();
        assertEquals(count, backend.store.list("manifests").size());
    }
}
