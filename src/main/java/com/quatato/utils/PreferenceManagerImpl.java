package com.quatato.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.quatato.interfaces.PreferenceManager;

/**
 * Backed by the private "quatato" preferences file. The tid key is scoped by the site key.
 */
public class PreferenceManagerImpl implements PreferenceManager {

  private static final int LOAD_EDITOR_COMPLETE = 1;
  SharedPreferences preferences;
  private volatile SharedPreferences.Editor editor;
  private Context context = null;
  private String siteKey = "";
  // Guarded by the editor handler's monitor; set once the editor has been loaded.
  private boolean editorReady = false;

  /**
   * Constructor that takes the current context and a callback used after successful initialization.
   *
   * @param context            - The context of the caller.
   * @param initCompleteListener - Callback that will be called after initialization.
   */
  public PreferenceManagerImpl(final Context context, final InitCompleteListener initCompleteListener) {
    // Blocks the caller until the background thread has loaded preferences and the editor. The
    // listener runs later on the main looper, so on the main thread it fires only after this
    // constructor returns.
    this.context = context;
    //Set up the handler to run when we're done
    final Handler editorHandler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (initCompleteListener != null) {
          initCompleteListener.initializationComplete();
        }
      }
    };

    //Set up a background thread to do the work and notify editorHandler when it's done
    Thread editorThread = new Thread(new Runnable() {
      @Override
      public void run() {
        preferences = context.getSharedPreferences("quatato", Context.MODE_PRIVATE);
        editor = preferences.edit();

        editorHandler.sendEmptyMessage(LOAD_EDITOR_COMPLETE);
        synchronized (editorHandler) {
          // The flag is set under the same monitor as the wait loop, so a notify sent before
          // wait() is not lost. The loop also covers spurious wakeups.
          editorReady = true;
          editorHandler.notify();
        }
      }
    });

    //Start up the thread that does the work and wait until it is done
    editorThread.start();
    synchronized (editorHandler) {
      try {
        while (!editorReady) {
          editorHandler.wait();
        }
      } catch (InterruptedException e) {
        QuatatoLogger.errorLog(e.getMessage());
        // Restores the interrupt status for the caller.
        Thread.currentThread().interrupt();
      }
    }
  }

  public void setSiteKey(String siteKey) {
    this.siteKey = siteKey;
  }

  void setString(String value, String key) {
    // apply() writes asynchronously through one shared editor.
    editor.putString(key, value).apply();
  }

  void setBoolean(boolean value, String key) {
    editor.putBoolean(key, value).apply();
  }

  @Override
  public void setTid(String tid) {
    // Example: site key "ABC" stores the tid under "ABC-tid-preference".
    setString(tid, siteKey + "-tid-preference");

    // clear legacy tid
    String legacyTid = preferences.getString("tid-preference", "");
    if (!legacyTid.equals("")) {
      // The legacy key is emptied, not removed, so it stays present with "".
      setString("", "tid-preference");
    }
  }

  @Override
  @NonNull
  public String getTid() {
    String tid = preferences.getString(siteKey + "-tid-preference", "");

    // Falls back to the unscoped legacy tid while no site-scoped value exists.
    if (tid.equals("")) {
      tid = preferences.getString("tid-preference", "");
    }

    return tid;
  }

  @Override
  public boolean isRememberMe() {
    return preferences.getBoolean("remember-me-preference", false);
  }

  public void setRememberMe(boolean rememberMe) {
    setBoolean(rememberMe, "remember-me-preference");
  }

  public String getOneUsername() {
    return preferences.getString("one-username-preference", "");
  }


  public void setOneUsername(String user) {
    setString(user, "one-username-preference");
  }

  public String getOnePassword() {

    final String encPassword = preferences.getString("one-password-preference", "");

    // The password is stored only in encrypted form.
    return EncryptionHelper.decrypt(context, encPassword);
  }

  public void setOnePassword(String pass) {
    setString(EncryptionHelper.encrypt(context, pass), "one-password-preference");
  }

  @Override
  public boolean isAppInstallInteractionSent() {
    return preferences.getBoolean("one-install-interaction", false);
  }

  @Override
  public void appInstallInteractionSent() {
    setBoolean(true, "one-install-interaction");
  }

  @Override
  public void deleteProperty(String key) {

    // Deleting the legacy tid also removes the current site's scoped tid. Both removals use
    // synchronous commit().
    if (key.equals("tid-preference")) {
      context.getSharedPreferences("quatato", Context.MODE_PRIVATE).edit().remove(siteKey + "-" + key).commit();
    }

    context.getSharedPreferences("quatato", Context.MODE_PRIVATE).edit().remove(key).commit();
  }

  @Override
  public void clearTidPreferences() {
    // This matches every key containing "tid-preference", including tids scoped to other site
    // keys.
    for (String key : preferences.getAll().keySet()) {
      if (key.contains("tid-preference")) {
        deleteProperty(key);
      }
    }
  }
}
