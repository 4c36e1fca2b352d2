/*
 * Builds and fills the Leanback row views for viewing-history entries. onCreateViewHolder inflates
 * item_history, makes the row focusable, and reads the default and selected background colours
 * from resources into two not-null delegates. It then paints the row with the default colour.
 * onBindViewHolder copies a History item's title, content and time into the row's text views and
 * has Glide load its image, centre-cropped, into the preview. The static properties array supplies
 * the property keys that both delegates are read and written with.
 */
package app.playback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dalsaro.monstertv.R;
import com.dalsaro.monstertv.model.History;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class HistoryPresenter extends Presenter {

    /**
     * This and defaultBackgroundColor are rewritten on every onCreateViewHolder call; reading
     * either before the first call throws, as any Delegates.notNull property does.
     */
    public final ReadWriteProperty selectedBackgroundColor = Delegates.INSTANCE.notNull();
    public final ReadWriteProperty defaultBackgroundColor = Delegates.INSTANCE.notNull();

    /**
     * Index 0 is the key used with selectedBackgroundColor and index 1 with
     * defaultBackgroundColor; the not-null delegate uses the key only for its name in the
     * uninitialised-read error.
     */
    public static final KProperty<Object>[] properties;

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        View view = viewHolder.view;
        // Any other item type is skipped, so a recycled row keeps the text and image it was last
        // bound with.
        if (item instanceof History) {
            TextView textView = (TextView) view.findViewById(R.id.tvTitle);
            History history = (History) item;
            textView.setText(history.getTitle());
            ((TextView) view.findViewById(R.id.tvContent)).setText(history.getContent());
            ((TextView) view.findViewById(R.id.tvTime)).setText(history.getTime());
            // Glide is scoped to the row's context, and into() on the same ImageView replaces any
            // load still pending from an earlier bind.
            RequestManager requestManager = Glide.with(view.getContext());
            String image = history.getImage();
            requestManager.load(image).centerCrop()
                    .into((ImageView) view.findViewById(R.id.imvPreview));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        defaultBackgroundColor.setValue(this, properties[1], ContextCompat.getColor(parent.getContext(), R.color.default_background));
        selectedBackgroundColor.setValue(this, properties[0], ContextCompat.getColor(parent.getContext(), R.color.selected_background));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Only the default colour is applied; the selected colour is stored but not used in this
        // class.
        view.setBackgroundColor(((Number) defaultBackgroundColor.getValue(this, properties[1])).intValue());
        return new ViewHolder(view);
    }

    @Override
    public final void onUnbindViewHolder(ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    static {
        KProperty[] array = new KProperty[2];
        array[0] = new MutablePropertyReference1Impl(HistoryPresenter.class, "sSelectedBackgroundColor", "getSSelectedBackgroundColor()I", 0);
        array[1] = new MutablePropertyReference1Impl(HistoryPresenter.class, "sDefaultBackgroundColor", "getSDefaultBackgroundColor()I", 0);
        properties = array;
    }

}
