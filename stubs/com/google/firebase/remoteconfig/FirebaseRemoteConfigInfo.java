// Stand-in for Firebase Remote Config's info (not served by the registry): only the members this
// app calls (FirebaseRemoteConfig.getInfo().getConfigSettings()).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {

    FirebaseRemoteConfigSettings getConfigSettings();
}
