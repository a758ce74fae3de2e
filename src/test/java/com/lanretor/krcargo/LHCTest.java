/*
 * Robolectric tests for the lorry hire challan screens on drawer entry 5: the paged list, the
 * create and edit form, and the detail view. They borrow ManifestTest's drawer, date-picker and
 * current-fragment helpers and PRSTest's row helper. The form's typed fields are filled from one
 * ordered id array, which also sets the order of the expected error messages. Each test checks
 * what the list and detail show, as well as the record the backend store keeps under lhcs, keyed
 * by challan_no.
 */
package com.lanretor.krcargo;

import static com.lanretor.krcargo.ManifestTest.open;
import static com.lanretor.krcargo.ManifestTest.pickToday;
import static com.lanretor.krcargo.ManifestTest.shown;
import static com.lanretor.krcargo.PRSTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.fragment.LHCCreateFragment;
import com.lanretor.krcargo.fragment.LHCDetailFragment;
import com.lanretor.krcargo.fragment.LHCListFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Issue 9: lorry hire challans (list with a second page, create, edit, detail). */
@RunWith(RobolectricTestRunner.class)
public class LHCTest extends AppTestBase {

    /** The form's typed fields in the order the form checks them (date and policy date are picked). */
    private static final int[] FIELDS = {R.id.lorry_et, R.id.owner_name_et, R.id.driver_name_et, R.id.driver_number_et,
            R.id.broker_number_et, R.id.driver_dl_no_et, R.id.vehicle_type_et, R.id.chassis_no_et, R.id.engine_no,
            R.id.np_number, R.id.policy_number, R.id.model_et, R.id.prepared_by_name_et, R.id.prepared_by_number_et,
            R.id.freight_et, R.id.exra_et, R.id.advance_et, R.id.othter_charge_et, R.id.tds_et, R.id.chq_et};

    /**
     * Opens drawer entry 5 and returns its recycler once at least one row is laid out. The screen
     * reuses the manifests_recyclerView id.
     */
    private static RecyclerView challans(MainActivity main) throws Exception {
        open(main, 5);
        RecyclerView rows = shown(main).getView().findViewById(R.id.manifests_recyclerView);
        waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    /** Types "<prefix> <n>" into each field. */
    private static void fill(MainActivity main, String prefix) {
        // Field i gets "<prefix> i", so each stored value can be traced back to its index. With
        // prefix "new", the lorry field at index 0 gets "new 0" and the freight field at index 14
        // gets "new 14".
        for (int i = 0; i < FIELDS.length; i++) type(main, FIELDS[i], prefix + " " + i);
    }

    /** Submits the form and waits for the list to show its first row again. */
    private static RecyclerView submit(MainActivity main, View form) throws Exception {
        // Waiting first for the list fragment and then for its rows means the save and the list
        // reload have both finished before the caller reads the toast or row 0.
        form.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> shown(main) instanceof LHCListFragment);
        RecyclerView rows = shown(main).getView().findViewById(R.id.manifests_recyclerView);
        waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    /** Waits for the first page (ten challans and the loading footer), scrolls to the footer and waits for the rest. */
    private static void loadSecondPage(RecyclerView rows, int total) throws Exception {
        // Eleven items is a full first page plus its footer. Scrolling to position 10 brings the
        // footer into view, and one second of looper time lets the scroll handling send its
        // request before the wait for the full count.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 11);
        rows.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> rows.getAdapter().getItemCount() == total);
    }

    @Test
    public void listLoadsTheSecondPageOnScrollAndARowOpensItsDetail() throws Exception {
        MainActivity main = logIn();
        RecyclerView rows = challans(main);
        int total = backend.store.list("lhcs").size();
        // a next page the server refuses is asked for again on the next scroll
        LoginSharedData session = new LoginSharedData(main);
        String token = session.getAccesToken();
        session.setAccessToken("expired");
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 11);
        rows.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> !(Boolean) ReflectionHelpers.getField(shown(main), "isLoading"));
        // The good token is put back and the list is scrolled to the top, so loadSecondPage
        // scrolls to the footer afresh and triggers the retried request.
        session.setAccessToken(token);
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        loadSecondPage(rows, total);
        // The seeded challan LHC0001 sits at the end of the list, so after both pages it is at
        // position total - 1.
        View last = row(rows, total - 1);
        assertEquals("LHC0001", text(last, R.id.tv_docnumber));
        assertEquals("2026-11-21", text(last, R.id.tv_date));
        assertEquals("Asha Rao", text(last, R.id.tv_name));
        assertEquals("Origin: Bengaluru", text(last, R.id.tv_locorigin));
        assertEquals("Destination: Mumbai", text(last, R.id.tv_destination));

        // Clicking the row's root opens the detail fragment, whose fields must match the challan
        // the row showed.
        last.findViewById(R.id.root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof LHCDetailFragment);
        View detail = shown(main).getView();
        assertEquals("LHC0001", text(detail, R.id.tv_lhcno));
        assertEquals("Asha Rao", text(detail, R.id.tv_prepared_by_name));
        assertEquals("asha@krcargo.test", text(detail, R.id.tv_prepared_by_number));
        assertEquals("Bengaluru", text(detail, R.id.tv_origin));
        assertEquals("Mumbai", text(detail, R.id.tv_destination));
        assertEquals("2026-11-21", text(detail, R.id.tv_bookingdate));

        main.onBackPressed(); // the list starts again from page one and still reaches the second
        shadowOf(Looper.getMainLooper()).idle();
        loadSecondPage(shown(main).getView().findViewById(R.id.manifests_recyclerView), total);
    }

    @Test
    public void createdChallanIsStoredAndListed() throws Exception {
        MainActivity main = logIn();
        // The fab lies outside the list fragment's view, so it is looked up from the recycler's
        // root view.
        challans(main).getRootView().findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof LHCCreateFragment);
        View form = shown(main).getView();
        // The challan number is filled in only after the form loads, so the test waits for the LHC
        // prefix before reading it.
        waitFor(() -> text(form, R.id.lhc_no_tv).startsWith("LHC"));
        String number = text(form, R.id.lhc_no_tv);
        // Both dates are taken by accepting the picker's initial date. Only the main date is kept,
        // for comparison with the stored record.
        String date = pickToday(form, R.id.rl_date, R.id.tv_datevalue);
        pickToday(form, R.id.policy_valid_upto, R.id.policy_valid_upto);
        fill(main, "new");
        ((Spinner) form.findViewById(R.id.spin_origin)).setSelection(1);
        ((Spinner) form.findViewById(R.id.spin_destination)).setSelection(4);
        // typing on narrows the drop-down before the next search answers; the tap takes what it shows
        pickNarrowed(form.findViewById(R.id.docate_number_at), "KR1000", "04");
        // The picked docket must have given the form's docket recycler an adapter before submit is
        // pressed.
        waitFor(() -> ((RecyclerView) form.findViewById(R.id.recyclerView)).getAdapter() != null);

        RecyclerView rows = submit(main, form);
        // The toast carries the number read from the form, which shows that create kept the number
        // it displayed. Origin position 1 and destination position 4 appear in the list as Mumbai
        // and Delhi.
        assertEquals("Challan " + number + " created successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(number, text(row(rows, 0), R.id.tv_docnumber));
        assertEquals("Origin: Mumbai", text(row(rows, 0), R.id.tv_locorigin));
        assertEquals("Destination: Delhi", text(row(rows, 0), R.id.tv_destination));
        // Stored values follow the FIELDS index: driver_number is index 3, driver_dl_no is 5,
        // prepared_by is 12 and chq is 19. The branch reads back as the string 9, and the docket
        // list's first entry is the docket picked above.
        JsonObject l = stored("lhcs", "challan_no", number);
        assertEquals(date, l.get("date").getAsString());
        assertEquals("new 0", l.get("lorry").getAsString());
        assertEquals("new 3", l.get("driver_number").getAsString());
        assertEquals("new 5", l.get("driver_dl_no").getAsString());
        assertEquals("new 12", l.get("prepared_by").getAsString());
        assertEquals("new 14", l.get("freight").getAsString());
        assertEquals("new 19", l.get("chq").getAsString());
        assertEquals("9", l.get("generated_at_branch").getAsString());
        assertEquals("KR100004", l.getAsJsonArray("docket_list").get(0).getAsJsonObject().get("docket_no").getAsString());
    }

    @Test
    public void editedChallanKeepsItsNumberAndSavesTheChange() throws Exception {
        MainActivity main = logIn();
        RecyclerView rows = challans(main);
        String number = text(row(rows, 0), R.id.tv_docnumber);
        // The date is read from the store before editing, so the checks below show that the edit
        // form neither shows nor saves a different date.
        String date = stored("lhcs", "challan_no", number).get("date").getAsString();
        row(rows, 0).findViewById(R.id.iv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = shown(main).getView();
        // The destination spinner getting its adapter marks the edit form as prefilled; reading
        // the fields earlier could find them empty.
        waitFor(() -> ((Spinner) form.findViewById(R.id.spin_destination)).getAdapter() != null);
        assertEquals(number, text(form, R.id.lhc_no_tv));
        assertEquals(date, text(form, R.id.tv_datevalue));
        pickToday(form, R.id.policy_valid_upto, R.id.policy_valid_upto);
        fill(main, "edited");
        ((Spinner) form.findViewById(R.id.spin_destination)).setSelection(3);

        // Destination position 3 shows as Hyderabad in the list and is stored as to = 4.
        rows = submit(main, form);
        assertEquals("Challan " + number + " updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(number, text(row(rows, 0), R.id.tv_docnumber));
        assertEquals("Destination: Hyderabad", text(row(rows, 0), R.id.tv_destination));
        JsonObject l = stored("lhcs", "challan_no", number);
        assertEquals(date, l.get("date").getAsString());
        assertEquals("edited 0", l.get("lorry").getAsString());
        assertEquals("edited 3", l.get("driver_number").getAsString());
        assertEquals(4, l.get("to").getAsInt());
    }

    @Test
    public void eachMissingFieldShowsItsMessage() throws Exception {
        MainActivity main = logIn();
        challans(main).getRootView().findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = shown(main).getView();
        // The record count is taken before any submit, to show that no attempt with a missing
        // field reached the store.
        int count = backend.store.list("lhcs").size();
        String[] messages = {"Please enter lorry", "Please enter owner name", "Please enter driver name",
                "Please enter driver number", "Please enter broker name", "Please enter driver dl no", "Please enter vehicle type",
                "Please enter chassis no", "Please enter engine no", "Please enter np number", "Please enter policy number",
                "Please enter model", "Please enter prepared name", "Please enter prepated at number", "Please enter freight",
                "Please enter extra", "Please enter advance", "Please enter other charge", "Please enter tds", "Please enter chq"};
        form.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date is checked before any typed field, so an empty form first reports the date. The
        // date is then set as text instead of through the picker.
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.tv_datevalue)).setText("2026-12-1");
        for (int i = 0; i < FIELDS.length; i++) {
            // The policy date is checked between the policy number and the model field. So when
            // the loop reaches model, it first expects the valid-upto message and sets that date
            // before going on.
            if (FIELDS[i] == R.id.model_et) {
                form.findViewById(R.id.submit_btn).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals("Please select valid upto", ShadowToast.getTextOfLatestToast());
                ((TextView) form.findViewById(R.id.policy_valid_upto)).setText("2027-1-1");
            }
            form.findViewById(R.id.submit_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            // Typing x fills the field just reported, so the next submit reports the next field in
            // FIELDS order.
            type(main, FIELDS[i], "x");
        }
        assertTrue(shown(main) instanceof LHCCreateFragment);
        assertEquals(count, backend.store.list("lhcs").size());

        // a refusal is told and closes the popup
        form.findViewById(R.id.submit_btn).performClick();
        // With every field holding x, the backend refuses the form. The test waits for the Bad
        // Request toast, then requires that no dialog is left open and that the store size is
        // unchanged.
        waitFor(() -> "Bad Request".equals(ShadowToast.getTextOfLatestToast()));
        assertNoDialogShowing();
        assertEquals(count, backend.store.list("lhcs").size());
    }
}
