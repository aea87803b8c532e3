/*
 * Keeps offline data in a "quatato" folder under the app's files directory, one serialized object
 * per file. saveObject merges new properties into an existing PropertiesManager file.
 * sendPropertiesFromFiles later reads every file and resends each properties object through the
 * runtime network controller. Files stay on disk until removeFile deletes them. The push token
 * lives in the SDK's shared preferences, apart from the files.
 */
package com.quatato;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.quatato.android.services.features.optout.OptOut;
import com.quatato.interfaces.LocalStorageUtils;
import com.quatato.interfaces.PreferenceManager;
import com.quatato.utils.PropertiesManager;
import com.quatato.utils.QuatatoLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * {@link LocalStorageUtils} on the app's files: properties sent while offline are kept as
 * serialized {@link PropertiesManager} files (merged per interaction) until the network returns;
 * the push token is kept in the SDK's preferences.
 */
class AndroidLocalStorage implements LocalStorageUtils {

    /**
     * Preference key under which the push token is stored.
     */
    private static final String PUSH_TOKEN_KEY = "one-push-token";

    private final Context context;
    private final OptOut optOut;

    AndroidLocalStorage(Context context, OptOut optOut) {
        this.context = context;
        this.optOut = optOut;
    }

    /**
     * Creates the folder on first use. A failed mkdirs is only logged, and the File is returned
     * anyway, so later reads find nothing and writes fail and are logged.
     */
    private File directory() {
        File dir = new File(context.getFilesDir(), "quatato");
        if (!dir.exists() && !dir.mkdirs()) {
            QuatatoLogger.errorLog("Can't create the SDK storage folder");
        }
        return dir;
    }

    @Nullable
    private Object readObject(File file) {
        // Any failure, whether a missing file, a corrupt stream or an unknown class, is logged and
        // returns null, so callers see null for all of them.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            QuatatoLogger.errorLog(e);
            return null;
        }
    }

    @Override
    public void sendPropertiesFromFiles() {
        File[] files = directory().listFiles();
        // listFiles returns null when the folder can't be listed; then nothing is sent.
        if (files == null) {
            return;
        }
        RuntimeNetworkController controller = NetworkController.getInstance().getRuntimeNetworkController();
        for (File file : files) {
            String name = file.getName();
            Object stored = readObject(file);
            // Skips files that hold something else, and files that couldn't be read.
            if (!(stored instanceof PropertiesManager)) {
                continue;
            }
            PropertiesManager properties = (PropertiesManager) stored;
            // The touchpoint file is matched by its exact name before the prefix test. Any other
            // file whose name starts with the properties prefix is sent as interaction properties
            // for the URL it stored.
            if (TOUCHPOINT_PROPERTIES_FILE_NAME.equals(name)) {
                controller.sendBaseTouchpointProperties(properties.getPropertiesMap(), true);
            } else if (name.startsWith(PROPERTIES_FILE_NAME)) {
                controller.sendInteractionProperties(properties.getUrl(), properties.getPropertiesMap(), true);
            }
        }
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PreferenceManager.QUATATO_PREFERENCE, Context.MODE_PRIVATE);
    }

    @Override
    public void sendPushToken() {
        String token = getPushToken();
        // Without a stored token nothing is sent.
        if (token != null) {
            NetworkController.getInstance().getRuntimeNetworkController().sendStoredPushToken(token);
        }
    }

    @Nullable
    @Override
    public String getPushToken() {
        return preferences().getString(PUSH_TOKEN_KEY, null);
    }

    @Override
    public void savePushToken(String token, boolean sendToken) {
        // apply() writes the preference asynchronously. The in-memory value is updated at once, so
        // the getPushToken call inside sendPushToken already sees the new token.
        preferences().edit().putString(PUSH_TOKEN_KEY, token).apply();
        if (sendToken) {
            sendPushToken();
        }
    }

    /**
     * Properties saved again for the same file are added to those already kept.
     */
    @Override
    public synchronized void saveObject(String fileNamePrefix, Object object) {
        // While opted out nothing is written, neither new files nor merges.
        if (optOut.isOptedOut()) {
            QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Not saving " + fileNamePrefix + ": opted out of tracking.");
            return;
        }
        File file = new File(directory(), fileNamePrefix);
        // Merging happens only when both the new and the stored object are PropertiesManager.
        // Otherwise the new object replaces the file's content, including when the stored file
        // can't be read.
        if (object instanceof PropertiesManager && file.exists()) {
            Object stored = readObject(file);
            if (stored instanceof PropertiesManager) {
                ((PropertiesManager) stored).addPropertiesMap(((PropertiesManager) object).getPropertiesMap());
                object = stored;
            }
        }
        // Rewrites the whole file with the merged or new object.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (Exception e) {
            QuatatoLogger.errorLog(e);
        }
    }

    @Override
    public synchronized void removeFile(String fileName) {
        File file = new File(directory(), fileName);
        // A file that doesn't exist is not an error; only a failed delete is logged.
        if (file.exists() && !file.delete()) {
            QuatatoLogger.errorLog("Can't remove " + fileName);
        }
    }
}
