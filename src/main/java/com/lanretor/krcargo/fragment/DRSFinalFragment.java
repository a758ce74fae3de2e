/*
 * Lets the user enter or edit one docket line of a DRS and send it to the server. onCreateView
 * restores the mode and DRS id, gives the docket field a live search that fills its dropdown, and
 * in edit mode prefills the form from the first docket of the passed EditDRSData. Picking a
 * suggestion fetches that docket's preview and fills the location, consigner, package and
 * prepared-by fields. Save validates the form, puts a one-entry docket list into the DRSStore from
 * the arguments, and saveDRS posts it as JSON to the add or edit endpoint.
 */
package com.lanretor.krcargo.fragment;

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
import com.lanretor.krcargo.DataModel.DRS.EditDRSData.EditDRSData;
import com.lanretor.krcargo.DataModel.DRS.Store.DRSStore;
import com.lanretor.krcargo.DataModel.DRS.Store.DocketList;
import com.lanretor.krcargo.DataModel.DocateSearch.DocateSearch;
import com.lanretor.krcargo.DataModel.PRS.PRSStoreResponse.PRSStoreResponse;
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
 * Handles its own cancel and save taps through onClick, which onCreateView registers on both
 * buttons.
 */
public class DRSFinalFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_save)
    TextView tv_save;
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
    @BindView(R.id.sr_no_et)
    EditText sr_no_et;


    /**
     * Holds the latest suggestion list handed to setAdapater; it is only written in this class.
     */
    private List<String> searchResult;
    /**
     * Shared by the docket preview, the save path and the callbacks that dismiss it; getDocats
     * replaces it with a new instance on every search.
     */
    private LoadingPopup loadingPopup;
    /**
     * Created in onCreateView and recreated on every getDocats call; the preview and save requests
     * use whichever instance is current.
     */
    private ApiInterface apiInterface;
    /**
     * Taken from the "prsStore" argument. Save overwrites its preparedBy and docket list before it
     * is serialized.
     */
    private DRSStore drsStore;
    /**
     * Read from the activity intent first; in edit mode it is replaced by the "editDRSData"
     * argument, which supplies the prefill values.
     */
    private EditDRSData editDRSData;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * This fragment's mode and DRS id; they are kept in the saved state, since callers replace
     * the arguments.
     */
    private String cameFrom;
    /**
     * Passed to editDRS whenever the mode is not "add".
     */
    private String drsId;

    /**
     * Only read by onButtonPressed and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public DRSFinalFragment() {
        // Required empty public constructor
    }


    /**
     * The arguments go into the fields above, not into a Bundle.
     */
    public static DRSFinalFragment newInstance(String param1, String param2) {
        DRSFinalFragment fragment = new DRSFinalFragment();
        fragment.cameFrom = param1;
        fragment.drsId = param2;
        return fragment;
    }

    /**
     * Writes the same two keys that onCreateView reads back, so a recreated fragment keeps its
     * mode and id.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameFrom", cameFrom);
        outState.putString("drsId", drsId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drsfinal, container, false);
        ButterKnife.bind(this,view);
        // Restored before any use of cameFrom below; on a first creation the values set by
        // newInstance stay as they are.
        if (savedInstanceState != null) {
            cameFrom = savedInstanceState.getString("cameFrom");
            drsId = savedInstanceState.getString("drsId");
        }
        loadingPopup = new LoadingPopup(getActivity());
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        editDRSData = (EditDRSData) getActivity().getIntent().getSerializableExtra("editDRSData");

        // Each change that leaves three or more characters sends a search. Typing "ABCD" sends one
        // request for "ABC" and another for "ABCD"; shorter text sends nothing.
        et_docate_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                if(charSequence.length()>2)
                {
                    // Without a network connection, each such keystroke shows a toast instead of
                    // sending a request.
                    if (Utils.isNetworkConnected(getActivity())) {
                        // The request body uses the key "docket" with the field's current text as
                        // its value.
                        getDocats("docket", et_docate_no.getText().toString());
                    }
                    else {
                        Toast.makeText(getActivity(), "Please check internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The item click listener is attached on a later pass of the view's message queue rather
        // than immediately.
        et_docate_no.post(new Runnable() {
            @Override
            public void run() {
                et_docate_no.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position indexes the dropdown's filtered list.
                        getDocateDeatails((String) et_docate_no.getAdapter().getItem(position));
                    }
                });
            }
        });


        // Both buttons route to onClick, which switches on the view id.
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        // The DRS being built arrives under the "prsStore" argument key; save fills it and sends
        // it.
        drsStore = (DRSStore) getArguments().getSerializable("prsStore");

        // Only the exact value "edit" prefills the form, while onClick applies the edit rules to
        // any value other than "add".
        if (cameFrom.equals("edit")){

            // Replaces the intent value read above.
            editDRSData = (EditDRSData) getArguments().getSerializable("editDRSData");

            List<DocketList> docketList = editDRSData.getDocketList();
            // Only the first docket of the list is shown. A null list blanks all six docket
            // fields, while prepared-by always comes from the DRS header.
            sr_no_et.setText(docketList == null ? "" : docketList.get(0).getSrNo().toString());
            // The text watcher is already attached, so setting a docket number of three or more
            // characters here also triggers a search.
            et_docate_no.setText(docketList == null ? "" : docketList.get(0).getDocketNo());
            et_booking_location.setText(docketList == null ? "" : docketList.get(0).getBookingLocation());
            et_ware_house_drop_location.setText(docketList == null ? "" : docketList.get(0).getDropLocation().toString());
            et_consigner.setText(docketList == null ? "" : docketList.get(0).getConsignerName());
            et_no_of_pkg.setText(docketList == null ? "" : docketList.get(0).getNoOfPackages());
            et_prepered_by.setText(editDRSData.getDrs().getPreparedBy());
        }

        return view;
    }

    /**
     * Fetches the preview for a picked docket number and overwrites five form fields with origin,
     * destination, consigner name, package count and booking person name. The loading popup is
     * shown before the request and dismissed in both callbacks. Non-200 codes and failures change
     * no field.
     */
    private void getDocateDeatails(String docketNo) {
        loadingPopup.show();
        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
        String accesTokenStr = loginSharedData.getAccesToken();
        final Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + accesTokenStr);
        header.put("Accept", "application/json");


        apiInterface.docketPreview(header, docketNo).enqueue(new Callback<PreviewBookingDetails>() {
            @Override
            public void onResponse(Call<PreviewBookingDetails> call, Response<PreviewBookingDetails> response) {
                if (response.code() == 200) {
                    PreviewBookingDetails responce = response.body();
                    // A missing body or data leaves every field untouched; a missing booking or
                    // consigner section blanks only the fields it would have filled.
                    Data data = responce != null ? responce.getData() : null;
                    if (data != null) {
                        et_booking_location.setText(data.getBookingDetails()!=null?data.getBookingDetails().getOrigin():"");
                        et_ware_house_drop_location.setText(data.getBookingDetails()!=null?data.getBookingDetails().getDestination():"");

                        et_consigner.setText(data.getConsignerDetails()!=null?data.getConsignerDetails().getName():"");
                        et_no_of_pkg.setText(data.getBookingDetails()!=null?data.getBookingDetails().getPackage():"");
                        et_prepered_by.setText(data.getBookingDetails()!=null?data.getBookingDetails().getBookingPersonName():"");
                    }
                }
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
     * Posts a search with the body {name: query} and feeds a non-empty result list to the
     * dropdown. An empty result keeps the previous suggestions, HTTP 500 shows the server's status
     * message, other codes are ignored, and transport failures are only logged.
     */
    private void getDocats(String name,String query) {

        // These replace the fields set in onCreateView, so later preview and save calls use the
        // new instances.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        loadingPopup = new LoadingPopup(getActivity());

        LoginSharedData sharedData = null;
        String accessToken = null;
        // Any exception while reading the token is swallowed and accessToken stays null, so string
        // concatenation builds the header "Bearer null".
        try {
            sharedData = new LoginSharedData(getActivity());
            accessToken = sharedData.getAccesToken();
        } catch (Exception e) {
        }

        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", "Bearer " + accessToken);

        final Map<String, String> body = new HashMap<>();
        body.put(name, query);

        apiInterface.searchDocate(header, body).enqueue(new Callback<DocateSearch>() {
            @Override
            public void onResponse(Call<DocateSearch> call, Response<DocateSearch> response) {

                if (response.code()==200){

                    if (response.body().getData()!=null && response.body().getData().size()>0){
                        List<String> docket = response.body().getData();

                        setAdapater(docket);

                    }
                }else if (response.code()==500){
                    Toast.makeText(getActivity(), ""+response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DocateSearch> call, Throwable t) {
                Log.d("", "" + t.getMessage());
            }
        });


    }

    /**
     * Each result set gets a fresh adapter using the my_spinner row layout, replacing the previous
     * suggestions.
     */
    private void setAdapater(List<String> docket) {
        this.searchResult = docket;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner, docket);
        et_docate_no.setAdapter(adapter);
    }

    /**
     * Forwards the uri only when a listener is set.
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

    @Override
    public void onClick(View view) {

        // Only the cancel and save ids are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Pops the top back stack entry, returning to whatever was shown before this
                // fragment.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_save:
                // In add mode all seven fields are required and checked in screen order. Only the
                // first empty one is reported, so an empty sr no hides any later empty fields.
                if (cameFrom.equals("add")) {
                    if (sr_no_et.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter sr no", Toast.LENGTH_SHORT).show();
                    }
                    else if (et_docate_no.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter docate no", Toast.LENGTH_SHORT).show();
                    } else if (et_booking_location.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter booking location", Toast.LENGTH_SHORT).show();
                    } else if (et_ware_house_drop_location.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter drop warehouse location", Toast.LENGTH_SHORT).show();
                    }else if (et_consigner.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter consigner", Toast.LENGTH_SHORT).show();
                    }else if (et_no_of_pkg.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter no of pkg", Toast.LENGTH_SHORT).show();
                    }else if (et_prepered_by.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter prepared by", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        drsStore.setPreparedBy(et_prepered_by.getText().toString());

                        List<DocketList> docketList = new ArrayList<>();

                        DocketList docket = new DocketList();

                        // Integer.parseInt needs the sr no text to be a whole number; for example
                        // "12" becomes 12.
                        docket.setSrNo(Integer.parseInt(sr_no_et.getText().toString()));
                        docket.setDocketNo(et_docate_no.getText().toString());
                        docket.setBookingLocation(et_booking_location.getText().toString());
                        docket.setDropLocation(et_ware_house_drop_location.getText().toString());
                        docket.setConsignerName(et_consigner.getText().toString());
                        docket.setNoOfPackages(et_no_of_pkg.getText().toString());
                        // The pickup location is filled from the booking location field, so both
                        // keys carry the same value.
                        docket.setPickupLocation(et_booking_location.getText().toString());


                        docketList.add(docket);

                        // Each save sends exactly one docket, replacing any earlier list on the
                        // store.
                        drsStore.setDocketList(docketList);

                        // Shown here and dismissed by the saveDRS callbacks.
                        loadingPopup.show();
                        saveDRS(drsStore, cameFrom);

                        Log.d("data", "" + drsStore);

                    }
                }else {
                    // In the other mode only sr no is checked. The break leaves the switch without
                    // saving, and the remaining fields may be sent empty.
                    if (sr_no_et.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter sr no", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    drsStore.setPreparedBy(et_prepered_by.getText().toString());

                    List<DocketList> docketList = new ArrayList<>();

                    DocketList docket = new DocketList();

                    docket.setSrNo(Integer.parseInt(sr_no_et.getText().toString()));
                    docket.setDocketNo(et_docate_no.getText().toString());
                    docket.setBookingLocation(et_booking_location.getText().toString());
                    docket.setDropLocation(et_ware_house_drop_location.getText().toString());
                    docket.setConsignerName(et_consigner.getText().toString());
                    docket.setNoOfPackages(et_no_of_pkg.getText().toString());
                    docket.setPickupLocation(et_booking_location.getText().toString());


                    docketList.add(docket);

                    drsStore.setDocketList(docketList);

                    loadingPopup.show();
                    saveDRS(drsStore, cameFrom);

                }
                break;
        }
    }


    /**
     * Serializes the store with Gson, wraps it as a UTF-8 JSON body, and sends it to saveDRS when
     * from is "add" or to editDRS with drsId otherwise. Both callbacks dismiss the popup and stop
     * if the fragment has no activity. On HTTP 200 they show the server message and replace the
     * pager content with a new DRSFragment. Codes 400 and 500 show fixed toasts, and other codes
     * show nothing.
     */
    private void saveDRS(DRSStore drsStore, String from) {
        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
        String accesTokenStr = loginSharedData.getAccesToken();

        final Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + accesTokenStr);
        header.put("Accept", "application/json");
        header.put("Content-Type", "application/json");

        Gson gson = new Gson();
        String json = gson.toJson(drsStore);

        try {
            // The Gson output is parsed into a JSONObject and printed again. If that parse throws,
            // the catch below only prints the stack trace and no request is sent.
            RequestBody body =
                    RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            (new JSONObject(json)).toString()
                    );

            if (from.equals("add")) {
                apiInterface.saveDRS(header, body).enqueue(new Callback<PRSStoreResponse>() {
                    @Override
                    public void onResponse(Call<PRSStoreResponse> call, Response<PRSStoreResponse> response) {

                        if (loadingPopup != null && loadingPopup.isShowing())
                            loadingPopup.dissmiss();
                        // The response can arrive after the fragment is detached; getActivity then
                        // returns null and all UI work is skipped.
                        if (getActivity() == null) return;

                        if (response.code() == 200) {

                            Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            DRSFragment fragment = new DRSFragment();
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            // The transaction is never added to the back stack, so the back button
                            // does not return to this form.
                            transaction.replace(R.id.pager, fragment);
                            transaction.commit();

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

            } else {
                // drsId is passed as the third argument of the edit call.
                apiInterface.editDRS(header, body, drsId).enqueue(new Callback<PRSStoreResponse>() {
                    @Override
                    public void onResponse(Call<PRSStoreResponse> call, Response<PRSStoreResponse> response) {

                        if (loadingPopup != null && loadingPopup.isShowing())
                            loadingPopup.dissmiss();
                        if (getActivity() == null) return;

                        if (response.code() == 200) {

                            Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            DRSFragment fragment = new DRSFragment();
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.pager, fragment);
                            transaction.commit();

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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Host callback invoked by onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
