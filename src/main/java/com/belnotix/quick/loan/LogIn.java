/*
 * Reads the two fields only when the login button is clicked, so the check uses what is typed at
 * that moment. A blank email or password stops at a toast and never reaches FirebaseAuth. Sign-in
 * completes asynchronously, and the screen reacts only in the completion listener. The other
 * button just opens ForgotPassword.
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
 * Signs a registered user in with Firebase and opens Action on success.
 */
public class LogIn extends AppCompatActivity {
    private EditText mEmail;
    private EditText mPassword;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        mEmail = findViewById(R.id.email);
        mPassword = findViewById(R.id.password);
        Button login = findViewById(R.id.login);
        Button forgotPassword = findViewById(R.id.forgot_password);
        mAuth = FirebaseAuth.getInstance();
        login.setOnClickListener(view -> {
            String email = mEmail.getText().toString().trim();
            String password = mPassword.getText().toString();
            if (email.equals("") || password.equals("")) {
                Toast.makeText(LogIn.this, "Please enter your email ID and password", Toast.LENGTH_SHORT).show();
            } else {
                mAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // LogIn is not finished here, so Back from Action returns to this screen.
                        startActivity(new Intent(LogIn.this, Action.class));
                        return;
                    }
                    Toast.makeText(LogIn.this, "Error in logging in", Toast.LENGTH_SHORT).show();
                });
            }
        });
        forgotPassword.setOnClickListener(view -> startActivity(new Intent(LogIn.this, ForgotPassword.class)));
    }
}
