/*
 * Holds a Context, the same object cast to MainActivity, and that activity's support
 * FragmentManager. Construction throws ClassCastException unless the context is a MainActivity.
 */
package com.oblabex.enbek.handlers;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.oblabex.enbek.MainActivity;

public class ResponseHandler {

    private Context context;
    private Activity activity;
    private FragmentManager fragmentManager;

    public ResponseHandler(Context context) {
        this.context = context;
        this.activity = (MainActivity)context;
        this.fragmentManager = ((MainActivity) activity).getSupportFragmentManager();
    }

}
