/*
 * Builds the "more" tab: links to the résumé list and the profile, shows the signed-in user's name
 * with a log-out button, and offers a switch that turns push notifications on or off. The auth
 * token is read from the "auth" preferences in onCreateView, and again in onResume while it is
 * still null. The buttons, the name row and the switch all branch on whether that token is
 * present. Turning the switch off sends a device-token request and records the choice in the
 * "device" preferences, while turning it on hands the token to SplashActivity.initDeviceToken.
 * Logging out removes the stored token and rebuilds this fragment's view, which then shows the
 * signed-out state.
 */
package com.oblabex.enbek.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.oblabex.enbek.MainActivity;
import com.oblabex.enbek.ProfileActivity;
import com.oblabex.enbek.R;
import com.oblabex.enbek.ResumeActivity;
import com.oblabex.enbek.SplashActivity;
import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.models.Default;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreFragment extends Fragment {
    private TextView linkResume;
    private Switch notificationSwitch;
    private Toolbar toolbar;
    private Context context;
    private View view;
    /**
     * Cached auth token, where null means signed out. It is filled in onCreateView, refilled in
     * onResume only while null, and read by the click and switch listeners at the moment they
     * fire.
     */
    private String token = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_more, container, false);
        context = view.getContext();

        //обявление через id
        toolbar = view.findViewById(R.id.toolbar);
        linkResume = view.findViewById(R.id.resumeList);
        notificationSwitch = view.findViewById(R.id.notification);

        // Read here so the profile button can pick its layout. logOut relies on this read to see
        // the removed token once the view is rebuilt.
        SharedPreferences preferences = context.getSharedPreferences("auth",
                Context.MODE_PRIVATE);
        token = preferences.getString("token", null);

        linkResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ResumeActivity.class);
                startActivity(intent);
            }
        });


        RelativeLayout btnToProfile = view.findViewById(R.id.btnProfile);
        btnToProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProfileActivity.class);
                // The token is checked when the button is pressed, not when the listener is set.
                // Without a token ProfileActivity gets "auth"; with one it gets "profile".
                if (token == null) {
                    intent.putExtra("layout", "auth");
                } else {
                    intent.putExtra("layout", "profile");
                }
                startActivity(intent);
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


        // A token saved after onCreateView is picked up here. A token already held is not checked
        // again.
        if (token == null) {
            SharedPreferences preferences = context.getSharedPreferences("auth",
                    Context.MODE_PRIVATE);
            token = preferences.getString("token", null);
        }

        if (token != null) {
            // The name comes from the separate "user" preferences, which logOut leaves untouched.
            SharedPreferences sharedPreferencesUser = context.getSharedPreferences("user",
                    Context.MODE_PRIVATE);
            String name = sharedPreferencesUser.getString("name", null);
            TextView tvName = view.findViewById(R.id.profileName);
            tvName.setText(name);
            tvName.setTextColor(getResources().getColor(R.color.colorTextTitle));
            TextView tvLogOut = view.findViewById(R.id.logoutBtn);
            tvLogOut.setVisibility(View.VISIBLE);
            tvLogOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logOut();
                }
            });
        }

        toolbar.setTitle("Еще");

        // Defaults to off when the fragment has no host activity or the key was never written.
        boolean notificationsOn = false;
        if (getActivity() != null) {
            SharedPreferences sharedPreferencesDevice = getActivity().getSharedPreferences(
                    "device", Context.MODE_PRIVATE);
            notificationsOn = sharedPreferencesDevice.getBoolean("notification", false);
        }

        // Only a stored false changes the switch. A stored true leaves the switch in whatever
        // state it already has.
        if (!notificationsOn) {
            notificationSwitch.setChecked(false);
        }


        // The switch is hidden when signed out, since both branches of its listener send the
        // token.
        if (token == null) {
            notificationSwitch.setVisibility(View.GONE);
        } else {
            notificationSwitch.setVisibility(View.VISIBLE);
        }

        // Each resume replaces the previous listener, because a view holds one change listener, so
        // a toggle fires only one handler.
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    if (getActivity() != null) {
                        ApiInterface apiService = ApiClient.getApiClient().create(ApiInterface.class);
                        // The preferences change only after a successful answer with a body, so a
                        // failed or empty answer leaves the stored flags as they were.
                        Call<Default> call = apiService.saveDeviceToken("", "android", token);
                        call.enqueue(new Callback<Default>() {
                            @Override
                            public void onResponse(@NonNull Call<Default> call, @NonNull Response<Default> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    // The stored context, not getActivity(): the user may have
                                    // left the screen before the answer, and the choice is kept.
                                    SharedPreferences sharedPreferences = context.getSharedPreferences(
                                            "device", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    // putString with null removes the "token" key. All three
                                    // changes go out in a single apply, which writes them in the
                                    // background.
                                    editor.putString("token", null);
                                    editor.putBoolean("notification", false);
                                    editor.putBoolean("userOffNotification", true);
                                    editor.apply();

                                    Log.e("response", "Device Token Saved");
                                } else {
                                    Log.e("response", "isFailure");
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<Default> call, @NonNull Throwable t) {
                                Log.e("response", String.valueOf(t.getLocalizedMessage()));
                            }
                        });
                    }
                } else {
                    // Switching back on registers the device again through SplashActivity with the
                    // current token.
                    SplashActivity.initDeviceToken(token);
                }
            }
        });


        // The cast requires MainActivity as host. On every resume this marks the "more" item in
        // its bottom navigation as selected.
        BottomNavigationView bottomNavigationView = ((MainActivity)
                getActivity()).findViewById(R.id.main_nav);
        bottomNavigationView.getMenu().findItem(R.id.itemMore).setChecked(true);

    }

    /**
     * Removes the stored token, then detaches and reattaches the fragment tagged "moreFragment",
     * which must have been added under that tag. This recreates its view, so onCreateView reads
     * the now-missing token and sets the field to null. The screen is then rebuilt in its
     * signed-out form, with the profile button sending "auth" and the switch hidden.
     */
    private void logOut() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "auth", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("token", null).apply();

        Fragment frg = getFragmentManager().findFragmentByTag("moreFragment");
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.detach(frg);
        ft.attach(frg);
        ft.commit();
    }
}
