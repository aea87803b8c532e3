/*
 * Picks, once per process, the directory where cache files go, and answers questions about it. The
 * first call that supplies a Context runs initializeStorage, which prefers the app's external
 * cache directory and otherwise uses the internal one. After that, the chosen directory and the
 * external flag stay fixed for the lifetime of the singleton. usesExternalStorage and
 * getAvailableExternalBytes pass no Context, so they only work after getCacheStorageDirectory or
 * getDebugStorageDirectory has run.
 */
package com.google.android.m4b.maps.cache;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.StrictMode;

import com.google.android.m4b.maps.common.PackageManagerWrapper;
import com.google.android.m4b.maps.common.StorageRestrictions;
import com.google.android.m4b.maps.util.GmmLog;
import com.google.android.m4b.maps.util.StrictModeUtil;

import java.io.File;

/**
 * Manages the storage directory used for caching.
 */
public class CacheStorageManager {
  private static final String TAG  = "k";

  /**
   * Set only after storageDir and usingExternalStorage are assigned, so later calls return early
   * with those values.
   */
  private boolean initialized = false;

  /**
   * Directory that the cache is using for storage.
   */
  private File storageDir;

  /**
   * True if this instance is using external storage, false otherwise.
   */
  private boolean usingExternalStorage;

  /**
   * Singleton instance.
   */
  public static final CacheStorageManager INSTANCE = new CacheStorageManager();

  /**
   * Private constructor of Singleton.
   */
  private CacheStorageManager() {
  }

  /**
   * Throws IllegalArgumentException if no earlier call has supplied a Context.
   */
  public final boolean usesExternalStorage() {
    initializeStorage(null);
    return usingExternalStorage;
  }

  /**
   * Initialize a cache storage directory to use.
   * Prefers external storage, but uses internal if external is not
   * available.
   */
  private synchronized void initializeStorage(Context context) {
    // Once initialized, the Context passed in is ignored, even if it differs from the first one.
    if (initialized) {
      return; // already initialized - return immediately.
    }
    if (context == null) {
      throw new IllegalArgumentException("Process context required to initialize storage. "
        + "Did the call order change?");
    }
    // Disk access is allowed only around the directory lookup, and the previous policy is restored
    // in finally even if the lookup throws.
    StrictMode.ThreadPolicy savedPolicy = StrictModeUtil.permitDiskAccess();
    try {
      storageDir = context.getExternalCacheDir();
    } finally {
      StrictModeUtil.restoreThreadPolicy(savedPolicy);
    }
    boolean canUseExternal = (Environment.getExternalStorageState().equals(
        Environment.MEDIA_MOUNTED) && storageDir != null
        && !StorageRestrictions.isExternalStorageRestricted(context));
    // On API 19 and above, external storage is used without checking WRITE_EXTERNAL_STORAGE; below
    // that, the permission must be granted.
    usingExternalStorage = (canUseExternal && (Build.VERSION.SDK_INT >= 19
            || PackageManagerWrapper.of(context).checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName())
            ==  PackageManager.PERMISSION_GRANTED));
    if (!usingExternalStorage) {
      usingExternalStorage = false;
      storageDir = context.getCacheDir();
      if (storageDir == null) {
        // getCacheDir returned null; fall back to a "cache" directory under getDir.
        StrictMode.ThreadPolicy savedPolicy2 = StrictModeUtil.permitDiskAccess();
        try {
          storageDir = new File(context.getDir("", Context.MODE_PRIVATE), "cache");
        } finally {
          StrictModeUtil.restoreThreadPolicy(savedPolicy2);
        }
      }
    }
    initialized = true;
    if (GmmLog.isLoggable(TAG, 3)) {
      new StringBuilder(52).append("initializeStorageDirectory useExternalStorage: ").
          append(usingExternalStorage);
    }
    if (GmmLog.isLoggable(TAG, 3)) {
      String message = String.valueOf(storageDir);
      new StringBuilder(44 + String.valueOf(message).length()).
          append("initializeStorageDirectory storageDirToUse: ").
          append(message);
    }
  }

  public final File getCacheStorageDirectory(Context context) {
    initializeStorage(context);
    if (GmmLog.isLoggable(TAG, 4)) {
      String message = String.valueOf(storageDir);
      new StringBuilder(33 + String.valueOf(message).length()).
          append("getCacheStorageDirectory result: ").
          append(message);
    }
    return storageDir;
  }

  public final File getDebugStorageDirectory(Context context) {
    // Only builds the File path for a debug subfolder under the cache directory; it does not
    // create the directory.
    File debugDir = new File(getCacheStorageDirectory(context), "debug");
    if (GmmLog.isLoggable(TAG, 4)) {
      String message = String.valueOf(debugDir);
      new StringBuilder(33 + String.valueOf(message).length()).
          append("getDebugStorageDirectory result: ").
          append(message);
    }
    return debugDir;
  }

  public final long getAvailableExternalBytes() {
    if (!usesExternalStorage()) {
      return 0;
    }
    try {
      StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
      // Both factors are widened to long before multiplying; 4096-byte blocks times 1,000,000
      // available blocks is about 4.1e9, which is past the int range.
      return (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
    } catch (IllegalArgumentException e) {
      return 0;
    }
  }
}
