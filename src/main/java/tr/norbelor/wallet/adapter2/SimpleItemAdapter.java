package tr.norbelor.wallet.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Simple implementation of {@link ItemAdapter} that uses an {@link ViewHolder}
 * to allow access to the views in the {@link View} holding each item.
 *
 */
public abstract class SimpleItemAdapter<T> extends ItemAdapter<T, ViewHolder> {

    public SimpleItemAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected ViewHolder createViewHolder(int position, View convertView, ViewGroup parent) {
        // Reuses the holder tagged on convertView when there is one. Otherwise layoutResId is
        // inflated into a new holder.
        return ViewHolder.from(context, convertView, parent, layoutResId, position);
    }

}
