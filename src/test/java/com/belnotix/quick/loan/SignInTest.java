/*
 * Exercises the three account screens against the in-memory FirebaseAuth, whose accounts persist
 * in its singleton, so each test first registers its own address when it needs one. Helpers build
 * a screen, type into its fields, click a button and idle the main looper. They return the started
 * intent or null, so each test can read both the toast and the navigation.
 */
package com.belnotix.quick.loan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register1, LogIn and ForgotPassword against the sign-in service. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Only fills the fields and clicks nothing, so the same helper serves Register1 and LogIn,
     * which share the email and password ids.
     */
    private static Activity fill(Class<? extends Activity> screen, String email, String password) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        return activity;
    }

    private static Intent press(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Completion listeners run on the main looper, so without idling, the toast and the next
        // activity would not exist yet.
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void registerOpensActionOnceForAnAddress() {
        Intent opened = press(fill(Register1.class, "new@example.com", "secret"), R.id.register);
        assertEquals(Action.class.getName(), opened.getComponent().getClassName());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

        // Reusing an address fails even with a different password: no screen opens and the
        // registration error toast shows.
        assertNull(press(fill(Register1.class, "new@example.com", "other"), R.id.register));
        assertEquals("Error in registering", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInNeedsTheRegisteredPassword() {
        press(fill(Register1.class, "known@example.com", "secret"), R.id.register);

        // The wrong password must give the error toast and open no screen, while the registered
        // one opens Action.
        assertNull(press(fill(LogIn.class, "known@example.com", "wrong"), R.id.login));
        assertEquals("Error in logging in", ShadowToast.getTextOfLatestToast());
        Intent opened = press(fill(LogIn.class, "known@example.com", "secret"), R.id.login);
        assertEquals(Action.class.getName(), opened.getComponent().getClassName());
    }

    private static Activity forgot(String email) {
        Activity activity = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        ((EditText) activity.findViewById(R.id.f_email)).setText(email);
        return activity;
    }

    @Test
    public void resetEmailReturnsToLogInForARegisteredAddress() {
        press(fill(Register1.class, "reset@example.com", "secret"), R.id.register);
        Activity activity = forgot("reset@example.com");
        Intent opened = press(activity, R.id.reset_password);
        assertEquals("Password reset email sent", ShadowToast.getTextOfLatestToast());
        assertEquals(LogIn.class.getName(), opened.getComponent().getClassName());
        // ForgotPassword must close itself as well as open LogIn, so Back does not return to the
        // reset form.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetEmailRefusesEmptyUnknownAndOffline() {
        assertNull(press(forgot(""), R.id.reset_password));
        assertEquals("Please enter your registered email ID", ShadowToast.getTextOfLatestToast());
        assertNull(press(forgot("nobody@example.com"), R.id.reset_password));
        assertEquals("Error in sending password reset email", ShadowToast.getTextOfLatestToast());

        press(fill(Register1.class, "offline@example.com", "secret"), R.id.register);
        // The address is registered, so the reset itself would succeed. Clearing the active
        // network makes the missing connection the only cause of the expected error.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(press(forgot("offline@example.com"), R.id.reset_password));
        assertEquals("Error in connecting to the internet", ShadowToast.getTextOfLatestToast());
    }
}
