/*
 * Drives Contact against the in-memory Firebase classes. Each test signs up a fresh account, fills
 * the number field, clicks next and idles the main looper so task callbacks run. It then checks
 * what was written under the user and which screen was started. The three cases cover a good save,
 * the two validation errors, and a write that the database refuses.
 */
package com.belnotix.quick.loan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

/** Contact's save of the signed-in user's number. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /**
     * Uses a new address for each test, because this FirebaseAuth refuses an address it already
     * holds and would then leave the previous user current. The returned path, Users/<uid>/number,
     * is where Contact is expected to write.
     */
    private static DatabaseReference signedInNumber(String email) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        return FirebaseDatabase.getInstance().getReference().child("Users").child(uid).child("number");
    }

    @Test
    public void nextStoresTheNumberAndOpensApplication() {
        DatabaseReference number = signedInNumber("saver@example.com");
        Activity contact = Robolectric.buildActivity(Contact.class).setup().get();
        ((EditText) contact.findViewById(R.id.number)).setText("9876543210");
        contact.findViewById(R.id.next).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("9876543210", number.getValue());
        assertEquals(Application.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrShortNumberIsRefused() {
        DatabaseReference number = signedInNumber("refused@example.com");
        Activity contact = Robolectric.buildActivity(Contact.class).setup().get();
        EditText field = contact.findViewById(R.id.number);
        contact.findViewById(R.id.next).performClick();
        // Empty and five-digit input give different errors. Neither click may write or start
        // anything, and this is checked only after idling so that a late callback would still
        // show.
        assertEquals("Enter your Mobile Number", field.getError().toString());
        field.setText("12345");
        contact.findViewById(R.id.next).performClick();
        assertEquals("Enter the correct Mobile Number", field.getError().toString());

        shadowOf(getMainLooper()).idle();
        assertNull(number.getValue());
        assertNull(shadowOf(contact).getNextStartedActivity());
    }

    @Test
    public void failedSaveClosesTheDialogAndStays() {
        signedInNumber("denied@example.com");
        Activity contact = Robolectric.buildActivity(Contact.class).setup().get();
        ((EditText) contact.findViewById(R.id.number)).setText("9876543210");
        // Every write fails while this is set. The finally block clears it because the database is
        // a singleton, and the flag would otherwise stay set for whatever uses it next.
        FirebaseDatabase.getInstance().writeError = new Exception("Permission denied");
        try {
            contact.findViewById(R.id.next).performClick();
            shadowOf(getMainLooper()).idle();
        } finally {
            FirebaseDatabase.getInstance().writeError = null;
        }

        assertEquals("There was some errors in saving changes", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(contact).getNextStartedActivity());
    }
}
