package app.meltatia.com.br.redacaoenemagentesinterventores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RecreateTest {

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
}
