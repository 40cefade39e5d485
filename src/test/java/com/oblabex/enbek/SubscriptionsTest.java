package com.oblabex.enbek;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SubscriptionsTest extends PortalTest {

    @Test
    public void subscriptionsTabShowsItsEmptyPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.main_nav)).findViewById(R.id.itemSubscribes).performClick();
        waitUntil(() -> main.findViewById(R.id.emptyPage) != null && main.findViewById(R.id.emptyPage).isShown());

        assertEquals("Подписки", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Подписывайтесь на поиски\nПолучайте уведомления о новых вакансиях по интересующим Вас параметрам\n",
                Start.text(main.findViewById(R.id.emptyPage)));
    }
}
