/*
 * Exercises the watcher that MyApplication's onCreate has already scheduled under Robolectric.
 * Each test reads that alarm and runs the service from the alarm's saved intent. It then checks
 * the schedule, the injected fields or the notifications that result.
 */
package com.valdanex.euroaming.watcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;

import com.valdanex.euroaming.Device;
import com.valdanex.euroaming.MyApplication;
import com.valdanex.euroaming.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class WatcherServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The alarm it exposes was set while the application was created, before the test body runs.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    /** Runs the watcher as the host does when the alarm that the app scheduled goes off. */
    private WatcherService runScheduledWatcher() {
        Intent job = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
        // Each call builds a new service instance from the same intent and sends it one start
        // command.
        return Robolectric.buildService(WatcherService.class, job).create().startCommand(0, 1).get();
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void startPlansTheWatcherAndInjectsItFromOneGraph() {
        assertTrue(app instanceof MyApplication);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Intent job = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(WatcherService.class.getName(), job.getComponent().getClassName());
        assertEquals("watcher", job.getAction());
        // The job repeats every 60,000 ms, once a minute, under the watcher action.
        assertEquals(60_000, alarm.interval);

        // Planning again keeps the schedule that stands.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        // Thirty seconds later, replacing the alarm would move its trigger time, so a single alarm
        // with the same trigger time shows the first one is kept.
        WatcherService.plan(app);
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(alarm.triggerAtTime, alarms.peekNextScheduledAlarm().triggerAtTime);

        Device.set("cz", "cz");
        WatcherService first = runScheduledWatcher();
        WatcherService second = runScheduledWatcher();
        assertNotNull(first.roamingManager);
        // Two separate service instances get the same manager and the same helper, so these
        // objects are held once rather than created per service.
        assertSame(first.roamingManager, second.roamingManager);
        assertSame(first.notificationHelper, second.notificationHelper);
    }

    @Test
    public void runPostsThePaidRoamingNotificationOnlyInPaidRoaming() {
        Device.setting("data_roaming", 1);
        Device.set("cz", "us");
        // With data_roaming set to 1, a cz SIM on a us network is in paid roaming.
        runScheduledWatcher();

        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertEquals("Paid data roaming", notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("Tap to disable data roaming.", notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        // The notification must be ongoing, and tapping it opens the data roaming settings.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R.drawable.alert, notification.getSmallIcon().getResId());
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS,
                shadowOf(notification.contentIntent).getSavedIntent().getAction());
        NotificationChannel channel =
                app.getSystemService(NotificationManager.class).getNotificationChannel("eu_paid_data");
        assertEquals("eu_paid_data", notification.getChannelId());
        assertEquals(app.getString(R.string.notification_channel_name), channel.getName());
        assertEquals(app.getString(R.string.notification_channel_description), channel.getDescription());

        // Running again in a free-roaming country cancels the notification.
        Device.set("cz", "de");
        runScheduledWatcher();
        assertEquals(0, notifications().size());
    }
}
