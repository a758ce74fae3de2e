/*
 * Pages manifests through PagedListFragment and adds a docket number field whose button looks up
 * that docket's QR status. A successful lookup opens StatusChangeFragment with the status data,
 * while create, edit and preview open their screens with a back stack entry. pageCall supplies
 * each page request, and addPage appends its rows and returns the last page number.
 */
package com.lanretor.krcargo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.lanretor.krcargo.DataModel.ManifestData.Manifest;
import com.lanretor.krcargo.DataModel.ManifestData.ManifestData;
import com.lanretor.krcargo.DataModel.QrStatus.GetQRStatus.GetQRStatus;
import com.lanretor.krcargo.Interface.ManifestCallBack;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.adapter.ManifestAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paged manifest list, plus a docket number lookup that opens StatusChangeFragment (in place of
 * scanning the label's QR code).
 */
public class ManifestFragment extends PagedListFragment<Manifest> implements ManifestCallBack {

    private ManifestAdapter adapter;
    /**
     * Holds the docket number the user types for the status lookup.
     */
    private EditText docketET;

    public ManifestFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manifest, container, false);
        docketET = view.findViewById(R.id.docketET);
        adapter = new ManifestAdapter(getActivity(), this);

        view.findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManifestCreateFragment fragment = new ManifestCreateFragment();
                Bundle bundle = new Bundle();
                // The same create screen serves add and edit; the "edit" argument picks between
                // them, and edit also receives the manifest under "manifestdata".
                bundle.putString("edit", "add");
                fragment.setArguments(bundle);
                open(fragment, true);
            }
        });

        view.findViewById(R.id.statusChangeBT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace is trimmed, so input made only of spaces counts as empty and sends no
                // request.
                String docketNo = docketET.getText().toString().trim();
                if (docketNo.isEmpty()) {
                    Toast.makeText(getActivity(), "Docket no can't be empty", Toast.LENGTH_SHORT).show();
                } else {
                    getQrStatus(docketNo);
                }
            }
        });
        return showList(view, adapter);
    }

    @Override
    protected Call<Manifest> pageCall(int page) {
        return apiInterface.getManifestList(getHeader(), "BLR", page);
    }

    @Override
    protected int addPage(Manifest page) {
        adapter.addAll(page.getData());
        return page.getMeta().getLastPage();
    }

    private void getQrStatus(String docketNo) {
        apiInterface.getQrStatus(getHeader(), docketNo).enqueue(new Callback<GetQRStatus>() {
            @Override
            public void onResponse(Call<GetQRStatus> call, Response<GetQRStatus> response) {
                // Success needs HTTP 200 and a true status in the body; any other code, 2xx
                // included, falls through to the error branches.
                if (response.code() == 200 && response.body().getStatus()) {
                    // The status record's id becomes the first argument, and the full record is
                    // also passed under "qrstatusdata".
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
                // A network failure shows a generic message and leaves the user on the list.
                Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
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
        // The key "data" matches what ManifestDetailFragment reads; the action string is not
        // passed on.
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        open(fragment, true);
    }
}
