package task;

import android.view.View;
import android.view.ViewGroup;

import fragment.EpisodeFragment;

// Focuses the episode card at the index in the fragment's grid.
public final class IndexTask implements Runnable {
    private final int index;
    private final EpisodeFragment fragment;

    public IndexTask(int index, int kind, EpisodeFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View item = ((ViewGroup) fragment.binding.grid).getChildAt(index);
        if (item != null) item.requestFocus();
    }
}
