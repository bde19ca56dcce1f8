/*
 * Gathers the views of a detail screen into one immutable holder, so screen code can fill texts
 * and show or hide rows through fields. Thirty-eight views come in through the constructor, a
 * NestedScrollView root plus LinearLayout rows and TextViews, and each is stored unchanged in the
 * final field of the same name. getRoot returns the scroll container, which is the view the
 * ViewBinding contract treats as the top of the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Nothing here creates, finds or validates views; a null argument is stored as is and surfaces
 * only when a caller uses that field.
 */
public final class DetailBinding implements ViewBinding {

    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    public final LinearLayout desLayout;
    public final LinearLayout scoreLayout;
    public final LinearLayout episodeGroupLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout relatedLayout;
    public final LinearLayout castLayout;
    public final LinearLayout downloadLayout;
    public final LinearLayout episodeLayout;
    public final LinearLayout shareLayout;
    public final LinearLayout seasonLayout;
    public final LinearLayout yearLayout;
    public final LinearLayout tagLayout;
    public final LinearLayout actorLayout;
    public final LinearLayout historyLayout;
    public final LinearLayout directorLayout;
    public final LinearLayout favoriteLayout;
    public final LinearLayout areaLayout;
    public final LinearLayout playLayout;
    public final LinearLayout hintLayout;
    public final TextView titleView;
    public final TextView hintText;
    public final TextView scoreView;
    public final TextView yearView;
    public final TextView episodeView;
    public final TextView descView;
    /**
     * tagText and tagView are two separate TextViews: the constructor receives tagView right after
     * tagLayout, and tagText right after descView.
     */
    public final TextView tagText;
    public final TextView seasonView;
    /**
     * actorText and actorView are likewise distinct: actorText arrives right after castLayout, and
     * actorView right after actorLayout.
     */
    public final TextView actorText;
    public final TextView tagView;
    public final TextView actorView;
    public final TextView directorView;
    public final TextView shareView;
    public final TextView playView;
    public final TextView areaView;
    public final TextView downloadView;
    public final TextView relatedText;

    /**
     * The parameter list mostly interleaves each LinearLayout with the TextView that follows it,
     * for example yearLayout then yearView, or areaLayout then areaView. A few layouts, such as
     * favoriteLayout, episodeGroupLayout and historyLayout, have no TextView right after them.
     * Because every slot of one type accepts any view of that type, arguments must follow this
     * exact order or they end up in the wrong field silently.
     */
    public DetailBinding(NestedScrollView scrollView, LinearLayout contentLayout, TextView titleView, LinearLayout castLayout, TextView actorText, LinearLayout relatedLayout, TextView relatedText, LinearLayout infoLayout, LinearLayout yearLayout, TextView yearView, LinearLayout scoreLayout, TextView scoreView, LinearLayout favoriteLayout, LinearLayout areaLayout, TextView areaView, LinearLayout actorLayout, TextView actorView, LinearLayout directorLayout, TextView directorView, LinearLayout tagLayout, TextView tagView, LinearLayout desLayout, TextView descView, TextView tagText, LinearLayout playLayout, TextView playView, LinearLayout shareLayout, TextView shareView, LinearLayout seasonLayout, TextView seasonView, LinearLayout episodeLayout, LinearLayout episodeGroupLayout, LinearLayout historyLayout, TextView episodeView, LinearLayout downloadLayout, TextView downloadView, LinearLayout hintLayout, TextView hintText) {
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.castLayout = castLayout;
        this.actorText = actorText;
        this.relatedLayout = relatedLayout;
        this.relatedText = relatedText;
        this.infoLayout = infoLayout;
        this.yearLayout = yearLayout;
        this.yearView = yearView;
        this.scoreLayout = scoreLayout;
        this.scoreView = scoreView;
        this.favoriteLayout = favoriteLayout;
        this.areaLayout = areaLayout;
        this.areaView = areaView;
        this.actorLayout = actorLayout;
        this.actorView = actorView;
        this.directorLayout = directorLayout;
        this.directorView = directorView;
        this.tagLayout = tagLayout;
        this.tagView = tagView;
        this.desLayout = desLayout;
        this.descView = descView;
        this.tagText = tagText;
        this.playLayout = playLayout;
        this.playView = playView;
        this.shareLayout = shareLayout;
        this.shareView = shareView;
        this.seasonLayout = seasonLayout;
        this.seasonView = seasonView;
        this.episodeLayout = episodeLayout;
        this.episodeGroupLayout = episodeGroupLayout;
        this.historyLayout = historyLayout;
        this.episodeView = episodeView;
        this.downloadLayout = downloadLayout;
        this.downloadView = downloadView;
        this.hintLayout = hintLayout;
        this.hintText = hintText;
    }

    @Override
    public View getRoot() {
        return scrollView;
    }
}
