/*
 * Robolectric tests of MainActivity's bottom navigation. One test walks forward through every tab
 * and back again; at each step it checks the frame's text and which nav item is selected. The
 * other test stars vacancies in the first list and checks that Favourites shows exactly those,
 * then shrinks to its empty page as they are unstarred. Both start from VacanciesTest.startMain
 * and keep reading the same R.id.main_frame and R.id.main_nav views across tab switches.
 */
package com.oblabex.enbek;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends PortalTest {

    @Test
    public void eachTabShowsItsScreenAndBackReturnsWithItsItemChecked() {
        MainActivity main = VacanciesTest.startMain();
        View frame = main.findViewById(R.id.main_frame);
        BottomNavigationView nav = main.findViewById(R.id.main_nav);
        // items and screens are parallel arrays: screens[i] is text that the screen for items[i]
        // is expected to show.
        int[] items = {R.id.itemVacancies, R.id.itemFavourite, R.id.itemFeedbacks, R.id.itemSubscribes, R.id.itemMore};
        // Nothing is saved yet: Favourites shows its empty page; Subscriptions has only its empty page.
        String[] screens = {"вакансий в Казахстане", "Добавьте вакансии в избранное", "Отклики",
                "Подписки\nПодписывайтесь на поиски\nПолучайте уведомления о новых вакансиях по интересующим Вас параметрам\n",
                "Войти или зарегистрироваться"};

        // Starts at index 1 because startMain already shows the first tab.
        for (int i = 1; i < items.length; i++) {
            nav.findViewById(items[i]).performClick();
            waitUntil(() -> true);
            assertTrue(Start.text(frame).contains(screens[i]));
            assertEquals(items[i], nav.getSelectedItemId());
        }
        // Walks back from the second-to-last index to 0. With five items, four Back presses go
        // from More to Subscriptions, Feedbacks, Favourites and finally Vacancies. The
        // selected-item check shows that Back also moves the nav highlight.
        for (int i = items.length - 2; i >= 0; i--) {
            main.onBackPressed();
            // Copies i into an effectively final local so the lambda can capture it.
            int item = i;
            waitUntil(() -> Start.text(frame).contains(screens[item]));
            assertEquals(items[i], nav.getSelectedItemId());
        }
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void starredVacanciesAreListedInFavouritesUntilUnstarred() {
        MainActivity main = VacanciesTest.startMain();
        View frame = main.findViewById(R.id.main_frame);
        BottomNavigationView nav = main.findViewById(R.id.main_nav);
        RecyclerView list = main.findViewById(R.id.recyclerView);

        star(list, 0).performClick();
        // A starred row shows ic_star; starring the same row again switches it back to
        // ic_outline_star.
        assertEquals(R.drawable.ic_star, shadowOf(star(list, 0).getDrawable()).getCreatedFromResId());
        star(list, 4).performClick();
        // Row 1 is starred and then unstarred, so only rows 0 and 4 stay favourite, and Favourites
        // lists two.
        star(list, 1).performClick();
        star(list, 1).performClick();
        assertEquals(R.drawable.ic_outline_star, shadowOf(star(list, 1).getDrawable()).getCreatedFromResId());

        nav.findViewById(R.id.itemFavourite).performClick();
        waitUntil(() -> Start.text(frame).contains("Избранные вакансии"));
        // Looked up again because the Favourites tab shows its own list under the same id.
        RecyclerView favourites = main.findViewById(R.id.recyclerView);
        assertEquals(2, favourites.getChildCount());
        String shown = Start.text(frame);
        assertTrue(shown, shown.contains("Продавец-консультант\nТОО \"Астана Ритейл\"\nот 120000 тг. до 150000 тг.\nНур-Султан\n"));
        assertTrue(shown, shown.contains("Программист 1С\nТОО \"Степь Софт\"\nот 300000 тг.\nАлматы\n"));

        // Unstarring inside Favourites removes the row in place: two rows, then one, then the
        // empty page.
        star(favourites, 0).performClick();
        waitUntil(() -> true);
        assertEquals(1, favourites.getChildCount());
        star(favourites, 0).performClick();
        waitUntil(() -> true);
        assertTrue(Start.text(frame).contains("Добавьте вакансии в избранное"));
    }

    /**
     * Finds the star button of the given child row. The row must already be laid out, or
     * getChildAt returns null.
     */
    private static ImageButton star(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.vacancyFavourite);
    }
}
