/*
 * Collects a new resume on one form and sends it to the server in one API call. The form holds
 * personal data, the desired position, skills, and work experience and education entries. Picker
 * screens are opened through FragmentHelper, and their results come back as arguments on the
 * fragment registered under the tag "resumeNewFragment". onResume reads those arguments into
 * bundleMap, the skill collections and the experience/education maps, then clears them. On submit,
 * initFieldValidation must pass before sendResume reads the form, adds the stored entries and the
 * saved token, and posts everything through ApiClient.
 */
package com.oblabex.enbek.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.oblabex.enbek.R;
import com.oblabex.enbek.ResumeActivity;
import com.oblabex.enbek.adapters.EducationAdapter;
import com.oblabex.enbek.adapters.ExperienceAdapter;
import com.oblabex.enbek.adapters.SkillsAdapter;
import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.helpers.FragmentHelper;
import com.oblabex.enbek.helpers.ValidatorHelper;
import com.oblabex.enbek.models.Default;
import com.oblabex.enbek.models.ResumeEducation;
import com.oblabex.enbek.models.ResumeExperience;
import com.oblabex.enbek.utils.CustomUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Experience and education entries are kept in static maps keyed by start date, so the public
 * static remove methods can drop one without holding a reference to this fragment.
 */
public class ResumeNewFragment extends Fragment {

    /**
     * Saved-state key under which onSaveInstanceState stores the last vertical scroll offset and
     * onCreate reads it back.
     */
    private static final String SAVED_NESTED_POSITION = "saved_nested_position";

    /**
     * Set in onCreateView to the instance registered under the tag "resumeNewFragment"; onResume
     * reads and clears that instance's arguments, which carry the picker results.
     */
    private Fragment resumeNewFragment;

    private Context context;
    private View view;
    private FragmentManager fragmentManager;
    private Spinner spinnerGender, spinnerOperationMode, spinnerNatureWork, spinnerEducation;
    private EditText jsBirthDate, jsСitizenship, jsCity, jtPosition;
    private TextView jtSpecialSkills, jtGeneralSkills, exAddNew, edAddNew;
    private RecyclerView jtSpecialSkillsList, jtGeneralSkillsList, experienceRecyclerView, educationRecyclerView;

    private List<ResumeExperience> resumeExperienceList;
    private List<ResumeEducation> resumeEducationsList;
    private ExperienceAdapter experienceAdapter;
    private EducationAdapter educationAdapter;

    /**
     * Each key array runs parallel to the label array below it: the spinner position chosen for a
     * label indexes the key sent to the server. For example, "мужской" at position 2 sends
     * gendersKey[2]. Index 0 is the hint and maps to an empty key, so both arrays of a pair must
     * keep the same length and order.
     */
    private String[] gendersKey = {"","00000$04Ж","00000$04М"};
    private String[] genders = new String [] {"Пол", "женский", "мужской"};

    /**
     * Education level codes, indexed by the position of the edType spinner in sendResume.
     */
    private String[] educationsKey = {"","00000$24СО","00000$24СС","00000$24СП","00000$24В","00000$24ПВ"};
    private String[] educations = new String [] {"Уровень образования", "общее среднее (с 1 по 11/12 классы)",
                                                "послесреднее", "техническое и профессиональное", "высшее", "послевузовское"};

    /**
     * Codes for the operation-mode spinner, sent as "workSpec" in the position section.
     */
    private String[] operationModesKey = {"","00000$595","00000$594","00000$593","00000$592","00000$591","00000$596","00000$599"};
    private String[] operationModes = new String[] {"Режим работы", "вахтовый метод", "надомная работа", "неполная рабочая неделя",
                                            "неполный рабочий день", "полный рабочий день", "посменный", "прочая специфика работы"};

    /**
     * Codes for the nature-of-work spinner, sent as "workOper" in the position section.
     */
    private String[] natureWorksKey = {"","00000$55ВО","00000$55ПО","00000$55ПС"};
    private String[] natureWorks = new String [] {"Характер работы", "временная", "постоянная", "сезонная"};

    private NestedScrollView nestedScrollView;
    /**
     * Kept current by the scroll listener so onSaveInstanceState always stores the latest offset.
     */
    private int nsvPosition = 0;
    /**
     * Skill maps go from code to label, and the matching array lists hold labels only. onResume
     * rejects a skill whose label is already in the array. sendResume sends only the map keys, and
     * the SkillsAdapters receive both the array and the map.
     */
    private HashMap<String, String> mapGeneralSkillsList = new HashMap<>();
    private HashMap<String, String> mapSpecialSkillsList = new HashMap<>();
    private ArrayList<String> arraySpecialSkillsList = new ArrayList<>();
    private ArrayList<String> arrayGeneralSkillsList = new ArrayList<>();
    /**
     * Holds dictionary codes picked in other screens under "uozcodprof" (position), "uoz_id"
     * (city) and "pUCHET_NPP" (citizenship). sendResume also uses it briefly for the JSON of the
     * experience and education maps.
     */
    private HashMap<String, String> bundleMap = new HashMap<>();

    /**
     * Static maps from an entry's start date to the JSON of that entry. onResume fills them,
     * sendResume reads them, and removeExperience/removeEducation delete from them.
     */
    private static HashMap<String, String> listExperienceStatic;
    private static HashMap<String, String> listEducationStatic;
    /**
     * Instance copies of the static maps. While they are null, the next onResume that has
     * arguments creates new maps for both the copies and the static fields.
     */
    private HashMap<String, String> listExperience, listEducation;

    private int experienceCount = 0;
    private int educationCount = 0;

    public ResumeNewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Restore current scroll position
            nsvPosition = savedInstanceState.getInt(SAVED_NESTED_POSITION);
            if (nestedScrollView != null) {
                nestedScrollView.setScrollY(nsvPosition);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getFragmentManager may return null when the fragment is not attached; later uses of
        // fragmentManager here check for that.
        fragmentManager = getFragmentManager();
        view = inflater.inflate(R.layout.fragment_resume_new, container, false);
        context = view.getContext();

        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        // Stores only the vertical offset y; the horizontal offset is ignored.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldScrollX, int oldScrollY) {
                nsvPosition = y;
            }
        });

        // The new instance is used only when there is no fragment manager. Otherwise it is
        // replaced by whatever fragment is registered under the tag, because the picker results
        // arrive on that instance.
        resumeNewFragment = new ResumeNewFragment();
        if (fragmentManager != null) {
            resumeNewFragment = fragmentManager.findFragmentByTag("resumeNewFragment");
        }

        spinnerGender = view.findViewById(R.id.jsGender);
        spinnerOperationMode = view.findViewById(R.id.jtOperationMode);
        spinnerNatureWork = view.findViewById(R.id.jtNatureWork);
        spinnerEducation = view.findViewById(R.id.edType);
        jsBirthDate = view.findViewById(R.id.jsBirthDate);
        jsСitizenship = view.findViewById(R.id.jsСitizenship);
        jsCity = view.findViewById(R.id.jsCity);
        jtPosition = view.findViewById(R.id.jtPosition);
        jtSpecialSkills = view.findViewById(R.id.jtSpecialSkills);
        jtGeneralSkills = view.findViewById(R.id.jtGeneralSkills);
        educationRecyclerView = view.findViewById(R.id.edRecyclerView);
        experienceRecyclerView = view.findViewById(R.id.exRecyclerView);
        jtSpecialSkillsList = view.findViewById(R.id.jtSpecialSkillsList);
        jtGeneralSkillsList = view.findViewById(R.id.jtGeneralSkillsList);
        exAddNew = view.findViewById(R.id.exAddNew);
        edAddNew = view.findViewById(R.id.edAddNew);

        // Each spinner gets its label array with the hint at position 0. sendResume later maps the
        // selected position through the parallel key array.
        initSelectList(spinnerGender, genders);
        initSelectList(spinnerOperationMode, operationModes);
        initSelectList(spinnerNatureWork, natureWorks);
        initSelectList(spinnerEducation, educations);
        CustomUtil.initDatePicker(context, jsBirthDate);
        // Must run after the views above are bound. initRecyclerViews also creates the entry lists
        // and adapters that onResume appends to, which the lifecycle guarantees happens after
        // onCreateView.
        initDictionaries();
        initRecyclerViews();

        Button sendResume = view.findViewById(R.id.btnNewResume);
        sendResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true includes the two skill-list checks, so a resume is posted only when
                // every field rule holds.
                if (initFieldValidation(true)) {
                    sendResume();
                }
            }
        });

        return view;
    }

    /**
     * Looks the views up again from the inflated view and runs every rule, returning true only
     * when all pass. Most rules are ValidatorHelper calls, which set their own errors. The two
     * skill lists are the exception: this method sets an error on their label TextViews itself.
     * The IIN field must also pass minLimitEditText with a limit of 12.
     */
    private boolean initFieldValidation(boolean validationSkills) {
        EditText jsIin = view.findViewById(R.id.jsIin);
        EditText jsSurName = view.findViewById(R.id.jsSurName);
        EditText jsFirstName = view.findViewById(R.id.jsFirstName);
        Spinner jsGender = view.findViewById(R.id.jsGender);
        EditText jsBirthDate = view.findViewById(R.id.jsBirthDate);
        EditText jsСitizenship = view.findViewById(R.id.jsСitizenship);
        EditText jsCity = view.findViewById(R.id.jsCity);
        EditText jsMobilePhone = view.findViewById(R.id.jsMobilePhone);
        EditText jtPosition = view.findViewById(R.id.jtPosition);
        RecyclerView jtSpecialSkillsList = view.findViewById(R.id.jtSpecialSkillsList);
        RecyclerView jtGeneralSkillsList = view.findViewById(R.id.jtGeneralSkillsList);
        TextView jtSpecialSkills = view.findViewById(R.id.jtSpecialSkills);
        TextView jtGeneralSkills = view.findViewById(R.id.jtGeneralSkills);
        Spinner jtOperationMode = view.findViewById(R.id.jtOperationMode);
        Spinner jtNatureWork = view.findViewById(R.id.jtNatureWork);
        Spinner edType = view.findViewById(R.id.edType);

        // valid starts from the IIN required check, and every later failing check clears it. All
        // checks still run, so every invalid field shows its error at once.
        boolean valid = ValidatorHelper.requiredEditText(jsIin);

        if (!ValidatorHelper.minLimitEditText(jsIin, 12)) valid = false;
        if (!ValidatorHelper.requiredEditText(jsSurName)) valid = false;
        if (!ValidatorHelper.requiredEditText(jsFirstName)) valid = false;
        if (!ValidatorHelper.requiredSpinner(jsGender)) valid = false;
        if (!ValidatorHelper.requiredEditText(jsBirthDate)) valid = false;
        if (!ValidatorHelper.requiredEditText(jsСitizenship)) valid = false;
        if (!ValidatorHelper.requiredEditText(jsCity)) valid = false;
        if (!ValidatorHelper.requiredEditText(jsMobilePhone)) valid = false;
        if (!ValidatorHelper.requiredEditText(jtPosition)) valid = false;
        // A skill list is checked only when its RecyclerView has an adapter. An adapter with zero
        // items fails the form and marks the matching label.
        if (validationSkills) {
            if(jtSpecialSkillsList.getAdapter() != null) {
                if (jtSpecialSkillsList.getAdapter().getItemCount() == 0) {
                    jtSpecialSkills.setError("specialSkills");
                    valid = false;
                }
            }
            if(jtGeneralSkillsList.getAdapter() != null) {
                if (jtGeneralSkillsList.getAdapter().getItemCount() == 0) {
                    jtGeneralSkills.setError("generalSkills");
                    valid = false;
                }
            }
        }
        // The three selection spinners keep their hint at position 0; requiredSpinner decides
        // whether that counts as empty.
        if (!ValidatorHelper.requiredSpinner(jtOperationMode)) valid = false;
        if (!ValidatorHelper.requiredSpinner(jtNatureWork)) valid = false;
        if (!ValidatorHelper.requiredSpinner(edType)) valid = false;

        return valid;
    }

    /**
     * Builds the "person" and "position" sections by walking only the direct children of formBox.
     * A field nested in a deeper layout is not read by this loop. It then adds the skill codes,
     * fixed region and storage values, and the experience and education entries. Finally it posts
     * the request with the token saved in the "auth" preferences. A success message opens a dialog
     * that closes the form.
     */
    private void sendResume() {
        HashMap<String, String> person = new HashMap<>();
        HashMap<String, String> position = new HashMap<>();

        RelativeLayout relativeLayout = view.findViewById(R.id.formBox);

        // These fields are copied as typed text under the server key. Other EditTexts are handled
        // by id below, and some send a picked code instead of their text.
        Map<Integer, String> mapPerson = new HashMap<>();
        mapPerson.put(R.id.jsIin, "iin");
        mapPerson.put(R.id.jsSurName, "lastName");
        mapPerson.put(R.id.jsFirstName, "firstName");
        mapPerson.put(R.id.jsLastName, "parentName");
        mapPerson.put(R.id.jsMobilePhone, "mobile");

        Map<Integer, String> mapPosition = new HashMap<>();
        mapPosition.put(R.id.jtPositionStage, "STAG");
        mapPosition.put(R.id.jtSalaryMin, "desiredSalary");

        for (int i = 0; i < relativeLayout.getChildCount(); i++) {

            if (relativeLayout.getChildAt(i) instanceof EditText) {
                // This local variable shadows the field view only inside this branch.
                EditText view = (EditText) relativeLayout.getChildAt(i);
                String text = view.getText().toString();
                int id = view.getId();

                if (mapPerson.containsKey(id)) {
                    person.put(mapPerson.get(id), text);
                }
                if (mapPosition.containsKey(id)) {
                    position.put(mapPosition.get(id), text);
                }

                // Position
                if (id == R.id.jtPosition) {
                    // Sends the picked dictionary code rather than the displayed text. If no
                    // position was picked, HashMap.get yields null, and null is what gets stored.
                    position.put("profession", bundleMap.get("uozcodprof"));
                }

                // City
                if (id == R.id.jsCity) {
                    person.put("GOROD", bundleMap.get("uoz_id"));
                }

                // Date of birth
                if (id == R.id.jsBirthDate) {
                    person.put("dateBirth", text);
                }

                // Citizenship
                if (id == R.id.jsСitizenship) {
                    person.put("country", bundleMap.get("pUCHET_NPP"));
                }

            }

            if (relativeLayout.getChildAt(i) instanceof Spinner) {
                Spinner view = (Spinner) relativeLayout.getChildAt(i);
                int id = view.getId();

                if (id == R.id.jsGender) {
                    // ArrayAdapter uses the position as the item id, so this id indexes the key
                    // array directly. For example, "женский" at position 1 gives gendersKey[1],
                    // while the hint at position 0 gives the empty key.
                    int position_id = (int) view.getSelectedItemId();
                    String gender = gendersKey[position_id];
                    person.put("sex", gender);
                } else if (id == R.id.jtOperationMode) {
                    int position_id = (int) view.getSelectedItemId();
                    String workSpec = operationModesKey[position_id];
                    position.put("workSpec", workSpec);
                } else if (id == R.id.jtNatureWork) {
                    int position_id = (int) view.getSelectedItemId();
                    String workOper = natureWorksKey[position_id];
                    position.put("workOper", workOper);
                } else if (id == R.id.edType) {
                    int position_id = (int) view.getSelectedItemId();
                    String education = educationsKey[position_id];
                    person.put("education", education);
                }
            }

            // Every CheckBox child writes the same "consentRelocate" key, "1" when checked and "0"
            // otherwise. If there were several, the last one in child order would decide.
            if (relativeLayout.getChildAt(i) instanceof CheckBox) {
                if (((CheckBox) relativeLayout.getChildAt(i)).isChecked()) {
                    position.put("consentRelocate", "1");
                } else {
                    position.put("consentRelocate", "0");
                }
            }
        }

        // Only the codes, which are the map keys, are sent; the labels stay local. HashMap key
        // order is unspecified, so the list order can differ from the order in which skills were
        // added.
        List<String> specialSkills = new ArrayList<>();
        if (mapSpecialSkillsList.size() > 0) {
            specialSkills.addAll(mapSpecialSkillsList.keySet());
        }

        List<String> generalSkills = new ArrayList<>();
        if (mapGeneralSkillsList.size() > 0) {
            generalSkills.addAll(mapGeneralSkillsList.keySet());
        }

        // Fixed values sent with every resume, whatever the user entered.
        person.put("region_id", "551010000");
        position.put("PROD_HRAN", "00000$911M");

        ApiInterface apiService = ApiClient.getApiClient().create(ApiInterface.class);

        // Each section is wrapped in a one-key map that names it, which is the shape setResume
        // receives for every part.
        HashMap<String, HashMap<String, String>> postResumePerson = new HashMap<>();
        postResumePerson.put("person", person);
        HashMap<String, HashMap<String, String>> postResumePosition = new HashMap<>();
        postResumePosition.put("position", position);
        HashMap<String, List<String>> postResumeSpecSkills = new HashMap<>();
        postResumeSpecSkills.put("comp_spec", specialSkills);
        HashMap<String, List<String>> postResumeComSkills = new HashMap<>();
        postResumeComSkills.put("comp_com", generalSkills);

        Gson gson = new Gson();
        // If no entry has been added in this process, the static map is null. Gson then writes
        // "null", and fromJson on that text returns null, which the null checks below handle by
        // leaving the result maps empty.
        bundleMap.put("experience", gson.toJson(listExperienceStatic));
        bundleMap.put("education", gson.toJson(listEducationStatic));

        String experience = bundleMap.get("experience");
        String education = bundleMap.get("education");
        Type type = new TypeToken<Map<String, String>>(){}.getType();

        HashMap<String, Map<String, String>> resultMapExperience;
        HashMap<String, Map<String, String>> resultMapEducation;
        // The stored maps are keyed by the entry's start date as a string ("dd.MM.yyyy"), so they
        // are read back with String keys. Each value is still the JSON text of one entry.
        Map<String, String> myMapExperience = gson.fromJson(experience, type);
        Map<String, String> myMapEducation = gson.fromJson(education, type);

        resultMapExperience = new HashMap<>();
        resultMapEducation = new HashMap<>();

        // Second decoding step: each value is the JSON text of one entry and becomes a field map.
        // For example, a key "01.02.2015" maps to {"bDate":"01.02.2015", "profession":…, …}, so
        // the server receives nested objects rather than strings.
        if (myMapExperience != null) {
            for (String key : myMapExperience.keySet()) {
                Map<String, String> value = gson.fromJson(myMapExperience.get(key), type);
                resultMapExperience.put(key, value);
            }
        }
        if (myMapEducation != null) {
            for (String key : myMapEducation.keySet()) {
                Map<String, String> value = gson.fromJson(myMapEducation.get(key), type);
                resultMapEducation.put(key, value);
            }
        }

        HashMap<String, HashMap<String, Map<String,String>>> bundleMapExperience = new HashMap<>();
        bundleMapExperience.put("experience", resultMapExperience);

        HashMap<String, HashMap<String, Map<String,String>>> bundleMapEducation = new HashMap<>();
        bundleMapEducation.put("education", resultMapEducation);

        // requireNonNull throws if the fragment is no longer attached. A missing token reads as
        // null and is passed to setResume unchanged.
        SharedPreferences sharedPref = Objects.requireNonNull(getContext()).getSharedPreferences("auth", Context.MODE_PRIVATE);
        String token = sharedPref.getString("token", null);

        Call<Default> callResume = apiService.setResume(token, postResumePerson, postResumePosition, postResumeComSkills, postResumeSpecSkills, bundleMapExperience, bundleMapEducation);
        callResume.enqueue(new Callback<Default>() {
            @Override
            public void onResponse(@NonNull Call<Default> call, @NonNull Response<Default> response) {
                // Only a successful response with a non-null body is inspected; other responses
                // show nothing to the user.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.e("Constraints", "onResponse: " + response.toString());
                        Default.Messages messages = response.body().getMessages();
                        if (messages != null) {
                            List<String> respError = messages.getError();
                            if (respError != null) {
                                Log.e("error", respError.toString());
                                // Several error messages are joined into one toast, one per line.
                                Toast.makeText(context, TextUtils.join("\n", respError), Toast.LENGTH_SHORT).show();
                                Object respFieldsError = response.body().getFieldsError();
                                if (respFieldsError != null) {
                                    Log.e("fieldsError", "obj");
                                }
                            }

                            List<String> respSuccess = messages.getSuccess();
                            // Only success messages open a dialog; error messages show as a toast
                            // and field errors are only logged. Several messages are joined one
                            // per line.
                            if (respSuccess != null && respSuccess.size() > 0) {
                                StringBuilder resultMessage = new StringBuilder();
                                for (int i = 0; i < respSuccess.size(); i++) {
                                    if (resultMessage.length() == 0) {
                                        resultMessage.append(respSuccess.get(i));
                                    } else {
                                        resultMessage.append("\n").append(respSuccess.get(i));
                                    }
                                }
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                // The dialog cannot be cancelled, so the only way out is the
                                // button, which hides the keyboard and pops the back stack to
                                // leave the form after a successful send.
                                alertDialog.setCancelable(false);
                                alertDialog.setPositiveButton("Закрыть", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        CustomUtil.hideKeyboard(context);
                                        fragmentManager.popBackStack();
                                        dialog.dismiss();
                                    }
                                });
                                alertDialog.setTitle("Уведомление");
                                alertDialog.setMessage(resultMessage.toString());
                                alertDialog.create().show();
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<Default> call, @NonNull Throwable t) {
                // A failed call is logged and its message shown; the form stays filled.
                Log.e("Throwable", String.valueOf(t.getLocalizedMessage()));
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Applies the results the picker screens left as arguments on the tagged instance, then clears
     * those arguments so the same results are not applied again on the next resume. Each picked
     * value arrives as a code plus display text, and the display text decides whether the value is
     * applied. Experience and education entries are stored as JSON under their start date and
     * shown as rows in their lists.
     */
    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = resumeNewFragment.getArguments();
        if (bundle != null) {

            // The escape is the Cyrillic capital letter that the field name also uses, so this key
            // matches only when it is spelled the same way where the value is put.
            String jsCitizenship = bundle.getString("js\u0421itizenship", null);
            String jsCitizenshipValue = bundle.getString("js\u0421itizenshipValue", null);
            String jtPosition = bundle.getString("jtPosition", null);
            String jtPositionValue  = bundle.getString("jtPositionValue", null);
            String jsCity = bundle.getString("jsCity", null);
            String jsCityValue = bundle.getString("jsCityValue", null);

            String jtSpecialSkill = bundle.getString("jtSpecialSkill", null);
            String jtSpecialSkillValue = bundle.getString("jtSpecialSkillValue", null);
            String jtGeneralSkill = bundle.getString("jtGeneralSkill", null);
            String jtGeneralSkillValue = bundle.getString("jtGeneralSkillValue", null);

            // The code is stored even when it is null, because only the display text is checked.
            // The text then replaces the field content, and any earlier validation error is
            // cleared.
            if (jsCitizenshipValue != null) {
                bundleMap.put("pUCHET_NPP", jsCitizenship);
                jsСitizenship.setText(jsCitizenshipValue);
                jsСitizenship.setError(null);
            }

            if (jtPositionValue != null) {
                bundleMap.put("uozcodprof", jtPosition);
                this.jtPosition.setText(jtPositionValue);
                this.jtPosition.setError(null);
            }

            if (jsCityValue != null) {
                bundleMap.put("uoz_id", jsCity);
                this.jsCity.setText(jsCityValue);
                this.jsCity.setError(null);
            }

            // Duplicates are detected by label. A second pick of a skill with the same label is
            // ignored, so the code-to-label map and the label list stay in step.
            if (jtSpecialSkillValue != null) {
                if (!arraySpecialSkillsList.contains(jtSpecialSkillValue)) {
                    mapSpecialSkillsList.put(jtSpecialSkill, jtSpecialSkillValue);
                    arraySpecialSkillsList.add(jtSpecialSkillValue);
                }
            }

            if (jtGeneralSkillValue != null) {
                if (!arrayGeneralSkillsList.contains(jtGeneralSkillValue)) {
                    mapGeneralSkillsList.put(jtGeneralSkill, jtGeneralSkillValue);
                    arrayGeneralSkillsList.add(jtGeneralSkillValue);
                }
            }

            String experienceName = bundle.getString("experienceName", null);
            String experienceNameString = bundle.getString("experienceNameString", null);
            String experienceDesc = bundle.getString("experienceDesc", null);
            String experienceCompany = bundle.getString("experienceCompany", null);
            String experienceType = bundle.getString("experienceType", null);
            String experienceTypeString = bundle.getString("experienceTypeString", null);
            String experienceFrom = bundle.getString("experienceFrom", null);
            String experienceTo = bundle.getString("experienceTo", null);
            String experienceText = bundle.getString("experienceText", null);

            String educationType = bundle.getString("educationType", null);
            String educationTypeString = bundle.getString("educationTypeString", null);
            String educationCompany = bundle.getString("educationCompany", null);
            String educationName = bundle.getString("educationName", null);
            String educationNameString = bundle.getString("educationNameString", null);
            String educationFrom = bundle.getString("educationFrom", null);
            String educationTo = bundle.getString("educationTo", null);

            Map<String, String> experienceMap = new HashMap<>();
            Map<String, String> educationMap = new HashMap<>();

            // The maps are created here only when the instance copies are still null. This resets
            // the static maps as well, before the first entry of this instance is added.
            if (listExperience == null) {
                listExperience = new HashMap<>();
                listExperienceStatic = new HashMap<>();
            }
            if (listEducation == null) {
                listEducation = new HashMap<>();
                listEducationStatic = new HashMap<>();
            }

            Gson gson = new Gson();

            // An entry is added only when its name is present. Its other fields may be null and
            // are then left out when Gson serializes them.
            if (experienceName != null) {
                experienceMap.put("profession", experienceName);
                experienceMap.put("profNote", experienceDesc);
                experienceMap.put("empName", experienceCompany);
                experienceMap.put("oked", experienceType);
                experienceMap.put("bDate", experienceFrom);
                experienceMap.put("eDate", experienceTo);
                experienceMap.put("duties", experienceText);

                String json = gson.toJson(experienceMap);
                // The start date is the map key, so a second entry with the same start date
                // replaces the stored JSON of the first one.
                listExperience.put(experienceFrom, json);
                listExperienceStatic.put(experienceFrom, json);

                // The list row uses the readable strings, while the map holds the codes.
                // notifyItemInserted gets the new last index; for example, a size of 3 after the
                // add gives position 2.
                resumeExperienceList.add(new ResumeExperience(experienceNameString, experienceTypeString, experienceFrom, experienceTo));
                experienceAdapter.notifyItemInserted(resumeExperienceList.size() - 1);

                experienceCount += 1;
            }

            if (educationName != null) {
                educationMap.put("institut", educationType);
                educationMap.put("institutName", educationCompany);
                educationMap.put("profession", educationName);
                educationMap.put("bDate", educationFrom);
                educationMap.put("eDate", educationTo);

                String json = gson.toJson(educationMap);
                listEducation.put(educationFrom, json);
                listEducationStatic.put(educationFrom, json);

                resumeEducationsList.add(new ResumeEducation(educationTypeString, educationNameString, educationFrom, educationTo));
                educationAdapter.notifyItemInserted(resumeEducationsList.size() - 1);

                educationCount += 1;
            }

            // Clearing the arguments marks the results as used; the next picker screen supplies a
            // new bundle.
            bundle.putString("get", null);
            resumeNewFragment.setArguments(null);
        }

        // Each picker changes the action bar title before opening, so the form's own title is set
        // again whenever it comes back into view.
        ActionBar actionBar = ((ResumeActivity) Objects.requireNonNull(getActivity())).getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle("Добавление резюме");
    }

    /**
     * Wires the two "add" links to their entry screens and attaches adapters to the four lists.
     * The adapters receive the same list and map objects that onResume appends to, so the lists
     * reflect those additions.
     */
    private void initRecyclerViews() {
        exAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    ActionBar actionBar = ((ResumeActivity) getActivity()).getSupportActionBar();
                    Objects.requireNonNull(actionBar).setTitle("Добавить опыт работы");
                    FragmentHelper.setFragment(new ResumeExperienceFragment(),
                            "resumeExperienceFragment", fragmentManager);
                }
            }
        });
        // Opens the education entry screen; its result comes back through the tagged fragment's
        // arguments in onResume.
        edAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    ActionBar actionBar = ((ResumeActivity) getActivity()).getSupportActionBar();
                    Objects.requireNonNull(actionBar).setTitle("Добавить образование");
                    FragmentHelper.setFragment(new ResumeEducationFragment(),
                            "resumeEducationFragment", fragmentManager);
                }
            }
        });

        jtSpecialSkillsList.setLayoutManager(new LinearLayoutManager(context));
        SkillsAdapter specialAdapter = new SkillsAdapter(arraySpecialSkillsList, mapSpecialSkillsList);
        jtSpecialSkillsList.setAdapter(specialAdapter);

        jtGeneralSkillsList.setLayoutManager(new LinearLayoutManager(context));
        SkillsAdapter generalAdapter = new SkillsAdapter(arrayGeneralSkillsList, mapGeneralSkillsList);
        jtGeneralSkillsList.setAdapter(generalAdapter);

        // The null checks keep the existing entries when the view is recreated for the same
        // fragment instance; only the adapters are rebuilt.
        if (resumeExperienceList == null) {
            resumeExperienceList = new ArrayList<>();
        }

        if (resumeEducationsList == null) {
            resumeEducationsList = new ArrayList<>();
        }

        experienceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        experienceAdapter = new ExperienceAdapter(resumeExperienceList);
        experienceRecyclerView.setAdapter(experienceAdapter);

        educationRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        educationAdapter = new EducationAdapter(resumeEducationsList);
        educationRecyclerView.setAdapter(educationAdapter);
    }

    /**
     * Fills a spinner from a label array whose first item acts as a hint. That item is disabled in
     * the dropdown and drawn in gray, and the other items are drawn in black.
     */
    private void initSelectList(Spinner spinner, String[] array) {
        // Copied into an ArrayList so the adapter gets a list of its own rather than a fixed-size
        // view of the shared array.
        List<String> stringsList = new ArrayList<>(Arrays.asList(array));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item,
                stringsList) {
            @Override
            public boolean isEnabled(int position) {
                return position != 0; // Disable the first item from Spinner. First item will be use for hint
            }
            @Override
            public View getDropDownView(int position, @Nullable View convertView, @Nullable ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                if (position == 0) {
                    textView.setTextColor(Color.GRAY);
                }
                else {
                    textView.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Sets click handlers that open a picker screen for city, citizenship, position and the two
     * skill lists. Citizenship and position share one Bundle whose "get" value is set just before
     * each use. The skill pickers build a new bundle that also carries the chosen position code.
     */
    private void initDictionaries() {
        final Bundle bundle = new Bundle();
        bundle.putString("type", "listView");

        jsCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    ActionBar actionBar = ((ResumeActivity) getActivity()).getSupportActionBar();
                    Objects.requireNonNull(actionBar).setTitle("Город или район");
                    FragmentHelper.setFragment(new CitiesFragment(), "citiesFragment", fragmentManager);
                }
            }
        });

        jsСitizenship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    ActionBar actionBar = ((ResumeActivity) getActivity()).getSupportActionBar();
                    Objects.requireNonNull(actionBar).setTitle("Гражданство");
                    DictionaryFragment dictionaryFragment = new DictionaryFragment();
                    bundle.putString("get", "countries");
                    dictionaryFragment.setArguments(bundle);
                    FragmentHelper.setFragment(dictionaryFragment, "dictionaryFragment", fragmentManager);
                }
            }
        });

        jtPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    ActionBar actionBar = ((ResumeActivity) getActivity()).getSupportActionBar();
                    Objects.requireNonNull(actionBar).setTitle("Желаемая должность");
                    DictionaryFragment dictionaryFragment = new DictionaryFragment();
                    bundle.putString("get", "position");
                    dictionaryFragment.setArguments(bundle);
                    FragmentHelper.setFragment(dictionaryFragment, "dictionaryFragment", fragmentManager);
                }
            }
        });

        jtSpecialSkills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skill dictionaries depend on the chosen position. Without a stored position
                // code, a notice dialog asks the user to pick a position first, and no picker
                // opens.
                String positionKey = null;
                if (bundleMap.get("uozcodprof") != null) {
                    positionKey = bundleMap.get("uozcodprof");
                }
                boolean selectedPosition = true;
                if (positionKey == null) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("Хорошо", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.setTitle("Уведомление");
                    alertDialog.setMessage("Выберите \"Желаемую должность\" для выбора специальных навыков.");
                    alertDialog.create().show();
                    selectedPosition = false;
                }

                if (positionKey != null && selectedPosition) {
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null) {
                        ActionBar actionBar = ((ResumeActivity) getActivity()).getSupportActionBar();
                        Objects.requireNonNull(actionBar).setTitle("Специальные навыки");
                        DictionaryFragment dictionaryFragment = new DictionaryFragment();
                        // A separate bundle is used so that the position code travels only with
                        // skill requests.
                        Bundle dictionaryBundle = new Bundle();
                        dictionaryBundle.putString("get", "compSpec");
                        dictionaryBundle.putString("positionKey", positionKey);
                        dictionaryFragment.setArguments(dictionaryBundle);
                        FragmentHelper.setFragment(dictionaryFragment, "dictionaryFragment", fragmentManager);
                    }
                }
            }
        });

        jtGeneralSkills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String positionKey = null;
                if (bundleMap.get("uozcodprof") != null) {
                    positionKey = bundleMap.get("uozcodprof");
                }
                boolean selectedPosition = true;
                // Same rule as for special skills: no position code means a notice dialog and no
                // navigation.
                if (positionKey == null) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("Хорошо", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.setTitle("Уведомление");
                    alertDialog.setMessage("Выберите \"Желаемую должность\" для выбора навыков.");
                    alertDialog.create().show();
                    selectedPosition = false;
                }

                if (positionKey != null && selectedPosition) {
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null) {
                        ActionBar actionBar = ((ResumeActivity) getActivity()).getSupportActionBar();
                        Objects.requireNonNull(actionBar).setTitle("Общие и гибкие навыки");
                        DictionaryFragment dictionaryFragment = new DictionaryFragment();
                        Bundle dictionaryBundle = new Bundle();
                        dictionaryBundle.putString("get", "compCom");
                        dictionaryBundle.putString("positionKey", positionKey);
                        dictionaryFragment.setArguments(dictionaryBundle);
                        FragmentHelper.setFragment(dictionaryFragment, "dictionaryFragment", fragmentManager);
                    }
                }
            }
        });
    }

    /**
     * Stores the last tracked scroll offset so onCreate can read it back after the fragment is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVED_NESTED_POSITION, nsvPosition);
    }

    /**
     * Removes an experience entry by its start date, the key used when onResume stored it. Only
     * the static map changes; the instance copy and the displayed list are not touched.
     */
    public static void removeExperience(String key) {
        if (listExperienceStatic.get(key) != null) {
            listExperienceStatic.remove(key);
        }
    }

    /**
     * Removes an education entry by its start date from the static map that sendResume reads; the
     * displayed list is left as it is.
     */
    public static void removeEducation(String key) {
        if (listEducationStatic.get(key) != null) {
            listEducationStatic.remove(key);
        }
    }
}
