/*
 * Checks ResumeActivity's list of resumes in three states: signed in with the seed's two resumes,
 * signed out, and signed in as a new account with none. Screens are compared as text through
 * Start.text on the activity's content view, so each expected string is the text of every shown
 * TextView, one per line. content and fab give the tests the views they compare and click.
 */
package com.oblabex.enbek;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResumesTest extends PortalTest {

    @Test
    public void moreTabOpensMyResumesAndATapShowsTheNotice() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.itemMore).performClick();
        // Running the looper completes the switch to the More tab before its resume-list entry is
        // clicked.
        shadowOf(main.getMainLooper()).idle();
        main.findViewById(R.id.resumeList).performClick();
        // The resume screen is built from the intent MainActivity started, as the click would open
        // it.
        ActivityController<ResumeActivity> controller = Robolectric.buildActivity(ResumeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        String list = "Мои резюме\n"
                + "Программист\nСейткали Айгерим Нурлановна\nг. Алматы / Алматы\nРезюме действительно с 15.05.2019 по 15.11.2019\n"
                + "Бухгалтер\nСейткали Айгерим Нурлановна\nг. Алматы / Алматы\nРезюме действительно с 20.05.2019 по 20.11.2019\n";
        waitUntil(() -> Start.text(content(controller.get())).contains("Бухгалтер"));
        assertEquals(list, Start.text(content(controller.get())));
        // Turned, as by a rotation: the restored list alone.
        controller.recreate();
        waitUntil(() -> Start.text(content(controller.get())).contains("Бухгалтер"));
        // A single fragment after recreate means the restored activity did not add a second list
        // on top of the restored one.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        assertEquals(list, Start.text(content(controller.get())));

        ResumeActivity activity = controller.get();

        ((RecyclerView) activity.findViewById(R.id.resumeRecyclerView)).getChildAt(1).performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(notice).getMessage().toString().startsWith("Извините. Просмотр и редактирование находится в разработке."));
        // The dialog's positive button starts an ACTION_VIEW intent for the portal's website.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.enbek.kz", site.getDataString());
    }

    @Test
    public void signedOutShowsTheSignUpMessageAndAddOpensTheAuthScreen() {
        // No token is stored, so the screen shows the sign-up message.
        ResumeActivity activity = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        assertEquals("Мои резюме\nДля доступа к списку резюме, необходимо зарегистрироваться\n", Start.text(content(activity)));

        // The add button sends a signed-out user to ProfileActivity with the "auth" layout extra.
        fab(activity).performClick();
        Intent auth = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("auth", auth.getStringExtra("layout"));
    }

    @Test
    public void aSeekerWithoutResumesSeesTheEmptyMessage() throws IOException {
        ApiInterface api = ApiClient.getApiClient().create(ApiInterface.class);
        api.authRegister("newbie", "newbie@example.kz", "secret1", "secret1", "1.s", true).execute();
        String token = api.authLogin("newbie", "secret1").execute().body().getResponse().getToken();
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit().putString("token", token).commit();

        ResumeActivity activity = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        View empty = activity.findViewById(R.id.emptyResume);
        // The empty message is shown only after the resume call returns, hence the wait.
        waitUntil(empty::isShown);
        assertEquals("Мои резюме\nУ вас пока нет резюме\n", Start.text(content(activity)));
    }

    static View content(ResumeActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** The list's add button, which has no id of its own. */
    static View fab(ResumeActivity activity) {
        // The button is searched among the children of the list's parent view.
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.resumeRecyclerView).getParent();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof FloatingActionButton) return list.getChildAt(i);
        }
        throw new AssertionError("no add button");
    }
}
