/*
 * Shows a dashboard with an auto-scrolling image slider and four counters for bookings, PRS,
 * manifests and DRS. When the view is created and the network is up, it shows a loading popup and
 * starts four list requests in parallel, each sent with a bearer-token header. Each successful
 * response stores its meta total in a field. Three seconds later a posted task sets countersShown
 * and animates all four counters from the stored totals, and any response that arrives after that
 * animates its own counter. The popup is dismissed when the manifest request completes or when any
 * request fails.
 */
package com.lanretor.krcargo.fragment;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanretor.krcargo.DataModel.BookingListApiData.BookingListData;
import com.lanretor.krcargo.DataModel.DRS.DRS;
import com.lanretor.krcargo.DataModel.ManifestData.Manifest;
import com.lanretor.krcargo.DataModel.PRS.PRS;
import com.lanretor.krcargo.R;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.Utils.ViewPager.AutoScrollViewPager;
import com.lanretor.krcargo.Utils.ViewPager.InkPageIndicator;
import com.lanretor.krcargo.adapter.TestFragmentAdapter;
import com.lanretor.krcargo.customs.LoadingPopup;
import com.lanretor.krcargo.customs.Utils;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {
    TestFragmentAdapter adapter;

    @BindView(R.id.autoScrollViewPager)
    AutoScrollViewPager autoScrollViewPager;
    @BindView(R.id.indicator)
    InkPageIndicator indicator;


    /**
     * Passed to the slider adapter in this order.
     */
    private  int[] mImageResources = {
            R.drawable.slider_one,
            R.drawable.slider_two,
            R.drawable.slider_three,
            R.drawable.slider_four
    };


    private OnFragmentInteractionListener mListener;
    @BindView(R.id.total_booking)
    TextView total_booking;
    @BindView(R.id.total_prs)
    TextView total_prs;
    @BindView(R.id.total_manifest)
    TextView total_manifest;
    @BindView(R.id.total_drs)
    TextView total_drs;


    private LoadingPopup loadingPopup;
    private ApiInterface apiInterface;
    /**
     * Latest totals from the server, starting at 0; the delayed task animates whatever is stored
     * here when it runs.
     */
    private int totalBooking = 0,totalDRS = 0,totalPRS = 0,totalManifest = 0;
    /**
     * False until the delayed task runs. After that, each callback animates its own counter,
     * because the task has already read the totals.
     */
    private boolean countersShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("CalculatorModelData", "onCreate home");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d("CalculatorModelData", "onCreateView home");
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The @BindView fields stay null until this call, so it must come before the slider and
        // indicator setup below.
        ButterKnife.bind(this, view);
        loadingPopup = new LoadingPopup(getActivity());
       adapter = new TestFragmentAdapter(getChildFragmentManager(), mImageResources);
        autoScrollViewPager.setAdapter(adapter);
        autoScrollViewPager.setCurrentItem(0);
        autoScrollViewPager.startAutoScroll();
        autoScrollViewPager.setCycle(true);
        autoScrollViewPager.setStopScrollWhenTouch(true);
        indicator.setViewPager(autoScrollViewPager);
        // Has to exist before getDashboardData, because all four requests go through it.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // With no connection nothing is requested, no popup appears, and the counters keep their
        // layout text because setAnimation is never called.
        if(Utils.isNetworkConnected(getActivity())) {
            loadingPopup.show();
            getDashboardData();
        }
        else
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
     return view;
    }



    /**
     * The four requests run in parallel and their callbacks store totals. The animation reads
     * those totals after a fixed 3000 ms; a response arriving later animates its own counter.
     */
    private void getDashboardData() {
        // Each call only enqueues and returns at once. The order here does not decide the order of
        // responses; each callback runs when its own response arrives.
        getBookings();
        getPRS();
        getDRS();
        getManifest();

        // animate the counters once the requests have had time to finish
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                countersShown = true;
                // Positions 0 to 3 select booking, PRS, manifest and DRS in setAnimation. For
                // example, totalBooking 42 counts the booking TextView from 0 up to 42 over one
                // second.
                setAnimation(0,totalBooking);
                setAnimation(1,totalPRS);

                setAnimation(2,totalManifest);
                setAnimation(3,totalDRS);
            }
        },3000);
    }


    /**
     * Built fresh for each request, so the current token in LoginSharedData is read every time.
     * The map has two entries: Authorization as "Bearer " plus the token, and Accept as
     * application/json.
     */
    private Map<String, String> getHeader() {
        String authValue = new LoginSharedData(getActivity()).getAccesToken();
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + authValue);
        header.put("Accept", "application/json");
        return header;
    }



    private void getBookings() {

      // All four list calls pass "BLR" and 0; only the response's meta total is used, not the list
      // itself.
      apiInterface.getBookingListdata(getHeader(), "BLR", 0).enqueue(new Callback<BookingListData>() {
            @Override
            public void onResponse(Call<BookingListData> call, Response<BookingListData> response) {
                // A non-200 response leaves totalBooking at its previous value.
                if(response.code()==200 ) {

                    totalBooking = response.body().getMeta().getTotal();
                    if (countersShown) setAnimation(0, totalBooking);

                }
            }

            @Override
            public void onFailure(Call<BookingListData> call, Throwable t) {

                t.printStackTrace();
                // A failed request dismisses the popup even if the other requests are still
                // running.
                loadingPopup.dissmiss();
            }
        });
    }



    private void getPRS() {

        apiInterface.getPRSList(getHeader(), "BLR", 0).enqueue(new Callback<PRS>() {
            @Override
            public void onResponse(Call<PRS> call, Response<PRS> response) {
                if (response.code() == 200) {
                    totalPRS= response.body().getMeta().getTotal();
                    if (countersShown) setAnimation(1, totalPRS);

                }
            }

            @Override
            public void onFailure(Call<PRS> call, Throwable t) {

                t.printStackTrace();
                loadingPopup.dissmiss();
            }
        });
    }
    private void getDRS() {

        apiInterface.getDRSList(getHeader(), "BLR", 0).enqueue(new Callback<DRS>() {
            @Override
            public void onResponse(Call<DRS> call, Response<DRS> response) {
                if (response.code() == 200) {
                    totalDRS = response.body().getMeta().getTotal();
                    // DRS uses position 3 and manifest uses position 2, matching the TextView each
                    // branch of setAnimation writes.
                    if (countersShown) setAnimation(3, totalDRS);

                }
            }

            @Override
            public void onFailure(Call<DRS> call, Throwable t) {

                t.printStackTrace();
                loadingPopup.dissmiss();
            }
        });
    }

    private void getManifest() {

        apiInterface.getManifestList(getHeader(), "BLR", 0).enqueue(new Callback<Manifest>() {
            @Override
            public void onResponse(Call<Manifest> call, Response<Manifest> response) {
                if (response.code() == 200) {
                    totalManifest = response.body().getMeta().getTotal();
                    if (countersShown) setAnimation(2, totalManifest);
                }
                // Runs for any completed response, whatever its status code. This is the only
                // success-path dismiss; the other three callbacks dismiss only on failure.
                loadingPopup.dissmiss();
            }

            @Override
            public void onFailure(Call<Manifest> call, Throwable t) {

                t.printStackTrace();
                loadingPopup.dissmiss();
            }
        });
    }

    /**
     * Forwards uri to mListener when one is set; with no listener, nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach stops the fragment from calling a host it is no longer
        // attached to.
        mListener = null;
        Log.d("CalculatorModelData", "onDetach home");
    }

    @Override
    public void onStart() {
        super.onStart();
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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Counts a TextView from 0 up to total over 1000 ms. Positions 0, 1 and 2 select booking, PRS
     * and manifest, and any other value falls through to DRS. Each call starts a new animator, so
     * a late response restarts its counter from 0.
     */
    public void setAnimation(final int position, int total){
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, total);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {

                if(position==0){
                    // The animator comes from ofInt, so getAnimatedValue is an Integer and its
                    // text is a whole number.
                    total_booking.setText(animation.getAnimatedValue().toString());

                }
                else if(position==1)
                    total_prs.setText(animation.getAnimatedValue().toString());
                else if(position==2)
                    total_manifest.setText(animation.getAnimatedValue().toString());
                else
                    total_drs.setText(animation.getAnimatedValue().toString());


            }
        });
        valueAnimator.start();
    }
}
