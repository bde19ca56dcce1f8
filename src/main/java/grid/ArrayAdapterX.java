package grid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerix.android.tv.bean.Vod;
import com.tornerix.android.tv.ui.activity.CollectActivity;

import java.util.List;

import app.ui.grid.VodGridFragment;

/** A page of the collect screen with its collect's items; adapter is the screen's collect list. */
public class ArrayAdapterX extends VodGridFragment {
    public CollectActivity.CollectAdapter adapter;

    // Adds the items to the collect, and to the grid once it is shown.
    public void setList(List<Vod> list) {
        collect.getList().addAll(list);
        addVods(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        refreshVods();
        return view;
    }
}
