package com.lanretor.krcargo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanretor.krcargo.DataModel.ManifestData.Manifest;
import com.lanretor.krcargo.DataModel.ManifestData.ManifestData;
import com.lanretor.krcargo.DataModel.QrStatus.GetQRStatus.GetQRStatus;
import com.lanretor.krcargo.Interface.ManifestCallBack;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.Utils.PaginationScrollListener;
import com.lanretor.krcargo.adapter.ManifestAdapter;
import com.lanretor.krcargo.customs.Utils;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paged manifest list, plus a docket number lookup that opens StatusChangeFragment (in place of
 * scanning the label's QR code).
 */
public class ManifestFragment extends Fragment implements ManifestCallBack {

    private static final int PAGE_START = 1;
    private ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
    private ManifestAdapter adapter;
    private View progressBar;
    private TextView noDataTV;
    private EditText docketET;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;

    public ManifestFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manifest, container, false);
        // Back re-creates the view of this same fragment: each view starts from page one
        currentPage = PAGE_START;
        isLastPage = false;
        isLoading = false;
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        noDataTV = view.findViewById(R.id.noDataTV);
        docketET = view.findViewById(R.id.docketET);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ManifestAdapter(getActivity(), this);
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
                ManifestCreateFragment fragment = new ManifestCreateFragment();
                Bundle bundle = new Bundle();
                bundle.putString("edit", "add");
                fragment.setArguments(bundle);
                open(fragment, true);
            }
        });

        view.findViewById(R.id.statusChangeBT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String docketNo = docketET.getText().toString().trim();
                if (docketNo.isEmpty()) {
                    Toast.makeText(getActivity(), "Docket no can't be empty", Toast.LENGTH_SHORT).show();
                } else {
                    getQrStatus(docketNo);
                }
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
        apiInterface.getManifestList(getHeader(), "BLR", currentPage).enqueue(new Callback<Manifest>() {
            @Override
            public void onResponse(Call<Manifest> call, Response<Manifest> response) {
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
            public void onFailure(Call<Manifest> call, Throwable t) {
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

    private void getQrStatus(String docketNo) {
        apiInterface.getQrStatus(getHeader(), docketNo).enqueue(new Callback<GetQRStatus>() {
            @Override
            public void onResponse(Call<GetQRStatus> call, Response<GetQRStatus> response) {
                if (response.code() == 200 && response.body().getStatus()) {
                    StatusChangeFragment fragment = StatusChangeFragment.newInstance(String.valueOf(response.body().getData().getId()), "");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("qrstatusdata", response.body().getData());
                    fragment.setArguments(bundle);
                    // StatusChangeFragment comes back with a replace, so no back stack entry
                    open(fragment, false);
                } else if (response.body() != null) {
                    Toast.makeText(getActivity(), "" + response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetQRStatus> call, Throwable t) {
                Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void open(Fragment fragment, boolean backStack) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.pager, fragment);
        if (backStack) ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onEditClick(View view, ManifestData data) {
        ManifestCreateFragment fragment = new ManifestCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("edit", "edit");
        bundle.putSerializable("manifestdata", data);
        fragment.setArguments(bundle);
        // ManifestCreateFragment returns with getActivity().onBackPressed()
        open(fragment, true);
    }

    @Override
    public void onDelete(View view, ManifestData data) {
    }

    @Override
    public void onPreview(View view, ManifestData data, String action) {
        ManifestDetailFragment fragment = new ManifestDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        open(fragment, true);
    }
}
