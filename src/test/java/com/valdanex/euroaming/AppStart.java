/*
 * Drives the app under Robolectric from the command line. main turns name=value arguments into
 * start.* system properties and runs run() through JUnit, exiting with 1 on any failure. run()
 * sets the SIM, network and settings, fires the scheduled watcher job, then reports MainActivity's
 * text for each listed network. Finally it saves a screenshot and reports which screen the button
 * opens.
 */
package com.valdanex.euroaming;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valdanex.euroaming.ui.main.MainActivity;
import com.valdanex.euroaming.watcher.WatcherService;

import java.io.FileOutputStream;
import java.util.StringJoiner;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The app's start on this machine, with Robolectric as its host: Android's part is played here, the
 * app runs from its manifest on the device state given as name=value arguments (see README).
 * Not a test: surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    public static void main(String[] args) {
        for (String arg : args) {
            // Each argument needs an '='. Without one, indexOf returns -1 and substring(0, -1)
            // throws. For example, networks=cz,de sets start.networks to cz,de.
            int equals = arg.indexOf('=');
            System.setProperty("start." + arg.substring(0, equals), arg.substring(equals + 1));
        }
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The runner creates this instance inside the Robolectric environment, so this is the
     * application object created for this run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        // start.networks, start.sim, start.simState, start.data_roaming and start.mobile_data must
        // all be given, because a missing one comes back null and throws. The first network is
        // used at start, and the loop reports each one, so cz,de,us gives three reports.
        String[] networks = System.getProperty("start.networks").split(",");
        Device.set(System.getProperty("start.sim"), networks[0]);
        String simState = System.getProperty("start.simState");
        // The values ready and absent map to the named constants; any other value is parsed as the
        // integer state itself.
        Device.telephony().setSimState(simState.equals("ready") ? TelephonyManager.SIM_STATE_READY
                : simState.equals("absent") ? TelephonyManager.SIM_STATE_ABSENT
                : Integer.parseInt(simState));
        for (String setting : new String[]{"data_roaming", "mobile_data"}) {
            String value = System.getProperty("start." + setting);
            // An empty value leaves the setting unset; a value that is not a number throws.
            if (!value.isEmpty()) {
                Device.setting(setting, Integer.parseInt(value));
            }
        }

        // The system scheduler's part: start the job that the app scheduled at its start.
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        // A null alarm means the app scheduled nothing at start, so the watcher step is skipped
        // and the screen part still runs.
        if (alarm == null) {
            System.out.println("No watcher job scheduled");
        } else {
            Intent job = shadowOf(alarm.operation).getSavedIntent();
            // Creates the service from the alarm's saved intent and delivers one start command, as
            // the system would when the alarm fires.
            Robolectric.buildService(WatcherService.class, job).create().startCommand(0, 1);
            System.out.println("Watcher job \"" + job.getAction() + "\" ran; notification: " + notifications());
        }

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TextView title = activity.findViewById(R.id.title);
        TextView subtitle = activity.findViewById(R.id.subtitle);
        Button button = activity.findViewById(R.id.button);
        for (int i = 0; i < networks.length; i++) {
            Device.telephony().setNetworkCountryIso(networks[i]);
            // The screen polls every 2 s.
            Thread.sleep(i == 0 ? 500 : 2500);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Network " + networks[i] + ":");
            System.out.println("  title: " + title.getText());
            System.out.println("  subtitle: " + subtitle.getText());
            System.out.println("  button: " + (button.getVisibility() == View.VISIBLE
                    ? button.getText() : "hidden"));
            System.out.println("  notification: " + notifications());
        }

        String file = System.getProperty("user.dir") + "/target/screen.png";
        View screen = activity.getWindow().getDecorView();
        // setup() has laid out the decor view, so its size gives a full-screen bitmap: 360x640 dp
        // at the xhdpi factor of 2 is 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file);

        // Only a visible button is clicked. Robolectric records the started intent instead of
        // launching it.
        if (button.getVisibility() == View.VISIBLE) {
            button.performClick();
            System.out.println("Button \"" + button.getText() + "\" opens "
                    + shadowOf(activity).getNextStartedActivity().getAction());
        }
        controller.pause().stop().destroy();
    }

    private String notifications() {
        // Joins the notifications as "title / text" with "; " between them, and gives "none" when
        // there are none.
        StringJoiner text = new StringJoiner("; ").setEmptyValue("none");
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            text.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return text.toString();
    }
}
