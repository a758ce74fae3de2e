/*
 * Drives the first step of creating or editing a cargo booking. It loads form options, user
 * details and consignee/consigner lists from the server, fills the spinners, and collects every
 * choice into bookingApiData. onCreateView picks the path from the "edit" argument. A new booking
 * calls CreateBookingApiCall at once, while an edit first calls editApiCall, whose response fills
 * the CNote and date fields and then starts CreateBookingApiCall so saved ids can be preselected.
 * Spinner listeners write ids into bookingApiData as choices change, and choosing a consigner
 * chains into billingCustomer. On submit the validated data moves to PackageInfoFragment in the
 * pager container.
 */
package com.lanretor.krcargo.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretor.krcargo.AddConsignerActivity;
import com.lanretor.krcargo.AddConsineeActivity;
import com.lanretor.krcargo.Dagger.Component.UserCompnent;
import com.lanretor.krcargo.DataModel.BillingData.BillingCustomer;
import com.lanretor.krcargo.DataModel.BookingData.BookingApiData;
import com.lanretor.krcargo.DataModel.ConsineeData.ConsineeDataModel;
import com.lanretor.krcargo.DataModel.EditbookingDetails.EditBookingDataModel;
import com.lanretor.krcargo.DataModel.UserDetails.GetUserDetails;
import com.lanretor.krcargo.DataModel.consineerconsinee.ConSinnerConsineeData;
import com.lanretor.krcargo.DataModel.consinerdata.ConsinerDataModel;
import com.lanretor.krcargo.DataModel.createbooking.CreateBookingForm;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.customs.LoadingPopup;
import com.lanretor.krcargo.customs.Utils;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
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

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the general-info form. All fields below are shared between the lifecycle methods, the
 * network callbacks and the spinner listeners. RxJava results are observed on
 * AndroidSchedulers.mainThread, and Retrofit enqueue callbacks arrive on the main thread on
 * Android, so all of them may touch views directly.
 */
public class GeneralInfoFragment extends Fragment {

    @BindView(R.id.rl_date)
    RelativeLayout rldate;

    @BindView(R.id.tv_submit)
    TextView tvsubmit;

    /**
     * Holds the payment options, despite its name; isValidate treats an empty selection here as no
     * payment option chosen.
     */
    @BindView(R.id.spin_mode)
    Spinner spinmode;


    /**
     * Marked for injection so a Dagger component can construct the fragment; it takes no
     * arguments, so the edit flag and booking id arrive through setArguments instead.
     */
    @Inject
    public GeneralInfoFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("CalculatorModelData", "onCreate genereal");
    }

    /**
     * Payment option id used for the first consignee/consigner load; 1 is the id the payment
     * listener treats as credit. editApiCall replaces it with the saved booking's option.
     */
    int selectedmode = 1;
    /**
     * Last date chosen in the picker, as M/d/yyyy, or empty when nothing has been picked yet, in
     * which case the picker opens on today.
     */
    String pickedDate = "";
    /**
     * Replaced by the create-booking response and passed on to PackageInfoFragment; until then it
     * is an empty form object.
     */
    CreateBookingForm createBookingFormdata = new CreateBookingForm();
    /**
     * Accumulates every id and value chosen on this screen; spinner listeners and the edit
     * preselection both write into it, and submitClick hands it to the next fragment.
     */
    BookingApiData bookingApiData = new BookingApiData();

    UserCompnent userCompnent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.general_infofrag, container, false);

        // Binding must happen before any @BindView field is touched, including rlparent on the
        // next line and the radio buttons further down.
        ButterKnife.bind(this, view);
        Utils.hideCheck(rlparent, getActivity());

        // getArguments() returns null when the fragment was created without a bundle; the
        // exception that follows is caught, so editbooking keeps its default empty string, which
        // means a new booking.
        try {
            editbooking = this.getArguments().getString("edit");

        } catch (Exception e) {
            e.printStackTrace();

        }

        try {
            // A missing key gives 0 from getInt; without a bundle the exception is caught and
            // bookingid keeps its field default of 0.
            bookingid = this.getArguments().getInt("bookingid");

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Created before any network call because every request path shows this popup and
        // dismisses it in its callbacks.
        loadingPopup = new LoadingPopup(getActivity());
        // An empty editbooking means a new booking, so the form options load at once. For "edit"
        // the saved booking loads first and its callback starts the form load, so the order of
        // those two requests is fixed by the callback chain.
        if (editbooking.equalsIgnoreCase("")) {
            if (Utils.isNetworkConnected(getActivity())) {
                CreateBookingApiCall();

            } else {
                Toast.makeText(getActivity(), "No internet Connection", Toast.LENGTH_SHORT).show();

            }
        } else {

            if (editbooking != null) {
                if (editbooking.equalsIgnoreCase("edit")) {

                    if (Utils.isNetworkConnected(getActivity())) {
                        // The booking id travels to editApiCall as a string path value; for
                        // example id 42 becomes "42".
                        String value = bookingid + "";

                        editApiCall(value);

                    } else {
                        Toast.makeText(getActivity(), "No internet Connection", Toast.LENGTH_SHORT).show();

                    }
                }
            }

        }

        // User details and the consignee/consigner lists load in both modes; the lists start from
        // payment option 1 held in selectedmode.
        if (Utils.isNetworkConnected(getActivity())) {
            getUserDetails();
        } else {
            Toast.makeText(getActivity(), "No internet Connection", Toast.LENGTH_SHORT).show();

        }
        if (Utils.isNetworkConnected(getActivity())) {
            getConsinneConsinner(selectedmode);

        } else {
            Toast.makeText(getActivity(), "No internet Connection", Toast.LENGTH_SHORT).show();
        }

        // Checking one radio unchecks the other. setChecked(true) on the button that is already
        // checked changes nothing and fires no callback. Unchecking the other calls its listener
        // with isChecked false, which does nothing, so the pair never recurses.
        radioconsinee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isChecked) {

                    radioconsiner.setChecked(false);
                    radioconsinee.setChecked(true);

                }

            }
        });

        // Mirror of the consignee listener: checking the consigner radio clears the consignee
        // radio.
        radioconsiner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isChecked) {

                    radioconsiner.setChecked(true);
                    radioconsinee.setChecked(false);

                }

            }
        });


        return view;
    }

    @BindView(R.id.rl_parent)
    RelativeLayout rlparent;

    LoadingPopup loadingPopup;

    @BindView(R.id.spin_department)
    Spinner spindepartment;

    @BindView(R.id.spin_origin)
    Spinner spinorigin;

    @BindView(R.id.et_cnote)
    EditText etcnote;

    @BindView(R.id.spin_destination)
    Spinner spindestination;

    @BindView(R.id.spin_modepay)
    Spinner spinmodepay;

    @BindView(R.id.tv_datevalue)
    TextView tvdatevalue;

    @BindView(R.id.spin_consignee)
    Spinner spinconsignee;

    @BindView(R.id.spin_consigner)
    Spinner spinconsigner;

    @BindView(R.id.spin_billingcust)
    Spinner spinbillingcust;

    /**
     * Its background switches to white when billing customers are shown for credit and to gray
     * when the billing spinner is emptied.
     */
    @BindView(R.id.rl_billingcust)
    RelativeLayout rlbillingcust;

    /**
     * Proceeds only when isValidate passes. CNote and date are copied from the views here so
     * values set straight into them, such as the CNote from the server or the date of an edited
     * booking, also reach bookingApiData.
     */
    @OnClick(R.id.tv_submit)
    void submitClick() {
        if (isValidate()) {
            bookingApiData.setCNoteNo(etcnote.getText().toString());
            bookingApiData.setBookingDate(tvdatevalue.getText().toString());
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


            // Both models go in as Serializable extras; the edit model, the "edit" flag and the
            // booking id are added only in edit mode, so a new booking's bundle carries no "edit"
            // key.
            Bundle bundle = new Bundle();
            bundle.putSerializable("createBookingFormdata", createBookingFormdata);
            bundle.putSerializable("BookingApiData", bookingApiData);
            if (editbooking != null) {
                if (editbooking.equalsIgnoreCase("edit")) {
                    bundle.putSerializable("EditBookingDataModel",editBookingDataModel);
                    bundle.putString("edit", editbooking);
                    bundle.putInt("bookingid", bookingid);

                }
            }
            PackageInfoFragment packageInfoFragment = new PackageInfoFragment();
            packageInfoFragment.setArguments(bundle);

            // Replaces whatever occupies R.id.pager and records the transaction on the back stack,
            // so pressing back returns to this form.
            fragmentTransaction.replace(R.id.pager, packageInfoFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }


    }

    /**
     * Checks run in a fixed order and stop at the first failure, whose toast is the only one
     * shown: payment option, CNote, consigner, consignee, origin, destination, date. A spinner
     * with no adapter or an empty adapter has no selected item, so an empty server list fails its
     * check. Returns true only when every check passes.
     */
    boolean isValidate() {
        boolean ifvalid = false;
        if (spinmode != null && spinmode.getSelectedItem() != null) {
            if (!etcnote.getText().toString().equalsIgnoreCase("")) {
                if (spinconsigner != null && spinconsigner.getSelectedItem() != null) {
                    if (spinconsignee != null && spinconsignee.getSelectedItem() != null) {
                        if (spinorigin != null && spinorigin.getSelectedItem() != null) {
                            if (spindestination != null && spindestination.getSelectedItem() != null) {
                                if (!tvdatevalue.getText().toString().equalsIgnoreCase("")) {
                                    ifvalid = true;
                                } else {
                                    Toast.makeText(getActivity(), "Please Select Date of Booking ", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "Please Select Destination ", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Please Select Origin ", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        Toast.makeText(getActivity(), "Please Select Consignee ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please Select Consiner ", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Some thing went Wrong Cnote no can't we empty", Toast.LENGTH_SHORT).show();


            }
        } else {
            Toast.makeText(getActivity(), "Please Select Payment Option", Toast.LENGTH_SHORT).show();
        }


        return ifvalid;
    }

    @BindView(R.id.rll_addnewConsinee)
    RelativeLayout rlladdnewConsinee;

    @BindView(R.id.rladd_consiner)
    RelativeLayout rladdconsiner;

    @BindView(R.id.saveRL)
    RelativeLayout saveRL;

    @BindView(R.id.cancelRL)
    RelativeLayout cancelRL;

    /**
     * Booking date in dd/MM/yyyy form, written by showDateFragment.
     */
    String api_formate_val;
    @BindView(R.id.radio_consinee)
    RadioButton radioconsinee;
    @BindView(R.id.radio_consiner)
    RadioButton radioconsiner;

    @BindView(R.id.tv_cancel)
    TextView tvcancel;
    GetUserDetails userDetails;

    @BindView(R.id.rl_radioconsinee)
    RelativeLayout rlradioconsinee;

    /**
     * Opens the add-consignee screen with request code 400, which onActivityResult matches to
     * rebuild the consignee spinner.
     */
    @OnClick(R.id.rll_addnewConsinee)
    public void addnewConsinee() {
        Intent consinee = new Intent(getActivity(), AddConsineeActivity.class);
        startActivityForResult(consinee, 400);
    }

    @BindView(R.id.rl_radioconsiner)
    RelativeLayout rlradioconsiner;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 300 is the add-consigner result and 400 is the add-consignee result. The
        // returned list replaces the spinner's contents.
        if (data != null && requestCode == 300) {
            List<String> consignerNames = new ArrayList<String>();
            // The listener below captures this model, so spinner positions map to ids in the
            // returned list rather than in the earlier server list.
            ConsinerDataModel consinerDataModel = (ConsinerDataModel) data.getSerializableExtra("consinerDataModel");
            for (int index = 0; index < consinerDataModel.getData().size(); index++) {
                consignerNames.add(consinerDataModel.getData().get(index).getName());
            }
            ArrayAdapter<String> consignerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_style, consignerNames);
            consignerAdapter.setDropDownViewResource(R.layout.my_spinner_style);
            spinconsigner.setAdapter(consignerAdapter);
            // Replaces the listener that setConsineeType installed, so a pick from this list only
            // stores the consigner id, with no GST preference write and no billing customer fetch.
            spinconsigner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    bookingApiData.setConsigner(consinerDataModel.getData().get(position).getId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        } else {
            // Same rebuild for the consignee spinner, using the list returned under
            // "consineeDataModel".
            if (data != null && requestCode == 400) {
                List<String> consigneeNames = new ArrayList<String>();
                ConsineeDataModel consineeDataModel = (ConsineeDataModel) data.getSerializableExtra("consineeDataModel");
                for (int index = 0; index < consineeDataModel.getData().size(); index++) {
                    consigneeNames.add(consineeDataModel.getData().get(index).getName());
                }
                ArrayAdapter<String> consigneeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_style, consigneeNames);
                consigneeAdapter.setDropDownViewResource(R.layout.my_spinner_style);
                spinconsignee.setAdapter(consigneeAdapter);
                spinconsignee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        bookingApiData.setConsignee(consineeDataModel.getData().get(position).getId());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }
        }


    }

    /**
     * Passes the last picked date so the picker reopens on it; pickedDate stays empty until the
     * first pick.
     */
    @OnClick(R.id.rl_date)
    public void getDate() {
        showDatePicker(pickedDate);
    }

    /**
     * Set only by the edit response and null for a new booking, so every read of it sits behind
     * the edit flag, and setConsineeType also checks it for null.
     */
    EditBookingDataModel  editBookingDataModel;
    /**
     * Backing list for the billing customer spinner, shared by the payment listener and
     * billingCustomer; both clear it before rebuilding.
     */
    ArrayList<String> billingCustomerArrayList = new ArrayList<>();
    /**
     * Recreated over billingCustomerArrayList each time the billing spinner is rebuilt.
     */
    ArrayAdapter spinbillingadapter;
    /**
     * Either "credit" or "other"; billingCustomer reads it to decide whether the billing spinner
     * is filled or emptied.
     */
    String selectedpaymode = "credit";
    /**
     * Empty for a new booking and "edit" when editing; it is compared case-insensitively
     * throughout.
     */
    String editbooking = "";
    int bookingid;

    /**
     * Request code 300 routes the returned list to the consigner branch of onActivityResult.
     */
    @OnClick(R.id.rladd_consiner)
    public void addConsiner(View view) {

        Intent consiner = new Intent(getActivity(), AddConsignerActivity.class);
        startActivityForResult(consiner, 300);


    }

    /**
     * Swaps the pager content back to BookingFragment without adding to the back stack, so back
     * does not return to this form.
     */
    @OnClick(R.id.tv_cancel)
    void cansel() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        BookingFragment bookingFragment = new BookingFragment();
        fragmentTransaction.replace(R.id.pager, bookingFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host callback so the detached fragment keeps no reference to its former host.
        mListener = null;
    }

    private OnFragmentInteractionListener mListener;
    /**
     * Collects every RxJava subscription made here so onDestroyView can cancel them in one clear()
     * call; the Retrofit Call in editApiCall is not part of it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the requests dropped here would have closed the popup
        disposables.clear();
        loadingPopup.dissmiss();

    }

    /**
     * Forwards only when a listener is set; onDetach sets mListener back to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Callback for forwarding interactions in this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    private void CreateBookingApiCall() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Shows the popup only when it is not already up, since several requests start together in
        // onCreateView and share this one popup; any of their callbacks closes it.
        if (loadingPopup != null && loadingPopup.isShowing()) {

        } else {
            loadingPopup.show();
        }
        // Every request builds the same two headers: the stored access token as a bearer token and
        // a JSON accept header.
        String tokenkey = new LoginSharedData(getActivity()).getAccesToken();
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", "Bearer " + tokenkey);
        map.put("Accept", "application/json");

        // Network work runs on a new thread and the result comes back on the main thread, so
        // onNext can update spinners directly.
        apiInterface.createBooking(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateBookingForm>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets onDestroyView cancel this request if the
                        // view goes away before the response.
                        disposables.add(d);
                        Log.d("data", "onSubscribe");

                    }

                    @Override
                    public void onNext(CreateBookingForm createBookingForm) {

                        if (loadingPopup != null) {
                            loadingPopup.dissmiss();
                        }


                        // Stored so submitClick can pass the whole form response on.
                        GeneralInfoFragment.this.createBookingFormdata = createBookingForm;
                        List<String> paymentNames = new ArrayList<String>();
                        ArrayList<Integer> paymentIds = new ArrayList<Integer>();
                        // Names fill the spinner and ids are kept in the same order, so one
                        // spinner position indexes both lists.
                        for (int index = 0; index < createBookingForm.getData().getPaymentOptions().size(); index++)  {
                            paymentNames.add(createBookingForm.getData().getPaymentOptions().get(index).getName());
                            paymentIds.add(createBookingForm.getData().getPaymentOptions().get(index).getId());
                        }
                        final ArrayAdapter<String> paymentAdapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_style, paymentNames);
                        paymentAdapter.setDropDownViewResource(R.layout.my_spinner_style);
                        spinmode.setAdapter(paymentAdapter);
                        // In edit mode editBookingDataModel is already set, because this call is
                        // only started from the edit response.
                        if (editbooking != null) {
                            if (editbooking.equalsIgnoreCase("edit")) {
                                String pymnt = editBookingDataModel.getData().getPaymentOption();
                                // The saved payment option comes back as a string, is parsed to an
                                // id and mapped to its spinner position; for ids [1, 2, 3] and
                                // saved "3" the spinner selects position 2.
                                int paymtid = Integer.parseInt(pymnt);
                                int indexorder =getCategoryPosPay(paymentIds,paymtid);
                                spinmode.setSelection(indexorder);
                                bookingApiData.setPaymentOption(paymtid);
                            } else {
                                bookingApiData.setPaymentOption(1);
                            }
                        }else {
                            // Without an edit booking the payment option defaults to id 1 until
                            // the user picks one.
                            bookingApiData.setPaymentOption(1);
                        }
                        // The listener is registered from a posted runnable, so it is attached
                        // only when the main message queue reaches it, after the adapter and any
                        // preselection above are in place.
                        spinmode.post(new Runnable() {
                            @Override
                            public void run() {
                                spinmode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                        // Id 1 is the credit path; any other id clears the chosen
                                        // billing customer and leaves an empty, grayed billing
                                        // spinner.
                                        if (createBookingForm.getData().getPaymentOptions().get(i).getId() == 1) {
                                            selectedpaymode = "credit";
                                        } else {
                                            selectedpaymode = "other";
                                            rlbillingcust.setBackground(getActivity().getResources().getDrawable(R.drawable.rounded_corner_gray));
                                            billingCustomerArrayList.clear();
                                            bookingApiData.setBillingCustName(null);
                                            spinbillingadapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_style, billingCustomerArrayList);
                                            spinbillingadapter.setDropDownViewResource(R.layout.my_spinner_style);
                                            spinbillingcust.setAdapter(spinbillingadapter);

                                        }
                                        bookingApiData.setPaymentOption(createBookingForm.getData().getPaymentOptions().get(i).getId());
                                        // Both radio rows appear only for payment option id 3 and
                                        // are hidden for every other id.
                                        if (createBookingForm.getData().getPaymentOptions().get(i).getId() == 3) {
                                            rlradioconsiner.setVisibility(View.VISIBLE);
                                            rlradioconsinee.setVisibility(View.VISIBLE);

                                        } else {
                                            rlradioconsiner.setVisibility(View.GONE);
                                            rlradioconsinee.setVisibility(View.GONE);
                                        }
                                        // Uses the spinner position, not the id: whichever option
                                        // is listed first hides the add-consigner row.
                                        if (i == 0) {
                                            rladdconsiner.setVisibility(View.GONE);

                                        } else {
                                            rladdconsiner.setVisibility(View.VISIBLE);
                                        }

                                        if (loadingPopup != null) {
                                            loadingPopup.dissmiss();
                                        }
                                        // Reloads the consignee and consigner lists for the chosen
                                        // payment id, which resets those spinners and their
                                        // listeners in setConsineeType.
                                        getConsinneConsinner(createBookingForm.getData().getPaymentOptions().get(i).getId());

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            }
                        });


                        List<String> locationNames = new ArrayList<String>();
                        ArrayList<Integer> locationIds = new ArrayList<Integer>();
                        for (int index = 0; index < createBookingForm.getData().getLocations().size(); index++) {
                            locationNames.add(createBookingForm.getData().getLocations().get(index).getName());
                            locationIds.add(createBookingForm.getData().getLocations().get(index).getId());
                        }
                        // Origin and destination share one adapter over the same location list, so
                        // the same position means the same location in both.
                        ArrayAdapter<String> locationAdapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_style, locationNames);
                        locationAdapter.setDropDownViewResource(R.layout.my_spinner_style);
                        spinorigin.setAdapter(locationAdapter);
                        spindestination.setAdapter(locationAdapter);
                        String location = "";
                        if (editbooking != null) {
                            if (editbooking.equalsIgnoreCase("edit")) {
                                // In edit mode each saved id is parsed and mapped to its position
                                // with getCategoryPos, which falls back to position 0 when the id
                                // is not in the list.
                                location = editBookingDataModel.getData().getOrigin();
                                if(location!=null){

                                    int originId = Integer.parseInt(location);
                                    int indexorder =getCategoryPos(locationIds,originId);
                                    spinorigin.setSelection(indexorder);
                                    bookingApiData.setOrigin(originId);
                                }

                            }
                        }
                        if (editbooking != null) {
                            if (editbooking.equalsIgnoreCase("edit")) {
                                location = editBookingDataModel.getData().getDestination();
                                if(location!=null){
                                    int destinationId = Integer.parseInt(location);
                                    int indexorder =getCategoryPos(locationIds,destinationId);
                                    spindestination.setSelection(indexorder);
                                    bookingApiData.setDestination(destinationId);
                                }

                            }
                        }
                        // Position i indexes getLocations() directly, which holds because the
                        // adapter was built from that list in the same order.
                        spinorigin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                bookingApiData.setOrigin(createBookingForm.getData().getLocations().get(i).getId());

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                        spindestination.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                bookingApiData.setDestination(createBookingForm.getData().getLocations().get(i).getId());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                        Log.d("createBookingForm", createBookingForm + "");

                        // Departments and modes are filled from this same response.
                        seDepartMentType(createBookingForm);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed form load only closes the popup and logs; the spinners keep
                        // whatever adapters they already had.
                        if (loadingPopup != null) {
                            loadingPopup.dissmiss();
                        }
                        Log.d("data", "onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        if (loadingPopup != null) {
                            loadingPopup.dissmiss();
                        }
                    }
                });
    }


    /**
     * Linear search for id in categoryIdList, returning its index. Without a match it returns 0,
     * so the first entry gets selected; with duplicates the last match wins because the loop keeps
     * overwriting pos. For [4, 7, 9] and id 9 it returns 2; for id 5 it returns 0.
     */
    private int  getCategoryPos(ArrayList<Integer> categoryIdList,int id) {
        int pos = 0;
        for (int i = 0; i < categoryIdList.size(); i++) {
            if (id == categoryIdList.get(i)) {
                pos = i;
            }
        }
        return pos;
    }
    /**
     * Same search as getCategoryPos, used for payment option ids.
     */
    private int  getCategoryPosPay(ArrayList<Integer> categoryIdList,int id) {
        int pos = 0;
        for (int i = 0; i < categoryIdList.size(); i++) {
            if (id == categoryIdList.get(i)) {
                pos = i;
            }
        }
        return pos;
    }   private int  getCategorymode(ArrayList<Integer> categoryIdList,int id) {
        int pos = 0;
        for (int i = 0; i < categoryIdList.size(); i++) {
            if (id == categoryIdList.get(i)) {
                pos = i;
            }
        }
        return pos;
    } private int  getCategoryConsinee(ArrayList<Integer> categoryIdList,int id) {
        int pos = 0;
        for (int i = 0; i < categoryIdList.size(); i++) {
            if (id == categoryIdList.get(i)) {
                pos = i;
            }
        }
        return pos;
    }

    /**
     * Fills the department spinner and the spinner bound as spinmodepay, which despite its name
     * holds the transport modes from getModes(), while spinmode holds payment options. Each gets
     * an edit-mode preselection and a listener that stores the chosen id in bookingApiData.
     */
    private void seDepartMentType(CreateBookingForm createBookingForm) {
        List<String> departmentNames = new ArrayList<String>();
        ArrayList<Integer> departmentIds = new ArrayList<Integer>();
        for (int index = 0; index < createBookingForm.getData().getDepartments().size(); index++) {
            departmentNames.add(createBookingForm.getData().getDepartments().get(index).getName());
            departmentIds.add(createBookingForm.getData().getDepartments().get(index).getId());

        }
        ArrayAdapter<String> departmentAdapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_style, departmentNames);
        departmentAdapter.setDropDownViewResource(R.layout.my_spinner_style);
        spindepartment.setAdapter(departmentAdapter);

        if (editbooking != null) {
            if (editbooking.equalsIgnoreCase("edit")) {
                String department = editBookingDataModel.getData().getDepartment();
                if(department!=null){
                    // Saved ids arrive as strings, so they are parsed before the position lookup,
                    // as for origin and destination.
                    int departmentId = Integer.parseInt(department);
                    int indexorder =getCategoryPos(departmentIds,departmentId);
                    spindepartment.setSelection(indexorder);
                    bookingApiData.setDepartment(departmentId);
                }

            }
        }
        spindepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                bookingApiData.setDepartment(createBookingForm.getData().getDepartments().get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        /*//////////////////////////

        ///////////////////////////// Mode Spin Code
         ////////////////////
         */
        List<String> modeNames = new ArrayList<String>();
        ArrayList<Integer> modeIds= new ArrayList<Integer>();
        for (int index = 0; index < createBookingForm.getData().getModes().size(); index++) {
            modeNames.add(createBookingForm.getData().getModes().get(index).getName());
            modeIds.add(createBookingForm.getData().getModes().get(index).getId());

        }
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_style, modeNames);
        modeAdapter.setDropDownViewResource(R.layout.my_spinner_style);
        spinmodepay.setAdapter(modeAdapter);
        if (editbooking != null) {
            if (editbooking.equalsIgnoreCase("edit")) {
                String mode = editBookingDataModel.getData().getMode();
                if(mode!=null){
                    int modeId = Integer.parseInt(mode);
                    int indexorder =getCategorymode(modeIds,modeId);
                    spinmodepay.setSelection(indexorder);
                    bookingApiData.setMode(modeId);
                }


            }
        }

        // Position i indexes getModes() directly because the adapter was built from that list in
        // order.
        spinmodepay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                bookingApiData.setMode(createBookingForm.getData().getModes().get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /////////////////////
        //Mode Spin Code End
        ////////////////////////////////////////////////////////

    }


    public void getUserDetails() {
        // Replaced by the response; until then it is an empty object.
        userDetails = new GetUserDetails();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        if (loadingPopup != null && loadingPopup.isShowing()) {

        } else {
            loadingPopup.show();
        }
        String tokenkey = new LoginSharedData(getActivity()).getAccesToken();
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", "Bearer " + tokenkey);
        map.put("Accept", "application/json");

        apiInterface.getUserDetails(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetUserDetails>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        Log.d("data", "onSubscribe");

                    }

                    @Override
                    public void onNext(GetUserDetails users) {
                        userDetails = users;
                        // The numeric user id is stored as a string; for example 15 becomes "15".
                        bookingApiData.setUserId(users.getData().getId() + "");
                        // Saves the GST number of the user's first branch under "gstnobranch" in
                        // the "MyPrefsFile" preferences; get(0) needs the branch list to hold at
                        // least one entry.
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("gstnobranch", users.getData().getBranch().get(0).getGstinNo());
                        editor.apply();


                        if (loadingPopup != null) {
                            loadingPopup.dissmiss();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("data", "onSubscribe");
                        if (loadingPopup != null) {
                            loadingPopup.dissmiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (loadingPopup != null) {
                            loadingPopup.dissmiss();
                        }
                        Log.d("data", "completed");
                    }
                });
    }


    /*///////////////////////////////////////////////////////
    Get Consinner Consinnee Data

    ///////////////////////////////////////////////////////////////////////*/

    private void getConsinneConsinner(final int paymentid) {

        // Loads the consigner and consignee lists for one payment option id, sent as a string path
        // value; it runs on start, from the edit response and from the payment spinner listener.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        if (loadingPopup != null && loadingPopup.isShowing()) {

        } else {
            loadingPopup.show();
        }

        String tokenkey = new LoginSharedData(getActivity()).getAccesToken();
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", "Bearer " + tokenkey);
        map.put("Accept", "application/json");
        // Runs on the IO scheduler, while the form and user requests each use a new thread.
        apiInterface.getConsignerconsinneData(map, paymentid + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConSinnerConsineeData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        Log.d("data", "onSubscribe");

                    }

                    @Override
                    public void onNext(ConSinnerConsineeData consinnerConsineeData) {

                        // Only a new booking takes the CNote number from this response, and the
                        // field is then locked so the server number is kept. In edit mode the
                        // saved CNote set by editApiCall is left alone.
                        if(editbooking.equalsIgnoreCase("")){
                            etcnote.setText(consinnerConsineeData.getData().getCNoteNo());
                            etcnote.setClickable(false);
                            etcnote.setFocusable(false);
                            etcnote.setEnabled(false);

                        }



                        setConsineeType(consinnerConsineeData);

                        if (loadingPopup != null) {
                            loadingPopup.dissmiss();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingPopup != null) {
                            loadingPopup.dissmiss();
                        }
                        Log.d("data", "onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        if (loadingPopup != null) {
                            loadingPopup.dissmiss();
                        }
                        Log.d("data", "completed");
                    }
                });
    }

    /**
     * Rebuilds both party spinners from the response, building names and ids in the same order so
     * a position indexes both. In edit mode saved ids are preselected only when
     * editBookingDataModel is present, which covers the first load that can return before the edit
     * response does.
     */
    private void setConsineeType(final ConSinnerConsineeData consinnerConsineeData) {
        List<String> consigneeNames = new ArrayList<String>();
        ArrayList<Integer> consigneeIds = new ArrayList<Integer>();
        for (int index = 0; index < consinnerConsineeData.getData().getConsignee().size(); index++) {
            consigneeNames.add(consinnerConsineeData.getData().getConsignee().get(index).getName());
            consigneeIds.add(consinnerConsineeData.getData().getConsignee().get(index).getId());

        }
        ArrayAdapter<String> consigneeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_style, consigneeNames);
        consigneeAdapter.setDropDownViewResource(R.layout.my_spinner_style);
        spinconsignee.setAdapter(consigneeAdapter);
        if (editbooking != null) {
            if (editbooking.equalsIgnoreCase("edit")) {
                if(editBookingDataModel !=null) {
                    String consineedata = editBookingDataModel.getData().getConsignee();
                    if(consineedata!=null){

                        int consigneeId = Integer.parseInt(consineedata);
                        int indexorder =getCategoryConsinee(consigneeIds,consigneeId);
                        spinconsignee.setSelection(indexorder);
                        bookingApiData.setConsignee(consigneeId);
                    }

                }

            }
        }
        spinconsignee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                bookingApiData.setConsignee(consinnerConsineeData.getData().getConsignee().get(i).getId());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        List<String> consignerNames = new ArrayList<String>();
        ArrayList<Integer> consignerIds = new ArrayList<Integer>();
        for (int index = 0; index < consinnerConsineeData.getData().getConsigner().size(); index++) {
            consignerNames.add(consinnerConsineeData.getData().getConsigner().get(index).getName());
            consignerIds.add(consinnerConsineeData.getData().getConsigner().get(index).getId());

        }
        ArrayAdapter<String> consignerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_style, consignerNames);
        consignerAdapter.setDropDownViewResource(R.layout.my_spinner_style);
        spinconsigner.setAdapter(consignerAdapter);
        if (editbooking != null) {

            if (editbooking.equalsIgnoreCase("edit")) {
                if(editBookingDataModel!=null) {
                    String consigner = editBookingDataModel.getData().getConsigner();
                    if(consigner!=null){
                        int consignerId = Integer.parseInt(consigner);
                        int indexorder =getCategoryConsinee(consignerIds,consignerId);
                        spinconsigner.setSelection(indexorder);
                        bookingApiData.setConsigner(consignerId);
                    }

                }

            }


        }
        // Setting a new adapter makes the spinner report its initial selection once laid out, so
        // this listener also runs for the first consigner without a user tap and starts a billing
        // customer load.
        spinconsigner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                bookingApiData.setConsigner(consinnerConsineeData.getData().getConsigner().get(i).getId());

                /*//////////////////////////

                ///////////////////////////// save gst no of  consiner pref
                 ////////////////////
                 */

                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyPrefsFileConsiner", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Overwrites the stored GST number on each consigner pick from this list, so the
                // preference holds the most recent selection's value.
                editor.putString("gstnoconsiner", consinnerConsineeData.getData().getConsigner().get(i).getGstNo());
                editor.apply();

                // Billing customers depend on the chosen consigner, so each selection reloads
                // them.
                billingCustomer(consinnerConsineeData.getData().getConsigner().get(i).getId());


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fetches the billing customers linked to one consigner id, then rebuilds the billing spinner
     * according to selectedpaymode.
     */
    private void billingCustomer(int consinerid) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        if (loadingPopup != null && loadingPopup.isShowing()) {

        } else {
            loadingPopup.show();
        }

        String tokenkey = new LoginSharedData(getActivity()).getAccesToken();
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", "Bearer " + tokenkey);
        map.put("Accept", "application/json");
        apiInterface.getBilling(map, consinerid + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BillingCustomer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        Log.d("data", "onSubscribe");

                    }

                    @Override
                    public void onNext(final BillingCustomer billingCustomer) {


                        if (loadingPopup != null) {
                            loadingPopup.dissmiss();
                        }

                        List<Integer> billingCustomerIds = new ArrayList<Integer>();
                        // The shared list is cleared and refilled on each response, so names from
                        // an earlier consigner do not linger.
                        billingCustomerArrayList.clear();
                        for (int i = 0; i < billingCustomer.getData().size(); i++) {
                            billingCustomerArrayList.add(billingCustomer.getData().get(i).getName());
                            billingCustomerIds.add(billingCustomer.getData().get(i).getId());
                        }
                        // Credit shows a white, filled billing spinner whose listener stores the
                        // chosen customer id. Any other payment mode empties the list again,
                        // clears the customer in bookingApiData and grays the spinner, as the
                        // payment listener does.
                        if (selectedpaymode.equalsIgnoreCase("credit")) {
                            rlbillingcust.setBackground(getActivity().getResources().getDrawable(R.drawable.rounded_corner_white));
                            spinbillingadapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_style, billingCustomerArrayList);
                            spinbillingadapter.setDropDownViewResource(R.layout.my_spinner_style);
                            spinbillingcust.setAdapter(spinbillingadapter);
                            spinbillingcust.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    bookingApiData.setBillingCustName(billingCustomer.getData().get(i).getId());

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        } else {
                            rlbillingcust.setBackground(getActivity().getResources().getDrawable(R.drawable.rounded_corner_gray));

                            billingCustomerArrayList.clear();
                            bookingApiData.setBillingCustName(null);
                            spinbillingadapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_style, billingCustomerArrayList);
                            spinbillingadapter.setDropDownViewResource(R.layout.my_spinner_style);
                            spinbillingcust.setAdapter(spinbillingadapter);

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingPopup != null) {
                            loadingPopup.dissmiss();
                        }
                        Log.d("data", "onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        if (loadingPopup != null) {
                            loadingPopup.dissmiss();
                        }
                        Log.d("data", "completed");
                    }
                });
    }


    /**
     * Loads the saved booking with Retrofit's enqueue rather than RxJava, so onDestroyView's
     * clear() does not cancel it.
     */
    private void editApiCall(String value) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        if (loadingPopup != null && loadingPopup.isShowing()) {

        } else {
            loadingPopup.show();
        }
        String tokenkey = new LoginSharedData(getActivity()).getAccesToken();
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", "Bearer " + tokenkey);
        map.put("Accept", "application/json");
        Call<EditBookingDataModel> call = apiInterface.editBooking(map, value);
        call.enqueue(new Callback<EditBookingDataModel>() {
            @Override
            public void onResponse(Call<EditBookingDataModel> call, Response<EditBookingDataModel> response) {
                // The callback can arrive after the fragment has left its activity; returning here
                // avoids working with a null context.
                if (getActivity() == null) return;

                // response.body() is null for non-2xx responses: the status message is shown instead.
                if (!response.isSuccessful()) {
                    // The popup is closed here because this path returns before the dismiss
                    // further down.
                    loadingPopup.dissmiss();
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                editBookingDataModel = response.body();
                // the payment option listener misses the preselection, so load its parties here
                selectedmode = Integer.parseInt(editBookingDataModel.getData().getPaymentOption());
                // Id 1 maps to credit and any other id to other, the same split the payment
                // spinner listener makes.
                selectedpaymode = selectedmode == 1 ? "credit" : "other";
                getConsinneConsinner(selectedmode);
                // The saved CNote is shown and the field is locked so it cannot be changed.
                etcnote.setText(editBookingDataModel.getData().getCNoteNo());

                etcnote.setClickable(false);
                etcnote.setFocusable(false);
                etcnote.setEnabled(false);
                // Only the view gets the saved date; submitClick copies it into bookingApiData.
                // pickedDate stays empty, so the picker still opens on today.
                tvdatevalue.setText(editBookingDataModel.getData().getBookingDate());

                // Started last so editBookingDataModel is already set when the form response
                // preselects the saved ids.
                CreateBookingApiCall();
                Log.d("responce", editBookingDataModel + "");
                if (loadingPopup != null) {
                    loadingPopup.dissmiss();
                }


            }

            @Override
            public void onFailure(Call<EditBookingDataModel> call, Throwable t) {
                // A failed edit load only logs and closes the popup, leaving the fields empty.
                Log.d("failure", "" + t.getMessage());
                if (loadingPopup != null) {
                    loadingPopup.dissmiss();
                }

            }
        });


    }

    /**
     * DatePickerDialog reports months from 0, so adding 1 gives the calendar month: a pick of
     * month index 2 reaches showDateFragment as 3.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            showDateFragment(year, month + 1, day);
        }
    };

    /**
     * Opens a DateFragment on today when no date was picked, otherwise on the date parsed from
     * pickedDate. In both branches the month argument is the zero-based Calendar value, and the
     * choice comes back through ondate.
     */
    private void showDatePicker(String date) {
        DateFragment dateFragment = new DateFragment();
        if (date.equalsIgnoreCase("")) {
            Calendar calender = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", calender.get(Calendar.YEAR));
            args.putInt("month", calender.get(Calendar.MONTH));
            args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            dateFragment.setArguments(args);
            dateFragment.setCallBack(ondate);
            // Shown through the activity's framework FragmentManager, not the support manager used
            // for the pager.
            dateFragment.show(getActivity().getFragmentManager(), "Date Picker");
        } else {
            Date parsedDate = new Date();    // given date
            try {
                // A string that does not parse throws ParseException, which is caught, so no
                // picker opens for it.
                parsedDate = new SimpleDateFormat("MM/dd/yyyy").parse(date);
                Calendar calendar2 = Calendar.getInstance();  // get calendar instance
                calendar2.setTime(parsedDate);
                int year = calendar2.get(Calendar.YEAR);
                int month = calendar2.get(Calendar.MONTH);
                int day = calendar2.get(Calendar.DAY_OF_MONTH);
                Bundle args = new Bundle();
                args.putInt("year", year);
                args.putInt("month", month);
                args.putInt("day", day);
                dateFragment.setArguments(args);
                dateFragment.setCallBack(ondate);
                dateFragment.show(getActivity().getFragmentManager(), "Date Picker");

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

    }

    private void showDateFragment(int year, int month, int day) {
        // Two forms are built from the same numbers without zero padding: month 3, day 7 and year
        // Y give "3/7/Y" and "Y-3-7".
        String date_selected = month + "/" + day + "/" + year;
        String bookingDate = year + "-" + month + "-" + day;
        SimpleDateFormat source = new SimpleDateFormat("MM/dd/yyyy");

        // pickedDate keeps the last picked date as M/d/yyyy so the next picker opens on it.
        // showDatePicker parses it back with MM/dd/yyyy, which also accepts single-digit months
        // and days.
        pickedDate = date_selected;

        // Date.parse reads the M/d/yyyy string as milliseconds in the local time zone; the format
        // call then pads it to MM/dd/yyyy, for example "03/07/Y".
        long date = Date.parse(pickedDate);

        String strDate = source.format(date);
        SimpleDateFormat dest = new SimpleDateFormat("dd/MM/yyyy");
        // The padded string is parsed again and rewritten day first as dd/MM/yyyy, giving
        // "07/03/Y" in api_formate_val.
        long datee = Date.parse(strDate);

        String strDatee = dest.format(datee);

        api_formate_val = strDatee;

        // The unpadded year-month-day form is what goes into bookingApiData and onto the screen,
        // and isValidate only checks that the view is non-empty.
        bookingApiData.setBookingDate(bookingDate);
        tvdatevalue.setText(bookingDate);
    }

}
