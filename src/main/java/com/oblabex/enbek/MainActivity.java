/*
 * Builds the main screen: it puts one first fragment into main_frame, chosen by the intent's
 * extras, and then swaps fragments whenever a bottom navigation item is selected. The navigation
 * listener and the first transaction share the same support FragmentManager. The listener is
 * registered before the first fragment is committed. Two static helpers serve the fragments: one
 * sends a tap on a vacancy row to VacancyActivity, and the other fills and shows a layout's
 * empty-page block.
 */
package com.oblabex.enbek;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblabex.enbek.adapters.VacancyAdapter;
import com.oblabex.enbek.fragments.FavouritesFragment;
import com.oblabex.enbek.fragments.MoreFragment;
import com.oblabex.enbek.fragments.ResponseFragment;
import com.oblabex.enbek.fragments.ResponseViewFragment;
import com.oblabex.enbek.fragments.SubscribesFragment;
import com.oblabex.enbek.fragments.VacanciesFragment;
import com.oblabex.enbek.fragments.VacanciesSearchFragment;
import com.oblabex.enbek.helpers.BottomNavigationViewHelper;
import com.oblabex.enbek.helpers.FragmentHelper;
import com.oblabex.enbek.models.Vacancies;

import java.util.List;

/**
 * Hosts the tabs of the bottom navigation in main_frame. The "layout" extra opens a company's
 * vacancies ("company" with "npp") or one response ("response" with "idResponse") instead of the
 * Vacancies tab.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navigation = findViewById(R.id.main_nav);
        // Called once on the freshly found view, before any listener or item selection happens.
        BottomNavigationViewHelper.removeNavigationShiftMode(navigation);

        // Final so the anonymous listener can capture it; tab switches and the first add go
        // through this one manager.
        final FragmentManager manager = getSupportFragmentManager();

        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each tap builds a new fragment instance, so a tab does not keep its state when
                // the user returns to it.
                int id = item.getItemId();
                if (id == R.id.itemVacancies) {
                    FragmentHelper.setFragment(new VacanciesFragment(), "vacanciesFragment", manager);
                } else if (id == R.id.itemFavourite) {
                    FragmentHelper.setFragment(new FavouritesFragment(), "favouritesFragment", manager);
                } else if (id == R.id.itemFeedbacks) {
                    FragmentHelper.setFragment(new ResponseFragment(), "responseFragment", manager);
                } else if (id == R.id.itemSubscribes) {
                    FragmentHelper.setFragment(new SubscribesFragment(), "subscribesFragment", manager);
                } else if (id == R.id.itemMore) {
                    FragmentHelper.setFragment(new MoreFragment(), "moreFragment", manager);
                }
                // Returning true lets the navigation view mark the tapped item as selected, even
                // for an id that matched none of the branches.
                return true;
            }
        });

        // The first screen is added without a back stack entry, so back from it closes the
        // activity instead of leaving main_frame empty.
        Intent intent = getIntent();
        // Null when the extra is absent; the literal-first equals calls below then fall through to
        // the Vacancies default.
        String layout = intent.getStringExtra("layout");
        Fragment fragment;
        String tag;
        if ("company".equals(layout)) {
            Bundle args = new Bundle();
            // Copied as given; if the intent has no "npp" extra, the fragment receives null under
            // that key.
            args.putString("npp", intent.getStringExtra("npp"));
            fragment = new VacanciesSearchFragment();
            fragment.setArguments(args);
            tag = "vacanciesSearchFragment";
        } else if ("response".equals(layout)) {
            Bundle args = new Bundle();
            // A missing "idResponse" extra arrives as 0.
            args.putInt("idResponse", intent.getIntExtra("idResponse", 0));
            fragment = new ResponseViewFragment();
            fragment.setArguments(args);
            tag = "responseViewFragment";
        } else {
            fragment = new VacanciesFragment();
            tag = "vacanciesFragment";
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // Uses add rather than replace, so main_frame is taken to be empty at this point.
        transaction.add(R.id.main_frame, fragment, tag);
        transaction.commit();
    }

    /**
     * A tapped row opens VacancyActivity for the vacancy at that position of the list given here,
     * so callers pass the list the adapter shows.
     */
    public static void initVacancyListener(final Context context, VacancyAdapter vacancyAdapter, final List<Vacancies.Vacancy> vacancies) {
        vacancyAdapter.setOnItemClickListener(new VacancyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list is indexed when the tap happens, so later changes to the same list
                // object are seen; a position past its end throws IndexOutOfBoundsException.
                int vacancyId = vacancies.get(position).getVacancyId();
                Intent intent = new Intent(context, VacancyActivity.class);
                intent.putExtra("vacancyId", vacancyId);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Shows the empty-page block of the given fragment view with this image, title and subtitle.
     */
    public static void setEmptyPage(View view, int image, String title, String subtitle) {
        // All four views are looked up inside the given view, which must contain the empty-page
        // block; otherwise a lookup returns null and the calls below throw.
        View emptyPage = view.findViewById(R.id.emptyPage);
        ImageView emptyPageImage = view.findViewById(R.id.emptyPageImage);
        TextView emptyPageTitle = view.findViewById(R.id.emptyPageTitle);
        TextView emptyPageSubtitle = view.findViewById(R.id.emptyPageSubtitle);

        emptyPageImage.setImageResource(image);
        emptyPageTitle.setText(title);
        emptyPageSubtitle.setText(subtitle);
        // This only ever shows the block; a caller that later fills its list must hide the block
        // itself.
        emptyPage.setVisibility(View.VISIBLE);
    }
}
