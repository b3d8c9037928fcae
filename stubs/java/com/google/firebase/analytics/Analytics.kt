// Stand-in for the Kotlin extension of firebase-analytics (com.google.firebase.analytics.AnalyticsKt),
// which is not served here.
@file:JvmName("AnalyticsKt")

package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.get()
