/*
 * Drives MainActivity through a series of device states. RxJava's io and computation schedulers
 * are swapped for one TestScheduler, so the screen updates only when poll() moves virtual time and
 * drains the main looper. The tests check the title, subtitle, icon and button for each state,
 * that changes appear only at the next poll and stop after destroy, and which settings screen each
 * button opens.
 */
package com.valdanex.euroaming.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdanex.euroaming.Device;
import com.valdanex.euroaming.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final TestScheduler scheduler = new TestScheduler();
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Both handlers are installed before the activity is built so its timers use the test
        // scheduler. tearDown resets them so later tests get the real schedulers.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        RxJavaPlugins.setIoSchedulerHandler(s -> scheduler);
        Device.set("cz", "cz");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // poll(0) runs only the work due now and idles the looper, giving the first screen without
        // moving time.
        poll(0);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void poll(int seconds) {
        // Virtual time moves first, firing any due ticks; the results posted to the main thread
        // are then drained. For example, poll(2) delivers one 2 s tick.
        scheduler.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Checks the screen: title, subtitle, icon and the button's text, null when it is hidden. */
    private void assertScreen(int title, int subtitle, int icon, Integer button) {
        assertEquals(string(title), text(R.id.title));
        assertEquals(string(subtitle), text(R.id.subtitle));
        ImageView image = controller.get().findViewById(R.id.image);
        // Compares the drawable's source resource id, so the icon check needs no pixel comparison.
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
        Button view = controller.get().findViewById(R.id.button);
        // A hidden button is INVISIBLE, not GONE, so it keeps its place in the layout.
        assertEquals(button == null ? View.INVISIBLE : View.VISIBLE, view.getVisibility());
        if (button != null) {
            assertEquals(string(button), view.getText().toString());
        }
    }

    private int notificationCount() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications().size();
    }

    @Test
    public void screenFollowsEachStateOfTheDevice() {
        assertScreen(R.string.network_home_title, R.string.network_home_subtitle, R.drawable.check, null);

        // data_roaming is off while unset
        Device.set("cz", "de");
        // Two seconds reach the next tick, so each step shows its new state after exactly one
        // poll.
        poll(2);
        assertScreen(R.string.network_without_roaming_title, R.string.network_without_roaming_subtitle,
                R.drawable.check, R.string.network_without_roaming_button);

        Device.set("cz", "us");
        poll(2);
        assertScreen(R.string.network_paid_roaming_inactive_title,
                R.string.network_paid_roaming_inactive_subtitle, R.drawable.alert, null);
        // Paid roaming with data roaming off posts no notification. The next step turns data
        // roaming on and the count becomes 1.
        assertEquals(0, notificationCount());

        // mobile_data is on while unset
        Device.setting("data_roaming", 1);
        poll(2);
        assertScreen(R.string.network_paid_roaming_active_title,
                R.string.network_paid_roaming_active_subtitle, R.drawable.alert,
                R.string.network_paid_roaming_active_button);
        assertEquals(1, notificationCount());

        Device.set("cz", "de");
        // Moving back to a free-roaming country removes the notification. The button stays hidden
        // while data roaming and mobile data are both on, and reappears below once mobile data is
        // off.
        poll(2);
        assertScreen(R.string.network_without_roaming_title, R.string.network_without_roaming_subtitle,
                R.drawable.check, null);
        assertEquals(0, notificationCount());

        Device.setting("mobile_data", 0);
        poll(2);
        assertScreen(R.string.network_without_roaming_title, R.string.network_without_roaming_subtitle,
                R.drawable.check, R.string.network_without_roaming_button);

        Device.set("us", "de");
        poll(2);
        assertScreen(R.string.non_eu_sim_title, R.string.non_eu_subtitle, R.drawable.question, null);

        // Only the SIM state changes here; an absent SIM gives the unknown screen even with known
        // country codes.
        Device.telephony().setSimState(TelephonyManager.SIM_STATE_ABSENT);
        poll(2);
        assertScreen(R.string.network_unknown_title, R.string.network_unknown_subtitle,
                R.drawable.question, null);
    }

    @Test
    public void changeShowsAtTheNextPollAndNoneAfterLeaving() {
        Device.set("cz", "de");
        // One second falls short of the tick, so the home title stays until the second poll(1).
        poll(1);
        assertEquals(string(R.string.network_home_title), text(R.id.title));
        poll(1);
        assertEquals(string(R.string.network_without_roaming_title), text(R.id.title));

        // After destroy, four seconds of ticks in the paid-roaming state leave the old title and
        // post no notification.
        controller.pause().stop().destroy();
        Device.setting("data_roaming", 1);
        Device.set("cz", "us");
        poll(4);
        assertEquals(string(R.string.network_without_roaming_title), text(R.id.title));
        assertEquals(0, notificationCount());
    }

    @Test
    public void buttonOpensTheSettingsOfTheState() {
        Button button = controller.get().findViewById(R.id.button);
        // state 3: mobile data off in a free-roaming country
        Device.setting("data_roaming", 1);
        Device.setting("mobile_data", 0);
        Device.set("cz", "de");
        poll(2);
        button.performClick();
        assertEquals(Settings.ACTION_DATA_USAGE_SETTINGS, nextStartedAction());

        // state 4: data roaming off
        Device.setting("data_roaming", 0);
        poll(2);
        button.performClick();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, nextStartedAction());

        // state 5: paid roaming
        Device.setting("data_roaming", 1);
        Device.setting("mobile_data", 1);
        Device.set("cz", "us");
        poll(2);
        button.performClick();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, nextStartedAction());

        // state 1: nothing to open
        Device.set("cz", "cz");
        poll(2);
        button.performClick();
        // In the home state the click starts nothing, so no intent is recorded.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    private String nextStartedAction() {
        return shadowOf(controller.get()).getNextStartedActivity().getAction();
    }
}
