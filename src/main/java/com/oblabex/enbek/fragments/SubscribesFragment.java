/*
 * Shows a fixed empty-state page for subscriptions, and on each resume sets the toolbar title and
 * checks the subscriptions item in the host activity's bottom navigation.
 */
package com.oblabex.enbek.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.oblabex.enbek.MainActivity;
import com.oblabex.enbek.R;

public class SubscribesFragment extends Fragment {

    private View view;

    private Toolbar toolbar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_subscribes, container, false);
        toolbar = view.findViewById(R.id.toolbar);

        MainActivity.setEmptyPage(view, R.drawable.ic_notifications, "Подписывайтесь на поиски",
                "Получайте уведомления о новых вакансиях по интересующим Вас параметрам");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-checking the bottom-navigation item on every resume keeps the highlighted tab in step
        // with this screen when it is returned to, not only when it is first opened.
        toolbar.setTitle("Подписки");
        BottomNavigationView navigationView = ((MainActivity) getActivity()).findViewById(R.id.main_nav);
        Menu menu = navigationView.getMenu();
        menu.findItem(R.id.itemSubscribes).setChecked(true);
    }
}
