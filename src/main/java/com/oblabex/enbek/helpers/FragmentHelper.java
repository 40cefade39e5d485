/*
 * Static helpers for fragment transactions in the main_frame container. Both push onto the back
 * stack and commit while allowing state loss.
 */
package com.oblabex.enbek.helpers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.oblabex.enbek.R;
import com.oblabex.enbek.utils.FragmentUtil;

public class FragmentHelper {

    public static void setFragment(Fragment fragment, String tag, FragmentManager fragmentManager) {
        // If a fragment with this tag already exists, it is reused and the passed instance is
        // discarded, along with any arguments set on it.
        Fragment selectedFragment = FragmentUtil.getFragmentByTagName(fragmentManager, tag);
        Fragment resultFragment = selectedFragment != null ? selectedFragment : fragment;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.main_frame, resultFragment, tag);
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    public static void addFragment(Fragment fragment, String fragmentTag, String lastFragmentName, FragmentManager fragmentManager) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Hiding keeps the previous fragment alive, so going back shows it again; an unknown tag
        // just adds the new fragment on top.
        Fragment lastFragment = FragmentUtil.getFragmentByTagName(fragmentManager, lastFragmentName);
        if (lastFragment != null)
            ft.hide(lastFragment);
        ft.add(R.id.main_frame, fragment, fragmentTag);
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

}
