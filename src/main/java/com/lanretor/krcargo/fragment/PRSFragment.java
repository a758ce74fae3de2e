/*
 * Pages the PRS list through PagedListFragment and handles PRSAdapter's row actions. Add and edit
 * open PRSInfoFragment, and preview opens PRSDetailFragment by id, each with a back stack entry.
 * Delete removes the PRS on the server before dropping its row.
 */
package com.lanretor.krcargo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanretor.krcargo.DataModel.PRS.PRS;
import com.lanretor.krcargo.DataModel.PRS.PRSStoreResponse.PRSStoreResponse;
import com.lanretor.krcargo.Interface.EditPreviewDelete;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.adapter.PRSAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paged PRS list; PRSFinalFragment returns here with a plain replace of R.id.pager, while
 * PRSInfoFragment's cancel and Back pop the back stack to come back here.
 */
public class PRSFragment extends PagedListFragment<PRS> implements EditPreviewDelete {

    private PRSAdapter adapter;

    public PRSFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paged_list, container, false);
        // The fragment is the adapter's EditPreviewDelete, so edit, preview and delete taps land
        // in the methods below.
        adapter = new PRSAdapter(getActivity(), this);
        view.findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(PRSInfoFragment.newInstance("add", ""), true);
            }
        });
        return showList(view, adapter);
    }

    @Override
    protected Call<PRS> pageCall(int page) {
        // Requests the given page with the fixed "BLR" argument; addPage appends its rows and
        // returns the meta's last page number.
        return apiInterface.getPRSList(getHeader(), "BLR", page);
    }

    @Override
    protected int addPage(PRS page) {
        adapter.addAll(page.getData());
        return page.getMeta().getLastPage();
    }

    /**
     * PRSAdapter passes the PRS id here, not the row position.
     */
    @Override
    public void onEditClick(View view, int id) {
        open(PRSInfoFragment.newInstance("edit", String.valueOf(id)), true);
    }

    @Override
    public void onDelete(View view, final int position) {
        // The row position is turned into the PRS id through the adapter before the request, and
        // the same position is reused once the response arrives.
        apiInterface.deletePRS(getHeader(), String.valueOf(adapter.getItem(position).getId())).enqueue(new Callback<PRSStoreResponse>() {
            @Override
            public void onResponse(Call<PRSStoreResponse> call, Response<PRSStoreResponse> response) {
                if (response.isSuccessful()) {
                    // The row goes only after the server confirms; an error response or a failed
                    // call leaves it in place with a message.
                    adapter.removeItem(position);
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
    public void onPreview(View view, int position, String id) {
        PRSDetailFragment fragment = new PRSDetailFragment();
        Bundle bundle = new Bundle();
        // The id already arrives as a string, so it is stored under "prs_id" as given.
        bundle.putString("prs_id", id);
        fragment.setArguments(bundle);
        open(fragment, true);
    }
}
