// Stand-in for Firebase Instance ID, the token side of Firebase Cloud Messaging (a push service that
// can't be had here: no Play services, no Google servers): only the members this app and its SDKs
// call. The token is made on the device, a random id kept in the app's preferences; a new token is
// handed to the app's messaging service (the one answering com.google.firebase.MESSAGING_EVENT), as
// FCM does. Tasks are real play-services Tasks.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.UUID;

public class FirebaseInstanceId {
    /** Action of the intent that brings a new token to the messaging service. */
    public static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private static FirebaseInstanceId instance;
    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        Context app = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String token = getToken();
        final String id = prefs().getString("id", "");
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }

    /** The current token; the first call makes it and hands it to the messaging service. */
    public synchronized String getToken() {
        String token = prefs().getString("token", null);
        if (token == null) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 11);
            token = id + ":" + UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString("id", id).putString("token", token).commit();
            Intent intent = new Intent(NEW_TOKEN).setPackage(context.getPackageName()).putExtra("token", token);
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                    new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
            if (!services.isEmpty()) {
                context.startService(intent.setClassName(context, services.get(0).serviceInfo.name));
            }
        }
        return token;
    }

    /** Drops the token; the next call makes a new one. */
    public void deleteInstanceId() {
        prefs().edit().clear().commit();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
    }
}
