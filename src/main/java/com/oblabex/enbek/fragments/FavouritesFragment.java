/*
 * Builds the favourites screen from vacancies saved in preferences under
 * "favouriteList"/"vacancies", where each entry maps a vacancy id to a JSON object of string
 * fields. onCreateView parses each entry with Gson into a Vacancy and shows the list in a
 * RecyclerView through VacancyAdapter, passing the same list and adapter to
 * MainActivity.initVacancyListener. When nothing is saved, or the list is empty at a later layout
 * change, the scroll area is hidden and MainActivity's empty-page message is shown. onResume sets
 * the toolbar title and checks the favourites item in the activity's bottom navigation.
 */
package com.oblabex.enbek.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblabex.enbek.MainActivity;
import com.oblabex.enbek.R;
import com.oblabex.enbek.adapters.VacancyAdapter;
import com.oblabex.enbek.models.Vacancies;
import com.oblabex.enbek.utils.CustomUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FavouritesFragment extends Fragment {
    private View view;
    private Context context;

    private Toolbar toolbar;

    private NestedScrollView nestedScrollView;
    private LinearLayoutManager layoutManager;
    private VacancyAdapter vacancyAdapter;
    private RecyclerView recyclerView;

    /**
     * Saved favourites: vacancy id to a JSON string of that vacancy's fields.
     */
    private Map<Integer, String> favouriteVacancies;
    private List<Vacancies.Vacancy> vacancies;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_favourites, container, false);

        context = view.getContext();

        favouriteVacancies = CustomUtil.getArrayPrefs("favouriteList", "vacancies", context);
        layoutManager = new LinearLayoutManager(context);
        vacancies = new ArrayList<>();

        toolbar = view.findViewById(R.id.toolbar);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        recyclerView = view.findViewById(R.id.recyclerView);

        // A null or empty preference map goes straight to the empty page.
        if(favouriteVacancies != null && favouriteVacancies.size() > 0) {
            nestedScrollView.setVisibility(View.VISIBLE);

            for (Integer keyInt : favouriteVacancies.keySet()) {
                String jsonData = favouriteVacancies.get(keyInt);

                // Each stored value is parsed as a flat map of string fields.
                Type type = new TypeToken<Map<String, String>>(){}.getType();
                Map<String, String> map = new Gson().fromJson(jsonData, type);

                if(map != null) {
                    // Salaries default to 0 when their key is missing. Present values go through
                    // Integer.parseInt, so "150000" becomes 150000, while a non-numeric string
                    // throws NumberFormatException.
                    int vacancySalaryMin = 0;
                    int vacancySalaryMax = 0;

                    if(map.get("vacancySalaryMin") != null) {
                        vacancySalaryMin = Integer.parseInt(Objects.requireNonNull(map.get("vacancySalaryMin")));
                    }

                    if(map.get("vacancySalaryMax") != null) {
                        vacancySalaryMax = Integer.parseInt(Objects.requireNonNull(map.get("vacancySalaryMax")));
                    }

                    // The preference map key becomes the vacancy's id.
                    vacancies.add(new Vacancies.Vacancy(keyInt, map.get("vacancyName"), map.get("companyName"), map.get("vacancyCity"), vacancySalaryMin, vacancySalaryMax, map.get("vacancyCreatedAt"), map.get("vacancyCreatedAt")));
                }
            }

            vacancyAdapter = new VacancyAdapter(vacancies, getContext(), true);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(vacancyAdapter);

            // The listener receives the same list and adapter instances that the layout check
            // below reads.
            MainActivity.initVacancyListener(context, vacancyAdapter, vacancies);

            // Re-checks after each layout pass and switches to the empty page once the list has no
            // items left.
            recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if(vacancies.size() == 0) {
                        nestedScrollView.setVisibility(View.INVISIBLE);
                        MainActivity.setEmptyPage(view, R.drawable.ic_outline_star, "Добавьте вакансии в избранное", "Вы можете вернуться к ним позже, чтобы откликнуться");
                    }
                }
            });
        } else {
            nestedScrollView.setVisibility(View.INVISIBLE);
            MainActivity.setEmptyPage(view, R.drawable.ic_outline_star, "Добавьте вакансии в избранное", "Вы можете вернуться к ним позже, чтобы откликнуться");
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs every time the fragment comes back to the foreground, so the title and
        // navigation selection are restored after back navigation.
        toolbar.setTitle("Избранные вакансии");

        BottomNavigationView bottomNavigationView = ((MainActivity) getActivity()).findViewById(R.id.main_nav);
        bottomNavigationView.getMenu().findItem(R.id.itemFavourite).setChecked(true);
    }
}
