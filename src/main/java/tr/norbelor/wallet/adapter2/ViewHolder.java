package tr.norbelor.wallet.adapter2;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Provides and protects access to the views in the {@link View} created by {@link ItemAdapter}
 *
 */
public class ViewHolder {

    private final SparseArray<View> views;
    private final Context context;
    private View itemView;

    private int position;
    Object associatedObject;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;

        this.position = position;
        views = new SparseArray<>();

        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The holder is stored as the root view's tag so that from() can get it back when the list
        // passes this view in again as convertView.
        itemView.setTag(this);
    }

    static ViewHolder from(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder existingHelper;
        if (convertView == null) {
            existingHelper = new ViewHolder(context, parent, layoutId, position);
        } else {
            // A recycled view is expected to carry a ViewHolder tag, which the constructor always
            // sets. Only the position is updated, so the cached child views stay valid for the
            // same layout.
            existingHelper = (ViewHolder) convertView.getTag();
            existingHelper.position = position;
        }
        return existingHelper;
    }

    /**
     * Retrieves the view with the passed id.
     */
    public <T extends View> T getView(int viewId) {
        return findCachedView(viewId);
    }

    /**
     * Sets the text on the {@link TextView} with the passed id.
     */
    public ViewHolder setText(int viewId, String value) {
        TextView view = findCachedView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * Returns the root <code>View</code> associated with this instance
     */
    public View getConvertView() {
        return itemView;
    }

    /**
     * The unchecked cast relies on the caller: if the expected type does not match the real view
     * class, a ClassCastException is thrown at the call site.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findCachedView(int viewId) {
        // We check cache of views in this ViewHolder to improve performance
        View view = views.get(viewId);
        // The cache is keyed by view id. A lookup that finds nothing stores null, so the same id
        // is searched again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Sets the associated object with data of each one of the items in
     * the collection that this adapter manages.
     *
     * @param associatedObject The data associated with the rendered item view.
     */
    public void setAssociatedObject(Object associatedObject) {
        this.associatedObject = associatedObject;
    }
}
