package com.lanretor.krcargo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanretor.krcargo.DataModel.BookingApiData.BookingResponceData;
import com.lanretor.krcargo.DataModel.BookingListApiData.BookingListData;
import com.lanretor.krcargo.DataModel.BookingListApiData.Data;
import com.lanretor.krcargo.Interface.BookingCallback;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.Utils.PaginationScrollListener;
import com.lanretor.krcargo.adapter.ManageListRecyclerAdapter;
import com.lanretor.krcargo.customs.Utils;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paged booking list; the booking screens return here with a plain replace of R.id.pager.
 */
public class BookingFragment extends Fragment implements BookingCallback {

    private static final int PAGE_START = 1;
    private ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
    private ManageListRecyclerAdapter adapter;
    private View progressBar;
    private TextView noDataTV;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;

    public BookingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        noDataTV = view.findViewById(R.id.noDataTV);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ManageListRecyclerAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                loadPage();
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        view.findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GeneralInfoFragment comes back with a replace, so no back stack entry
                open(new GeneralInfoFragment(), false);
            }
        });

        if (Utils.isNetworkConnected(getActivity())) {
            loadPage();
        } else {
            progressBar.setVisibility(View.GONE);
            noDataTV.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    private Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + new LoginSharedData(getActivity()).getAccesToken());
        header.put("Accept", "application/json");
        return header;
    }

    private void loadPage() {
        apiInterface.getBookingListdata(getHeader(), "BLR", currentPage).enqueue(new Callback<BookingListData>() {
            @Override
            public void onResponse(Call<BookingListData> call, Response<BookingListData> response) {
                endLoad();
                if (response.code() == 200) {
                    TOTAL_PAGES = response.body().getMeta().getLastPage();
                    adapter.addAll(response.body().getData());
                    if (currentPage < TOTAL_PAGES) adapter.addLoadingFooter();
                    else isLastPage = true;
                }
                noDataTV.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<BookingListData> call, Throwable t) {
                endLoad();
                noDataTV.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void endLoad() {
        progressBar.setVisibility(View.GONE);
        if (isLoading) {
            adapter.removeLoadingFooter();
            isLoading = false;
        }
    }

    private void open(Fragment fragment, boolean backStack) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.pager, fragment);
        if (backStack) ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onEditClick(View view, Data data) {
        GeneralInfoFragment fragment = new GeneralInfoFragment();
        Bundle bundle = new Bundle();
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
                if (response.isSuccessful()) {
                    adapter.remove(data);
                    // rows keep the position they were bound with, so rebind them all
                    adapter.notifyDataSetChanged();
                    Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BookingResponceData> call, Throwable t) {
                Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPreview(View view, Data data, String type) {
        BookingDetailsFragment fragment = new BookingDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("docketno", type);
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        // the host answers BookingDetailsFragment's onBackPressed("bookingDetail") with a replace
        open(fragment, false);
    }
}
