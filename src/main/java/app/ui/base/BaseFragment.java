package app.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import binding.ViewBinding;

public abstract class BaseFragment extends Fragment {
    public View root;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void onFirstLoad();

    public abstract void setupViews();

    // Called by the host activity: binds the view, sets it up, then runs the first load.
    public View createView(LayoutInflater inflater, ViewGroup container) {
        root = createBinding(inflater, container).getRoot();
        setupViews();
        onFirstLoad();
        return root;
    }
}
