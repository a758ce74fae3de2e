/*
 * Covers the DRS sheets through the drawer: the list, creating a sheet over two screens, editing,
 * the detail screen, and the form's own checks. It reuses the screen helpers of PRSTest, opening
 * the list at drawer position 3, and checks saved sheets in backend.store under drs. A new sheet
 * is built in order: date and vehicle on the first screen, then a serial and a docket number on
 * the second, then save.
 */
package com.lanretor.krcargo;

import static com.lanretor.krcargo.PRSTest.click;
import static com.lanretor.krcargo.PRSTest.editNewestSheet;
import static com.lanretor.krcargo.PRSTest.fillVehicle;
import static com.lanretor.krcargo.PRSTest.openList;
import static com.lanretor.krcargo.PRSTest.pickToday;
import static com.lanretor.krcargo.PRSTest.row;
import static com.lanretor.krcargo.PRSTest.rowText;
import static com.lanretor.krcargo.PRSTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: the DRS list, create, edit and detail, through the drawer and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DRSTest extends AppTestBase {

    @Test
    public void listShowsTheStoredSheets() throws Exception {
        MainActivity main = logIn();
        RecyclerView list = openList(main, 3);
        int rows = list.getAdapter().getItemCount();
        // The seeded sheet is the oldest, so it is the last row.
        assertEquals("DRS0001", rowText(list, rows - 1, R.id.tv_docnumber));
        assertEquals("2026-12-05", rowText(list, rows - 1, R.id.tv_date));
        assertEquals("Prepared By : Asha Rao", rowText(list, rows - 1, R.id.tv_name));
        assertEquals("Prepared By Email : asha@krcargo.test", rowText(list, rows - 1, R.id.tv_locorigin));
        // Rows on this list show no delete button.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_delete).getVisibility());
    }

    @Test
    public void createdSheetIsStoredAndListed() throws Exception {
        MainActivity main = logIn();
        openList(main, 3);
        click(main, R.id.fab);
        // The form has loaded once its number field has the DRS prefix.
        waitFor(() -> text(screen(main), R.id.prs_no_et).startsWith("DRS"));
        String number = text(screen(main), R.id.prs_no_et);
        pickToday(main);
        Dialog first = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.rl_date).performClick();
        // A second tap on the date opens a new dialog rather than showing the first one again.
        waitFor(() -> ShadowDialog.getLatestDialog() != first);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();
        fillVehicle(main, "KA05DR0001");
        // The second screen needs a serial number and a docket number before it can be saved.
        click(main, R.id.tv_next);

        type(main, R.id.sr_no_et, "1");
        // typing on narrows the drop-down before the next search answers; the tap takes what it shows
        pickNarrowed(main.findViewById(R.id.et_docate_no), "KR1", "00006");
        // Picking a docket fills in its consigner from the booking, so the test waits for that
        // before comparing.
        waitFor(() -> !text(main.getWindow().getDecorView(), R.id.et_consigner).isEmpty());
        JsonObject booking = stored("bookings", "c_note_no", "KR100006");
        // The booking stores the consigner as an id; the name is looked up in the consigners list.
        String consigner = stored("consigners", "id", booking.get("consigner").getAsString()).get("name").getAsString();
        assertEquals(consigner, text(screen(main), R.id.et_consigner));
        click(main, R.id.tv_save);

        // Saving goes back to the list, and the new sheet is expected as row 0.
        waitFor(() -> screen(main).findViewById(R.id.recyclerView) != null
                && ((RecyclerView) screen(main).findViewById(R.id.recyclerView)).getChildCount() > 0);
        assertEquals(number, rowText(screen(main).findViewById(R.id.recyclerView), 0, R.id.tv_docnumber));
        JsonObject sheet = stored("drs", "drs_no", number);
        JsonObject docket = sheet.getAsJsonArray("docket_list").get(0).getAsJsonObject();
        assertEquals("KR100006", docket.get("docket_no").getAsString());
        assertEquals(consigner, docket.get("consigner_name").getAsString());
        assertEquals("KA05DR0001", sheet.getAsJsonArray("vehicle_list").get(0).getAsJsonObject().get("vehicle_no").getAsString());
    }

    @Test
    public void editPrefillsBothScreensAndSavesTheChange() throws Exception {
        // Drawer position 3, the drs store list, the DRS prefix and the new vehicle number.
        editNewestSheet(3, "drs", "DRS", "KA09ED0010");
    }

    @Test
    public void detailShowsTheStoredSheet() throws Exception {
        MainActivity main = logIn();
        RecyclerView list = openList(main, 3);
        int last = list.getAdapter().getItemCount() - 1;
        // The row's root view takes the click that opens the detail screen.
        row(list, last).findViewById(R.id.root).performClick();
        // The screen is ready once its number field has been filled in.
        waitFor(() -> screen(main).findViewById(R.id.drsNoTV) != null && !text(screen(main), R.id.drsNoTV).isEmpty());
        View detail = screen(main);
        assertEquals("DRS0001", text(detail, R.id.drsNoTV));
        assertEquals("Asha Rao", text(detail, R.id.preparedByTV));
        assertEquals("asha@krcargo.test", text(detail, R.id.preparedByContactTV));
        assertEquals("Bengaluru", text(detail, R.id.generatedAtTV));
        assertEquals("KR100004", text(detail, R.id.docateNoTV));
        assertEquals("Ravi Traders", text(detail, R.id.consignerNameTV));
        assertEquals("KA02XY7777", text(detail, R.id.vehicleNoTV));
        assertEquals("Suresh", text(detail, R.id.vehiclePersonTV));
    }

    @Test
    public void missingFieldsShowTheCodesMessages() throws Exception {
        MainActivity main = logIn();
        openList(main, 3);
        click(main, R.id.fab);
        // Next with nothing filled in is refused for the date first.
        click(main, R.id.tv_next);
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());
        pickToday(main);
        // A vehicle number alone is not enough; the vehicle type is checked next.
        type(main, R.id.et_vehical_no, "KA05DR0002");
        click(main, R.id.tv_next);
        assertEquals("Please enter vehical type", ShadowToast.getTextOfLatestToast());
        fillVehicle(main, "KA05DR0002");
        click(main, R.id.tv_next);
        type(main, R.id.sr_no_et, "1");
        // The second screen checks the docket number after the serial number.
        click(main, R.id.tv_save);
        assertEquals("Please enter docate no", ShadowToast.getTextOfLatestToast());
    }
}
