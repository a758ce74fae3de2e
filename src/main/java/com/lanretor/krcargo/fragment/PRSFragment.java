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

import com.lanretor.krcargo.DataModel.PRS.PRS;
import com.lanretor.krcargo.DataModel.PRS.PRSStoreResponse.PRSStoreResponse;
import com.lanretor.krcargo.Interface.EditPreviewDelete;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.Utils.PaginationScrollListener;
import com.lanretor.krcargo.adapter.PRSAdapter;
import com.lanretor.krcargo.customs.Utils;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paged PRS list; PRSFinalFragment returns here with a plain replace of R.id.pager.
 */
public class PRSFragment extends Fragment implements EditPreviewDelete {

    private static final int PAGE_START = 1;
    private ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
    private PRSAdapter adapter;
    private View progressBar;
    private TextView noDataTV;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;

    public PRSFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prs, container, false);
        // Back re-creates the view of this same fragment: each view starts from page one
        currentPage = PAGE_START;
        isLastPage = false;
        isLoading = false;
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        noDataTV = view.findViewById(R.id.noDataTV);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PRSAdapter(getActivity(), this);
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
                open(PRSInfoFragment.newInstance("add", ""));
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
        apiInterface.getPRSList(getHeader(), "BLR", currentPage).enqueue(new Callback<PRS>() {
            @Override
            public void onResponse(Call<PRS> call, Response<PRS> response) {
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
            public void onFailure(Call<PRS> call, Throwable t) {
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

    // PRSInfoFragment's cancel and Back pop the back stack to come back here
    private void open(Fragment fragment) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.pager, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * PRSAdapter passes the PRS id here, not the row position.
     */
    @Override
    public void onEditClick(View view, int id) {
        open(PRSInfoFragment.newInstance("edit", String.valueOf(id)));
    }

    @Override
    public void onDelete(View view, final int position) {
        apiInterface.deletePRS(getHeader(), String.valueOf(adapter.getItem(position).getId())).enqueue(new Callback<PRSStoreResponse>() {
            @Override
            public void onResponse(Call<PRSStoreResponse> call, Response<PRSStoreResponse> response) {
                if (response.isSuccessful()) {
                    adapter.removeItem(position);
                    // rows keep the position they were bound with, so rebind them all
                    adapter.notifyDataSetChanged();
                    Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PRSStoreResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPreview(View view, int position, String type) {
        PRSDetailFragment fragment = new PRSDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("prs_id", type);
        fragment.setArguments(bundle);
        open(fragment);
    }
}
