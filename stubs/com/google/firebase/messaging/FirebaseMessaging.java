// Stand-in for Firebase Messaging's entry class (see FirebaseMessagingService): the tracking SDK
// only checks that it is present.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private FirebaseMessaging() {
    }
}
