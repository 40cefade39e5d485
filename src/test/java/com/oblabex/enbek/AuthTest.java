/*
 * Drives the sign-in screen through Robolectric: each test opens ProfileActivity the way the More
 * tab does, types into its fields, clicks its buttons, then checks field errors, the loader's
 * visibility, toasts, dialogs and the "auth", "user" and "device" preferences. Answers come from
 * the shared test server, or from oddServer where a test needs a particular reply or must see what
 * was sent. Results that depend on an answer are awaited with waitUntil; purely local checks are
 * asserted at once.
 */
package com.oblabex.enbek;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AuthFragment in ProfileActivity: sign in, register, recover the password, privacy policy. */
public class AuthTest extends PortalTest {

    /** Opens the More tab and returns the screen that its profile row starts. */
    static Intent moreProfile(MainActivity main) {
        main.findViewById(R.id.itemMore).performClick();
        // Runs the main looper's queued tasks so that whatever the tab click posted has happened
        // before btnProfile is looked up.
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.btnProfile).performClick();
        // Robolectric does not start the activity; the intent is returned so the test can check
        // its target and extras and then build the screen itself.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Reads the app's private preferences file by name; the tests look at "auth", "user" and
     * "device".
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Signed out: launch, More tab, profile row; the auth screen it opens. */
    private ProfileActivity authScreen() {
        return authController().get();
    }

    private static ActivityController<ProfileActivity> authController() {
        // setup() takes the activity through create, start and resume, and the intent comes from
        // the real More tab path, so its extras match what the app sends.
        return Robolectric.buildActivity(ProfileActivity.class, moreProfile(launch().get())).setup();
    }

    private static EditText field(ProfileActivity profile, int id) {
        return profile.findViewById(id);
    }

    private static String error(ProfileActivity profile, int id) {
        // getError() is a CharSequence or null; turning it into a String lets assertEquals compare
        // it with a literal, and null means the field has no error.
        CharSequence error = field(profile, id).getError();
        return error == null ? null : error.toString();
    }

    private static int shown(ProfileActivity profile, int id) {
        // Returns View.VISIBLE, View.INVISIBLE or View.GONE.
        return profile.findViewById(id).getVisibility();
    }

    private static void signIn(ProfileActivity profile, String login, String password) {
        // setText runs the as-typed checks before the click runs the submit checks.
        field(profile, R.id.loginField).setText(login);
        field(profile, R.id.passwordField).setText(password);
        profile.findViewById(R.id.btnSignIn).performClick();
    }

    private static AlertDialog latestDialog() {
        // Null when no alert dialog has been shown during the test.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Stops the stand-in and answers on its port from replies (path under /ru/api/ to "status
     * body"; any other path: 404), recording each request as its URL, a new line and its body.
     */
    private HttpServer oddServer(Map<String, String> replies, List<String> requests) throws IOException {
        return serve(exchange -> {
            // The URL includes the query string, so a password sent in it would show on the first
            // line; the body follows as UTF-8 text.
            requests.add(exchange.getRequestURI() + "\n" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // getPath drops the query, and cutting the prefix leaves the lookup key:
            // "/ru/api/auth/login?x=1" becomes "auth/login". Keys not in replies get "404 {}".
            String answer = replies.getOrDefault(exchange.getRequestURI().getPath().substring("/ru/api/".length()), "404 {}");
            // The first three characters are the status and the rest after the space is the body:
            // "401 {...}" sends status 401 with "{...}", and the default sends 404 with "{}".
            reply(exchange, Integer.parseInt(answer.substring(0, 3)), answer.substring(4));
        });
    }

    @Test
    public void signInFromTheMoreTabKeepsTheSessionAndShowsTheUser() {
        ActivityController<MainActivity> main = launch();
        Intent intent = moreProfile(main.get());
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        // The "layout" extra tells ProfileActivity which form to show; "auth" is the sign-in form.
        assertEquals("auth", intent.getStringExtra("layout"));
        // Leaves main stopped as if covered by the profile screen; restart().resume() at the end
        // brings it back so it redraws the More tab from what was stored.
        main.pause().stop();

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        signIn(profile, "seeker", "secret1");
        // A successful sign-in closes the screen, so finishing is the signal that the answer was
        // handled.
        waitUntil(profile::isFinishing);

        String token = prefs("auth").getString("token", null);
        assertTrue(token != null && !token.isEmpty());
        SharedPreferences user = prefs("user");
        assertEquals(501, user.getInt("uid", 0));
        assertEquals("Айгерим Сейткали", user.getString("name", null));
        assertEquals("seeker@example.kz", user.getString("mail", null));
        assertEquals(token, user.getString("token", null));
        assertEquals(1, user.getInt("status", 0));
        assertEquals("1.s", user.getString("profile", null));
        assertEquals("1.s", user.getString("currentProfile", null));
        // The default passed is true, so a false result proves a stored false rather than a
        // missing key.
        assertFalse(user.getBoolean("istochFullOptions", true));
        // The device is registered again, now under the user's token.
        waitUntil(() -> server.deviceToken(501) != null);
        assertEquals(prefs("device").getString("token", null), server.deviceToken(501));

        // The redrawn More tab should now show the stored user's name together with the sign-out
        // and notifications entries.
        main.restart().resume();
        String more = Start.text(main.get().findViewById(R.id.main_frame));
        assertTrue(more, more.contains("Айгерим Сейткали"));
        assertTrue(more, more.contains("Выйти"));
        assertTrue(more, more.contains("Уведомления"));
    }

    @Test
    public void signInFieldsAreCheckedAsTypedAndOnSubmitAndNothingIsSent() {
        ProfileActivity profile = authScreen();
        // Submitting an empty form marks both fields at once, login needing 3 characters and
        // password 6, and the loader never appears.
        profile.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Текст должен быть не короче 3 символов. Длина текста сейчас 0", error(profile, R.id.loginField));
        assertEquals("Текст должен быть не короче 6 символов. Длина текста сейчас 0", error(profile, R.id.passwordField));
        assertEquals(View.GONE, shown(profile, R.id.authLoading));

        field(profile, R.id.loginField).setText("se");
        // The message reports the current length: "se" is 2 characters, one short of 3.
        assertEquals("Текст должен быть не короче 3 символов. Длина текста сейчас 2", error(profile, R.id.loginField));
        field(profile, R.id.passwordField).setText("secre");
        assertEquals("Текст должен быть не короче 6 символов. Длина текста сейчас 5", error(profile, R.id.passwordField));

        // One short field is enough to hold the request back: no loader waits for an answer.
        signIn(profile, "seeker", "secre");
        assertEquals("Текст должен быть не короче 6 символов. Длина текста сейчас 5", error(profile, R.id.passwordField));
        assertEquals(View.GONE, shown(profile, R.id.authLoading));
        signIn(profile, "se", "secret1");
        assertEquals("Текст должен быть не короче 3 символов. Длина текста сейчас 2", error(profile, R.id.loginField));
        assertEquals(View.GONE, shown(profile, R.id.authLoading));
        // Runs anything still queued; no toast and an unfinished screen show that no request went
        // out.
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
    }

    @Test
    public void refusedSignInsShowWhyAndStoreNothing() {
        ProfileActivity profile = authScreen();
        signIn(profile, "seeker", "wrong12");
        // A wrong password comes back as the server's message in a toast, and the loader is hidden
        // again.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Неверный логин или пароль.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, shown(profile, R.id.authLoading));

        // Only job seekers' accounts ("1.s") may use the app.
        signIn(profile, "employer1", "secret1");
        // The refusal is a dialog rather than a toast; the screen stays open and neither "auth"
        // nor "user" gets any key.
        waitUntil(() -> latestDialog() != null);
        assertEquals("Извините. Данное приложение доступно только для соискателей.", shadowOf(latestDialog()).getMessage().toString());
        assertFalse(profile.isFinishing());
        assertTrue(prefs("auth").getAll().isEmpty());
        assertTrue(prefs("user").getAll().isEmpty());
    }

    @Test
    public void signInAndRegisterSendThePasswordInTheBodyNotTheUrl() throws IOException {
        Map<String, String> replies = new HashMap<>();
        replies.put("auth/login", "401 {\"messages\":{\"error\":[\"Неверный логин или пароль.\"]}}");
        replies.put("user/register", "200 {\"messages\":{\"error\":[\"Пользователь с таким логином уже зарегистрирован.\"]}}");
        List<String> requests = new CopyOnWriteArrayList<>();
        ProfileActivity profile = authScreen();
        // The screen is built before oddServer takes over, so only the sign-in and register calls
        // are recorded, which is why exactly 2 are expected.
        HttpServer odd = oddServer(replies, requests);
        try {
            signIn(profile, "seeker", "secret1");
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            profile.findViewById(R.id.btnSignUp).performClick();
            field(profile, R.id.regLoginField).setText("newseeker");
            field(profile, R.id.regEmailField).setText("new@example.kz");
            field(profile, R.id.regPasswordField).setText("secret2");
            ((CheckBox) profile.findViewById(R.id.checkTerms)).setChecked(true);
            // Clears the sign-in toast so the next wait sees only the register answer.
            ShadowToast.reset();
            profile.findViewById(R.id.btnRegister).performClick();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // Stopped in finally so the port is freed even when a wait or click throws.
            odd.stop(0);
        }
        assertEquals(2, requests.size());
        // Element 0 is the URL with any query, element 1 the form body.
        String[] login = requests.get(0).split("\n");
        assertTrue(login[0], login[0].startsWith("/ru/api/auth/login") && !login[0].contains("secret1"));
        assertEquals("login=seeker&password=secret1", login[1]);
        String[] register = requests.get(1).split("\n");
        assertTrue(register[0], register[0].startsWith("/ru/api/user/register") && !register[0].contains("secret2"));
        // The body is form-encoded: "@" becomes "%40", the password is sent twice as password and
        // password_confirmation, and the account type and accepted terms travel with it.
        assertEquals("login=newseeker&email=new%40example.kz&password=secret2&password_confirmation=secret2&profile_type=1.s&check_terms=true", register[1]);
    }

    @Test
    public void signInAnswersWithoutATokenOrUserFreeTheForm() throws IOException {
        Map<String, String> replies = new HashMap<>();
        ProfileActivity profile = authScreen();
        // The replies map is changed between sign-ins; the server reads it on each request, so
        // each attempt gets the reply put just before it.
        HttpServer odd = oddServer(replies, new CopyOnWriteArrayList<>());
        try {
            // A 2xx answer with the error alone, then with a response object but no token.
            replies.put("auth/login", "200 {\"messages\":{\"error\":[\"Неверный логин или пароль.\"]}}");
            signIn(profile, "seeker", "wrong12");
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Неверный логин или пароль.", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, shown(profile, R.id.authLoading));

            // An empty "response" without a token is treated like a bare error: the server's
            // message shows and the loader goes GONE.
            replies.put("auth/login", "200 {\"response\":{},\"messages\":{\"error\":[\"Учетная запись заблокирована.\"]}}");
            signIn(profile, "seeker", "wrong12");
            waitUntil(() -> "Учетная запись заблокирована.".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, shown(profile, R.id.authLoading));

            // A token, but the user lookup refuses it.
            replies.put("auth/login", "200 {\"response\":{\"token\":\"expired\"}}");
            replies.put("auth/user", "401 {\"messages\":{\"error\":[\"Необходимо авторизоваться.\"]}}");
            signIn(profile, "seeker", "secret1");
            waitUntil(() -> "Ошибка авторизации.".equals(ShadowToast.getTextOfLatestToast()));
            // When the user lookup fails after a token, the fixed message "Ошибка авторизации."
            // shows instead of the server's, and the loader ends INVISIBLE rather than GONE.
            assertEquals(View.INVISIBLE, shown(profile, R.id.authLoading));
        } finally {
            odd.stop(0);
        }
        // None of the three failures closes the screen or writes to "auth".
        assertFalse(profile.isFinishing());
        assertTrue(prefs("auth").getAll().isEmpty());
    }

    @Test
    public void leavingBeforeTheSignInAnswerStoresNothing() {
        ActivityController<ProfileActivity> controller = authController();
        signIn(controller.get(), "seeker", "secret1");
        // The screen is destroyed while the sign-in answer is still pending.
        controller.pause().stop().destroy();
        // Gives a late answer 1.5 seconds of wall-clock time to arrive; it must not write a token
        // for a screen that is already gone.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertTrue(prefs("auth").getAll().isEmpty());
    }

    @Test
    public void theAuthScreenKeepsOneFormWhenTurned() {
        ActivityController<ProfileActivity> controller = authController();
        // recreate() repeats what a rotation does; the frame must still hold a single form, not
        // one per creation.
        controller.recreate();
        ViewGroup frame = controller.get().findViewById(R.id.main_frame);
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void registerCreatesAnAccountThatSignsIn() {
        ProfileActivity profile = authScreen();
        // Sign-up swaps the panels: the register box shows and the sign-in box is GONE.
        profile.findViewById(R.id.btnSignUp).performClick();
        assertEquals(View.VISIBLE, shown(profile, R.id.registerBox));
        assertEquals(View.GONE, shown(profile, R.id.authBox));

        field(profile, R.id.regLoginField).setText("newseeker");
        field(profile, R.id.regEmailField).setText("new@example.kz");
        field(profile, R.id.regPasswordField).setText("secret2");
        CheckBox terms = profile.findViewById(R.id.checkTerms);
        terms.setChecked(true);
        profile.findViewById(R.id.btnRegister).performClick();
        waitUntil(() -> latestDialog() != null);
        assertEquals("Регистрация прошла успешно. Войдите, используя свой логин и пароль.", shadowOf(latestDialog()).getMessage().toString());
        // After success every register field is emptied and the terms box unchecked, so the form
        // cannot be resent by accident.
        assertEquals("", field(profile, R.id.regLoginField).getText().toString());
        assertEquals("", field(profile, R.id.regEmailField).getText().toString());
        assertEquals("", field(profile, R.id.regPasswordField).getText().toString());
        assertFalse(terms.isChecked());

        // Confirming the dialog returns to the sign-in panel, where the new account signs in and
        // its login and e-mail become the stored name and mail.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, shown(profile, R.id.authBox));
        assertEquals(View.GONE, shown(profile, R.id.registerBox));

        signIn(profile, "newseeker", "secret2");
        waitUntil(profile::isFinishing);
        assertEquals("newseeker", prefs("user").getString("name", null));
        assertEquals("new@example.kz", prefs("user").getString("mail", null));
    }

    @Test
    public void registerFieldsAreCheckedAndATakenLoginShowsTheServersError() throws IOException {
        ProfileActivity profile = authScreen();
        profile.findViewById(R.id.btnSignUp).performClick();
        CheckBox terms = profile.findViewById(R.id.checkTerms);

        // An empty submit shows the terms toast and all three field errors at once; an empty
        // e-mail gets "fill in" rather than the format error.
        profile.findViewById(R.id.btnRegister).performClick();
        assertEquals("Вы не согласились с условиями пользовательского соглашения.", ShadowToast.getTextOfLatestToast());
        assertEquals("Текст должен быть не короче 3 символов. Длина текста сейчас 0", error(profile, R.id.regLoginField));
        assertEquals("Заполните это поле.", error(profile, R.id.regEmailField));
        assertEquals("Текст должен быть не короче 6 символов. Длина текста сейчас 0", error(profile, R.id.regPasswordField));

        // As typed.
        field(profile, R.id.regLoginField).setText("ne");
        assertEquals("Текст должен быть не короче 3 символов. Длина текста сейчас 2", error(profile, R.id.regLoginField));
        field(profile, R.id.regEmailField).setText("new@");
        assertEquals("Не верный формат поля E-mail.", error(profile, R.id.regEmailField));
        field(profile, R.id.regEmailField).setText("");
        assertEquals("Заполните это поле.", error(profile, R.id.regEmailField));
        field(profile, R.id.regPasswordField).setText("secr");
        assertEquals("Текст должен быть не короче 6 символов. Длина текста сейчас 4", error(profile, R.id.regPasswordField));

        // On submit, each failing check alone holds the request back.
        field(profile, R.id.regLoginField).setText("newseeker");
        // "new@example" passes the as-typed length checks but is refused on submit for its format.
        field(profile, R.id.regEmailField).setText("new@example");
        field(profile, R.id.regPasswordField).setText("secret2");
        terms.setChecked(true);
        profile.findViewById(R.id.btnRegister).performClick();
        assertEquals("Не верный формат поля E-mail.", error(profile, R.id.regEmailField));
        field(profile, R.id.regEmailField).setText("new@example.kz");
        // With every field valid, unchecked terms alone stop the request; the toast is reset first
        // so the assert sees the one from this click.
        terms.setChecked(false);
        ShadowToast.reset();
        profile.findViewById(R.id.btnRegister).performClick();
        assertEquals("Вы не согласились с условиями пользовательского соглашения.", ShadowToast.getTextOfLatestToast());

        // A taken login: the server's error, the typed values stay.
        field(profile, R.id.regLoginField).setText("seeker");
        terms.setChecked(true);
        ShadowToast.reset();
        profile.findViewById(R.id.btnRegister).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Пользователь с таким логином уже зарегистрирован.", ShadowToast.getTextOfLatestToast());
        assertEquals("seeker", field(profile, R.id.regLoginField).getText().toString());
        assertEquals("new@example.kz", field(profile, R.id.regEmailField).getText().toString());
        assertEquals("secret2", field(profile, R.id.regPasswordField).getText().toString());
        assertTrue(terms.isChecked());
        assertNull(latestDialog());
        // None of the refused forms reached the server.
        assertEquals(401, ApiClient.getApiClient().create(ApiInterface.class).authLogin("newseeker", "secret2").execute().code());
    }

    @Test
    public void recoverThePassword() {
        ProfileActivity profile = authScreen();
        // Password recovery swaps the sign-in panel for the recovery panel.
        profile.findViewById(R.id.btnResetPassword).performClick();
        assertEquals(View.VISIBLE, shown(profile, R.id.recoveryBox));
        assertEquals(View.GONE, shown(profile, R.id.authBox));

        // Empty and badly formed e-mails are refused on the spot, with the loader still GONE.
        profile.findViewById(R.id.btnRecovery).performClick();
        assertEquals("Заполните это поле.", error(profile, R.id.recoveryEmailField));
        field(profile, R.id.recoveryEmailField).setText("seeker@example");
        profile.findViewById(R.id.btnRecovery).performClick();
        assertEquals("Не верный формат поля E-mail.", error(profile, R.id.recoveryEmailField));
        assertEquals(View.GONE, shown(profile, R.id.authLoading));

        // An unknown address gets the server's message as a toast and no dialog.
        field(profile, R.id.recoveryEmailField).setText("nobody@example.kz");
        profile.findViewById(R.id.btnRecovery).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Пользователь с таким e-mail не найден.", ShadowToast.getTextOfLatestToast());
        assertNull(latestDialog());

        field(profile, R.id.recoveryEmailField).setText("seeker@example.kz");
        profile.findViewById(R.id.btnRecovery).performClick();
        waitUntil(() -> latestDialog() != null);
        // Success names the address in a dialog and clears the field; confirming it returns to the
        // sign-in panel.
        assertEquals("Инструкция по восстановлению пароля отправлена на seeker@example.kz.", shadowOf(latestDialog()).getMessage().toString());
        assertEquals("", field(profile, R.id.recoveryEmailField).getText().toString());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, shown(profile, R.id.authBox));
        assertEquals(View.GONE, shown(profile, R.id.recoveryBox));
    }

    @Test
    public void recoveryAnswersWithoutMessagesAndFailuresFreeTheForm() throws IOException {
        Map<String, String> replies = new HashMap<>();
        // A 200 reply with an empty object: no message and no dialog, but the loader must still be
        // hidden.
        replies.put("user/recovery", "200 {}");
        ProfileActivity profile = authScreen();
        profile.findViewById(R.id.btnResetPassword).performClick();
        field(profile, R.id.recoveryEmailField).setText("seeker@example.kz");
        HttpServer odd = oddServer(replies, new CopyOnWriteArrayList<>());
        try {
            profile.findViewById(R.id.btnRecovery).performClick();
            waitUntil(() -> shown(profile, R.id.authLoading) == View.GONE);
        } finally {
            odd.stop(0);
        }
        assertNull(latestDialog());

        // No server at all.
        profile.findViewById(R.id.btnRecovery).performClick();
        assertEquals(View.VISIBLE, shown(profile, R.id.authLoading));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertEquals(View.GONE, shown(profile, R.id.authLoading));
        assertEquals("seeker@example.kz", field(profile, R.id.recoveryEmailField).getText().toString());
    }

    @Test
    public void privacyPolicyOpensFromTheRegisterPanelAndCloses() {
        ProfileActivity profile = authScreen();
        profile.findViewById(R.id.btnSignUp).performClick();
        // The policy link is reached from the register panel and replaces it with a web view
        // loading the policy page.
        profile.findViewById(R.id.linkPrivatePolicy).performClick();
        assertEquals(View.VISIBLE, shown(profile, R.id.privatePolicy));
        assertEquals(View.GONE, shown(profile, R.id.registerBox));
        WebView page = profile.findViewById(R.id.privatePolicyContent);
        assertEquals("https://www.enbek.kz/docs/ru/node/3130", shadowOf(page).getLastLoadedUrl());

        // Closing the policy returns to the register panel, not to sign-in.
        profile.findViewById(R.id.linkPrivatePolicyClose).performClick();
        assertEquals(View.VISIBLE, shown(profile, R.id.registerBox));
        assertEquals(View.GONE, shown(profile, R.id.privatePolicy));
    }
}
