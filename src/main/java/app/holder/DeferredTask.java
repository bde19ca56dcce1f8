/*
 * Runs one small deferred action, chosen by the int type code and applied to a target object whose
 * class depends on that code. A caller builds an instance with a code and a matching target, and
 * run later dispatches through a switch, casts target to the class that branch expects and
 * performs one action. Several branches scroll a list to a saved, selected or first position.
 * Others refresh a clock display, show a notice, update sheet, dropdown or menu state, or start
 * background work.
 */
package app.holder;

import android.widget.TextView;

import clock.ClockUpdater;
import com.tornerix.android.gc.R;
import com.tornerix.android.tv.bean.Track;
import com.tornerix.android.tv.ui.adapter.TrackAdapter;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import com.tornerix.android.tv.ui.custom.CustomVerticalGridView;
import com.tornerix.quickjs.crawler.Spider;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.tvbus.engine.TVCore;
import dropdown.DropdownHolder;
import dropdown.LoadHolder;
import grid.GridHolder;
import menu.Listener;
import app.ui.TopMarginPreDrawListener;
import search.LiveSearchHolder;
import selection.ListSelection;
import setting.Positions;
import sheet.SideCallback;
import side.SideHolder;
import task.TaskHolder;
import text.TextPatterns;
import text.Ticker;
import ui.Holder;
import app.ui.binding.MenuBinding;
import ui.Notify;
import ui.ViewBindingHolder;
import util.ResUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.chromium.net.AndroidTelephonyManagerBridge;
import org.chromium.net.ProxyChangeListener;

public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run: codes 0 to 21 have their own case except 11, and every other
     * value falls to the default branch.
     */
    public final int type;
    /**
     * Must have the runtime class that the chosen branch casts to, or run throws
     * ClassCastException.
     */
    public final Object target;

    public DeferredTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((MenuBinding) ((TaskHolder) this.target).target).recyclerView.scrollToPosition(Positions.getDefault());
                return;
            case 1:
                CustomRecyclerView recyclerView = ((ViewBindingHolder) ((TaskHolder) this.target).target).recyclerView;
                com.bumptech.glide.ListConfig listConfig = com.bumptech.glide.ListConfigHolder.current;
                // indexOf compares with equals and returns the first match, so the list scrolls to
                // the first entry equal to the current selection.
                recyclerView.scrollToPosition(listConfig.getItems().indexOf(listConfig.getSelected()));
                return;
            case 2:
                ((MenuBinding) ((TaskHolder) this.target).target).recyclerView.scrollToPosition(0);
                return;
            case 3:
                ((MenuBinding) ((Holder) this.target).target).recyclerView.scrollToPosition(Positions.getOther());
                return;
            case 4:
                CustomRecyclerView recyclerView2 = ((ViewBindingHolder) ((androidx.appcompat.widget.TargetStep) this.target).target).recyclerView;
                ListSelection holder = com.bumptech.glide.AppConfig.current;
                recyclerView2.scrollToPosition(holder.getList().indexOf(holder.getItem()));
                return;
            case 5:
                TrackDialog trackDialog = (TrackDialog) this.target;
                CustomRecyclerView view = trackDialog.recyclerView.recyclerView;
                int position = 0;
                // Linear scan for the first selected track. With three tracks and only index 2
                // selected, the loop breaks at 2. With none selected it reaches the size, resets
                // position to 0, and the list scrolls to the top.
                while (true) {
                    TrackAdapter adapter = trackDialog.adapter;
                    if (position < adapter.list.size()) {
                        if (((Track) adapter.list.get(position)).isSelected()) {
                            break;
                        }
                        position++;
                    } else {
                        position = 0;
                        break;
                    }
                }
                view.scrollToPosition(position);
                return;
            case 6:
                ((CustomVerticalGridView) ((GridHolder) this.target).binding.target).scrollToPosition(0);
                return;
            case 7:
                Holder timeHolder = ((ClockUpdater) this.target).target;
                Object date = timeHolder.date;
                try {
                    ((Date) date).setTime(System.currentTimeMillis());
                    Ticker ticker = (Ticker) timeHolder.format;
                    if (ticker != null) {
                        ticker.tick();
                    }
                    // Null entries in the views list are skipped, and each remaining view gets the
                    // same formatted string.
                    for (TextView textView : (List<TextView>) timeHolder.views) {
                        if (textView != null) {
                            textView.setText(((SimpleDateFormat) timeHolder.target).format((Date) date));
                        }
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 8:
                String count = (String) this.target;
                Pattern pattern = TextPatterns.PATTERN;
                // The count string fills the format argument of the remove_ads_num string
                // resource, and Notify shows the result.
                Notify.show(ResUtil.getString(R.string.remove_ads_num, count));
                return;
            case 9:
                Spider.run((Spider) this.target);
                return;
            case 10:
                ((CarouselLayoutManager) this.target).refreshKeylineState();
                return;
            case 12:
                SideHolder sideHolder = (SideHolder) this.target;
                // started is cleared first, so it is false whichever outcome follows.
                sideHolder.started = false;
                SideSheetBehavior sideSheetBehavior = sideHolder.target;
                SideCallback sideCallback = sideSheetBehavior.viewDragHelper;
                // A ready drag helper gets the pending kind through onChange. Without one, the
                // state is set directly to kind only while it equals 2, and in every other state
                // nothing more happens.
                if (sideCallback != null && sideCallback.isReady()) {
                    sideHolder.onChange(sideHolder.kind);
                    return;
                } else if (sideSheetBehavior.state == 2) {
                    sideSheetBehavior.setStateInternal(sideHolder.kind);
                    return;
                } else {
                    return;
                }
            case 13:
                ((LoadHolder) this.target).onDismiss(true);
                return;
            case 14:
                DropdownHolder dropdownHolder = (DropdownHolder) this.target;
                // The popup's current visibility goes to onDismiss and is then stored in flag, so
                // flag changes only after onDismiss returns.
                boolean isPopupShowing = dropdownHolder.binding.isPopupShowing();
                dropdownHolder.onDismiss(isPopupShowing);
                dropdownHolder.flag = isPopupShowing;
                return;
            case 15:
                ((TextInputLayout) this.target).endIconView.requestLayout();
                return;
            case 16:
                TopMarginPreDrawListener topMarginPreDrawListener = (TopMarginPreDrawListener) this.target;
                topMarginPreDrawListener.menu.setSelection(topMarginPreDrawListener.position);
                return;
            case 17:
                ((Listener) this.target).owner.menu.setSelection(0);
                return;
            case 18:
                LiveSearchHolder liveSearchHolder = (LiveSearchHolder) this.target;
                liveSearchHolder.invoke();
                return;
            case 19:
                TVCore.start((TVCore) this.target);
                return;
            case 20:
                Runnable task = (Runnable) this.target;
                // The priority applies to whichever thread runs this task and stays lowered after
                // the task returns.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                task.run();
                return;
            case 21:
                AndroidTelephonyManagerBridge.readNetworkOperator((AndroidTelephonyManagerBridge) this.target);
                return;
            default:
                // Any type without its own case reaches this branch, including 11 and values above
                // 21, so target must then be a ProxyChangeListener.
                ProxyChangeListener.readProxy((ProxyChangeListener) this.target);
                return;
        }
    }
}
