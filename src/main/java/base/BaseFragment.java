/*
 * onCreateView asks the subclass for its binding, then calls initView, then returns the binding's
 * root. initView therefore always runs after the binding exists.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import bindings.ViewBinding;

public abstract class BaseFragment extends Fragment {
    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createBinding(inflater, container).getRoot();
        initView();
        return view;
    }
}
