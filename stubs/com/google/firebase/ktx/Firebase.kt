// Stand-in for the Firebase KTX entry point (com.google.firebase.ktx.Firebase): the object that the
// firestore, storage and auth extensions hang on.
package com.google.firebase.ktx

object Firebase
