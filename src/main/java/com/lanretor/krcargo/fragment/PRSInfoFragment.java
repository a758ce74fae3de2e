/*
 * Shows a form for the header and one vehicle of a PRS and hands it on to PRSFinalFragment. In
 * "add" mode it asks the server for a new PRS number; in "edit" mode it loads the existing PRS and
 * fills the fields from its first vehicle. A date chosen in a DateFragment dialog is kept in
 * pickedDate and shown in tv_datevalue. On Next, the field values, plus the branch id and email
 * from LoginSharedData, are copied into a PRSStore with a single vehicle. That store is passed as
 * a serialized argument to PRSFinalFragment, which replaces the pager content on the back stack;
 * Cancel pops the back stack.
 */
package com.lanretor.krcargo.fragment;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretor.krcargo.DataModel.PRS.CreateForm.CreatePRSForm;
import com.lanretor.krcargo.DataModel.PRS.EditPRSData.EditPRS;
import com.lanretor.krcargo.DataModel.PRS.EditPRSData.EditPRSData;
import com.lanretor.krcargo.DataModel.PRS.EditPRSData.Prs;
import com.lanretor.krcargo.DataModel.PRS.Store.PRSStore;
import com.lanretor.krcargo.DataModel.PRS.Store.VehicleList;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.customs.LoadingPopup;
import com.lanretor.krcargo.customs.Utils;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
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

public class PRSInfoFragment extends Fragment implements View.OnClickListener{

    /**
     * onButtonPressed forwards only when this is set, and onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Created in onCreateView, so getPRSNo and getPRSEdit may only run after that point.
     */
    private ApiInterface apiInterface;
    private LoadingPopup loadingPopup;
    /**
     * Set by setEditData once the edit load succeeds, and forwarded on Next in edit mode; it stays
     * null if Next is pressed before the load completes.
     */
    private EditPRSData editPRSData;

    public PRSInfoFragment() {
    }

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_datevalue)
    TextView tv_datevalue;

    @BindView(R.id.rl_date)
    RelativeLayout rl_date;

    @BindView(R.id.prs_no_et)
    EditText prs_no_et;

    @BindView(R.id.et_vehical_no)
    EditText et_vehical_no;

    @BindView(R.id.et_vehical_type)
    EditText et_vehical_type;

    @BindView(R.id.et_vehical_person_name)
    EditText et_vehical_person_name;

    @BindView(R.id.et_vehical_person_contact)
    EditText et_vehical_person_contact;

    @BindView(R.id.et_starting_km)
    EditText et_starting_km;

    @BindView(R.id.et_ending_km)
    EditText et_ending_km;

    @BindView(R.id.et_vehcial_rate)
    EditText et_vehcial_rate;

    /**
     * Empty until the user picks a date, and showDatePicker treats empty as "start at today". In
     * edit mode the server date is shown in tv_datevalue but is not copied here, so the picker
     * still opens at today.
     */
    String pickedDate = "";
    /**
     * The mode set by newInstance, kept in the arguments. It must be "add" or "edit" before
     * onCreateView runs, or the equals calls there throw on null.
     */
    String cameFrom;

    /**
     * One store per fragment instance, reused on every Next; each press overwrites its fields and
     * replaces its vehicle list.
     */
    private PRSStore prsStore = new PRSStore();
    /**
     * Like cameFrom. It holds the PRS id that is loaded and passed on in "edit" mode.
     */
    String prsId;




    /**
     * param1 is the mode ("add" or "edit") and param2 the PRS id. Both go into the fragment's
     * arguments, which onCreate reads.
     */
    public static PRSInfoFragment newInstance(String param1, String param2) {
        PRSInfoFragment fragment = new PRSInfoFragment();
        Bundle args = new Bundle();
        args.putString("cameFrom", param1);
        args.putString("prsId", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, which holds when the fragment is built through
        // newInstance.
        cameFrom = getArguments().getString("cameFrom");
        prsId = getArguments().getString("prsId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;
        // The views must be bound before either request is started, because the responses write
        // into the bound EditTexts.
        loadingPopup = new LoadingPopup(getActivity());
        rootView = inflater.inflate(R.layout.fragment_prsinfo, container, false);
        ButterKnife.bind(this, rootView);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Any mode other than "add" or "edit" starts no request and leaves the form empty.
        if (cameFrom.equals("add")){
            if (Utils.isNetworkConnected(getActivity())) {
                getPRSNo();
            } else {
                // With no network, no request is made and the form stays unfilled for this view.
                Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
            }
        } else if (cameFrom.equals("edit")){
            if (Utils.isNetworkConnected(getActivity())) {
                getPRSEdit();
            } else {
                Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
            }
        }
        // Click listeners are set after binding, since tv_cancel and tv_next are null before
        // ButterKnife.bind.
        tv_cancel.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        return rootView;
    }

    /**
     * Sends the stored access token as a bearer header, together with JSON Accept and Content-Type
     * headers, and asks for the PRS identified by prsId.
     */
    private void getPRSEdit() {
        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
        String authToken = loginSharedData.getAccesToken();
        Map<String, String> map = new HashMap<String, String>();
        map.put("Authorization", "Bearer " + authToken);
        map.put("Accept", "application/json");
        map.put("Content-Type", "application/json");

        // The request runs on a new background thread, and the result is delivered on the main
        // thread so that setEditData can touch views.
        apiInterface.getPRSEdit(map, prsId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EditPRS>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Log.d("data", "onSubscribe");
            }

            @Override
            public void onNext(@NonNull EditPRS response) {
                // A false status leaves the fields untouched and shows the server's error message
                // instead.
                if (response.getStatus()) {
                    setEditData(response.getData());
                } else {
                    Toast.makeText(getActivity(), "" + response.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network and parse failures end up here, and the form is left as it was.
                Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Stores the whole response for forwarding on Next. It copies the PRS number and date, turning
     * null into empty text, and copies the vehicle fields from the first vehicle only.
     */
    private void setEditData(EditPRSData data) {
        editPRSData = data;
        Prs prs = data.getPrs();
        List<VehicleList> vehicleList = data.getVehicles();
        data.getDocketList();

        prs_no_et.setText(prs.getPrsNo() != null ? prs.getPrsNo() : "");
        tv_datevalue.setText(prs.getDate() != null ? prs.getDate() : "");
        // A null vehicle list clears all seven vehicle fields. Further vehicles in the list are
        // not shown, and Next sends back only this one vehicle.
        et_vehical_no.setText(vehicleList != null ? vehicleList.get(0).getVehicleNo() : "");
        et_vehical_type.setText(vehicleList != null ? vehicleList.get(0).getVehicleType() : "");
        et_vehical_person_name.setText(vehicleList != null ? vehicleList.get(0).getVehiclePersonName() : "");
        et_vehical_person_contact.setText(vehicleList != null ? vehicleList.get(0).getVehiclePersonContactNo() : "");
        et_starting_km.setText(vehicleList != null ? vehicleList.get(0).getStartingKm() : "");
        et_ending_km.setText(vehicleList != null ? vehicleList.get(0).getEndingKm() : "");
        et_vehcial_rate.setText(vehicleList != null ? vehicleList.get(0).getVehicleRate() : "");

    }

    /**
     * Works like getPRSEdit but sends no Content-Type header and no id, and fills only the PRS
     * number field.
     */
    private void getPRSNo() {
        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
        String authToken = loginSharedData.getAccesToken();
        Map<String, String> map = new HashMap<String, String>();
        map.put("Authorization", "Bearer " + authToken);
        map.put("Accept", "application/json");

        apiInterface.getPRSNo(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CreatePRSForm>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Log.d("data", "onSubscribe");
            }

            @Override
            public void onNext(@NonNull CreatePRSForm response) {
                if (response.getStatus()) {
                    // A successful response with null data leaves the PRS number empty.
                    prs_no_et.setText(response.getData() != null ? response.getData().getPrsNo() : "");
                } else {
                    Toast.makeText(getActivity(), "" + response.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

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


    @Override
    public void onClick(View v) {
        // Only tv_cancel and tv_next are registered with this listener, so no other ids reach this
        // switch.
        switch (v.getId()){
            case R.id.tv_cancel:
                // Returns to the previous back-stack entry without saving anything.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_next:
                // In add mode the fields are checked in screen order, and only the first empty one
                // is reported. For example, with a date set and vehicle no empty, only "Please
                // enter vehical no" is shown and nothing is sent. The PRS number itself is not
                // checked.
                if (cameFrom.equals("add")){
                    if (tv_datevalue.getText().toString().equals("")){
                        Toast.makeText(getActivity(), "Please select date", Toast.LENGTH_SHORT).show();
                    }else if (et_vehical_no.getText().toString().equals("")){
                        Toast.makeText(getActivity(), "Please enter vehical no", Toast.LENGTH_SHORT).show();
                    }else if (et_vehical_type.getText().toString().equals("")){
                        Toast.makeText(getActivity(), "Please enter vehical type", Toast.LENGTH_SHORT).show();
                    }else if (et_vehical_person_name.getText().toString().equals("")){
                        Toast.makeText(getActivity(), "Please enter vehical person name", Toast.LENGTH_SHORT).show();
                    }else if (et_vehical_person_contact.getText().toString().equals("")){
                        Toast.makeText(getActivity(), "Please enter vehical person contact no", Toast.LENGTH_SHORT).show();
                    }else if (et_starting_km.getText().toString().equals("")){
                        Toast.makeText(getActivity(), "Please enter starting km", Toast.LENGTH_SHORT).show();
                    }else if (et_ending_km.getText().toString().equals("")){
                        Toast.makeText(getActivity(), "Please enter ending km", Toast.LENGTH_SHORT).show();
                    }else if (et_vehcial_rate.getText().toString().equals("")){
                        Toast.makeText(getActivity(), "Please enter vehical rate", Toast.LENGTH_SHORT).show();
                    }else {

                        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
                        prsStore.setPrsNo(prs_no_et.getText().toString());
                        prsStore.setDate(tv_datevalue.getText().toString());
                        // The stored branch id must be numeric text, or parseInt throws
                        // NumberFormatException and no navigation takes place.
                        prsStore.setGeneratedAtBranch(Integer.parseInt(loginSharedData.getBranchId()));
                        prsStore.setPreparedByContact(loginSharedData.getEmail());

                        // The store always gets a fresh list holding exactly one vehicle built
                        // from the current fields.
                        List<VehicleList> vehicleList = new ArrayList<>();
                        VehicleList vehicle = new VehicleList();
                        vehicle.setVehicleNo(et_vehical_no.getText().toString());
                        vehicle.setVehicleType(et_vehical_type.getText().toString());
                        vehicle.setVehiclePersonName(et_vehical_person_name.getText().toString());
                        vehicle.setVehiclePersonContactNo(et_vehical_person_contact.getText().toString());
                        vehicle.setStartingKm(et_starting_km.getText().toString());
                        vehicle.setEndingKm(et_ending_km.getText().toString());
                        vehicle.setVehicleRate(et_vehcial_rate.getText().toString());
                        vehicleList.add(vehicle);

                        prsStore.setVehicleList(vehicleList);

                        // A new bundle is passed to setArguments, carrying only the serialized
                        // prsStore, so PRSStore must be Serializable for putSerializable.
                        PRSFinalFragment prsFinalFragment = PRSFinalFragment.newInstance("add", "");
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("prsStore", prsStore);
                        prsFinalFragment.setArguments(bundle);
                        // The next screen replaces the pager container, and addToBackStack lets
                        // Back or Cancel there return to this form with its fields.
                        fragmentTransaction.replace(R.id.pager, prsFinalFragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                }else{
                    // Edit mode skips validation, so empty fields are sent on as empty strings.
                    LoginSharedData loginSharedData = new LoginSharedData(getActivity());
                    prsStore.setPrsNo(prs_no_et.getText().toString());
                    prsStore.setDate(tv_datevalue.getText().toString());
                    prsStore.setGeneratedAtBranch(Integer.parseInt(loginSharedData.getBranchId()));
                    prsStore.setPreparedByContact(loginSharedData.getEmail());

                    List<VehicleList> vehicleList = new ArrayList<>();
                    VehicleList vehicle = new VehicleList();
                    vehicle.setVehicleNo(et_vehical_no.getText().toString());
                    vehicle.setVehicleType(et_vehical_type.getText().toString());
                    vehicle.setVehiclePersonName(et_vehical_person_name.getText().toString());
                    vehicle.setVehiclePersonContactNo(et_vehical_person_contact.getText().toString());
                    vehicle.setStartingKm(et_starting_km.getText().toString());
                    vehicle.setEndingKm(et_ending_km.getText().toString());
                    vehicle.setVehicleRate(et_vehcial_rate.getText().toString());
                    vehicleList.add(vehicle);

                    prsStore.setVehicleList(vehicleList);

                    // The PRS id is forwarded, and the loaded EditPRSData is added to the bundle
                    // alongside the store.
                    PRSFinalFragment prsFinalFragment = PRSFinalFragment.newInstance("edit", prsId);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("prsStore", prsStore);
                    bundle.putSerializable("editPRSData", editPRSData);
                    prsFinalFragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.pager, prsFinalFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }

                break;
        }
    }


    /**
     * Wired to the rl_date row by ButterKnife; it reopens the picker at the last picked date, if
     * there is one.
     */
    @OnClick(R.id.rl_date)
    public void dateSelect(View view) {
        showDatePicker(pickedDate);
    }


    /**
     * Passes year, month and day to DateFragment as arguments, with month zero-based as Calendar
     * returns it. If the saved text fails to parse, the stack trace is printed and no dialog
     * appears.
     */
    private void showDatePicker(String date) {
        DateFragment date_fragment = new DateFragment();
        if (date.equalsIgnoreCase("")) {
            Calendar cal = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", cal.get(Calendar.YEAR));
            args.putInt("month", cal.get(Calendar.MONTH));
            args.putInt("day", cal.get(Calendar.DAY_OF_MONTH));
            date_fragment.setArguments(args);
            date_fragment.setCallBack(ondate);
            // Shown through the activity's framework fragment manager, not the support manager
            // used for screen navigation.
            date_fragment.show(getActivity().getFragmentManager(), "Date Picker");
        } else {
            Date date1 = null;
            try {
                // Same pattern as written by showDateFragment
                date1 = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date1);
                // For the text "year-3-5", the parse gives month 2 (zero-based) and day 5, so the
                // dialog opens on the same day.
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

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
     * Receives the day picked in the dialog that showDatePicker opened.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based, so adding 1 turns a picked March (2) into 3 for
            // the saved text.
            showDateFragment(year, month + 1, day);
        }
    };


    /**
     * Builds an unpadded date, for example year, 3 and 5 become "year-3-5". The "yyyy-MM-dd" parse
     * in showDatePicker still accepts the single digits, and the text shown is this unpadded
     * string.
     */
    private void showDateFragment(int year, int month, int day) {
        pickedDate = year + "-" + month + "-" + day;
        tv_datevalue.setText(pickedDate);
    }

    /**
     * Callback for passing interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }



}
