/*
 * Builds and labels the Leanback row views for the current match's streams. onCreateViewHolder
 * inflates item_stream, makes the row focusable, and reads the default and selected colours into
 * two not-null delegates. It then paints the row with the default colour. onBindViewHolder labels
 * each Stream with its 1-based position in PlaySoccerActivity.match's stream list.
 */
package app.playback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.Presenter;

import com.dalsaro.monstertv.PlaySoccerActivity;
import com.dalsaro.monstertv.R;
import com.dalsaro.monstertv.model.Match;
import com.dalsaro.monstertv.model.Stream;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class StreamPresenter extends Presenter {

    public final ReadWriteProperty selectedBackgroundColor = Delegates.INSTANCE.notNull();
    public final ReadWriteProperty defaultBackgroundColor = Delegates.INSTANCE.notNull();

    /**
     * Index 0 is the key for selectedBackgroundColor and index 1 the key for
     * defaultBackgroundColor; the keys only name the property in the uninitialised-read error.
     */
    public static final KProperty<Object>[] properties;

    static {
        KProperty[] array = new KProperty[2];
        array[0] = new MutablePropertyReference1Impl(StreamPresenter.class, "sSelectedBackgroundColor", "getSSelectedBackgroundColor()I", 0);
        array[1] = new MutablePropertyReference1Impl(StreamPresenter.class, "sDefaultBackgroundColor", "getSDefaultBackgroundColor()I", 0);
        properties = array;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Other item types are skipped, so a recycled row keeps its old label.
        if (item instanceof Stream) {
            TextView textView = (TextView) viewHolder.view.findViewById(R.id.tvTitle);
            Match match = PlaySoccerActivity.match;
            // Throws if no match has been set yet, before any label is written.
            if (match == null) {
                Intrinsics.throwUninitializedPropertyAccessException("match");
                throw null;
            }
            // Example: the stream at index 2 gets "Trực tiếp 3". indexOf compares with equals, so
            // a stream absent from the current match's list, for example after MatchUpdateCallback
            // swaps in a refreshed match, gets -1 + 1 and is labelled "Trực tiếp 0".
            textView.setText("Trực tiếp " + (match.getStreams().indexOf(item) + 1));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        defaultBackgroundColor.setValue(this, properties[1], ContextCompat.getColor(parent.getContext(), R.color.default_background));
        // The selected colour is stored on each create but only the default colour is applied
        // below.
        selectedBackgroundColor.setValue(this, properties[0], ContextCompat.getColor(parent.getContext(), R.color.selected_background));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream, parent, false);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setBackgroundColor(((Number) defaultBackgroundColor.getValue(this, properties[1])).intValue());
        return new ViewHolder(view);
    }

    @Override
    public final void onUnbindViewHolder(ViewHolder viewHolder) {
        // Nothing is released on unbind; the label stays until the next bind.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

}
