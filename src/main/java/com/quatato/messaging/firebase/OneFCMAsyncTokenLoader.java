/*
 * Supplies the Firebase Cloud Messaging token to the AsyncTokenLoader base class.
 */
package com.quatato.messaging.firebase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.iid.FirebaseInstanceId;
import com.quatato.messaging.AsyncTokenLoader;

/**
 * Loader that is responsible for receiving of Firebase Cloud Messaging token
 */
public class OneFCMAsyncTokenLoader extends AsyncTokenLoader  {

    public OneFCMAsyncTokenLoader(@NonNull Context context) {
        super(context);
    }

    @Nullable
    @Override
    protected String loadSpecificToken() {
        final FirebaseInstanceId firebaseInstance = FirebaseInstanceId.getInstance();
        return firebaseInstance.getToken();
    }
}
