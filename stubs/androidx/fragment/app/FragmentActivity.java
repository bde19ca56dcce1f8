// Stand-in for androidx.fragment: an activity showing one of its fragments at a time in a container.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity {
    private final List<Fragment> fragments = new ArrayList<>();

    // The fragment's view is made into the container once; the container's other fragments are hidden.
    public void show(ViewGroup container, Fragment fragment) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
            fragment.activity = this;
            fragment.container = container;
            container.addView(fragment.view = fragment.onCreateView(LayoutInflater.from(this), container, null));
        }
        for (Fragment other : fragments) {
            if (other.container != container) continue;
            other.view.setVisibility(other == fragment ? View.VISIBLE : View.GONE);
            other.onHiddenChanged(other != fragment);
        }
    }
}
