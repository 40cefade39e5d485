/*
 * Robolectric tests of the new-resume form in ResumeActivity, run against the API at the api.url
 * system property. They fill the form through its own pickers, dialogs and spinners, send it, then
 * read the saved resume back from the "resumes" endpoint with OkHttp and compare its JSON. open
 * puts the form on screen and sets the activity field that every other helper reads, so each test
 * calls it first. fillForm supplies every required field, and send taps save, closes the success
 * dialog and waits for the form fragment to go. The validation tests instead check the error texts
 * set on fields and that a refused save leaves the same fragment current.
 */
package com.oblabex.enbek;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblabex.enbek.fragments.ResumeEducationFragment;
import com.oblabex.enbek.fragments.ResumeExperienceFragment;
import com.oblabex.enbek.fragments.ResumeNewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewResumeTest extends PortalTest {

    /**
     * Error text on required fields of the main form and its spinners.
     */
    private static final String REQUIRED = "Пожалуйста, заполните это поле.";
    /**
     * Error text on empty required fields of the experience and education forms.
     */
    private static final String NO_EMPTY = "Обязательно к заполнению.";
    /**
     * Shown when an end date is after today.
     */
    private static final String TO_AFTER_TODAY = "Графа \"по\" не должна быть больше текущей даты.";
    /**
     * Shown when a start date is on or after the end date; equal dates are refused too.
     */
    private static final String FROM_NOT_BEFORE_TO = "Графа \"c\" не должна быть больше или равна дате \"по\".";

    /**
     * Set by open and read by every helper below.
     */
    private ResumeActivity activity;

    @Test
    public void aFullFormIsSentInOneRequestAndTheListShowsTheNewResume() throws IOException {
        // The returned token is later sent as the "token" header to read the saved resumes.
        String token = signIn();
        open();
        fillForm("950312400123");
        ((CheckBox) activity.findViewById(R.id.jtConsentRelocate)).setChecked(true);
        click(R.id.jtSpecialSkills);
        // fillForm has already added one special skill; this adds a second, making two rows.
        // Removing the first leaves one code in "comp_spec".
        pick("баз", "Проектирование баз данных");
        RecyclerView special = activity.findViewById(R.id.jtSpecialSkillsList);
        assertEquals(2, special.getChildCount());
        // Two taps on the same remove button must still remove only one row.
        doubleTap(special.getChildAt(0).findViewById(R.id.itemRemove));

        send();
        waitUntil(() -> text().contains("Ахметов Ерлан"));
        // Validity starts on the device's current date in dd.MM.yyyy, so the expected text is
        // built at run time.
        assertTrue(text().contains("Программист\nАхметов Ерлан\nПавлодарская область / Павлодар\n"
                + "Резюме действительно с " + new SimpleDateFormat("dd.MM.yyyy").format(new Date()) + " по "));

        JsonObject resume = lastResume(token);
        // fields joins the named values with spaces in the given order; the codes come from the
        // server's dictionaries and are compared as they are.
        assertEquals("950312400123 Ахметов Ерлан 00000$04М 15.05.1990 398 551010000 +7 701 000 00 00 00000$24В",
                fields(resume.getAsJsonObject("person"), "iin", "lastName", "firstName", "sex", "dateBirth", "country", "GOROD", "mobile", "education"));
        assertEquals("2512-0-002 5 300000 00000$591 00000$55ПО 1",
                fields(resume.getAsJsonObject("position"), "profession", "STAG", "desiredSalary", "workSpec", "workOper", "consentRelocate"));
        // Experience and education with no cards are sent as empty objects, not left out.
        assertEquals("[\"S0103\"] [\"C001\"] {} {}", resume.get("comp_spec") + " " + resume.get("comp_com") + " "
                + resume.get("experience") + " " + resume.get("education"));
    }

    @Test
    public void experienceAndEducationCardsAreSentWithTheResumeAndRemovable() throws IOException {
        String token = signIn();
        open();
        fillForm("950312400123");
        addExperience(0, 2015, 2018);
        addExperience(1, 2019, 2020);
        addEducation(2010, 2014);
        addEducation(2015, 2019);
        // Cards show dates as dd.MM.yyyy. Picker month 8, day 1 gives 01.09 and month 5, day 30
        // gives 30.06, because picker months start at 0.
        assertTrue(text().contains("Опыт работы: добавить\n"
                + "Программист\nСельское, лесное и рыбное хозяйство\n01.09.2015 - 30.06.2018\nУдалить\n"
                + "Программист\nОбрабатывающая промышленность\n01.09.2019 - 30.06.2020\nУдалить\n"
                + "Образование: добавить\nКолледж\nПрограммист\n01.09.2010 - 30.06.2014\nУдалить\n"
                + "Колледж\nПрограммист\n01.09.2015 - 30.06.2019\nУдалить\n"));

        // Removes the second card of each kind, so only the 2015 experience and the 2010 education
        // are sent, each keyed by its start date.
        doubleTap(((RecyclerView) activity.findViewById(R.id.exRecyclerView)).getChildAt(1).findViewById(R.id.removeCveBox));
        doubleTap(((RecyclerView) activity.findViewById(R.id.edRecyclerView)).getChildAt(1).findViewById(R.id.removeEducationBox));
        send();
        JsonObject resume = lastResume(token);
        // sorted rebuilds each entry with its fields in a fixed order, so the comparison does not
        // depend on the order the server returns them in.
        assertEquals("{\"01.09.2015\":{\"profession\":\"2512-0-002\",\"profNote\":\"Младший\",\"empName\":\"ТОО Код\",\"oked\":\"00000$A\","
                + "\"bDate\":\"01.09.2015\",\"eDate\":\"30.06.2018\",\"duties\":\"Сайты\"}}", sorted(resume.getAsJsonObject("experience"),
                "profession", "profNote", "empName", "oked", "bDate", "eDate", "duties"));
        assertEquals("{\"01.09.2010\":{\"institut\":\"00000$4102\",\"institutName\":\"Колледж связи\",\"profession\":\"2512-0-002\","
                + "\"bDate\":\"01.09.2010\",\"eDate\":\"30.06.2014\"}}", sorted(resume.getAsJsonObject("education"),
                "institut", "institutName", "profession", "bDate", "eDate"));
    }

    @Test
    public void everyRequiredFieldShowsItsErrorAndAShortIinIsNotSent() throws IOException {
        String token = signIn();
        open();
        click(R.id.btnNewResume);
        // The IIN error states the 12-character minimum and the current length: 0 for an empty
        // form.
        assertEquals("Текст должен быть не короче 12 символов. Длина текста сейчас 0", error(R.id.jsIin));
        for (int id : new int[] {R.id.jsSurName, R.id.jsFirstName, R.id.jsBirthDate, R.id.jsСitizenship,
                R.id.jsCity, R.id.jsMobilePhone, R.id.jtPosition}) {
            assertEquals(REQUIRED, error(id));
        }
        // A spinner's error sits on the TextView of its selected item, not on the spinner itself.
        for (int id : new int[] {R.id.jsGender, R.id.edType, R.id.jtOperationMode, R.id.jtNatureWork}) {
            assertEquals(REQUIRED, ((TextView) ((Spinner) activity.findViewById(id)).getSelectedView()).getError());
        }
        assertEquals("specialSkills", error(R.id.jtSpecialSkills));
        assertEquals("generalSkills", error(R.id.jtGeneralSkills));

        // An 11-digit IIN passes every other check but fails the length check. Once it is fixed,
        // one send adds exactly one resume, so the account must have held two before.
        fillForm("95031240012");
        click(R.id.btnNewResume);
        assertEquals("Текст должен быть не короче 12 символов. Длина текста сейчас 11", error(R.id.jsIin));
        type(R.id.jsIin, "950312400123");
        send();
        assertEquals(3, resumes(token).size());
    }

    @Test
    public void skillsNeedAPositionAndPickersFilterFromThreeLetters() {
        signIn();
        open();
        click(R.id.jtSpecialSkills);
        assertEquals("Выберите \"Желаемую должность\" для выбора специальных навыков.", closeNotice());
        click(R.id.jtGeneralSkills);
        assertEquals("Выберите \"Желаемую должность\" для выбора навыков.", closeNotice());
        // Both notices leave the form in place rather than opening a picker.
        assertTrue(current() instanceof ResumeNewFragment);

        click(R.id.jtPosition);
        // Two letters keep the list hidden; filtering starts at three letters, as the "про" pick
        // shows next.
        type(R.id.filterField, "пр");
        assertEquals(View.GONE, activity.findViewById(R.id.listItems).getVisibility());
        pick("про", "Программист");
        assertEquals("Программист", ((EditText) activity.findViewById(R.id.jtPosition)).getText().toString());
        click(R.id.jtGeneralSkills);
        assertEquals("Общие и гибкие навыки", activity.getSupportActionBar().getTitle());
        type(R.id.filterField, "раб");
        ListView list = activity.findViewById(R.id.listItems);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        // Only the general skills matching "раб" are listed, in the server's order.
        assertEquals("Умение работать в команде\nРабота с офисными программами\n", Start.text(list));
    }

    @Test
    public void experienceAndEducationCheckRequiredFieldsAndDates() {
        signIn();
        open();
        click(R.id.exAddNew);
        // Saving an empty experience form marks all four required fields.
        click(R.id.experienceSave);
        for (int id : new int[] {R.id.experienceName, R.id.experienceType, R.id.experienceFrom, R.id.experienceTo}) {
            assertEquals(NO_EMPTY, error(id));
        }
        click(R.id.experienceName);
        pick("про", "Программист");
        chooseType(R.id.experienceType, 0);
        // Opening the type dialog a second time must show the same number of items, so a repeated
        // load does not add to the list.
        int types = ShadowAlertDialog.getLatestAlertDialog().getListView().getCount();
        chooseType(R.id.experienceType, 1);
        assertEquals(types, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        pickDate(R.id.experienceFrom, 2015, 0, 10);
        // A year of 2100 is after today on any plausible run date, which triggers TO_AFTER_TODAY.
        pickDate(R.id.experienceTo, 2100, 0, 1);
        click(R.id.experienceSave);
        assertEquals(TO_AFTER_TODAY, error(R.id.experienceTo));
        // Start and end are both 10 January 2015; equal dates are refused, with the error on the
        // end field.
        pickDate(R.id.experienceTo, 2015, 0, 10);
        click(R.id.experienceSave);
        assertEquals(FROM_NOT_BEFORE_TO, error(R.id.experienceTo));
        assertTrue(current() instanceof ResumeExperienceFragment);

        // Back leaves the refused experience form and returns to the main form.
        activity.onBackPressed();
        click(R.id.edAddNew);
        click(R.id.educationSave);
        for (int id : new int[] {R.id.educationType, R.id.educationName, R.id.educationFrom, R.id.educationTo}) {
            assertEquals(NO_EMPTY, error(id));
        }
        chooseType(R.id.educationType, 0);
        click(R.id.educationName);
        pick("про", "Программист");
        pickDate(R.id.educationFrom, 2014, 0, 10);
        pickDate(R.id.educationTo, 2100, 0, 1);
        click(R.id.educationSave);
        assertEquals(TO_AFTER_TODAY, error(R.id.educationTo));
        pickDate(R.id.educationTo, 2013, 5, 30);
        click(R.id.educationSave);
        // For education, an end date before the start date is reported on the From field, while
        // experience reports it on the To field.
        assertEquals(FROM_NOT_BEFORE_TO, error(R.id.educationFrom));
        assertTrue(current() instanceof ResumeEducationFragment);
    }

    /** My resumes, then the add button: the new-resume form. */
    private void open() {
        activity = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        ResumesTest.fab(activity).performClick();
        waitUntil(() -> current() instanceof ResumeNewFragment);
        assertEquals("Добавление резюме", activity.getSupportActionBar().getTitle());
    }

    /** Every required field, through the form's pickers and spinners, with one skill of each kind. */
    private void fillForm(String iin) {
        // Every field from here on is required by the validation test, which is why sending works
        // after this method.
        type(R.id.jsIin, iin);
        type(R.id.jsSurName, "Ахметов");
        type(R.id.jsFirstName, "Ерлан");
        type(R.id.jsMobilePhone, "+7 701 000 00 00");
        type(R.id.jtPositionStage, "5");
        type(R.id.jtSalaryMin, "300000");
        // Spinner positions are item indexes in each spinner's list.
        select(R.id.jsGender, 2);
        select(R.id.edType, 4);
        select(R.id.jtOperationMode, 5);
        select(R.id.jtNatureWork, 2);
        pickDate(R.id.jsBirthDate, 1990, 4, 15);
        click(R.id.jsСitizenship);
        // No filter is typed, so the label must already be in the unfiltered list.
        pick(null, "Казахстан");
        click(R.id.jtPosition);
        pick("прог", "Программист");
        click(R.id.jsCity);
        ListView cities = activity.findViewById(R.id.listCities);
        waitUntil(() -> cities.getAdapter().getCount() > 0);
        // The city list must load before filtering; the first match for the filter is tapped, and
        // the pick is complete once the form fragment is current again.
        type(R.id.filterCity, "павлодар");
        cities.performItemClick(null, 0, 0);
        waitUntil(() -> current() instanceof ResumeNewFragment);
        click(R.id.jtSpecialSkills);
        pick("раз", "Разработка программного обеспечения");
        click(R.id.jtGeneralSkills);
        pick("ком", "Умение работать в команде");
        // Checks that the picker choices landed in their form fields.
        assertEquals("Казахстан Павлодарская область / Павлодар Программист",
                value(R.id.jsСitizenship) + " " + value(R.id.jsCity) + " " + value(R.id.jtPosition));
    }

    /**
     * type is the item index in the activity-type dialog; from and to are years, with the dates
     * fixed at 1 September and 30 June.
     */
    private void addExperience(int type, int from, int to) {
        click(R.id.exAddNew);
        click(R.id.experienceName);
        pick("про", "Программист");
        type(R.id.experienceCompany, "ТОО Код");
        type(R.id.experienceDesc, "Младший");
        type(R.id.experienceText, "Сайты");
        chooseType(R.id.experienceType, type);
        pickDate(R.id.experienceFrom, from, 8, 1);
        pickDate(R.id.experienceTo, to, 5, 30);
        click(R.id.experienceSave);
    }

    private void addEducation(int from, int to) {
        click(R.id.edAddNew);
        chooseType(R.id.educationType, 1);
        type(R.id.educationCompany, "Колледж связи");
        click(R.id.educationName);
        pick("про", "Программист");
        pickDate(R.id.educationFrom, from, 8, 1);
        pickDate(R.id.educationTo, to, 5, 30);
        click(R.id.educationSave);
    }

    /** Two quick taps, the second while the first one's removal is still pending. */
    private static void doubleTap(View view) {
        view.performClick();
        view.performClick();
    }

    /** Sends the form and closes the server's success dialog, back on the list. */
    private void send() {
        click(R.id.btnNewResume);
        // Matches the dialog by its message, because an earlier dialog can still be the latest one
        // while the request is running.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Резюме успешно сохранено.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The "resumeNewFragment" tag disappearing means the resume list is back on screen.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("resumeNewFragment") == null);
    }

    private JsonArray resumes(String token) throws IOException {
        // Calls the API directly with the same "token" header and returns the array under
        // "response".
        Request request = new Request.Builder().url(System.getProperty("api.url") + "resumes").header("token", token).build();
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string())
                .getAsJsonObject().getAsJsonArray("response");
    }

    private JsonObject lastResume(String token) throws IOException {
        JsonArray list = resumes(token);
        // Takes the last element as the resume just sent.
        return list.get(list.size() - 1).getAsJsonObject();
    }

    private static String fields(JsonObject object, String... names) {
        List<String> values = new ArrayList<>();
        for (String name : names) values.add(object.get(name).getAsString());
        return String.join(" ", values);
    }

    /** The entries with their fields in the given order, as JSON. */
    private static String sorted(JsonObject entries, String... names) {
        JsonObject result = new JsonObject();
        for (String key : entries.keySet()) {
            JsonObject entry = new JsonObject();
            // Copies only the named fields, so extra fields returned by the server do not affect
            // the comparison.
            for (String name : names) entry.add(name, entries.getAsJsonObject(key).get(name));
            result.add(key, entry);
        }
        return result.toString();
    }

    private String closeNotice() {
        // Reads the latest alert's message before closing it with its positive button.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(notice).getMessage().toString();
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }

    private String text() {
        return Start.text(ResumesTest.content(activity));
    }

    private Fragment current() {
        // Whatever fragment R.id.main_frame holds decides which form is current.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Waits with a condition that is already met after each click, before the caller reads the
        // screen.
        waitUntil(() -> true);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String value(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private CharSequence error(int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    private void select(int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
    }

    private void pickDate(int id, int year, int month, int day) {
        click(id);
        // The click must have opened a DatePickerDialog as the latest dialog, or this cast fails.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months start at 0 here, so (2015, 0, 10) is 10 January 2015.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
    }

    /** The activity-type or institution-type dialog, with the server's list. */
    private void chooseType(int id, int item) {
        click(id);
        // The dialog's list is filled from the server, so this waits until the dialog has a list
        // and is showing.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, item, item);
    }

    /** In the dictionary picker: types the filter, waits for the server's answers, taps the label. */
    private void pick(String filter, String label) {
        // A null filter skips typing and picks from the list as first loaded.
        if (filter != null) type(R.id.filterField, filter);
        ListView list = activity.findViewById(R.id.listItems);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched by equals against the label, so they must be strings equal to the
            // visible text.
            if (label.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                waitUntil(() -> true);
                return;
            }
        }
        // A label not found fails the test at once instead of clicking a wrong row.
        throw new AssertionError(label + " not in the list");
    }
}
