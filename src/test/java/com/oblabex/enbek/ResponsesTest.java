/*
 * Drives the responses tab of MainActivity against the seeded ApiServer that PortalTest starts for
 * each test. Responses are added through the API with respond, the tab is opened with
 * openResponsesTab, and waitUntil runs the main looper until the asynchronous answers land. Paging
 * is driven by synthetic finger drags, and dragToEnd waits for OkHttp's dispatcher to have no
 * running calls after each drag, so counts read afterwards are settled. Two tests put a proxy
 * built by proxy on the app's port so they can fail chosen requests or hold them on a latch; each
 * stops that proxy in a finally block.
 */
package com.oblabex.enbek;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.bindings.ResponseBinding;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import okhttp3.OkHttpClient;
import portal.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResponsesTest extends PortalTest {

    /**
     * Text of the response already in the seed, one shown TextView per line as Start.text joins
     * them. Newer responses are listed before it, so it is the last row in every test that adds
     * responses.
     */
    private static final String SEED_ROW = "Бухгалтер\nТОО \"Степь Софт\"\nБухгалтер\nАйгерим Сейткали Нурлановна\n"
            + "06.06.2019 12:10\nПриглашение\n";

    @Test
    public void responsesTabListsTheUsersResponsesWithTheirStatusNames() throws IOException {
        // The token from signIn posts one response from resume 3001 to vacancy 1001, which gives
        // two rows together with the seed's.
        respond(signIn(), "3001", 1001);
        MainActivity main = openResponsesTab();
        // The list view exists only once the tab's fragment is attached, and its rows only after
        // the call returns, so the wait checks both.
        waitUntil(() -> main.findViewById(R.id.listResponses) != null
                && ((RecyclerView) main.findViewById(R.id.listResponses)).getChildCount() == 2);
        RecyclerView list = main.findViewById(R.id.listResponses);

        assertEquals("Отклики", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        // Row 0 is the response just added; only its title and its status name are pinned, not the
        // lines between them.
        String fresh = Start.text(list.getChildAt(0));
        assertTrue(fresh, fresh.startsWith("Android-разработчик\n"));
        assertTrue(fresh, fresh.endsWith("\nОтправлен\n"));
        assertEquals(SEED_ROW, Start.text(list.getChildAt(1)));
    }

    @Test
    public void aResponseDateInAnotherFormatIsShownAsSent() {
        // "yyyy-MM-dd HH:mm" is reformatted (the rows above); other text is kept.
        assertEquals("06.06.2019", binding("06.06.2019").getResponseDate());
    }

    @Test
    public void signedOutOrWithoutResponsesTheTabShowsAnEmptyPage() throws IOException {
        // No token has been stored yet, so the tab shows the sign-in message instead of the list.
        MainActivity main = openResponsesTab();
        waitUntil(() -> main.findViewById(R.id.emptyPage) != null && main.findViewById(R.id.emptyPage).isShown());
        assertEquals("Отклики\nЧтобы просматривать отклики необходимо авторизоваться\n",
                Start.text(main.findViewById(R.id.emptyPage)));
        assertFalse(main.findViewById(R.id.listResponses).isShown());

        // A newly registered account has no responses. Storing its token under "token" in prefs
        // "auth", where signIn keeps it too, makes the next tab load as that account.
        ApiInterface api = ApiClient.getApiClient().create(ApiInterface.class);
        api.authRegister("newbie", "newbie@example.kz", "secret9", "secret9", "1.s", true).execute();
        String token = api.authLogin("newbie", "secret9").execute().body().getResponse().getToken();
        main.getSharedPreferences("auth", MainActivity.MODE_PRIVATE).edit().putString("token", token).commit();
        // A new MainActivity is built because the first one has already settled on the signed-out
        // page.
        MainActivity again = openResponsesTab();
        waitUntil(() -> again.findViewById(R.id.emptyPage) != null && again.findViewById(R.id.emptyPage).isShown());
        assertEquals("Отклики\nУ вас нет активных откликов\n", Start.text(again.findViewById(R.id.emptyPage)));
        assertFalse(again.findViewById(R.id.listResponses).isShown());
    }

    @Test
    public void dragsLoadTenAPageUntilCountAllAreShown() throws IOException {
        String token = signIn();
        MainActivity main = openResponsesTab();
        waitUntil(() -> Start.text(main.findViewById(R.id.main_frame)).contains("Приглашение"));

        // 20 responses in all; the tab opened anew counts them again.
        for (int vacancy = 1001; vacancy <= 1013; vacancy++) respond(token, "3001", vacancy);
        // Thirteen responses from resume 3001 and six from 3002, plus the seed's one, make the 20
        // the assertions below count on.
        for (int vacancy = 1004; vacancy <= 1009; vacancy++) respond(token, "3002", vacancy);
        BottomNavigationView nav = main.findViewById(R.id.main_nav);
        // Switching to another tab and back makes the responses tab load again with the new total.
        nav.findViewById(R.id.itemVacancies).performClick();
        nav.findViewById(R.id.itemFeedbacks).performClick();
        // The tab changes run first, so the wait below reads the new list, not the old one.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> main.findViewById(R.id.listResponses) != null
                && ((RecyclerView) main.findViewById(R.id.listResponses)).getAdapter().getItemCount() > 0);
        RecyclerView list = main.findViewById(R.id.listResponses);
        // Ten items per page, so page 1 holds the first 10 of the 20.
        assertEquals(10, list.getAdapter().getItemCount());

        dragToEnd(list);
        // Dragging to the end fetched page 2, which brings the total count.
        assertEquals(20, list.getAdapter().getItemCount());

        // The count read with page 1 is reached: the end of page 2 asks for no page 3, though the
        // server has more by now.
        for (int vacancy = 1010; vacancy <= 1013; vacancy++) respond(token, "3002", vacancy);
        dragToEnd(list);
        assertEquals(20, list.getAdapter().getItemCount());
        // The last shown row is the seed's response, the oldest of all.
        assertEquals(SEED_ROW, Start.text(list.getChildAt(list.getChildCount() - 1)));
    }

    @Test
    public void tappingAResponseShowsItsMessagesAsBubbles() {
        signIn();
        MainActivity main = openResponsesTab();
        waitUntil(() -> Start.text(main.findViewById(R.id.main_frame)).contains("Приглашение"));
        ((RecyclerView) main.findViewById(R.id.listResponses)).getChildAt(0).performClick();
        waitUntil(() -> main.findViewById(R.id.linearLayout) != null
                && ((LinearLayout) main.findViewById(R.id.linearLayout)).getChildCount() == 2);

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("Сообщения", toolbar.getTitle());
        LinearLayout bubbles = main.findViewById(R.id.linearLayout);
        TextView sent = (TextView) bubbles.getChildAt(0);
        TextView answer = (TextView) bubbles.getChildAt(1);
        assertEquals("Здравствуйте! Прошу рассмотреть мое резюме.", sent.getText().toString());
        // trim drops the bubble's surrounding whitespace; the non-breaking space is the blank line
        // between the answer and the interview date.
        assertEquals("Добрый день! Приглашаем вас на собеседование.\n\u00a0\nДата собеседования: 12.06.2019 11:00",
                answer.getText().toString().trim());
        // Status 0 is purple with the wider left margin, status 2 grey with the wider right one.
        assertEquals(ContextCompat.getColor(main, R.color.colorMessagePurple), ((ColorDrawable) sent.getBackground()).getColor());
        assertEquals(80, ((LinearLayout.LayoutParams) sent.getLayoutParams()).leftMargin);
        assertEquals(ContextCompat.getColor(main, R.color.colorMessageGray), ((ColorDrawable) answer.getBackground()).getColor());
        assertEquals(80, ((LinearLayout.LayoutParams) answer.getLayoutParams()).rightMargin);

        // Up goes back to the list, which shows the one response once.
        upButton(toolbar).performClick();
        waitUntil(() -> main.findViewById(R.id.listResponses) != null
                && Start.text(main.findViewById(R.id.main_frame)).contains("Приглашение"));
        // The whole frame is the title plus a single seed row, so coming back did not add the rows
        // a second time.
        assertEquals("Отклики\n" + SEED_ROW, Start.text(main.findViewById(R.id.main_frame)));
    }

    @Test
    public void aFailedPageIsAskedForAgainAndPagesComeInOrder() throws Exception {
        AtomicBoolean fail = new AtomicBoolean();
        CountDownLatch page2 = new CountDownLatch(1);
        // The gate fails page 2 while fail is set; otherwise it holds page 2 on the latch, which
        // blocks that proxy handler thread until countDown.
        HttpServer proxy = proxy(uri -> {
            if (uri.contains("page=2") && fail.get()) return false;
            if (uri.contains("page=2")) await(page2);
            return true;
        });
        try {
            String token = signIn();
            for (int vacancy = 1001; vacancy <= 1013; vacancy++) respond(token, "3001", vacancy);
            // Thirteen responses from each resume give enough rows for a third page.
            for (int vacancy = 1001; vacancy <= 1013; vacancy++) respond(token, "3002", vacancy);
            MainActivity main = openResponsesTab();
            waitUntil(() -> main.findViewById(R.id.listResponses) != null
                    && ((RecyclerView) main.findViewById(R.id.listResponses)).getAdapter().getItemCount() == 10);
            RecyclerView list = main.findViewById(R.id.listResponses);

            // Page 2 fails: the spinner goes, and the next drag to the end asks for page 2 again.
            fail.set(true);
            dragToEnd(list);
            assertEquals(10, list.getAdapter().getItemCount());
            // The progress row is hidden again after the 500, so the list is not left waiting for
            // the failed page.
            assertFalse(main.findViewById(R.id.itemProgressBar).isShown());

            // A second drag while page 2 is on its way asks for no page 3 meanwhile.
            fail.set(false);
            // Scrolling back up lets each following drag travel and reach the end again, which is
            // what triggers a page request.
            list.scrollBy(0, -300);
            drag(list);
            list.scrollBy(0, -300);
            drag(list);
            page2.countDown();
            // Waits until the held page 2 has been answered and no call is left running.
            waitUntil(() -> ((OkHttpClient) ApiClient.getApiClient().callFactory()).dispatcher().runningCallsCount() == 0);
            // Exactly 20 items means page 2 was added once and no other page came in while it was
            // held.
            assertEquals(20, list.getAdapter().getItemCount());
            dragToEnd(list);
            // The third page completes the list at 26 items, position 25 being the last.
            assertEquals(26, list.getAdapter().getItemCount());
            list.scrollToPosition(25);
            waitUntil(() -> Start.text(list).endsWith(SEED_ROW));
        } finally {
            // The proxy holds the app's port; stop(0) frees it at once, and stopServer in
            // PortalTest stops the moved ApiServer.
            proxy.stop(0);
        }
    }

    @Test
    public void goingBackBeforeTheMessagesArriveKeepsTheList() throws Exception {
        CountDownLatch messages = new CountDownLatch(1);
        HttpServer proxy = proxy(uri -> {
            // Holds every request for a response's messages until the latch is released, so the
            // test can leave the screen while that call is still in flight.
            if (uri.contains("resint/otklik/")) await(messages);
            return true;
        });
        try {
            signIn();
            MainActivity main = openResponsesTab();
            waitUntil(() -> Start.text(main.findViewById(R.id.main_frame)).contains("Приглашение"));
            ((RecyclerView) main.findViewById(R.id.listResponses)).getChildAt(0).performClick();
            // Running the looper commits the switch to the messages screen while its request is
            // still held.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Сообщения", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());

            main.onBackPressed();
            // The messages answer is released only after going back, so it arrives when the list
            // is showing again.
            messages.countDown();
            waitUntil(() -> ((OkHttpClient) ApiClient.getApiClient().callFactory()).dispatcher().runningCallsCount() == 0
                    && Start.text(main.findViewById(R.id.main_frame)).contains("Приглашение"));
            // The list must still be the title plus one seed row after the late answer lands.
            assertEquals("Отклики\n" + SEED_ROW, Start.text(main.findViewById(R.id.main_frame)));
        } finally {
            proxy.stop(0);
        }
    }

    /**
     * Moves the stand-in server to another port and puts a proxy on the app's port in front of it.
     * The gate sees each request's path and query: it may hold the request, and false answers 500.
     */
    private HttpServer proxy(Predicate<String> gate) throws IOException {
        // serve stops the ApiServer and answers on its port, which is the port fixed in the app's
        // base URL, so every app call now goes through this handler.
        HttpServer proxy = serve(exchange -> {
            String uri = exchange.getRequestURI().toString();
            // The gate runs on the proxy's handler thread, so a held request blocks only that
            // exchange.
            if (!gate.test(uri)) {
                // A length of -1 sends the 500 with no body.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            // server.port() is read for each request, so forwarding follows the server assigned
            // below rather than the stopped one.
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + uri).openConnection();
            connection.setRequestMethod(exchange.getRequestMethod());
            // Only the first value of each request header is passed on.
            exchange.getRequestHeaders().forEach((name, values) -> connection.setRequestProperty(name, values.get(0)));
            // Only POST requests carry their body to the server.
            if (exchange.getRequestMethod().equals("POST")) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(exchange.getRequestBody().readAllBytes());
                }
            }
            int code = connection.getResponseCode();
            // HttpURLConnection throws from getInputStream for codes of 400 and above, so those
            // bodies are read from the error stream; either way the client gets the same code and
            // body.
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                reply(exchange, code, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        });
        // Port 0 lets the system pick a free port for the moved server.
        server = ApiServer.start(0);
        return proxy;
    }

    private static void await(CountDownLatch latch) {
        try {
            // The wait gives up after 10 seconds and returns normally, so a latch that is never
            // released only delays the held request.
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static MainActivity openResponsesTab() {
        // A fresh MainActivity on each call; the tab click returns at once, and callers wait for
        // its data themselves.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.main_nav)).findViewById(R.id.itemFeedbacks).performClick();
        return main;
    }

    private static void respond(String token, String resume, int vacancy) throws IOException {
        // execute runs the post on this thread and its answer is not checked.
        ApiClient.getApiClient().create(ApiInterface.class).setResponseResumes(vacancy, resume, token).execute();
    }

    /**
     * Only the date varies; the other fields are fixed values for a row.
     */
    private static ResponseBinding binding(String date) {
        return new ResponseBinding(1, date, "Отправлен", "Бухгалтер", "Айгерим", "Бухгалтер", "ТОО");
    }

    private static View upButton(Toolbar toolbar) {
        // The toolbar's up button has no id, so it is found as the first ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no up button");
    }

    /** Drags the list up by a finger until it reaches the end or a page arrives. */
    private static void dragToEnd(RecyclerView list) {
        int count = list.getAdapter().getItemCount();
        // Stops at the end of the list, as soon as the item count changes because a page arrived,
        // or after 50 drags at most.
        for (int n = 0; n < 50 && list.canScrollVertically(1) && list.getAdapter().getItemCount() == count; n++) {
            drag(list);
            // Each drag may start a page request; waiting for no running calls lets it finish
            // before the loop reads the count again.
            waitUntil(() -> ((OkHttpClient) ApiClient.getApiClient().callFactory()).dispatcher().runningCallsCount() == 0);
        }
    }

    /** One finger drag up the whole list. */
    private static void drag(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // Ten moves go in equal steps from 10 pixels above the bottom to y = 10. For a height of
        // 500 that starts at 490, each step is 48, and the last move lands on 10.
        float y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * (y - 10) / 10, 0));
        }
        // ACTION_CANCEL ends the gesture without the fling that an ACTION_UP could start, so the
        // list moves only as far as it was dragged.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_CANCEL, x, 10, 0));
    }
}
