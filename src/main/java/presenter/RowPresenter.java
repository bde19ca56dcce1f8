/*
 * Passes the GridHolder to VodPresenter as its listener, so the GridHolder must be a GridListener.
 */
package presenter;

import com.tornerix.android.tv.bean.Style;

import grid.GridHolder;

public class RowPresenter extends VodPresenter {
    public RowPresenter(GridHolder holder, Style style) {
        super(holder, style);
    }
}
