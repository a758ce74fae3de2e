/*
 * Shows bookings page by page through PagedListFragment and handles the row actions from
 * ManageListRecyclerAdapter. Edit and preview open booking screens without a back stack entry, and
 * delete calls the server and drops the row once the server confirms. pageCall builds the request
 * for a page number, and addPage appends that page's rows and returns the last page number from
 * its meta.
 */
package com.lanretor.krcargo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanretor.krcargo.DataModel.BookingApiData.BookingResponceData;
import com.lanretor.krcargo.DataModel.BookingListApiData.BookingListData;
import com.lanretor.krcargo.DataModel.BookingListApiData.Data;
import com.lanretor.krcargo.Interface.BookingCallback;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.adapter.ManageListRecyclerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paged booking list; the booking screens return here with a plain replace of R.id.pager.
 */
public class BookingFragment extends PagedListFragment<BookingListData> implements BookingCallback {

    private ManageListRecyclerAdapter adapter;

    public BookingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paged_list, container, false);
        adapter = new ManageListRecyclerAdapter(getActivity(), this);
        view.findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GeneralInfoFragment comes back with a replace, so no back stack entry
                open(new GeneralInfoFragment(), false);
            }
        });
        // showList attaches the adapter to the shared paged-list layout and returns the view to
        // display.
        return showList(view, adapter);
    }

    @Override
    protected Call<BookingListData> pageCall(int page) {
        // Requests the given page with the fixed "BLR" argument.
        return apiInterface.getBookingListdata(getHeader(), "BLR", page);
    }

    @Override
    protected int addPage(BookingListData page) {
        adapter.addAll(page.getData());
        // The meta's last page number is handed back to the base class.
        return page.getMeta().getLastPage();
    }

    @Override
    public void onEditClick(View view, Data data) {
        GeneralInfoFragment fragment = new GeneralInfoFragment();
        Bundle bundle = new Bundle();
        // The "edit" argument marks an edit of the booking whose id goes under "bookingid"; the
        // fab opens the same fragment with no arguments.
        bundle.putString("edit", "edit");
        bundle.putInt("bookingid", data.getId());
        fragment.setArguments(bundle);
        open(fragment, false);
    }

    @Override
    public void onDelete(View view, final Data data) {
        apiInterface.deleteBooking(getHeader(), String.valueOf(data.getId())).enqueue(new Callback<BookingResponceData>() {
            @Override
            public void onResponse(Call<BookingResponceData> call, Response<BookingResponceData> response) {
                // The row is removed only after the server confirms, and by its Data object
                // instead of a position, so rows removed in the meantime cannot shift the target.
                if (response.isSuccessful()) {
                    adapter.remove(data);
                    Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BookingResponceData> call, Throwable t) {
                // A failed call leaves the list untouched.
                Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPreview(View view, Data data, String docketNo) {
        BookingDetailsFragment fragment = new BookingDetailsFragment();
        Bundle bundle = new Bundle();
        // Both the docket number and the full Data object travel as arguments.
        bundle.putString("docketno", docketNo);
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        // the host answers BookingDetailsFragment's onBackPressed("bookingDetail") with a replace
        open(fragment, false);
    }
}
