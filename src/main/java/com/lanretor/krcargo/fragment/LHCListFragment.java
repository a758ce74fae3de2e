/*
 * Shows LHC records page by page in a RecyclerView, loading them from the server through Retrofit,
 * and opens detail, edit and create screens in place of the list. onResume resets the adapter and
 * paging state to page 1, attaches a scroll listener and calls loadFirstPage when a network
 * connection is present. Later pages come from loadNextPage, which the listener's loadMoreItems
 * triggers after a one-second delay. currentPage, isLoading, isLastPage and TOTAL_PAGES are shared
 * between that listener and the two response callbacks. Item actions arrive through the
 * LHCCallback methods, and each one swaps the R.id.pager container for a new fragment on the back
 * stack.
 */
package com.lanretor.krcargo.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretor.krcargo.DataModel.LHC.GetLHC.LHCData;
import com.lanretor.krcargo.DataModel.LHC.GetLHC.LHCList;
import com.lanretor.krcargo.Interface.LHCCallback;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.Utils.PaginationScrollListener;
import com.lanretor.krcargo.adapter.LHCAdapter;
import com.lanretor.krcargo.customs.LoadingPopup;
import com.lanretor.krcargo.customs.Utils;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass showing a paginated list of LHCs.
 * Use the {@link LHCListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LHCListFragment extends Fragment implements LHCCallback {

    private LoadingPopup loadingPopup;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * This is the first page number sent to the API, and currentPage is reset to it on every
     * resume.
     */
    private static final int PAGE_START = 1;
    @BindView(R.id.manifests_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDataTV)
    TextView noDataTV;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    private ApiInterface apiInterface;
    private LinearLayoutManager linearLayoutManager;
    private LHCAdapter adapter;
    /**
     * Set while a next-page request is delayed or pending, and cleared by either callback of
     * loadNextPage; the scroll listener reads it through isLoading().
     */
    private boolean isLoading = false;
    /**
     * Becomes true once a response shows the loaded page is the last one; reset on every resume.
     */
    private boolean isLastPage = false;
    /**
     * Holds getMeta().getTotal() after the first page and getMeta().getLastPage() after each later
     * page; returned to the scroll listener by getTotalPageCount().
     */
    private int TOTAL_PAGES = 0;
    /**
     * The page number of the latest request: loadMoreItems raises it before fetching, and a failed
     * fetch lowers it back.
     */
    private int currentPage = PAGE_START;
    private String mParam1;
    private String mParam2;

    public LHCListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LHCListFragment.
     */
    public static LHCListFragment newInstance(String param1, String param2) {
        LHCListFragment fragment = new LHCListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lhclist, container, false);
        ButterKnife.bind(this, view);

        // This setup is repeated in onResume, which replaces this adapter with a fresh one before
        // any data is loaded.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new LHCAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDelete(View view, LHCData lhcData) {


    }

    /**
     * Opens LHCCreateFragment in edit mode: the "edit" argument is "edit" and the chosen LHC
     * travels as the serializable "data" argument. Because the transaction is on the back stack,
     * Back restores the list, and its onResume then reloads from page 1.
     */
    @Override
    public void onEditClick(View v, LHCData lhcData) {
        LHCCreateFragment nextFrag= new LHCCreateFragment();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("edit","edit");
        bundle.putSerializable("data",lhcData);
        nextFrag.setArguments(bundle);

        ft.replace(R.id.pager, nextFrag);
        ft.addToBackStack(null);
        ft.commit();

    }

    /**
     * Passes the chosen LHC under the "data" key, which is the key LHCDetailFragment reads in
     * onCreateView.
     */
    @Override
    public void onPreview(View v, LHCData lhcData ,String type) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        LHCDetailFragment lhcDetailFragment=new LHCDetailFragment();
        Bundle bundle=new Bundle() ;
        bundle.putSerializable("data",lhcData);
        lhcDetailFragment.setArguments(bundle);

        ft.replace(R.id.pager, lhcDetailFragment);
        ft.addToBackStack(null);
        ft.commit();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding the layout manager and adapter here makes each return to this fragment start
        // from an empty list and page 1.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new LHCAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);

        adapter.clear();
        adapter.notifyDataSetChanged();
        currentPage = PAGE_START;
        isLastPage = false;
        isLoading = false;
        // Without a connection no listener is attached and no request is made; the empty-state
        // text replaces the spinner.
        if (Utils.isNetworkConnected(getActivity())) {
            recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    // isLoading is set before the one-second delay, so isLoading() already reports
                    // true while the request waits.
                    isLoading = true;
                    // The page is advanced before the request, so currentPage names the page being
                    // fetched when callLHCListApi runs.
                    currentPage += 1;

                    // load the next page after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadNextPage();
                        }
                    }, 1000);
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
            // The Retrofit service must exist before loadFirstPage, because callLHCListApi uses
            // it.
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
            loadFirstPage();
        } else {
            progressBar.setVisibility(View.GONE);
            noDataTV.setVisibility(View.VISIBLE);

            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();

        }


    }

    /**
     * Builds the request for currentPage, reading the access token from LoginSharedData on every
     * call so the Bearer header carries the token stored at that moment; the argument after the
     * headers is always "BLR".
     */
    private Call<LHCList> callLHCListApi() {

        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
        String token = loginSharedData.getAccesToken();
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("Authorization", "Bearer " + token);
        headersMap.put("Accept", "application/json");
        return apiInterface.getLHCList(headersMap, "BLR", currentPage);
    }

    /**
     * @param response extracts the list of {@link LHCData} from response
     * @return the LHCs of the loaded page
     */
    private List<LHCData> fetchResults(Response<LHCList> response) {
        // Only the data list is returned; callers read the paging meta from response.body()
        // themselves.
        LHCList lhcList = response.body();
        return lhcList.getData();
    }

    private void loadFirstPage() {

        callLHCListApi().enqueue(new Callback<LHCList>() {
            @Override
            public void onResponse(Call<LHCList> call, Response<LHCList> response) {
                // Only status 200 fills the list, while 400, 401 and 500 show the empty-state
                // text.
                if (response.code() == 200) {
                    List<LHCData> results = fetchResults(response);

                    if (results.size() > 0) {
                        TOTAL_PAGES = response.body().getMeta().getTotal();
                        noDataTV.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        adapter.addAll(results);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        // Decides whether more pages follow. Example: with lastPage 3 and total
                        // 25, currentPage 1 differs from 3 and 1 ≤ 25, so a loading footer is
                        // added. With lastPage 1 the list is complete and isLastPage becomes true.
                        if (currentPage != response.body().getMeta().getLastPage()) {
                            if (currentPage <= TOTAL_PAGES)
                                adapter.addLoadingFooter();
                            else
                                isLastPage = true;
                        } else
                            isLastPage = true;
                    } else {

                        progressBar.setVisibility(View.GONE);
                        noDataTV.setVisibility(View.VISIBLE);
                    }

                } else if (response.code() == 400 || response.code() == 401) {
                    progressBar.setVisibility(View.GONE);
                    noDataTV.setVisibility(View.VISIBLE);
                } else if (response.code() == 500) {
                    progressBar.setVisibility(View.GONE);
                    noDataTV.setVisibility(View.VISIBLE);
                }


            }

            // A network failure only logs the error; the list and spinner keep their current
            // state.
            @Override
            public void onFailure(Call<LHCList> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Performs a Retrofit call to the LHC list API.
     * Same API call for Pagination.
     * As {@link #currentPage} will be incremented
     * by @{@link PaginationScrollListener} to load next page.
     */
    private void loadNextPage() {

        callLHCListApi().enqueue(new Callback<LHCList>() {
            @Override
            public void onResponse(Call<LHCList> call, Response<LHCList> response) {

                // An error status keeps the footer, and the page is asked for again on the next
                // scroll.
                if (!response.isSuccessful()) {
                    isLoading = false;
                    currentPage -= 1;
                    return;
                }
                // The footer added after the previous page is removed before the new rows are
                // appended, then re-added below them if more pages remain.
                adapter.removeLoadingFooter();
                isLoading = false;
                // Example: with lastPage 3, fetching page 2 adds a footer since 2 ≠ 3, while
                // fetching page 3 sets isLastPage, so isLastPage() then reports true to the
                // listener.
                TOTAL_PAGES = response.body().getMeta().getLastPage();
                List<LHCData> results = fetchResults(response);
                adapter.addAll(results);

                if (currentPage != TOTAL_PAGES) adapter.addLoadingFooter();
                else isLastPage = true;
            }

            @Override
            public void onFailure(Call<LHCList> call, Throwable t) {
                // Stepping currentPage back undoes the increment from loadMoreItems, so the next
                // scroll asks for the same page again.
                t.printStackTrace();
                isLoading = false;
                currentPage -= 1;
            }
        });
    }

    /**
     * The floating button opens LHCCreateFragment with "edit" set to "add" and no "data" argument,
     * which separates a new LHC from onEditClick.
     */
    @OnClick(R.id.fab)
    public void favclick(View view) {
        LHCCreateFragment nextFrag = new LHCCreateFragment();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("edit", "add");
        nextFrag.setArguments(bundle);

        ft.replace(R.id.pager, nextFrag);
        ft.addToBackStack(null);
        ft.commit();
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
