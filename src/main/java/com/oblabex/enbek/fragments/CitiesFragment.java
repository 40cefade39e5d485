/*
 * Lists regions fetched from the API, narrows the list by typed text, and sends the tapped region
 * back to a waiting fragment. onCreateView builds the adapter over regionArray and wires the
 * listeners, then starts loadRegions. That asynchronous call appends one map per region, with keys
 * id, caption and obl_caption, and refreshes the list. filter copies matching maps into
 * newRegionArray and installs a new adapter. A tap writes the choice into the arguments of the
 * fragment tagged vacanciesFragment, or else resumeNewFragment, then goes back.
 */
package com.oblabex.enbek.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.oblabex.enbek.MainActivity;
import com.oblabex.enbek.R;
import com.oblabex.enbek.ResumeActivity;
import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.models.Regions;
import com.oblabex.enbek.utils.CustomUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CitiesFragment extends Fragment {
    private Context context;
    private FragmentManager fragmentManager;
    private Toolbar toolbar;
    private View view;
    /**
     * Holds the current filter result. It is cleared on each filter call and shares its map
     * objects with regionArray.
     */
    private ArrayList<HashMap<String, String>> newRegionArray = new ArrayList<>();
    /**
     * Master list of rows. Rows are only added, in loadRegions, and nothing here clears it.
     */
    private ArrayList<HashMap<String, String>> regionArray = new ArrayList<>();

    /**
     * Each loop pass in loadRegions assigns a new map here, so the rows never share one map.
     */
    private HashMap<String, String> regionMap;
    private EditText regionFilter;
    private LinearLayout filterBox;
    private SimpleAdapter regionArrayAdapter;
    private ListView regionListView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_cities, container, false);

        // Kept for the click listener, which looks up the target fragments by tag.
        fragmentManager = getFragmentManager();

        context = view.getContext();

        filterBox = view.findViewById(R.id.filterCityBox);

        CustomUtil.hideKeyboard(context);

        // The toolbar is set up only when the host is MainActivity.
        if (getActivity() instanceof MainActivity) {
            initToolbar();
        }

        if (getActivity() instanceof ResumeActivity) {
            // Assumes filterBox sits in a RelativeLayout; any other parent makes this cast throw
            // ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) filterBox.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            filterBox.setLayoutParams(params);
        }

        // Each row map's caption fills text1 and its obl_caption fills text2 of the two-line row.
        regionArrayAdapter = new SimpleAdapter(
                context,
                regionArray, //этот параметр - массив типа ArrayList<Map<String, ?>>
                android.R.layout.simple_list_item_2,
                new String[] {"caption", "obl_caption"},
                new int[] {android.R.id.text1, android.R.id.text2}
        );

        regionListView = view.findViewById(R.id.listCities);
        regionListView.setAdapter(regionArrayAdapter);

        regionFilter = view.findViewById(R.id.filterCity);

        regionFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String text = regionFilter.getText().toString();
                // Filtering runs after each edit and reads the whole current text.
                filter(text);

            }
        });

        // Started only after the list view and its adapter exist, because the callback notifies
        // the adapter and inspects the list's adapter.
        loadRegions();

        regionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads the row from whichever adapter is on the list now, so positions in a
                // filtered list map to the right region.
                HashMap select_item = (HashMap) parent.getItemAtPosition(position);
                // requireNonNull throws NullPointerException if a row lacks any of the three keys
                // or holds null there.
                String coduoz = Objects.requireNonNull(select_item.get("id")).toString();
                String region_name = Objects.requireNonNull(select_item.get("caption")).toString();
                String region_desc = Objects.requireNonNull(select_item.get("obl_caption")).toString();
                Fragment frag;
                Fragment resume_frag;
                // vacanciesFragment is checked first; when both tags are present, only it receives
                // the choice.
                frag = fragmentManager.findFragmentByTag("vacanciesFragment");
                resume_frag = fragmentManager.findFragmentByTag("resumeNewFragment");
                if (frag != null) {
                    View view_vacancies = frag.getView();
                    if (view_vacancies != null) {
                        EditText region = view_vacancies.findViewById(R.id.region);
                        // For obl_caption "A" and caption "B", the field shows "A / B".
                        region.setText(String.format("%s / %s", region_desc, region_name));
                    }
                    Bundle frag_bundle = new Bundle();
                    frag_bundle.putString("coduoz", coduoz);
                    frag_bundle.putString("region_caption", region_name);
                    // Replaces the target's arguments with a new bundle holding only these two
                    // keys. The resume branch instead keeps the existing bundle.
                    frag.setArguments(frag_bundle);
                    CustomUtil.hideKeyboard(context);
                    Objects.requireNonNull(getActivity()).onBackPressed();
                } else if (resume_frag != null) {
                    // The existing bundle is reused, so keys it already holds survive.
                    Bundle frag_bundle = resume_frag.getArguments();
                    if (frag_bundle == null) {
                        frag_bundle = new Bundle();
                    }
                    frag_bundle.putString("jsCity", coduoz);
                    frag_bundle.putString("jsCityValue", String.format("%s / %s", region_desc, region_name));
                    resume_frag.setArguments(frag_bundle);
                    CustomUtil.hideKeyboard(context);
                    Objects.requireNonNull(getActivity()).onBackPressed();
                } else {
                    // Reached when neither tagged fragment is found; the screen stays open.
                    Toast.makeText(context, "DFSDF", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    public void filter(String query) {
        // Query and captions are both lowercased with the default locale, so matching is a
        // case-insensitive substring test.
        query = query.toLowerCase(Locale.getDefault());
        newRegionArray.clear();
        if (query.length() == 0) {
            // An empty query copies every loaded row.
            newRegionArray.addAll(regionArray);
        } else {
            for (HashMap<String, String> region : regionArray) {
                // A row whose caption is null throws NullPointerException here.
                if (Objects.requireNonNull(region.get("caption")).toLowerCase(Locale.getDefault()).contains(query)) {
                    newRegionArray.add(region);
                }
            }
        }
        // A new adapter over newRegionArray is set on each call. regionArrayAdapter stays tied to
        // regionArray, which lets loadRegions tell by adapter identity that a filter has been
        // applied.
        SimpleAdapter adapter = new SimpleAdapter(
                context,
                newRegionArray, //этот параметр - массив типа ArrayList<Map<String, ?>>
                android.R.layout.simple_list_item_2,
                new String[] {"caption", "obl_caption"},
                new int[] {android.R.id.text1, android.R.id.text2}
        );
        regionListView.setAdapter(adapter);
    }

    private void loadRegions() {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);

        Call<Regions> call = apiInterface.getCities();
        call.enqueue(new Callback<Regions>() {
            @Override
            public void onResponse(@NonNull Call<Regions> call, @NonNull Response<Regions> response) {
                // The reply can arrive after the fragment is detached; without this check, the
                // toast and view code below would run with no host.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Walks the list from getResponse, adding one row map per region.
                        for (int i = 0; i < response.body().getResponse().size(); i++) {
                            Regions.Region region = response.body().getResponse().get(i);
                            String id = region.getId();
                            String caption = region.getCaption();
                            String obl_caption = region.getOblCaption();

                            regionMap = new HashMap<>();
                            regionMap.put("id", id);
                            regionMap.put("caption", caption);
                            regionMap.put("obl_caption", obl_caption);
                            regionArray.add(regionMap);
                        }
                    }
                    // Runs even when the body is null, which simply redraws the current rows.
                    regionArrayAdapter.notifyDataSetChanged();
                    // Text typed while loading has put the filter's adapter on the list: filter
                    // the loaded rows again.
                    if (regionListView.getAdapter() != regionArrayAdapter) {
                        filter(regionFilter.getText().toString());
                    }
                } else {
                    // Covers replies that arrive but are not successful; no rows are added.
                    Toast.makeText(getContext(), "Error Load Regions", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Regions> call, @NonNull Throwable t) {
                // The same detach check as onResponse, before showing the failure toast.
                if (!isAdded()) return;
                Toast.makeText(getContext(), "onFailure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads from view, so it must run after onCreateView has inflated the layout.
     */
    private void initToolbar() {
        toolbar = view.findViewById(R.id.toolbar);

        ((AppCompatActivity) Objects.requireNonNull(getActivity())).setSupportActionBar(toolbar);

        // Only the first action bar lookup is null-checked. The second relies on
        // setSupportActionBar having just set it.
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("Регион поиска");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragManager = getFragmentManager();
                // Pops the back stack directly, whereas a region selection leaves through the
                // activity's onBackPressed.
                fragManager.popBackStack();
            }
        });
    }
}
