/*
 * Opens the main screen: a ViewPager whose pages come from TabsPagerAdapter, which is given this
 * activity's fragment manager to hold the tab fragments.
 */
package com.teldalor.goodmorningimages;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * Main screen: the TRENDING and FAVORITES tabs in a ViewPager.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager()));
    }
}
