/*
 * Reads the auth token once, at construction, from MainActivity's private "auth" preferences and
 * exposes it with a hasToken flag. A later login or logout does not change either field.
 */
package com.oblabex.enbek.handlers;

import android.content.Context;

import com.oblabex.enbek.MainActivity;

public class UserHandler {

    public boolean hasToken;
    public String token;

    private Context context;
    private MainActivity activity;

    public UserHandler(Context context) {
        this.context = context;
        this.activity = (MainActivity)context;

        this.token = activity.getSharedPreferences("auth",Context.MODE_PRIVATE).getString("token",null);
        this.hasToken = this.token != null;
    }

}
