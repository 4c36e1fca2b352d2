// Stand-in for androidx.leanback.widget.DiffCallback (short name used by the app's code).
package androidx.leanback.widget;

public abstract class j_2<T> extends DiffCallback<T> {
    public abstract boolean a(T oldItem, T newItem);

    public abstract boolean b(T oldItem, T newItem);

    @Override
    public final boolean areContentsTheSame(T oldItem, T newItem) {
        return a(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(T oldItem, T newItem) {
        return b(oldItem, newItem);
    }
}
