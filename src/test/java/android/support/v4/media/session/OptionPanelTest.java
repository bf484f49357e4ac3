package android.support.v4.media.session;

import static org.junit.Assert.*;

import android.support.v4.media.o_2;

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
        k_2 panel = new k_2(new app.ui.component.ItemListener() {}, new o_2(list));
        panel.setupViews();
        assertTrue(list.getAdapter() instanceof OptionAdapter);
        assertSame(list.getAdapter(), panel.extra);
    }
}
