/*
 * Loads one DRS by id and fills a read-only view with its header fields, its first docket and its
 * first vehicle. The id comes from the arguments and is read in onCreate. onCreateView binds the
 * views and, only when online, shows a loading popup and starts the getDRSEdit request. The result
 * arrives on the main thread, where every outcome closes the popup and a successful one fills the
 * views through setEditData.
 */
package com.lanretor.krcargo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanretor.krcargo.DataModel.DRS.EditDRSData.Drs;
import com.lanretor.krcargo.DataModel.DRS.EditDRSData.EditDRS;
import com.lanretor.krcargo.DataModel.DRS.EditDRSData.EditDRSData;
import com.lanretor.krcargo.DataModel.DRS.Store.DocketList;
import com.lanretor.krcargo.DataModel.DRS.Store.VehicleList;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.customs.LoadingPopup;
import com.lanretor.krcargo.customs.Utils;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the details of a single DRS, read with getDRSEdit for the "drs_id" argument.
 */
public class DRSDetailFragment extends Fragment {

    /**
     * ButterKnife.bind in onCreateView sets all of these view fields; they are null before it
     * runs.
     */
    @BindView(R.id.drsNoTV)
    TextView drsNoTV;

    @BindView(R.id.preparedByTV)
    TextView preparedByTV;

    @BindView(R.id.preparedByContactTV)
    TextView preparedByContactTV;

    @BindView(R.id.generatedAtTV)
    TextView generatedAtTV;

    @BindView(R.id.docateNoTV)
    TextView docateNoTV;

    @BindView(R.id.pickupTV)
    TextView pickupTV;

    @BindView(R.id.dropTV)
    TextView dropTV;

    @BindView(R.id.consignerNameTV)
    TextView consignerNameTV;

    @BindView(R.id.noOfPkgTV)
    TextView noOfPkgTV;

    @BindView(R.id.vehicleNoTV)
    TextView vehicleNoTV;

    @BindView(R.id.vehiclePersonTV)
    TextView vehiclePersonTV;

    @BindView(R.id.vehiclePersonContactTV)
    TextView vehiclePersonContactTV;

    /**
     * Read from the "drs_id" argument that DRSFragment.onPreview supplies; stays null when no
     * arguments are set.
     */
    private String drs_id;

    private LoadingPopup loadingPopup;

    public DRSDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            drs_id = getArguments().getString("drs_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drsdetail, container, false);
        ButterKnife.bind(this, view);
        loadingPopup = new LoadingPopup(getActivity());
        // Offline, no request is made, the popup is not shown and the views keep their layout
        // defaults.
        if (Utils.isNetworkConnected(getActivity())) {
            loadingPopup.show();
            getdrsDetail(drs_id);
        } else {
            Toast.makeText(getActivity(), "Please check intenet connection", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    private void getdrsDetail(String id) {
        HashMap<String, String> headers = new HashMap<>();
        // The header map holds a bearer token from the saved login plus a JSON Accept header, and
        // it is built fresh for each request.
        headers.put("Authorization", "Bearer " + new LoginSharedData(getActivity()).getAccesToken());
        headers.put("Accept", "application/json");

        ApiClient.getClient().create(ApiInterface.class).getDRSEdit(headers, id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EditDRS>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EditDRS value) {
                        // The popup closes as soon as data arrives, before the views are filled.
                        dismiss();
                        // A false status means the server answered but refused, so its error
                        // message is shown and the views stay empty.
                        if (value.getStatus()) {
                            setEditData(value.getData());
                        } else {
                            Toast.makeText(getActivity(), "" + value.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismiss();
                        Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext, so dismiss runs twice after a success; the
                        // isShowing check turns the second call into a no-op.
                        dismiss();
                    }
                });
    }

    private void dismiss() {
        // Checks both for a null popup and for one already closed, because several callbacks call
        // this.
        if (loadingPopup != null && loadingPopup.isShowing()) {
            loadingPopup.dissmiss();
        }
    }

    private void setEditData(EditDRSData editDRSData) {
        Drs drs = editDRSData.getDrs();
        // Only the DRS number falls back to an empty string on null; the other header values are
        // passed as they come.
        drsNoTV.setText(drs.getDrsNO() != null ? drs.getDrsNO() : "");
        preparedByTV.setText(drs.getPreparedBy());
        preparedByContactTV.setText(drs.getPreparedByContact());
        generatedAtTV.setText(drs.getGeneratedBranchName());
        // Only the first docket and the first vehicle are shown
        List<DocketList> docketLists = editDRSData.getDocketList();
        // A null or empty docket list leaves the docket views at their layout defaults.
        if (docketLists != null && !docketLists.isEmpty()) {
            DocketList docket = docketLists.get(0);
            docateNoTV.setText(docket.getDocketNo());
            pickupTV.setText(docket.getPickupLocation());
            dropTV.setText(docket.getDropLocation());
            consignerNameTV.setText(docket.getConsignerName());
            noOfPkgTV.setText(docket.getNoOfPackages());
        }
        List<VehicleList> vehicleLists = editDRSData.getVehicles();
        // The same rule applies to vehicles: with none, the vehicle views keep their defaults.
        if (vehicleLists != null && !vehicleLists.isEmpty()) {
            vehicleNoTV.setText(vehicleLists.get(0).getVehicleNo());
            vehiclePersonTV.setText(vehicleLists.get(0).getVehiclePersonName());
            vehiclePersonContactTV.setText(vehicleLists.get(0).getVehiclePersonContactNo());
        }
    }
}
