/*
 * Checks each menu button's delayed navigation: the activity is built fresh, the button is
 * clicked, and the clock is advanced in two steps to pin the exact wait.
 */
package com.belnotix.quick.loan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menus' routes, each through its button and its wait. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    /**
     * For millis 3000, the looper runs 2999 ms with nothing started, then 1 ms more, after which
     * the target must be the next started activity. A shorter or longer delay fails one of the two
     * checks.
     */
    private static void assertOpensAfter(Class<? extends Activity> screen, int button, long millis, Class<?> target) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(button).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis - 1));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(target.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menusOpenTheirScreensAfterTheirWaits() {
        // Each call builds its own activity, so started intents are read per screen.
        assertOpensAfter(Action.class, R.id.btn1, 3000, Contact.class);
        assertOpensAfter(Action.class, R.id.btn2, 3000, LoanRepayment.class);
        assertOpensAfter(Application.class, R.id.a, 3000, ShortLoans.class);
        assertOpensAfter(Application.class, R.id.b, 2000, LongLoans.class);
        assertOpensAfter(LoanRepayment.class, R.id.back, 2000, Action.class);
    }
}
