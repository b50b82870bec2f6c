/*
 * Base adapter that inflates one layout for every row, keeps its own list of items and hands each
 * item with its holder to the subclass's bindItem. Click and long-click listeners are attached
 * while binding, and only when set at that time.
 */
package tr.norbelor.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleRecyclerAdapter<T> extends
		RecyclerView.Adapter<ItemViewHolder> {
	private List<T> items = new ArrayList<>();
	private int layoutId;
	private Context context;
	private OnItemClickListener clickListener;
	private OnItemLongClickListener longClickListener;

	public SimpleRecyclerAdapter(Context context, int layoutId) {
		this.context = context;
		this.layoutId = layoutId;
	}

	/**
	 * Copies into the adapter's own list, so later changes to the caller's list are not shown; a
	 * null list throws NullPointerException from addAll.
	 */
	public void setData(List<T> data) {
		items.clear();
		items.addAll(data);
		notifyDataSetChanged();
	}

	/**
	 * Appends, then refreshes every row rather than only the new range.
	 */
	public void addData(List<T> data) {
		items.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself.
		View view = LayoutInflater.from(context).inflate(layoutId, parent,
				false);
		final ItemViewHolder holder = new ItemViewHolder(view);
		return holder;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(final ItemViewHolder holder,
			final int position) {
		// The position given to the listeners below is the one at bind time.
		bindItem(context, holder, items.get(position));//绑定数据到item里面
		if (clickListener != null) {
			holder.convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clickListener.onItemClick(v, position);
				}
			});
		}
		if (longClickListener != null) {
			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					longClickListener.onItemLongClick(v, position);
					// Returning true consumes the long press, so no ordinary click follows it.
					return true;
				}
			});
		}
	}

	protected abstract void bindItem(Context context, ItemViewHolder holder,
			T t);

	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}

	public interface OnItemLongClickListener {
		public void onItemLongClick(View view, int position);
	}
}
