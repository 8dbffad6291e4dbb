/*
 * Wraps Firebase Authentication for Google and email accounts in callback-style functions. The
 * Google flow takes two steps: launch the intent from googleSignInIntent, then pass the ID token
 * from its result to firebaseAuthByGoogle. The other functions act on Firebase.auth and report
 * through onSuccess or onFail from task listeners.
 */
package com.syvora.feature.main.account

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.syvora.feature.main.R

object AccountManager {
    fun googleSignInIntent(context: Context): Intent {
        // Requesting an ID token with the web client ID makes the sign-in result carry a token
        // that Firebase can verify; requestEmail adds the account email.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

        return GoogleSignIn.getClient(context, gso).signInIntent
    }

    fun firebaseAuthByGoogle(
        idToken: String,
        onSuccess: (FirebaseUser) -> Unit,
        onFail: (Exception) -> Unit
    ) {
        // Only the ID token is used to build the credential, so the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        Firebase.auth.signInWithCredential(credential)
            .addOnCompleteListener {
                // On success the user is read from Firebase.auth.currentUser rather than from the
                // task result.
                if (it.isSuccessful) Firebase.auth.currentUser?.let { user ->
                    onSuccess.invoke(
                        user
                    )
                }
                else {
                    // A failed task that carries no exception still reaches onFail, with a plain
                    // Exception.
                    onFail.invoke(it.exception ?: Exception())
                }
            }
    }

    fun firebaseAuthByEmail(email: String, password: String, onSuccess: (FirebaseUser) -> Unit, onFail: (Exception) -> Unit) {
        Firebase.auth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener {
                if (it.isSuccessful) Firebase.auth.currentUser?.let { user ->
                    onSuccess.invoke(
                        user
                    )
                }
                else {
                    onFail.invoke(it.exception ?: Exception())
                }
            }
    }

    fun firebaseSignUp(email: String, password: String, onSuccess: (FirebaseUser) -> Unit, onFail: (Exception) -> Unit) {
        // The complete listener handles success and cancellation, while ordinary failures reach
        // onFail through the failure listener, so each outcome calls onFail at most once.
        Firebase.auth.createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener { task ->
                if (task.isSuccessful)
                    Firebase.auth.currentUser?.let { onSuccess.invoke(it) }
                else if (task.isCanceled)
                    onFail.invoke(task.exception ?: Exception())
            }
            .addOnFailureListener {
                onFail(it)
            }
    }

    fun firebaseResetPassword(email: String, onSuccess: () -> Unit, onFail: (Exception) -> Unit) {
        Firebase.auth.sendPasswordResetEmail(email)
            .addOnCompleteListener { task ->
                if (task.isSuccessful)
                    onSuccess()
                else if (task.isCanceled)
                    onFail.invoke(task.exception ?: Exception())
            }
            .addOnFailureListener { onFail(it) }
    }

    fun firebaseDeleteAccount(onSuccess: () -> Unit, onFail: (Exception) -> Unit) {
        // With no signed-in user, the safe-call chain yields null and onFail runs at once with a
        // bare Exception. Otherwise, delete uses the same listener split as sign-up.
        Firebase.auth.currentUser?.delete()?.addOnCompleteListener { task ->
            if (task.isSuccessful)
                onSuccess()
            else if (task.isCanceled)
                onFail(task.exception ?: Exception())
        }?.addOnFailureListener { onFail(it) } ?: onFail(Exception())
    }
}
