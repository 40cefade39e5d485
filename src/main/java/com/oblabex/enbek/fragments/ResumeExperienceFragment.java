/*
 * Lets the user fill in one work-experience entry for a resume and hands the result back to the
 * resume form fragment tagged "resumeNewFragment". The position comes from a DictionaryFragment:
 * onResume reads it from the arguments of the fragment found under the tag
 * "resumeExperienceFragment". The activity type comes from a single-choice dialog filled by a
 * server request. The dates come from date pickers and the rest is free text. Each of these paths
 * writes into the shared bundleMap. On save, formValid adds the dates, the text fields are added,
 * and the whole map is copied into the form fragment's arguments before the back stack is popped.
 */
package com.oblabex.enbek.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.oblabex.enbek.R;
import com.oblabex.enbek.ResumeActivity;
import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.helpers.FragmentHelper;
import com.oblabex.enbek.models.Default;
import com.oblabex.enbek.utils.CustomUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResumeExperienceFragment extends Fragment {

    private View view;
    private Context context;

    private Fragment fragment;
    private Button experienceSave;
    private FragmentManager fragmentManager;
    private EditText experienceName, experienceDesc, experienceCompany,
            experienceText, experienceType, experienceFrom, experienceTo;

    private Bundle experienceBundle;
    private HashMap<String, String> bundleMap = new HashMap<>();

    private Map<String, String> map, mapClear = new HashMap<>();
    private ArrayAdapter arrayAdapter;
    private List<String> listItems = new ArrayList<>();
    private List<String> listKeys = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentManager = getFragmentManager();
        experienceBundle = new Bundle();
        // Clears the form fragment's arguments on entry, so it sees experience data only after a
        // successful save sets them again.
        Fragment resumeFragment = fragmentManager.findFragmentByTag("resumeNewFragment");
        if (resumeFragment != null) resumeFragment.setArguments(null);

        view = inflater.inflate(R.layout.fragment_resume_experience, container, false);
        context = view.getContext();

        experienceName = view.findViewById(R.id.experienceName);
        experienceDesc = view.findViewById(R.id.experienceDesc);
        experienceCompany = view.findViewById(R.id.experienceCompany);
        experienceType = view.findViewById(R.id.experienceType);
        experienceFrom = view.findViewById(R.id.experienceFrom);
        experienceTo = view.findViewById(R.id.experienceTo);
        experienceText = view.findViewById(R.id.experienceText);

        experienceSave = view.findViewById(R.id.experienceSave);

        // If there is no fragment manager, this fresh instance has no arguments, so onResume finds
        // nothing to read.
        fragment = new ResumeExperienceFragment();
        if (fragmentManager != null) {
            fragment = fragmentManager.findFragmentByTag("resumeExperienceFragment");
        }

        CustomUtil.initDatePicker(context, experienceFrom);
        CustomUtil.initDatePicker(context, experienceTo);

        initClickListener();
        return view;
    }

    private void initClickListener() {
        // One Bundle is shared by every tap on the position field and mutated each time rather
        // than rebuilt.
        final Bundle bundle = new Bundle();
        bundle.putString("type", "listView");

        experienceSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // formValid must run first, because it is what puts experienceFrom and
                // experienceTo into bundleMap.
                if (formValid()) {
                    bundleMap.put("experienceDesc", experienceDesc.getText().toString());
                    bundleMap.put("experienceCompany", experienceCompany.getText().toString());
                    bundleMap.put("experienceText", experienceText.getText().toString());

                    Log.e("bundleMap", bundleMap.toString());

                    // Copies every key in bundleMap, including the position keys set in onResume
                    // and the type keys set by the dialog, not just the three text fields above.
                    for (String key : bundleMap.keySet()) {
                        String value = bundleMap.get(key);
                        experienceBundle.putString(key, value);
                    }

                    Fragment fragment = fragmentManager.findFragmentByTag("resumeNewFragment");
                    if (fragment != null) {
                        fragment.setArguments(experienceBundle);
                    }

                    // Returns to the entry beneath on the back stack, whose fragment now carries
                    // experienceBundle as its arguments.
                    fragmentManager.popBackStackImmediate();
                }
            }
        });

        experienceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getFragmentManager() != null) {
                    ((ResumeActivity) getActivity()).getSupportActionBar().setTitle("Должность");
                    DictionaryFragment fragment = new DictionaryFragment();
                    // These keys reach DictionaryFragment only through its arguments; the chosen
                    // position is read back in onResume.
                    bundle.putString("get", "position");
                    bundle.putString("fragment", "experience");
                    fragment.setArguments(bundle);
                    FragmentHelper.setFragment(fragment, "dictionaryFragment", getFragmentManager());

                }
            }
        });

        experienceType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResponseDialog();
            }
        });

    }

    /**
     * Checks all four required fields without stopping at the first empty one, so every empty
     * field gets its own error. Only after that does it compare the dates. Because setError
     * replaces the message, a later date error on experienceTo overwrites an earlier one.
     */
    private boolean formValid() {
        boolean valid = true;
        if ("".contentEquals(experienceName.getText())) {
            experienceName.setError("Обязательно к заполнению.");
            valid = false;
        }
        if ("".contentEquals(experienceType.getText())) {
            experienceType.setError("Обязательно к заполнению.");
            valid = false;
        }

        if ("".contentEquals(experienceFrom.getText())) {
            experienceFrom.setError("Обязательно к заполнению.");
            valid = false;
        } else {
            bundleMap.put("experienceFrom", experienceFrom.getText().toString());
        }

        if ("".contentEquals(experienceTo.getText())) {
            experienceTo.setError("Обязательно к заполнению.");
            valid = false;
        } else {
            bundleMap.put("experienceTo", experienceTo.getText().toString());
        }

        // Formatting today and parsing it back drops the time of day, so dateNow is midnight, as
        // the parsed field dates are. Example: at 10.05.2020 14:30, a "to" date of 10.05.2020 is
        // equal rather than earlier and passes.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        String date = dateFormat.format(new Date());

        Date dateFrom = null, dateTo = null, dateNow = null;
        try {
            // Empty or unparseable text leaves the date null and skips the date checks below; the
            // empty case has already cleared valid.
            dateFrom = dateFormat.parse(experienceFrom.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            dateTo = dateFormat.parse(experienceTo.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            dateNow = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (dateTo != null && dateNow != null) {
            if (dateTo.getTime() > dateNow.getTime()) {
                valid = false;
                experienceTo.setError("Графа \"по\" не должна быть больше текущей даты.");
            }
            // the start date has to be before the end date
            if (dateFrom != null && dateFrom.getTime() >= dateTo.getTime()) {
                valid = false;
                experienceTo.setError("Графа \"c\" не должна быть больше или равна дате \"по\".");
            }
        }
        return valid;
    }

    /**
     * Builds the dialog around the adapter before any data arrives, then fetches the activity
     * types anew on every tap. The dialog is shown only after a successful response; on failure
     * just the progress dialog is closed.
     */
    private void showResponseDialog() {
        arrayAdapter = new ArrayAdapter<>(context, R.layout.item_single_choice,
                R.id.name, listItems);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Вид деятельности предприятия:");
        // Item 0 is shown as preselected, but nothing is stored until the user taps an item.
        builder.setSingleChoiceItems(arrayAdapter, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // listKeys and listItems are filled in the same order, so the tapped index maps
                // straight to its key. The text shown in the field comes from mapClear, which
                // holds the untrimmed value.
                String key = listKeys.get(item);
                String value = mapClear.get(key);
                bundleMap.put("experienceType", key);
                bundleMap.put("experienceTypeString", value);

                experienceType.setText(value);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        final AlertDialog alertDialog = builder.create();

        final ProgressDialog dialogProgress = ProgressDialog.show(context, "", "Загрузка. " +
                "Пожалуйста подождите...", true);

        ApiClient.getApiClient().create(ApiInterface.class).getExperienceTypes().enqueue(new Callback<Default>() {
            @Override
            public void onResponse(@NonNull Call<Default> call, @NonNull Response<Default> response) {
                if (response.isSuccessful() && response.body() != null) {

                    map = CustomUtil.getStringMapFromObject(response.body().getResponse());

                    // Refill the lists so that reopening the dialog does not duplicate entries
                    listItems.clear();
                    listKeys.clear();

                    // Empty keys and null values are skipped for both lists together, which keeps
                    // the indexes of listItems and listKeys aligned. mapClear is never cleared, so
                    // it only grows across reloads.
                    for (String key : map.keySet()) {
                        if (!"".equals(key)) {
                            if (map.get(key) != null) {
                                mapClear.put(key, map.get(key));
                                listItems.add(map.get(key).trim());
                                listKeys.add(key);
                            }
                        }
                    }
                    // The adapter must be told about the refilled list before the dialog is shown,
                    // or the dialog would show the old or empty list.
                    arrayAdapter.notifyDataSetChanged();
                    dialogProgress.dismiss();
                    alertDialog.show();

                } else {
                    dialogProgress.dismiss();
                    Log.e("response", "isFailure");
                }
            }

            @Override
            public void onFailure(@NonNull Call<Default> call, @NonNull Throwable t) {
                dialogProgress.dismiss();
                Log.e("Throwable", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Picks up the position that was written into this fragment's arguments while the
        // dictionary screen was open. The jtPosition keys stay in the arguments, so the same value
        // is applied again on later resumes.
        if (fragment != null) {
            Bundle bundle = fragment.getArguments();
            if (bundle != null) {
                String jtPosition = bundle.getString("jtPosition", null);
                String jtPositionValue = bundle.getString("jtPositionValue", null);

                if (jtPositionValue != null) {
                    bundleMap.put("experienceName", jtPosition);
                    bundleMap.put("experienceNameString", jtPositionValue);
                    experienceName.setText(jtPositionValue);
                    experienceName.setError(null);
                }

                bundle.putString("get", null);
            }
        }
        // Restores the title that was replaced when the dictionary screen opened.
        Objects.requireNonNull(((ResumeActivity) Objects.requireNonNull(getActivity())).getSupportActionBar()).setTitle("Добавить опыт работы");
    }
}
