/*
 * Shows one booking's details, prints a label for it on a Bluetooth printer, and downloads PDF
 * copies of its docket. onCreateView reads the docket number and list item from the arguments,
 * starts the preview request that fills the text views and the QR image, starts the printer
 * service, and registers the download-complete receiver that onDestroyView unregisters. The print
 * button either asks the user to connect a printer or hands this fragment to MyDailog as the
 * callback whose onEvent prints the label. The download button picks a copy kind, queues it with
 * DownloadManager and runs DownloadFile as well. The docket number, the bitmap, the URI and the
 * file name are fields shared across these steps.
 */
package com.lanretor.krcargo.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.Layout;
import android.text.TextPaint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanretor.krcargo.DataModel.BookingApiData.BookingResponceData;
import com.lanretor.krcargo.DataModel.previewdatamodel.Data;
import com.lanretor.krcargo.DataModel.previewdatamodel.PreviewBookingDetails;
import com.lanretor.krcargo.Interface.OnEventCallback;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.Utils.Dowunload.CheckForSDCard;
import com.lanretor.krcargo.Utils.FileDownloader;
import com.lanretor.krcargo.Utils.MyDailog;
import com.lanretor.krcargo.customs.LoadingPopup;
import com.lanretor.krcargo.customs.Utils;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;
import com.lanretor.krcargo.runtimepermission.FragmentManagePermission;
import com.bluetooth.printer.BluetoothPrinter;
import com.bluetooth.printer.PrinterWidth;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingDetailsFragment extends FragmentManagePermission implements OnEventCallback {

    /**
     * Request code passed to EasyPermissions when write-storage permission is missing at download
     * time.
     */
    private static final int WRITE_REQUEST_CODE = 300;
    View view;

    @BindView(R.id.tv_docketno)
    TextView tvdocketno;
    @BindView(R.id.tv_bookingdate)
    TextView tvbookingdate;
    @BindView(R.id.tv_cnoteno)
    TextView tvcnoteno;
    @BindView(R.id.tv_consiner)
    TextView tvconsiner;
    @BindView(R.id.tv_consinne)
    TextView tvconsinne;
    @BindView(R.id.tv_bilingcustname)
    TextView tvbilingcustname;
    @BindView(R.id.tv_department)
    TextView tvdepartment;
    @BindView(R.id.tv_mode)
    TextView tvmode;
    @BindView(R.id.tv_origin)
    TextView tvorigin;

    @BindView(R.id.tv_destination)
    TextView tvdestination;
    @BindView(R.id.mainRL)
    RelativeLayout mainRL;
    @BindView(R.id.downloadFab)
    FloatingActionButton dowunloadFab;
    @BindView(R.id.printFb)
    FloatingActionButton printFb;
    @BindView(R.id.qrImage)
    ImageView qrImage;

    @BindView(R.id.rl_parent)
    RelativeLayout rlparent;

    /**
     * Last QR bitmap drawn by genrateQRCode; the print path sends this same bitmap to the printer,
     * so it must be generated before printing.
     */
    Bitmap bitmapQR;

    private OnFragmentInteractionListener mListener;

    private DownloadManager downloadManager;
    /**
     * Id returned by DownloadManager.enqueue for the most recent copy download.
     */
    private long refid;
    /**
     * Set by each download option just before downloadFile, which builds its DownloadManager
     * request from this field rather than from its url argument.
     */
    private Uri download_Uri;
    /**
     * Timestamped PDF name written by downloadFile and read by onComplete to locate the file under
     * the KRCARGO folder to open.
     */
    private String file_name;

    private String url;
    private TextView tvStatus;

    LoadingPopup loadingPopup;

    /**
     * Holds the preview response data once a 200 response with a non-null body arrives.
     */
    Data bookingDetails;
    /**
     * List item passed in the arguments under "data"; the QR content and the printed label come
     * from this object, not from the preview response.
     */
    com.lanretor.krcargo.DataModel.BookingListApiData.Data qrData;
    String content;
    /**
     * Starts as an empty string, so if reading the arguments throws, the preview call and the
     * download URLs use "".
     */
    String docketno = "";



    public BookingDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; otherwise attaching fails at once, which
        // guarantees mListener is non-null in the back-key handler.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_bookingdetails, container, false);
        ButterKnife.bind(this, view);

        loadingPopup = new LoadingPopup(getActivity());

        Utils.hideCheck(rlparent, getActivity());

        // The receiver is registered here and unregistered in onDestroyView, so the two calls stay
        // paired with the view's lifetime.
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        getActivity().registerReceiver(onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));



        // Any exception from reading the arguments is caught and printed, leaving docketno and
        // qrData at their previous values.
        try {
            docketno = getArguments().getString("docketno");
            qrData = (com.lanretor.krcargo.DataModel.BookingListApiData.Data) getArguments().getSerializable("data");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a connection no request is made, so the detail views keep their layout defaults.
        if (Utils.isNetworkConnected(getActivity())) {
            previewApiCall(docketno);
        }


        // The printer service is started with mHandler, which receives its status messages such as
        // the connected device's name.
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btp.initService(getActivity(), mHandler);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The root view must be focusable in touch mode and hold focus for its key listener to
        // receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is consumed and reported to the host with the "bookingDetail" tag;
                // all other keys are left to normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    mListener.onBackPressed("bookingDetail");
                    return true;
                } else

                    return false;
            }
        });

        // Dialog set up as indeterminate and cancelable with a fixed waiting message.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Please wait ...");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(true);

        return view;

    }

    private void genrateQRCode() {

        // QR payload is five newline-separated lines: id, docket number, consigner, origin and
        // destination of the list item.
        content = qrData.getId() + "\n" + qrData.getDocketNo() + "\n" + qrData.getConsigner().toString()
                + "\n" + qrData.getOrigin().toString() + "\n" + qrData.getDestination();

        QRCodeWriter writer = new QRCodeWriter();
        try {
            // Encodes the payload as a QR code sized 512 by 512; the matrix's own width and height
            // are then read back to size the bitmap.
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 512, 512);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 has no alpha channel, which is enough for a two-colour code.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Each set module becomes a black pixel and each unset one white, so a 512 by
                    // 512 matrix fills 262144 pixels one by one.
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            qrImage.setImageBitmap(bmp);
            // Stored for the print path as well as shown on screen.
            bitmapQR = bmp;

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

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
        getActivity().unregisterReceiver(onComplete);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Print callback: only event id 1 does anything, and it sends the whole label in order: a
     * separator, a blank bold line, the logo, the QR code, the details block and a closing
     * separator.
     */
    @Override
    public void onEvent(int eventID, Object data) {
        if (eventID == 1) {

            // Lays the label out for a 72 mm printer; the 32-dash separators are drawn at size 30
            // with the bundled font.
            btp.setPrinterWidth(PrinterWidth.PRINT_WIDTH_72MM);

            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/tdsregular.ttf");
            TextPaint txtPaint = new TextPaint();

            txtPaint.setTextSize(30);
            txtPaint.setTypeface(font);
            btp.addText("--------------------------------", Layout.Alignment.ALIGN_CENTER, txtPaint);
            btp.print();

            // Font is switched to bold at size 40 for the spacer line and two newlines that leave
            // room above the logo.
            txtPaint.setTypeface(Typeface.create(font, Typeface.BOLD));
            txtPaint.setTextSize(40);
            txtPaint.setColor(Color.BLACK);
            btp.addText("               ", Layout.Alignment.ALIGN_CENTER, txtPaint);
            btp.printUnicodeText("\n\n");
            btp.print();

            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.printer_logo);
            btp.printImage(logo);

            // The QR bitmap is regenerated right before printing so bitmapQR matches qrData even
            // if the preview response never arrived.
            genrateQRCode();
            btp.printImage(bitmapQR);


            TextPaint textPaint = new TextPaint();
            StringBuilder builder = new StringBuilder();
            builder.append("\n");
            // Each label field is followed by an empty line, giving the docket number, package
            // count, origin and destination double spacing.
            builder.append("Docate No     :  " + qrData.getDocketNo() + "\n");
            builder.append("\n");
            builder.append("No Of Pkg     :  " + qrData.getPackage() + " \n");
            builder.append("\n");
            builder.append("Origin            :  " + qrData.getOrigin() + "\n");
            builder.append("\n");
            builder.append("Destination   :  " + qrData.getDestination() + "\n");

            textPaint.setTextSize(30);
            textPaint.setTypeface(font);
            btp.addText(builder.toString(), Layout.Alignment.ALIGN_NORMAL, textPaint);

            btp.print();

            // The builder is emptied and reused for the closing separator, printed at normal
            // weight.
            builder.setLength(0);
            builder.append("--------------------------------");
            textPaint.setTextSize(30);
            textPaint.setTypeface(Typeface.create(font, Typeface.NORMAL));
            btp.addText(builder.toString(), Layout.Alignment.ALIGN_CENTER, textPaint);

            btp.print();

        }
    }

    @OnClick(R.id.printFb)
    public void print(View v) {

        // state 3 means the printer is connected
        if (btp.getState() != 3)
            dialogBox();
        else
            MyDailog.showPrint(getActivity(), bitmapQR, qrData, this);

    }

    @OnClick(R.id.downloadFab)
    public void download(View v) {

        // Four copy kinds are offered; each maps to a path segment in docketCopyUrl: shippercopy,
        // edpcopy, podcopy and accountcopy.
        final CharSequence options[] = new CharSequence[]{"Shipper Copy", "EDP Copy", "POD Copy", "Account Copy"};
        //AlertDialog & create.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Option");

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each branch follows the same steps: dismiss the list, require an SD card,
                // require write permission, then set download_Uri and call downloadFile with the
                // docket number as the file name.
                if (options[which].equals("Shipper Copy")) {

                    dialog.dismiss();
                    try {
                        if(CheckForSDCard.isSDCardPresent()){
                            if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                String url = docketCopyUrl("shippercopy");
                                download_Uri = Uri.parse(url);
                                downloadFile(url, docketno);
                            } else {
                                // When permission is missing, only the request is made; this
                                // method does not start the download afterwards, so the option
                                // must be picked again.
                                EasyPermissions.requestPermissions(getActivity(), getString(R.string.write_file), WRITE_REQUEST_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        }else {
                            // Without an SD card the user gets a long toast and nothing is
                            // downloaded.
                            Toast.makeText(getContext(), "SD Card not found", Toast.LENGTH_LONG).show();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else if (options[which].equals("EDP Copy")) {

                    dialog.dismiss();
                    try {
                        if(CheckForSDCard.isSDCardPresent()){
                            if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                String url = docketCopyUrl("edpcopy");
                                download_Uri = Uri.parse(url);
                                downloadFile(url, docketno);
                            } else {
                                EasyPermissions.requestPermissions(getActivity(), getString(R.string.write_file), WRITE_REQUEST_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        }else {
                            Toast.makeText(getContext(), "SD Card not found", Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                } else if (options[which].equals("POD Copy")) {

                    dialog.dismiss();
                    try {
                        if(CheckForSDCard.isSDCardPresent()){
                            if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                String url = docketCopyUrl("podcopy");
                                download_Uri = Uri.parse(url);
                                downloadFile(url, docketno);
                            } else {
                                EasyPermissions.requestPermissions(getActivity(), getString(R.string.write_file), WRITE_REQUEST_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        }else {
                            Toast.makeText(getContext(), "SD Card not found", Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else if (options[which].equals("Account Copy")) {

                    dialog.dismiss();
                    try {
                        if(CheckForSDCard.isSDCardPresent()){
                            if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                String url = docketCopyUrl("accountcopy");
                                download_Uri = Uri.parse(url);
                                downloadFile(url, docketno);
                            } else {
                                EasyPermissions.requestPermissions(getActivity(), getString(R.string.write_file), WRITE_REQUEST_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        }else {
                            Toast.makeText(getContext(), "SD Card not found", Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else if (options[which].equals("Cancel")) {

                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Callbacks the host activity must provide; onAttach enforces this.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void onBackPressed(String screen);
    }


    /**
     * Shared printer instance used by the print button, dialogBox and onEvent.
     */
    BluetoothPrinter btp = BluetoothPrinter.INSTANCE;

    private String mConnectedDeviceName = "";

    // The Handler that gets information back from the BluetoothPrinterService
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        // Only message 4 changes state, storing the "device_name" entry from the message bundle;
        // message 1 and all other codes are ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // connection state changes are not acted on
                    break;
                case 4:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString("device_name");
                    break;
            }
        }
    };

    public static final String title_connecting = "connecting...";
    public static final String title_connected_to = "connected: ";
    public static final String title_not_connected = "not connected";

    /**
     * Asks the user to connect to a printer.
     */
    public void dialogBox() {
        // The dialog's Connect button opens the printer's device list; Cancel just closes it.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Please Connect To Device")
                    .setPositiveButton("Connect", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                btp.showDeviceList(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // User cancelled the dialog
                        }
                    });
            // Create the AlertDialog object
            builder.create();

            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the preview for a docket number with the stored access token as a bearer header and
     * a JSON Accept header, then updates the views from the response code.
     */
    private void previewApiCall(final String docketNumber) {

        final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // The loading popup is shown only if not already visible, so a repeated call does not
        // stack popups.
        if (loadingPopup != null) {
            if (!loadingPopup.isShowing())
                loadingPopup.show();
        } else {
            loadingPopup.show();
        }

        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
        String accessToken = loginSharedData.getAccesToken();

        Map<String, String> reqData = new HashMap<>();
        reqData.put("Authorization", "Bearer " + accessToken);
        reqData.put("Accept", "application/json");

        Call<PreviewBookingDetails> call = apiInterface.docketPreview(reqData, docketNumber);

        call.enqueue(new Callback<PreviewBookingDetails>() {
            @Override
            public void onResponse(Call<PreviewBookingDetails> call, Response<PreviewBookingDetails> response) {

                // 200 fills the views, 400 and 404 hide the details layout, and 500 and 403 also
                // hide it and show a toast built from the error response; any other code leaves
                // the views as they are.
                switch (response.code()) {

                    case 200:
                        PreviewBookingDetails previewBookingDetails = response.body();
                        Log.d("responce", "" + previewBookingDetails);

                        // Each text view falls back to "" when the section it reads from is null,
                        // so a partial response still fills the screen.
                        if (previewBookingDetails.getData() != null) {

                            Data data= previewBookingDetails.getData();

                            bookingDetails = data;

                            tvconsiner.setText(data.getConsignerDetails() != null ? data.getConsignerDetails().getName() : "");
                            tvbookingdate.setText(data.getBookingDetails() != null ? data.getBookingDetails().getBookingDate():"");
                            tvcnoteno.setText(data.getBookingDetails() != null ? data.getBookingDetails().getCNoteNo():"");
                            tvdocketno.setText(docketno);
                            tvconsinne.setText(data.getConsigneeDetails() != null ? data.getConsigneeDetails().getName(): "");

                            tvbilingcustname.setText(data.getBillingCustomer() != null ? data.getBillingCustomer().getName(): "");
                            tvdepartment.setText(data.getBookingDetails() != null ? data.getBookingDetails().getDepartment():"");
                            tvmode.setText(data.getBookingDetails() != null ?data.getBookingDetails().getMode():"");
                            tvorigin.setText(data.getBookingDetails() != null ? data.getBookingDetails().getOrigin(): "");
                            tvdestination.setText(data.getBookingDetails() != null ? data.getBookingDetails().getDestination():"");
                            // The QR image is drawn from qrData once details are shown, then the
                            // details layout is made visible.
                            genrateQRCode();

                            mainRL.setVisibility(View.VISIBLE);

                        }

                        break;

                    case 400:
                        mainRL.setVisibility(View.GONE);
                        break;
                    case 404:
                        mainRL.setVisibility(View.GONE);
                        break;

                    case 500:
                        mainRL.setVisibility(View.GONE);
                        JsonParser parser = new JsonParser();
                        JsonElement mJson = null;
                        try {
                            mJson = parser.parse(response.errorBody().string());
                            Gson gson = new Gson();
                            BookingResponceData errorResponse = gson.fromJson(mJson, BookingResponceData.class);
                            // For 500 the toast shows the HTTP status message; the parsed error
                            // body is not used for the text.
                            Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();

                            if (loadingPopup != null)
                                loadingPopup.dissmiss();
                            Log.d("", "");
                        } catch (IOException e) {
                            e.printStackTrace();

                            if (loadingPopup != null)
                                loadingPopup.dissmiss();
                        }

                        break;

                    case 403:
                        mainRL.setVisibility(View.GONE);
                        JsonParser parser1 = new JsonParser();
                        JsonElement mJson1 = null;
                        try {
                            mJson1 = parser1.parse(response.errorBody().string());
                            Gson gson = new Gson();
                            BookingResponceData errorResponse = gson.fromJson(mJson1, BookingResponceData.class);
                            // For 403 the toast shows the errors field of the parsed error body.
                            Toast.makeText(getActivity(), "" + errorResponse.getErrors(), Toast.LENGTH_SHORT).show();
                            if (loadingPopup != null)
                                loadingPopup.dissmiss();
                            Log.d("", "");
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (loadingPopup != null)
                                loadingPopup.dissmiss();
                        }
                        break;

                }

                // The popup is dismissed after every response code, including those the switch
                // leaves unhandled.
                if (loadingPopup != null)
                    loadingPopup.dissmiss();

            }

            @Override
            public void onFailure(Call<PreviewBookingDetails> call, Throwable t) {
                // On a network failure only the message is logged and the popup closed; the views
                // are left unchanged.
                Log.d("failure", t.getMessage());

                if (loadingPopup != null)
                    loadingPopup.dissmiss();
            }
        });

    }

    /**
     * The docket copy of this kind; the system property "docket.copy.url", when set, replaces the
     * given base (tests and runs point it at the local backend stand-in).
     */
    private String docketCopyUrl(String kind) {
        // For example, kind "podcopy" and docket "D1" give the base followed by
        // "get-docket-copy/podcopy/D1".
        return System.getProperty("docket.copy.url", "https://backend.shipping-portal.example/api/") + "get-docket-copy/" + kind + "/" + docketno;
    }

    /**
     * Starts two downloads of the same copy: a DownloadManager request to the public Downloads
     * folder, and a DownloadFile task that writes a timestamped file into the KRCARGO folder for
     * onComplete to open.
     */
    public void downloadFile(String url, String filename) {

        // The current time's text form with all whitespace removed, so each download gets a
        // distinct file name with no spaces.
        String timeStamp = Calendar.getInstance().getTime().toString().replaceAll("\\s+", "");

        // Built from download_Uri, so the caller must set that field first.
        DownloadManager.Request request = new DownloadManager.Request(download_Uri);
        // Allows Wi-Fi and mobile data but not roaming, and lists the file in the system Downloads
        // UI.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(filename);
        request.setDescription("Downloading " + filename + ".pdf");
        request.setVisibleInDownloadsUi(true);
        // The DownloadManager copy is named only after the docket number, without the timestamp.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/KRCARGO//" + filename + ".pdf");

        // refid keeps a track of the downloading file
        refid = downloadManager.enqueue(request);
        // Same timestamped name passed to DownloadFile, so onComplete looks for the file that task
        // writes.
        file_name = filename + timeStamp + ".pdf";

        new DownloadFile(getActivity()).execute(url, filename + timeStamp + ".pdf");
    }

    /**
     * On each completion broadcast, posts a fixed-id notification and opens the timestamped PDF
     * through FileProvider if that file exists.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            long refid = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getContext()).setSmallIcon(R.drawable.ic_file_download_black_24dp)
                    .setContentTitle("Download").setContentText("Download completed");

            NotificationManager mNotificationManager =
                    (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 455 means each later completion replaces the previous notification
            // instead of adding another.
            mNotificationManager.notify(455, mBuilder.build());

            // Points at the file DownloadFile writes under the external storage root, not at the
            // DownloadManager copy in Downloads.
            File file = new File(Environment.getExternalStorageDirectory() + "/KRCARGO/" + file_name);

            Uri pdfUri=null;
            try {
                // The FileProvider authority is the app's package name; if this throws, pdfUri
                // stays null.
                pdfUri = FileProvider.getUriForFile(getActivity().getApplicationContext(),
                        getContext().getApplicationContext()
                                .getPackageName(), file);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            // The read grant lets the PDF viewer open the content URI.
            viewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            viewIntent.setDataAndType(pdfUri, "application/pdf");

            try {
                // The viewer starts only when the file exists; a missing viewer app gives a toast
                // instead.
                if (file.exists()) {
                    startActivity(viewIntent);
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "No Application available to view PDF", Toast.LENGTH_SHORT)
                        .show();
            }

        }
    };


    private ProgressDialog mProgressDialog;

    /**
     * Fetches a copy into the KRCARGO folder on a background thread with a non-cancelable progress
     * dialog; takes the URL and the file name as its two string arguments.
     */
    private class DownloadFile extends AsyncTask<String, String, Void> {

        private Activity activity;
        private ProgressDialog progressDialog;

        private DownloadFile(Activity activity) {
            super();
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created here and dismissed in onPostExecute, so it lasts for the whole
            // task.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected Void doInBackground(String... strings) {

            String fileURL = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();

            // mkdir creates KRCARGO under the external storage root; when the folder already
            // exists its result is ignored and work goes on.
            File folder = new File(extStorageDirectory, "KRCARGO");
            folder.mkdir();

            File file = new File(folder, fileName);

            // An empty target file is created first; a failure is only printed and the download
            // still goes ahead.
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {

                java.net.URL url = new URL(strings[0]);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                // The advertised content length is the denominator for progress.
                int fileLength = urlConnection.getContentLength();

                // read the stream to report progress
                InputStream inputStream = new BufferedInputStream(url.openStream(), 8192);

                // This first pass reads the stream into a 1 KB buffer only to count bytes; the
                // data is discarded.
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    // For example, with a 2048-byte length, after 512 bytes the published value is
                    // 512 * 100 / 2048 = 25.
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / fileLength));
                }
                inputStream.close();


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            // The actual file contents are written by FileDownloader after the counting pass.
            FileDownloader.downloadFile(fileURL, file, activity);


            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Progress travels as a string and is parsed back into the dialog's integer progress.
            progressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Closes the loading popup as well as this task's dialog once the file is written.
            if (loadingPopup != null)
                loadingPopup.dissmiss();

            progressDialog.dismiss();
        }
    }


}
