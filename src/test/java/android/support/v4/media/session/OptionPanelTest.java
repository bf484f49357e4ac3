/*
 * Checks that setupViews puts an OptionAdapter on the binding's RecyclerView and keeps the same
 * adapter in the holder's extra field.
 */
package android.support.v4.media.session;

import static org.junit.Assert.*;

import android.support.v4.media.OptionDialogBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.ui.adapter.OptionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptionPanelTest {

    @Test
    public void setupViewsPutsAnOptionAdapterOnTheList() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // An empty ItemListener is enough, since no item is clicked here.
        RoleHolder panel = new RoleHolder(new app.ui.component.ItemListener() {}, new OptionDialogBinding(list));
        panel.setupViews();
        assertTrue(list.getAdapter() instanceof OptionAdapter);
        // The list's adapter and extra must be one object, not two equal ones.
        assertSame(list.getAdapter(), panel.extra);
    }
}
