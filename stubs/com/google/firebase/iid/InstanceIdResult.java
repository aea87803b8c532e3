// Stand-in for Firebase Instance ID's result (see FirebaseInstanceId): only the members this app calls.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
