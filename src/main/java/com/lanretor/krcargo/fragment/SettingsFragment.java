/*
 * Shows the signed-in user's name and email from LoginSharedData and lets the user pick a profile
 * photo. Tapping the camera row opens a bottom sheet. The sheet's camera and gallery rows, like
 * the save row, all route back to the single onClick. The camera and gallery paths start
 * activities with request codes 0 and 1, and onActivityResult puts the returned image into both
 * the round profile image and the zoomable image view. The dialog field is shared between onClick
 * and onActivityResult so the sheet can be dismissed once a result arrives.
 */
package com.lanretor.krcargo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanretor.krcargo.Interface.Sneckbar;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.Utils.CircleImageView;
import com.lanretor.krcargo.Utils.ImageZoom.ImageViewZoom;
import com.lanretor.krcargo.Utils.ImageZoom.ImageViewZoomConfig;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * The sheet opened by the camera row; it is null until first opened, which is why every
     * dismiss checks it.
     */
    BottomSheetDialog dialog;

    private OnFragmentInteractionListener mListener;

    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.emailET)
    EditText emailET;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;
    @BindView(R.id.profileImage)
    CircleImageView profileImage;
    @BindView(R.id.cameraRL)
    RelativeLayout cameraRL;
    @BindView(R.id.saveRL)
    RelativeLayout saveRL;
    @BindView(R.id.activity_main_image_view)
    ImageViewZoom imageViewZoom;

    /**
     * Found in the sheet's own layout rather than bound by Butter Knife, because they exist only
     * after onClick inflates the sheet.
     */
    RelativeLayout camera_RL;
    RelativeLayout gallery_RL;

    public SettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SettingsFragment.
     */
    public static SettingsFragment newInstance(String param1, String param2) {
        // The values go into an arguments Bundle so a fragment recreated through the empty
        // constructor still gets them.
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was built without newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Must run before initialize and the setOnClickListener calls, because both use the fields
        // it fills.
        ButterKnife.bind(this, view);
        initialize(view);

        cameraRL.setOnClickListener(this);
        saveRL.setOnClickListener(this);

        return view;
    }

    private void initialize(View view) {
        LoginSharedData loginSharedData = new LoginSharedData(getActivity());
        String name = loginSharedData.getName();
        String email = loginSharedData.getEmail();
        nameET.setText(name);
        emailET.setText(email);
        imageViewZoom.getBase64();

        ImageViewZoomConfig imageViewZoomConfig = new ImageViewZoomConfig();
        // The config is completed before setConfig hands it to the zoom view.
        imageViewZoomConfig.saveProperty(true);
        imageViewZoomConfig.setImageViewZoomConfigSaveMethod(ImageViewZoomConfig.ImageViewZoomConfigSaveMethod.onlyOnDialog);
        imageViewZoom.setConfig(imageViewZoomConfig);
    }

    /**
     * Forwards only while mListener is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the detached fragment no longer calls into its former host.
        mListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle callback below only logs its name under the CalculatorModelData tag.
        Log.d("CalculatorModelData", "onStart home");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("CalculatorModelData", "onResume home");

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("CalculatorModelData", "onPause home");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("CalculatorModelData", "onStop home");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("CalculatorModelData", "onDestroyView home");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("CalculatorModelData", "onDestroy home");
    }

    @Override
    public void onClick(View v) {
        // One handler serves four views, told apart by id: cameraRL and saveRL come from the
        // layout, and camera_RL and gallery_RL come from the sheet.
        switch (v.getId()) {
            case R.id.cameraRL:
                // A new sheet is built on each tap, replacing the reference to any earlier one.
                dialog = new BottomSheetDialog(getActivity()); // Custom Bottom Sheet Layout
                View view = getActivity().getLayoutInflater().inflate(R.layout.bottom_sheet, null);
                dialog.setContentView(view);

                camera_RL = (RelativeLayout) dialog.findViewById(R.id.camera_RL);
                gallery_RL = (RelativeLayout) dialog.findViewById(R.id.gallery_RL);

                // Registering this fragment sends taps on the sheet's rows back into this same
                // switch.
                camera_RL.setOnClickListener(this);
                gallery_RL.setOnClickListener(this);

                dialog.show();
                break;

            case R.id.camera_RL:
                try {
                    Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    // onActivityResult matches request code 0 to read the captured picture.
                    startActivityForResult(i, 0);
                } catch (Exception e) {
                    // If starting the capture throws, for example when no app can handle the
                    // intent, the sheet is closed and the error is only printed.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    e.printStackTrace();
                }
                break;

            case R.id.gallery_RL:
                try {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // The chooser lists apps that return image content; onActivityResult matches
                    // request code 1 to read the picked Uri.
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                } catch (Exception e) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    e.printStackTrace();
                }
                break;
            case R.id.saveRL:
                // Shows a snackbar on the fragment's root view; this branch does nothing else.
                Sneckbar.onSnack(getView(), getActivity(), "Saved Successfully");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any resultCode other than RESULT_OK, such as a cancel, leaves the sheet open and both
        // images unchanged.
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    if (dialog != null) dialog.dismiss();
                    // The capture intent was started without an output Uri, so the picture comes
                    // back as a small bitmap in the "data" extra.
                    Bitmap bmp = (Bitmap) data.getExtras().get("data");
                    profileImage.setImageBitmap(bmp);
                    imageViewZoom.setImageBitmap(bmp);
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (dialog != null) dialog.dismiss();
                    Uri uri = data.getData();
                    // The same image goes to both views, so the round avatar and the zoomable view
                    // always match after a pick.
                    profileImage.setImageURI(Uri.parse(uri.toString()));
                    imageViewZoom.setImageURI(Uri.parse(uri.toString()));
                }
                break;
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
