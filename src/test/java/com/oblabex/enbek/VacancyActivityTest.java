/*
 * Robolectric tests for VacancyActivity's detail screen. They check how a vacancy's fields are
 * shown, hidden or reworded, the archived and failing cases, and contact taps that start dial and
 * mail intents. They also check the respond flow, where a signed-in user picks a resume in an
 * AlertDialog and the server then stops offering it. open builds the activity with the vacancyId
 * extra and waits for vacancyNested to become visible; text also asserts that the field is shown.
 * Respond tests sign in first and check the outcome both by toast and through offered, which asks
 * the API which resumes remain; some cases edit a real JSON answer and replay it through serve.
 */
package com.oblabex.enbek;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.models.VacancyResponse;
import com.oblabex.enbek.utils.CustomUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VacancyActivityTest extends PortalTest {

    @Test
    public void detailShowsEverySectionOfTheVacancy() {
        // 1001 is the vacancy with every section filled.
        VacancyActivity activity = open(1001);

        // The loading view is hidden once content is shown.
        assertFalse(activity.findViewById(R.id.vacancyLoading).isShown());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Вакансия", toolbar.getTitle().toString());
        assertEquals("№1001", toolbar.getSubtitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mapLayout).getVisibility());
        assertEquals("Android-разработчик", text(activity, R.id.vacancyNameField));
        assertEquals("от 400000 - 650000 тг.", text(activity, R.id.vacancySalaryField));
        assertEquals("полный рабочий день, постоянная работа, нормальные условия труда", text(activity, R.id.vacancyWorkDay));
        assertEquals("ТОО \"Степь Софт\"", text(activity, R.id.companyName));
        assertEquals("Алматы, пр. Абая, 52", text(activity, R.id.companyAddress));
        assertEquals("Разработка и поддержка мобильного приложения.\nНаписание кода на Java\nИсправление ошибок\n", text(activity, R.id.vacancyFunctionsField));
        assertEquals("2", text(activity, R.id.vacancyTotalField));
        assertEquals("1", text(activity, R.id.vacancyTotalChildField));
        assertEquals("1", text(activity, R.id.vacancyTotalInvalidField));
        assertEquals("2 года", text(activity, R.id.vacancyExperienceField));
        assertEquals("высшее", text(activity, R.id.vacancyEducationField));
        assertEquals("Русский - свободно\nАнглийский - технический", text(activity, R.id.vacancyLanguagesField));
        assertEquals(new HashSet<>(Arrays.asList(
                "Разработка:\n\n- Разработка программного обеспечения\n- Тестирование программного кода",
                "Данные:\n\n- Написание SQL-запросов")),
                groups(text(activity, R.id.vacancySpecialSkillsField)));
        assertEquals(new HashSet<>(Arrays.asList(
                "Коммуникативные навыки:\n\n- Умение работать в команде",
                "Личностные качества:\n\n- Ответственность",
                "Цифровая грамотность:\n\n- Работа с офисными программами")),
                groups(text(activity, R.id.vacancyGeneralSkillsField)));
        // 1001 has no driver licences, so that field is hidden.
        assertFalse(activity.findViewById(R.id.vacancyDriverLicenseField).isShown());
        assertEquals("Жумабаев Ерлан Серикович", text(activity, R.id.contactNameField));
        assertEquals("+7 701 111 22 33", text(activity, R.id.contactPhoneField));
        assertEquals("+7 727 250 10 10", text(activity, R.id.contactPhoneMobileField));
        assertEquals("hr@steppesoft.example.kz", text(activity, R.id.contactEmailField));
        // Signed out: no send button.
        assertFalse(sendButton(activity).isShown());
    }

    @Test
    public void vacancyRulesForAbsentAndAlternativeValues() throws IOException {
        // No PROF: the profession note; no maximum: "от A тг."; no working conditions; no quota row
        // for the disabled and no languages: hidden; one year.
        VacancyActivity activity = open(1002);
        assertEquals("Программист 1С", text(activity, R.id.vacancyNameField));
        assertEquals("от 300000 тг.", text(activity, R.id.vacancySalaryField));
        assertEquals("полный рабочий день, постоянная работа", text(activity, R.id.vacancyWorkDay));
        // An absent quota hides both the value and the vacancyTotalInvalid view.
        assertFalse(activity.findViewById(R.id.vacancyTotalInvalidField).isShown());
        assertFalse(activity.findViewById(R.id.vacancyTotalInvalid).isShown());
        assertFalse(activity.findViewById(R.id.vacancyLanguagesField).isShown());
        assertEquals("1 год", text(activity, R.id.vacancyExperienceField));

        // The quota row with 0, licences a line each, no map link: the map is hidden.
        activity = open(1004);
        // A quota of 0 is still shown, unlike an absent one.
        assertEquals("0", text(activity, R.id.vacancyTotalInvalidField));
        // Each licence category ends with its own newline.
        assertEquals("Категория B\nКатегория C\n", text(activity, R.id.vacancyDriverLicenseField));
        assertEquals(View.GONE, activity.findViewById(R.id.mapLayout).getVisibility());

        // No salary at all: hidden; five years.
        activity = open(1007);
        assertFalse(activity.findViewById(R.id.vacancySalaryField).isShown());
        assertEquals("5 лет", text(activity, R.id.vacancyExperienceField));

        // 1008 needs no experience, which is written out instead of a year count.
        activity = open(1008);
        assertEquals("Опыт не требуется", text(activity, R.id.vacancyExperienceField));

        // A maximum with no minimum.
        JsonObject detail = VacanciesTest.fetch("vacancies/1001", null);
        // The edit goes through response.vacancy, where the detail answer holds the vacancy.
        detail.getAsJsonObject("response").getAsJsonObject("vacancy").remove("salaryMin");
        HttpServer stand = serve(exchange -> reply(exchange, 200, detail.toString()));
        try {
            // The activity is opened after serve starts, so it gets the edited answer.
            assertEquals("до 650000 тг.", text(open(1001), R.id.vacancySalaryField));
        } finally {
            stand.stop(0);
        }
    }

    @Test
    public void yearWordEndings() {
        // Russian counting forms: 21 ends in 1 (not 11) and takes год, 23 ends in 2 to 4 and takes
        // года, 25 takes лет, and 12 is a teen, which also takes лет.
        assertEquals("21 год", CustomUtil.appendAge(21).toString());
        assertEquals("23 года", CustomUtil.appendAge(23).toString());
        assertEquals("25 лет", CustomUtil.appendAge(25).toString());
        assertEquals("12 лет", CustomUtil.appendAge(12).toString());
    }

    @Test
    public void archivedVacancyGoesBackAndServerErrorToasts() {
        // Built without open, since the detail of an archived vacancy never becomes visible.
        VacancyActivity archived = Robolectric.buildActivity(VacancyActivity.class, intent(1014)).setup().get();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Вакансия находится в архиве.", ShadowToast.getTextOfLatestToast());
        // The archived case closes the activity after the toast.
        assertTrue(archived.isFinishing());

        // The reset clears the archive toast, so the next wait sees only the new one.
        ShadowToast.reset();
        // 999 is not known to the server; its error is toasted while the activity stays open with
        // its loading view shown.
        VacancyActivity missing = Robolectric.buildActivity(VacancyActivity.class, intent(999)).setup().get();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("isFailure", ShadowToast.getTextOfLatestToast());
        assertTrue(missing.findViewById(R.id.vacancyLoading).isShown());
        assertFalse(missing.isFinishing());
    }

    @Test
    public void phoneAndMailStartDialAndMail() {
        VacancyActivity activity = open(1001);

        activity.findViewById(R.id.contactPhoneField).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number goes into the tel: URI exactly as displayed, spaces included.
        assertEquals("tel:+7 701 111 22 33", dial.getData().toString());

        activity.findViewById(R.id.contactPhoneMobileField).performClick();
        assertEquals("tel:+7 727 250 10 10", shadowOf(activity).getNextStartedActivity().getData().toString());

        activity.findViewById(R.id.contactEmailField).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:hr@steppesoft.example.kz", mail.getData().toString());
    }

    @Test
    public void respondSendsTheCheckedResume() throws IOException {
        // signIn comes from the PortalTest hierarchy and returns the token that offered needs.
        String token = signIn();
        VacancyActivity activity = open(1001);
        assertTrue(sendButton(activity).isShown());

        AlertDialog dialog = tapSend(activity);
        assertEquals(Arrays.asList("Программист", "Бухгалтер"), items(dialog));
        // The first row is checked without any tap, so confirming sends it.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Ваш отклик успешно отправлен.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The first resume (3001) was sent: only the other one is still offered.
        assertEquals(Arrays.asList(3002), offered(1001, token));
    }

    @Test
    public void respondRulesForChoiceRefusalAndMessages() throws IOException {
        String token = signIn();
        VacancyActivity activity = open(1001);

        // Two dialogs open at once, the same resume sent from both: the second is refused, and
        // the server's error is toasted rather than a success.
        sendButton(activity).performClick();
        sendButton(activity).performClick();
        waitUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
        // getShownDialogs keeps the order the dialogs appeared in.
        AlertDialog first = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        AlertDialog second = (AlertDialog) ShadowDialog.getShownDialogs().get(1);
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Ваш отклик успешно отправлен.", ShadowToast.getTextOfLatestToast());
        // Without this reset the wait below would return at once on the earlier success toast.
        ShadowToast.reset();
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Вы уже откликнулись на эту вакансию с этим резюме.", ShadowToast.getTextOfLatestToast());

        // The next dialog offers only the other resume, checked, and sends that one.
        ShadowToast.reset();
        AlertDialog dialog = tapSend(activity);
        assertEquals(Arrays.asList("Бухгалтер"), items(dialog));
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Ваш отклик успешно отправлен.", ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<Integer>(), offered(1001, token));

        // Every resume used: the server's message, no dialog.
        ShadowToast.reset();
        // Resetting the dialog shadow lets the assertNull below prove that no new dialog opened.
        ShadowAlertDialog.reset();
        sendButton(activity).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Вы уже откликнулись на эту вакансию.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A picked row is the one sent.
        ShadowToast.reset();
        activity = open(1005);
        dialog = tapSend(activity);
        // Row 1 holds resume 3002, so 3001 is the one still offered afterwards.
        shadowOf(dialog.getListView()).performItemClick(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(Arrays.asList(3001), offered(1005, token));

        // Two resumes with one title: the checked one is sent, row 0 or the picked one.
        JsonObject offer = VacanciesTest.fetch("vacancies/1006/otklik", token);
        JsonArray two = offer.getAsJsonArray("resumes");
        // Copying the first PROF_NAME into the second leaves two rows with the same title, so the
        // sent id shows whether the choice goes by row or by title.
        two.get(1).getAsJsonObject().add("PROF_NAME", two.get(0).getAsJsonObject().get("PROF_NAME"));
        activity = open(1006);
        List<String> sent = new ArrayList<>();
        // GET answers with the edited offer; any other method is the send, whose query string is
        // recorded and answered with success.
        HttpServer stand = serve(exchange -> {
            boolean get = exchange.getRequestMethod().equals("GET");
            if (!get) sent.add(exchange.getRequestURI().getQuery());
            reply(exchange, 200, get ? offer.toString() : "{\"messages\":{\"success\":[\"ok\"]}}");
        });
        try {
            for (int row = 0; row < 2; row++) {
                AlertDialog picker = tapSend(activity);
                shadowOf(picker.getListView()).performItemClick(row);
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // Waiting for the dialog to close keeps each pass's send in order before the next
                // tapSend.
                waitUntil(() -> !picker.isShowing());
            }
            // Row 0 sent 3001 and row 1 sent 3002, so each row sends its own resume.
            assertEquals(Arrays.asList("id_res=3001", "id_res=3002"), sent);
        } finally {
            stand.stop(0);
        }
    }

    @Test
    public void respondWithoutResumeOpensResumes() throws IOException {
        // The token comes straight from the login API, for an account that has no resumes.
        String token = ApiClient.getApiClient().create(ApiInterface.class)
                .authLogin("employer1", "secret1").execute().body().getResponse().getToken();
        // commit writes the "auth" preferences synchronously, before open creates the activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        VacancyActivity activity = open(1001);

        sendButton(activity).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("У вас пока нет резюме. Создайте резюме, чтобы откликнуться на вакансию.", ShadowToast.getTextOfLatestToast());
        assertEquals(ResumeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No resume picker is shown; the toast and ResumeActivity take its place.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    static Intent intent(int vacancyId) {
        return new Intent(RuntimeEnvironment.getApplication(), VacancyActivity.class).putExtra("vacancyId", vacancyId);
    }

    static VacancyActivity open(int vacancyId) {
        VacancyActivity activity = Robolectric.buildActivity(VacancyActivity.class, intent(vacancyId)).setup().get();
        // Returns only once the detail has loaded and been made visible.
        waitUntil(() -> activity.findViewById(R.id.vacancyNested).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(VacancyActivity activity, int id) {
        TextView view = activity.findViewById(id);
        // Asserting visibility makes a hidden field fail the test instead of returning leftover
        // text.
        assertTrue(view.isShown());
        return view.getText().toString();
    }

    /** The competence groups of a field: group order follows hashing, so they are compared as a set. */
    private static HashSet<String> groups(String text) {
        // A blank line followed by a character other than "-" starts a new group, so "Данные:\n\n-
        // Написание SQL-запросов" stays whole, while "...кода\n\nДанные:" splits before "Данные".
        return new HashSet<>(Arrays.asList(text.split("\n\n(?=[^-])")));
    }

    /** The "Откликнуться" button, the last panel of the detail. */
    private static View sendButton(VacancyActivity activity) {
        // The detail's first child holds the panels, and the button is the first child of the last
        // one.
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.vacancyNested)).getChildAt(0);
        return ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
    }

    private static AlertDialog tapSend(VacancyActivity activity) {
        // Reset first, so a dialog from an earlier tap is not taken for the new one.
        ShadowAlertDialog.reset();
        sendButton(activity).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static List<String> items(AlertDialog dialog) {
        ListView list = dialog.getListView();
        List<String> items = new ArrayList<>();
        // toString of each adapter item is the resume title shown in that row.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(list.getAdapter().getItem(i).toString());
        }
        return items;
    }

    /** The ids of the resumes that the server still offers for the vacancy. */
    private static List<Integer> offered(int vacancyId, String token) throws IOException {
        List<VacancyResponse.Resume> resumes = ApiClient.getApiClient().create(ApiInterface.class)
                .getResponseResumes(vacancyId, token).execute().body().getResumes();
        List<Integer> ids = new ArrayList<>();
        // getResumes is null when nothing is offered, which yields an empty list here.
        if (resumes != null) {
            for (VacancyResponse.Resume resume : resumes) ids.add(resume.getResumeId());
        }
        return ids;
    }
}
