/*
 * Lists the signed-in user's responses from the server page by page, appending each page to a
 * RecyclerView as the user drags to the bottom. onCreateView resets the list and page counters,
 * then loads page 1 if a token is stored; otherwise it shows an empty-page notice. The scroll
 * listener decides when the next page is due, and loadDataList fetches it and turns each result
 * into a ResponseBinding. pageFailed rolls the page counter back when a fetch fails. The isLoading
 * and isScrolling flags, set across these parts, keep at most one request in flight.
 */
package com.oblabex.enbek.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;

import com.oblabex.enbek.MainActivity;
import com.oblabex.enbek.R;
import com.oblabex.enbek.adapters.ResponseAdapter;
import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.bindings.ResponseBinding;
import com.oblabex.enbek.databinding.FragmentResponseBinding;
import com.oblabex.enbek.handlers.ResponseHandler;
import com.oblabex.enbek.models.Responses;
import com.oblabex.enbek.viewmodels.ResponseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseFragment extends Fragment {

    private FragmentResponseBinding fragmentResponseBinding;
    private ResponseViewModel responseViewModel;
    private ResponseAdapter responseAdapter;
    private ResponseHandler responseHandler;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ProgressBar progressBar;
    private Toolbar toolbar;
    /**
     * Set when a touch drag starts and cleared once the drag reaches the end of the list, so
     * reaching the end without a drag loads no page.
     */
    private boolean isScrolling = false;
    // True while a page request is on its way, so a second drag asks for no further page meanwhile.
    private boolean isLoading = false;
    private Context context;
    private List<ResponseBinding> responseBinding = new ArrayList<>();
    private View view;
    /**
     * Refreshed from the layout manager on every onScrolled call and used only in the end-of-list
     * test.
     */
    private int currentItems, totalItems, scrollOutItems;
    /**
     * The list the adapter shows. loadDataList appends to it, and its size drives the paging
     * checks.
     */
    private List<ResponseBinding> responseBindings = new ArrayList<>();
    /**
     * Static, so PAGE and TOTAL_RESULT are shared by all instances; onCreateView resets them with
     * the list whenever the view is made.
     */
    private static int PAGE = 1;
    private static int TOTAL_RESULT = 0;
    private String token = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentResponseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_response,
                container, false);

        responseViewModel = ViewModelProviders.of(this).get(ResponseViewModel.class);

        responseHandler = new ResponseHandler(getContext());

        view = fragmentResponseBinding.getRoot();
        context = view.getContext();

        recyclerView = fragmentResponseBinding.listResponses;
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        progressBar = fragmentResponseBinding.itemProgressBar;

        // requireNonNull fails at once if the fragment has no context at this point.
        token = Objects.requireNonNull(getContext()).getSharedPreferences("auth",
                Context.MODE_PRIVATE).getString("token", null);

        // The view is made again on return from a thread, so the list starts over from page 1.
        responseBindings.clear();
        PAGE = 1;
        TOTAL_RESULT = 0;

        responseAdapter = new ResponseAdapter(responseBindings, responseViewModel, responseHandler);
        recyclerView.setAdapter(responseAdapter);

        // Without a token the list is hidden and nothing is requested. The scroll listener below
        // then finds TOTAL_RESULT still 0 and never loads a page.
        if (token != null) {
            loadDataList(1);
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            MainActivity.setEmptyPage(view, R.drawable.ic_chat_bubble, "Отклики",
                    "Чтобы просматривать отклики необходимо авторизоваться");
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A finger drag shows the spinner right away, before it is known whether a page is
                // due.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    progressBar.setVisibility(View.VISIBLE);
                    isScrolling = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                    // The drag ended without asking for a page, so nothing is loading.
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                currentItems = layoutManager.getChildCount();

                totalItems = layoutManager.getItemCount();

                scrollOutItems = layoutManager.findFirstVisibleItemPosition();

                // End of list means visible children plus the first visible position equals the
                // item count. For example, 6 visible items starting at position 4 of 10 give 6 + 4
                // = 10.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false;
                    // Only full pages of 10 allow another request. With 20 items and TOTAL_RESULT
                    // 35, page 3 is requested; once 35 are shown, 35 % 10 is 5 and paging stops.
                    // With exactly 30 of 30, the total check below stops it instead.
                    if (responseBindings.size() % 10 == 0) {
                        if (TOTAL_RESULT > responseBindings.size() && !isLoading) {

                            progressBar.setVisibility(View.VISIBLE);
                            ++PAGE;
                            loadDataList(PAGE);
                        }
                    }
                }
            }
        });

        toolbar = view.findViewById(R.id.toolbar);

        return view;
    }

    /**
     * Requests one page and, on success, appends its items, refreshes the adapter and chooses
     * between the list and the empty page. isLoading is set before the call is queued and cleared
     * in both callbacks, which Retrofit runs on the main thread on Android, so the scroll listener
     * reads it consistently.
     */
    private void loadDataList(int page) {

        // Status labels are looked up by the server's status number, so each getStatusResponse
        // value must be a valid index into this array.
        String[] statusName = getContext().getResources().getStringArray(R.array.response_statuses_array);

        ApiInterface apiService = ApiClient.getApiClient().create(ApiInterface.class);
        Call<Responses> call = apiService.getUserResponses("resint",
                page, token);
        isLoading = true;
        call.enqueue(new Callback<Responses>() {
            @Override
            public void onResponse(@NonNull Call<Responses> call, @NonNull Response<Responses> callResponse) {
                isLoading = false;
                Log.e("Constraints", "onResponse: " + callResponse.toString());
                if (callResponse.isSuccessful() && callResponse.body() != null) {

                    List<Responses.Resumes> resumes = callResponse.body().getResumesList();

                    // The total is taken only from the first answer after a reset; later pages do
                    // not change it.
                    if (TOTAL_RESULT == 0) {
                        TOTAL_RESULT = callResponse.body().getCount().getListAll();
                    }

                    if (resumes != null) {
                        for (int i = 0; i < resumes.size(); i++) {
                            Responses.Resumes response = resumes.get(i);

                            // First name, surname and parent name are joined with spaces. trim
                            // drops the trailing space when the parent name is empty.
                            String name = (response.getFirstName() + " " + response.getSurName() + " " + response.getParentName()).trim();

                            String status = statusName[response.getStatusResponse()];

                            responseBindings.add(new ResponseBinding(response.getIdResponse(), response.getDateResponse(), status,
                                    response.getProfNameResume(), name, response.getProfNameVacancy(), response.getCompanyName()));
                        }

                        responseAdapter.notifyDataSetChanged();

                        progressBar.setVisibility(View.GONE);
                    }

                    // Checked after every page. An empty first page therefore shows the empty
                    // notice, while an empty later page keeps the list visible.
                    if (responseBindings.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        MainActivity.setEmptyPage(view, R.drawable.ic_chat_bubble, "Отклики",
                                "У вас нет активных откликов");
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                    }


                } else {
                    Log.e("response", "isFailure");
                    pageFailed(page);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Responses> call, @NonNull Throwable t) {
                isLoading = false;
                Log.e("Throwable", String.valueOf(t.getLocalizedMessage()));
                pageFailed(page);
            }
        });
    }

    /** The page did not load: the spinner goes, and the next drag asks for the same page again. */
    private void pageFailed(int page) {
        progressBar.setVisibility(View.GONE);
        PAGE = page - 1;
    }

    /**
     * Runs on every return to this tab and needs the toolbar found in onCreateView. It sets the
     * title and marks the responses item in the host's bottom navigation, which requires
     * MainActivity as host.
     */
    @Override
    public void onResume() {
        super.onResume();
        toolbar.setTitle("Отклики");
        BottomNavigationView bottomNavigationView =
                ((MainActivity) getActivity()).findViewById(R.id.main_nav);
        bottomNavigationView.getMenu().findItem(R.id.itemFeedbacks).setChecked(true);
    }
}
