/*
 * Drives the booking screens end to end under Robolectric. A test logs in and opens the list from
 * the drawer menu. It then walks the general info, package and payment fragments in the pager, and
 * checks both the list rows and the records in backend.store. Helpers build on each other: shown
 * waits for a pager fragment, bookings for list rows, newBooking and pickDateAndGoOn fill the
 * first step, and packageInfo fills the second. Activities for new parties and the CFT calculator
 * are built by hand from the intent MainActivity queued, and returnResult hands their answer back.
 */
package com.lanretor.krcargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.adapter.ManageListRecyclerAdapter;
import com.lanretor.krcargo.fragment.BookingFragment;
import com.lanretor.krcargo.fragment.DateFragment;
import com.lanretor.krcargo.fragment.GeneralInfoFragment;
import com.lanretor.krcargo.fragment.PackageInfoFragment;
import com.lanretor.krcargo.fragment.PayMentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 4: the booking list, creating, editing and deleting bookings, consigners/consignees, the CFT calculator. */
@RunWith(RobolectricTestRunner.class)
public class BookingsTest extends AppTestBase {

    /** Waits until the pager shows a fragment of this type with its view. */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) throws Exception {
        // Both checks are needed: the pager can hold the new fragment before its view has been
        // created, and the callers go straight on to getView().findViewById.
        waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.pager))
                && main.getSupportFragmentManager().findFragmentById(R.id.pager).getView() != null);
        // Looked up again rather than kept from the lambda, which can only return a boolean.
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.pager));
    }

    /** The booking list once its first page has come, with at least one row laid out. */
    private static RecyclerView bookings(MainActivity main) throws Exception {
        RecyclerView list = shown(main, BookingFragment.class).getView().findViewById(R.id.recyclerView);
        // Row count rather than adapter count, because the callers read views through
        // getChildAt(0) and would get null before layout.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Position 1 of the drawer menu is the booking list; performItemClick gets a freshly built
     * item view, position 1 and id 1, so the menu's click listener runs as if tapped.
     */
    private static RecyclerView openBookings(MainActivity main) throws Exception {
        ListView menu = main.findViewById(R.id.lv_menu);
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        return bookings(main);
    }

    private static Spinner spinner(View root, int id) {
        return root.findViewById(id);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static JsonObject last(String list) {
        // The newest record is the last one in the list; the first test relies on the list screen
        // showing it as row 0.
        return backend.store.list(list).get(backend.store.list(list).size() - 1).getAsJsonObject();
    }

    /**
     * Adds a copy of a seeded booking as the newest, so that tests leave the seed as it is; a negative id
     * never meets one the stand-in issues.
     */
    private static String copyOf(String cNote, int id) {
        // deepCopy keeps the later edits and the delete on the copy only, so the seeded booking is
        // the same for every test.
        JsonObject copy = stored("bookings", "c_note_no", cNote).deepCopy();
        copy.addProperty("id", -id);
        copy.addProperty("c_note_no", "KRT" + id);
        // Appended at the end, so the copy is the newest record and is loaded with the list's
        // first page.
        backend.store.list("bookings").add(copy);
        return "KRT" + id;
    }

    /** The list row showing this C-note, scrolled into view. */
    private static View row(RecyclerView list, String cNote) throws Exception {
        ManageListRecyclerAdapter adapter = (ManageListRecyclerAdapter) list.getAdapter();
        // The loop has no upper bound, so the C-note must be among the items the adapter already
        // holds.
        int position = 0;
        while (!cNote.equals(adapter.getItem(position).getDocketNo())) position++;
        // Copied into an effectively final local so the lambda below can use it.
        int at = position;
        list.scrollToPosition(at);
        // scrollToPosition only asks for a layout; the view holder exists once that layout has
        // run.
        waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    /** Opens a new booking from the list and waits for its lists and the consigners of the chosen payment option. */
    private static View newBooking(MainActivity main, int paymentOption, String consigner) throws Exception {
        // The floating button on the list opens an empty general info form.
        shown(main, BookingFragment.class).getView().findViewById(R.id.fab).performClick();
        View form = shown(main, GeneralInfoFragment.class).getView();
        // The form is ready once a C-note has been filled in and the origin list has loaded.
        waitFor(() -> !text(form, R.id.et_cnote).isEmpty() && spinner(form, R.id.spin_origin).getCount() > 0);
        // The spinner index is one below the stored payment_option: index 1 is saved as 2 and
        // shown as Cash in the first test, index 0 yields billing customers.
        spinner(form, R.id.spin_mode).setSelection(paymentOption);
        // Changing the payment option reloads the consigners, so the test waits until the expected
        // name is the selection.
        waitFor(() -> consigner.equals(spinner(form, R.id.spin_consigner).getSelectedItem()));
        // Index 2 is the destination the first test reads back as Destination: Chennai.
        spinner(form, R.id.spin_destination).setSelection(2);
        return form;
    }

    /** Picks today as the booking date and submits the general info step; returns the C-note shown. */
    private static String pickDateAndGoOn(MainActivity main, View form) throws Exception {
        form.findViewById(R.id.rl_date).performClick();
        // The picker is a platform DialogFragment, so it is looked up through getFragmentManager,
        // not the support manager.
        waitFor(() -> main.getFragmentManager().findFragmentByTag("Date Picker") != null);
        DatePickerDialog picker = (DatePickerDialog) ((DateFragment) main.getFragmentManager().findFragmentByTag("Date Picker")).getDialog();
        // The positive button accepts the picker's preset day without changing it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !text(form, R.id.tv_datevalue).isEmpty()); // also lets ButterKnife take the next click
        form.findViewById(R.id.saveRL).performClick();
        // Read after the submit, so the caller gets the number the form was saved with.
        return text(form, R.id.et_cnote);
    }

    /** Fills the package step and submits it. */
    private static void packageInfo(MainActivity main, String packages) throws Exception {
        View pack = shown(main, PackageInfoFragment.class).getView();
        // Quantity 3 and actual weight 12 are the same for every caller; only the package count
        // varies.
        type(pack, R.id.et_quntity, "3");
        type(pack, R.id.et_package, packages);
        type(pack, R.id.et_actualweight, "12");
        pack.findViewById(R.id.tv_submit).performClick();
    }

    /**
     * Creates a booking with payment option index 1 and checks the computed total, the toast, the
     * new top row and the stored record.
     */
    @Test
    public void createdBookingAppearsInTheListWithItsIssuedCNote() throws Exception {
        MainActivity main = logIn();
        RecyclerView list = openBookings(main);
        // Before the new booking, row 0 is the newest record in the store.
        assertEquals(last("bookings").get("c_note_no").getAsString(), text(list.getChildAt(0), R.id.tv_docnumber));

        String cNote = pickDateAndGoOn(main, newBooking(main, 1, "Lakshmi Stores"));
        packageInfo(main, "3");

        View pay = shown(main, PayMentFragment.class).getView();
        // The payment step must arrive with no progress dialog left open from the package submit.
        assertNoDialogShowing();
        assertEquals("Cash", text(pay, R.id.et_paymenttype));
        type(pay, R.id.et_freightcharges, "1000");
        type(pay, R.id.et_ftlcharges, "500");
        type(pay, R.id.et_handlingcharging, "200");
        pay.findViewById(R.id.tv_calculate).performClick();
        // The expected totals are the charges plus 18%: 1000 + 500 + 200 = 1700, and 1700 × 1.18 =
        // 2006.0.
        assertEquals("2006.0", text(pay, R.id.et_total));
        type(pay, R.id.et_handlingcharging, ""); // a cleared charge leaves the total
        pay.findViewById(R.id.tv_calculate).performClick();
        // Without handling, 1000 + 500 = 1500 and 1500 × 1.18 = 1770.0.
        assertEquals("1770.0", text(pay, R.id.et_total));
        pay.findViewById(R.id.tv_submit).performClick();

        // Submitting the payment step goes back to the list, so the list is fetched again for its
        // new rows.
        list = bookings(main);
        assertNoDialogShowing();
        assertEquals("Booking created successfully. C-Note No. " + cNote, ShadowToast.getTextOfLatestToast());
        assertEquals(cNote, text(list.getChildAt(0), R.id.tv_docnumber));
        assertEquals("Lakshmi Stores", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("Destination: Chennai", text(list.getChildAt(0), R.id.tv_destination));
        JsonObject booking = stored("bookings", "c_note_no", cNote);
        assertEquals(2, booking.get("payment_option").getAsInt());
        assertEquals(3, booking.get("consigner").getAsInt());
        assertEquals("3", booking.get("package").getAsString());
        assertEquals(500, booking.get("ftl_charges").getAsDouble(), 0);
        // 135 is 9% of the 1500 taxable charges, half of the 18% in the total.
        assertEquals(135, booking.get("cgst").getAsDouble(), 0);
        assertEquals(1770, booking.get("total").getAsDouble(), 0);
    }

    /**
     * Opens a copied booking for edit, checks every prefilled spinner, changes consigner,
     * destination and packages, and checks the saved record.
     */
    @Test
    public void editedBookingIsPrefilledSavedAndShowsItsChangeInTheList() throws Exception {
        String cNote = copyOf("KR100005", 1);
        // Mode is set on the copy before login, so the form must show it as Air and save it
        // unchanged as 2.
        stored("bookings", "c_note_no", cNote).addProperty("mode", 2);
        MainActivity main = logIn();
        row(openBookings(main), cNote).findViewById(R.id.iv_edit).performClick();

        View form = shown(main, GeneralInfoFragment.class).getView();
        // The consignee is filled in last and the billing customers load later, so the form is
        // only complete when both have arrived.
        waitFor(() -> "Hyderabad Medicals".equals(spinner(form, R.id.spin_consignee).getSelectedItem())
                && spinner(form, R.id.spin_billingcust).getCount() > 0);
        assertEquals(cNote, text(form, R.id.et_cnote));
        assertEquals("Credit", spinner(form, R.id.spin_mode).getSelectedItem());
        assertEquals("Air", spinner(form, R.id.spin_modepay).getSelectedItem());
        assertEquals("Sunrise Textiles", spinner(form, R.id.spin_consigner).getSelectedItem());
        assertEquals("Hyderabad", spinner(form, R.id.spin_destination).getSelectedItem());
        // Picking a different consigner reloads the billing customers, here to a single entry.
        spinner(form, R.id.spin_consigner).setSelection(1);
        waitFor(() -> spinner(form, R.id.spin_billingcust).getCount() == 1);
        assertEquals("Deccan Pharma Ltd", spinner(form, R.id.spin_billingcust).getSelectedItem());
        spinner(form, R.id.spin_destination).setSelection(4);
        form.findViewById(R.id.saveRL).performClick();

        View pack = shown(main, PackageInfoFragment.class).getView();
        assertEquals("4", text(pack, R.id.et_package));
        type(pack, R.id.et_package, "6");
        pack.findViewById(R.id.tv_submit).performClick();
        // Checked right after the tap, while the progress popup is open and before the update
        // answer has come back.
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.progressBar) != null);

        // The list reloads after the update, and the edited row is found by its C-note rather than
        // by position.
        View row = row(bookings(main), cNote);
        assertNoDialogShowing();
        assertEquals("Booking " + cNote + " updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Deccan Pharma", text(row, R.id.tv_name));
        assertEquals("Destination: Delhi", text(row, R.id.tv_destination));
        JsonObject booking = stored("bookings", "c_note_no", cNote);
        // The stored payment option stays 1 because the form keeps the prefilled Credit.
        assertEquals(1, booking.get("payment_option").getAsInt());
        assertEquals(2, booking.get("mode").getAsInt());
        assertEquals(2, booking.get("consigner").getAsInt());
        assertEquals(2, booking.get("consignee").getAsInt());
        // billing_cust_name is saved as an id, not a name.
        assertEquals(3, booking.get("billing_cust_name").getAsInt());
        assertEquals(5, booking.get("destination").getAsInt());
        assertEquals("6", booking.get("package").getAsString());
    }

    /**
     * Deletes a copied booking from its row and checks the toast, the adapter count, the store,
     * and that the row now on top opens its own detail.
     */
    @Test
    public void deletedBookingLeavesTheListAndTheStandIn() throws Exception {
        String cNote = copyOf("KR100006", 2);
        MainActivity main = logIn();
        RecyclerView list = openBookings(main);
        // Counted before the tap, so the drop by exactly one can be checked.
        int rows = list.getAdapter().getItemCount();
        row(list, cNote).findViewById(R.id.iv_delete).performClick();
        waitFor(toastShown());
        assertEquals("Booking " + cNote + " deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        assertEquals(null, stored("bookings", "c_note_no", cNote));
        // The adapter count can drop before the recycler rebinds its views, so row 0 may still
        // show the deleted C-note for a moment.
        waitFor(() -> !text(list.getChildAt(0), R.id.tv_docnumber).equals(cNote));

        // the row that moved up opens its own booking
        String next = text(list.getChildAt(0), R.id.tv_docnumber);
        list.getChildAt(0).performClick();
        // tv_docketno exists only once the detail screen is shown.
        waitFor(() -> main.findViewById(R.id.tv_docketno) != null);
        assertEquals(next, text(main.findViewById(R.id.rl_parent), R.id.tv_docketno));
    }

    /** Clicks the form's add button and starts the activity it asked for. */
    private static <T extends Activity> T addParty(MainActivity main, View form, int button, Class<T> type) {
        form.findViewById(button).performClick();
        // peek leaves the intent in the queue, so that returnResult can take it later and pair the
        // answer with the request.
        return Robolectric.buildActivity(type, shadowOf(main).peekNextStartedActivity()).setup().get();
    }

    /** Waits for the started activity to finish and hands its answer back, as the system would. */
    private static void returnResult(MainActivity main, Activity add) throws Exception {
        // The activity finishes only after its save has been answered.
        waitFor(add::isFinishing);
        // getNextStartedActivity takes the intent that peek left in the queue, and receiveResult
        // pairs the answer with that request.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    /**
     * Adds a consigner and a consignee from the form and checks that both are offered, selected
     * and saved as ids on the new booking.
     */
    @Test
    public void addedConsignerAndConsigneeAreOfferedAndSavedWithTheBooking() throws Exception {
        MainActivity main = logIn();
        openBookings(main);
        View form = newBooking(main, 1, "Lakshmi Stores");

        AddConsignerActivity consigner = addParty(main, form, R.id.rladd_consiner, AddConsignerActivity.class);
        consigner.findViewById(R.id.saveRL).performClick();
        assertEquals("Name can't be empty", ShadowToast.getTextOfLatestToast());
        // No progress dialog is open after the empty name is refused.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(consigner, R.id.et_consignername, "Nandi Foods");
        type(consigner, R.id.et_address, "3 Hosur Road, Bengaluru");
        type(consigner, R.id.et_gstno, "29NANDI1234F1Z9");
        type(consigner, R.id.et_cftrate, "8");
        type(consigner, R.id.et_email, "ops@nandifoods.test");
        // Counted before the save, so the double tap below can be shown to add exactly one record.
        int consigners = backend.store.list("consigners").size();
        typingTime();
        consigner.findViewById(R.id.saveRL).performClick();
        consigner.findViewById(R.id.saveRL).performClick(); // a quick second tap sends nothing more
        returnResult(main, consigner);
        // Two consigners are listed for this payment option before the add, so the new one is the
        // third, at position 2.
        waitFor(() -> spinner(form, R.id.spin_consigner).getCount() == 3);
        assertEquals(consigners + 1, backend.store.list("consigners").size());
        assertEquals("Nandi Foods", spinner(form, R.id.spin_consigner).getItemAtPosition(2));
        spinner(form, R.id.spin_consigner).setSelection(2);

        AddConsineeActivity consignee = addParty(main, form, R.id.rll_addnewConsinee, AddConsineeActivity.class);
        consignee.findViewById(R.id.saveRL).performClick();
        assertEquals("Consinee name can't be empty", ShadowToast.getTextOfLatestToast());
        // Store size plus one, which is the size after the add; the spinner lists every stored
        // consignee, so the new one is last, at consignees - 1.
        int consignees = backend.store.list("consignees").size() + 1;
        fillConsignee(consignee, "Kochi Spices");
        consignee.findViewById(R.id.saveRL).performClick();
        returnResult(main, consignee);
        waitFor(() -> spinner(form, R.id.spin_consignee).getCount() == consignees);
        assertEquals("Kochi Spices", spinner(form, R.id.spin_consignee).getItemAtPosition(consignees - 1));
        spinner(form, R.id.spin_consignee).setSelection(consignees - 1);
        // Runs the selection listener before the date is picked.
        shadowOf(Looper.getMainLooper()).idle();

        String cNote = pickDateAndGoOn(main, form);
        packageInfo(main, "2");
        shown(main, PayMentFragment.class).getView().findViewById(R.id.tv_submit).performClick();
        bookings(main);
        JsonObject booking = stored("bookings", "c_note_no", cNote);
        assertEquals("Nandi Foods", last("consigners").get("name").getAsString());
        // The booking refers to the consigner by the id issued when it was added.
        assertEquals(last("consigners").get("id"), booking.get("consigner"));
        assertEquals("Kochi Spices", last("consignees").get("name").getAsString());
        assertEquals(last("consignees").get("id"), booking.get("consignee"));
    }

    /**
     * Checks the form's own checks for date and quantity, then a package refused by the server,
     * then an expired token, with no booking saved.
     */
    @Test
    public void missingFieldsAndTheServersRefusalLeaveTheBookingUnsaved() throws Exception {
        MainActivity main = logIn();
        openBookings(main);
        View form = newBooking(main, 0, "Sunrise Textiles");
        waitFor(() -> spinner(form, R.id.spin_billingcust).getCount() > 0);
        // Payment option index 0 fills in the billing customer without a choice.
        assertEquals("Sunrise Textiles HO", spinner(form, R.id.spin_billingcust).getSelectedItem());
        form.findViewById(R.id.saveRL).performClick();
        assertEquals("Please Select Date of Booking ", ShadowToast.getTextOfLatestToast());
        // Drains the main looper after the refusal so the next click is taken.
        shadowOf(Looper.getMainLooper()).idle();
        pickDateAndGoOn(main, form);
        shown(main, PackageInfoFragment.class).getView().findViewById(R.id.tv_submit).performClick();
        assertEquals("Please enter quantity ", ShadowToast.getTextOfLatestToast());

        int bookings = backend.store.list("bookings").size();
        ShadowToast.reset();
        // A blank package passes the form's own checks and is refused by the server with its
        // validation message.
        packageInfo(main, " ");
        waitFor(toastShown());
        assertEquals("The package field is required.", ShadowToast.getTextOfLatestToast());
        assertEquals(bookings, backend.store.list("bookings").size());
        // Still on the package step, so the same form can be resubmitted.
        shown(main, PackageInfoFragment.class);

        // a refusal the form doesn't decode is told by its status and closes the popup
        new LoginSharedData(main).setAccessToken("expired");
        ShadowToast.reset();
        packageInfo(main, "2");
        waitFor(toastShown());
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast());
        assertNoDialogShowing();
    }

    /**
     * Opening a booking for edit with an expired token still shows the form, tells Unauthorized
     * and leaves no progress popup.
     */
    @Test
    public void bookingTheServerWontOpenForEditIsToldAndLeftAsItIs() throws Exception {
        MainActivity main = logIn();
        RecyclerView list = openBookings(main);
        new LoginSharedData(main).setAccessToken("expired");
        list.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        shown(main, GeneralInfoFragment.class);
        waitFor(() -> "Unauthorized".equals(ShadowToast.getTextOfLatestToast()));
        assertNoDialogShowing();
    }

    private static void fillConsignee(Activity consignee, String name) {
        type(consignee, R.id.et_consignername, name);
        type(consignee, R.id.et_address, "7 MG Road, Kochi");
        type(consignee, R.id.et_pincode, "682016");
        type(consignee, R.id.et_gstrate, "32KOCHI5678K1Z2");
        typingTime();
        // The save is part of the helper, so callers must not tap saveRL again after it.
        consignee.findViewById(R.id.saveRL).performClick();
    }

    /**
     * Saves a consignee without a login, then with a blank name; each time the popup closes and
     * the activity stays open.
     */
    @Test
    public void consigneeRefusedByTheServerClosesItsPopup() throws Exception {
        AddConsineeActivity consignee = Robolectric.buildActivity(AddConsineeActivity.class).setup().get();
        fillConsignee(consignee, "Kochi Spices"); // not logged in: 401
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The popup shows while the request runs and must close once the 401 answer arrives.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast());
        assertFalse(consignee.isFinishing());

        logIn();
        consignee = Robolectric.buildActivity(AddConsineeActivity.class).setup().get();
        ShadowToast.reset();
        // A blank name gets past the activity's own check and is refused by the server.
        fillConsignee(consignee, " ");
        waitFor(toastShown());
        assertEquals("The name field is required.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(consignee.isFinishing());
    }

    /** Types one calculator row and adds (or updates) it. */
    private static void cftRow(CalculatorAddActivity calculator, String packages, String l, String w, String h, int unit) {
        type(calculator, R.id.et_pkg, packages);
        type(calculator, R.id.et_length, l);
        type(calculator, R.id.et_width, w);
        type(calculator, R.id.et_height, h);
        ((Spinner) calculator.findViewById(R.id.spin_unit)).setSelection(unit);
        calculator.findViewById(R.id.btn_add).performClick();
    }

    private static CalculatorAddActivity calculator(MainActivity main, View opener) throws Exception {
        // Without this the opener's click is not yet bound and would be lost.
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the click
        opener.performClick();
        // The calculator is built from the intent the click queued; peek leaves it there for
        // returnResult.
        return Robolectric.buildActivity(CalculatorAddActivity.class, shadowOf(main).peekNextStartedActivity()).setup().get();
    }

    private static void done(MainActivity main, CalculatorAddActivity calculator) throws Exception {
        calculator.findViewById(R.id.btn_done).performClick();
        returnResult(main, calculator);
        // Lets the package form apply the returned rows before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds two calculator rows, edits one, deletes the other, and checks the CFT weight, the
     * chargeable weight and the saved rows.
     */
    @Test
    public void cftCalculatorRowsGiveTheCftAndChargeableWeightSaved() throws Exception {
        MainActivity main = logIn();
        openBookings(main);
        String cNote = pickDateAndGoOn(main, newBooking(main, 0, "Sunrise Textiles"));
        View pack = shown(main, PackageInfoFragment.class).getView();
        type(pack, R.id.et_quntity, "3");
        type(pack, R.id.et_package, "3"); // no actual weight: it counts as 0

        CalculatorAddActivity calculator = calculator(main, pack.findViewById(R.id.tv_cftcalculator));
        calculator.findViewById(R.id.btn_add).performClick();
        assertEquals("Packages can't be empty", ShadowToast.getTextOfLatestToast());
        // At 8 kg a cft, 2 packages × 3 cft × 8 = 48.
        cftRow(calculator, "2", "60", "45", "30", 0); // 3 cft a package at 8 kg
        // 12 × 12 × 12 inches is 1728 cubic inches, 1 cft, so 1 package × 8 = 8, and 48 + 8 = 56.
        cftRow(calculator, "1", "12", "12", "12", 1); // 1 cft
        assertEquals("Rows : 2   CFT Weight : 56.0", text(calculator.getWindow().getDecorView(), R.id.tv_cftweight));
        done(main, calculator);
        RecyclerView rows = pack.findViewById(R.id.recyViewcalculator);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("48.0", text(rows.getChildAt(0), R.id.tv_total));
        assertEquals("inch", text(rows.getChildAt(1), R.id.tv_unit));
        assertEquals("56.0", text(pack, R.id.et_cftweight));
        // With no actual weight the chargeable weight equals the CFT weight.
        assertEquals("56.0", text(pack, R.id.et_chargebal));

        calculator = calculator(main, rows.getChildAt(1).findViewById(R.id.iv_edit));
        assertEquals("12.0", ((EditText) calculator.findViewById(R.id.et_length)).getText().toString());
        // Three packages of 1 cft at 8 give 24, so the total becomes 48 + 24 = 72.
        cftRow(calculator, "3", "12", "12", "12", 1);
        done(main, calculator);
        waitFor(() -> rows.getChildCount() == 2 && text(rows.getChildAt(1), R.id.tv_total).equals("24.0"));
        assertEquals("72.0", text(pack, R.id.et_cftweight));
        rows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> rows.getChildCount() == 1);
        // After the delete only the edited row is left, with its 3 packages.
        assertEquals("3", text(rows.getChildAt(0), R.id.tv_pkg));

        shadowOf(Looper.getMainLooper()).idle();
        pack.findViewById(R.id.tv_submit).performClick();
        bookings(main);
        JsonObject booking = stored("bookings", "c_note_no", cNote);
        assertEquals("72.0", booking.get("cft_weight").getAsString());
        assertEquals("72.0", booking.get("chargeable_weight").getAsString());
        assertEquals(1, booking.getAsJsonArray("cft_data").size());
        assertEquals(24, booking.getAsJsonArray("cft_data").get(0).getAsJsonObject().get("total").getAsDouble(), 0);
    }
}
