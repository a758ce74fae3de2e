package com.lanretor.krcargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
}
