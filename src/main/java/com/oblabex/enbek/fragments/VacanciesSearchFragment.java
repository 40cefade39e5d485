/*
 * Runs a vacancy search from the arguments it is opened with (prof_name, city, region_caption,
 * npp) and lists the results with incremental loading. The first page comes from LoadJson,
 * deferred through onLoadingSwipeRefresh, which replaces the list and adapter. Later pages come
 * from LoadMore, which appends to the same list behind a temporary null row. A finger drag on the
 * RecyclerView arms isScrolling, and the NestedScrollView's listener turns a scroll to the bottom
 * into one LoadMore call while CURRENT_PAGE, TOTAL_RESULT and the list size allow more. Failed
 * requests show an error panel whose retry restarts from page 1.
 */
package com.oblabex.enbek.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblabex.enbek.MainActivity;
import com.oblabex.enbek.R;
import com.oblabex.enbek.adapters.VacancyAdapter;
import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.models.Vacancies;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VacanciesSearchFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private View view;
    private Toolbar toolbar;
    private Context context;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private VacancyAdapter vacancyAdapter;
    /**
     * Page last requested; the scroll listener raises it before LoadMore, nextPageFailed lowers it
     * back when that request fails, and refresh and retry reset it to 1.
     */
    private int CURRENT_PAGE = 1;
    /**
     * Not sent to the server; it is the page size this screen assumes when deciding whether
     * another page may exist.
     */
    private int PAGE_LIMIT = 10;
    /**
     * Total count from the latest LoadJson reply; paging stops once the list holds this many
     * items.
     */
    private int TOTAL_RESULT = 0;
    private int currentItems, totalItems, scrollOutItems;
    private List<Vacancies.Vacancy> vacancies = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private Button btnRetry;
    /**
     * Set true by a finger drag on the RecyclerView and cleared when a page load is triggered, so
     * one drag starts at most one load.
     */
    private boolean isScrolling = false;
    // error layout section
    private RelativeLayout errorLayout;
    private ImageView errorImage;
    private TextView errorTitle, errorMessage;
    // search parameters
    private String prof_name = "";
    private String city = "";
    private String npp = "";
    private String region_caption = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_vacancies_search, container, false);
        context = getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString returns null for a missing key, replacing the empty-string defaults;
            // VacanciesFragment never puts npp, and leaves out city and region_caption when no
            // region was chosen, so these can be null here.
            prof_name = bundle.getString("prof_name");
            city = bundle.getString("city");
            region_caption = bundle.getString("region_caption");
            npp = bundle.getString("npp");
        }
        initToolbar();
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        //Layout refresh listener
        swipeRefreshLayout.setOnRefreshListener(this);
        //Background color for loading indicator circle on swipe refresh
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        NestedScrollView nestedScrollView = view.findViewById(R.id.nestedScrollView);
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        // Paging is driven by the NestedScrollView's scroll position, checked on every scroll
        // change.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(nestedScrollView.getChildAt(nestedScrollView.getChildCount()-1) != null)
                {
                    // Passes only on a downward scroll that has reached the bottom: with a last
                    // child 3000 px tall and a 1000 px viewport, any scrollY of 2000 or more
                    // counts.
                    if(scrollY >= nestedScrollView.getChildAt(nestedScrollView.getChildCount()-1).getMeasuredHeight()-nestedScrollView.getMeasuredHeight() && scrollY>oldScrollY)
                    {
                        currentItems = layoutManager.getChildCount();
                        totalItems = layoutManager.getItemCount();
                        scrollOutItems = layoutManager.findFirstVisibleItemPosition();

                        // The last adapter item must be on screen: 7 laid-out children starting at
                        // position 13 of 20 items gives 7 + 13 == 20.
                        if ( isScrolling && (currentItems + scrollOutItems == totalItems)) {
                            isScrolling = false;
                            // Full pages mean more may follow: 20 items with PAGE_LIMIT 10
                            // continue, while 15 means the last page came back short; TOTAL_RESULT
                            // must also exceed the list size, so 20 of 20 stops.
                            if ((vacancies.size() % PAGE_LIMIT == 0)) { // если размер массива делится без остатка начинаем подгрузку
                                if (TOTAL_RESULT > vacancies.size()) {
                                    CURRENT_PAGE ++;
                                    LoadMore(prof_name, city, npp);
                                }
                            }
                        }
                    }
                }
            }
        });
        // AbsListView's SCROLL_STATE_TOUCH_SCROLL has the value 1, the same as RecyclerView's
        // dragging state, so this arms isScrolling when the user drags the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if ( newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }
        });
        vacancyAdapter = new VacancyAdapter(vacancies, getContext(), false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(vacancyAdapter);
        MainActivity.initVacancyListener(context, vacancyAdapter, vacancies);
        // The first page is loaded through a post, so it runs after onCreateView returns and the
        // error views below are already assigned.
        onLoadingSwipeRefresh(prof_name, city);
        errorLayout = view.findViewById(R.id.networkErrorLayout);
        errorImage = view.findViewById(R.id.errorImage);
        errorTitle = view.findViewById(R.id.errorTitle);
        errorMessage = view.findViewById(R.id.errorMessage);
        btnRetry = view.findViewById(R.id.btnRetry);
        return view;
    }

    /**
     * Loads page CURRENT_PAGE of the search and, on success, replaces the whole list and adapter;
     * on failure the current rows stay and the error panel is shown over them.
     */
    public void LoadJson(String prof_name, String city, String npp){
        errorLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<Vacancies> call;
        if (prof_name == null) {
            call = apiInterface.searchVacancies(CURRENT_PAGE, null, city, npp);
        }
        else {
            call = apiInterface.searchVacancies(CURRENT_PAGE, prof_name, city, npp);
        }
        call.enqueue(new Callback<Vacancies>() {
            @Override
            public void onResponse(@NonNull Call<Vacancies> call, @NonNull Response<Vacancies> response) {
                if(response.isSuccessful() && response.body() != null){
                    // This total is what the scroll listener compares the list size against before
                    // asking for another page.
                    TOTAL_RESULT = response.body().getTotalResults();
                    if(!vacancies.isEmpty()){
                        vacancies.clear();
                    }
                    String resultString = Integer.toString(response.body().getTotalResults()) + " вакансий";
                    if (prof_name != null) { resultString += " " + prof_name; }
                    if (region_caption != null) { resultString += " в " + region_caption; } else { resultString += " в Казахстане"; }
                    // The list reference is replaced, so LoadMore and the scroll listener work on
                    // the response list from here on; the adapter is rebuilt because the old one
                    // still holds the cleared list.
                    vacancies = response.body().getVacancy();
                    vacancyAdapter = new VacancyAdapter(vacancies, getContext(), false);
                    recyclerView.setAdapter(vacancyAdapter);
                    MainActivity.initVacancyListener(context, vacancyAdapter, vacancies);
                    swipeRefreshLayout.setRefreshing(false);
                }
                else {
                    swipeRefreshLayout.setRefreshing(false);
                    String error_message;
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
                swipeRefreshLayout.setRefreshing(false);
                showErrorMessage(R.drawable.no_result,
                        "Oops..",
                        "Network failure, Please Try Again\n"+t.toString());
            }
        });
    }

    /**
     * Appends the next page: a null row is added and shown while the request runs, then swapped
     * for the returned items on success, or removed by nextPageFailed on failure, which also steps
     * CURRENT_PAGE back.
     */
    public void LoadMore(String prof_name, String city, String npp) {
        //add null as a placeholder item at the bottom of the list
        vacancies.add(null);
        vacancyAdapter.notifyItemInserted(vacancies.size() - 1);

        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<Vacancies> call;
        if (prof_name == null){
            call = apiInterface.searchVacancies(CURRENT_PAGE, null, city, npp);
        }
        else {
            call = apiInterface.searchVacancies(CURRENT_PAGE, prof_name, city, npp);
        }

        call.enqueue(new Callback<Vacancies>() {
            @Override
            public void onResponse(@NonNull Call<Vacancies> call, @NonNull Response<Vacancies> response) {
                if(response.isSuccessful() && response.body() != null) {
                    List<Vacancies.Vacancy> newVacancies = response.body().getVacancy();
                    //remove null in the list
                    vacancies.remove(vacancies.size() - 1);
                    vacancyAdapter.notifyItemRemoved(vacancies.size() - 1);
                    //get items after the removing null

                    int currentSize = vacancies.size();
                    // nextLimit is the expected size after this page, capped at the total: with 20
                    // loaded, PAGE_LIMIT 10 and 25 results it becomes 25, so isScrolling below
                    // ends true; with 40 results it stays 30 and isScrolling ends false.
                    int nextLimit = currentSize + PAGE_LIMIT;
                    int totalResults = response.body().getTotalResults();
                    if (totalResults <= nextLimit) {
                        nextLimit = totalResults;
                    }
                    //add loaded data
                    for (int index=0; index < newVacancies.size(); index++) {
                        vacancies.add(vacancies.size(), newVacancies.get(index));
                    }
                    // One full refresh covers the whole appended page; initVacancyListener is then
                    // called again with the grown list.
                    vacancyAdapter.notifyDataSetChanged();
                    MainActivity.initVacancyListener(context, vacancyAdapter, vacancies);
                    isScrolling = totalResults == nextLimit; // true, если все вакансии загружены
                }
                else {
                    // On an error reply the placeholder is removed and the page number stepped
                    // back before the panel is shown.
                    nextPageFailed();
                    String error_message;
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
                nextPageFailed();
                showErrorMessage(R.drawable.no_result,
                        "Oops..",
                        "Network failure, Please Try Again\n"+t.toString());
            }
        });
    }

    /** The loading row (null) goes, and the next drag asks for this page again. */
    private void nextPageFailed() {
        vacancies.remove(null);
        vacancyAdapter.notifyDataSetChanged();
        CURRENT_PAGE --;
    }

    @Override
    public void onRefresh() {
        CURRENT_PAGE = 1;
        LoadJson(prof_name, city, npp);
    }

    /**
     * The parameters shadow the fields of the same name, but npp is still read from the field when
     * the posted runnable runs.
     */
    public void onLoadingSwipeRefresh(final String prof_name, final String city) {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                LoadJson(prof_name, city, npp);
            }
        });
    }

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
                // Starts over from page 1 with the search fields, as a pull to refresh does.
                CURRENT_PAGE = 1;
                onLoadingSwipeRefresh(prof_name, city);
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

    /**
     * Makes this layout's toolbar the activity's action bar with a fixed title and the up arrow;
     * the host must be an AppCompatActivity attached while onCreateView runs.
     */
    private void initToolbar() {
        toolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Все вакансии");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click can arrive after the fragment is detached, when getActivity returns
                // null; the up arrow then does nothing.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }
}
