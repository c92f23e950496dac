/*
 * Handles two buttons. Register reads the fields at click time and stops at a toast when either is
 * blank. Otherwise it asks FirebaseAuth to create the account and reacts only in the asynchronous
 * completion listener. The login button opens LogIn.
 */
package com.belnotix.quick.loan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Creates a Firebase account from an email and a password and opens Action on success.
 */
public class Register1 extends AppCompatActivity {
    private EditText mEmail;
    private EditText mPassword;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register1);
        mEmail = findViewById(R.id.email);
        mPassword = findViewById(R.id.password);
        Button register = findViewById(R.id.register);
        Button login = findViewById(R.id.login);
        mAuth = FirebaseAuth.getInstance();
        register.setOnClickListener(view -> {
            // Only the email is trimmed; the password is sent exactly as typed, including any
            // leading or trailing spaces.
            String email = mEmail.getText().toString().trim();
            String password = mPassword.getText().toString();
            if (email.equals("") || password.equals("")) {
                Toast.makeText(Register1.this, "Please enter your email ID and password", Toast.LENGTH_SHORT).show();
            } else {
                // A failure, such as an address that is already registered, shows a toast and
                // leaves the user on this screen. On success, Firebase also makes the new account
                // the signed-in user.
                mAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        startActivity(new Intent(Register1.this, Action.class));
                        return;
                    }
                    Toast.makeText(Register1.this, "Error in registering", Toast.LENGTH_SHORT).show();
                });
            }
        });
        login.setOnClickListener(view -> startActivity(new Intent(Register1.this, LogIn.class)));
    }
}
