/*
 * Shows a booking's charges, works out the tax and total, and sends the booking to the server.
 * onCreateView reads the booking, an optional edit flag, the booking id and the edit model from
 * the arguments, prefills the fields in edit mode, and locks the payment type for options 2 and 3.
 * It also chooses between the SGST/CGST fields and the IGST field by comparing the first two
 * characters of two stored GST numbers. The Calculate click sums the charges and writes the tax
 * and total, and typing in a charge field clears the total through the TextWatcher callbacks.
 * Submit copies the non-empty fields into the booking, converts it to JSON and calls the update or
 * create endpoint, whose callbacks show a toast and on success swap the pager to BookingFragment.
 */
package com.lanretor.krcargo.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.lanretor.krcargo.DataModel.BookingApiData.BookingResponceData;
import com.lanretor.krcargo.DataModel.BookingData.BookingApiData;
import com.lanretor.krcargo.DataModel.EditbookingDetails.EditBookingDataModel;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.customs.LoadingPopup;
import com.lanretor.krcargo.customs.Utils;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is itself the TextWatcher for its charge fields, so one set of callbacks serves all
 * of them; the callbacks test which field has focus, not which field changed.
 */
public class PayMentFragment extends Fragment implements TextWatcher {
    @Inject
    GeneralInfoFragment generalInfoFragment;

    @BindView(R.id.rl_packagescroll)
    RelativeLayout rlpackagescroll;

    @BindView(R.id.rl_parent)
    RelativeLayout rlparent;

    @BindView(R.id.rl_manageboking)
    RelativeLayout rlmanageboking;

    @BindView(R.id.et_perkgcharges)
    EditText etperkgcharges;

    @BindView(R.id.et_handlingcharging)
    EditText ethandlingcharging;

    @BindView(R.id.et_codcharges)
    EditText etcodcharges;

    @BindView(R.id.et_cftdocketcharges)
    EditText etcftdocketcharges;

    @BindView(R.id.et_higherfloor)
    EditText ethigherfloor;

    @BindView(R.id.et_mathadicharge)
    EditText etmathadicharge;

    @BindView(R.id.et_ftlcharges)
    EditText etftlcharges;

    @BindView(R.id.et_otdcharges)
    EditText etotdcharges;

    @BindView(R.id.et_secondattemptcharges)
    EditText etsecondattemptcharges;

    @BindView(R.id.et_emptyvehiclecharges)
    EditText etemptyvehiclecharges;

    @BindView(R.id.et_surfacecharges)
    EditText etsurfacecharges;

    @BindView(R.id.et_freightcharges)
    EditText etfreightcharges;

    @BindView(R.id.et_riskcharge)
    EditText etriskcharge;

    @BindView(R.id.et_doorpickupdelivery)
    EditText etdoorpickupdelivery;

    @BindView(R.id.et_insurancecharges)
    EditText etinsurancecharges;

    @BindView(R.id.et_sgst)
    EditText etsgst;

    @BindView(R.id.et_cgst)
    EditText etcgst;

    @BindView(R.id.et_igst)
    EditText etigst;

    @BindView(R.id.et_paymenttype)
    EditText etpaymenttype;

    @BindView(R.id.et_total)
    EditText ettotal;

    @BindView(R.id.tv_calculate)
    TextView tvcalculate;

    @BindView(R.id.tv_cancel)
    TextView tvcancel;

    @BindView(R.id.tv_submit)
    TextView tvsubmit;

    /**
     * Pre-tax sum of the fourteen charge amounts, set on each Calculate click; the per-kg rate and
     * the tax amounts are not part of it.
     */
    Double totalCharge;

    /**
     * Parsed charge amounts shared with the Calculate handler, which resets all fourteen to 0.0
     * before reading the fields again.
     */
    Double handlingcharge = 0.0;
    Double codCharge = 0.0;
    Double docketCharge = 0.0;
    Double higherFloorUnloadingCharge = 0.0;
    Double mathadiAndOtherCharges = 0.0;
    Double ftlCharges = 0.0;
    Double odaCharges = 0.0;
    Double secondAttemptCharges = 0.0;
    Double emptyVehicleCharges = 0.0;
    Double surfaceCharges = 0.0;
    Double freightCharges = 0.0;
    Double riskCharges = 0.0;
    Double doorPickUpDeliverycharge = 0.0;
    Double insuranceCharge = 0.0;
    /**
     * Tax values parsed from the tax fields on Calculate; unlike the charges they are not reset,
     * and the amounts added to the total come from local variables instead.
     */
    Double sgst = 0.0;
    Double cgst = 0.0;
    Double igst = 0.0;
    /**
     * Pre-tax sum plus the computed tax amounts; this is the value written to the total field.
     */
    Double totalChargeraftersgstandcgstigst;
    Double perkgcharge;
    /**
     * First two characters of the branch GST number from "MyPrefsFile"; stays "" if nothing is
     * stored or the stored text is shorter than two characters.
     */
    String branchGstPrefix = "";
    String gstnoBranch;
    /**
     * First two characters of the number stored under "gstnoconsiner" in "MyPrefsFileConsiner",
     * with the same "" default.
     */
    String consinerGstPrefix = "";
    /**
     * Booking passed in the arguments; Submit writes the charges into it and sends it as JSON, and
     * onCreateView reads its payment option without a null check, so it must be present.
     */
    BookingApiData bookingApiData;
    LoadingPopup loadingPopup;

    /**
     * Set from the "edit" argument; when it equals "edit" ignoring case, the fields are prefilled
     * from editBookingDataModel and Submit calls the update endpoint instead of create.
     */
    String editbooking = "";
    /**
     * Booking id from the arguments, sent as a string on update; Bundle.getInt gives 0 when the
     * key is absent.
     */
    int bookingid;
    EditBookingDataModel editBookingDataModel;

    /**
     * Attaches an empty Bundle so getArguments() is non-null; the keys read in onCreateView
     * ("edit", "bookingid", "BookingApiData", "EditBookingDataModel") have to be put into it
     * before the view is created.
     */
    public static PayMentFragment newInstance(String param1, String param2) {
        PayMentFragment fragment = new PayMentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public PayMentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // ButterKnife binds the @BindView fields and the @OnClick methods to this view, so none of
        // them can be used before this line.
        View view = inflater.inflate(R.layout.fragment_pay_ment, container, false);
        ButterKnife.bind(this, view);
        Utils.hideCheck(rlparent, getActivity());
        Utils.hideCheck(rlmanageboking, getActivity());
        // One popup per view, shown before each request and dismissed by the reply handlers.
        loadingPopup = new LoadingPopup(getActivity());
        // Registers this fragment as watcher on every charge field and the SGST field; the CGST,
        // IGST, total and payment type fields get no watcher.
        etcftdocketcharges.addTextChangedListener(this);
        ethigherfloor.addTextChangedListener(this);
        etperkgcharges.addTextChangedListener(this);
        ethandlingcharging.addTextChangedListener(this);
        etcodcharges.addTextChangedListener(this);
        ethigherfloor.addTextChangedListener(this);
        etmathadicharge.addTextChangedListener(this);
        etftlcharges.addTextChangedListener(this);
        etotdcharges.addTextChangedListener(this);
        etsecondattemptcharges.addTextChangedListener(this);
        etemptyvehiclecharges.addTextChangedListener(this);
        etsurfacecharges.addTextChangedListener(this);
        etfreightcharges.addTextChangedListener(this);
        etriskcharge.addTextChangedListener(this);
        etdoorpickupdelivery.addTextChangedListener(this);
        etcftdocketcharges.addTextChangedListener(this);
        etinsurancecharges.addTextChangedListener(this);
        etsgst.addTextChangedListener(this);


        // Each argument is read in its own try, so a failure on one (for example a null
        // getArguments()) is only logged. The field then keeps its default: "" for editbooking, 0
        // for bookingid, null for the two models.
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
            bookingApiData = (BookingApiData) getArguments().getSerializable("BookingApiData");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            editBookingDataModel = (EditBookingDataModel) getArguments().getSerializable("EditBookingDataModel");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Edit mode writes each non-null stored value into its field by concatenating it to "",
        // and a null value leaves the field empty. These setText calls fire the watcher, but it
        // only clears the total while a listed field has focus, and the total is filled last.
        if (editbooking != null && editbooking.equalsIgnoreCase("edit")) {
            if (editBookingDataModel.getData().getPerKgCharges() != null) {
                etperkgcharges.setText("" + editBookingDataModel.getData().getPerKgCharges());
            }
            if (editBookingDataModel.getData().getHandlingCharges() != null) {
                ethandlingcharging.setText("" + editBookingDataModel.getData().getHandlingCharges());
            }
            if (editBookingDataModel.getData().getCodCharges() != null) {
                etcodcharges.setText("" + editBookingDataModel.getData().getCodCharges());
            }
            if (editBookingDataModel.getData().getDocketCharges() != null) {
                etcftdocketcharges.setText("" + editBookingDataModel.getData().getDocketCharges());
            }
            if (editBookingDataModel.getData().getHigherFloorUnloadingCharges() != null) {
                ethigherfloor.setText("" + editBookingDataModel.getData().getHigherFloorUnloadingCharges());
            }
            if (editBookingDataModel.getData().getMathadiAndOtherCharges() != null) {
                etmathadicharge.setText("" + editBookingDataModel.getData().getMathadiAndOtherCharges());
            }
            if (editBookingDataModel.getData().getFtlCharges() != null) {
                etftlcharges.setText("" + editBookingDataModel.getData().getFtlCharges());
            }
            if (editBookingDataModel.getData().getOdaCharges() != null) {
                etotdcharges.setText("" + editBookingDataModel.getData().getOdaCharges());
            }
            if (editBookingDataModel.getData().getSecondAttemptCharges() != null) {
                etsecondattemptcharges.setText("" + editBookingDataModel.getData().getSecondAttemptCharges());
            }
            if (editBookingDataModel.getData().getEmptyVehicleCharges() != null) {
                etemptyvehiclecharges.setText("" + editBookingDataModel.getData().getEmptyVehicleCharges());
            }
            if (editBookingDataModel.getData().getSurfaceCharges() != null) {
                etsurfacecharges.setText("" + editBookingDataModel.getData().getSurfaceCharges());
            }
            if (editBookingDataModel.getData().getFreightCharge() != null) {
                etfreightcharges.setText("" + editBookingDataModel.getData().getFreightCharge());
            }
            if (editBookingDataModel.getData().getRiskCharge() != null) {
                etriskcharge.setText("" + editBookingDataModel.getData().getRiskCharge());
            }
            if (editBookingDataModel.getData().getDoorPickupDeliveryCharge()!= null) {
                etdoorpickupdelivery.setText("" + editBookingDataModel.getData().getDoorPickupDeliveryCharge());
            }
            if (editBookingDataModel.getData().getInsuranceCharge()!= null) {
                etinsurancecharges.setText("" + editBookingDataModel.getData().getInsuranceCharge());
            }
            if (editBookingDataModel.getData().getSgst()!= null) {
                etsgst.setText("" + editBookingDataModel.getData().getSgst());
            }
            if (editBookingDataModel.getData().getCgst() != null) {
                etcgst.setText("" + editBookingDataModel.getData().getCgst());

            }
            if (editBookingDataModel.getData().getIgst() != null) {
                etigst.setText("" + editBookingDataModel.getData().getIgst());
            }
            if (editBookingDataModel.getData().getTotal() != null) {
                ettotal.setText("" + editBookingDataModel.getData().getTotal());
            }
        }

        // Payment option 2 shows "Cash" and option 3 shows "To Pay", both locked against editing;
        // any other option leaves the field as the layout defines it.
        if (bookingApiData.getPaymentOption() == 2) {
            etpaymenttype.setText("Cash");
            etpaymenttype.setEnabled(false);
            etpaymenttype.setFocusable(false);
        } else if (bookingApiData.getPaymentOption() == 3) {
            etpaymenttype.setText("To Pay");
            etpaymenttype.setEnabled(false);
            etpaymenttype.setFocusable(false);
        }
        // Only the first two characters of each stored GST number are kept. The two prefixes
        // decide between the split tax and the single tax, both here and in Calculate.
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String branchGstNo = prefs.getString("gstnobranch", null);
        if (branchGstNo != null && branchGstNo.length() >= 2) {
            branchGstPrefix = branchGstNo.substring(0, 2);
        }

        SharedPreferences prefsConsiner = getActivity().getSharedPreferences("MyPrefsFileConsiner", Context.MODE_PRIVATE);
        String consinerGstNo = prefsConsiner.getString("gstnoconsiner", null);
        if (consinerGstNo != null && consinerGstNo.length() >= 2) {
            consinerGstPrefix = consinerGstNo.substring(0, 2);
        }

        // Matching prefixes enable SGST and CGST and grey out IGST, and different prefixes do the
        // reverse. When neither number is stored, both prefixes are "" and match, so the SGST/CGST
        // fields are used; when only one is stored, they differ and IGST is used.
        if (branchGstPrefix.equalsIgnoreCase(consinerGstPrefix)) {
            etsgst.setClickable(true);
            etsgst.setEnabled(true);
            etsgst.setFocusable(true);
            etcgst.setClickable(true);
            etcgst.setEnabled(true);
            etcgst.setFocusable(true);

            etigst.setEnabled(false);
            etigst.setClickable(false);
            etigst.setFocusable(false);
            etigst.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray));
        } else {
            etigst.setEnabled(true);
            etigst.setClickable(true);
            etigst.setFocusable(true);
            etsgst.setClickable(false);
            etsgst.setEnabled(false);
            etsgst.setFocusable(false);
            etcgst.setClickable(false);
            etcgst.setEnabled(false);
            etcgst.setFocusable(false);
            etcgst.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray));
            etsgst.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray));
        }
        Log.d("Branch", "" + consinerGstNo);
        // Calculate reads the fields, recomputes the base, the tax split and the total, and writes
        // them back to the screen; it does not touch bookingApiData, which Submit fills from the
        // field texts.
        tvcalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // a field cleared since the last Calculate counts as 0
                handlingcharge = codCharge = docketCharge = higherFloorUnloadingCharge = mathadiAndOtherCharges = ftlCharges = odaCharges = secondAttemptCharges = emptyVehicleCharges = surfaceCharges = freightCharges = riskCharges = doorPickUpDeliverycharge = insuranceCharge = 0.0;
                // The per-kg rate is parsed but kept out of the sum. Empty fields are skipped;
                // text that is not a number, such as a lone ".", makes parseDouble throw a
                // NumberFormatException that this handler does not catch.
                if (!etperkgcharges.getText().toString().equalsIgnoreCase("")) {
                    perkgcharge = Double.parseDouble(etperkgcharges.getText().toString());
                }
                if (!ethandlingcharging.getText().toString().equalsIgnoreCase("")) {
                    handlingcharge = Double.parseDouble(ethandlingcharging.getText().toString());
                }
                if (!etcodcharges.getText().toString().equalsIgnoreCase("")) {
                    codCharge = Double.parseDouble(etcodcharges.getText().toString());
                }
                if (!etcftdocketcharges.getText().toString().equalsIgnoreCase("")) {
                    docketCharge = Double.parseDouble(etcftdocketcharges.getText().toString());
                }

                if (!ethigherfloor.getText().toString().equalsIgnoreCase("")) {
                    higherFloorUnloadingCharge = Double.parseDouble(ethigherfloor.getText().toString());
                }

                if (!etmathadicharge.getText().toString().equalsIgnoreCase("")) {
                    mathadiAndOtherCharges = Double.parseDouble(etmathadicharge.getText().toString());
                }

                if (!etftlcharges.getText().toString().equalsIgnoreCase("")) {
                    ftlCharges = Double.parseDouble(etftlcharges.getText().toString());
                }
                if (!etotdcharges.getText().toString().equalsIgnoreCase("")) {
                    odaCharges = Double.parseDouble(etotdcharges.getText().toString());
                }
                if (!etsecondattemptcharges.getText().toString().equalsIgnoreCase("")) {
                    secondAttemptCharges = Double.parseDouble(etsecondattemptcharges.getText().toString());
                }
                if (!etemptyvehiclecharges.getText().toString().equalsIgnoreCase("")) {
                    emptyVehicleCharges = Double.parseDouble(etemptyvehiclecharges.getText().toString());
                }
                if (!etinsurancecharges.getText().toString().equalsIgnoreCase("")) {
                    insuranceCharge = Double.parseDouble(etinsurancecharges.getText().toString());
                }
                // Typed tax values are parsed here, but the amounts shown and added below are
                // recomputed from totalCharge, so the tax fields are overwritten on every click.
                if (!etsgst.getText().toString().equalsIgnoreCase("")) {
                    sgst = Double.parseDouble(etsgst.getText().toString());
                }
                if (!etcgst.getText().toString().equalsIgnoreCase("")) {
                    cgst = Double.parseDouble(etcgst.getText().toString());
                }
                if (!etigst.getText().toString().equalsIgnoreCase("")) {
                    igst = Double.parseDouble(etigst.getText().toString());
                }
                if (!etsurfacecharges.getText().toString().equalsIgnoreCase("")) {
                    surfaceCharges = Double.parseDouble(etsurfacecharges.getText().toString());
                }
                if (!etfreightcharges.getText().toString().equalsIgnoreCase("")) {
                    freightCharges = Double.parseDouble(etfreightcharges.getText().toString());
                }
                if (!etriskcharge.getText().toString().equalsIgnoreCase("")) {
                    riskCharges = Double.parseDouble(etriskcharge.getText().toString());
                }
                if (!etdoorpickupdelivery.getText().toString().equalsIgnoreCase("")) {
                    doorPickUpDeliverycharge = Double.parseDouble(etdoorpickupdelivery.getText().toString());
                }
                // The base is the sum of the fourteen charges, without the per-kg rate.
                totalCharge = handlingcharge + codCharge + docketCharge + higherFloorUnloadingCharge + mathadiAndOtherCharges + ftlCharges + odaCharges + secondAttemptCharges + emptyVehicleCharges + surfaceCharges + freightCharges + riskCharges + doorPickUpDeliverycharge + insuranceCharge;

                Double sgstAmount = 0.0;
                Double cgstAmount = 0.0;
                Double igstAmount = 0.0;
                // With the same prefix, SGST and CGST are each 9% of the base; otherwise IGST is
                // 18%. For a base of 1000.0, SGST and CGST are each 90.0 and the total is 1180.0;
                // in the other case IGST is 180.0 and the total is again 1180.0. Only the fields
                // showing the tax differ, and the tax field of the other case is emptied.
                if (branchGstPrefix != null && branchGstPrefix.equalsIgnoreCase(consinerGstPrefix)) {
                    sgstAmount = (totalCharge * 9) / 100;
                    cgstAmount = (totalCharge * 9) / 100;
                    etsgst.setText("" + sgstAmount);
                    etcgst.setText("" + cgstAmount);
                    etigst.setText("");
                    totalChargeraftersgstandcgstigst = handlingcharge + codCharge + docketCharge + higherFloorUnloadingCharge + mathadiAndOtherCharges + ftlCharges + odaCharges + secondAttemptCharges + emptyVehicleCharges + surfaceCharges + freightCharges + riskCharges + doorPickUpDeliverycharge + insuranceCharge + sgstAmount + cgstAmount;
                } else {
                    igstAmount = (totalCharge * 18) / 100;
                    totalChargeraftersgstandcgstigst = handlingcharge + codCharge + docketCharge + higherFloorUnloadingCharge + mathadiAndOtherCharges + ftlCharges + odaCharges + secondAttemptCharges + emptyVehicleCharges + surfaceCharges + freightCharges + riskCharges + doorPickUpDeliverycharge + insuranceCharge + igstAmount;
                    etigst.setText("" + igstAmount);
                    etsgst.setText("");
                    etcgst.setText("");
                }
                // The total is written after the tax fields because writing etsgst fires the
                // watcher, which clears the total if a charge field still has focus; this order
                // keeps the result on screen.
                ettotal.setText("" + totalChargeraftersgstandcgstigst);
            }
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Copies each non-empty field into bookingApiData, and an empty field leaves the booking's
     * earlier value. If an edit cleared the total and Calculate was not pressed again, the booking
     * keeps whatever total it held before.
     */
    @OnClick(R.id.tv_submit)
    void submitClick() {

        if (!etperkgcharges.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setPerKgCharges(Double.parseDouble(etperkgcharges.getText().toString()));
        }
        if (!ethandlingcharging.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setHandlingCharges(Double.parseDouble(ethandlingcharging.getText().toString()));
        }
        if (!etcodcharges.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setCodCharges(Double.parseDouble(etcodcharges.getText().toString()));
        }
        if (!etcftdocketcharges.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setDocketCharges(Double.parseDouble(etcftdocketcharges.getText().toString()));
        }

        if (!ethigherfloor.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setHigherFloorUnloadingCharges(Double.parseDouble(ethigherfloor.getText().toString()));
        }

        if (!etmathadicharge.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setMathadiAndOtherCharges(Double.parseDouble(etmathadicharge.getText().toString()));
        }
        if (!etftlcharges.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setFtlCharges(Double.parseDouble(etftlcharges.getText().toString()));
        }

        if (!etotdcharges.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setOdaCharges(Double.parseDouble(etotdcharges.getText().toString()));
        }
        if (!etsecondattemptcharges.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setSecondAttemptCharges(Double.parseDouble(etsecondattemptcharges.getText().toString()));
        }
        if (!etemptyvehiclecharges.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setEmptyVehicleCharges(Double.parseDouble(etemptyvehiclecharges.getText().toString()));
        }

        if (!etsurfacecharges.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setSurfaceCharges(Double.parseDouble(etsurfacecharges.getText().toString()));
        }
        // The freight is parsed with Integer.parseInt, unlike the other charges, so text with a
        // decimal point such as "12.5" throws NumberFormatException.
        if (!etfreightcharges.getText().toString().equalsIgnoreCase("")) {
            // The freight is a whole number: its field takes digits only.
            bookingApiData.setFreightCharge(Integer.parseInt(etfreightcharges.getText().toString()));
        }
        if (!etriskcharge.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setRiskCharge(Double.parseDouble(etriskcharge.getText().toString()));
        }
        if (!etdoorpickupdelivery.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setDoorPickupDeliveryCharge(Double.parseDouble(etdoorpickupdelivery.getText().toString()));
        }
        if (!etinsurancecharges.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setInsuranceCharge(Double.parseDouble(etinsurancecharges.getText().toString()));
        }
        if (!etsgst.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setSgst(Double.parseDouble(etsgst.getText().toString()));
        }
        if (!etcgst.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setCgst(Double.parseDouble(etcgst.getText().toString()));
        }

        if (!etigst.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setIgst(Double.parseDouble(etigst.getText().toString()));
        }
        if (!ettotal.getText().toString().equalsIgnoreCase("")) {
            bookingApiData.setTotal(Double.parseDouble(ettotal.getText().toString()));
        }

        // Gson turns the whole booking into a tree; the cast holds because a non-null bean
        // serializes to a JSON object.
        JsonElement jsonElements = new Gson().toJsonTree(bookingApiData);
        JsonObject jsonObject = (JsonObject) jsonElements;
        Log.d("jsonElements", "" + jsonObject);

        // The update call is made without the connectivity check that guards the create call.
        if (editbooking != null && editbooking.equalsIgnoreCase("edit")) {
            editBooking(jsonObject);
        } else {
            if (Utils.isNetworkConnected(getActivity())) {
                AddBooking(jsonObject);
            } else {
                Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.tv_cancel)
    void cancel() {
        // Replaces the pager container's content with a new GeneralInfoFragment, dropping the
        // entered charges; the transaction is not added to the back stack.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.pager, new GeneralInfoFragment());
        ft.commit();
    }


    /**
     * Creates a booking: shows the popup, sends the JSON with the bearer token and the JSON Accept
     * and Content-Type headers, and handles the reply asynchronously in Retrofit's callback.
     */
    private void AddBooking(JsonObject jsonObject) {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        if (loadingPopup != null) {
            loadingPopup.show();
        }

        // The token comes from LoginSharedData, and the header value becomes "Bearer " followed by
        // it.
        String accessToken = new LoginSharedData(getActivity()).getAccesToken();
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", "Bearer"+" "+ accessToken);
        headerMap.put("Accept", "application/json");
        headerMap.put("Content-Type", "application/json");

        Call<BookingResponceData> call = apiService.bookingApi(headerMap, jsonObject);
        call.enqueue(new Callback<BookingResponceData>() {
            @Override
            public void onResponse(Call<BookingResponceData> call, Response<BookingResponceData> response) {
                // The reply can arrive after the fragment has left its activity; in that case
                // nothing is shown or navigated.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    BookingResponceData bookingResponceData = response.body();
                    Toast.makeText(getActivity(), "" + bookingResponceData.getMessage(), Toast.LENGTH_SHORT).show();
                    if (loadingPopup != null) {
                        loadingPopup.dissmiss();
                    }

                    // After a successful create, both stored GST numbers are reset to "", so the
                    // prefixes of the next booking stay "" until new numbers are stored.
                    SharedPreferences.Editor prefs = getActivity().getSharedPreferences("MyPrefsFileConsiner", Context.MODE_PRIVATE).edit();
                    prefs.putString("gstnoconsiner", "");
                    prefs.apply();

                    SharedPreferences.Editor prefsBranch = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
                    prefsBranch.putString("gstnobranch", "");
                    prefsBranch.apply();

                    // On success the pager container switches to a new BookingFragment.
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.pager, new BookingFragment());
                    ft.commit();
                } else {

                    // Only 403 and 500 are decoded. A 403 shows the server's errors and a 500
                    // shows its message. Any other status shows the HTTP status message.
                    switch (response.code()) {
                        case 403:
                            JsonParser parser = new JsonParser();
                            try {
                                JsonElement mJson = parser.parse(response.errorBody().string());
                                Gson gson = new Gson();
                                // The error body is parsed with the same response class as a
                                // success.
                                BookingResponceData errorObject = gson.fromJson(mJson, BookingResponceData.class);
                                Toast.makeText(getActivity(), "" + errorObject.getErrors(), Toast.LENGTH_SHORT).show();
                                if (loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }
                                Log.d("", "");
                            } catch (IOException | JsonParseException e) {
                                // Reached when the error body cannot be read or is not valid JSON;
                                // only the popup is dismissed and no message is shown.
                                e.printStackTrace();
                                if (loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }
                            }
                            break;
                        case 500:
                            JsonParser parser1 = new JsonParser();
                            try {
                                JsonElement mJson = parser1.parse(response.errorBody().string());
                                Gson gson = new Gson();
                                BookingResponceData errorObject = gson.fromJson(mJson, BookingResponceData.class);
                                Toast.makeText(getActivity(), "" + errorObject.getMessage(), Toast.LENGTH_SHORT).show();
                                if (loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }
                                Log.d("", "");
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                                if (loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }
                            }
                            break;
                        // Any other status, such as 401 or 404, shows the HTTP reason phrase from
                        // response.message().
                        default:
                            if (loadingPopup != null) {
                                loadingPopup.dissmiss();
                            }
                            Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Retrofit calls this when no HTTP response was obtained; the message is only logged
            // and the popup dismissed, so no toast appears.
            @Override
            public void onFailure(Call<BookingResponceData> call, Throwable t) {
                // Log error here since request failed
                Log.d("Error", "" + t.getMessage());
                if (loadingPopup != null) {
                    loadingPopup.dissmiss();
                }
            }
        });
    }

    /**
     * Updates the booking identified by bookingid; the headers carry the token and Accept but set
     * no Content-Type here, unlike the create call.
     */
    private void editBooking(JsonObject jsonObject) {

        if (loadingPopup != null) {
            loadingPopup.show();
        }
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        String accessToken = new LoginSharedData(getActivity()).getAccesToken();
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", "Bearer"+" "+accessToken);
        headerMap.put("Accept", "application/json");

        // bookingid is passed as text, so a missing id is sent as "0".
        Call<BookingResponceData> call = apiService.updateBooking(headerMap, jsonObject, "" + bookingid);
        call.enqueue(new Callback<BookingResponceData>() {
            @Override
            public void onResponse(Call<BookingResponceData> call, Response<BookingResponceData> response) {
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    BookingResponceData bookingResponceData = response.body();
                    Toast.makeText(getActivity(), "" + bookingResponceData.getMessage(), Toast.LENGTH_SHORT).show();
                    // Here the navigation is committed before the popup is dismissed, the reverse
                    // of the create path.
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.pager, new BookingFragment());
                    ft.commit();

                    if (loadingPopup != null) {
                        loadingPopup.dissmiss();
                    }
                    Log.d("", "");
                } else {
                    // Unlike the create path, both 403 and 500 show the errors field of the parsed
                    // body rather than its message; other statuses show the reason phrase.
                    switch (response.code()) {
                        case 403:
                            JsonParser parser = new JsonParser();
                            try {
                                JsonElement mJson = parser.parse(response.errorBody().string());
                                Gson gson = new Gson();
                                BookingResponceData errorObject = gson.fromJson(mJson, BookingResponceData.class);
                                Toast.makeText(getActivity(), "" + errorObject.getErrors(), Toast.LENGTH_SHORT).show();
                                if (loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }
                                Log.d("", "");
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                                if (loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }
                            }
                            break;
                        case 500:
                            JsonParser parser1 = new JsonParser();
                            try {
                                JsonElement mJson = parser1.parse(response.errorBody().string());
                                Gson gson = new Gson();
                                BookingResponceData errorObject = gson.fromJson(mJson, BookingResponceData.class);
                                Toast.makeText(getActivity(), "" + errorObject.getErrors(), Toast.LENGTH_SHORT).show();
                                if (loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }
                                Log.d("", "");
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                                if (loadingPopup != null) {
                                    loadingPopup.dissmiss();
                                }
                            }
                            break;
                        default:
                            if (loadingPopup != null) {
                                loadingPopup.dissmiss();
                            }
                            Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BookingResponceData> call, Throwable t) {
                // Log error here since request failed
                Log.d("Error", "" + t.getMessage());
                if (loadingPopup != null) {
                    loadingPopup.dissmiss();
                }

            }
        });
    }

    /**
     * Nothing happens before a change; the focus check has an empty body.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (ethigherfloor.hasFocus()) {
        }
    }

    /**
     * Clears the total whenever a watched field changes while one of the listed fields has focus,
     * so a shown total is not left beside edited charges until Calculate runs again. Programmatic
     * changes made while none of these fields has focus leave the total as it is, and the IGST
     * field is neither watched nor listed.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (etperkgcharges.hasFocus()) {
            ettotal.setText("");
        } else if (ethandlingcharging.hasFocus()) {
            ettotal.setText("");
        } else if (etcodcharges.hasFocus()) {
            ettotal.setText("");
        } else if (ethigherfloor.hasFocus()) {
            ettotal.setText("");
        } else if (etmathadicharge.hasFocus()) {
            ettotal.setText("");
        } else if (etftlcharges.hasFocus()) {
            ettotal.setText("");
        } else if (etotdcharges.hasFocus()) {
            ettotal.setText("");
        } else if (etsecondattemptcharges.hasFocus()) {
            ettotal.setText("");
        } else if (etemptyvehiclecharges.hasFocus()) {
            ettotal.setText("");
        } else if (etsurfacecharges.hasFocus()) {
            ettotal.setText("");
        } else if (etfreightcharges.hasFocus()) {
            ettotal.setText("");
        } else if (etriskcharge.hasFocus()) {
            ettotal.setText("");
        } else if (etdoorpickupdelivery.hasFocus()) {
            ettotal.setText("");
        } else if (etcftdocketcharges.hasFocus()) {
            ettotal.setText("");
        } else if (etinsurancecharges.hasFocus()) {
            ettotal.setText("");
        } else if (etsgst.hasFocus()) {
            ettotal.setText("");
        } else if (etcgst.hasFocus()) {
            ettotal.setText("");
        }
    }

    /**
     * No work is done after a change; all clearing happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }
}
