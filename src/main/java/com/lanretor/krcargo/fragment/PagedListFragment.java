/*
 * Base for fragments whose list the server returns a page at a time. A subclass supplies the
 * request for a page number, and a consumer that adds a page's rows and reports the last page
 * number. It then calls showList with its view and adapter. showList resets the paging state,
 * attaches a scroll listener that reads that state, and starts the first request when online. Each
 * answer goes through loadPage's callback, which ends the load and records the last page. It then
 * either adds a loading footer for more rows or marks the list finished.
 */
package com.lanretor.krcargo.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanretor.krcargo.Interface.PagedAdapter;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.Utils.PaginationScrollListener;
import com.lanretor.krcargo.customs.Utils;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A list of R.id.pager that loads its first page with the view and the next one when it is
 * scrolled to its loading footer. T is the list's page response.
 */
public abstract class PagedListFragment<T> extends Fragment {

    /**
     * Pages are counted from one, both for the first request and after the reset in showList.
     */
    private static final int PAGE_START = 1;
    /**
     * Built once per fragment instance from the client ApiClient holds at that moment, so a later
     * base URL change does not reach an existing fragment.
     */
    protected ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
    private PagedAdapter pagedAdapter;
    private View progressBar;
    private TextView noDataTV;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Last page number returned by addPage. It stays zero until a page answers and is reported to
     * the scroll listener through getTotalPageCount.
     */
    private int TOTAL_PAGES = 0;
    /**
     * The page the next or current request asks for. It advances by one before each follow-up
     * load.
     */
    private int currentPage = PAGE_START;

    /** The request for one page of the list. */
    protected abstract Call<T> pageCall(int page);

    /** Adds a page's rows to the adapter and returns the number of the last page. */
    protected abstract int addPage(T page);

    /** Shows the adapter in the view's R.id.recyclerView and loads the first page. */
    protected <A extends RecyclerView.Adapter<?> & PagedAdapter> View showList(View view, A adapter) {
        // Back re-creates the view of this same fragment: each view starts from page one
        currentPage = PAGE_START;
        isLastPage = false;
        isLoading = false;
        // Stored before any load, since both callbacks add footers to this adapter, remove them
        // and test it for emptiness.
        pagedAdapter = adapter;
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        noDataTV = view.findViewById(R.id.noDataTV);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Marked before the page advances, so isLoading() already reports the request as
                // in flight.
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

        // Offline, nothing is requested, and the progress bar gives way to the empty message.
        if (Utils.isNetworkConnected(getActivity())) {
            loadPage();
        } else {
            progressBar.setVisibility(View.GONE);
            noDataTV.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    /**
     * Builds a new map on each call, with the token read from LoginSharedData at that moment and a
     * JSON Accept header.
     */
    protected Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + new LoginSharedData(getActivity()).getAccesToken());
        header.put("Accept", "application/json");
        return header;
    }

    /**
     * Sends the request for currentPage asynchronously. Success and failure both end the load
     * first, then set the empty message from the adapter's contents.
     */
    private void loadPage() {
        pageCall(currentPage).enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                endLoad();
                // Only a 200 reply adds rows. Any other code leaves the pages as they were, after
                // the load has ended.
                if (response.code() == 200) {
                    TOTAL_PAGES = addPage(response.body());
                    // E.g. addPage returns 3 for page 1, so a footer is added. The scroll load of
                    // page 2 removes it in endLoad and adds another. Page 3 is not below 3, so
                    // isLastPage is set and no footer follows.
                    if (currentPage < TOTAL_PAGES) pagedAdapter.addLoadingFooter();
                    else isLastPage = true;
                }
                noDataTV.setVisibility(pagedAdapter.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A failed request leaves currentPage where loadMoreItems moved it, with the
                // footer removed and the loading flag cleared.
                endLoad();
                noDataTV.setVisibility(pagedAdapter.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Hides the first-load progress bar on every answer. The first page runs with isLoading false
     * and no footer, so only follow-up loads remove one.
     */
    private void endLoad() {
        progressBar.setVisibility(View.GONE);
        if (isLoading) {
            pagedAdapter.removeLoadingFooter();
            isLoading = false;
        }
    }

    /**
     * Puts the given fragment in R.id.pager. With backStack true the replacement is recorded, so
     * Back shows this fragment again and its view is rebuilt from page one.
     */
    protected void open(Fragment fragment, boolean backStack) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.pager, fragment);
        if (backStack) ft.addToBackStack(null);
        ft.commit();
    }
}
