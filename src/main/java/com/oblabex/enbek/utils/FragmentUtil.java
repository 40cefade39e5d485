/*
 * Looks up a fragment held by a FragmentManager by its tag.
 */
package com.oblabex.enbek.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class FragmentUtil {
	private static final String TAG_NAME_FRAGMENT = "ACTIVITY_FRAGMENT";

	public FragmentUtil() {
	}

	/**
	 * Scans the whole list without stopping, so when several fragments share the tag the last one
	 * wins; null entries and untagged fragments are skipped, and null is returned when nothing
	 * matches.
	 */
	public static Fragment getFragmentByTagName(FragmentManager fragmentManager, String tagName){
		List<Fragment> fragments = fragmentManager.getFragments();
		int size = fragments.size();
		Fragment targetFragment = null;
		for (int i = 0; i < size; i++) {
			Fragment fragment = fragments.get(i);
			if (fragment != null && fragment.getTag() != null) {
				if (fragment.getTag().equals(tagName)) {
					targetFragment = fragment;
				}
			}
		}
		return targetFragment;
	}
}
