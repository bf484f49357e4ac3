/*
 * Checks that index 0 of AttrIds.extraAttrs is android:color by reading a red value through it.
 */
package app.attrs;

import static org.junit.Assert.assertEquals;

import android.content.res.TypedArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AttrIdsTest {

    @Test
    public void firstIndexReadsTheColourAttribute() {
        // An attribute set with android:color = #ff0000, resolved against extraAttrs.
        TypedArray a = RuntimeEnvironment.getApplication().obtainStyledAttributes(
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.color, "#ff0000").build(), AttrIds.extraAttrs);
        assertEquals(0xffff0000, a.getColor(0, 0));
    }
}
