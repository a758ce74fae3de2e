/*
 * Loads one PRS record from the server and fills a read-only detail screen with it. In
 * onCreateView the fragment binds its views, builds the API client and a loading popup, then
 * requests the record by the id from its arguments if the network is up. The response arrives on
 * the main thread. There the popup is closed and either the text fields are filled from the first
 * docket and first vehicle, or an error toast is shown.
 */
package com.lanretor.krcargo.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanretor.krcargo.DataModel.PRS.EditPRSData.EditPRS;
import com.lanretor.krcargo.DataModel.PRS.EditPRSData.EditPRSData;
import com.lanretor.krcargo.DataModel.PRS.EditPRSData.Prs;
import com.lanretor.krcargo.DataModel.PRS.Store.DocketList;
import com.lanretor.krcargo.DataModel.PRS.Store.VehicleList;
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
import java.util.Objects;
import java.util.Map;

/**
 * Shows the details of a single PRS.
 */
public class PRSDetailFragment extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads for the two generic string
     * parameters.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.prsNoTV)
    TextView prsNoTV;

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
     * Id of the PRS to fetch, read from the "prs_id" argument; newInstance does not store this
     * key, so whoever creates the fragment must add it to the arguments Bundle before onCreate
     * runs.
     */
    private String prs_id;

    private LoadingPopup loadingPopup;
    private ApiInterface apiInterface;

    private EditPRSData editPRSData;

    /**
     * Receives onButtonPressed callbacks; cleared in onDetach so a detached fragment does not call
     * back into its host.
     */
    private OnFragmentInteractionListener mListener;

    public PRSDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Parameters go into the arguments Bundle rather than fields because Android restores
     * arguments when it recreates the fragment, while constructor values would be lost.
     */
    public static PRSDetailFragment newInstance(String param1, String param2) {
        PRSDetailFragment fragment = new PRSDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when setArguments was never called; all three fields then stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            prs_id = getArguments().getString("prs_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_prsdetail, container, false);
        ButterKnife.bind(this, view);
        // Both the client and the popup must exist before getprsDetail runs, since the request and
        // all its callbacks use them.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        loadingPopup = new LoadingPopup(getActivity());
        // Without a connection no request is made and the popup is never shown, so the fields keep
        // their layout defaults.
        if (Utils.isNetworkConnected(getActivity())) {
            loadingPopup.show();
            getprsDetail(prs_id);
        } else {
            Toast.makeText(getActivity(), "Please check intenet connection", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    private void getprsDetail(String id) {
        // Every request carries the stored access token as a Bearer Authorization header and asks
        // for JSON.
        String accesToken = new LoginSharedData(getActivity()).getAccesToken();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + accesToken);
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");

        // The call runs on a new background thread and delivers results on the main thread, so the
        // callbacks below can touch views and show toasts.
        apiInterface.getPRSEdit(headers, id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EditPRS>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("data", "onSubscribe");
                    }

                    @Override
                    public void onNext(EditPRS value) {
                        // A true status means the payload is usable; false carries a server
                        // message, which the empty-string prefix turns into text for the toast.
                        if (value.getStatus()) {
                            // Dismissed only while still showing, because onComplete and onError
                            // also try to close the same popup.
                            if (loadingPopup != null && loadingPopup.isShowing()) {
                                loadingPopup.dissmiss();
                            }
                            setEditData(value.getData());
                        } else {
                            if (loadingPopup != null && loadingPopup.isShowing()) {
                                loadingPopup.dissmiss();
                            }
                            Toast.makeText(getActivity(), "" + value.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closed before the detachment check so the popup does not stay up when
                        // the activity is gone.
                        if (loadingPopup != null && loadingPopup.isShowing()) {
                            loadingPopup.dissmiss();
                        }
                        // A fragment detached before the response arrives shows nothing.
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // After a successful onNext the popup is already gone, so this guard makes
                        // the second close do nothing.
                        if (loadingPopup != null && loadingPopup.isShowing()) {
                            loadingPopup.dissmiss();
                        }
                    }
                });

    }

    /**
     * Any exception here, such as from a null prs, is printed and stops filling, leaving earlier
     * fields set and later ones at their previous text.
     */
    private void setEditData(EditPRSData editPRSData) {
        try {
            this.editPRSData = editPRSData;

            Prs prs = editPRSData.getPrs();
            List<VehicleList> vehicleLists = editPRSData.getVehicles();
            List<DocketList> docketLists = editPRSData.getDocketList();


            // Only the PRS number gets a fallback of an empty string; the other PRS fields are
            // passed through unchanged.
            prsNoTV.setText(prs.getPrsNo() != null ? prs.getPrsNo() : "");
            preparedByTV.setText(prs.getPreparedBy());
            preparedByContactTV.setText(prs.getPreparedByContact());
            generatedAtTV.setText(prs.getGeneratedBranchName());
            // Only the first docket and the first vehicle are shown
            docateNoTV.setText(docketLists != null && !docketLists.isEmpty() ? docketLists.get(0).getDocketNo() : "");
            // A missing pickup or drop location shows as empty.
            pickupTV.setText(docketLists != null && !docketLists.isEmpty() ? Objects.toString(docketLists.get(0).getPickupLocation(), "") : "");
            dropTV.setText(docketLists != null && !docketLists.isEmpty() ? Objects.toString(docketLists.get(0).getDropLocation(), "") : "");
            consignerNameTV.setText(docketLists != null && !docketLists.isEmpty() ? docketLists.get(0).getConsignerName() : "");
            noOfPkgTV.setText(docketLists != null && !docketLists.isEmpty() ? docketLists.get(0).getNoOfPackages() : "");
            // Vehicle fields check their own list, so an empty vehicle list blanks all three while
            // docket fields can still show.
            vehicleNoTV.setText(vehicleLists != null && !vehicleLists.isEmpty() ? vehicleLists.get(0).getVehicleNo() : "");
            vehiclePersonTV.setText(vehicleLists != null && !vehicleLists.isEmpty() ? vehicleLists.get(0).getVehiclePersonName() : "");
            vehiclePersonContactTV.setText(vehicleLists != null && !vehicleLists.isEmpty() ? vehicleLists.get(0).getVehiclePersonContactNo() : "");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a URI to the host listener and does nothing when no listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for interactions in this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
