/*
 * Displays a manifest the list has already loaded. It binds the views, reads the ManifestData that
 * ManifestFragment.onPreview put under "data", and copies eight of its fields into text views,
 * without any network call.
 */
package com.lanretor.krcargo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanretor.krcargo.DataModel.ManifestData.ManifestData;
import com.lanretor.krcargo.R;

/**
 * Shows the manifest passed in the "data" argument.
 */
public class ManifestDetailFragment extends Fragment {

    @BindView(R.id.tv_manifestno)
    TextView tv_manifestno;
    @BindView(R.id.tv_coloader_name)
    TextView tv_coloader_name;
    @BindView(R.id.tv_prepared_by_number)
    TextView tv_prepared_by_number;
    @BindView(R.id.tv_prepared_by_name)
    TextView tv_prepared_by_name;
    @BindView(R.id.tv_origin)
    TextView tv_origin;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.tv_bookingdate)
    TextView tv_bookingdate;

    public ManifestDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manifest_detail, container, false);
        // Binding has to come before the setText calls, whose fields are null until then.
        ButterKnife.bind(this, view);
        // Expects arguments holding a ManifestData under "data"; there is no null check.
        ManifestData manifestData = (ManifestData) getArguments().getSerializable("data");
        tv_manifestno.setText(manifestData.getManifestNo());
        tv_coloader_name.setText(manifestData.getCoLoaderName());
        tv_prepared_by_number.setText(manifestData.getPreparedByContact());
        tv_prepared_by_name.setText(manifestData.getPreparedBy());
        tv_origin.setText(manifestData.getOrigin());
        tv_destination.setText(manifestData.getDestination());
        tv_mode.setText(manifestData.getMode());
        tv_bookingdate.setText(manifestData.getDate());
        return view;
    }
}
