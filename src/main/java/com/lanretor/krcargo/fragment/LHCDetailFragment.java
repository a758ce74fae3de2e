package com.lanretor.krcargo.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanretor.krcargo.DataModel.LHC.GetLHC.LHCData;
import com.lanretor.krcargo.R;

/**
 * A simple {@link Fragment} subclass showing the details of an LHC
 * passed in the "data" argument.
 * Use the {@link LHCDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LHCDetailFragment extends Fragment {
    /**
     * These keys are written by newInstance, but onCreateView reads its data from the "data" key
     * instead, which newInstance never sets.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tv_lhcno)
    TextView tv_lhcno;
    @BindView(R.id.tv_prepared_by_number)
    TextView tv_prepared_by_number;
    @BindView(R.id.tv_prepared_by_name)
    TextView tv_prepared_by_name;
    @BindView(R.id.tv_origin)
    TextView tv_origin;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.tv_bookingdate)
    TextView tv_bookingdate;
    private LHCData lhcData;

    private String mParam1;
    private String mParam2;

    public LHCDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LHCDetailFragment.
     */
    public static LHCDetailFragment newInstance(String param1, String param2) {
        LHCDetailFragment fragment = new LHCDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are optional here because neither parameter is used when building the
        // view.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_lhcdetail, container, false);

        // Binding must happen before any tv_ field is touched, since the fields stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this, view);
        // Only the "data" argument is read; getArguments() is not null-checked here, so the
        // fragment must be created with a bundle holding a serializable LHCData under "data", as
        // onPreview in LHCListFragment does.
        lhcData=(LHCData)getArguments().getSerializable("data") ;
        tv_lhcno.setText(lhcData.getChallanNo());
        // Prepared-by details come from the first docket only, so an LHC with an empty docket list
        // throws IndexOutOfBoundsException.
        tv_prepared_by_number.setText(lhcData.getDockets().get(0).getPreparedByContact());
        tv_prepared_by_name.setText(lhcData.getDockets().get(0).getPreparedBy());
        tv_origin.setText(lhcData.getFrom());
        tv_destination.setText(lhcData.getTo());
        // The mode field shows the generating branch, not a transport mode.
        tv_mode.setText(lhcData.getGeneratedAtBranch());
        tv_bookingdate.setText(lhcData.getDate());

        return view;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
