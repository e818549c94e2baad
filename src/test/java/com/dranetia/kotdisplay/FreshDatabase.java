package com.dranetia.kotdisplay;

import com.dranetia.kotdisplay.data.local.DbHelper;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

/**
 * DbHelper keeps one instance for the process, bound to the first test's application; each test
 * closes and drops it, so that the next test's App opens its own empty database.
 */
public class FreshDatabase extends ExternalResource {
    @Override
    protected void after() {
        try {
            Field instance = DbHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            DbHelper helper = (DbHelper) instance.get(null);
            if (helper != null) {
                helper.close();
            }
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
