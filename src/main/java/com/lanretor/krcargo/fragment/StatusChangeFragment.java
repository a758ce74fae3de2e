/*
 * Lets the user change a booking's status and remark. When the view is created, it fetches the
 * status list with the stored bearer token, fills the spinner with the status names in response
 * order, and preselects the booking's current status. Save posts the selected position plus one,
 * together with the remark, for the booking id. On success it replaces the pager container with a
 * ManifestFragment. Because the spinner position is what gets sent, the list order must match the
 * status numbers 1, 2, 3 and so on.
 */
package com.lanretor.krcargo.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretor.krcargo.DataModel.BookingStatusList.BookingStatusList;
import com.lanretor.krcargo.DataModel.BookingStatusList.BookingStatusListData;
import com.lanretor.krcargo.DataModel.QrStatus.GetQRStatus.GetQrStatusData;
import com.lanretor.krcargo.DataModel.QrStatus.SaveResponse.StatusChangeResponse;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusChangeFragment extends Fragment {


    private Spinner spinner;
    /**
     * The booking id; a recreated fragment reads it again from its "qrstatusdata" argument.
     */
    private String id;

    /**
     * Insertion-ordered, so keySet yields names in the server's order. A repeated name keeps its
     * first position but takes the later id.
     */
    private Map<String, String> statusList = new LinkedHashMap<>();

    private String[] content = {
            "Booking Confirmed",
            "In The Hub",
            "Intransit",
            "Reached At",
            "Out Of Delivery",
            "Delivered",
            "Hold",
            "Cancel",
            "Pending"};

    private View view;

    /**
     * Created once per fragment instance when the field is initialized.
     */
    private ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

    @BindView(R.id.saveRL)
    RelativeLayout saveRL;

    @BindView(R.id.remarkdET)
    EditText editText;

    /**
     * Set only from the arguments in onCreate. If it is null, the exception at setSelection is
     * caught after the adapter is set, so the list shows but nothing is preselected and no remark
     * is filled.
     */
    private GetQrStatusData getQrStatusData;

    private OnFragmentInteractionListener mListener;

    public StatusChangeFragment() {
        // Required empty public constructor
    }

    /**
     * Only id is kept; param2 is ignored and no arguments are set here.
     */
    public static StatusChangeFragment newInstance(String id, String param2) {
        StatusChangeFragment fragment = new StatusChangeFragment();
        fragment.id = id;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getQrStatusData = (GetQrStatusData) getArguments().getSerializable("qrstatusdata");
            // When the argument holds data, this replaces any id given to newInstance.
            if (getQrStatusData != null) id = String.valueOf(getQrStatusData.getId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_status_change, container, false);
        ButterKnife.bind(this, view);

        spinner = (Spinner) view.findViewById(R.id.statusSpinner);

        // Asynchronous: the view is returned at once and the spinner is filled when the response
        // arrives.
        getBookingStatusList();

        return view;
    }

    private void getBookingStatusList() {
        getStatus().enqueue(new Callback<BookingStatusList>() {
            @Override
            public void onResponse(Call<BookingStatusList> call, Response<BookingStatusList> response) {
                // Only code 200 fills the spinner; every other code, 500 included, only toasts the
                // HTTP message.
                if (response.code() == 200) {
                    setAdapater(response.body().getData());
                } else if (response.code() == 500) {
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BookingStatusList> call, Throwable t) {
                Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setAdapater(List<BookingStatusListData> bookingStatusListData) {
        try {
            for (BookingStatusListData status : bookingStatusListData) {
                // Keyed by name with the id stored as text. A null id throws here, the catch below
                // absorbs it, and the spinner stays empty.
                statusList.put(status.getName(), status.getId().toString());
            }

            Set<String> set = statusList.keySet();

            ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.my_spinner_style, set.toArray());
            adapter.setDropDownViewResource(R.layout.my_spinner_style);
            spinner.setAdapter(adapter);
            // Converts the status number to a zero-based position: status 3 selects position 2,
            // the third name. A non-numeric status throws, which the catch absorbs, so the remark
            // is not filled.
            spinner.setSelection(Integer.parseInt(getQrStatusData.getStatus()) - 1);
            editText.setText(getQrStatusData.getStatusRemarks());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private Call<BookingStatusList> getStatus() {
        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
        String accessToken = loginSharedData.getAccesToken();
        Map<String, String> headers = new HashMap<String, String>();
        // Bearer scheme with the token saved at login; saveStatus builds the same two headers
        // again.
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("Accept", "application/json");
        Call<BookingStatusList> call = apiInterface.getBookingStatusList(headers);
        return call;
    }

    private Call<StatusChangeResponse> saveStatus(int status, String statusRemarks, String id) {
        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
        String accessToken = loginSharedData.getAccesToken();
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("Accept", "application/json");

        Map<String, String> bodyParams = new HashMap<String, String>();
        // Sent as text, so status 3 becomes "3".
        bodyParams.put("status", status + "");
        bodyParams.put("status_remarks", statusRemarks);

        Call<StatusChangeResponse> call = apiInterface.saveStatusChange(headers, bodyParams, id);

        return call;
    }

    @OnClick(R.id.saveRL)
    void saveClick(View v) {
        // Position 0 is sent as status 1, mirroring the minus one used when preselecting.
        final int currentPosition = spinner.getSelectedItemPosition();
        saveStatus(currentPosition + 1, editText.getText().toString(), id).enqueue(new Callback<StatusChangeResponse>() {
            @Override
            public void onResponse(Call<StatusChangeResponse> call, Response<StatusChangeResponse> response) {
                // The response can arrive after the fragment is detached; returning early keeps
                // the toasts and the transaction below from using a null activity.
                if (getActivity() == null) return;
                if (response.code() == 200) {
                    // A 200 response can still carry a false status flag, in which case the
                    // server's error message is shown instead.
                    if (response.body().getStatus()) {
                        Toast.makeText(getActivity(), "" + response.body().getSuccessMessage(), Toast.LENGTH_SHORT).show();

                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction ftTransaction = fragmentManager.beginTransaction();
                        // Replaces whatever the pager container holds; no back stack entry is
                        // added, so Back does not return to this screen.
                        ftTransaction.replace(R.id.pager, new ManifestFragment());

                        ftTransaction.commit();

                    } else {
                        Toast.makeText(getActivity(), "" + response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 500) {
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StatusChangeResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
