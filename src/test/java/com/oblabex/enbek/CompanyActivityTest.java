/*
 * Robolectric tests of the company page. One test follows the app's own hand-offs: from a
 * vacancy's company name to the company screen, then to that company's vacancy list, then to one
 * vacancy's detail. At each step it checks the Intent that was started and builds the next screen
 * from it. The other test opens companies by id directly and checks that missing fields leave no
 * heading behind. The page text is read through Start.text only after waitUntil sees a known word,
 * because the text is not there right after setup.
 */
package com.oblabex.enbek;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompanyActivityTest extends PortalTest {

    @Test
    public void companyPageFromTheVacancyAndItsVacancies() {
        // The vacancy screen from VacancyActivityTest is the entry point, and its company name
        // acts as a link.
        VacancyActivity vacancy = VacancyActivityTest.open(1001);
        vacancy.findViewById(R.id.companyName).performClick();
        // getNextStartedActivity gives only the Intent that the click queued, so the company
        // screen is then built from that Intent by hand.
        Intent intent = shadowOf(vacancy).getNextStartedActivity();
        assertEquals(CompanyActivity.class.getName(), intent.getComponent().getClassName());

        CompanyActivity company = Robolectric.buildActivity(CompanyActivity.class, intent).setup().get();
        View content = company.findViewById(android.R.id.content);
        // Waits for part of the company name first, because the next check compares the whole text
        // and an unfilled page would fail it.
        waitUntil(() -> Start.text(content).contains("Степь"));
        // The exact text fixes the heading order; the phone numbers and e-mail follow the address
        // with no heading of their own.
        assertEquals("О компании\n"
                + "ТОО \"Степь Софт\"\n"
                + "Информация и связь\n"
                + "Вакансии компании\n"
                + "Описание\n"
                + "Разработка программного обеспечения для бизнеса.\nМобильные приложения\nВеб-сервисы\n\n"
                + "Количество сотрудников\n45\n"
                + "Сайт\nwww.steppesoft.example.kz\n"
                + "Контактное лицо\nЖумабаев Ерлан Серикович\n"
                + "Регион\nг. Алматы Алматы\n"
                + "Адрес\nпр. Абая 52 оф. 305\n"
                + "+7 727 250 10 10\n+7 701 111 22 33\nhr@steppesoft.example.kz\n", Start.text(content));

        // The company's vacancies are shown by MainActivity in its "company" layout, with the id
        // passed as the string extra "npp", not as an int.
        company.findViewById(R.id.companyLinkVacancy).performClick();
        Intent list = shadowOf(company).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("company", list.getStringExtra("layout"));
        assertEquals("1001", list.getStringExtra("npp"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, list).setup().get();
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        // Rows exist as children only once the list has been measured and laid out. 5000 px of
        // height leaves room for all three rows, so the loop below sees every one.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 5000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Every row must name the same company, which shows the list is limited to it.
            assertEquals("ТОО \"Степь Софт\"", ((TextView) row.findViewById(R.id.company_name)).getText().toString());
            names.add(((TextView) row.findViewById(R.id.prof_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Android-разработчик", "Программист 1С", "Бухгалтер"), names);

        // A tapped row opens its detail.
        rows.getChildAt(2).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(VacancyActivity.class.getName(), detail.getComponent().getClassName());
        // The third row carries vacancy id 1003. Because 0 is the default, a missing extra would
        // fail this check rather than pass silently.
        assertEquals(1003, detail.getIntExtra("vacancyId", 0));
    }

    @Test
    public void absentPartsAreLeftOutOrHidden() {
        // No flat, no parent name, no site, no mobile.
        CompanyActivity company = open(1003);
        String text = Start.text(company.findViewById(android.R.id.content));
        assertTrue(text.contains("Контактное лицо\nСагинтаева Динара\n"));
        assertTrue(text.contains("Адрес\nул. Кенесары 40\n"));
        assertFalse(text.contains("Сайт"));
        // endsWith shows that the contacts follow the address directly and that no site line or
        // anything else comes after them.
        assertTrue(text.endsWith("Адрес\nул. Кенесары 40\n+7 7172 55 66 77\njob@astanaretail.example.kz\n"));

        // No description.
        company = open(1004);
        text = Start.text(company.findViewById(android.R.id.content));
        assertFalse(text.contains("Описание"));
        // Company 1004 has no description, yet the fields after it still appear with their
        // headings.
        assertTrue(text.contains("Количество сотрудников\n180\n"));
    }

    /**
     * Opens CompanyActivity straight from an Intent with the int extra "companyId" and waits for
     * the "Адрес" heading. Callers therefore rely on every company they open having an address.
     */
    private static CompanyActivity open(int npp) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyActivity.class).putExtra("companyId", npp);
        CompanyActivity company = Robolectric.buildActivity(CompanyActivity.class, intent).setup().get();
        waitUntil(() -> Start.text(company.findViewById(android.R.id.content)).contains("Адрес"));
        return company;
    }
}
