/*
 * Shows a searchable list of dictionary entries (positions, countries, special skills or general
 * skills) loaded from the API, and hands the user's pick back to another fragment. The mode comes
 * from the "get" argument of the fragment registered under the tag "dictionaryFragment"; it is
 * read once in onCreateView and kept in fragmentBundle. Countries load at once, while the other
 * modes query the API on each edit once the filter field holds more than two characters. Every
 * successful load refills the list behind the adapter and rebuilds hashMap from label to code. The
 * click handler uses that map to write both code and label into the target fragment's arguments,
 * then pops the back stack.
 */
package com.oblabex.enbek.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.oblabex.enbek.R;
import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.models.Comp;
import com.oblabex.enbek.models.Default;
import com.oblabex.enbek.utils.CustomUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DictionaryFragment extends Fragment {
    /**
     * Arguments of the fragment tagged "dictionaryFragment": "get" picks the list mode and
     * "fragment" picks which fragment receives the choice.
     */
    private Bundle fragmentBundle;
    private Fragment resumeNewFragment;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;

    private View view;
    private Context context;

    private LinearLayout filterFieldBox;
    private LinearLayout filterEmptyBox;
    private EditText filterField;

    private ArrayAdapter<String> arrayAdapter;
    private ListView listItems;

    /**
     * Raw key-to-label map from the latest Default response (positions or countries).
     */
    private Map<String, String> map;
    /**
     * Label-to-code lookup used on click; each successful load replaces it, and it stays null
     * until the first one succeeds.
     */
    private HashMap<String, String> hashMap;
    /**
     * Backing list of arrayAdapter; loads change it in place, so the adapter keeps seeing the same
     * list object.
     */
    private List<String> array = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentManager = getFragmentManager();
        resumeNewFragment = fragmentManager.findFragmentByTag("resumeNewFragment");

        if (fragmentManager != null) {
            currentFragment = fragmentManager.findFragmentByTag("dictionaryFragment");
        } else {
            currentFragment = new DictionaryFragment();
        }

        // Arguments come from the registered dictionary fragment rather than this instance; if
        // none is found, an empty Bundle matches no mode and the list stays empty.
        if(currentFragment != null) {
            fragmentBundle = currentFragment.getArguments();
        } else {
            fragmentBundle = new Bundle();
        }

        view = inflater.inflate(R.layout.fragment_dictionary_search, container, false);
        // Must run after inflation, because initListView looks up its widgets in view.
        initListView();

        return view;
    }

    private void initListView() {
        context = view.getContext();

        CustomUtil.hideKeyboard(context);

        filterFieldBox = view.findViewById(R.id.filterFieldBox);
        filterEmptyBox = view.findViewById(R.id.filterEmptyBox);
        filterField = view.findViewById(R.id.filterField);
        listItems = view.findViewById(R.id.listItems);

        // The adapter wraps array directly, so in-place changes plus notifyDataSetChanged are
        // enough to refresh the rows.
        arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, array);
        listItems.setAdapter(arrayAdapter);

        // "position", "compSpec" and "compCom" start empty and wait for typing; "countries" loads
        // its full list once; any other or missing mode adds no watcher and shows nothing.
        if(fragmentBundle != null) {
            if (fragmentBundle.getString("get") != null) {
                if (Objects.equals(fragmentBundle.getString("get"), "position")) {
                    // array is a field created once per instance, so clearing drops rows left from
                    // an earlier view of the same fragment.
                    array.clear();
                    initPositionTextWatcher("position");
                } else if (Objects.equals(fragmentBundle.getString("get"), "countries")) {
                    // Countries need no filter text, so the list is shown and the empty
                    // placeholder hidden right away.
                    listItems.setVisibility(View.VISIBLE);
                    filterEmptyBox.setVisibility(View.GONE);
                    loadCountries();
                } else if (Objects.equals(fragmentBundle.getString("get"), "compSpec")) {
                    array.clear();
                    initPositionTextWatcher("compSpec");
                } else if (Objects.equals(fragmentBundle.getString("get"), "compCom")) {
                    array.clear();
                    initPositionTextWatcher("compCom");
                }
            }
        }

        // Hands the chosen item's key and label back to the requesting fragment
        listItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The default target is the fragment tagged "resumeNewFragment"; its existing
                // arguments are reused so earlier choices stored there are kept.
                Fragment fragment = fragmentManager.findFragmentByTag("resumeNewFragment");
                Bundle bundle = fragment != null ? fragment.getArguments() : null;

                if(bundle == null) {
                    bundle = new Bundle();
                }

                if(fragmentBundle != null) {
                    // For "experience" or "education" the target changes, and the choice goes
                    // into that target's own arguments.
                    if (fragmentBundle.getString("fragment") != null) {
                        if (Objects.equals(fragmentBundle.getString("fragment"), "experience")) {
                            fragment = fragmentManager.findFragmentByTag("resumeExperienceFragment");
                        }

                        if (Objects.equals(fragmentBundle.getString("fragment"), "education")) {
                            fragment = fragmentManager.findFragmentByTag("resumeEducationFragment");
                        }

                        // If "fragment" names neither value, the target stays the resume fragment
                        // and only its bundle is re-read.
                        bundle = fragment != null && fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
                    }

                    if (fragmentBundle.getString("get") != null) {
                        // The label is the row text; the code comes from the mapping built by the
                        // most recent load. Example: if that load mapped key "15" to "Accountant",
                        // clicking that row in position mode stores "15" under jtPosition and
                        // "Accountant" under jtPositionValue.
                        String label = parent.getItemAtPosition(position).toString();
                        String code = hashMap.get(label);
    
                        if (Objects.equals(fragmentBundle.getString("get"), "position")) {
                            bundle.putString("jtPosition", code);
                            bundle.putString("jtPositionValue", label);
                        } else if (Objects.equals(fragmentBundle.getString("get"), "countries")) {
                            bundle.putString("js\u0421itizenship", code);
                            bundle.putString("js\u0421itizenshipValue", label);
                        } else if (Objects.equals(fragmentBundle.getString("get"), "compSpec")) {
                            bundle.putString("jtSpecialSkill", code);
                            bundle.putString("jtSpecialSkillValue", label);
                        } else if (Objects.equals(fragmentBundle.getString("get"), "compCom")) {
                            bundle.putString("jtGeneralSkill", code);
                            bundle.putString("jtGeneralSkillValue", label);
                        }
                    }
                }

                // When no target fragment was found, the filled bundle is not attached anywhere
                // and the choice is dropped.
                if(fragment != null) {
                    fragment.setArguments(bundle);
                }

                // Pops the top back-stack entry synchronously, after the target's arguments
                // already hold the choice.
                fragmentManager.popBackStackImmediate();
            }
        });
    }

    /**
     * loadContent fixes which loader this watcher calls: "position", "compSpec" or "compCom".
     */
    private void initPositionTextWatcher(final String loadContent) {
        filterField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String filter = filterField.getText().toString();

                // At least three characters are needed: "ab" hides the list and shows the empty
                // box, while "abc" sends a query. Each further edit sends another request, and
                // whichever response arrives last fills the list.
                if (filter.length() > 2) {
                    listItems.setVisibility(View.VISIBLE);
                    filterEmptyBox.setVisibility(View.GONE);

                    if(loadContent.equals("position")) {
                        loadPositions(filter);
                    } else if(loadContent.equals("compSpec")) {
                        loadSkills(filter);
                    } else if(loadContent.equals("compCom")) {
                        loadComs(filter);
                    }
                } else {
                    // Hiding the list keeps array's contents until the next successful load
                    // replaces them.
                    listItems.setVisibility(View.GONE);
                    filterEmptyBox.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Queries positions matching the filter text; the body is turned into a key-to-label map by
     * CustomUtil, and each entry becomes a row label plus a reverse label-to-code entry.
     */
    private void loadPositions(String position) {
        Call<Default> call = ApiClient.getApiClient().create(ApiInterface.class).getPositions(position);

        call.enqueue(new Callback<Default>() {
            @Override
            public void onResponse(@NonNull Call<Default> call, @NonNull Response<Default> response) {
                // An unsuccessful response or empty body only logs, leaving the previous rows and
                // mapping in place.
                if (response.isSuccessful() && response.body() != null) {
                    map = CustomUtil.getStringMapFromObject(response.body().getResponse());

                    array.clear();
                    // A fresh map per response keeps codes from earlier queries from lingering. If
                    // two keys share one label, both rows appear but the later key overwrites the
                    // code, so clicking either row gives the same code.
                    hashMap = new HashMap<>();

                    if (map != null) {
                        // Rows follow the iteration order of the map CustomUtil returns.
                        for (String key : map.keySet()) {
                            String positionSave = map.get(key);

                            array.add(positionSave);
                            hashMap.put(positionSave, key);
                        }
                    }

                    // Needed because array was changed in place; without it the ListView keeps
                    // showing stale rows.
                    arrayAdapter.notifyDataSetChanged();
                } else {
                    Log.e("Error", "oops");
                }
            }

            @Override
            public void onFailure(@NonNull Call<Default> call, @NonNull Throwable t) {
                Log.e("Throwable", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Loads special skills for the typed keyword, scoped by the "positionKey" argument, which is
     * sent as null when absent.
     */
    private void loadSkills(String keyword) {
        // The local fragmentBundle shadows the field and re-reads the arguments on every call, so
        // a positionKey set after the view was created is still picked up.
        Bundle fragmentBundle = currentFragment.getArguments();
        String positionKey = null;

        if(fragmentBundle != null) {
            positionKey = fragmentBundle.getString("positionKey");
        }

        Log.e("position", String.valueOf(positionKey));

        Call<Comp> call = ApiClient.getApiClient().create(ApiInterface.class).getSpecSkills(positionKey, keyword);

        call.enqueue(new Callback<Comp> () {
            @Override
            public void onResponse(@NonNull Call<Comp> call, @NonNull Response<Comp> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<Comp.Field> body = response.body().getResponse();

                    array.clear();
                    hashMap = new HashMap<>();

                    if (body != null) {
                        for(int i = 0; i < body.size(); i++) {
                            // getCodcomp supplies the stored code and getNamecomp the shown label.
                            String keySave = body.get(i).getCodcomp();
                            String skillSave = body.get(i).getNamecomp();

                            array.add(skillSave);
                            hashMap.put(skillSave, keySave);
                        }
                    }

                    arrayAdapter.notifyDataSetChanged();
                } else {
                    Log.e("Error", "oops");
                }
            }

            @Override
            public void onFailure(@NonNull Call<Comp> call, @NonNull Throwable t) {
                Log.e("Throwable", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Same flow as loadSkills but through getComSkills, filling the list with general skills.
     */
    private void loadComs(String keyword) {
        Bundle fragmentBundle = currentFragment.getArguments();
        String positionKey = null;

        if(fragmentBundle != null) {
            positionKey = fragmentBundle.getString("positionKey");
        }

        Call<Comp> call = ApiClient.getApiClient().create(ApiInterface.class).getComSkills(positionKey, keyword);
        Log.e("position", String.valueOf(positionKey));

        call.enqueue(new Callback<Comp> () {
            @Override
            public void onResponse(@NonNull Call<Comp> call, @NonNull Response<Comp> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<Comp.Field> body = response.body().getResponse();

                    array.clear();
                    hashMap = new HashMap<>();

                    if (body != null) {
                        for(int i = 0; i < body.size(); i++) {
                            String keySave = body.get(i).getCodcomp();
                            String skillSave = body.get(i).getNamecomp();

                            array.add(skillSave);
                            hashMap.put(skillSave, keySave);
                        }
                    }

                    arrayAdapter.notifyDataSetChanged();
                } else {
                    Log.e("Error", "oops");
                }
            }

            @Override
            public void onFailure(@NonNull Call<Comp> call, @NonNull Throwable t) {
                Log.e("Throwable", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Loads the whole country list with no filter; it runs only once, from initListView in
     * "countries" mode.
     */
    private void loadCountries() {
        Call<Default> call = ApiClient.getApiClient().create(ApiInterface.class).getCountries();

        call.enqueue(new Callback<Default>() {
            @Override
            public void onResponse(@NonNull Call<Default> call, @NonNull Response<Default> response) {
                if (response.isSuccessful() && response.body() != null) {
                    map = CustomUtil.getStringMapFromObject(response.body().getResponse());

                    array.clear();
                    hashMap = new HashMap<>();

                    if (map != null) {
                        for (String key : map.keySet()) {
                            String mapValue = map.get(key);

                            array.add(mapValue);
                            hashMap.put(mapValue, key);
                        }
                    }

                    arrayAdapter.notifyDataSetChanged();
                } else {
                    // On an unsuccessful response the list stays as it was, which is empty on
                    // first load.
                    Log.e("isEmpty", "true");
                }
            }

            @Override
            public void onFailure(@NonNull Call<Default> call, @NonNull Throwable t) {
                Log.e("Throwable", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }
}
