/*
 * Pages through a set of drawable resources, one fragment per image, each fragment showing its
 * image centred in a full-size layout. getCount follows the length of imageResorce, and getItem
 * builds a TestFragment for the resource at that position. Page titles cycle through the four
 * CONTENT words.
 */
package com.lanretor.krcargo.adapter;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class TestFragmentAdapter extends FragmentPagerAdapter
{

    protected static final String[] CONTENT = new String[] { "This", "Is", "A", "Test", };

    public int[] imageResorce;
    public TestFragmentAdapter(FragmentManager fragmentManager,int[] imageResorce)
    {
        super(fragmentManager);
        this.imageResorce=imageResorce;
    }

    @Override
    public Fragment getItem(int position) {
        // getCount equals the array length, so the modulo leaves every valid position unchanged.
        return TestFragment.newInstance(imageResorce[position % imageResorce.length]);
    }

    @Override
    public int getCount() {
        return imageResorce.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap every four pages: position 5 gives CONTENT[1], "Is".
        return CONTENT[position % CONTENT.length];
    }

    public static final class TestFragment extends Fragment {
        private static final String KEY_CONTENT = "TestFragment:Content";

        /**
         * The resource id is kept in a field rather than in fragment arguments, so
         * onSaveInstanceState and onCreate carry it across recreation.
         */
        public static TestFragment newInstance(int content) {
            TestFragment fragment = new TestFragment();
            fragment.mContent = content;
            return fragment;
        }

        private int mContent;

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // When the fragment is recreated this restores the id saved in onSaveInstanceState; on
            // first creation the value set by newInstance stays.
            if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
                mContent = savedInstanceState.getInt(KEY_CONTENT);
            }
        }

        /**
         * Activity.getDrawable(int) exists from API 21, hence the Lollipop requirement on this
         * method.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            ImageView imageView = new ImageView(getActivity());
            imageView.setMaxWidth(-1);
            imageView.setMaxHeight(-1);
            imageView.setImageDrawable(getActivity().getDrawable(mContent));

            LinearLayout centerlayout=new LinearLayout(getActivity());
            centerlayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            centerlayout.setGravity(Gravity.CENTER);
            centerlayout.addView(imageView);

            return centerlayout;
        }

        @Override
        public void onSaveInstanceState(Bundle outState)
        {
            super.onSaveInstanceState(outState);
            outState.putInt(KEY_CONTENT, mContent);
        }
    }
}
