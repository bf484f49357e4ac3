package android.support.v4.media.session;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

import app.extras.EmptyExtras;
import app.factory.InstanceFactory;
import app.layout.LayoutContainer;
import app.layout.LayoutWidget;

@RunWith(RobolectricTestRunner.class)
public class K2RolesTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    public static class MyVm extends ViewModel {
    }

    public static class OtherVm extends ViewModel {
    }

    @Test
    public void viewModelIsReusedUnderItsDefaultKey() {
        ViewModelStore store = new ViewModelStore();
        k_2 k = new k_2(store, InstanceFactory.getInstance(), EmptyExtras.instance);
        MyVm vm = k.getViewModel(MyVm.class);
        assertSame(vm, k.getViewModel(MyVm.class));
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + MyVm.class.getCanonicalName();
        assertSame(vm, store.a.get(key));
        vm.a.put("t", 1);
        assertNotSame(vm, k.getViewModelWithKey(OtherVm.class, key));
        assertTrue(vm.a.isEmpty());
        ViewModel anonymous = new ViewModel() { };
        assertThrows(IllegalArgumentException.class, () -> k.getViewModel(anonymous.getClass()));
    }

    @Test
    public void styledAttributeWithoutValueGivesTheDefault() {
        k_2 attrs = k_2.obtainStyled(ctx, null, new int[]{android.R.attr.textSize}, 0);
        assertFalse(attrs.hasTypedValue(0));
        assertEquals(7, attrs.getDimensionSize(0, 7));
        attrs.recycleArray();
    }

    @Test
    public void lastKnownLocationOnlyFromAnEnabledProvider() {
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        Location loc = new Location("gps");
        shadowOf(lm).setProviderEnabled("gps", true);
        shadowOf(lm).simulateLocation(loc);
        k_2 k = new k_2(ctx, lm);
        assertEquals(loc.getTime(), k.getLastKnownLocation("gps").getTime());
        shadowOf(lm).setProviderEnabled("gps", false);
        assertNull(k.getLastKnownLocation("gps"));
        assertNull(new k_2(ctx, "no manager", null, 3, 0).getLastKnownLocation("gps"));
        assertEquals("Failed to get last known location", ShadowLog.getLogsForTag("TwilightManager").get(0).msg);
    }

    @Test
    public void measureWritesBackSizeAndRestoreKeepsMinimums() {
        LayoutContainer container = new LayoutContainer();
        k_2 k = new k_2(container);
        LayoutWidget w = new LayoutWidget();
        assertTrue(k.applyState((widget, r) -> {
            r.measuredWidth = 100;
            r.measuredHeight = 50;
            r.measuredHasBaseline = true;
            r.needsSolverPass = true;
        }, w, false));
        assertArrayEquals(new int[]{100, 50}, new int[]{w.getWidth(), w.getHeight()});
        assertFalse(w.hasBaseline);
        LayoutContainer c = new LayoutContainer();
        c.minWidth = 20;
        c.minHeight = -5;
        k.restoreSize(c, 10, 10);
        assertArrayEquals(new int[]{10, 10, 20, 0}, new int[]{c.getWidth(), c.getHeight(), c.minWidth, c.minHeight});
    }

    @Test
    public void bundleCarriesTheLoaderAndNullStaysNull() {
        Bundle b = new Bundle();
        assertSame(b, k_2.unparcelBundle(b));
        assertSame(k_2.class.getClassLoader(), b.getClassLoader());
        assertNull(k_2.unparcelBundle(null));
    }

    @Test
    public void localeKeepsShortMonthsAndDays() {
        k_2 k = new k_2(Locale.US);
        assertEquals("Jan", ((String[]) k.secondary)[0]);
        String[] days = (String[]) k.extra;
        assertEquals(31, days.length);
        assertEquals("01", days[0]);
        assertEquals("31", days[30]);
    }
}
