package com.oblabex.enbek;

import android.content.Context;
import android.os.Looper;

import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import portal.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in API server, loaded from its seed, on one port of this
 * machine that the app's base-URL setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTest {
    private static final int PORT = freePort();

    static {
        System.setProperty("api.url", "http://127.0.0.1:" + PORT + "/ru/api/");
        // Retrofit picks its platform by the VM's name: as on a device, its callbacks then run on
        // the main looper. OkHttp keeps the JVM's platform.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, PortalTest.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(PORT);
        // Android creates the providers that the manifest declares when the app starts.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.oblabex.enbek.com.squareup.picasso");
    }

    /** Signs the seed's job seeker in, as AuthFragment leaves it: the token in prefs "auth", the name in "user". */
    protected static String signIn() {
        try {
            String token = ApiClient.getApiClient().create(ApiInterface.class)
                    .authLogin("seeker", "secret1").execute().body().getResponse().getToken();
            Context context = RuntimeEnvironment.getApplication();
            context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().putString("token", token).commit();
            context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("name", "seeker").commit();
            return token;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app as a user does: the splash (which registers the device once), then the main screen. */
    protected static ActivityController<MainActivity> launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** Stops the stand-in and answers every call on its port with the handler. */
    protected HttpServer serve(HttpHandler handler) throws IOException {
        int port = server.port();
        server.stop();
        HttpServer stand = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stand.createContext("/", handler);
        stand.start();
        return stand;
    }

    protected static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Runs the main looper until the condition holds: the server's answers arrive on other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
