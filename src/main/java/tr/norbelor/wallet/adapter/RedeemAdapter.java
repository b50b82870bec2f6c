/*
 * Fills each redemption row from a RedeemBean: a label made of type and price, the formatted
 * create_time, the cost prefixed with "-", a status text and color, and an icon loaded through
 * ImageLoader.
 */
package tr.norbelor.wallet.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import tr.norbelor.wallet.entities.RedeemBean;
import tr.norbelor.wallet.http.ImageLoader;
import tr.norbelor.wallet.image.TimeFormatter;
import tr.norbelor.walletnew.R;

public class RedeemAdapter extends SimpleRecyclerAdapter<RedeemBean> {


	public RedeemAdapter(Context context, int layoutId) {
		super(context, layoutId);

	}
	//抽象方法的具体实现
	@Override
	protected void bindItem(Context context, ItemViewHolder holder,	
			RedeemBean redeemBean) {
		// create_time is parsed with Long.valueOf, which throws NumberFormatException when it is
		// not a decimal number, so that row's bind fails.
		holder.setText(R.id.tv_lable, redeemBean.getType() + " "+redeemBean.getPrice())
				.setText(R.id.tv_time, TimeFormatter.format(Long.valueOf(redeemBean.getCreate_time())))
				.setText(R.id.tv_num_coin, "-" + redeemBean.getCost());
		TextView tv_status = holder.getView(R.id.tv_status);
		// Only states 0 and 1 set the status and its color; any other state leaves both unchanged.
		if(redeemBean.getState()==0){
			tv_status.setText("Processing");
			tv_status.setTextColor(context.getResources().getColor( R.color.short_orange));
		}else if(redeemBean.getState()==1){
			tv_status.setText("Finished");
			tv_status.setTextColor(context.getResources().getColor( R.color.gray_slate));
		}

		ImageView imageView = holder.getView(R.id.iv);
		ImageLoader.load(context, redeemBean.getIconUrl(), imageView);
	}
}
