/*
 * Provides an education entry form in a resume flow, with fields for institution type, company,
 * name and a from/to date range. The type comes from a dialog filled by a server dictionary
 * request, and the name is read back from fragment arguments. The save listener validates the
 * form, copies the collected values into educationBundle, sets them as arguments of the fragment
 * tagged resumeNewFragment and pops the back stack. The values collect in bundleMap from the type
 * dialog, onResume, formValid and the save listener.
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

public class ResumeEducationFragment extends Fragment {

    /**
     * Fragment whose arguments onResume reads for a chosen name. onCreateView sets it to whatever
     * is found under the resumeEducationFragment tag, which may be null, or leaves a new
     * ResumeExperienceFragment when there is no fragment manager.
     */
    private Fragment fragment;
    private FragmentManager fragmentManager;
    private Bundle educationBundle;
    private ArrayAdapter arrayAdapter;
    private View view;
    private Context context;
    private EditText educationType;
    private EditText educationCompany;
    private EditText educationName;
    private EditText educationFrom;
    private EditText educationTo;
    private Button educationSave;

    /**
     * Collects the values the form hands back: codes and display strings from the dialog and
     * onResume, dates from formValid and company at save time. The save listener copies every
     * entry into educationBundle.
     */
    private HashMap<String, String> bundleMap = new HashMap<>();
    private Map<String, String> map;
    /**
     * Maps keys to display text across every dictionary load. It is never cleared, so a later load
     * overwrites matching keys but keeps older ones.
     */
    private Map<String, String> mapClear = new HashMap<>();

    /**
     * listItems and listKeys are filled in the same loop, so the position the dialog reports maps
     * a display text to its key.
     */
    private List<String> listItems = new ArrayList<>();
    private List<String> listKeys = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        fragmentManager = getFragmentManager();

        educationBundle = new Bundle();
        // Drops earlier arguments of the fragment tagged resumeNewFragment before this form opens;
        // the save listener sets them again.
        Fragment fragment = fragmentManager.findFragmentByTag("resumeNewFragment");
        if (fragment != null) {
            fragment.setArguments(null);
        }

        view = inflater.inflate(R.layout.fragment_resume_education, container, false);
        context = view.getContext();

        educationType = view.findViewById(R.id.educationType);
        educationCompany = view.findViewById(R.id.educationCompany);
        educationName = view.findViewById(R.id.educationName);
        educationFrom = view.findViewById(R.id.educationFrom);
        educationTo = view.findViewById(R.id.educationTo);
        educationSave = view.findViewById(R.id.educationSave);

        this.fragment = new ResumeExperienceFragment();

        if (fragmentManager != null) {
            this.fragment = fragmentManager.findFragmentByTag("resumeEducationFragment");
        }

        CustomUtil.initDatePicker(context, educationFrom);
        CustomUtil.initDatePicker(context, educationTo);

        initClickListener();

        return view;
    }

    private void initClickListener() {

        // One Bundle is built once and reused by every tap on the name field, so its keys persist
        // across taps rather than starting fresh.
        final Bundle bundle = new Bundle();
        bundle.putString("type", "listView");

        // When user click button save
        educationSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // if input data is valid save data to bundle
                if (formValid()) {

                    // Company is free text with no validation, so it is stored only here; the
                    // other keys were already put into bundleMap by the dialog, onResume or
                    // formValid.
                    bundleMap.put("educationCompany", educationCompany.getText().toString());

                    for (String key : bundleMap.keySet()) {
                        String value = bundleMap.get(key);
                        educationBundle.putString(key, value);
                    }

                    Fragment fragment = fragmentManager.findFragmentByTag("resumeNewFragment");
                    if (fragment != null) {
                        fragment.setArguments(educationBundle);
                    }

                    // Returns to the previous screen right after its arguments were set.
                    fragmentManager.popBackStackImmediate();
                }
            }
        });

        educationType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResponseDialog();
            }
        });

        educationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getFragmentManager() != null) {

                    ((ResumeActivity) getActivity()).getSupportActionBar().setTitle("Профессия");

                    DictionaryFragment fragment = new DictionaryFragment();

                    // The DictionaryFragment receives get=position, fragment=education and
                    // type=listView in its arguments.
                    bundle.putString("get", "position");
                    bundle.putString("fragment", "education");

                    fragment.setArguments(bundle);

                    FragmentHelper.setFragment(fragment, "dictionaryFragment", getFragmentManager());
                }

            }
        });
    }

    // Validate input data
    private boolean formValid() {

        boolean valid = true;

        // contentEquals compares the field's CharSequence directly, so an empty field is flagged
        // while whitespace alone passes.
        if ("".contentEquals(educationType.getText())) {
            educationType.setError("Обязательно к заполнению.");
            valid = false;
        }

        if ("".contentEquals(educationName.getText())) {
            educationName.setError("Обязательно к заполнению.");
            valid = false;
        }

        if ("".contentEquals(educationFrom.getText())) {
            educationFrom.setError("Обязательно к заполнению.");
            valid = false;
        } else {
            // Dates are stored even when another check fails; they stay in bundleMap until the
            // next attempt overwrites them.
            bundleMap.put("educationFrom", educationFrom.getText().toString());
        }

        if ("".contentEquals(educationTo.getText())) {
            educationTo.setError("Обязательно к заполнению.");
            valid = false;
        } else {
            bundleMap.put("educationTo", educationTo.getText().toString());
        }

        // Dates use dd.MM.yyyy. Text that does not parse, including an empty field, is logged and
        // left null, and the range checks that need it are skipped.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        // Formatting today and parsing it back drops the time of day, so currentDate is midnight
        // and a to-date equal to today passes the check below.
        String currentDateandTime = sdf.format(new Date());
        Date currentDate = null, rangeTo = null, rangeFrom = null;

        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 in January
            // rolls into February instead of throwing.
            rangeTo = sdf.parse(educationTo.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            rangeFrom = sdf.parse(educationFrom.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            currentDate = sdf.parse(currentDateandTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The order check runs only when the to-date parsed. For example, when from equals to,
        // from >= to holds and the from field gets the error.
        if (rangeTo != null && currentDate != null) {

            if (rangeTo.getTime() > currentDate.getTime()) {
                educationTo.setError("Графа \"по\" не должна быть больше текущей даты.");
                valid = false;
            }

            if (rangeFrom != null && rangeFrom.getTime() >= rangeTo.getTime()) {
                educationFrom.setError("Графа \"c\" не должна быть больше или равна дате \"по\".");
                valid = false;
            }
        }

        return valid;
    }

    private void showResponseDialog() {

        // The adapter wraps listItems itself, so the callback below can refill that list and call
        // notifyDataSetChanged before the dialog appears.
        arrayAdapter = new ArrayAdapter<>(context, R.layout.item_single_choice, R.id.name, listItems);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Тип учебного заведения:");
        // Item 0 is shown checked at first, but nothing is stored until the user taps an item.
        builder.setSingleChoiceItems(arrayAdapter, 0, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                String key = listKeys.get(which);
                // The field shows the untrimmed text from mapClear, while the list shows a trimmed
                // copy.
                String text = mapClear.get(key);

                bundleMap.put("educationType", key);
                bundleMap.put("educationTypeString", text);

                educationType.setText(text);
                dialog.dismiss();
            }

        });

        builder.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });


        // The dialog is built now but shown only after the dictionary loads. On an error response
        // or network failure the progress dialog closes, the error is logged and no list appears.
        final AlertDialog alertDialog = builder.create();

        final ProgressDialog dialogProgress = ProgressDialog.show(context, "", "Загрузка. Пожалуйста подождите...", true);
        ApiInterface apiService = ApiClient.getApiClient().create(ApiInterface.class);
        // Each tap on the type field issues a new request, and the dialog waits for it.
        Call<Default> call = apiService.getCLTotal(41);
        call.enqueue(new Callback<Default>() {
            @Override
            public void onResponse(@NonNull Call<Default> call, @NonNull Response<Default> response) {
                if (response.isSuccessful() && response.body() != null) {

                    map = CustomUtil.getStringMapFromObject(response.body().getResponse());

                    // Refill the lists so that reopening the dialog does not duplicate entries
                    listItems.clear();
                    listKeys.clear();

                    for (String key : map.keySet()) {

                        // Entries with an empty key or a null value are skipped, so every listed
                        // item has both a key and text.
                        if (!"".equals(key) && map.get(key) != null) {

                            mapClear.put(key, map.get(key));
                            listItems.add(map.get(key).trim());
                            listKeys.add(key);
                        }
                    }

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

        if (fragment != null) {
            Bundle bundleEducation = fragment.getArguments();
            if (bundleEducation != null) {

                // jtPosition is stored as the code and jtPositionValue as its display text. Only a
                // non-null display text updates the name, even when the code is null.
                String jtPosition = bundleEducation.getString("jtPosition", null);
                String jtPositionValue = bundleEducation.getString("jtPositionValue", null);

                if (jtPositionValue != null) {
                    bundleMap.put("educationName", jtPosition);
                    bundleMap.put("educationNameString", jtPositionValue);
                    educationName.setText(jtPositionValue);
                    educationName.setError(null);
                }

                // Set null
                bundleEducation.putString("get", null);

                Log.e("bundleMap", bundleMap.toString());
            }
        }

        // Restores this screen's title, which the name-field listener changes before opening the
        // dictionary.
        Objects.requireNonNull(((ResumeActivity) Objects.requireNonNull(getActivity())).getSupportActionBar()).setTitle("Добавить образование");
    }
}
