/*
 * Builds a new shipping manifest, or edits an existing one, by filling one shared CreateManifest
 * object from form inputs and then posting it as JSON. When the view is created, edit mode
 * pre-fills the form from a ManifestData argument. If the device is online, two requests load the
 * spinner options with a new manifest number and the user's branch. Typing three or more
 * characters into the docket field runs a search, and picking a suggestion fetches that docket's
 * preview and appends a row to docketLists, which the RecyclerView adapter shows and can shrink
 * through onEvent. Submit checks the text fields and the docket list, then calls the update or the
 * store endpoint.
 */
package com.lanretor.krcargo.fragment;

import android.app.DatePickerDialog;
import android.net.Uri;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanretor.krcargo.DataModel.CreateManifest;
import com.lanretor.krcargo.DataModel.DRS.Store.DocketList;
import com.lanretor.krcargo.DataModel.DRS.Store.VehicleList;
import com.lanretor.krcargo.DataModel.DocateSearch.DocateSearch;
import com.lanretor.krcargo.DataModel.ManifestData.ManifestData;
import com.lanretor.krcargo.DataModel.ManifestGet.ManifestGet;
import com.lanretor.krcargo.DataModel.ManifestStore.ManidestStore;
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
 * Receives row-removal events from DocateListAdater through OnEventCallback and keeps docketLists,
 * the adapter and the createManifest payload in step.
 */
public class ManifestCreateFragment extends Fragment implements OnEventCallback {
    /**
     * Keys under which onCreate looks for two optional string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Retrofit service for the manifest endpoints. onCreateView creates it, and getDocats,
     * updatedata and submitdate create it again. getDocateDeatails uses whatever instance the
     * field holds at that time.
     */
    private ApiInterface apiInterface;
    /**
     * Progress popup shared by all requests. getDocats, updatedata and submitdate replace it with
     * a new instance, so a later dismiss acts on whichever popup the field holds at that time.
     */
    private LoadingPopup loadingPopup;

    /**
     * The four spinners are empty until createManifestApiCall fills them, and each selection
     * writes an id into createManifest.
     */
    @BindView(R.id.spin_mode)
    Spinner spin_mode;
    @BindView(R.id.spin_manifest_to_branch)
    Spinner spin_manifest_to_branch;
    @BindView(R.id.spin_origin)
    Spinner spin_origin;
    @BindView(R.id.spin_destination)
    Spinner spin_destination;
    /**
     * Shows the manifest date: the stored date in edit mode, or the year-month-day string from
     * showDateFragment after a pick.
     */
    @BindView(R.id.tv_datevalue)
    TextView tv_datevalue;
    @BindView(R.id.rl_date)
    RelativeLayout rldate;
    @BindView(R.id.prepared_by_name_et)
    EditText prepared_by_name_et;
    @BindView(R.id.prepared_by_number_et)
    EditText prepared_by_number_et;
    /**
     * Lists docketLists through a DocateListAdater that the code builds again after each change to
     * the list's contents.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shows the manifest number: the existing one in edit mode, or the one the server issues for a
     * new manifest.
     */
    @BindView(R.id.manifest_no_tv)
    TextView manifest_no_tv;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.co_loader_et)
    EditText co_loader_et;
    /**
     * Request payload built up in place by the text watchers, the spinner listeners, the date
     * callback and the API callbacks. Gson serializes it as a whole on submit.
     */
    CreateManifest createManifest=new CreateManifest();
    /**
     * The one list object given both to the adapter and to createManifest.setDocketList. Code adds
     * to it and removes from it in place and never replaces it.
     */
    private List<DocketList> docketLists=new ArrayList<>();
    private DocateListAdater adater;
    /**
     * Holds the most recent non-empty suggestion list from the docket search.
     */
    private List<String> searchResult;
    /**
     * Mode flag read from the "edit" argument. The exact value "edit" selects edit mode, and any
     * other value creates a new manifest.
     */
    private String edit;
    /**
     * Set only in edit mode. updatedata uses its id to pick which manifest to update.
     */
    private ManifestData manifestData;

    /**
     * Inflates and binds the form, pre-fills it in edit mode, starts the loading requests and
     * attaches all input listeners. The arguments must contain an "edit" string, because equals is
     * called on it directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_manifest_create, container, false);
        // Binding must run before any view field is used. The code below touches the bound views
        // right away.
        ButterKnife.bind(this, v);
        // createManifestApiCall shows this popup, so it must exist before that call.
        loadingPopup=new LoadingPopup(getActivity());
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        edit = getArguments().getString("edit");
        if (edit.equals("edit")){
            // Edit mode expects a Serializable ManifestData under the "manifestdata" key.
            manifestData = (ManifestData) getArguments().getSerializable("manifestdata");
            manifest_no_tv.setText(manifestData.getManifestNo());
            tv_datevalue.setText(manifestData.getDate());
            prepared_by_name_et.setText(manifestData.getPreparedBy());
            prepared_by_number_et.setText(manifestData.getPreparedByContact());
            co_loader_et.setText(manifestData.getCoLoaderName());
            // The setText calls above run before the text watchers are attached, so the watchers
            // never see the pre-filled values. That is why the payload is seeded here by hand.
            createManifest.setDate(manifestData.getDate());
            createManifest.setPreparedBy(manifestData.getPreparedBy());
            createManifest.setPreparedByContact(manifestData.getPreparedByContact());
            createManifest.setCoLoaderName(manifestData.getCoLoaderName());
            // The stored manifest holds only docket numbers, so each rebuilt row carries just its
            // docket number and no other booking fields.
            List<String> list = manifestData.getDocketList();
            // The list is attached before it is filled, so the numbers added below are in the same
            // object the payload holds.
            createManifest.setDocketList(docketLists);
            for (String str: list){
                DocketList docketList=new DocketList();
                docketList.setDocketNo(str);
                docketLists.add(docketList);
            }
            // Passing this as the callback lets the adapter report removals to onEvent.
            adater = new DocateListAdater(docketLists,this);
            recyclerView.setAdapter(adater);
            adater.notifyDataSetChanged();
        }
        // Both loading requests run only when a network is present. Otherwise a toast appears, the
        // spinners stay empty and no branch id is stored.
        if(Utils.isNetworkConnected(getActivity())){
            createManifestApiCall();
            getUserDetail();
        }else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }

        // Each watcher copies the field's whole text into the payload on every change, so the
        // payload always matches what is on screen.
        prepared_by_name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                createManifest.setPreparedBy(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        prepared_by_number_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
               createManifest.setPreparedByContact(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        co_loader_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                createManifest.setCoLoaderName(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Starts a search on each change once the text is longer than two characters. For example,
        // typing "ABCD" fires two searches, one at "ABC" and one at "ABCD".
        docate_number_at.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length()>2){
                    if(Utils.isNetworkConnected(getActivity())){
                        // The text is read from the view rather than from charSequence, but it
                        // holds the same value during this callback.
                        getDocats("docket",docate_number_at.getText().toString());
                    }else{
                        Toast.makeText(getActivity(), "Please check internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The click listener is attached through post, so it runs only after onCreateView returns
        // and the view's message queue handles the Runnable.
        docate_number_at.post(new Runnable() {
            @Override
            public void run() {
                docate_number_at.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clicked position indexes the dropdown's filtered list.
                        getDocateDeatails((String) docate_number_at.getAdapter().getItem(position));
                    }
                });
            }
        });
        return v;
    }

    /**
     * Loads the signed-in user's details and stores the id of their first branch as the manifest's
     * generated-at branch.
     */
    private void getUserDetail() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        String token = "";
        // If reading the token throws, the token stays as the empty string set above and the
        // request is still sent.
        try {
            token = new LoginSharedData(getActivity()).getAccesToken();
        } catch (Exception e) {
        }
        String bearer_token = "Bearer " + token;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authorization", bearer_token);
        hashMap.put("Accept", "application/json");
        // The request runs on a new thread, and the result comes back on the main thread, where
        // the payload and the views are changed.
        apiInterface.getUserDetails(hashMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetUserDetails>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("data", "onSubscribe");
                    }

                    @Override
                    public void onNext(GetUserDetails getUserDetails) {
                        // Only index 0 of the branch list is used. An empty list throws here,
                        // inside onNext.
                        createManifest.setGeneratedAtBranch(getUserDetails.getData().getBranch().get(0).getId().toString());
                    }

                    // Errors are dropped without a message, so generatedAtBranch keeps whatever
                    // value it had before.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the full booking preview for one chosen docket number and appends it to docketLists
     * as a filled row, with the popup shown while the call runs.
     */
    private void getDocateDeatails(String docketNo){
        loadingPopup.show();
        String accesToken = new LoginSharedData(getActivity()).getAccesToken();
        Map<String,String> header=new HashMap<>();
        header.put("Authorization","Bearer "+accesToken);
        header.put("Accept","application/json");
        apiInterface.docketPreview(header,docketNo).enqueue(new Callback<PreviewBookingDetails>() {
            @Override
            public void onResponse(Call<PreviewBookingDetails> call, Response<PreviewBookingDetails> response) {
                // A row is added only for HTTP 200 with a non-null body and data. Any other result
                // just closes the popup.
                if(response.code()==200){
                    PreviewBookingDetails previewBookingDetails=response.body();
                    Data data=null;
                    if(previewBookingDetails!=null){
                        data=previewBookingDetails.getData();
                    }
                    if(data!=null){
                        DocketList docketList=new DocketList();
                        docketList.setSrNo(data.getBookingDetails().getId());
                        docketList.setDocketNo(data.getBookingDetails().getCNoteNo());
                        docketList.setEwayBillNo(data.getBookingDetails().getEwayBillNo());
                        docketList.setBookingDate(data.getBookingDetails().getBookingDate());
                        docketList.setBookingType(data.getBookingDetails().getShipmentType());
                        docketList.setConsigneeId(data.getConsigneeDetails().getId().toString());
                        docketList.setConsigneeName(data.getConsigneeDetails().getName());
                        docketList.setConsignerId(data.getConsignerDetails().getId().toString());
                        docketList.setConsignerName(data.getConsignerDetails().getName());
                        // The booking location comes from the consignee's address and the pickup
                        // location from the consigner's address. The drop location comes from the
                        // booking's destination.
                        docketList.setBookingLocation(data.getConsigneeDetails().getAddress());
                        docketList.setPickupLocation(data.getConsignerDetails().getAddress());
                        docketList.setDropLocation(data.getBookingDetails().getDestination());
                        docketList.setNoOfPackages(data.getBookingDetails().getPackage());
                        // The same docket can be added more than once. Nothing here checks for
                        // duplicates.
                        docketLists.add(docketList);
                        // The adapter is built again over the same list instead of being reused.
                        // The notify call below then redraws it.
                        adater = new DocateListAdater(docketLists,ManifestCreateFragment.this);
                        recyclerView.setAdapter(adater);
                        adater.notifyDataSetChanged();
                        // Each added docket resets the payload's vehicle list to a new empty list.
                        List<VehicleList> vehicleLists=new ArrayList<>();
                        createManifest.setVehicleList(vehicleLists);
                        // This passes the same list object again, so the payload and the adapter
                        // keep sharing it.
                        createManifest.setDocketList(docketLists);
                    }
                }
                // The popup is closed after every response, whether or not a row was added.
                if(loadingPopup!=null){
                    loadingPopup.dissmiss();
                }
            }

            @Override
            public void onFailure(Call<PreviewBookingDetails> call, Throwable t) {
                if(loadingPopup!=null){
                    loadingPopup.dissmiss();
                }
            }
        });
    }
    /**
     * This bound view is declared here in the middle of the class. ButterKnife binds it in
     * onCreateView like the other views, whatever its position.
     */
    @BindView(R.id.docate_number_at)
    AutoCompleteTextView docate_number_at;
    /**
     * Searches docket numbers. type is used as the query key, so getDocats("docket", "ABC") sends
     * the map {docket=ABC}, and matches go to setAdapater.
     */
    private void getDocats(String type ,String docateNo) {
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // A new popup takes over the shared field here but is not shown by this method.
        loadingPopup=new LoadingPopup(getActivity());
        String accesToken = null;
        try {
            accesToken = new LoginSharedData(getActivity()).getAccesToken();
        } catch (Exception e) {
        }
        Map<String,String> headers=new HashMap<>();
        headers.put("Accept","application/json");
        headers.put("Authorization","Bearer "+accesToken);
        Map<String,String> map =new HashMap<>();
        map.put(type,docateNo);
        apiInterface.searchDocate(headers,map).enqueue(new Callback<DocateSearch>() {
            @Override
            public void onResponse(Call<DocateSearch> call, Response<DocateSearch> response) {
                // Only a 200 response with at least one result replaces the suggestions. An empty
                // result keeps the previous dropdown, a 500 shows the server's message, and other
                // codes are ignored.
                if(response.code()==200){
                    if(response.body().getData()!=null && response.body().getData().size()> 0) {
                        setAdapater(response.body().getData());
                    }
                }else if(response.code()==500){
                    Toast.makeText(getActivity(), ""+response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DocateSearch> call, Throwable t) {
                // Network failures are only logged, and the user sees nothing.
                Log.d("",""+t.getMessage());
            }
        });
    }

    /**
     * searchResult stays the same list given to the adapter.
     */
    private void setAdapater(List<String> data){
        searchResult=data;
        // A new ArrayAdapter is made for each response. The AutoCompleteTextView filters its items
        // against the current text before showing the dropdown.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner, data);
        docate_number_at.setAdapter(adapter);
    }
    /**
     * Called by DocateListAdater with the row index to remove. The object argument is not used.
     * Because docketLists is the list the payload also holds, removing a row here also takes the
     * docket out of the next submit.
     */
    @Override
    public void onEvent(int pos, Object object) {
        docketLists.remove(pos);
        adater.notifyDataSetChanged();
    }
    /**
     * Loads the form's options and, for a new manifest, the next manifest number. It then fills
     * each spinner from a pair of parallel name and id lists and attaches listeners that write the
     * chosen id into the payload.
     */
    private void createManifestApiCall() {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The popup is shown only if it is not already showing, so a second call does not show it
        // twice.
        if(loadingPopup==null || !loadingPopup.isShowing()){
            loadingPopup.show();
        }
        String accesToken = new LoginSharedData(getActivity()).getAccesToken();
        String bearer_token = "Bearer " + accesToken;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authorization", bearer_token);
        hashMap.put("Accept", "application/json");
        apiInterface.createManifest(hashMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ManifestGet>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("data", "onSubscribe");
                    }
                    @Override
                    public void onNext(final ManifestGet manifestGet) {
                        if(loadingPopup!=null){
                            loadingPopup.dissmiss();
                        }

                        // In edit mode the existing manifest number is kept. Otherwise the
                        // server-issued number is shown and stored.
                        if (!edit.equals("edit")) {
                            manifest_no_tv.setText(manifestGet.getData().getManifestNo());
                            createManifest.setManifestNo(manifestGet.getData().getManifestNo());
                        }
                        // Names and ids are added in the same loop, so index i in both lists
                        // refers to the same mode. For example, modes {4,"Air"} and {7,"Road"}
                        // give ["Air","Road"] and [4,7], and picking position 1 sets mode 7.
                        ArrayList<String> Modelist=new ArrayList<>();
                        final ArrayList<Integer> modeid=new ArrayList<>();
                        for (int i=0;i<manifestGet.getData().getModes().size();i++){
                            Modelist.add(manifestGet.getData().getModes().get(i).getName());
                            modeid.add(manifestGet.getData().getModes().get(i).getId());
                        }
                        ArrayAdapter<String> mode_adapter = new ArrayAdapter<String>(getActivity(),  R.layout.my_spinner_style,Modelist);
                        mode_adapter.setDropDownViewResource(R.layout.my_spinner_style);
                        spin_mode.setAdapter(mode_adapter);

                        ArrayList<String> branchList=new ArrayList<>();
                        final ArrayList<Integer> branchId=new ArrayList<>();
                        for (int i=0;i<manifestGet.getData().getBranches().size();i++){
                            branchList.add(manifestGet.getData().getBranches().get(i).getName());
                            branchId.add(manifestGet.getData().getBranches().get(i).getId());
                        }
                        ArrayAdapter<String> branch_adapter = new ArrayAdapter<String>(getActivity(),  R.layout.my_spinner_style,branchList);
                        branch_adapter.setDropDownViewResource(R.layout.my_spinner_style);
                        spin_manifest_to_branch.setAdapter(branch_adapter);

                        ArrayList<String> Originlist=new ArrayList<>();
                        final ArrayList<Integer> OriginId=new ArrayList<>();
                        for (int i=0;i<manifestGet.getData().getLocations().size();i++){
                            Originlist.add(manifestGet.getData().getLocations().get(i).getName());
                            OriginId.add(manifestGet.getData().getLocations().get(i).getId());
                        }
                        ArrayAdapter<String> origin_adapter = new ArrayAdapter<String>(getActivity(),  R.layout.my_spinner_style,Originlist);
                        origin_adapter.setDropDownViewResource(R.layout.my_spinner_style);
                        spin_origin.setAdapter(origin_adapter);
                        // Origin and destination share one adapter and one id list, so both offer
                        // the same locations.
                        spin_destination.setAdapter(origin_adapter);

                        // A Spinner reports its current selection to a newly attached listener
                        // once it lays out with items. So each field starts with the first entry's
                        // id until the user picks another.
                        spin_manifest_to_branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                createManifest.setManifestToBranch(branchId.get(position));
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        spin_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                createManifest.setMode(modeid.get(position));
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        spin_origin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                createManifest.setOrigin(OriginId.get(position));
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        spin_destination.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                createManifest.setDestination(OriginId.get(position));
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                    // On error the popup closes, the spinners stay empty and their listeners are
                    // never attached.
                    @Override
                    public void onError(Throwable e) {
                        if(loadingPopup!=null){
                            loadingPopup.dissmiss();
                        }
                        Log.d("data", "onSubscribe");
                    }

                    // onNext has usually closed the popup already. The null check makes this
                    // second dismiss harmless.
                    @Override
                    public void onComplete() {
                        if(loadingPopup!=null){
                            loadingPopup.dissmiss();
                        }
                    }
                });
    }

    /**
     * Tapping the date row opens the picker set to today's date, because an empty string selects
     * the current-date branch in showDatePicker.
     */
    @OnClick(R.id.rl_date)
    public void getDate() {
         showDatePicker("");
    }
    /**
     * Checks the form on the UI thread and sends nothing when a field or the docket list fails its
     * check.
     */
    @OnClick(R.id.submit_btn)
    public void submitClick(View v) {
        // Checks run in order, and only the first empty field is reported. The docket check reads
        // the list of added dockets.
        if (prepared_by_name_et.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter prepared by name", Toast.LENGTH_SHORT).show();
        }else if (prepared_by_number_et.getText().toString().equals("")){
            Toast.makeText(getActivity(), "Please enter prepared by number", Toast.LENGTH_SHORT).show();
        }else if (co_loader_et.getText().toString().equals("")){
            Toast.makeText(getActivity(), "Please enter co-loader name", Toast.LENGTH_SHORT).show();
        }else if (docketLists.isEmpty()){
            Toast.makeText(getActivity(), "Please enter docate no", Toast.LENGTH_SHORT).show();
        }else {
            // The same edit flag chosen at creation decides between updating an existing manifest
            // and storing a new one.
            if (edit.equals("edit")){
                updatedata();
            }else {
                submitdate();
            }

        }
    }

    /**
     * Sends the current payload to the update endpoint for manifestData's id and returns to the
     * previous screen on success.
     */
    public void updatedata(){
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        loadingPopup=new LoadingPopup(getActivity());
        loadingPopup.show();
        String accesToken = null;
        try {
            accesToken = new LoginSharedData(getActivity()).getAccesToken();
        } catch (Exception e) {

        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + accesToken);
        Gson gson = new Gson();
        // Gson writes every field of the payload that is set. Fields never set, such as a spinner
        // id without a selection, are left out under Gson's default null handling.
        String json = gson.toJson(createManifest);
        try {
            // Parsing into a JSONObject throws if Gson's output is not a JSON object. The outer
            // catch then closes the popup and sends nothing.
            JSONObject jsonObject = new JSONObject(json);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            apiInterface.manifestUpdate(headers, requestBody, manifestData.getId().toString()).enqueue(new Callback<ManidestStore>() {
                @Override
                public void onResponse(Call<ManidestStore> call, Response<ManidestStore> response) {
                    if (response.code() == 200) {
                        // A 200 response can still report failure. In that case the server's
                        // message is shown and the user stays on the form.
                        if (response.body().getSuccess()) {
                            Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            loadingPopup.dissmiss();
                            // Going back only after success keeps the form open, so the user can
                            // retry after a failure.
                            getActivity().onBackPressed();
                        } else {
                            loadingPopup.dissmiss();
                            Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        loadingPopup.dissmiss();
                        // For status codes other than 200, the HTTP reason phrase is shown instead
                        // of the body's message.
                        Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ManidestStore> call, Throwable t) {
                    loadingPopup.dissmiss();
                    Log.d("", "" + t.getMessage());
                }
            });
        } catch (Exception ex) {
            loadingPopup.dissmiss();
            ex.printStackTrace();
        }
    }
    /**
     * Works like updatedata but posts to the store endpoint with no id, creating a new manifest.
     */
    public void submitdate(){
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        loadingPopup=new LoadingPopup(getActivity());
        loadingPopup.show();
        String accesToken = null;
        try {
            accesToken = new LoginSharedData(getActivity()).getAccesToken();
        } catch (Exception e) {

        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + accesToken);
        Gson gson = new Gson();
        // The payload already holds the manifest number issued by createManifestApiCall, so it is
        // sent with the new manifest.
        String json = gson.toJson(createManifest);
        try {
            JSONObject jsonObject = new JSONObject(json);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            apiInterface.manifestStore(headers, requestBody).enqueue(new Callback<ManidestStore>() {
                @Override
                public void onResponse(Call<ManidestStore> call, Response<ManidestStore> response) {
                    if (response.code() == 200) {
                        if (response.body().getSuccess()) {
                            Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            loadingPopup.dissmiss();
                            getActivity().onBackPressed();
                        } else {
                            loadingPopup.dissmiss();
                            Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        loadingPopup.dissmiss();
                        Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ManidestStore> call, Throwable t) {
                    loadingPopup.dissmiss();
                    Log.d("", "" + t.getMessage());
                }
            });
        } catch (Exception ex) {
            loadingPopup.dissmiss();
            ex.printStackTrace();
        }
    }

    /**
     * Opens the date dialog. An empty string seeds it with today, and any other string must be in
     * MM/dd/yyyy format. If that string fails to parse, the stack trace is printed and no dialog
     * opens.
     */
    private void showDatePicker(String date) {
        DateFragment date_fragment = new DateFragment();

        if (date .equalsIgnoreCase("")) {
            Calendar cal = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", cal.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, the same as the month a DatePickerDialog expects, so
            // it needs no shift here.
            args.putInt("month", cal.get(Calendar.MONTH));
            args.putInt("day", cal.get(Calendar.DATE));
            date_fragment.setArguments(args);
            date_fragment.setCallBack(ondate);
            // The dialog is shown through the activity's platform FragmentManager, not the support
            // one, so DateFragment must be a platform dialog fragment.
            date_fragment.show(getActivity().getFragmentManager(), "Date Picker");
        } else {
            Date date1 = new Date();
            // The "MM/dd/yyyy" pattern has no explicit locale, so it uses the device's default
            // locale.
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
            try {
                date1 = formatter.parse(date);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date1);
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DATE);
                Bundle args = new Bundle();
                args.putInt("year", year);
                args.putInt("month", month);
                args.putInt("day", day);
                date_fragment.setArguments(args);
                date_fragment.setCallBack(ondate);
                date_fragment.show(getActivity().getFragmentManager(), "Date Picker");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The DatePicker reports a zero-based month, so 1 is added to give a calendar month before
     * formatting.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int month, int day) {
            showDateFragment(year, month + 1, day);
        }
    };

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Attaches an empty argument Bundle. The caller must still put the "edit" key, and in edit
     * mode "manifestdata", before onCreateView reads them.
     */
    public static ManifestCreateFragment newInstance(String param1, String param2) {
        ManifestCreateFragment fragment = new ManifestCreateFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Reads the two optional string arguments whenever an argument Bundle exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Stores and shows the picked date as year-month-day with no zero padding. For example, month
     * 3 and day 5 give a string ending in "-3-5", not "-03-05".
     */
    private void showDateFragment(int year, int month, int day) {
        String formatted_date = year + "-" + month + "-" + day;
        createManifest.setDate(formatted_date);
        tv_datevalue.setText(formatted_date);
    }
}
