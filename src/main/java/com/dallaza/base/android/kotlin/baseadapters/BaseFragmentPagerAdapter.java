/*
 * Supplies a ViewPager with a fixed list of fragments and matching tab titles, so page i shows
 * fragments.get(i) under titles[i]. The constructor rejects null arguments, and the titles array
 * sets the page count.
 */
package com.dallaza.base.android.kotlin.baseadapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Description: For {@link Fragment} ViewPager adapter
 *
 */
public final class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<? extends Fragment> fragments;
    private String[] titles;

    public BaseFragmentPagerAdapter(
            FragmentManager fm,
            ArrayList<? extends Fragment> fragments,
            String[] titles) {
        super(fm);

        Intrinsics.checkParameterIsNotNull(fm, "fm");
        Intrinsics.checkParameterIsNotNull(fragments, "fragments");
        Intrinsics.checkParameterIsNotNull(titles, "titles");
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The title array, not the fragment list, decides how many pages the pager asks for.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title array falls back to the superclass title.
        return titles.length == 0 ? super.getPageTitle(position) : titles[position];
    }
}
