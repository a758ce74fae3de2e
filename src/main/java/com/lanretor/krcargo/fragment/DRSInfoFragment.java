/*
 * Shows the form for one DRS (number, date and a single vehicle) as the first of two screens,
 * either starting a new record or editing an existing one. newInstance stores a mode and an id in
 * the arguments, and onCreate reads them back. onCreateView binds the views and, depending on the
 * mode, either fetches a fresh DRS number or loads the saved record, then fills the fields on the
 * main thread. The date row opens DateFragment, whose callback writes the chosen date into
 * pickedDate and the date label. Next copies the form into drsStore and replaces the pager
 * container with DRSFinalFragment, passing the store (and, when editing, the loaded record) as
 * arguments; cancel pops the back stack.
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

import com.lanretor.krcargo.DataModel.DRS.EditDRSData.Drs;
import com.lanretor.krcargo.DataModel.DRS.EditDRSData.EditDRS;
import com.lanretor.krcargo.DataModel.DRS.EditDRSData.EditDRSData;
import com.lanretor.krcargo.DataModel.DRS.Store.DRSStore;
import com.lanretor.krcargo.DataModel.DRS.Store.VehicleList;
import com.lanretor.krcargo.DataModel.PRS.CreateForm.CreatePRSForm;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DRSInfoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DRSInfoFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys: ARG_PARAM1 holds the mode, where "add" starts a new record and any other value
     * edits one, and ARG_PARAM2 holds the id that getDRSEdit sends.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * onCreateView and onClick compare mParam1 with "add", so the fragment needs arguments
     * carrying ARG_PARAM1; newInstance puts both values there.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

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


    private LoadingPopup loadingPopup;
    /**
     * Last date chosen in the picker, in year-month-day form with unpadded month and day, for
     * example "2024-3-5". showDateFragment is the only method that sets it, so in edit mode it
     * stays empty until the user picks a date, and the picker then opens on today even though the
     * label shows the server's date.
     */
    String pickedDate = "";
    private ApiInterface apiInterface;
    /**
     * The mode and DRS id of this fragment, read again from its arguments in onCreate.
     */
    private String drsid, cameFrom;
    /**
     * Record delivered by getDRSEdit. It stays null in add mode and until that request succeeds,
     * and it is passed to DRSFinalFragment only in edit mode.
     */
    private EditDRSData editDRSData;

    /**
     * One store per fragment instance; each tap on next overwrites its fields from the form before
     * it is handed on as "prsStore".
     */
    private DRSStore drsStore = new DRSStore();

    /**
     * DatePicker reports months from 0, so one is added before formatting: picking 5 March 2024
     * arrives as month 2 and is stored as "2024-3-5".
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            showDateFragment(year, month + 1, day);
        }
    };

    public DRSInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DRSInfoFragment.
     */
    public static DRSInfoFragment newInstance(String param1, String param2) {
        // The mode and id go both into the arguments bundle and into the fields; onCreate reads
        // them again from the bundle.
        DRSInfoFragment fragment = new DRSInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.cameFrom = param1;
        fragment.drsid = param2;

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cameFrom and drsid are overwritten from the bundle because a fragment recreated from its
        // saved arguments never passes through newInstance; this way it gets the same mode and id
        // as a freshly built one.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            cameFrom = mParam1;
            drsid = mParam2;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_drsinfo, container, false);

        // Binding must happen before any view field is used, here or in the network callbacks, and
        // it also wires the rl_date click to dateSelect.
        ButterKnife.bind(this, v);
        loadingPopup = new LoadingPopup(getActivity());
        // The API client is created here, so getDRSNo and getDRSEdit can run only after this
        // point.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The mode decides the request: "add" asks the server for the next DRS number, and any
        // other mode loads the record with id mParam2. Without a network connection only a toast
        // appears and the form stays empty.
        if (mParam1.equals("add")) {
            if (Utils.isNetworkConnected(getActivity())) {
                getDRSNo();
            } else {
                Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (Utils.isNetworkConnected(getActivity())) {
                getDRSEdit();
            } else {
                Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
            }
        }

        // Cancel and next both go through onClick below, while the date row gets its click from
        // the view binding.
        tv_cancel.setOnClickListener(this);
        tv_next.setOnClickListener(this);

        return v;
    }

    /**
     * Loads an existing DRS for editing; the id sent is mParam2 from the arguments, not the field
     * drsid.
     */
    private void getDRSEdit() {
        // Each request sends the stored access token as a Bearer Authorization header, together
        // with Accept: application/json.
        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
        String accessToken = loginSharedData.getAccesToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("Authorization", "Bearer " + accessToken);
        map.put("Accept", "application/json");

        // The request runs on a new thread and its result is delivered on the main thread, because
        // the callbacks write into views.
        apiInterface.getDRSEdit(map, mParam2).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EditDRS>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("data", "onSubscribe");
                    }

                    @Override
                    public void onNext(EditDRS model) {

                        // A false status shows the server's error message and leaves the form as
                        // it is; a request that fails outright ends in onError with a generic
                        // toast.
                        if (model.getStatus()) {

                            setEditData(model.getData());

                        } else {
                            Toast.makeText(getActivity(), "" + model.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), "Somthing Went Wrong", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Copies a loaded record into the form: the number and date come from data.getDrs(), and the
     * vehicle fields come from the first entry of data.getVehicles(). A null vehicle list leaves
     * every vehicle field empty. The record is kept in editDRSData for the next screen.
     */
    private void setEditData(EditDRSData data) {
        this.editDRSData=data;
        Drs drs = data.getDrs();
        List<VehicleList> vehicleList = data.getVehicles();
        data.getDocketList();

        prs_no_et.setText(drs.getDrsNO() != null ? drs.getDrsNO() : "");
        tv_datevalue.setText(drs.getDate() != null ? drs.getDate() : "");
        et_vehical_no.setText(vehicleList != null ? vehicleList.get(0).getVehicleNo() : "");
        et_vehical_type.setText(vehicleList != null ? vehicleList.get(0).getVehicleType() : "");
        et_vehical_person_name.setText(vehicleList != null ? vehicleList.get(0).getVehiclePersonName() : "");
        et_vehical_person_contact.setText(vehicleList != null ? vehicleList.get(0).getVehiclePersonContactNo() : "");
        et_starting_km.setText(vehicleList != null ? vehicleList.get(0).getStartingKm() : "");
        et_ending_km.setText(vehicleList != null ? vehicleList.get(0).getEndingKm() : "");
        et_vehcial_rate.setText(vehicleList != null ? vehicleList.get(0).getVehicleRate() : "");
    }

    /**
     * Fetches the number for a new DRS and puts it into prs_no_et. The response type is
     * CreatePRSForm, and its data carries the number through getDrsNo.
     */
    private void getDRSNo() {
        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
        String accessToken = loginSharedData.getAccesToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("Authorization", "Bearer " + accessToken);
        map.put("Accept", "application/json");
        apiInterface.getDRSNo(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreatePRSForm>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("data", "onSubscribe");
                    }

                    @Override
                    public void onNext(CreatePRSForm model) {

                        if (model.getStatus()) {


                            // A successful response with no data leaves the number field blank
                            // rather than failing.
                            prs_no_et.setText(model.getData() != null ? model.getData().getDrsNo() : "");

                        } else {
                            Toast.makeText(getActivity(), "" + model.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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

    /**
     * The click on rl_date arrives here through DRSInfoFragment_ViewBinding, and the picker
     * reopens on the last picked date.
     */
    @OnClick(R.id.rl_date)
    public void dateSelect(View view) {
        showDatePicker(pickedDate);

    }


    /**
     * An empty string opens the picker on today; any other value must parse as "yyyy-MM-dd" or the
     * picker is not shown at all.
     */
    private void showDatePicker(String mdate) {
        DateFragment dateFragment = new DateFragment();
        /**
         * Set Up Current Date Into dialog
         */
        if (mdate.equalsIgnoreCase("")) {

            // Calendar.MONTH is 0-based, as DatePickerDialog expects, so the value is passed on
            // unchanged.
            Calendar calender = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", calender.get(Calendar.YEAR));
            args.putInt("month", calender.get(Calendar.MONTH));
            args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            dateFragment.setArguments(args);
            /**
             * Set Call back to capture selected date
             */
            dateFragment.setCallBack(ondate);
            // DateFragment is a framework DialogFragment, so it is shown through the activity's
            // framework fragment manager, not the support manager used for navigation.
            dateFragment.show(getActivity().getFragmentManager(), "Date Picker");
        } else {
            // For example, "2024-3-5" from showDateFragment parses to 5 March 2024 and is handed
            // on as month 2.
            Date date_val = new Date();
            SimpleDateFormat month_date1 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date_val = month_date1.parse(mdate);

                Calendar calender1 = Calendar.getInstance();
                calender1.setTime(date_val);
                int year = calender1.get(Calendar.YEAR);
                int month = calender1.get(Calendar.MONTH);
                int day = calender1.get(Calendar.DAY_OF_MONTH);
                Bundle args1 = new Bundle();
                args1.putInt("year", year);
                args1.putInt("month", month);
                args1.putInt("day", day);
                dateFragment.setArguments(args1);
                /**
                 * Set Call back to capture selected date
                 */
                dateFragment.setCallBack(ondate);
                dateFragment.show(getActivity().getFragmentManager(), "Date Picker");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the month already shifted to 1–12. The same text goes into pickedDate, for
     * reopening the picker, and into the label, which onClick checks and sends as the DRS date.
     */
    private void showDateFragment(int year, int month, int day) {
        String date = year + "-" + month + "-" + day;
        //Set Date into TextView
        pickedDate = date;
        tv_datevalue.setText(pickedDate);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener on detach stops onButtonPressed from calling into an activity that
        // the fragment no longer belongs to.
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel returns to the previous back-stack entry without saving anything.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_next:
                // Add mode checks the fields in on-screen order and stops at the first empty one
                // with its own toast. The DRS number is not checked, and edit mode skips these
                // checks entirely.
                if (mParam1.equals("add")) {
                    if (tv_datevalue.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please select date", Toast.LENGTH_SHORT).show();
                    } else if (et_vehical_no.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter vehical no", Toast.LENGTH_SHORT).show();
                    } else if (et_vehical_type.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter vehical type", Toast.LENGTH_SHORT).show();
                    } else if (et_vehical_person_name.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter vehical person name", Toast.LENGTH_SHORT).show();
                    } else if (et_vehical_person_contact.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter vehical person contact no", Toast.LENGTH_SHORT).show();
                    } else if (et_starting_km.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter starting km", Toast.LENGTH_SHORT).show();
                    } else if (et_ending_km.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter ending km", Toast.LENGTH_SHORT).show();
                    } else if (et_vehcial_rate.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter vehical rate", Toast.LENGTH_SHORT).show();
                    } else {
                        // The branch id must be a numeric string because it is parsed as an int;
                        // the prepared-by contact is the logged-in user's email.
                        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
                        drsStore.setDrsNo(prs_no_et.getText().toString());
                        drsStore.setDate(tv_datevalue.getText().toString());
                        drsStore.setGeneratedAtBranch(Integer.parseInt(loginSharedData.getBranchId()));
                        drsStore.setPreparedByContact(loginSharedData.getEmail());
                        // The store always carries exactly one vehicle, built from the form as
                        // typed, with kilometres and rate kept as strings.
                        List<VehicleList> vehicleLists = new ArrayList<>();
                        VehicleList vehicle = new VehicleList();
                        vehicle.setVehicleNo(et_vehical_no.getText().toString());
                        vehicle.setVehicleType(et_vehical_type.getText().toString());
                        vehicle.setVehiclePersonName(et_vehical_person_name.getText().toString());
                        vehicle.setVehiclePersonContactNo(et_vehical_person_contact.getText().toString());
                        vehicle.setStartingKm(et_starting_km.getText().toString());
                        vehicle.setEndingKm(et_ending_km.getText().toString());
                        vehicle.setVehicleRate(et_vehcial_rate.getText().toString());
                        vehicleLists.add(vehicle);
                        drsStore.setVehicleList(vehicleLists);


                        // Replacing the pager content and adding the transaction to the back stack
                        // means back, or cancel on the next screen, returns to this form.
                        Fragment fragment = DRSFinalFragment.newInstance("add", "");
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle args = new Bundle();
                        args.putSerializable("prsStore", drsStore);
                        fragment.setArguments(args);
                        transaction.replace(R.id.pager, fragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                } else {
                    // Edit mode builds the same store without field checks and also passes the
                    // loaded record on.
                    LoginSharedData loginSharedData = new LoginSharedData(getActivity());
                    drsStore.setDrsNo(prs_no_et.getText().toString());
                    drsStore.setDate(tv_datevalue.getText().toString());
                    drsStore.setGeneratedAtBranch(Integer.parseInt(loginSharedData.getBranchId()));
                    drsStore.setPreparedByContact(loginSharedData.getEmail());
                    List<VehicleList> vehicleLists = new ArrayList<>();
                    VehicleList vehicle = new VehicleList();
                    vehicle.setVehicleNo(et_vehical_no.getText().toString());
                    vehicle.setVehicleType(et_vehical_type.getText().toString());
                    vehicle.setVehiclePersonName(et_vehical_person_name.getText().toString());
                    vehicle.setVehiclePersonContactNo(et_vehical_person_contact.getText().toString());
                    vehicle.setStartingKm(et_starting_km.getText().toString());
                    vehicle.setEndingKm(et_ending_km.getText().toString());
                    vehicle.setVehicleRate(et_vehcial_rate.getText().toString());
                    vehicleLists.add(vehicle);
                    drsStore.setVehicleList(vehicleLists);
                    // setArguments below sets the arguments, so "edit" and drsid reach
                    // DRSFinalFragment through its own fields.
                    Fragment fragment = DRSFinalFragment.newInstance("edit", drsid);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Bundle args = new Bundle();
                    args.putSerializable("prsStore", drsStore);
                    // If getDRSEdit has not delivered a record yet, null is stored under
                    // "editDRSData".
                    args.putSerializable("editDRSData", editDRSData);
                    fragment.setArguments(args);
                    transaction.replace(R.id.pager, fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                break;
        }
    }

    /**
     * Callback for passing interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
