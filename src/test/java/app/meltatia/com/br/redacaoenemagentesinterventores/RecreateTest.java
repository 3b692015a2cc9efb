/*
 * Recreates the main activity and checks what survives. The drawer section that was showing comes
 * back, by title and by the tag App.showing looks for, while the old instance's counter threads
 * end and its Timer is cancelled.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RecreateTest {

    /**
     * The tag doubles as the failure message.
     */
    private static void recreated(ActivityController<Principal> controller, String title, String tag) {
        controller.recreate();
        App.idle();
        assertEquals(title, App.title(controller.get()));
        assertTrue(tag, App.showing(controller.get(), tag));
    }

    @Test
    public void recreateBringsBackTheSectionThatWasShowing() {
        ActivityController<Principal> controller = App.start();
        App.menu(controller.get(), 1);
        recreated(controller, "Ministérios", "segundo");
        App.menu(controller.get(), 3);
        recreated(controller, "Dicas", "quarto");
        controller.get().onBackPressed();
        App.idle();
        recreated(controller, "ONGs", "primeiro");
    }

    /** The live threads that run Principal's counter loops. */
    private static long loops() {
        // A thread counts when any frame of its stack belongs to a nested or anonymous class of
        // Principal, whose names start with Principal$.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> Arrays.stream(thread.getStackTrace())
                .anyMatch(frame -> frame.getClassName().startsWith(Principal.class.getName() + "$"))).count();
    }

    @Test
    public void recreateEndsTheOldActivitysLoopsAndTimer() throws InterruptedException {
        ActivityController<Principal> controller = App.start();
        long loops = loops();
        Timer timer = controller.get().timertimer;
        // Two recreates: threads left behind by the two older instances would push the count above
        // the baseline taken with one instance running.
        controller.recreate();
        controller.recreate();
        App.idle();
        for (int i = 0; i < 100 && loops() > loops; i++) {
            Thread.sleep(10);
        }
        assertEquals(loops, loops());
        // java.util.Timer throws IllegalStateException from schedule once it is cancelled, so this
        // proves the first instance's timer was stopped.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 1));
    }
}
