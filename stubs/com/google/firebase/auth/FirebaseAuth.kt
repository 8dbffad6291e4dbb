// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth): accounts live in
// memory for the life of the process. Email sign-up refuses a password under 6 characters
// (FirebaseAuthWeakPasswordException) and a taken email (FirebaseAuthUserCollisionException);
// sign-in checks the password; a reset mail needs a known email; a Google credential signs in the
// account of its id token, made on first use.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    private class Account(val user: FirebaseUser, val password: String?)

    private val accounts = mutableMapOf<String, Account>()

    var currentUser: FirebaseUser? = null
        private set

    private fun signIn(account: Account): Task<AuthResult> {
        currentUser = account.user
        return Tasks.forResult(AuthResult(account.user))
    }

    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = when {
        !email.contains('@') -> Tasks.forException(FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted."))
        password.length < 6 -> Tasks.forException(FirebaseAuthWeakPasswordException("Password should be at least 6 characters"))
        accounts.containsKey(email) -> Tasks.forException(FirebaseAuthUserCollisionException("The email address is already in use by another account."))
        else -> signIn(Account(FirebaseUser(newUid(), email, this), password).also { accounts[email] = it })
    }

    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val account = accounts[email]
        // Unknown email and wrong password both give a plain FirebaseAuthException here, whereas
        // Firebase uses FirebaseAuthInvalidUserException and
        // FirebaseAuthInvalidCredentialsException.
        return if (account == null || account.password != password) {
            Tasks.forException(FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The email or password is incorrect."))
        } else signIn(account)
    }

    @Synchronized
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        signIn(accounts.getOrPut("google:${credential.idToken}") { Account(FirebaseUser(newUid(), null, this), null) })

    @Synchronized
    fun sendPasswordResetEmail(email: String): Task<Void> =
        if (accounts.containsKey(email)) Tasks.forResult(null)
        else Tasks.forException(FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))

    fun signOut() {
        currentUser = null
    }

    @Synchronized
    internal fun delete(user: FirebaseUser): Task<Void> {
        accounts.values.removeAll { it.user === user }
        if (currentUser === user) currentUser = null
        return Tasks.forResult(null)
    }

    private fun newUid() = UUID.randomUUID().toString().replace("-", "").take(28)

    companion object {
        private val shared = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
    private val auth: FirebaseAuth,
) {
    fun delete(): Task<Void> = auth.delete(this)
}

class AuthResult internal constructor(val user: FirebaseUser)

class AuthCredential internal constructor(internal val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential(idToken)
}

open class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

class FirebaseAuthWeakPasswordException(val reason: String?) :
    FirebaseAuthException("ERROR_WEAK_PASSWORD", reason ?: "")

class FirebaseAuthUserCollisionException(message: String) :
    FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", message)
