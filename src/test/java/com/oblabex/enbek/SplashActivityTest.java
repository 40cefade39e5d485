/*
 * Follows where SplashActivity hands off: MainActivity by default, VacancyActivity for a "vacancy"
 * extra, and MainActivity on a response's messages for a "response" extra, and checks that the
 * next screen is started once. Each test reads the started intent from Robolectric's shadow of the
 * splash, then builds the next activity from that intent and waits on the main looper for the
 * server's data.
 */
package com.oblabex.enbek;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends PortalTest {

    @Test
    public void splashLeadsToMainActivityOnTheVacanciesTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The timer thread starts the next screen, then finishes the splash.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null && splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The heading's counts come from the seed's vacancies.
        waitUntil(() -> Start.text(main.findViewById(R.id.main_frame)).contains("13 объявлений на 13 вакансий в Казахстане"));
        BottomNavigationView nav = main.findViewById(R.id.main_nav);
        assertEquals(R.id.itemVacancies, nav.getSelectedItemId());
    }

    @Test
    public void splashAnimatesItsTextAndIconThenTheVacancyExtraOpensThatVacancy() {
        // The extra is a string, but the started intent carries an int "vacancyId" of 1003, so the
        // splash converts it.
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("vacancy", "1003");
        // Only create runs first, so the text and the animations are checked before the splash
        // starts, resumes and becomes visible.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).create();
        SplashActivity splash = controller.get();
        ImageView icon = splash.findViewById(R.id.splash_icon);
        TextView text = splash.findViewById(R.id.splash_text);
        assertEquals("Поиск работы", text.getText().toString());
        assertNotNull(icon.getDrawable());
        assertNotNull(text.getAnimation());
        assertNotNull(icon.getAnimation());
        controller.start().resume().visible();

        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null && splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VacancyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1003, next.getIntExtra("vacancyId", 0));
        VacancyActivity vacancy = Robolectric.buildActivity(VacancyActivity.class, next).setup().get();
        View content = vacancy.findViewById(android.R.id.content);
        waitUntil(() -> Start.text(content).contains("Бухгалтер"));
    }

    @Test
    public void responseExtraOpensMainActivityOnThatResponsesMessages() {
        signIn();
        // After signIn, the "response" extra opens MainActivity straight on that response's
        // messages.
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("response", "7001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null && splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The thread shows once both message bubbles are in the layout.
        waitUntil(() -> main.findViewById(R.id.linearLayout) != null
                && ((LinearLayout) main.findViewById(R.id.linearLayout)).getChildCount() == 2);
        String thread = Start.text(main.findViewById(R.id.main_frame));
        assertTrue(thread, thread.startsWith("Сообщения\nЗдравствуйте! Прошу рассмотреть мое резюме.\nДобрый день!"));
    }

    @Test
    public void splashLeftOrRotatedOpensTheNextScreenOnce() {
        // The first splash is backed out of and destroyed, and the second is recreated as by a
        // rotation; between them exactly one next screen may be started.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        ActivityController<SplashActivity> rotated = Robolectric.buildActivity(SplashActivity.class).setup();
        rotated.recreate();
        SplashActivity splash = rotated.get();

        waitUntil(splash::isFinishing);
        int opened = 0;
        while (shadowOf(splash).getNextStartedActivity() != null) opened++;
        assertEquals(1, opened);
    }
}
