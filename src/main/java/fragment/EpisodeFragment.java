package fragment;

import android.view.View;

import com.fongmi.android.tv.bean.Episode;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeFragment {
    public final Adapter adapter = new Adapter();
    public final Binding binding;

    public EpisodeFragment(View grid) {
        binding = new Binding(grid);
    }

    public static final class Adapter {
        public final List<Episode> items = new ArrayList<>();
    }

    public static final class Binding {
        public final View grid;

        Binding(View grid) {
            this.grid = grid;
        }
    }
}
