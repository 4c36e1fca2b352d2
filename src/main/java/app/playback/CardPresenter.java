/*
 * Binds Match items to leanback cards built from the item_match layout. onCreateViewHolder
 * inflates a focusable card, stores both colors and paints the default background.
 * onBindViewHolder then fills in the team names, league, time, hot badge, both team logos loaded
 * by Glide, and an optional live icon. The two color fields are notNull delegates that are written
 * through the KProperty references in delegatedProperties. Reading one before onCreateViewHolder
 * has run throws IllegalStateException. Unbinding only logs.
 */
package app.playback;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.dalsaro.monstertv.R;
import com.dalsaro.monstertv.model.Match;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class CardPresenter extends Presenter {

    /**
     * Written in onCreateViewHolder through delegatedProperties[0]. Like the default color, it
     * comes from the parent's Context each time a card is created.
     */
    public final ReadWriteProperty selectedBackgroundColor = Delegates.INSTANCE.notNull();
    public final ReadWriteProperty defaultBackgroundColor = Delegates.INSTANCE.notNull();

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Items of any other type are skipped. A recycled card then keeps whatever it showed
        // before.
        if (item instanceof Match) {
            View itemView = viewHolder.view;
            ((TextView) itemView.findViewById(R.id.tvTeam1)).setText(((Match) item).getTeam1());
            ((TextView) itemView.findViewById(R.id.tvTeam2)).setText(((Match) item).getTeam2());
            ((TextView) itemView.findViewById(R.id.tvLeague)).setText(((Match) item).getLeague());
            ((TextView) itemView.findViewById(R.id.tvTime)).setText(((Match) item).getTime());
            ((TextView) itemView.findViewById(R.id.tvHot)).setVisibility(((Match) item).isHot() ? View.VISIBLE : View.INVISIBLE);
            // Glide ties each request to the card's Context and drops any earlier request on the
            // same ImageView. This matters because leanback recycles cards between matches.
            RequestManager team1Requests = Glide.with(itemView.getContext());
            String team1Logo = ((Match) item).getTeam1Logo();
            team1Requests.load(team1Logo)
                    .into((ImageView) itemView.findViewById(R.id.imvTeam1));
            RequestManager team2Requests = Glide.with(itemView.getContext());
            String team2Logo = ((Match) item).getTeam2Logo();
            team2Requests.load(team2Logo)
                    .into((ImageView) itemView.findViewById(R.id.imvTeam2));
            // A non-live card uses GONE, so the live icon takes no layout space. The hot badge
            // uses INVISIBLE and keeps its slot.
            ImageView imvLive = (ImageView) itemView.findViewById(R.id.imvLive);
            if (((Match) item).isLive()) {
                imvLive.setVisibility(View.VISIBLE);
                RequestManager liveRequests = Glide.with(itemView.getContext());
                Integer liveIcon = R.drawable.live;
                RequestBuilder<Drawable> liveRequest = liveRequests.load(liveIcon);
                // The resource is keyed by app version and night mode so cached copies get refreshed.
                Key signature = AndroidResourceSignature.obtain(itemView.getContext());
                liveRequest.apply(new RequestOptions().signature(signature)).into(imvLive);
            } else {
                imvLive.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Nothing is released here. Text and images stay until the next bind overwrites them.
        Log.d(TAG, "onUnbindViewHolder");
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The default color must be stored before the background is set below, or the notNull
        // delegate throws when it is read. Index 1 pairs with defaultBackgroundColor.
        defaultBackgroundColor.setValue(this, delegatedProperties[1], ContextCompat.getColor(parent.getContext(), R.color.default_background));
        selectedBackgroundColor.setValue(this, delegatedProperties[0], ContextCompat.getColor(parent.getContext(), R.color.selected_background));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match, parent, false);
        // Focusable in both modes so that D-pad navigation and touch focus can land on the card.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setBackgroundColor(((Number) defaultBackgroundColor.getValue(this, delegatedProperties[1])).intValue());
        return new Presenter.ViewHolder(view);
    }

    /**
     * Property references passed as the KProperty argument of the delegates. Index 0 goes with
     * selectedBackgroundColor and index 1 with defaultBackgroundColor.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public static final String TAG;

    static {
        KProperty[] properties = new KProperty[2];
        properties[0] = new MutablePropertyReference1Impl(CardPresenter.class, "sSelectedBackgroundColor", "getSSelectedBackgroundColor()I", 0);
        properties[1] = new MutablePropertyReference1Impl(CardPresenter.class, "sDefaultBackgroundColor", "getSDefaultBackgroundColor()I", 0);
        delegatedProperties = properties;
        TAG = "CardPresenter";
    }
}
