/*
 * Schedules and posts a recurring reminder notification. When the device finishes booting, this
 * receiver sets a wake-up alarm at a random time between 08:00 and 20:59 that repeats every 72
 * hours. The alarm's intent targets this same class with no action, so each firing takes the other
 * branch. That branch posts a notification which opens Logo when tapped. The static fields keep
 * the alarm objects built in the boot branch.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class AlarmReceiver2 extends BroadcastReceiver{

    Intent logoIntent;
    PendingIntent pendingIntent;
    NotificationManager mNotificationManager;
    /**
     * Static and set in the boot branch below, so they stay null until a boot broadcast has been
     * handled.
     */
    public static PendingIntent alarmIntent2;
    public static Calendar calendar2;
    public static int ID;
    public static AlarmManager alarmMgr2;
    public static Intent intent2;
    NotificationCompat.BigTextStyle bigText;
    NotificationCompat.Builder mBuilder;
    int count;

    ArrayList<NavItem> mNavItems = new ArrayList<>();



    @Override
    public void onReceive(Context context, Intent intent) {


        // A boot broadcast schedules the alarm; any other broadcast, including each alarm firing
        // (its intent has no action), posts the notification.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {

            // The hour is 8 plus nextInt(13), so it falls in 8..20, and the minute is 0..59; for
            // example draws of 5 and 42 give 13:42.
            Random random = new Random();
            Random random2 = new Random();

            //Numero aleatorio de hora
            int hour = 8; hour += random.nextInt(21-8);
            //Numero aleatorio de minuto
            int minute = 0; minute += random2.nextInt(60);

            alarmMgr2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            intent2 = new Intent(context, AlarmReceiver2.class);
            ID = 5005;
            // The same target class and request code 5005 always resolve to the same
            // PendingIntent, so the cancel below removes an alarm left from an earlier boot and
            // alarms don't pile up.
            alarmIntent2 = PendingIntent.getBroadcast(context, ID, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

            // The calendar starts at now and only the hour and minute are replaced, so seconds and
            // millis stay from now. If the chosen time has already passed today, the first trigger
            // is in the past and AlarmManager fires it at once.
            calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(System.currentTimeMillis());

            alarmMgr2.cancel(alarmIntent2);
            calendar2.set(Calendar.HOUR_OF_DAY, hour);
            calendar2.set(Calendar.MINUTE, minute);

            // Repete a cada 72 horas
            alarmMgr2.setRepeating(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), 1000*60*60*72, alarmIntent2);


        } else{

            // The channel id "notify_001" matches channelId below, so on Android 8+ the
            // notification is posted to the channel created there.
            mBuilder = new NotificationCompat.Builder(context, "notify_001");
            logoIntent = new Intent(context, Logo.class);
            pendingIntent = PendingIntent.getActivity(context, 0, logoIntent, 0);
            bigText = new NotificationCompat.BigTextStyle();
            bigText.setSummaryText("Sobrevivência do Aplicativo");
            mBuilder.setColor(Color.parseColor("#4169E1"));
            mBuilder.setTicker("Redação Enem: Agentes Interventores!");
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setSmallIcon(R.drawable.f1);
            mBuilder.setContentTitle("Colabore...");
            mBuilder.setContentText("Olá, o Redação Enem: Agentes Interventores é um aplicativo gratuito, por isso para ele ser mantido dependemos de você. Por gentileza, sempre que possível abra algum anúncio, pode ser aquele de tela cheia ou o que fica na parte inferior da tela. Parece uma atitude pequenina, mas colabora bastante com o aplicativo. Muito obrigado e perdão pelo incômodo. Agradeço imensamente pela sua colaboração, de verdade! ❤");
            // PRIORITY_MAX only takes effect below Android 8; from Android 8 on, the channel's
            // IMPORTANCE_DEFAULT sets how the notification is shown.
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            // The same text serves as the collapsed one-line content and as the expanded big-text
            // body.
            mBuilder.setStyle(bigText.bigText("Olá, o Redação Enem: Agentes Interventores é um aplicativo gratuito, por isso para ele ser mantido dependemos de você. Por gentileza, sempre que possível abra algum anúncio, pode ser aquele de tela cheia ou o que fica na parte inferior da tela. Parece uma atitude pequenina, mas colabora bastante com o aplicativo. Muito obrigado e perdão pelo incômodo. Agradeço imensamente pela sua colaboração, de verdade! ❤"));
            // Tapping the notification opens Logo and removes the notification.
            mBuilder.setAutoCancel(true);


            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // ID do canal
            String channelId = "notify_001";

            // A partir do Oreo (26), você precisa criar um canal para o notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel(
                        channelId,
                        "Channel human readable title",
                        importance);
                // This runs on every alarm; creating a channel whose id already exists keeps the
                // user's settings for it.
                mNotificationManager.createNotificationChannel(channel);
            }

            // The pattern alternates wait and vibrate in milliseconds: wait 150, vibrate 300, wait
            // 150, vibrate 600.
            mBuilder.setVibrate(new long[] {150, 300, 150, 600});

            // Below Android 8 the default notification sound is played by hand. Any exception,
            // such as a null ringtone, is caught so the notify call below still runs.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                try {
                    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    Ringtone ringtone = RingtoneManager.getRingtone(context, alarmSound);
                    ringtone.play();
                }catch (java.lang.Exception e){}
            }

            // The fixed id 1 makes each alarm replace the previous notification instead of adding
            // another.
            mNotificationManager.notify(1, mBuilder.build());
        }
    }

    /**
     * A Drawable that only stores a theme, a year and a background int. Drawing, alpha and colour
     * filter do nothing, and getOpacity returns the stored background value unchanged.
     */
    class NavItem extends Drawable {
        String tema, ano;
        int background;

        public NavItem(String tema, String ano, int background) {

            this.tema = tema;
            this.ano = ano;
            this.background = background;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {

        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {

            return background;
        }
    }

}
