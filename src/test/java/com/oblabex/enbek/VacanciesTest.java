/*
 * Robolectric tests that drive MainActivity's vacancy list against a local HTTP API held in the
 * inherited server field. They cover the start-up heading and first rows, row taps,
 * pull-to-refresh, region picking with a filter box, paging by dragging the scroll view, and the
 * error panel with retry. Every test starts through startMain, which calls waitUntil until the
 * main frame's text shows an expected phrase, so later assertions see loaded data. For other
 * answers a test either stops server and restarts ApiServer on the same port, or opens its own
 * HttpServer through serve and stops it in finally.
 */
package com.oblabex.enbek;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblabex.enbek.api.ApiClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import portal.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * server, serve, reply and waitUntil are not declared here and come from the PortalTest hierarchy;
 * server is reassigned by tests that restart it.
 */
public class VacanciesTest extends PortalTest {

    /**
     * The h1500dp screen height is there so the RecyclerView has room to lay out the whole first
     * page, because getChildCount counts only laid-out children.
     */
    @Test
    @Config(qualifiers = "h1500dp")
    public void vacanciesTabShowsTheFirstPageUnderTheTotals() {
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.recyclerView);

        assertEquals("13 объявлений на 13 вакансий в Казахстане", text(main, R.id.headingTitle));
        // Five rows, matching the limit=5 of the first-page request that
        // rowWithoutASalarySaysNoneIsGiven replays.
        assertEquals(5, list.getChildCount());
        assertEquals("Продавец-консультант\nТОО \"Астана Ритейл\"\nот 120000 тг. до 150000 тг.\nНур-Султан\n2019-06-11\n",
                Start.text(list.getChildAt(0)));
        // PROF is empty: profNote names the row; no maximum salary.
        assertEquals("Программист 1С\nТОО \"Степь Софт\"\nот 300000 тг.\nАлматы\n2019-06-08\n",
                Start.text(list.getChildAt(4)));
    }

    @Test
    public void tappedRowOpensItsVacancy() {
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.recyclerView);

        list.getChildAt(0).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VacancyActivity.class.getName(), next.getComponent().getClassName());
        // 1008 is the id behind the first row, Продавец-консультант.
        assertEquals(1008, next.getIntExtra("vacancyId", 0));
    }

    @Test
    public void pullToRefreshReloadsAndForgetsTheSearchFields() throws Exception {
        MainActivity main = startMain();
        ((EditText) main.findViewById(R.id.prof_name)).setText("бухгалтер");
        // A city is picked so the region field is non-empty, which makes its clearing by the
        // refresh observable.
        pickCity(main, 5);

        // The layout's spinner animation does not run here; its listener is what the swipe ends in.
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh_layout);
        // getDeclaredField throws NoSuchFieldException if the support library's private field is
        // not named mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Refreshing is already true straight after onRefresh, before any answer arrives; the next
        // line waits for the reload to end.
        assertTrue(swipe.isRefreshing());
        waitUntil(() -> !swipe.isRefreshing());

        assertEquals("", text(main, R.id.prof_name));
        assertEquals("", text(main, R.id.region));
        assertEquals("13 объявлений на 13 вакансий в Казахстане", text(main, R.id.headingTitle));
        RecyclerView results = search(main);
        // Ten rows shows the search ran with the cleared fields, since the бухгалтер search
        // returns fewer than ten.
        assertEquals(10, results.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void pickedRegionNarrowsTheSearch() {
        MainActivity main = startMain();
        View frame = main.findViewById(R.id.main_frame);
        ((EditText) main.findViewById(R.id.prof_name)).setText("бухгалтер");
        main.findViewById(R.id.region).performClick();
        // The picker is ready once the list exists and holds all 8 cities.
        waitUntil(() -> cities(main) != null && cities(main).getCount() == 8);
        assertTrue(Start.text(frame).contains("Регион поиска"));

        EditText filter = main.findViewById(R.id.filterCity);
        // Mixed case still matches one city, so the filter ignores case.
        filter.setText("пАвЛ");
        assertEquals(1, cities(main).getCount());
        // No match for "область" although the chosen region later reads "Павлодарская область", so
        // the filter looks at the city caption only.
        filter.setText("область");
        assertEquals(0, cities(main).getCount());
        filter.setText("");
        assertEquals(8, cities(main).getCount());
        filter.setText("караганда");
        assertEquals(1, cities(main).getCount());
        // Picker items are maps, and the shown name sits under the "caption" key.
        assertEquals("Караганда", ((Map<?, ?>) cities(main).getItemAtPosition(0)).get("caption"));
        filter.setText("Павлодар");
        // With "Павлодар" typed only one row is left, so position 0 is that city.
        shadowOf(cities(main)).performItemClick(0);
        // The list view leaving the hierarchy means the picker has closed.
        waitUntil(() -> cities(main) == null);
        // The field shows the region and the city joined by " / ".
        assertEquals("Павлодарская область / Павлодар", text(main, R.id.region));

        main.findViewById(R.id.search_btn).performClick();
        // Both phrases are awaited because the results heading alone does not mean the rows have
        // arrived.
        waitUntil(() -> Start.text(frame).contains("Все вакансии") && Start.text(frame).contains("Главный бухгалтер"));
        RecyclerView results = main.findViewById(R.id.recyclerView);
        assertEquals(1, results.getAdapter().getItemCount());
        // A vacancy with no salary fields reads "з.п. не указана".
        assertEquals("Главный бухгалтер\nАО \"ПавлодарЭнергоСервис\"\nз.п. не указана\nПавлодар\n2019-06-01\n",
                Start.text(results.getChildAt(0)));
    }

    @Test
    public void emptySearchListsAllTenAPageAndStopsAfterTheShortPage() {
        MainActivity main = startMain();
        RecyclerView results = search(main);
        View scroll = main.findViewById(R.id.nestedScrollView);
        assertEquals(10, results.getAdapter().getItemCount());

        // The drag reaches the list's end, which appends a loading row and asks for page 2.
        drag(scroll);
        // The load-more row is the 11th until page 2 arrives.
        assertEquals(11, results.getAdapter().getItemCount());
        // View type 1 is the loading row and type 0 a vacancy row.
        assertEquals(1, results.getAdapter().getItemViewType(10));
        waitUntil(() -> results.getAdapter().getItemCount() == 13);
        assertEquals(0, results.getAdapter().getItemViewType(12));

        results.getChildAt(12).performClick();
        // 1013 is the id of the 13th vacancy, the last one of page 2.
        assertEquals(1013, shadowOf(main).getNextStartedActivity().getIntExtra("vacancyId", 0));

        // Page 2 held 3 of 10: no page 3 is asked for.
        drag(scroll);
        // No waitUntil is needed here because no request is made, so the count stays at 10 + 3.
        assertEquals(13, results.getAdapter().getItemCount());
    }

    @Test
    public void errorPanelTellsWhyAndRetryLoadsAgain() throws Exception {
        int port = server.port();
        // Stopping the server before start-up makes the first load fail with a ConnectException,
        // so startMain waits for the "Oops.." title instead of the heading.
        server.stop();
        MainActivity main = startMain("Oops..");
        assertTrue(text(main, R.id.errorMessage).startsWith("Network failure, Please Try Again\njava.net.ConnectException"));
        assertFalse(main.findViewById(R.id.headingTitle).isShown());

        // The AtomicInteger is read on the HttpServer's handler thread, so the test can change the
        // status between retries.
        AtomicInteger status = new AtomicInteger(404);
        HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        broken.createContext("/", exchange -> {
            // A length of -1 tells HttpServer the response has no body.
            exchange.sendResponseHeaders(status.get(), -1);
            exchange.close();
        });
        broken.start();
        try {
            main.findViewById(R.id.btnRetry).performClick();
            // Each status maps to its own message: 404 to "404 not found", 500 to "500 server
            // broken", and 403 falls to "unknown error".
            waitUntil(() -> text(main, R.id.errorTitle).equals("No Result"));
            assertEquals("Please Try Again!\n404 not found", text(main, R.id.errorMessage));

            status.set(500);
            main.findViewById(R.id.btnRetry).performClick();
            waitUntil(() -> text(main, R.id.errorMessage).endsWith("500 server broken"));
            assertEquals("Please Try Again!\n500 server broken", text(main, R.id.errorMessage));

            status.set(403);
            main.findViewById(R.id.btnRetry).performClick();
            waitUntil(() -> text(main, R.id.errorMessage).endsWith("unknown error"));
        } finally {
            // stop(0) frees the port at once so ApiServer can bind it again below.
            broken.stop(0);
        }

        // Restarted on the port the failing requests went to; retry then hides the error panel and
        // shows the heading again.
        server = ApiServer.start(port);
        main.findViewById(R.id.btnRetry).performClick();
        waitUntil(() -> main.findViewById(R.id.headingTitle).isShown());
        assertFalse(main.findViewById(R.id.networkErrorLayout).isShown());
        assertEquals("13 объявлений на 13 вакансий в Казахстане", text(main, R.id.headingTitle));
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void rowWithoutASalarySaysNoneIsGiven() throws Exception {
        // A real first page is fetched and edited, so only the salary fields differ from the
        // normal answer.
        JsonObject page = fetch("search/vacancies?android=true&page=1&limit=5", null);
        JsonObject first = page.getAsJsonArray("vacancies").get(0).getAsJsonObject();
        first.remove("salaryMin");
        first.remove("salaryMax");
        // The handler answers every request with this edited page.
        HttpServer stand = serve(exchange -> reply(exchange, 200, page.toString()));
        try {
            RecyclerView list = startMain().findViewById(R.id.recyclerView);
            assertEquals("Продавец-консультант\nТОО \"Астана Ритейл\"\nз.п. не указана\nНур-Султан\n2019-06-11\n",
                    Start.text(list.getChildAt(0)));
        } finally {
            stand.stop(0);
        }
    }

    @Test
    public void regionsArrivingAfterTypingAreFilteredAndALeftPickerStaysQuiet() throws Exception {
        MainActivity main = startMain();
        String cities = fetch("spr/cities", null).toString();
        // The semaphore starts with no permits, so each handler blocks until the test releases
        // one; this decides when the region list arrives.
        Semaphore answers = new Semaphore(0);
        AtomicInteger status = new AtomicInteger(200);
        HttpServer slow = serve(exchange -> {
            answers.acquireUninterruptibly();
            reply(exchange, status.get(), cities);
        });
        try {
            main.findViewById(R.id.region).performClick();
            waitUntil(() -> cities(main) != null);
            ((EditText) main.findViewById(R.id.filterCity)).setText("павл");
            answers.release();
            waitUntil(() -> cities(main).getCount() == 1);

            // Back before the region list fails to load: no toast, no crash.
            main.onBackPressed();
            waitUntil(() -> cities(main) == null);
            main.findViewById(R.id.region).performClick();
            waitUntil(() -> cities(main) != null);
            main.onBackPressed();
            waitUntil(() -> cities(main) == null);
            // The second answer is a 500, released only after that picker was closed with back.
            status.set(500);
            answers.release();
            long end = System.currentTimeMillis() + 500;
            // Gives the failed answer 500 ms of real time to arrive and be handled before checking
            // that no toast appeared.
            waitUntil(() -> System.currentTimeMillis() > end);
            assertNull(ShadowToast.getLatestToast());
        } finally {
            // Spare permits unblock any handler still waiting in acquireUninterruptibly.
            answers.release(5);
            slow.stop(0);
        }
    }

    @Test
    public void failedNextPageDropsItsLoadingRowAndRetryStartsOverFromPageOne() {
        MainActivity main = startMain();
        RecyclerView results = search(main);
        View scroll = main.findViewById(R.id.nestedScrollView);
        String first = Start.text(results.getChildAt(0));
        int port = server.port();
        // The server stops only after page 1 is shown, so the failure hits the page-2 request.
        server.stop();

        drag(scroll);
        assertEquals(11, results.getAdapter().getItemCount());
        waitUntil(() -> text(main, R.id.errorTitle).equals("Oops.."));
        // The failed load removes its loading row, going back from 11 to the 10 rows already
        // shown.
        assertEquals(10, results.getAdapter().getItemCount());

        server = ApiServer.start(port);
        retry(main);
        assertEquals(10, results.getAdapter().getItemCount());
        // Retry reloads page 1 from the start: still 10 rows with the same first row.
        assertEquals(first, Start.text(results.getChildAt(0)));

        // Page 2 is still the next one asked for.
        scroll.scrollTo(0, 0);
        drag(scroll);
        waitUntil(() -> results.getAdapter().getItemCount() == 13);
        results.getChildAt(12).performClick();
        assertEquals(1013, shadowOf(main).getNextStartedActivity().getIntExtra("vacancyId", 0));
    }

    @Test
    public void retryRepeatsTheFilteredSearch() throws Exception {
        MainActivity main = startMain();
        ((EditText) main.findViewById(R.id.prof_name)).setText("бухгалтер");
        RecyclerView results = search(main);
        int found = results.getAdapter().getItemCount();
        // Fewer than 10 shows the filter took effect, as the unfiltered search gives 10.
        assertTrue(found < 10);
        int port = server.port();
        server.stop();

        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh_layout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil(() -> text(main, R.id.errorTitle).equals("Oops.."));

        server = ApiServer.start(port);
        retry(main);
        assertEquals(found, results.getAdapter().getItemCount());
        // The substring leaves out the first letter so both "Бухгалтер" and "бухгалтер" match.
        assertTrue(Start.text(results).contains("ухгалтер"));
    }

    /**
     * Waits for the heading phrase shown once the totals have loaded.
     */
    static MainActivity startMain() {
        return startMain("вакансий в Казахстане");
    }

    private static MainActivity startMain(String shown) {
        // setup() takes the activity through create, start and resume, which sends the first
        // request.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View frame = main.findViewById(R.id.main_frame);
        waitUntil(() -> Start.text(frame).contains(shown));
        return main;
    }

    /** Taps the search button and waits for the results. */
    private static RecyclerView search(MainActivity main) {
        View frame = main.findViewById(R.id.main_frame);
        main.findViewById(R.id.search_btn).performClick();
        // "тг." appears only once at least one row with a salary is shown, not just the heading.
        waitUntil(() -> Start.text(frame).contains("Все вакансии") && Start.text(frame).contains("тг."));
        return main.findViewById(R.id.recyclerView);
    }

    private static void pickCity(MainActivity main, int position) {
        main.findViewById(R.id.region).performClick();
        // The picker's list must be filled before a position can be clicked.
        waitUntil(() -> cities(main) != null && cities(main).getCount() > 0);
        shadowOf(cities(main)).performItemClick(position);
        waitUntil(() -> cities(main) == null);
    }

    private static ListView cities(MainActivity main) {
        // Returns null when the picker is not on screen, and the tests rely on that to see it
        // closed.
        return main.findViewById(R.id.listCities);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps retry on the search's error panel and waits for the reload. */
    private static void retry(MainActivity main) {
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh_layout);
        main.findViewById(R.id.btnRetry).performClick();
        // Both conditions are needed, since the panel can hide before the reload has finished.
        waitUntil(() -> !main.findViewById(R.id.networkErrorLayout).isShown() && !swipe.isRefreshing());
    }

    /** The stand-in's answer to a GET of the path (with the sign-in token, if any). */
    static JsonObject fetch(String path, String token) throws IOException {
        URLConnection connection = new URL(ApiClient.getApiClient().baseUrl() + path).openConnection();
        // The sign-in token travels in a request header named "token".
        if (token != null) connection.setRequestProperty("token", token);
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // getAsJsonObject throws if the answer is not a JSON object.
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** A finger drag upwards over the view, far enough to reach the end of the list. */
    private static void drag(View view) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 300, 0));
        // 40 moves, 10 ms and 50 px apart, carry the finger from y 300 to 300 - 40 * 50 = -1700, a
        // 2000 px drag within 400 ms.
        for (int i = 1; i <= 40; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, 300 - i * 50, 0));
        }
        // The finger lifts at 500 ms at the last move's position, ending the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, x, 300 - 40 * 50, 0));
    }
}
