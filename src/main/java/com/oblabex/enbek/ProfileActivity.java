package com.oblabex.enbek;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.oblabex.enbek.fragments.AuthFragment;
import com.oblabex.enbek.fragments.ProfileFragment;

/**
 * Hosts either the auth or the profile fragment, chosen by the "layout" extra.
 */
public class ProfileActivity extends AppCompatActivity {
    private Intent intent;
    private FragmentManager manager;
    private String layout;
    private AuthFragment authFragment;
    private ProfileFragment profileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);

        intent = getIntent();
        manager = getSupportFragmentManager();

        // The extra must be present, because equals is called on it directly.
        layout = intent.getStringExtra("layout");

        // Any value other than "auth" or "profile" leaves main_frame empty. The tags let each
        // fragment be looked up by name later. After a rotation the fragment manager restores the
        // fragment, so it is added only on the first creation.
        if (savedInstanceState != null) return;
        if (layout.equals("auth")) {
            authFragment = new AuthFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.main_frame, authFragment, "authFragment");
            transaction.commit();
        } else if (layout.equals("profile")) {
            profileFragment = new ProfileFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.main_frame, profileFragment, "profileFragment");
            transaction.commit();
        }

    }
}
