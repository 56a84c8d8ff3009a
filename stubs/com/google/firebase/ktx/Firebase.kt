// Stand-in for firebase-common-ktx: the Firebase object the auth and firestore extensions hang on.
package com.google.firebase.ktx

object Firebase
