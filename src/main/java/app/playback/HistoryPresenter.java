package app.playback;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dalsaro.monstertv.R;
import com.dalsaro.monstertv.model.History;

/**
 * Presenter for History rows. Items of any other type leave the row's views untouched.
 */
public final class HistoryPresenter extends Presenter {

    public final p8.a_2 selectedBackgroundColor = new p8.a_2<>();
    public final p8.a_2 defaultBackgroundColor = new p8.a_2<>();

    /**
     * Entry 0 pairs with selectedBackgroundColor and entry 1 with defaultBackgroundColor. Each
     * holder is written and read only through its own entry, so keep these pairings if the array
     * changes.
     */
    public static final t8.e_2<Object>[] properties;

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, Object item) {
        o8.e_2.f(viewHolder, "viewHolder");
        o8.e_2.f(item, "item");
        View view = viewHolder.view;
        if (item instanceof History) {
            TextView textView = (TextView) view.findViewById(R.id.tvTitle);
            History history = (History) item;
            textView.setText(history.getTitle());
            ((TextView) view.findViewById(R.id.tvContent)).setText(history.getContent());
            ((TextView) view.findViewById(R.id.tvTime)).setText(history.getTime());
            // The preview image is loaded through Glide using the context of the row's view.
            RequestManager requestManager = Glide.with(view.getContext());
            String image = history.getImage();
            requestManager.load(image).centerCrop()
                    .into((ImageView) view.findViewById(R.id.imvPreview));
        }
    }

    /**
     * Both colors are read again from the parent's context each time a holder is created,
     * overwriting earlier values. New rows start with the default color.
     */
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        // Focusable in touch mode as well, so a row can take focus however it is reached.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setBackgroundColor(((Number) defaultColor.a(props[1])).intValue());
        return new ViewHolder(view);
    }

    /**
     * Does nothing beyond rejecting a null holder.
     */
    @Override
    public final void onUnbindViewHolder(ViewHolder viewHolder) {
        o8.e_2.f(viewHolder, "viewHolder");
    }

    static {
        t8.e_2[] array = new t8.e_2[2];
        o8.h_2 property = new o8.h_2(HistoryPresenter.class, "sSelectedBackgroundColor", "getSSelectedBackgroundColor()I");
        array[0] = property;
        array[1] = new o8.h_2(HistoryPresenter.class, "sDefaultBackgroundColor", "getSDefaultBackgroundColor()I");
        properties = array;
    }

}
