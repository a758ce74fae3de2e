/*
 * Screen for filling in and sending a lorry hire challan (LHC), either as a new record or as an
 * edit of an existing one. When the view is created, two requests start: one for the challan
 * number and the location list, and one for the user's branch. Typing a docket number fetches
 * suggestions, and picking one adds that docket's booking details to the list. The date pickers
 * fill the date fields, and the submit button copies the form into the shared lhcrequest. All of
 * these write into that single lhcrequest object, which submitdate or updatedata then posts as
 * JSON. The "edit" argument decides whether the challan number and date come from the passed-in
 * LHCData or from the server.
 */
package com.lanretor.krcargo.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanretor.krcargo.DataModel.DRS.Store.DocketList;
import com.lanretor.krcargo.DataModel.DocateSearch.DocateSearch;
import com.lanretor.krcargo.DataModel.LHC.CreateLHC.LHCCreate;
import com.lanretor.krcargo.DataModel.LHC.CreateLHC.Location;
import com.lanretor.krcargo.DataModel.LHC.GetLHC.LHCData;
import com.lanretor.krcargo.DataModel.LHC.LHCRequest;
import com.lanretor.krcargo.DataModel.LHC.LHCStore.LHCStore;
import com.lanretor.krcargo.DataModel.UserDetails.Branch;
import com.lanretor.krcargo.DataModel.UserDetails.GetUserDetails;
import com.lanretor.krcargo.DataModel.previewdatamodel.Data;
import com.lanretor.krcargo.DataModel.previewdatamodel.PreviewBookingDetails;
import com.lanretor.krcargo.Interface.OnEventCallback;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.adapter.DocateListAdater;
import com.lanretor.krcargo.customs.LoadingPopup;
import com.lanretor.krcargo.customs.Utils;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * A simple {@link Fragment} subclass.
 */
public class LHCCreateFragment extends Fragment implements OnEventCallback {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.docate_number_at)
    AutoCompleteTextView docate_number_at;
    @BindView(R.id.lhc_no_tv)
    TextView lhc_no_tv;

    @BindView(R.id.spin_origin)
    Spinner spin_origin;
    @BindView(R.id.spin_destination)
    Spinner spin_destination;
    @BindView(R.id.spin_state)
    Spinner spin_state;
    @BindView(R.id.tv_datevalue)
    TextView tv_datevalue;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lorry_et)
    EditText lorry_et;

    @BindView(R.id.owner_name_et)
    EditText owner_name_et;

    @BindView(R.id.driver_name_et)
    EditText driver_name_et;

    @BindView(R.id.driver_number_et)
    EditText driver_number_et;

    @BindView(R.id.broker_number_et)
    EditText broker_number_et;

    @BindView(R.id.vehicle_type_et)
    EditText vehicle_type_et;

    @BindView(R.id.chassis_no_et)
    EditText chassis_no_et;

    @BindView(R.id.engine_no)
    EditText engine_no;

    @BindView(R.id.np_number)
    EditText np_number;

    @BindView(R.id.policy_number)
    EditText policy_number;

    @BindView(R.id.model_et)
    EditText model_et;

    @BindView(R.id.freight_et)
    EditText freight_et;

    @BindView(R.id.driver_dl_no_et)
    EditText driver_dl_no_et;

    @BindView(R.id.prepared_by_number_et)
    EditText prepared_by_number_et;

    @BindView(R.id.prepared_by_name_et)
    EditText prepared_by_name_et;

    @BindView(R.id.exra_et)
    EditText exra_et;

    @BindView(R.id.advance_et)
    EditText advance_et;

    @BindView(R.id.othter_charge_et)
    EditText othter_charge_et;

    @BindView(R.id.tds_et)
    EditText tds_et;

    @BindView(R.id.chq_et)
    EditText chq_et;

    @BindView(R.id.policy_valid_upto)
    TextView policy_valid_upto;

    private ApiInterface apiInterface;
    private LoadingPopup loadingPopup;
    /**
     * Request object shared by every async path in this screen. getUserDetail sets the branch,
     * createLHCApiCall sets the challan number, the spinners set from and to, the date pickers set
     * the dates, getDocateDeatails sets the docket list, and submitClick fills in the text fields.
     * Because of that, what gets posted depends on which of those callbacks have already run by
     * the time submit is pressed.
     */
    private LHCRequest lhcrequest;


    private List<String> searchResult;

   /**
    * Rows shown in recyclerView. A row is appended each time a picked docket's details arrive, and
    * onEvent removes a row by index. The same list instance is the one handed to
    * lhcrequest.setDocketList.
    */
   private List<DocketList> docketLists= new ArrayList<DocketList>();
    private DocateListAdater adater;
    /**
     * Holds the "edit" argument. Only the exact string "edit" switches the screen to edit mode;
     * null or any other value means create mode.
     */
    private String edit;


    public LHCCreateFragment() {
        // Required empty public constructor
    }


    /**
     * The arguments built here carry only param1 and param2. onCreateView also reads "edit" and
     * "data", which are then absent, so edit is null, lhcData is null and the screen runs in
     * create mode.
     */
    public static LHCCreateFragment newInstance(String param1, String param2) {
        LHCCreateFragment fragment = new LHCCreateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_lhccreate, container, false);
        // Binding has to happen before any @BindView field is touched, including the listeners set
        // further down and the views written by the async callbacks.
        ButterKnife.bind(this, rootView);
        edit=getArguments().getString("edit");
        // lhcData is needed only in edit mode: onNext reads its challan number and date, and
        // updatedata reads its id for the update call.
        lhcData = (LHCData) getArguments().getSerializable("data");
        loadingPopup = new LoadingPopup(getActivity());
        lhcrequest = new LHCRequest();
        // When offline, neither request runs, so the challan number, the location spinners and the
        // branch are never filled in for this view.
        if (Utils.isNetworkConnected(getActivity())) {
            createLHCApiCall();
            getUserDetail();
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }


        docate_number_at.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A search runs only once the text is at least three characters long. For example
                // "AB" sends nothing, while "ABC" sends one search and every later keystroke sends
                // another.
                if (s.length() > 2) {
                    if (Utils.isNetworkConnected(getActivity())) {
                        getDocats("docket", docate_number_at.getText().toString());
                    } else {
                        Toast.makeText(getActivity(), "Please check internet connection", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The item click listener is attached inside a Runnable posted to the view, so it runs on
        // the UI thread once the current pass has finished.
        docate_number_at.post(new Runnable() {
            @Override
            public void run() {
                docate_number_at.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent, View
                            view, int position, long id) {

                        // The position indexes the dropdown's filtered list.
                        String docateNo = (String) docate_number_at.getAdapter().getItem(position);
                        // Selecting a suggestion fetches that docket's booking details and appends
                        // them as a new row. Typing alone never adds a row.
                        getDocateDeatails(docateNo);
                    }
                });
            }
        });

        return rootView;
    }

    /**
     * Fetches the logged-in user's details only to record the branch the challan is generated at.
     */
    private void getUserDetail() {
        final ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // If reading the stored token throws, the empty default stays, and the header is sent as
        // "Bearer " with nothing after it.
        String token = "";
        try {
            LoginSharedData loginSharedData = new LoginSharedData(getActivity());
            token = loginSharedData.getAccesToken();
        } catch (Exception e) {

        }
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("Authorization", "Bearer " + token);
        headersMap.put("Accept", "application/json");


        apiService.getUserDetails(headersMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetUserDetails>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("data", "onSubscribe");
                    }

                    @Override
                    public void onNext(GetUserDetails getUserDetails) {
                        // Takes the id of the first branch in the user's branch list and stores it
                        // as text in lhcrequest.
                        lhcrequest.setGeneratedAtBranch(getUserDetails.getData().getBranch().get(0).getId().toString());

                    }

                    // Errors are dropped without any message, and generatedAtBranch then stays
                    // unset in lhcrequest.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Looks up one docket's booking preview and turns it into a DocketList row. This uses the
     * apiInterface field, which getDocats assigns; that search always runs before any suggestion
     * exists to be picked.
     */
    private void getDocateDeatails(String docateNo) {
        loadingPopup.show();
        String accesToken = new LoginSharedData(getActivity()).getAccesToken();
        final HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("Authorization", "Bearer " + accesToken);
        headersMap.put("Accept", "application/json");
        Call<PreviewBookingDetails> previewBookingDetailsCall = apiInterface.docketPreview(headersMap, docateNo);
        previewBookingDetailsCall.enqueue(new Callback<PreviewBookingDetails>() {
            @Override
            public void onResponse(Call<PreviewBookingDetails> call, Response<PreviewBookingDetails> response) {
                // Only HTTP 200 with a non-null body and non-null data adds a row. Every other
                // outcome just closes the loading popup.
                if (response.code() == 200) {
                    PreviewBookingDetails previewBookingDetails = response.body();
                    Data data = null;
                    if (previewBookingDetails != null)
                        data = previewBookingDetails.getData();
                    if (data != null) {
                        DocketList docketList = new DocketList();
                        docketList.setSrNo(data.getBookingDetails().getId());
                        docketList.setDocketNo(data.getBookingDetails().getCNoteNo());
                        docketList.setEwayBillNo(data.getBookingDetails().getEwayBillNo());
                        docketList.setBookingDate(data.getBookingDetails().getBookingDate());
                        docketList.setBookingType(data.getBookingDetails().getShipmentType());
                        // Consignee and consigner ids are stored as strings. Booking location
                        // comes from the consignee's address and pickup location from the
                        // consigner's address.
                        docketList.setConsigneeId(data.getConsigneeDetails().getId().toString());
                        docketList.setConsigneeName(data.getConsigneeDetails().getName());
                        docketList.setConsignerId(data.getConsignerDetails().getId().toString());
                        docketList.setConsignerName(data.getConsignerDetails().getName());
                        docketList.setBookingLocation(data.getConsigneeDetails().getAddress());
                        docketList.setPickupLocation(data.getConsignerDetails().getAddress());
                        docketList.setDropLocation(data.getBookingDetails().getDestination());
                        docketList.setNoOfPackages(data.getBookingDetails().getPackage());
                        // Nothing checks whether the docket is already listed, so picking the same
                        // number twice adds two identical rows.
                        docketLists.add(docketList);
                        // A new adapter is built over the whole list on each addition, with this
                        // fragment passed in as the OnEventCallback that onEvent answers.
                        adater = new DocateListAdater(docketLists, LHCCreateFragment.this);
                        recyclerView.setAdapter(adater);
                        adater.notifyDataSetChanged();

                        // The whole current list is handed to the request after every addition, so
                        // lhcrequest holds the dockets picked so far.
                        lhcrequest.setDocketList(docketLists);


                    }
                }

                // Runs after both the success path and the non-200 path, so the popup closes in
                // either case.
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
     * Asks the server for docket numbers matching the typed text. type is sent as the query key
     * and docateNo as its value, for example "docket" mapped to the typed text.
     */
    private void getDocats(String type, String docateNo) {
        // Also assigns the apiInterface and loadingPopup fields that getDocateDeatails and the
        // submit calls use later. Both are rebuilt on every search keystroke.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        loadingPopup = new LoadingPopup(getActivity());

        // If the token read throws, the header becomes "Bearer null" through string concatenation.
        String auth_token = null;
        try {
            LoginSharedData loginSharedData = new LoginSharedData(getActivity());
            auth_token = loginSharedData.getAccesToken();
        } catch (Exception e) {
        }
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", "Bearer " + auth_token);


        Map<String, String> map = new HashMap<>();
        // Sent as a single query pair, for example "docket" mapped to "ABC".
        map.put(type, docateNo);
        Call<DocateSearch> searchCall = apiInterface.searchDocate(header, map);
        searchCall.enqueue(new Callback<DocateSearch>() {
            @Override
            public void onResponse(Call<DocateSearch> call, Response<DocateSearch> response) {
                if (response.code() == 200) {
                    // An empty or null result leaves the previous dropdown in place instead of
                    // clearing it.
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        setAdapater(response.body().getData());
                    }

                } else if (response.code() == 500) {
                    // Only a 500 shows the server's HTTP message. Other non-200 codes produce no
                    // visible message.
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<DocateSearch> call, Throwable t) {
                // A network failure is only logged, and the dropdown stays as it was.
                Log.d("", "" + t.getMessage());
            }
        });
    }

    /**
     * Keeps searchResult and the dropdown adapter built from the same list.
     */
    private void setAdapater(List<String> data) {
        this.searchResult = data;
        // Each suggestion row uses the my_spinner layout. The adapter's own filter then narrows
        // these results by the typed text.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                getActivity(), R.layout.my_spinner, data);
        docate_number_at.setAdapter(adapter);

    }


    /**
     * Loads the next challan number and the list of locations, then builds both spinners from that
     * list. It runs once per view creation.
     */
    private void createLHCApiCall() {
        final ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        // loadingPopup has just been created in onCreateView, so here the check only avoids
        // showing an already visible popup a second time.
        if (loadingPopup == null || !loadingPopup.isShowing()) {
            loadingPopup.show();
        }
        String token = new LoginSharedData(getActivity()).getAccesToken();
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("Authorization", "Bearer " + token);
        headersMap.put("Accept", "application/json");
        apiService.createLHC(headersMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LHCCreate>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("data", "onSubscribe");
                    }

                    @Override
                    public void onNext(LHCCreate create) {
                        // The popup is dismissed again in onComplete, so it may be dismissed twice
                        // on success.
                        if (loadingPopup != null)
                            loadingPopup.dissmiss();
                        // In edit mode the server's new challan number is ignored. The existing
                        // number and date are shown from lhcData, and submitClick later copies
                        // them from the views into lhcrequest.
                        if ("edit".equals(edit)) {
                            lhc_no_tv.setText(lhcData.getChallanNo());
                            tv_datevalue.setText(lhcData.getDate());
                        } else {
                            // In create mode the server-issued number is both displayed and
                            // written into the request. submitClick's create branch relies on this
                            // step, since it does not set the challan number itself.
                            lhc_no_tv.setText(create.getData().getChallanNo());
                            lhcrequest.setChallanNo(create.getData().getChallanNo());
                        }
                        // Names and ids are built as parallel lists with matching indexes, so a
                        // spinner position maps straight to an id. With locations
                        // [{7,"A"},{9,"B"}], picking position 1 sends id 9.
                        List<String> locations = new ArrayList<String>();
                        List<Integer> locationsId = new ArrayList<Integer>();
                        for (int i = 0; i < create.getData().getLocations().size(); i++) {
                            locations.add(create.getData().getLocations().get(i).getName());
                            locationsId.add(create.getData().getLocations().get(i).getId());
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_style, locations);
                        adapter.setDropDownViewResource(R.layout.my_spinner_style);
                        spin_origin.setAdapter(adapter);
                        // Both spinners share one adapter and therefore one list, so from and to
                        // are chosen from the same locations.
                        spin_destination.setAdapter(adapter);


                        // A Spinner normally reports its initial selection too, so from and to
                        // usually hold the first location's id even if the user never touches
                        // them.
                        spin_origin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                lhcrequest.setFrom(locationsId.get(position));
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }


                        });
                        spin_destination.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                               lhcrequest.setTo(locationsId.get(position));
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the popup is closed. The challan number and spinners stay
                        // empty, and lhcrequest gets no from, to or challan number from here.
                        if (loadingPopup != null)
                            loadingPopup.dissmiss();
                        Log.d("data", "onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        if (loadingPopup != null)
                            loadingPopup.dissmiss();
                    }
                });
    }

    /**
     * Opens a picker set to today's date, and the result is written to the challan date.
     */
    @OnClick(R.id.tv_datevalue)
    public void getDate() {
        showDatePicker("");
    }


    /**
     * Opens a picker set to today's date, and the result is written to the policy valid upto
     * field.
     */
    @OnClick(R.id.policy_valid_upto)
    public void policyValdUpto(){
        showPolicyDatePicker("");
    }

    /**
     * Checks the required fields in a fixed order, and only the first empty one gets a toast. The
     * check is for an exact empty string, so a field holding only spaces passes. The spinners and
     * the docket list are not checked here.
     */
    @OnClick(R.id.submit_btn)
    public void submitClick(View view) {
        // tv_datevalue is filled by showDateFragment, and in edit mode also by onNext from
        // lhcData.
        if (tv_datevalue.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please select date", Toast.LENGTH_SHORT).show();
        } else if (lorry_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter lorry", Toast.LENGTH_SHORT).show();

        }
        else if (owner_name_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter owner name", Toast.LENGTH_SHORT).show();

        } else if (driver_name_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter driver name", Toast.LENGTH_SHORT).show();

        } else if (driver_number_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter driver number", Toast.LENGTH_SHORT).show();
        } else if (broker_number_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter broker name", Toast.LENGTH_SHORT).show();
        } else if (driver_dl_no_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter driver dl no", Toast.LENGTH_SHORT).show();

        } else if (vehicle_type_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter vehicle type", Toast.LENGTH_SHORT).show();

        } else if (chassis_no_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter chassis no", Toast.LENGTH_SHORT).show();

        } else if (engine_no.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter engine no", Toast.LENGTH_SHORT).show();

        } else if (np_number.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter np number", Toast.LENGTH_SHORT).show();

        } else if (policy_number.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter policy number", Toast.LENGTH_SHORT).show();

        }else if(policy_valid_upto.getText().toString().equals("")){
            Toast.makeText(getActivity(), "Please select valid upto", Toast.LENGTH_SHORT).show();

        }else if (model_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter model", Toast.LENGTH_SHORT).show();

        } else if (prepared_by_name_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter prepared name", Toast.LENGTH_SHORT).show();

        } else if (prepared_by_number_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter prepated at number", Toast.LENGTH_SHORT).show();

        } else if (freight_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter freight", Toast.LENGTH_SHORT).show();

        } else if (exra_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter extra", Toast.LENGTH_SHORT).show();

        } else if (advance_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter advance", Toast.LENGTH_SHORT).show();

        } else if (othter_charge_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter other charge", Toast.LENGTH_SHORT).show();

        } else if (tds_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter tds", Toast.LENGTH_SHORT).show();

        } else if (chq_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter chq", Toast.LENGTH_SHORT).show();

        }else if ("edit".equals(edit)){

            // Edit mode takes the challan number and date from the displayed text. Those views
            // were filled from lhcData or from the picker, because onNext in edit mode did not put
            // them into lhcrequest.
            lhcrequest.setChallanNo(lhc_no_tv.getText().toString());
            lhcrequest.setDate(tv_datevalue.getText().toString());
            lhcrequest.setLorry(lorry_et.getText().toString());
            lhcrequest.setOwnerName(owner_name_et.getText().toString());
            lhcrequest.setDriverName(driver_name_et.getText().toString());
            lhcrequest.setDriverNumber(driver_number_et.getText().toString());
            lhcrequest.setBrokerName(broker_number_et.getText().toString());
            lhcrequest.setDriverDlNo(driver_dl_no_et.getText().toString());
            lhcrequest.setVehicleType(vehicle_type_et.getText().toString());
            lhcrequest.setChassisNo(chassis_no_et.getText().toString());
            lhcrequest.setEngineNo(engine_no.getText().toString());
            lhcrequest.setNpNo(np_number.getText().toString());
            lhcrequest.setPolicyNo(policy_number.getText().toString());
            lhcrequest.setPolicyValidUpto(policy_valid_upto.getText().toString());
            lhcrequest.setModel(model_et.getText().toString());
            // The preparer and charge fields are copied before the request is serialized in
            // updatedata.
            setPreparerAndCharges();
            // Sends the update for the record identified by lhcData's id.
            updatedata();


        }
        else {


            // Create mode does not set the challan number or date here. They came earlier from
            // onNext and showDateFragment.
            lhcrequest.setLorry(lorry_et.getText().toString());
            lhcrequest.setOwnerName(owner_name_et.getText().toString());
            lhcrequest.setDriverName(driver_name_et.getText().toString());
            lhcrequest.setDriverNumber(driver_number_et.getText().toString());
            lhcrequest.setBrokerName(broker_number_et.getText().toString());
            lhcrequest.setDriverDlNo(driver_dl_no_et.getText().toString());
            lhcrequest.setVehicleType(vehicle_type_et.getText().toString());
            lhcrequest.setChassisNo(chassis_no_et.getText().toString());
            lhcrequest.setEngineNo(engine_no.getText().toString());
            lhcrequest.setNpNo(np_number.getText().toString());
            lhcrequest.setPolicyNo(policy_number.getText().toString());
            lhcrequest.setPolicyValidUpto(policy_valid_upto.getText().toString());
            lhcrequest.setModel(model_et.getText().toString());
            setPreparerAndCharges();

            // Posts lhcrequest as a new record.
            submitdate();
        }


    }

    /**
     * The preparer and the charges are sent alike in create and edit mode.
     */
    private void setPreparerAndCharges() {
        lhcrequest.setPreparedBy(prepared_by_name_et.getText().toString());
        lhcrequest.setPreparedByContact(prepared_by_number_et.getText().toString());
        lhcrequest.setFreight(freight_et.getText().toString());
        lhcrequest.setExtra(exra_et.getText().toString());
        lhcrequest.setAdvance(advance_et.getText().toString());
        lhcrequest.setOtherCharge(othter_charge_et.getText().toString());
        lhcrequest.setTds(tds_et.getText().toString());
        lhcrequest.setChq(chq_et.getText().toString());
    }

    /**
     * LHC being edited, read from the "data" argument. It is null in create mode.
     */
    private LHCData lhcData;

    /**
     * Serializes lhcrequest and sends it as an update for lhcData's id. On success it leaves the
     * screen; on failure it shows the message and stays on the form.
     */
    public void updatedata() {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // A fresh popup replaces the field, so the dismiss calls below act on this instance.
        loadingPopup = new LoadingPopup(getActivity());

        loadingPopup.show();


        String auth_token = null;

        try {
            LoginSharedData loginSharedData = new LoginSharedData(getActivity());
            auth_token = loginSharedData.getAccesToken();
        } catch (Exception e) {

        }

        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", "Bearer " + auth_token);


        // Gson turns the request into JSON. Passing that through JSONObject and toString re-checks
        // it, and a parse failure lands in the catch below.
        Gson gson = new Gson();
        String json = gson.toJson(lhcrequest);

        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(json)).toString());

            // The id travels as a string. In edit mode lhcData has to be present, or this line
            // throws and the catch closes the popup.
            Call<LHCStore> updateCall = apiInterface.updateLHC(header, body, lhcData.getId().toString());
            updateCall.enqueue(new Callback<LHCStore>() {
                @Override
                public void onResponse(Call<LHCStore> call, Response<LHCStore> response) {

                    if (response.code() == 200) {
                        // A 200 can still carry success false. In that case the server message is
                        // shown and the form stays open for correction.
                        if (response.body().getSuccess()) {
                            Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            loadingPopup.dissmiss();
                            // Going back leaves this screen once the server has accepted the
                            // update.
                            getActivity().onBackPressed();
                        } else {
                            loadingPopup.dissmiss();
                            Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // For a non-200 reply, the text shown is the HTTP status message, not a
                        // body message.
                        loadingPopup.dissmiss();
                        Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<LHCStore> call, Throwable t) {
                    // A network failure closes the popup and is only logged, so the user sees no
                    // message.
                    loadingPopup.dissmiss();
                    Log.d("", "" + t.getMessage());
                }
            });
        } catch (Exception e) {
            // Reached when the JSON cannot be re-parsed or building the call throws. Nothing is
            // sent in that case.
            loadingPopup.dissmiss();
            e.printStackTrace();
        }


    }

    /**
     * Same flow as updatedata, except that it posts to storeLHC with no record id, which creates a
     * new challan.
     */
    public void submitdate() {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        loadingPopup = new LoadingPopup(getActivity());

        // The popup stays up until one of the callbacks below dismisses it, which every path does.
        loadingPopup.show();


        String auth_token = null;

        try {
            LoginSharedData loginSharedData = new LoginSharedData(getActivity());
            auth_token = loginSharedData.getAccesToken();
        } catch (Exception e) {

        }

        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", "Bearer " + auth_token);


        Gson gson = new Gson();
        String json = gson.toJson(lhcrequest);

        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(json)).toString());

            Call<LHCStore> storeCall = apiInterface.storeLHC(header, body);
            storeCall.enqueue(new Callback<LHCStore>() {
                @Override
                public void onResponse(Call<LHCStore> call, Response<LHCStore> response) {

                    if (response.code() == 200) {
                        // A 200 with success true shows the message and goes back. A 200 with
                        // success false shows the message and keeps the form.
                        if (response.body().getSuccess()) {
                            Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            loadingPopup.dissmiss();
                            // Leaves the screen only after a confirmed store, so a failed attempt
                            // can be retried from the same form.
                            getActivity().onBackPressed();
                        } else {
                            loadingPopup.dissmiss();
                            Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // Any non-200 code shows the HTTP status message.
                        loadingPopup.dissmiss();
                        Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<LHCStore> call, Throwable t) {
                    // On network failure only the popup closes, and the attempt is logged.
                    loadingPopup.dissmiss();
                    Log.d("", "" + t.getMessage());
                }
            });
        } catch (Exception e) {
            // A serialization or call-building error cancels the send and closes the popup.
            loadingPopup.dissmiss();
            e.printStackTrace();
        }


    }


    /**
     * Builds a DateFragment with a starting year, month and day and passes ondate to it as the
     * callback. Both callers here pass an empty string, so it always starts on today.
     */
    private void showDatePicker(String time) {
        DateFragment dialogFragment = new DateFragment();

        // An empty time means "start on today". Any other value is parsed as MM/dd/yyyy.
        if (time.equalsIgnoreCase("")) {
            Calendar calendar = Calendar.getInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("year", calendar.get(Calendar.YEAR));
            // Calendar.MONTH counts from zero, so the picker gets zero-based months and ondate
            // adds one back.
            bundle.putInt("month", calendar.get(Calendar.MONTH));
            bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
            dialogFragment.setArguments(bundle);
            dialogFragment.setCallBack(ondate);
            dialogFragment.show(getActivity().getFragmentManager(), "Date Picker");

        } else {
            Date date_val = new Date();
            try {
                // If parsing fails, no dialog is shown at all. Only the stack trace is printed.
                date_val = new SimpleDateFormat("MM/dd/yyyy").parse(time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date_val);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                Bundle bundle = new Bundle();
                bundle.putInt("year", year);
                bundle.putInt("month", month);
                bundle.putInt("day", day);
                dialogFragment.setArguments(bundle);
                dialogFragment.setCallBack(ondate);
                dialogFragment.show(getActivity().getFragmentManager(), "Date Picker");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Result handler for the challan date picker.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // Turns the picker's zero-based month into the usual one-based month; for example, the
            // picker's 2 becomes 3.
            month = month + 1;
            showDateFragment(year, month, day);

        }
    };
    /**
     * Result handler for the policy date picker. It adds one to the month, the same way ondate
     * does.
     */
    DatePickerDialog.OnDateSetListener onPolicyDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            month = month + 1;
            showPolicyDate(year, month, day);

        }
    };

    /**
     * Stores the date as year-month-day without zero padding. The fifth day of the third month
     * becomes year + "-3-5", and that same text is both sent and shown.
     */
    private void showDateFragment(int year, int monthOfyear, int dayofMont) {
        String date = year + "-" + monthOfyear + "-" + dayofMont;
        lhcrequest.setDate(date);
        tv_datevalue.setText(date);

    }

    /**
     * Same as showDatePicker, but the result goes through onPolicyDate to the policy valid upto
     * field.
     */
    private void showPolicyDatePicker(String time) {
        DateFragment dialogFragment = new DateFragment();

        if (time.equalsIgnoreCase("")) {
            Calendar calendar = Calendar.getInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("year", calendar.get(Calendar.YEAR));
            bundle.putInt("month", calendar.get(Calendar.MONTH));
            bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
            dialogFragment.setArguments(bundle);
            dialogFragment.setCallBack(onPolicyDate);
            dialogFragment.show(getActivity().getFragmentManager(), "Date Picker");

        } else {
            Date date_val = new Date();
            try {
                date_val = new SimpleDateFormat("MM/dd/yyyy").parse(time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date_val);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                Bundle bundle = new Bundle();
                bundle.putInt("year", year);
                bundle.putInt("month", month);
                bundle.putInt("day", day);
                dialogFragment.setArguments(bundle);
                dialogFragment.setCallBack(onPolicyDate);
                dialogFragment.show(getActivity().getFragmentManager(), "Date Picker");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }



    /**
     * Writes the picked policy date in the same unpadded year-month-day form, to both the request
     * and the view.
     */
    private void showPolicyDate(int year, int monthOfyear, int dayofMont) {
        String date = year + "-" + monthOfyear + "-" + dayofMont;
        lhcrequest.setPolicyValidUpto(date);
        policy_valid_upto.setText(date);

    }


    /**
     * Called back by the docket list adapter. pos is used as an index into docketLists.
     */
    @Override
    public void onEvent(int pos, Object object) {
          // Needs pos within range and adater already created, which is the case once at least one
          // docket row has been added.
          docketLists.remove(pos);
          adater.notifyDataSetChanged();
    }
}
