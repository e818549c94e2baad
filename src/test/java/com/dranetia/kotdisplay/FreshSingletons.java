package com.dranetia.kotdisplay;

import com.dranetia.kotdisplay.data.local.DbHelper;
import com.dranetia.kotdisplay.data.local.SharedPreferencesManager;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

/**
 * DbHelper and SharedPreferencesManager keep one instance for the process, bound to the first
 * test's application; each test drops them (closing the database), so that the next test's App
 * starts with its own empty database and settings.
 */
public class FreshSingletons extends ExternalResource {
    @Override
    protected void after() {
        try {
            Field database = DbHelper.class.getDeclaredField("instance");
            database.setAccessible(true);
            DbHelper helper = (DbHelper) database.get(null);
            if (helper != null) {
                helper.close();
            }
            database.set(null, null);
            Field preferences = SharedPreferencesManager.class.getDeclaredField("instance");
            preferences.setAccessible(true);
            preferences.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
