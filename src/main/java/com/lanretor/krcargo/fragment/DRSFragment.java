/*
 * Pages the DRS list through PagedListFragment and routes row taps from DRSAdapter. Add and edit
 * open DRSInfoFragment, and preview opens DRSDetailFragment, each with a back stack entry.
 */
package com.lanretor.krcargo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanretor.krcargo.DataModel.DRS.DRS;
import com.lanretor.krcargo.Interface.EditPreviewDelete;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.adapter.DRSAdapter;

import retrofit2.Call;

/**
 * Paged DRS list; DRSFinalFragment returns here with a plain replace of R.id.pager, while
 * DRSInfoFragment's cancel and Back pop the back stack to come back here.
 */
public class DRSFragment extends PagedListFragment<DRS> implements EditPreviewDelete {

    private DRSAdapter adapter;

    public DRSFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paged_list, container, false);
        // The fragment is the adapter's EditPreviewDelete, so row taps come back to the methods
        // below.
        adapter = new DRSAdapter(getActivity(), this);
        view.findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(DRSInfoFragment.newInstance("add", ""), true);
            }
        });
        return showList(view, adapter);
    }

    @Override
    protected Call<DRS> pageCall(int page) {
        // Requests the given page with the fixed "BLR" argument; addPage then appends its dockets.
        return apiInterface.getDRSList(getHeader(), "BLR", page);
    }

    @Override
    protected int addPage(DRS page) {
        adapter.addAll(page.getData());
        return page.getMeta().getLastPage();
    }

    /**
     * DRSAdapter passes the DRS id here, as PRSAdapter does.
     */
    @Override
    public void onEditClick(View view, int id) {
        open(DRSInfoFragment.newInstance("edit", String.valueOf(id)), true);
    }

    @Override
    public void onDelete(View view, int position) {
    }

    @Override
    public void onPreview(View view, int position, String id) {
        DRSDetailFragment fragment = new DRSDetailFragment();
        Bundle bundle = new Bundle();
        // The key matches the one DRSDetailFragment reads in onCreate.
        bundle.putString("drs_id", id);
        fragment.setArguments(bundle);
        open(fragment, true);
    }
}
