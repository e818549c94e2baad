/*
 * Checks by reflection that each listed view binding class can inflate its layout. For each name
 * it loads com.dranetia.kotdisplay.databinding.<name>Binding, calls the static
 * inflate(LayoutInflater, ViewGroup, boolean) and asserts that a root view came back. An exception
 * thrown during inflation or binding surfaces wrapped in an InvocationTargetException.
 */
package com.dranetia.kotdisplay;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every binding class inflates its layout and finds all the views it binds, under AppTheme.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * Closes and clears the database and settings singletons after the test, so the next
     * Robolectric test starts clean.
     */
    @Rule
    public final FreshSingletons freshSingletons = new FreshSingletons();

    /**
     * The names omit the Binding suffix. A layout is covered only once its name is listed here,
     * and a name with no generated class fails at Class.forName.
     */
    private static final String[] BINDINGS = {"ActivityMain", "ActivitySplashScreen", "DialogCustomGif",
            "FragmentConnectionApproval", "FragmentConnectionErr", "FragmentConnectionSettings",
            "FragmentNotificationSounds", "FragmentOnboarding", "FragmentOrders", "FragmentPastOrdersDialog",
            "FragmentProgressDialog", "FragmentSettings", "FragmentTimeDurations", "FragmentTimeSetDialog",
            "IpDialog", "ItemAddon", "MainToolbar", "OrderContinue", "OrderDescription", "OrderHeader",
            "OrderItem", "OrderItemRemark", "OrderViewPage", "PastItemCard", "PastOrderCard", "PastOrdersToolbar"};

    @Test
    public void everyBindingInflatesItsLayoutUnderAppTheme() throws Exception {
        // Theme attributes referenced by the layouts resolve against AppTheme through this
        // wrapper.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent supplies layout params. Passing false keeps each root unattached, so one
        // parent serves every binding.
        FrameLayout parent = new FrameLayout(context);
        for (String name : BINDINGS) {
            Class<?> binding = Class.forName("com.dranetia.kotdisplay.databinding." + name + "Binding");
            ViewBinding bound = (ViewBinding) binding
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
            // The name is the assertion message, so a null root names the failing binding.
            assertNotNull(name, bound.getRoot());
        }
    }
}
