/*
 * Robolectric tests of the More tab. They cover what sign-in changes on the tab, what logout
 * clears, and how the notification switch drops and re-adds the device's token on the server.
 * Device state lives in the "device" preferences under "token", "notification" and
 * "userOffNotification". The tests read these alongside server.deviceToken so both sides can be
 * compared. moreTab and shownText give a fresh MainActivity on the More tab and that tab's text.
 * The registration tests instead keep an ActivityController, so they can launch again or destroy
 * the activity while a request is still running.
 */
package com.oblabex.enbek;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static com.oblabex.enbek.AuthTest.moreProfile;
import static com.oblabex.enbek.AuthTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The More tab (MoreFragment), the profile settings it opens and the device registration behind its switch. */
public class MoreTest extends PortalTest {

    private static MainActivity moreTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.itemMore).performClick();
        // idle runs the main looper's queued work, so the tab's fragment is in place before the
        // frame is read.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static String shownText(MainActivity main) {
        return Start.text(main.findViewById(R.id.main_frame));
    }

    @Test
    public void profileSettingsOpenWhenSignedIn() {
        signIn();
        // With a user signed in, the More tab's profile entry must lead to the "profile" layout
        // rather than to sign-in.
        Intent intent = moreProfile(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("profile", intent.getStringExtra("layout"));

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        Toolbar toolbar = profile.findViewById(R.id.toolbar);
        assertEquals("Настройки профиля", toolbar.getTitle().toString());
        // The Up button has no id here, so it is found as an ImageButton child of the toolbar; the
        // last one found wins.
        ImageButton up = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) up = (ImageButton) toolbar.getChildAt(i);
        }
        assertNotNull(up);
        assertTrue(up.isShown());
        up.performClick();
        // Up finishes the settings screen instead of starting another one.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void resumesLinkAndLogOut() {
        signIn();
        MainActivity main = moreTab();
        String more = shownText(main);
        // "seeker" is the signed-in user's name, the same value the "user" preferences still hold
        // after logout.
        assertTrue(more, more.contains("seeker"));
        assertTrue(more, more.contains("Уведомления"));

        main.findViewById(R.id.resumeList).performClick();
        assertEquals(ResumeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.logoutBtn).performClick();
        shadowOf(getMainLooper()).idle();
        // Only the token goes; the user's record stays in prefs "user".
        assertNull(prefs("auth").getString("token", null));
        assertEquals("seeker", prefs("user").getString("name", null));
        more = shownText(main);
        assertTrue(more, more.contains("Войти или зарегистрироваться"));
        assertFalse(more, more.contains("Выйти"));
        // The notification switch is shown only while signed in.
        assertFalse(more, more.contains("Уведомления"));
        main.findViewById(R.id.btnProfile).performClick();
        // Signed out, the profile button starts the "auth" layout.
        assertEquals("auth", shadowOf(main).getNextStartedActivity().getStringExtra("layout"));
    }

    @Test
    public void notificationSwitchDropsAndRegistersTheDevice() {
        signIn();
        ActivityController<MainActivity> controller = launch();
        // Registration runs in the background after launch, so this waits until the server holds a
        // token under 501, then checks it matches the locally stored one.
        waitUntil(() -> server.deviceToken(501) != null);
        String device = prefs("device").getString("token", null);
        assertEquals(device, server.deviceToken(501));

        MainActivity main = controller.get();
        main.findViewById(R.id.itemMore).performClick();
        shadowOf(getMainLooper()).idle();
        Switch notification = main.findViewById(R.id.notification);
        // The switch starts checked because the device is registered.
        assertTrue(notification.isChecked());

        notification.performClick();
        // userOffNotification turning true marks that switching off has finished. From then on,
        // both the server's and the local token are gone and "notification" is false.
        waitUntil(() -> prefs("device").getBoolean("userOffNotification", false));
        assertNull(server.deviceToken(501));
        assertNull(prefs("device").getString("token", null));
        assertFalse(prefs("device").getBoolean("notification", true));

        // Switching on again registers the same token value under 501 and sets "notification" back
        // to true.
        notification.performClick();
        waitUntil(() -> prefs("device").getString("token", null) != null);
        assertEquals(device, server.deviceToken(501));
        assertTrue(prefs("device").getBoolean("notification", false));

        // Off, and the user leaves before the answer: the choice is still kept.
        prefs("device").edit().putBoolean("userOffNotification", false).commit();
        notification.performClick();
        // The activity is destroyed right after the click, so switching off must finish without a
        // live screen. Resetting the flag beforehand makes the wait detect this run, not the
        // earlier one.
        controller.pause().stop().destroy();
        waitUntil(() -> prefs("device").getBoolean("userOffNotification", false));
        assertNull(server.deviceToken(501));
        assertFalse(prefs("device").getBoolean("notification", true));
    }

    @Test
    public void theFirstLaunchAloneRegistersTheDevice() {
        // A first launch with nobody signed in registers the device under 0 and turns
        // "notification" on.
        launch();
        waitUntil(() -> prefs("device").getString("token", null) != null);
        assertEquals(prefs("device").getString("token", null), server.deviceToken(0));
        assertTrue(prefs("device").getBoolean("notification", false));

        // Later launches send nothing, whichever flag is set: a sending launch would now register
        // the device under the signed-in user.
        signIn();
        launch();
        prefs("device").edit().clear().putBoolean("userOffNotification", true).commit();
        launch();
        // Because the default is false, this passes only if no later launch wrote "notification"
        // back as true after the preferences were cleared.
        assertNull(server.deviceToken(501));
        assertFalse(prefs("device").getBoolean("notification", false));
    }
}
