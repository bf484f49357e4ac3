// Stand-in for a list adapter: its item listeners and selection state.
package g7;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter {
    public final Listeners listeners = new Listeners();
    public final State state = new State();

    public static class Listeners {
        public final List<e7.AdapterItemListener> list = new ArrayList<>();
    }

    public static class State {
        public boolean c;
    }
}
