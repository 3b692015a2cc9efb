/*
 * Follows the reminder from boot to notification: a boot broadcast leaves exactly one repeating
 * wake-up alarm, and firing that alarm's PendingIntent posts notification 1 on channel notify_001,
 * which opens Logo when tapped.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiver2Test {

    @Test
    public void bootSchedulesTheReminderWhoseAlarmPostsTheNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        App.idle();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 72 hours in milliseconds: 72 × 60 × 60 × 1000 = 259,200,000, so the reminder repeats
        // every three days.
        assertEquals(72L * 60 * 60 * 1000, alarm.getIntervalMs());
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(alarm.getTriggerAtMs());
        // The first trigger must fall between 08:00 and 20:59 in the device's time zone, whatever
        // time the test starts.
        assertTrue(time.get(Calendar.HOUR_OF_DAY) >= 8 && time.get(Calendar.HOUR_OF_DAY) < 21);

        // send() delivers the alarm's intent as the system would; idling then lets the receiver
        // run and post before the checks.
        alarm.operation.send();
        App.idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Colabore...", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("notify_001", notification.getChannelId());
        // The channel must also be registered with the manager, not only named on the
        // notification.
        assertEquals("notify_001", notifications.getNotificationChannel("notify_001").getId());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Logo.class.getName(), opens.getComponent().getClassName());
    }
}
