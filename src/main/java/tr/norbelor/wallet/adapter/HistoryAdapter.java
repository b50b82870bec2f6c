/*
 * Fills each history row from a HistoryBean: a label, the reward coins prefixed with "+", the
 * formatted reward timestamp, and an icon loaded through ImageLoader.
 */
package tr.norbelor.wallet.adapter;

import android.content.Context;
import android.widget.ImageView;

import tr.norbelor.wallet.entities.HistoryBean;
import tr.norbelor.wallet.http.ImageLoader;
import tr.norbelor.wallet.image.TimeFormatter;
import tr.norbelor.walletnew.R;

public class HistoryAdapter extends SimpleRecyclerAdapter<HistoryBean> {



	public HistoryAdapter(Context context, int layoutId) {
		super(context, layoutId);

	}
	//抽象方法的具体实现
	@Override
	protected void bindItem(Context context, ItemViewHolder holder,	//适配器加载数据
			HistoryBean historyBean) {
		holder.setText(R.id.tv_lable, historyBean.getRewarddata())
				.setText(R.id.tv_num_coin, "+" + historyBean.getRewardcoin())
				.setText(R.id.tv_time,TimeFormatter.format(historyBean.getRewardTimestamp()));

		// getView caches the lookup, so a recycled row reuses the same ImageView.
		ImageView imageView = holder.getView(R.id.iv);
		ImageLoader.load(context,historyBean.getRewardIconUrl(), imageView);
	}
}
