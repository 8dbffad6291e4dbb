// Stand-in for Cloud Firestore's FirebaseFirestoreException: the error a snapshot listener receives.
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String) : Exception(message)
