/*
 * Supplies two pager tabs: position 0 is a new LatestFragment titled "TRENDING", and position 1 is
 * a new FavoriteFragment titled "FAVORITES".
 */
package com.teldalor.goodmorningimages;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

class TabsPagerAdapter extends FragmentPagerAdapter {
    public TabsPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // Positions outside 0 and 1 return null, so getCount must stay in step with these cases.
        switch(i){
            case 0:
                return new LatestFragment();
            case 1:
                return new FavoriteFragment();

            default:
                return null;

        }
    }

    @Override
    public int getCount() {
        // Kept at 2 to match the cases handled by getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position){
        switch (position) {
            case 0:
                return "TRENDING";
            case 1:
                return "FAVORITES";

        }
        return null;
    }
}
