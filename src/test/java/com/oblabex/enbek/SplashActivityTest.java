package com.oblabex.enbek;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends PortalTest {

    @Test
    public void splashLeadsToMainActivityOnTheVacanciesTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitUntil(() -> Start.text(main.findViewById(R.id.main_frame)).contains("13 объявлений на 13 вакансий в Казахстане"));
        BottomNavigationView nav = main.findViewById(R.id.main_nav);
        assertEquals(R.id.itemVacancies, nav.getSelectedItemId());
    }
}
