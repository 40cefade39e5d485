/*
 * Hosts the user's resume list. It loads the saved auth token, adds a ResumeListFragment to
 * main_frame on first creation, and sets up a toolbar whose up arrow acts as back. A static getter
 * lets other classes read the token, falling back to shared preferences when the cached copy is
 * null.
 */
package com.oblabex.enbek;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.oblabex.enbek.databinding.ActivityResumeBinding;
import com.oblabex.enbek.fragments.ResumeListFragment;
import com.oblabex.enbek.fragments.ResumeNewFragment;

import java.util.Objects;

public class ResumeActivity extends AppCompatActivity {

    private ActivityResumeBinding activityResumeBinding;
    /**
     * Static so that getUserToken can reach preferences without an instance. It is set in
     * onCreate, so the fallback in getUserToken depends on onCreate having run.
     */
    private static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityResumeBinding = DataBindingUtil.setContentView(this, R.layout.activity_resume);

        SharedPreferences preferences = getSharedPreferences("auth", MODE_PRIVATE);
        token = preferences.getString("token", null);

        context = activityResumeBinding.getRoot().getContext();

        ResumeNewFragment resumeFragment = new ResumeNewFragment();

        // After recreation the fragment manager restores the list fragment, so it is added only on
        // the first creation.
        if (savedInstanceState == null) {
            ResumeListFragment resumeListFragment = new ResumeListFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.main_frame, resumeListFragment,"resumeListFragment");
            transaction.commit();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Мои резюме");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private static String token;

    /**
     * Returns the cached token, or re-reads the "token" key from the "auth" preferences; null
     * means no token is stored.
     */
    public static String getUserToken() {
        if (token != null) {
            return token;
        } else {
            SharedPreferences preferences = context.getSharedPreferences("auth", MODE_PRIVATE);
            token = preferences.getString("token", null);
            return token;
        }
    }
}
