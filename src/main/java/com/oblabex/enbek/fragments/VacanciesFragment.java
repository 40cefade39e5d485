/*
 * Shows the first page of vacancies with the overall totals in a heading, plus a search form whose
 * button opens VacanciesSearchFragment with the entered profession and the chosen region. The
 * first load is posted from onCreateView through onLoadingSwipeRefresh to LoadJson. LoadJson's
 * Retrofit callback either replaces the list, adapter and heading, or shows the error panel with a
 * retry button. Pull to refresh clears the form and reloads. The chosen region is not held in this
 * fragment's own fields but in the arguments of the fragment tagged vacanciesFragment, which the
 * search button reads and refresh empties.
 */
package com.oblabex.enbek.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblabex.enbek.MainActivity;
import com.oblabex.enbek.R;
import com.oblabex.enbek.adapters.VacancyAdapter;
import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.helpers.FragmentHelper;
import com.oblabex.enbek.models.Vacancies;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VacanciesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private View view;
    private Context context;
    private Fragment vacanciesFragment;
    private VacanciesSearchFragment vacanciesSearchFragment;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private VacancyAdapter vacancyAdapter;
    /**
     * Page number sent with each request; onRefresh resets it to 1 and nothing in this class
     * advances it, so this screen always asks for the first PAGE_LIMIT (5) vacancies.
     */
    private int CURRENT_PAGE = 1;
    private int PAGE_LIMIT = 5;
    private List<Vacancies.Vacancy> vacancies = new ArrayList<>();
    private EditText regionField, profName;
    private Button btnSearch, btnRetry;
    private CitiesFragment citiesFragment;
    private TextView headingTitle;
    // error layout section
    private RelativeLayout errorLayout;
    private ImageView errorImage;
    private TextView errorTitle, errorMessage;
    // pagination section
    private int totalResults = 0;
    private int totalVacancies = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_vacancies, container, false);
        FragmentManager manager = getFragmentManager();
        context = view.getContext();
        vacanciesSearchFragment = new VacanciesSearchFragment();
        if (manager != null) {
            // The arguments of the fragment registered under this tag carry the chosen region
            // under "coduoz" and "region_caption"; they are read when Search is pressed and
            // replaced by an empty Bundle on refresh.
            vacanciesFragment = manager.findFragmentByTag("vacanciesFragment");
        }
        citiesFragment = new CitiesFragment();
        headingTitle = view.findViewById(R.id.headingTitle);
        headingTitle.setVisibility(View.INVISIBLE);
        btnSearch = view.findViewById(R.id.search_btn);
        profName = view.findViewById(R.id.prof_name);
        regionField = view.findViewById(R.id.region);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        // Tapping the region field adds CitiesFragment through FragmentHelper; nothing happens
        // when this fragment has no FragmentManager.
        regionField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // redirect on select city fragment
                if (manager != null) {
                    FragmentHelper.addFragment(citiesFragment, "citiesFragment", "vacanciesSearchFragment", manager);
                }
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String city = null;
                String regionCaption = null;
                Bundle args = new Bundle();
                // Arguments are read at click time, not in onCreateView, so a region selected
                // after the view was built is still picked up; with no region, only prof_name goes
                // into args.
                Bundle bundle = vacanciesFragment.getArguments();
                if (bundle != null) {
                    city = bundle.getString("coduoz");
                    regionCaption = bundle.getString("region_caption");
                }
                // String.valueOf turns the Editable into a String; an empty field still sends
                // prof_name as an empty string rather than leaving the key out.
                if (profName.getText() != null) {
                    args.putString("prof_name", String.valueOf(profName.getText()));
                }
                if (city != null) {
                    args.putString("city", city);
                }
                if (regionCaption != null) {
                    args.putString("region_caption", regionCaption);
                }
                // The one VacanciesSearchFragment instance created in onCreateView gets a fresh
                // Bundle on each click, so keys from an earlier search do not carry over.
                vacanciesSearchFragment.setArguments(args);
                // redirect on vacanciesSearchFragment
                FragmentHelper.setFragment(vacanciesSearchFragment, "vacanciesSearchFragment", manager);
            }
        });
        // The adapter starts on the fragment's own list; LoadJson later swaps in both a new list
        // and a new adapter, and initVacancyListener is called again each time with the new pair.
        vacancyAdapter = new VacancyAdapter(vacancies, getContext(), false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(vacancyAdapter);
        MainActivity.initVacancyListener(context, vacancyAdapter, vacancies);
        // The fragment instance outlives its view, so when the view is rebuilt a non-empty list is
        // shown as is and only the heading is restored from the saved totals; an empty list
        // triggers the first load.
        if (vacancies.isEmpty()) {
            onLoadingSwipeRefresh();
        }
        else {
            headingTitle.setVisibility(View.VISIBLE);
            headingTitle.setText(String.format("%s объявлений на %s вакансий в Казахстане", Integer.toString(totalResults), Integer.toString(totalVacancies)));
        }
        // These are assigned after onLoadingSwipeRefresh is called, which works because that call
        // only posts LoadJson, and LoadJson uses errorLayout when it later runs.
        errorLayout = view.findViewById(R.id.networkErrorLayout);
        errorImage = view.findViewById(R.id.errorImage);
        errorTitle = view.findViewById(R.id.errorTitle);
        errorMessage = view.findViewById(R.id.errorMessage);
        btnRetry = view.findViewById(R.id.btnRetry);
        return view;
    }

    /**
     * Shows the error panel with the given image and texts and points the retry button at another
     * deferred load; LoadJson hides the panel again as soon as it starts.
     */
    private void showErrorMessage(int imageResId, String title, String message) {
        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        errorImage.setImageResource(imageResId);
        errorTitle.setText(title);
        errorMessage.setText(message);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLoadingSwipeRefresh();
            }
        });
    }

    /**
     * Requests page CURRENT_PAGE of size PAGE_LIMIT and handles the reply on the Retrofit
     * callback. A 2xx reply with a body replaces the list, adapter and heading; anything else
     * hides the heading and shows the error panel. The spinner is switched on here and off in
     * every branch of both callbacks.
     */
    public void LoadJson(){
        errorLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<Vacancies> call = apiInterface.getVacancies(CURRENT_PAGE, PAGE_LIMIT);
        call.enqueue(new Callback<Vacancies>() {
            @Override
            public void onResponse(@NonNull Call<Vacancies> call, @NonNull Response<Vacancies> response) {
                if(response.isSuccessful() && response.body() != null){
                    // The old list is cleared before the reference is swapped for the response
                    // list, so the adapter still holding the old list has no stale rows.
                    if(!vacancies.isEmpty()){
                        vacancies.clear();
                    }
                    totalResults = response.body().getTotalResults();
                    totalVacancies = response.body().getTotalVacancies();
                    headingTitle.setText(String.format("%s объявлений на %s вакансий в Казахстане", Integer.toString(totalResults), Integer.toString(totalVacancies)));
                    headingTitle.setVisibility(View.VISIBLE);
                    vacancies = response.body().getVacancy();
                    vacancyAdapter = new VacancyAdapter(vacancies, getContext(), false);
                    recyclerView.setAdapter(vacancyAdapter);
                    MainActivity.initVacancyListener(context, vacancyAdapter, vacancies);
                    swipeRefreshLayout.setRefreshing(false);
                }
                else {
                    headingTitle.setVisibility(View.INVISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                    String error_message;
                    // Only 404 and 500 get their own text; a 403, for example, falls to the
                    // default.
                    switch (response.code()) {
                        case 404:
                            error_message = "404 not found";
                            break;
                        case 500:
                            error_message = "500 server broken";
                            break;
                        default:
                            error_message = "unknown error";
                            break;
                    }
                    showErrorMessage(R.drawable.no_result,
                            "No Result",
                            "Please Try Again!\n"+error_message);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Vacancies> call, @NonNull Throwable t) {
                headingTitle.setVisibility(View.INVISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                showErrorMessage(R.drawable.no_result,
                        "Oops..",
                        "Network failure, Please Try Again\n"+t.toString());
            }
        });
    }

    @Override
    public void onRefresh() {
        CURRENT_PAGE = 1;
        profName.setText("");
        regionField.setText("");
        Bundle bundle = new Bundle();
        vacanciesFragment.setArguments(bundle);
        LoadJson();
    }

    /**
     * Posting to the SwipeRefreshLayout defers LoadJson until the UI message queue runs it, after
     * onCreateView has returned, so the spinner and the error views are in place.
     */
    public void onLoadingSwipeRefresh() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                LoadJson();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        BottomNavigationView bnv = ((MainActivity) getActivity()).findViewById(R.id.main_nav);
        MenuItem itemSelected = bnv.getMenu().findItem(R.id.itemVacancies);
        itemSelected.setChecked(true);
    }
}
