/*
 * Launcher screen that fills a ViewPager with slide images and titles through ViewPagerAdapter.
 */
package com.lanretor.krcargo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.lanretor.krcargo.adapter.ViewPagerAdapter;

/**
 * Launcher: the intro pager, whose pages lead to log in or forgot password.
 */
public class IntroActivity extends AppCompatActivity {

    /**
     * Slide images, passed together with pageTitles to ViewPagerAdapter; each array holds four
     * entries.
     */
    int[] mResources = {
            R.drawable.slider_one,
            R.drawable.slider_two,
            R.drawable.slider_three,
            R.drawable.slider_four
    };

    String[] pageTitles = {"Bookings", "Run sheets", "Manifests", "Lorry hire"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new ViewPagerAdapter(this, mResources, pageTitles));
    }
}
