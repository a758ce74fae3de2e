/*
 * Collects the package details of a booking (quantity, packages, weights, order and invoice
 * numbers, COD remarks, description) and either sends the booking to the server or passes it on to
 * PayMentFragment. onCreateView reads the booking, the form options and, when editing, the stored
 * booking from the arguments, and fills the fields, the CFT row list and the two spinners from
 * them. The CFT calculator activity is started with request code 100, and onActivityResult
 * replaces the row list and booking with its results and recomputes the weights. On submit, the
 * form is copied into bookingApiData. Payment option 1 is then posted through AddBooking or
 * editBooking, and any other option is handed to PayMentFragment.
 */
package com.lanretor.krcargo.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lanretor.krcargo.CalculatorAddActivity;
import com.lanretor.krcargo.DataModel.BookingApiData.BookingResponceData;
import com.lanretor.krcargo.DataModel.BookingData.BookingApiData;
import com.lanretor.krcargo.DataModel.BookingData.CftDatum;
import com.lanretor.krcargo.DataModel.EditbookingDetails.EditBookingDataModel;
import com.lanretor.krcargo.DataModel.createbooking.CreateBookingForm;
import com.lanretor.krcargo.Interface.Itemclicklistener;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.adapter.CalculatorRecyclerViewAdapter;
import com.lanretor.krcargo.customs.LoadingPopup;
import com.lanretor.krcargo.customs.Utils;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Fragment whose state lives in bookingApiData and calculatorDataArraylist. The spinners, the
 * submit handler and the calculator result all write into those two fields, so later steps read
 * whatever the last writer left.
 */
public class PackageInfoFragment extends Fragment {
    @BindView(R.id.et_discription)
    EditText etdiscription;
    @BindView(R.id.recyViewcalculator)
    RecyclerView recyViewcalculator;
    @BindView(R.id.et_quntity)
    EditText etquntity;
    @BindView(R.id.et_package)
    EditText etpackage;
    @BindView(R.id.et_shipmentvalue)
    EditText etshipmentvalue;
    @BindView(R.id.et_actualweight)
    EditText etactualweight;
    @BindView(R.id.et_cftweight)
    EditText etcftweight;
    @BindView(R.id.et_chargebal)
    EditText etchargebal;
    @BindView(R.id.et_salesorderno)
    EditText etsalesorderno;
    @BindView(R.id.et_customerno)
    EditText etcustomerno;
    @BindView(R.id.et_codamount)
    EditText etcodamount;
    @BindView(R.id.et_customergst)
    EditText etcustomergst;
    @BindView(R.id.tv_cancel)
    TextView tvcancel;
    @BindView(R.id.tv_submit)
    TextView tvsubmit;
    @BindView(R.id.tv_cftcalculator)
    TextView tvcftcalculator;
    @BindView(R.id.spin_shipment)
    Spinner spinshipment;
    @BindView(R.id.spin_codamount)
    Spinner spincodamount;
    @BindView(R.id.rl_parent)
    RelativeLayout rlparent;
    @BindView(R.id.rl_package)
    RelativeLayout rlpackage;

    /**
     * Rebuilt in onActivityResult around the newly returned row list, so it is not fixed for the
     * fragment's lifetime.
     */
    CalculatorRecyclerViewAdapter calculatorAdapter;

    /**
     * Only the value "edit" (any case) switches on update mode. If the arguments are missing this
     * stays "", and if the key is absent getString gives null; both are treated as creating a new
     * booking.
     */
    String editbooking = "";
    /**
     * Source of the shipment-type and COD choices. setSpinnerAdapter dereferences it without a
     * null check, so the arguments must carry it.
     */
    CreateBookingForm createBookingFormdata;
    /**
     * The booking payload shared with the payment step and the calculator. Spinner selections and
     * submit write into it before it is serialized.
     */
    BookingApiData bookingApiData;
    /**
     * Id sent with an update. Bundle.getInt returns 0 when the key is absent.
     */
    int bookingid;
    /**
     * Stored booking used to prefill the form in edit mode. setSpinnerAdapter reads it whenever
     * editbooking is "edit".
     */
    EditBookingDataModel editBookingDataModel;
    /**
     * CFT rows shown by the recycler and sent to the calculator. onActivityResult replaces this
     * reference with the list the calculator returns.
     */
    ArrayList<CftDatum> calculatorDataArraylist = new ArrayList<>();
     LoadingPopup loadingPopup;

    public PackageInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a fragment with an empty argument bundle. The caller must set its own arguments with
     * the keys read in onCreateView before the view is created.
     */
    public static PackageInfoFragment newInstance(String param1, String param2) {
        PackageInfoFragment fragment = new PackageInfoFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.package_infoframent, container, false);
        // Must run before any @BindView field is used, since the views are only assigned here.
        ButterKnife.bind(PackageInfoFragment.this, view);
        // Created per view, because it needs the hosting activity, which exists only once the
        // fragment is attached.
        loadingPopup = new LoadingPopup(getActivity());
        Utils.hideCheck(rlparent, getActivity());
        Utils.hideCheck(rlpackage, getActivity());
        // Each argument is read in its own try block. A null bundle or a value of the wrong type
        // then leaves only that field at its default and does not stop the other reads.
        try {
            editbooking = getArguments().getString("edit");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            bookingid = getArguments().getInt("bookingid");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            createBookingFormdata = (CreateBookingForm) getArguments().getSerializable("createBookingFormdata");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            bookingApiData = (BookingApiData) getArguments().getSerializable("BookingApiData");

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            editBookingDataModel = (EditBookingDataModel) getArguments().getSerializable("EditBookingDataModel");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Copies the stored CFT rows into calculatorDataArraylist so that editing starts from
        // them. Each value goes through "" + value and a parse, which accepts numbers or numeric
        // strings alike. For example, an L of 12 becomes "12" and then 12.0. Rows whose pkg is
        // null are skipped.
        if (editBookingDataModel != null) {
            if (editBookingDataModel.getData().getCftData() != null) {
                for (int i = 0; i < editBookingDataModel.getData().getCftData().size(); i++) {
                    CftDatum calData = new CftDatum();
                    if (editBookingDataModel.getData().getCftData().get(i).getPkg() != null) {
                        calData.setH(Double.parseDouble("" + editBookingDataModel.getData().getCftData().get(i).getH()));
                        calData.setL(Double.parseDouble("" + editBookingDataModel.getData().getCftData().get(i).getL()));
                        calData.setW(Double.parseDouble("" + editBookingDataModel.getData().getCftData().get(i).getW()));
                        calData.setPkg(Integer.parseInt("" + editBookingDataModel.getData().getCftData().get(i).getPkg()));
                        calData.setUnit(editBookingDataModel.getData().getCftData().get(i).getUnit());
                        calData.setTotal(Double.parseDouble("" + editBookingDataModel.getData().getCftData().get(i).getTotal()));
                        calculatorDataArraylist.add(calData);
                        // Runs after every added row, handing the growing list to the booking.
                        // bookingApiData must therefore be present whenever the edit model has
                        // rows.
                        bookingApiData.setCftData(calculatorDataArraylist);
                    }
                }

            }
        }

        // At view creation the recycler only gets an adapter in edit mode. In create mode the rows
        // first appear once the calculator returns.
        if (editbooking != null) {
            if (editbooking.equalsIgnoreCase("edit")) {
                calculatorAdapter = new CalculatorRecyclerViewAdapter(getActivity(), calculatorDataArraylist,
                        new Itemclicklistener() {
                            @Override
                            public void onEditClick(View v, int position) {


                                // Reopens the calculator on an existing row: "position" and
                                // "fromupdate" mark the row being changed. The current list and
                                // booking go along, and the result comes back through
                                // onActivityResult with request code 100.
                                Intent calculatorAddActivity = new Intent(getActivity(), CalculatorAddActivity.class);
                                calculatorAddActivity.putExtra("position", position);
                                calculatorAddActivity.putExtra("fromupdate", "true");
                                calculatorAddActivity.putExtra("BookingApiData", bookingApiData);
                                calculatorAddActivity.putExtra("calculatorDataArraylist", calculatorDataArraylist);

                                startActivityForResult(calculatorAddActivity, 100);


                            }

                            @Override
                            public void onDelete(View v, int position) {
                               // Removes the row from the list the adapter shows and then redraws
                               // the whole list. The position comes from the adapter's click
                               // callback.
                               calculatorDataArraylist.remove(position);
                                calculatorAdapter.notifyDataSetChanged();
                            }
                        });
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyViewcalculator.setLayoutManager(layoutManager);
                recyViewcalculator.setAdapter(calculatorAdapter);
            }
        }


        // Prefills each text field only when its stored value is non-null. Prepending "" turns
        // numeric values into text.
        if (editBookingDataModel != null)

        {
            if (editBookingDataModel.getData().getQuantity() != null) {
                etquntity.setText(editBookingDataModel.getData().getQuantity());

            }

            if (editBookingDataModel.getData().getPackage() != null) {
                etpackage.setText(editBookingDataModel.getData().getPackage());

            }

            if (editBookingDataModel.getData().getShipmentValue() != null) {
                etshipmentvalue.setText("" + editBookingDataModel.getData().getShipmentValue());
            }
            if (editBookingDataModel.getData().getActualWeight() != null) {
                etactualweight.setText("" + editBookingDataModel.getData().getActualWeight());
            }
            if (editBookingDataModel.getData().getCftWeight() != null) {
                etcftweight.setText("" + editBookingDataModel.getData().getCftWeight());
            }
            if (editBookingDataModel.getData().getChargeableWeight() != null) {
                etchargebal.setText("" + editBookingDataModel.getData().getChargeableWeight());
            }
            if (editBookingDataModel.getData().getSalesOrderNo() != null) {
                etsalesorderno.setText("" + editBookingDataModel.getData().getSalesOrderNo());
            }
            if (editBookingDataModel.getData().getCustInvoiceNo() != null) {
                etcustomerno.setText("" + editBookingDataModel.getData().getCustInvoiceNo());
            }
            if (editBookingDataModel.getData().getCustGstNo() != null) {
                etcustomergst.setText("" + editBookingDataModel.getData().getCustGstNo());
            }
            if (editBookingDataModel.getData().getCodAmountRemarks() != null) {
                etcodamount.setText("" + editBookingDataModel.getData().getCodAmountRemarks());
            }
            if (editBookingDataModel.getData().getDescription() != null) {
                etdiscription.setText("" + editBookingDataModel.getData().getDescription());
            }
        }

        // Runs after the edit model is read, because the spinners take their preselection from it.
        setSpinnerAdapter(createBookingFormdata);

        return view;
    }

    /**
     * Opens the calculator for a new row. Without "position" or "fromupdate", only the current
     * list and booking are sent, and the result arrives with request code 100.
     */
    @OnClick(R.id.tv_cftcalculator)
    public void calculatorclick(View view) {
        Intent calculatorAddActivity = new Intent(getActivity(), CalculatorAddActivity.class);
        calculatorAddActivity.putExtra("calculatorDataArraylist", calculatorDataArraylist);
        calculatorAddActivity.putExtra("BookingApiData",  bookingApiData);

        startActivityForResult(calculatorAddActivity, 100);

    }

    @OnClick(R.id.tv_cancel)
    void cansel() {
        // Leaves the step by popping the activity's fragment back stack.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Validates quantity and package and copies every field into bookingApiData. It then picks one
     * of three outcomes. Edit mode with payment option 1 calls editBooking. Any other mode with
     * payment option 1 calls AddBooking. Every other payment option opens PayMentFragment, with
     * the edit context added to its bundle only in edit mode.
     */
    @OnClick(R.id.tv_submit)
    void submitClick() {

        if (isValidate()) {
            if(loadingPopup != null) {
                // Shown before the branch. Every path that does not start a request (offline, or
                // the payment fragment) hides it again itself.
                loadingPopup.show();
            }
            // The form is copied before branching so that both the request body and
            // PayMentFragment see the values on screen. Only quantity, package and shipment value
            // are trimmed.
            bookingApiData.setQuantity(etquntity.getText().toString().trim());
            bookingApiData.setPackage(etpackage.getText().toString().trim());
            bookingApiData.setShipmentValue(etshipmentvalue.getText().toString().trim());
            bookingApiData.setActualWeight(etactualweight.getText().toString());
            bookingApiData.setCftWeight(etcftweight.getText().toString());
            bookingApiData.setChargeableWeight(etchargebal.getText().toString());
            bookingApiData.setSalesOrderNo(etsalesorderno.getText().toString());
            bookingApiData.setCustInvoiceNo(etcustomerno.getText().toString());
            bookingApiData.setCodAmountRemarks(etcodamount.getText().toString());
            bookingApiData.setDescription(etdiscription.getText().toString());
            bookingApiData.setCustGstNo(etcustomergst.getText().toString());

            if (editbooking!= null) {
                if (editbooking.equalsIgnoreCase("edit")) {

                    // Payment option 1 submits directly. Gson turns the booking into a JSON tree
                    // that becomes the request body.
                    if (bookingApiData.getPaymentOption() == 1) {


                        Gson gson  = new Gson();
                        JsonObject jsonObject = (JsonObject) gson.toJsonTree(bookingApiData);
                        // Skips the request when there is no connection. The user sees a toast and
                        // the popup is closed, so the form stays editable for a retry.
                        if (Utils.isNetworkConnected(getActivity())) {

                          editBooking(jsonObject);

                        } else {
                            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                            loadingPopup.dissmiss();
                        }


                    } else {

                        // Replaces the R.id.pager container with the payment step. The booking
                        // and, in edit mode, the edit model, flag and id travel in its arguments.
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        PayMentFragment payMentFragment = new PayMentFragment();
                        Bundle bundle = new Bundle();

                        bundle.putSerializable("BookingApiData", bookingApiData);
                        if (editbooking != null) {
                            if (editbooking.equalsIgnoreCase("edit")) {
                                bundle.putSerializable("EditBookingDataModel", editBookingDataModel);
                                bundle.putString("edit", editbooking);
                                bundle.putInt("bookingid", bookingid);
                            }
                        }
                        payMentFragment.setArguments(bundle);

                        transaction.replace(R.id.pager, payMentFragment);

                        transaction.commit();
                        loadingPopup.dissmiss();
                    }
                }else {

                    // Reached when editbooking is non-null but not "edit", such as the "" default.
                    // It behaves like the null case below and creates a new booking.
                    if (bookingApiData.getPaymentOption() == 1) {


                        Gson gson  = new Gson();
                        JsonObject jsonObject = (JsonObject) gson.toJsonTree(bookingApiData);
                        if (Utils.isNetworkConnected(getActivity())) {

                            AddBooking(jsonObject);

                        } else {
                            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                            loadingPopup.dissmiss();
                        }


                    } else {

                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        PayMentFragment payMentFragment = new PayMentFragment();
                        Bundle bundle = new Bundle();

                        bundle.putSerializable("BookingApiData", bookingApiData);
                        if (editbooking != null) {
                            if (editbooking.equalsIgnoreCase("edit")) {
                                bundle.putSerializable("EditBookingDataModel", editBookingDataModel);
                                bundle.putString("edit", editbooking);
                                bundle.putInt("bookingid", bookingid);
                            }
                        }
                        payMentFragment.setArguments(bundle);

                        transaction.replace(R.id.pager, payMentFragment);

                        transaction.commit();
                        loadingPopup.dissmiss();
                    }
                }

            }else{
                // Reached when the "edit" argument was absent and getString returned null. This
                // also creates a new booking.
                if (bookingApiData.getPaymentOption() == 1) {


                    Gson gson  = new Gson();
                    JsonObject jsonObject = (JsonObject) gson.toJsonTree(bookingApiData);
                    if (Utils.isNetworkConnected(getActivity())) {

                        AddBooking(jsonObject);

                    } else {
                        Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                        loadingPopup.dissmiss();
                    }


                } else {

                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    PayMentFragment payMentFragment = new PayMentFragment();
                    Bundle bundle = new Bundle();

                    bundle.putSerializable("BookingApiData", bookingApiData);
                    if (editbooking != null) {
                        if (editbooking.equalsIgnoreCase("edit")) {
                            bundle.putSerializable("EditBookingDataModel", editBookingDataModel);
                            bundle.putString("edit", editbooking);
                            bundle.putInt("bookingid", bookingid);
                        }
                    }
                    payMentFragment.setArguments(bundle);

                    transaction.replace(R.id.pager, payMentFragment);

                    transaction.commit();
                    loadingPopup.dissmiss();
                }
            }



        }
    }



    public void onButtonPressed(Uri uri) {

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Handles only request code 100 with non-null data. The result code is not checked, so any
     * return that carries an intent is applied.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        boolean fromcalculator = (data != null) & (requestCode == 100);
        if (fromcalculator) {
            try {
            // The calculator sends back its own list and booking, and both replace the fragment's
            // references.
            calculatorDataArraylist = (ArrayList<CftDatum>) data.getSerializableExtra("calculatorDataArraylist");
        }catch (Exception e){
            e.printStackTrace();
        }              try {
            bookingApiData = (BookingApiData) data.getSerializableExtra("BookingApiData");
        }catch (Exception e){
            e.printStackTrace();
        }
            // extras come back as separate copies: keep the booking on the list the rows delete from
            bookingApiData.setCftData(calculatorDataArraylist);
          // The calculator returns the CFT weight as a string. An empty actual weight counts as 0.
          String cftWeight =  data.getStringExtra("cftWeight");
            // Passing through a float normalizes the text, so "12" is shown as "12.0".
            etcftweight.setText(""+ Float.parseFloat(cftWeight));

          Float cftweight = Float.parseFloat(cftWeight);
            // Chargeable weight is the larger of CFT and actual weight, and ties go to actual
            // weight. For example, CFT 12.5 with actual 10 gives "12.5", while CFT 8 with actual
            // 10 gives "10.0". An empty actual weight counts as 0, so the CFT weight wins.
            Float actualweight = etactualweight.getText().toString().isEmpty() ? 0f : Float.parseFloat(etactualweight.getText().toString());
if(cftweight> actualweight){
    etchargebal.setText(cftweight.toString());
}else {
    etchargebal.setText(actualweight.toString());
}



            // A new adapter is needed because calculatorDataArraylist now points to a different
            // list object. The old adapter would keep showing the previous list.
            calculatorAdapter = new CalculatorRecyclerViewAdapter(getActivity(),calculatorDataArraylist,
                    new Itemclicklistener() {
                        @Override
                        public void onEditClick(View v, int position) {


                            // The listeners read the field at click time, so they always pass the
                            // current list and booking.
                            Intent calculatorAddActivity = new Intent(getActivity(), CalculatorAddActivity.class);
                            calculatorAddActivity.putExtra("position", position);
                            calculatorAddActivity.putExtra("fromupdate", "true");
                            calculatorAddActivity.putExtra("calculatorDataArraylist", calculatorDataArraylist);
                            calculatorAddActivity.putExtra("BookingApiData", bookingApiData);

                            startActivityForResult(calculatorAddActivity, 100);




                        }

                        @Override
                        public void onDelete(View v, int position) {
                            calculatorDataArraylist.remove(position);
                            calculatorAdapter.notifyDataSetChanged();
                        }
                    });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyViewcalculator.setLayoutManager(layoutManager);
            recyViewcalculator.setAdapter(calculatorAdapter);
        }
    }

    /**
     * Checks quantity first and then package, and reports only the first empty field in a toast.
     * It returns true only when both are non-empty.
     */
    boolean isValidate() {
        boolean validate = false;

        if (etquntity.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please enter quantity ", Toast.LENGTH_SHORT).show();
        } else if (etpackage.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please enter Package ", Toast.LENGTH_SHORT).show();
        } else {
            validate = true;
        }

        return validate;
    }


    /**
     * Builds parallel name and id lists in the form's order. The names feed the spinner, and the
     * ids are used to find the preselected position. A spinner position therefore indexes the same
     * entry in the form's list.
     */
    void setSpinnerAdapter(CreateBookingForm createBookingFormdata) {
        ArrayList<String> shipment_name = new ArrayList<String>();
        ArrayList<Integer> shipmentid = new ArrayList<Integer>();

        ArrayList<String> cod_name = new ArrayList<String>();
        ArrayList<Integer> cod_id = new ArrayList<Integer>();


        for (int i = 0; i < createBookingFormdata.getData().getShipmentTypes().size(); i++) {
            shipment_name.add(createBookingFormdata.getData().getShipmentTypes().get(i).getName());
            shipmentid.add(createBookingFormdata.getData().getShipmentTypes().get(i).getId());

        }

        for (int i = 0; i < createBookingFormdata.getData().getCodType().size(); i++) {
            cod_name.add(createBookingFormdata.getData().getCodType().get(i).getName());
            cod_id.add(createBookingFormdata.getData().getCodType().get(i).getId());

        }
        ArrayAdapter<String> shipmentAdapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_style, shipment_name);

        shipmentAdapter.setDropDownViewResource(R.layout.my_spinner_style);
        spinshipment.setAdapter(shipmentAdapter);

        if (editbooking != null) {
            if (editbooking.equalsIgnoreCase("edit")) {
                // In edit mode the stored shipment type, held as a numeric string, is matched
                // against the ids. For example, with ids [3, 5, 7] and a stored "5", position 1 is
                // selected. An id not in the list selects position 0.
                String shipmentType = editBookingDataModel.getData().getShipmentType();
                if (shipmentType != null) {

                    int categorymode = getCategorymode(shipmentid, Integer.parseInt(shipmentType));


                    spinshipment.setSelection(categorymode);
                }
            }
        }

        // Android reports the spinner's initial selection as well. The booking therefore receives
        // the first or preselected id even if the user never touches the spinner.
        spinshipment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Because names and ids were added in the same order, position i maps directly to
                // the i-th shipment type's id.
                bookingApiData.setShipmentType(createBookingFormdata.getData().getShipmentTypes().get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        ArrayAdapter<String> codAdapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_style, cod_name);

        codAdapter.setDropDownViewResource(R.layout.my_spinner_style);
        spincodamount.setAdapter(codAdapter);

        if (editbooking != null) {
            if (editbooking.equalsIgnoreCase("edit")) {
                // Same matching as for shipment type, but against the COD ids. A stored COD value
                // that is not a number would throw in Integer.parseInt.
                String codAmount = editBookingDataModel.getData().getCodAmount();
                if (codAmount != null) {
                    int categorymode = getCategorymode(cod_id, Integer.parseInt(codAmount));
                    spincodamount.setSelection(categorymode);
                }
            }
        }
        spincodamount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Writes the COD type id for the chosen position, using the same order as
                // cod_name.
                bookingApiData.setCodAmount(createBookingFormdata.getData().getCodType().get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }








    /**
     * Posts a new booking. The popup is shown only if submit has not already shown it.
     */
    private void AddBooking(JsonObject jsonObject) { if(loadingPopup != null && !loadingPopup.isShowing()) {
        loadingPopup.show();
    }

        final ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);

        // Builds the headers for each call: a bearer token read from LoginSharedData and an Accept
        // header asking for JSON.
        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
        String acesstoken = loginSharedData.getAccesToken();

        HashMap<String, String> map = new HashMap<>();
        map.put("Authorization", "Bearer " + acesstoken);
        map.put("Accept", "application/json");
        Call<BookingResponceData> call = ai.bookingApi(map, jsonObject);


        // Runs asynchronously. Retrofit on Android delivers these callbacks on the main thread,
        // which is why they can show toasts and commit transactions directly.
        call.enqueue(new Callback<BookingResponceData>() {
            @Override
            public void onResponse(Call<BookingResponceData> call, retrofit2.Response<BookingResponceData> response) {
                // Stops when the fragment is no longer attached, because the toasts and the
                // fragment transaction below need the activity.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    BookingResponceData bookingResponceData = response.body();


                    // On success, shows the server message and replaces the pager content with
                    // BookingFragment, which ends the booking flow.
                    Toast.makeText(getActivity(), "" + bookingResponceData.getMessage(), Toast.LENGTH_SHORT).show();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    BookingFragment bookingFragment = new BookingFragment();

                    transaction.replace(R.id.pager, bookingFragment);

                    transaction.commit();
                    if(loadingPopup != null) {
                        loadingPopup.dissmiss();
                    }
                    Log.d("", "");

                } else {
                    // Only 403 and 500 responses are parsed, each in its own switch. Any other
                    // error code shows the HTTP status message.
                    switch (response.code()) {
                        case 403:
                            JsonParser jsonParser = new JsonParser();

                            try {
                                // The error body is parsed into BookingResponceData and its errors
                                // are shown. If reading or parsing fails, only the stack trace is
                                // printed and the popup is closed.
                                JsonElement jsonElement = jsonParser.parse(response.errorBody().string());

                                Gson gson = new Gson();
                                BookingResponceData bookingResponceData = gson.fromJson(jsonElement, BookingResponceData.class);
                                Toast.makeText(getActivity(), "" + bookingResponceData.getErrors(), Toast.LENGTH_SHORT).show();
                                if(loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }
                                Log.d("", "");
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                                if(loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }

                            }


                            break;
                    }

                    switch (response.code()) {
                        case 500:
                            JsonParser jsonParser = new JsonParser();

                            try {
                                JsonElement jsonElement = jsonParser.parse(response.errorBody().string());

                                Gson gson = new Gson();
                                BookingResponceData bookingResponceData = gson.fromJson(jsonElement, BookingResponceData.class);
                                Toast.makeText(getActivity(), "" + bookingResponceData.getErrors(), Toast.LENGTH_SHORT).show();
                                if(loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }

                                Log.d("", "");
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                                if(loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }

                            }


                            break;
                    }
                    // Every other error code just closes the popup and shows the HTTP reason
                    // phrase.
                    if (response.code() != 403 && response.code() != 500) {
                        loadingPopup.dissmiss();
                        Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                    }


                }


            }

            @Override
            public void onFailure(Call<BookingResponceData> call, Throwable t) {
                // A transport failure, such as no connection or a timeout, is only logged. The
                // popup is closed so the user can submit again.
                Log.d("Error", "" + t.getMessage());
                if(loadingPopup != null) {
                    loadingPopup.dissmiss();
                }
            }
        });

    }

    /**
     * Same flow as AddBooking, but it calls updateBooking and passes bookingid as text. An id of
     * 42 is sent as "42", and a missing id is sent as "0".
     */
    private void editBooking(JsonObject jsonObject) {
        if(loadingPopup != null && !loadingPopup.isShowing()) {
            loadingPopup.show();
        }
        final ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);

        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
        String acesstoken = loginSharedData.getAccesToken();

        HashMap<String, String> map = new HashMap<>();
        map.put("Authorization", "Bearer " + acesstoken);
        map.put("Accept", "application/json");
        Call<BookingResponceData> call = ai.updateBooking(map, jsonObject, bookingid+"");

        call.enqueue(new Callback<BookingResponceData>() {
            @Override
            public void onResponse(Call<BookingResponceData> call, retrofit2.Response<BookingResponceData> response) {
                if (getActivity() == null) return;
                // A successful update also shows the server message and returns to
                // BookingFragment.
                if (response.isSuccessful()) {
                    BookingResponceData bookingResponceData = response.body();


                    Toast.makeText(getActivity(), "" + bookingResponceData.getMessage(), Toast.LENGTH_SHORT).show();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    BookingFragment bookingFragment = new BookingFragment();

                    transaction.replace(R.id.pager, bookingFragment);

                    transaction.commit();
                    if(loadingPopup != null) {
                        loadingPopup.dissmiss();
                    }

                    Log.d("", "");

                } else {
                    switch (response.code()) {
                        case 403:
                            JsonParser jsonParser = new JsonParser();

                            try {
                                // A 403 shows the errors field parsed from the error body.
                                JsonElement jsonElement = jsonParser.parse(response.errorBody().string());

                                Gson gson = new Gson();
                                BookingResponceData bookingResponceData = gson.fromJson(jsonElement, BookingResponceData.class);
                                Toast.makeText(getActivity(), "" + bookingResponceData.getErrors(), Toast.LENGTH_SHORT).show();
                                if(loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }

                                Log.d("", "");
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                                if(loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }

                            }


                            break;
                    }

                    switch (response.code()) {
                        case 500:
                            JsonParser jsonParser = new JsonParser();

                            try {
                                JsonElement jsonElement = jsonParser.parse(response.errorBody().string());

                                Gson gson = new Gson();
                                BookingResponceData bookingResponceData = gson.fromJson(jsonElement, BookingResponceData.class);
                                // For 500 the toast shows response.message(), the HTTP reason
                                // phrase, rather than the parsed errors.
                                Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                                if(loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }

                                Log.d("", "");
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                                if(loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }

                            }


                            break;
                    }
                    if (response.code() != 403 && response.code() != 500) {
                        loadingPopup.dissmiss();
                        Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                    }


                }


            }

            @Override
            public void onFailure(Call<BookingResponceData> call, Throwable t) {
                // A transport failure only logs the message and closes the popup.
                Log.d("Error", "" + t.getMessage());
                if(loadingPopup != null) {
                    loadingPopup.dissmiss();
                }
            }
        });

    }


    // Returns the index of the last entry equal to value, or 0 if none matches
    private int getCategorymode(ArrayList<Integer> myList, int value) {
        int pos = 0;
        for (int i = 0; i < myList.size(); i++) {


            // The loop does not stop at a match. For example, with ids [4, 4] and value 4 it
            // returns 1.
            if (value == myList.get(i)) {
                pos = i;
            }
        }

        return pos;


    }
}
