// Stand-in for CWAC-SafeRoom (not served by the registry): only the members this app calls.
// It CANNOT encrypt: SQLCipher is not available, so the passphrase is ignored and the database is
// opened as a plain SQLite file through androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory.
package com.commonsware.cwac.saferoom;

import android.text.Editable;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final FrameworkSQLiteOpenHelperFactory delegate = new FrameworkSQLiteOpenHelperFactory();

    private SafeHelperFactory() {
    }

    /**
     * Takes the passphrase the user typed. The stand-in does not use it (no encryption).
     */
    public static SafeHelperFactory fromUser(Editable editor) {
        return new SafeHelperFactory();
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
