/*
 * Shows the details of one vacancy fetched from the API. onCreate inflates the data-bound layout,
 * sets up the toolbar and reads the vacancy id from the starting intent; when the id is absent it
 * opens MainActivity instead. Otherwise LoadVacancy sends an asynchronous Retrofit request. Its
 * callback turns the response into display strings (salary range, grouped competencies, languages,
 * licences, address, contact name) and passes them in a VacancyBinding to the layout, together
 * with a VacancyHandler. The context and binding fields are set in onCreate before the request
 * goes out and are read later inside that callback.
 */
package com.oblabex.enbek;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.bindings.VacancyBinding;
import com.oblabex.enbek.databinding.ActivityVacancyDetailBinding;
import com.oblabex.enbek.handlers.VacancyHandler;
import com.oblabex.enbek.models.Vacancy;
import com.oblabex.enbek.utils.CustomUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a single vacancy; its layout keeps showing a loading state until the network callback
 * swaps it for the filled-in details.
 */
public class VacancyActivity extends AppCompatActivity {

    /**
     * Context of the root view, captured in onCreate and used inside the Retrofit callback for
     * toasts and for the VacancyHandler.
     */
    private Context context;

    /**
     * Generated binding for activity_vacancy_detail; it receives the row data and the handlers
     * once the vacancy has loaded.
     */
    private ActivityVacancyDetailBinding activityVacancyDetailBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating through DataBindingUtil both sets the content view and returns the binding, so
        // it has to happen before any findViewById call below.
        activityVacancyDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_vacancy_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar was just installed from the toolbar, so requireNonNull only asserts that;
        // enabling home-as-up shows the back arrow that the listener below handles.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        View view = activityVacancyDetailBinding.getRoot();

        // Получаем intent вызвавший данное Activity и проверяем
        // корректность полученнной переменной int вакансии
        final Intent intent = getIntent();
        // Captured before the request is sent so the callback can reuse it.
        context = view.getContext();
        int vacancyID = intent.getIntExtra("vacancyId", 0);
        // getIntExtra returns the default 0 when "vacancyId" is absent, so 0 marks a missing id
        // and MainActivity is started in place of this screen.
        if (vacancyID == 0) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        // The request is asynchronous, so the toolbar title and subtitle below are set before any
        // vacancy data arrives.
        LoadVacancy(vacancyID);

        toolbar.setTitle("Вакансия");
        // The subtitle shows the id after a numero sign, e.g. id 1234 gives "№1234".
        toolbar.setSubtitle(String.format("№%s", vacancyID));
        // The navigation arrow acts like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Only delegates to the default behaviour; the toolbar arrow and the archive branch in the
     * callback both close the screen through it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Инициализация WebView элемента
     * @param url - ссылка на яндекс картовый
     * сервис
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url){
        // Configures the map WebView in the detail layout: JavaScript and DOM storage are turned
        // on for the map page, and zoom works by gestures because the on-screen zoom buttons are
        // hidden.
        WebView webView = findViewById(R.id.yandexMap);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);
    }

    /**
     * Подгружает информацию для конкретной вакансии
     * по её id и передаёт её в привязку данных
     *
     * @param vacancyID - id вакансии для поиска с базе
     */
    private void LoadVacancy(int vacancyID) {
        // Logs the requested id at error level under the tag "response" before building the
        // request.
        Log.e("response", String.valueOf(vacancyID));

        // Retrofit generates the ApiInterface implementation from the shared client; singleVacancy
        // builds the call for this id, and enqueue runs it in the background and delivers the
        // callbacks on the main thread.
        ApiInterface apiService = ApiClient.getApiClient().create(ApiInterface.class);
        Call<Vacancy> call = apiService.singleVacancy(vacancyID);
        call.enqueue(new Callback<Vacancy>() {
            @Override public void onResponse(@NonNull Call<Vacancy> call,
                                             @NonNull Response<Vacancy> response) {
                // The screen is filled only when the HTTP status is successful and a body was
                // parsed; any other outcome leaves the loading layout visible and shows a toast.
                if (response.isSuccessful() && response.body() != null) {
                        NestedScrollView nestedScrollView = findViewById(R.id.vacancyNested);
                        LinearLayout loadingLayout = findViewById(R.id.vacancyLoading);

                        // The loading indicator is swapped for the scrollable content before any
                        // field is checked, so even the archive branch below leaves it hidden.
                        loadingLayout.setVisibility(View.GONE);
                        nestedScrollView.setVisibility(View.VISIBLE);

                        // Both the vacancy row and the employer come from the same nested response
                        // object, and the rest of the method reads from both.
                        Vacancy.Row rData = response.body().getResponse().getVacancy();
                        Vacancy.Employer eData = response.body().getResponse().getEmployer();

                        // Вакансия без id считается архивной
                        if (rData.getiDVACANSY() == null) {
                            // The toast uses the captured context; onBackPressed then closes the
                            // screen and nothing is bound.
                            Toast.makeText(context, "Вакансия находится в архиве.", Toast.LENGTH_SHORT).show();
                            onBackPressed();
                            return;
                        }

                        String dolgShort;
                        // The headline uses the getpROF value when present and falls back to
                        // getProfNote otherwise.
                        if (rData.getpROF() != null) {
                            dolgShort = rData.getpROF();
                        } else {
                            dolgShort = rData.getProfNote();
                        }

                        // Worked cases: min 100000 and max 0 gives "от 100000 тг.", and min 100000
                        // and max 200000 gives "от 100000 - 200000 тг.", no min and max 200000
                        // gives "до 200000 тг.". With no max, a min of null or 0 leaves salary null.
                        String salary = null;
                        if (rData.getSalaryMax() != null) {
                            if (rData.getSalaryMin() == null) {
                                salary = String.format("до %s тг.", rData.getSalaryMax());
                            } else if (rData.getSalaryMin() > 0 && rData.getSalaryMax() == 0) {
                                salary = String.format("от %s тг.", rData.getSalaryMin());
                            } else {
                                salary = String.format("от %s - %s тг.", rData.getSalaryMin(), rData.getSalaryMax());
                            }
                        } else if (rData.getSalaryMin() != null && rData.getSalaryMin() > 0) {
                            salary = String.format("от %s тг.", rData.getSalaryMin());
                        }

                        // Any non-zero getPrevExp value is shown as the CustomUtil.appendAge text;
                        // null and 0 both yield "Опыт не требуется".
                        String experience = "";
                        if (rData.getPrevExp() != null && rData.getPrevExp() != 0) {
                            experience = CustomUtil.appendAge(rData.getPrevExp()).toString();
                        } else {
                            experience = "Опыт не требуется";
                        }

                        // Карта показывается только при наличии ссылки
                        String contentUrl = eData.getYandexMapPage();
                        // Only the empty string hides the map frame; any other value is passed to
                        // initWebView and loaded.
                        if (!"".equals(contentUrl)) {
                            initWebView(contentUrl);
                        } else {
                            FrameLayout mapLayout = findViewById(R.id.mapLayout);
                            mapLayout.setVisibility(View.GONE);
                        }

                        // These fields start empty so the binding receives "" rather than null
                        // when a source value is missing; langList is assigned further down.
                        String contactName = "";

                        String address = "";

                        String langList;

                        String workTotal = "";
                        String workYouth = "";
                        String disabled = "";

                        // Группируем компетенции по названию группы
                        String generalSkills = "";
                        // Competencies are grouped as group name, then competency code, then
                        // competency name. Both levels are HashMaps, so groups and items come out
                        // in hash order, not response order, and a repeated code within a group
                        // keeps only its last name.
                        Map<String, Map<String, String>> gCompMap = new HashMap<>();
                        List<Vacancy.CompCom> dataCompCom = response.body().getResponse().getCompCom();
                        Map<String, String> compMap = new HashMap<>();
                        if (dataCompCom != null) {
                            for (int i = 0; i < dataCompCom.size(); i++) {
                                String ggCodeComp = dataCompCom.get(i).getCodcomp();
                                String ggNameComp = dataCompCom.get(i).getNamecomp();
                                String ggGroupNameComp = dataCompCom.get(i).getGroupNameComp();
                                // Reuses the group's existing inner map or starts a new one, then
                                // stores it back under the group name.
                                if (gCompMap.get(ggGroupNameComp) != null) {
                                    compMap = gCompMap.get(ggGroupNameComp);
                                } else {
                                    compMap = new HashMap<>();
                                }
                                if (compMap != null) {
                                    compMap.put(ggCodeComp, ggNameComp);
                                    gCompMap.put(ggGroupNameComp, compMap);
                                }
                            }
                        }
                        if (gCompMap.size() > 0) {
                            int iGr = 0;
                            // Worked case: group A with items x and y, and group B with item z,
                            // build "<strong>A:</strong><br/><br/>- x<br/>-
                            // y<br/><br/><strong>B:</strong><br/><br/>- z", though A and B may
                            // come out in either order. The separator goes before a group only
                            // once text already exists, and iItem adds "<br/>" after every item
                            // except the last of its group.
                            for (String keyValue : gCompMap.keySet()) {
                                if (iGr < gCompMap.size()) {
                                    if (!"".equals(generalSkills)) {
                                        generalSkills += "<br/><br/>";
                                    }
                                }
                                generalSkills += "<strong>" + keyValue + ":</strong><br/><br/>";
                                int iItem = 1;
                                for (String key : gCompMap.get(keyValue).keySet()) {
                                    generalSkills += "- " + gCompMap.get(keyValue).get(key);
                                    if (gCompMap.get(keyValue).size() > iItem) {
                                        generalSkills += "<br/>";
                                    }
                                    iItem++;
                                }
                                iGr++;
                            }
                        }
                        // Html.fromHtml parses the built markup and toString keeps only the text,
                        // so the strong tags add no bold and each br becomes a line break; the SDK
                        // check uses the flag-taking overload from Android N on and the older one
                        // before it.
                        if (!"".equals(generalSkills)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                generalSkills = Html.fromHtml(generalSkills, Html.FROM_HTML_MODE_COMPACT).toString();
                            } else {
                                @SuppressWarnings("deprecation")
                                Spanned spanned = Html.fromHtml(generalSkills);
                                generalSkills = spanned.toString();
                            }
                        }

                        // Special competencies go through the same grouping and formatting steps
                        // as the general ones above, with their own maps; the group separator here
                        // is written "<br><br>", which parses to the same breaks.
                        String specialSkills = "";
                        Map<String, Map<String, String>> compSpecMap = new HashMap<>();
                        List<Vacancy.CompSpec> dataCompSpec = response.body().getResponse().getCompSpec();
                        Map<String, String> compNamesMap = new HashMap<>();
                        if (dataCompSpec != null) {
                            for (int i = 0; i < dataCompSpec.size(); i++) {
                                String ggCodeComp = dataCompSpec.get(i).getCodcomp();
                                String ggNameComp = dataCompSpec.get(i).getNamecomp();
                                String ggGroupNameComp = dataCompSpec.get(i).getGroupNameComp();
                                if (compSpecMap.get(ggGroupNameComp) != null) {
                                    compNamesMap = compSpecMap.get(ggGroupNameComp);
                                } else {
                                    compNamesMap = new HashMap<>();
                                }
                                if (compNamesMap != null) {
                                    compNamesMap.put(ggCodeComp, ggNameComp);
                                    compSpecMap.put(ggGroupNameComp, compNamesMap);
                                }
                            }
                        }
                        if (compSpecMap.size() > 0) {
                            int iGr = 0;
                            for (String keyValue : compSpecMap.keySet()) {
                                if (iGr < compSpecMap.size()) {
                                    if (!"".equals(specialSkills)) {
                                        specialSkills += "<br><br>";
                                    }
                                }
                                specialSkills += "<strong>" + keyValue + ":</strong><br/><br/>";
                                int iItem = 1;
                                for (String key : compSpecMap.get(keyValue).keySet()) {
                                    specialSkills += "- " + compSpecMap.get(keyValue).get(key);
                                    if (compSpecMap.get(keyValue).size() > iItem) {
                                        specialSkills += "<br/>";
                                    }
                                    iItem++;
                                }
                                iGr++;
                            }
                        }
                        if (!"".equals(specialSkills)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                specialSkills = Html.fromHtml(specialSkills, Html.FROM_HTML_MODE_COMPACT).toString();
                            } else {
                                @SuppressWarnings("deprecation")
                                Spanned spanned = Html.fromHtml(specialSkills);
                                specialSkills = spanned.toString();
                            }
                        }

                        // Адрес: регион и место работы
                        if (rData.getdECODUOZ() != null) {
                            // The address is the getdECODUOZ value, then ", " and the getpLACERAB
                            // value when each is present.
                            address += rData.getdECODUOZ();
                        }
                        if (rData.getpLACERAB() != null) {
                            address += ", " + rData.getpLACERAB();
                        }

                        // The getReqTotal value is shown only when it is non-null and non-zero;
                        // otherwise the field stays "".
                        if (rData.getReqTotal() != null && rData.getReqTotal() != 0) {
                            workTotal = String.valueOf(rData.getReqTotal());
                        }

                        // Shown only when the getpOL value is non-zero; otherwise the field stays
                        // "".
                        if (rData.getpOL() != 0) {
                            workYouth = String.valueOf(rData.getpOL());
                        }

                        // Only a quota whose title exactly equals "Из них для инвалидов" sets the
                        // disabled count; if several match, the last one wins.
                        List<Vacancy.Kvota> disKvota = response.body().getResponse().getKvota();
                        if (disKvota != null) {
                            for (int i = 0; i < disKvota.size(); i++) {
                                String kvotaTitle = disKvota.get(i).getTitle();
                                if (kvotaTitle.equals("Из них для инвалидов")) {
                                    disabled = String.valueOf(disKvota.get(i).getCount());
                                }
                            }
                        }

                        // Data for employer contants
                        if (eData.getLastName() != null)
                            contactName += eData.getLastName() + " ";

                        // The name parts are joined in the order last, first, parent, with a space
                        // after each of the first two, e.g. "A", "B" and "C" give "A B C".
                        if (eData.getFirstName() != null)
                            contactName += eData.getFirstName() + " ";

                        if (eData.getParentName() != null)
                            contactName += eData.getParentName();

                        // Собираем график, занятость и условия труда в одну строку
                        String workDay = "";
                        // Worked case: getdEGRAF "S", getdEZAN "E" and getdEUSLTRUD "C" give "S, E
                        // работа, C условия труда".
                        if (rData.getdEGRAF() != null) {
                            workDay = rData.getdEGRAF();
                        }
                        if (rData.getdEZAN() != null) {
                            workDay += ", " + rData.getdEZAN() + " работа";
                        }
                        if (rData.getdEUSLTRUD() != null) {
                            workDay += ", " + rData.getdEUSLTRUD() + " условия труда";
                        }

                        // Each language becomes "name - level", and the lines are joined with
                        // "<br/>" so that the HTML conversion below turns the joins into line
                        // breaks.
                        List<Vacancy.Language> languages = response.body().getResponse().getLanguages();
                        langList = "";
                        if (!languages.isEmpty()) {
                            StringBuilder languageBuilder = new StringBuilder();
                            for (int i = 0; i < languages.size(); i++) {
                                languageBuilder.append(languages.get(i).getDELANG()).append(" - ").append(languages.get(i).getDELEVEL());
                                if (i + 1 < languages.size()) languageBuilder.append("<br/>");
                            }
                            langList = languageBuilder.toString();
                        }

                        if (!"".equals(langList)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                langList = Html.fromHtml(langList, Html.FROM_HTML_MODE_COMPACT).toString();
                            } else {
                                @SuppressWarnings("deprecation")
                                Spanned spanned = Html.fromHtml(langList);
                                langList = spanned.toString();
                            }
                        }

                        String licensesList = "";

                        // Извлекаем данные о водительских удостоверениях
                        Map<String, String> drivingLicenseMap = response.body().getResponse().getDrivingLicense();
                        // Each licence value in the map is appended with a trailing newline, in
                        // the map's iteration order; the keys are not shown.
                        if (!drivingLicenseMap.isEmpty()) {
                            StringBuilder builderDrivingLicenses = new StringBuilder();
                            for (String s : drivingLicenseMap.keySet()) {
                                builderDrivingLicenses.append(drivingLicenseMap.get(s)).append("\n");
                            }
                            licensesList = builderDrivingLicenses.toString();
                        }

                        // The getdOLGOBYAZ text arrives as HTML and is reduced to plain text the
                        // same way as the skill lists; it stays "" when absent.
                        String dolgZnach = "";
                        if (rData.getdOLGOBYAZ() != null) {
                            Spanned dolgZnachSpanned;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                dolgZnach = Html.fromHtml(rData.getdOLGOBYAZ(), Html.FROM_HTML_MODE_COMPACT).toString();
                            } else {
                                dolgZnachSpanned = Html.fromHtml(rData.getdOLGOBYAZ());
                                dolgZnach = dolgZnachSpanned.toString();
                            }
                        }

                        // The arguments are positional, so their order has to match the
                        // VacancyBinding constructor. The getdEUROBR value is trimmed, and the
                        // employer fields are passed through as received.
                        VacancyBinding binding = new VacancyBinding(
                                dolgShort,
                                salary,
                                dolgZnach,
                                workDay,
                                workTotal,
                                workYouth,
                                disabled,
                                experience,
                                rData.getdEUROBR().trim(),
                                langList,
                                specialSkills,
                                generalSkills,
                                licensesList,
                                eData.getNPP(),
                                eData.getFullRname(),
                                address,
                                contactName,
                                eData.getMobPhoneNum(),
                                eData.getPhoneNum(),
                                eData.getEmail()
                        );

                        // The layout reads its fields from this binding, and the handler gets the
                        // same binding object and the captured context for its actions.
                        activityVacancyDetailBinding.setRow(binding);
                        VacancyHandler vacancyHandler = new VacancyHandler(context, binding);
                        activityVacancyDetailBinding.setHandlers(vacancyHandler);
                } else {
                    // Reached for an unsuccessful status or an empty body; the loading layout
                    // stays visible.
                    Toast.makeText(VacancyActivity.this, "isFailure", Toast.LENGTH_SHORT).show();
                }
            }

            // Called when the request could not complete or the response could not be converted;
            // the toast shows the exception's localized message, and the screen stays in its
            // loading state.
            @Override public void onFailure(@NonNull Call<Vacancy> call, @NonNull Throwable t) {
                Toast.makeText(VacancyActivity.this, String.format("onFailure: %s", t.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
