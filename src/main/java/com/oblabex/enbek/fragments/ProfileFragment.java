/*
 * Shows the profile settings screen inside ProfileActivity. It installs its own toolbar as the
 * activity's action bar, with an up arrow that acts like the back button.
 */
package com.oblabex.enbek.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblabex.enbek.ProfileActivity;
import com.oblabex.enbek.R;

public class ProfileFragment extends Fragment {
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile, container, false);
        // The host is cast to ProfileActivity, so this fragment can only be attached there. The
        // toolbar must become the action bar before getSupportActionBar can return it.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ((ProfileActivity) getActivity()).setSupportActionBar(toolbar);
        ((ProfileActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((ProfileActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        getActivity().setTitle("Настройки профиля");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        return view;
    }

}
