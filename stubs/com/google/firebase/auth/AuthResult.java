// Stand-in for Firebase Auth's AuthResult: the sign-in service is not rebuilt here.
package com.google.firebase.auth;

public interface AuthResult {
}
