/*
 * Robolectric tests for the PRS sheets on drawer entry 2: the list, delete, a two-screen create
 * and edit form, and the detail view. The helpers open a drawer list and wait for rows, scroll a
 * row into view, and type a docket key by key before tapping its drop-down suggestion. They also
 * accept the date picker and fill the vehicle screen. editNewestSheet takes the drawer entry,
 * store list name and toast label as arguments, and builds the stored number key from the list
 * name. Results are checked against the records the backend store holds under prs.
 */
package com.lanretor.krcargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: the PRS list, create, edit, delete and detail, through the drawer and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PRSTest extends AppTestBase {

    /**
     * Returns the view of the fragment in the pager container. Callers check for null, as openList
     * does, because no fragment may be attached yet.
     */
    static View screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.pager).getView();
    }

    /** Opens a drawer entry and waits until its list shows rows. */
    static RecyclerView openList(MainActivity main, int entry) throws Exception {
        // The click is not followed by an idle here, because the wait covers both the fragment
        // appearing and its recycler laying out a row.
        ListView menu = main.findViewById(R.id.lv_menu);
        menu.performItemClick(menu.getAdapter().getView(entry, null, menu), entry, entry);
        waitFor(() -> screen(main) != null && ((RecyclerView) screen(main).findViewById(R.id.recyclerView)).getChildCount() > 0);
        return screen(main).findViewById(R.id.recyclerView);
    }

    /** The row at this position, scrolled into view. */
    static View row(RecyclerView list, int position) throws Exception {
        // Only laid-out positions have a view holder, so the list is scrolled first and the wait
        // covers the layout pass that follows.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView list, int row, int id) throws Exception {
        return text(row(list, row), id);
    }

    /** Types one key at a time, as a user does, then taps the suggestion in the drop-down and waits for its details. */
    static void pickDocket(MainActivity main, String docket) throws Exception {
        AutoCompleteTextView field = main.findViewById(R.id.et_docate_no);
        // Only the first three characters are typed, one append per key, so the field sees each
        // change as typing; KR100002 is entered as K, R, 1.
        for (char c : docket.substring(0, 3).toCharArray()) field.append(String.valueOf(c));
        waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        // The drop-down popup is read from AutoCompleteTextView's private mPopup field by
        // reflection, so that a given row of it can be clicked.
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        int at = 0;
        while (!docket.equals(field.getAdapter().getItem(at))) at++;
        final int i = at;
        // On each try the drop-down is shown and the selection set again, until the popup's list
        // has laid out the target row; only then does performItemClick have a visible row to
        // click.
        waitFor(() -> {
            field.showDropDown();
            field.setListSelection(i);
            return ((ListPopupWindow) popup.get(field)).getListView().getLastVisiblePosition() >= i;
        });
        ((ListPopupWindow) popup.get(field)).performItemClick(i);
        // The consigner field filling in marks that the picked docket's details have arrived.
        waitFor(() -> !text(main.getWindow().getDecorView(), R.id.et_consigner).isEmpty());
    }

    static void pickToday(MainActivity main) throws Exception {
        main.findViewById(R.id.rl_date).performClick();
        // The picker must be the latest dialog before its positive button is clicked. The final
        // wait covers the date text being set afterwards.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !text(main.getWindow().getDecorView(), R.id.tv_datevalue).isEmpty());
    }

    static void fillVehicle(MainActivity main, String vehicleNo) {
        type(main, R.id.et_vehical_no, vehicleNo);
        type(main, R.id.et_vehical_type, "Tempo");
        type(main, R.id.et_vehical_person_name, "Girish");
        type(main, R.id.et_vehical_person_contact, "9811111111");
        type(main, R.id.et_starting_km, "100");
        type(main, R.id.et_ending_km, "150");
        type(main, R.id.et_vehcial_rate, "700");
    }

    static void click(MainActivity main, int id) throws Exception {
        main.findViewById(id).performClick();
        // The condition is already true, so nothing is waited for beyond whatever waitFor does
        // before it checks.
        waitFor(() -> true);
    }

    @Test
    public void listShowsTheSheetsAndDeleteRemovesOne() throws Exception {
        MainActivity main = logIn();
        RecyclerView list = openList(main, 2);
        // The seeded PRS0001 is the last row. Deleting it must cut the adapter count by one and
        // remove the record from the store.
        int rows = list.getAdapter().getItemCount();
        String last = rowText(list, rows - 1, R.id.tv_docnumber);
        assertEquals("PRS0001", last);
        assertEquals("Prepared By : Asha Rao", rowText(list, rows - 1, R.id.tv_name));
        assertEquals("Generated At : 9", rowText(list, rows - 1, R.id.tv_destination));

        row(list, rows - 1).findViewById(R.id.iv_delete).performClick();
        waitFor(toastShown());
        assertEquals("PRS PRS0001 deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        assertNull(stored("prs", "prs_no", "PRS0001"));
    }

    @Test
    public void createdSheetIsStoredAndListed() throws Exception {
        MainActivity main = logIn();
        openList(main, 2);
        click(main, R.id.fab);
        // The sheet number arrives after the form opens, so the test waits for the PRS prefix
        // before reading it.
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.prs_no_et).startsWith("PRS"));
        String number = text(main.getWindow().getDecorView(), R.id.prs_no_et);
        pickToday(main);
        fillVehicle(main, "KA05PR0001");
        // Next moves from the vehicle screen to the docket screen, where the serial number and
        // docket are entered.
        click(main, R.id.tv_next);

        type(main, R.id.sr_no_et, "1");
        pickDocket(main, "KR100002");
        View form = main.getWindow().getDecorView();
        // The expected consigner name is found through the booking's consigner id in the
        // consigners list.
        JsonObject booking = stored("bookings", "c_note_no", "KR100002");
        String consigner = stored("consigners", "id", booking.get("consigner").getAsString()).get("name").getAsString();
        assertEquals(consigner, text(form, R.id.et_consigner));
        click(main, R.id.tv_save);

        // After save the list screen replaces the form, and the new sheet must be its first row.
        waitFor(() -> screen(main).findViewById(R.id.recyclerView) != null
                && ((RecyclerView) screen(main).findViewById(R.id.recyclerView)).getChildCount() > 0);
        RecyclerView list = screen(main).findViewById(R.id.recyclerView);
        assertEquals(number, rowText(list, 0, R.id.tv_docnumber));
        JsonObject sheet = stored("prs", "prs_no", number);
        JsonObject docket = sheet.getAsJsonArray("docket_list").get(0).getAsJsonObject();
        assertEquals("KR100002", docket.get("docket_no").getAsString());
        assertEquals(consigner, docket.get("consigner_name").getAsString());
        assertEquals("KA05PR0001", sheet.getAsJsonArray("vehicle_list").get(0).getAsJsonObject().get("vehicle_no").getAsString());
    }

    @Test
    public void editPrefillsBothScreensAndSavesTheChange() throws Exception {
        editNewestSheet(2, "prs", "PRS", "KA09ED0009");
    }

    /** Edits the newest sheet of a drawer entry's list: a new vehicle number, the rest as prefilled. */
    static void editNewestSheet(int entry, String list, String label, String vehicle) throws Exception {
        MainActivity main = logIn();
        RecyclerView rows = openList(main, entry);
        String number = rowText(rows, 0, R.id.tv_docnumber);
        // The record key is the list name plus _no, for example prs_no for the prs list.
        JsonObject before = stored(list, list + "_no", number);
        // getChildAt(0) is the first row on screen, which after openList is adapter row 0.
        rows.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        // The edit form counts as ready once the vehicle number has been prefilled.
        waitFor(() -> screen(main).findViewById(R.id.et_vehical_no) != null
                && !text(screen(main), R.id.et_vehical_no).isEmpty());
        assertEquals(number, text(screen(main), R.id.prs_no_et));
        type(main, R.id.et_vehical_no, vehicle);
        click(main, R.id.tv_next);

        View form = screen(main);
        assertEquals(before.get("prepared_by").getAsString(), text(form, R.id.et_prepered_by));
        assertEquals(before.getAsJsonArray("docket_list").get(0).getAsJsonObject().get("docket_no").getAsString(),
                text(form, R.id.et_docate_no));
        // The prefilled serial number is kept so it can be typed back after the empty case has
        // been checked.
        String srNo = text(form, R.id.sr_no_et);
        type(main, R.id.sr_no_et, ""); // a cleared sr no is asked for, not parsed
        click(main, R.id.tv_save);
        assertEquals("Please enter sr no", ShadowToast.getTextOfLatestToast());
        type(main, R.id.sr_no_et, srNo);
        click(main, R.id.tv_save);
        // The success toast uses the label and the unchanged number. The stored sheet must then
        // hold the new vehicle while prepared_by keeps its old value.
        waitFor(() -> (label + " " + number + " updated successfully").equals(ShadowToast.getTextOfLatestToast()));
        JsonObject after = stored(list, list + "_no", number);
        assertEquals(vehicle, after.getAsJsonArray("vehicle_list").get(0).getAsJsonObject().get("vehicle_no").getAsString());
        assertEquals(before.get("prepared_by").getAsString(), after.get("prepared_by").getAsString());
    }

    @Test
    public void detailShowsTheStoredSheet() throws Exception {
        MainActivity main = logIn();
        RecyclerView list = openList(main, 2);
        String number = rowText(list, 0, R.id.tv_docnumber);
        JsonObject sheet = stored("prs", "prs_no", number);
        JsonObject docket = sheet.getAsJsonArray("docket_list").get(0).getAsJsonObject();
        docket.remove("pickup_location"); // the rest still shows without it
        // The detail opens from the row root, and is read only once its number field is filled.
        list.getChildAt(0).findViewById(R.id.root).performClick();
        waitFor(() -> screen(main).findViewById(R.id.prsNoTV) != null && !text(screen(main), R.id.prsNoTV).isEmpty());
        JsonObject vehicle = sheet.getAsJsonArray("vehicle_list").get(0).getAsJsonObject();
        View detail = screen(main);
        assertEquals(number, text(detail, R.id.prsNoTV));
        assertEquals("Asha Rao", text(detail, R.id.preparedByTV));
        assertEquals("asha@krcargo.test", text(detail, R.id.preparedByContactTV));
        assertEquals("Bengaluru", text(detail, R.id.generatedAtTV));
        assertEquals(docket.get("docket_no").getAsString(), text(detail, R.id.docateNoTV));
        assertEquals(vehicle.get("vehicle_no").getAsString(), text(detail, R.id.vehicleNoTV));
    }

    @Test
    public void missingFieldsShowTheCodesMessages() throws Exception {
        MainActivity main = logIn();
        openList(main, 2);
        click(main, R.id.fab);
        // The messages come in the form's own order. On the vehicle screen the date comes first,
        // then the vehicle number. On the docket screen the serial number comes before the docket.
        click(main, R.id.tv_next);
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());
        pickToday(main);
        click(main, R.id.tv_next);
        assertEquals("Please enter vehical no", ShadowToast.getTextOfLatestToast());
        fillVehicle(main, "KA05PR0002");
        click(main, R.id.tv_next);
        click(main, R.id.tv_save);
        assertEquals("Please enter sr no", ShadowToast.getTextOfLatestToast());
        type(main, R.id.sr_no_et, "1");
        click(main, R.id.tv_save);
        assertEquals("Please enter docate no", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownDocketIsRefused() throws Exception {
        MainActivity main = logIn();
        openList(main, 2);
        click(main, R.id.fab);
        pickToday(main);
        fillVehicle(main, "KA05PR0003");
        click(main, R.id.tv_next);
        // Every docket-screen field is filled, the serial number with 1 and the rest with ZZ1, so
        // no missing-field message comes first and the save is attempted with an unknown docket.
        for (int id : new int[]{R.id.sr_no_et, R.id.et_docate_no, R.id.et_booking_location, R.id.et_ware_house_drop_location,
                R.id.et_consigner, R.id.et_no_of_pkg, R.id.et_prepered_by}) {
            type(main, id, id == R.id.sr_no_et ? "1" : "ZZ1");
        }
        // The toast record is reset, so toastShown waits for a toast from this save only; the form
        // must still be shown afterwards.
        ShadowToast.reset();
        click(main, R.id.tv_save);
        waitFor(toastShown());
        assertEquals("Somthing Went Wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(main).findViewById(R.id.tv_save) != null);
    }
}
