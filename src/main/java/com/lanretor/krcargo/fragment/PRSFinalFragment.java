/*
 * Shows a form for one docket of a PRS record and saves it to the server, either as a new record
 * in "add" mode or as an edit of the record named by prsId in any other mode. Typing three or more
 * characters into the docket field runs a docket search and fills the dropdown through
 * setAdapater. Picking an entry fetches that docket's preview to fill the other fields. In edit
 * mode onCreateView first prefills the form from the EditPRSData argument. Save copies the fields
 * into a single DocketList on the PRSStore argument, and savePRS sends it; on HTTP 200 a new
 * PRSFragment replaces this screen in the pager container.
 */
package com.lanretor.krcargo.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lanretor.krcargo.DataModel.DocateSearch.DocateSearch;
import com.lanretor.krcargo.DataModel.PRS.EditPRSData.EditPRSData;
import com.lanretor.krcargo.DataModel.PRS.PRSStoreResponse.PRSStoreResponse;
import com.lanretor.krcargo.DataModel.PRS.Store.DocketList;
import com.lanretor.krcargo.DataModel.PRS.Store.PRSStore;
import com.lanretor.krcargo.DataModel.previewdatamodel.Data;
import com.lanretor.krcargo.DataModel.previewdatamodel.PreviewBookingDetails;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.customs.LoadingPopup;
import com.lanretor.krcargo.customs.Utils;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener so that one onClick handles both the cancel and the save view, chosen
 * by view id.
 */
public class PRSFinalFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_save)
    TextView tv_save;


    @BindView(R.id.sr_no_et)
    EditText sr_no_et;
    @BindView(R.id.et_docate_no)
    AutoCompleteTextView et_docate_no;
    @BindView(R.id.et_booking_location)
    EditText et_booking_location;
    @BindView(R.id.et_ware_house_drop_location)
    EditText et_ware_house_drop_location;
    @BindView(R.id.et_consigner)
    EditText et_consigner;
    @BindView(R.id.et_no_of_pkg)
    EditText et_no_of_pkg;
    @BindView(R.id.et_prepered_by)
    EditText et_prepered_by;


    /**
     * Read from the "prsStore" argument in onCreateView. onClick writes preparedBy and the docket
     * list onto this same object before savePRS serializes it.
     */
    private PRSStore prsStore;
    /**
     * Set only in edit mode. The first entry of its docket list and the PRS's preparedBy prefill
     * the form.
     */
    private EditPRSData editPRSData;


    /**
     * Created in onCreateView and created again on each getDocats call; getDocateDeatails and
     * savePRS use whichever instance is current.
     */
    private ApiInterface apiInterface;
    /**
     * Shown before the preview and save requests and dismissed in their callbacks. getDocats
     * replaces it with a new instance on every search.
     */
    private LoadingPopup loadingPopup;
    /**
     * The mode of this fragment; it is kept in the saved state, since callers replace the
     * arguments.
     */
    private String cameFrom;
    /**
     * Holds the list backing the dropdown; it is null until the first successful search.
     */
    private List<String> searchResult;
    /**
     * Cleared in onDetach; onButtonPressed forwards to it only when it is non-null.
     */
    private OnFragmentInteractionListener mListener;


/**
 * Kept like cameFrom: the id editPRS targets.
 */
private String prsId;

    /**
     * The mode and id go into fields, not into args; the caller is still expected to put
     * "prsStore" (and "editPRSData" in edit mode) into the arguments afterwards, since
     * onCreateView reads both from getArguments().
     */
    public static PRSFinalFragment newInstance(String mode,String id) {
        PRSFinalFragment fragment = new PRSFinalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // Set directly on the new instance rather than in args; onSaveInstanceState copies both
        // into the saved bundle.
        fragment.cameFrom=mode;
        fragment.prsId=id;
        return fragment;
    }

    /**
     * Writes both fields under the keys that onCreate reads back. Either value is null when
     * newInstance did not set it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameFrom", cameFrom);
        outState.putString("prsId", prsId);
    }

    /**
     * Public no-argument constructor, which the framework uses when it recreates the fragment; in
     * that case cameFrom and prsId come only from the saved bundle.
     */
    public PRSFinalFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on recreation. On first creation the values set by newInstance stay as they are.
        if (savedInstanceState != null) {
            cameFrom = savedInstanceState.getString("cameFrom");
            prsId = savedInstanceState.getString("prsId");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container. ButterKnife then fills the @BindView
        // fields, so each bound id must exist in this layout.
        View view = inflater.inflate(R.layout.fragment_prsfinal, container, false);
        ButterKnife.bind(this, view);

        loadingPopup = new LoadingPopup(getActivity());
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        et_docate_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches only from the third character on: "AB" sends nothing and "ABC" sends a
                // request. Every later change sends another search, including text put in by
                // setText in edit mode or by picking a dropdown item.
                if (s.length() > 2) {
                    if (Utils.isNetworkConnected(getActivity())) {

                        // Reads the field's current text rather than s; both hold the same content
                        // inside this callback.
                        getDocats("docket", et_docate_no.getText().toString());
                    } else {
                        Toast.makeText(getActivity(), "Please check internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Posted so the item listener is set after the view is attached. A tap reads the
        // dropdown's filtered list.
        et_docate_no.post(new Runnable() {
            @Override
            public void run() {
                et_docate_no.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The adapter item is a docket number string from the last search result,
                        // and its preview fills the remaining fields.
                        getDocateDeatails((String) et_docate_no.getAdapter().getItem(position));

                    }
                });
            }
        });

        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        // The argument must be present, because save writes onto this object.
        prsStore = (PRSStore) getArguments().getSerializable("prsStore");

        // cameFrom must be non-null here, set either by newInstance or restored in onCreate.
        if (cameFrom.equals("edit")){
            editPRSData = (EditPRSData) getArguments().getSerializable("editPRSData");
           List<DocketList> docketList = editPRSData.getDocketList();

            // Only the first docket of the list is shown. A non-null list must hold at least one
            // entry, and srNo and dropLocation must be non-null because toString is called on
            // them.
            sr_no_et.setText(docketList != null ? docketList.get(0).getSrNo().toString() : ""  );
            et_docate_no.setText(docketList != null ? docketList.get(0).getDocketNo() : "");
            et_booking_location.setText(docketList != null ? docketList.get(0).getBookingLocation() : "");
            et_ware_house_drop_location.setText(docketList != null ? docketList.get(0).getDropLocation().toString() : "");
            et_consigner.setText(docketList != null ? docketList.get(0).getConsignerName() : "");
            et_no_of_pkg.setText(docketList != null ? docketList.get(0).getNoOfPackages() : "");
            // Prepared-by comes from the PRS part of the data, not from the docket.
            et_prepered_by.setText(editPRSData.getPrs().getPreparedBy());
        }
        return view;
    }

    /**
     * Loads one docket's preview with the stored access token. It overwrites the booking location,
     * drop location, consigner, package and prepared-by fields; the sr no and docket number fields
     * stay as they are.
     */
    private void getDocateDeatails(String docketNo) {
        loadingPopup.show();
        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
        String token = loginSharedData.getAccesToken();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        headers.put("Accept", "application/json");


        Call<PreviewBookingDetails> call = apiInterface.docketPreview(headers, docketNo);
        call.enqueue(new Callback<PreviewBookingDetails>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<PreviewBookingDetails> call, Response<PreviewBookingDetails> response) {
                // Non-200 responses change no field but still reach the dismiss below.
                if (response.code() == 200) {
                    PreviewBookingDetails previewBookingDetails = response.body();
                    Data data = previewBookingDetails != null ? previewBookingDetails.getData() : null;

                    if (data != null) {

                        // Each field falls back to an empty string when its part of the data is
                        // missing, so a partial response clears those fields instead of keeping
                        // earlier values.
                        et_booking_location.setText(data.getBookingDetails() != null ? data.getBookingDetails().getOrigin() :
                                "");
                        et_ware_house_drop_location.setText(data.getBookingDetails() != null ? data.getBookingDetails().getDestination() :
                                "");
                        et_consigner.setText(data.getConsignerDetails() != null ? data.getConsignerDetails().getName() :
                                "");
                        et_no_of_pkg.setText(data.getBookingDetails() != null ? data.getBookingDetails().getPackage() :
                                "");
                        // Prepared-by is filled from the booking person name.
                        et_prepered_by.setText(data.getBookingDetails() != null ? data.getBookingDetails().getBookingPersonName() :
                                "");

                    }
                }
                // Runs for every response code, after any field updates.
                if (loadingPopup != null)
                    loadingPopup.dissmiss();


            }

            @Override
            public void onFailure(Call<PreviewBookingDetails> call, Throwable t) {
                if (loadingPopup != null)
                    loadingPopup.dissmiss();
            }
        });
    }

    /**
     * Sends key mapped to the text as search parameters, here "docket" mapped to the typed text,
     * and passes a non-empty result to setAdapater. The token read sits in a try, so a failure
     * leaves token null and the header becomes "Bearer null".
     */
    private void getDocats(String key, String docate) {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        loadingPopup = new LoadingPopup(getActivity());
        String token = null;
        try {
            LoginSharedData loginSharedData = new LoginSharedData(getActivity());
            token = loginSharedData.getAccesToken();

        } catch (Exception e) {

        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + token);
        Map<String, String> params = new HashMap<String, String>();
        params.put(key, docate);
        Call<DocateSearch> call = apiInterface.searchDocate(headers, params);
        call.enqueue(new Callback<DocateSearch>() {
            @Override
            public void onResponse(Call<DocateSearch> call, Response<DocateSearch> response) {

                if (response.code() == 200) {
                    // An empty or missing list leaves the current adapter, so the dropdown keeps
                    // the earlier matches.
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        setAdapater(response.body().getData());
                    }
                } else if (response.code() == 500) {
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<DocateSearch> call, Throwable t) {
                // Network failures are only logged and show nothing to the user.
                Log.d("", "" + t.getMessage());
            }
        });

    }

    /**
     * Keeps searchResult and the adapter on the same list.
     */
    private void setAdapater(List<String> data) {
        // Each call builds a new adapter over the latest results, and it replaces the dropdown's
        // previous list.
        searchResult = data;
        // Each row uses the my_spinner layout. The adapter filters its list against the typed
        // text, so the dropdown shows only the matching entries.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.my_spinner, data);
        et_docate_no.setAdapter(adapter);

    }

    /**
     * Forwards the Uri to the listener when one is set; with no listener nothing happens.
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
     * Callback through which a host receives the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Only the cancel and save views have this listener,
        // registered in onCreateView.
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Returns to the previous back stack entry without saving anything.
                getActivity().getSupportFragmentManager().popBackStack();
                break;

            case R.id.tv_save:
                // Only "add" checks for every empty field. Every other mode checks the sr no alone
                // and builds the request directly.
                if (cameFrom.equals("add")) {
                    // Checks run in field order and stop at the first empty field with a single
                    // toast. For example, an empty consigner with all earlier fields filled shows
                    // only "Please enter consigner".
                    if (sr_no_et.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter sr no", Toast.LENGTH_SHORT).show();
                    } else if (et_docate_no.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter docate no", Toast.LENGTH_SHORT).show();
                    } else if (et_booking_location.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter booking location", Toast.LENGTH_SHORT).show();
                    } else if (et_ware_house_drop_location.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter drop warehouse location", Toast.LENGTH_SHORT).show();
                    } else if (et_consigner.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter consigner", Toast.LENGTH_SHORT).show();
                    } else if (et_no_of_pkg.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter no of pkg", Toast.LENGTH_SHORT).show();
                    } else if (et_prepered_by.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter prepared by", Toast.LENGTH_SHORT).show();
                    } else {
                        // Prepared-by goes on the PRS itself. The remaining fields go into a
                        // single-entry docket list that replaces any list already on prsStore.
                        prsStore.setPreparedBy(et_prepered_by.getText().toString());
                        List<DocketList> docketLists = new ArrayList<>();
                        DocketList docketList = new DocketList();
                        // The sr no text must parse as an int; for example "12" becomes 12.
                        docketList.setSrNo(Integer.parseInt(sr_no_et.getText().toString()));
                        docketList.setDocketNo(et_docate_no.getText().toString());
                        docketList.setBookingLocation(et_booking_location.getText().toString());
                        docketList.setDropLocation(et_ware_house_drop_location.getText().toString());
                        docketList.setConsignerName(et_consigner.getText().toString());
                        docketList.setNoOfPackages(et_no_of_pkg.getText().toString());
                        // The pickup location is sent as the booking location, since the form has
                        // no separate pickup field.
                        docketList.setPickupLocation(et_booking_location.getText().toString());
                        docketLists.add(docketList);
                        prsStore.setDocketList(docketLists);
                        // Shown here and dismissed in savePRS's callbacks or in its catch.
                        loadingPopup.show();
                        savePRS(prsStore,cameFrom);
                        Log.d("data", "" + prsStore);
                    }
                }else {
                    if (sr_no_et.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter sr no", Toast.LENGTH_SHORT).show();
                        // Leaves the switch, so nothing is built or sent.
                        break;
                    }
                    // Apart from sr no, empty fields are sent as empty strings in this branch.
                    prsStore.setPreparedBy(et_prepered_by.getText().toString());
                    List<DocketList> docketLists = new ArrayList<>();
                    DocketList docketList = new DocketList();
                    docketList.setSrNo(Integer.parseInt(sr_no_et.getText().toString()));
                    docketList.setDocketNo(et_docate_no.getText().toString());
                    docketList.setBookingLocation(et_booking_location.getText().toString());
                    docketList.setDropLocation(et_ware_house_drop_location.getText().toString());
                    docketList.setConsignerName(et_consigner.getText().toString());
                    docketList.setNoOfPackages(et_no_of_pkg.getText().toString());
                    docketList.setPickupLocation(et_booking_location.getText().toString());
                    docketLists.add(docketList);
                    prsStore.setDocketList(docketLists);
                    loadingPopup.show();
                    savePRS(prsStore,cameFrom);




                }
                break;
        }
    }

    /**
     * The body is built by Gson and round-tripped through JSONObject before sending; any parse
     * error is caught below, the loader is dismissed and nothing is sent. Any mode other than
     * "add" edits the record identified by prsId.
     */
    private void savePRS(PRSStore prsStore,String cameFrom) {
        // The token and the JSON content-type headers are built on each save.
        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
        String token = loginSharedData.getAccesToken();
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + token);
        header.put("Accept", "application/json");
        header.put("Content-Type", "application/json");

        Gson gson = new Gson();
        String json = gson.toJson(prsStore);


        try {

            // The body is labeled as UTF-8 JSON, built from the text that JSONObject produces.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(json).toString());
            if (cameFrom.equals("add")) {
                Call<PRSStoreResponse> call = apiInterface.savePRS(header, requestBody);

                call.enqueue(new Callback<PRSStoreResponse>() {
                    @Override
                    public void onResponse(Call<PRSStoreResponse> call, Response<PRSStoreResponse> response) {
                        // The dismiss comes before the activity check, so the popup closes even
                        // after the fragment has been detached.
                        if (loadingPopup != null && loadingPopup.isShowing())
                            loadingPopup.dissmiss();
                        // A detached fragment has no activity, so the toasts and the transaction
                        // below are skipped.
                        if (getActivity() == null) return;

                        // Success shows the server's message and replaces this screen with a new
                        // PRSFragment in the pager container; the replacement is not added to the
                        // back stack.
                        if (response.code() == 200) {
                            Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            PRSFragment prsFragment = new PRSFragment();
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.pager, prsFragment);
                            fragmentTransaction.commit();

                        } else if (response.code() == 500) {
                            Toast.makeText(getActivity(), "Internal Server Error", Toast.LENGTH_SHORT).show();

                        } else if (response.code() == 400) {
                            Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();

                        }


                    }

                    @Override
                    public void onFailure(Call<PRSStoreResponse> call, Throwable t) {
                        if (loadingPopup != null && loadingPopup.isShowing())
                            loadingPopup.dissmiss();
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), "Somthing went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
            }else {

                // prsId names the record the server updates. It comes from newInstance or from the
                // saved state.
                Call<PRSStoreResponse> call = apiInterface.editPRS(header, requestBody,prsId);

                call.enqueue(new Callback<PRSStoreResponse>() {
                    @Override
                    public void onResponse(Call<PRSStoreResponse> call, Response<PRSStoreResponse> response) {
                        if (loadingPopup != null && loadingPopup.isShowing())
                            loadingPopup.dissmiss();
                        if (getActivity() == null) return;

                        // Same handling as the add branch: message toast, then replacement by
                        // PRSFragment.
                        if (response.code() == 200) {
                            Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            PRSFragment prsFragment = new PRSFragment();
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.pager, prsFragment);
                            fragmentTransaction.commit();

                        } else if (response.code() == 500) {
                            Toast.makeText(getActivity(), "Internal Server Error", Toast.LENGTH_SHORT).show();

                        } else if (response.code() == 400) {
                            Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();

                        }


                    }

                    @Override
                    public void onFailure(Call<PRSStoreResponse> call, Throwable t) {
                        if (loadingPopup != null && loadingPopup.isShowing())
                            loadingPopup.dissmiss();
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), "Somthing went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        } catch (Exception e) {
            if (loadingPopup != null && loadingPopup.isShowing())
                loadingPopup.dissmiss();
            e.printStackTrace();
        }

    }

}
