// Stand-in for Firebase's entry object (com.google.firebase:firebase-common-ktx), which is not
// served here. Its extensions (remoteConfig, analytics) live beside the stand-ins they return.
package com.google.firebase

object Firebase
