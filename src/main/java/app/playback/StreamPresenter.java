package app.playback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.dalsaro.monstertv.PlaySoccerActivity;
import com.dalsaro.monstertv.R;
import com.dalsaro.monstertv.model.Match;
import com.dalsaro.monstertv.model.Stream;

/**
 * Presenter for Stream rows. Items of any other type leave the row untouched.
 */
public final class StreamPresenter extends Presenter {

    public final p8.a_2 selectedBackgroundColor = new p8.a_2<>();
    public final p8.a_2 defaultBackgroundColor = new p8.a_2<>();

    /**
     * Entry 0 pairs with selectedBackgroundColor and entry 1 with defaultBackgroundColor. Keep
     * these pairings if the array changes.
     */
    public static final t8.e_2<Object>[] properties;

    static {
        t8.e_2[] array = new t8.e_2[2];
        o8.h_2 property = new o8.h_2(StreamPresenter.class, "sSelectedBackgroundColor", "getSSelectedBackgroundColor()I");
        array[0] = property;
        array[1] = new o8.h_2(StreamPresenter.class, "sDefaultBackgroundColor", "getSDefaultBackgroundColor()I");
        properties = array;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, Object item) {
        o8.e_2.f(viewHolder, "viewHolder");
        o8.e_2.f(item, "item");
        if (item instanceof Stream) {
            TextView textView = (TextView) viewHolder.view.findViewById(R.id.tvTitle);
            // PlaySoccerActivity.match must be set before any Stream is bound, or binding throws.
            Match match = PlaySoccerActivity.match;
            if (match == null) {
                o8.e_2.j("match");
                throw null;
            }
            // The label shows the stream's 1-based position in the current match, so the third
            // stream reads "Trực tiếp 3". A stream not in the list gives indexOf -1 and is
            // labelled 0.
            textView.setText("Trực tiếp " + (match.getStreams().indexOf(item) + 1));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        o8.e_2.f(parent, "parent");
        p8.a_2 defaultColor = this.defaultBackgroundColor;
        Integer defaultValue = r.a_2.b(parent.getContext(), R.color.default_background);
        t8.e_2<Object>[] props = properties;
        defaultColor.b(props[1], defaultValue);
        p8.a_2 selectedColor = this.selectedBackgroundColor;
        Integer selectedValue = r.a_2.b(parent.getContext(), R.color.selected_background);
        selectedColor.b(props[0], selectedValue);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream, parent, false);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // New rows start with the default background color.
        view.setBackgroundColor(((Number) defaultColor.a(props[1])).intValue());
        return new ViewHolder(view);
    }

    @Override
    public final void onUnbindViewHolder(ViewHolder viewHolder) {
        o8.e_2.f(viewHolder, "viewHolder");
    }

}
