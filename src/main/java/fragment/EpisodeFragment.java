/*
 * Attaches an episode adapter to a leanback vertical grid and keeps the grid in a small binding
 * for later lookups. The adapter shows each Episode's name in a focusable TextView. Callers fill
 * items and notify the adapter themselves.
 */
package fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.bean.Episode;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeFragment {
    /**
     * Created with the fragment and set on the grid in the constructor. Changes to its items need
     * a notify call before the grid redraws.
     */
    public final Adapter adapter = new Adapter();
    public final Binding binding;

    public EpisodeFragment(VerticalGridView grid) {
        binding = new Binding(grid);
        grid.setAdapter(adapter);
    }

    public static final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Episode> items = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // Focusable so D-pad navigation can land on each episode.
            view.setFocusable(true);
            // An anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position).getName());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static final class Binding {
        /**
         * Typed as View; callers cast it back to a ViewGroup to reach the cards.
         */
        public final View grid;

        Binding(View grid) {
            this.grid = grid;
        }
    }
}
