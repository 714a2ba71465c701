package com.commonsware.cwac.saferoom;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.text.Editable;

/**
 * Stand-in for SafeRoom: no SQLCipher can run here, so the database is opened unencrypted by
 * db-framework's SQLite helper and the passphrase is not used.
 */
public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory plain = new FrameworkSQLiteOpenHelperFactory();

    public static SafeHelperFactory fromUser(Editable passphrase) {
        return new SafeHelperFactory();
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return plain.create(configuration);
    }
}
