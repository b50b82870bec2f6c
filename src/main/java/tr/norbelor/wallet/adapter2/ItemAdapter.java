package tr.norbelor.wallet.adapter2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for displaying a collection of objects as items in a {@link android.widget.ListView}.
 *
 * @param <T> type of items to be managed by the backing collection of this adapter.
 * @param <H> type of the {@link ViewHolder} that will be used to provide access to the views in the inflated layout
 *            inside which the items of this adapter will be rendered.
 */
public abstract class ItemAdapter<T, H extends ViewHolder> extends BaseAdapter {
    protected static final String TAG = ItemAdapter.class.getSimpleName();

    protected final List<T> items;
    protected final Context context;
    protected final int layoutResId;

    protected boolean showFooter = false;

    /**
     * Copies the given data into the backing list; a null list gives an empty one.
     * Each item is laid out by the given layout.
     *
     */
    public ItemAdapter(Context context, int layoutResId, List<T> data) {
        // The data is copied into a new list, so later changes to the caller's list do not reach
        // the adapter.
        items = data == null ? new ArrayList<>() : new ArrayList<>(data);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        // When showFooter is true, one extra row after the last item shows the loading footer. For
        // example, 10 items give a count of 11.
        int footerCount = showFooter ? 1 : 0;
        return items.size() + footerCount;
    }

    @Override
    public T getItem(int position) {
        // The footer position returns null instead of going past the end of the list.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must stay 2 while getItemViewType returns both 0 and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is an item and type 1 is the footer. Because of this split, ListView only hands
        // item views back to items and footer views back to the footer.
        return position >= items.size() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // If a {@link ViewHolder} corresponding to the item view at position p is available, use it, rather than
        // inflating/creating a new one.
        if (getItemViewType(position) == 0) {
            // Thanks to the view type split, convertView here is always null or an item view, so
            // the tag cast in ViewHolder.from holds.
            H helper = createViewHolder(position, convertView, parent);
            // Very important: associate the item of the backing collection at position p to the corresponding
            // view holder. This way this item can be easily accessed.
            T item = getItem(position);
            helper.setAssociatedObject(item);
            bindViewHolder(helper, item);
            view = helper.getConvertView();
        } else {
            view = getLoadingView(convertView, parent);
        }

        return view;
    }

    // Footer view: a centered progress bar
    private View getLoadingView(View convertView, ViewGroup parent) {
        // A recycled footer is returned as it is. Only a new footer builds the container and
        // progress bar.
        if (convertView == null) {
            FrameLayout container = new FrameLayout(context);
            container.setForegroundGravity(Gravity.CENTER);

            ProgressBar progress = new ProgressBar(context);

            container.addView(progress);
            convertView = container;
        }

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // The footer row is not clickable.
        return position < items.size();
    }

    /**
     * Creates the {@link ViewHolder} that will be bound to the view about to be rendered at position p.
     * The created view holder can optionally make use of the convert view
     *
     * @return the {@link ViewHolder} associated with the view about to be rendered at position p
     */
    protected abstract H createViewHolder(int position, View convertView, ViewGroup parent);

    /**
     * Binds the data of the item at position p to the views that will render this data.
     *
     * @param holder holds access to the views that will render the data for this item
     * @param item   the data for this item
     */
    protected abstract void bindViewHolder(H holder, T item);
}
