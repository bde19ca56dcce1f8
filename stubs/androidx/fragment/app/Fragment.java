// Stand-in for androidx.fragment: a part of a screen whose view its activity puts into a container.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;
    ViewGroup container;
    View view;
    private Bundle arguments;

    /**
     * Stores the bundle with no check, unlike androidx, which throws IllegalStateException once
     * the fragment is added and its state saved.
     */
    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final Context requireContext() {
        if (activity == null) throw new IllegalStateException("Fragment not attached");
        return activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onHiddenChanged(boolean hidden) {
    }
}
