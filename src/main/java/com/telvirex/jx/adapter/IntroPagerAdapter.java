/*
 * Feeds a pager one IntroFragment per bitmap, in array order. FragmentPagerAdapter calls getItem
 * only for positions whose fragment is not already held by the FragmentManager.
 */
package com.telvirex.jx.adapter;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvirex.jx.ui.IntroFragment;

public class IntroPagerAdapter extends FragmentPagerAdapter {
    //介绍页图片
    private Bitmap[] bitmaps;

    public IntroPagerAdapter(FragmentManager fm, Bitmap[] bitmaps) {
        super(fm);
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount() {
        return bitmaps.length;
    }

    @Override
    public Fragment getItem(int position) {
        return new IntroFragment(bitmaps[position]);
    }
}
