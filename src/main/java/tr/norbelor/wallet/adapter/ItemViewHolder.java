/*
 * A RecyclerView holder that caches child views by id, so each row runs findViewById once per id,
 * with a chainable setText for the adapters' bindItem methods.
 */
package tr.norbelor.wallet.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
	SparseArray<View> views;
	View convertView;
	public ItemViewHolder(View itemView) {
		super(itemView);
		this.convertView = itemView;
		views = new SparseArray<View>();
	}

	public <T extends View> T getView(int viewId) {
		View view = views.get(viewId);
		// A miss stores what findViewById returns, null included, so an absent id is searched
		// again on each call.
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}

	//取出itemView相对于的子控件对象,然后设置
	public ItemViewHolder setText(int viewId, String text) {
		TextView textView = getView(viewId);//得到子view
		textView.setText(text);//设置文本
		return this;
	}
}
