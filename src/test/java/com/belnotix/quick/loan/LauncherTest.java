/*
 * Finds the launcher activity from the package's launch intent instead of naming it. It then
 * checks that the spinner defaults to English and that next opens Register1 only after a 2000 ms
 * delay.
 */
package com.belnotix.quick.loan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does, from the package's launch intent: the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherStartsLanguageWhoseNextOpensRegister1() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The component name is turned into a class so Robolectric can build whatever activity the
        // manifest marks as launcher, with the launch intent attached.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity language = Robolectric.buildActivity(screen, launch).setup().get();

        assertEquals("English", ((Spinner) language.findViewById(R.id.spinner)).getSelectedItem());
        language.findViewById(R.id.next).performClick();
        // Idling 1999 ms and then 1 ms pins the delay to exactly 2000 ms: nothing has started at
        // the first check, and Register1 has started at the second.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(language).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Register1.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
    }
}
