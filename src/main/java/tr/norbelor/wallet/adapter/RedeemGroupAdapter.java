/*
 * Shows redemption items in groups, each with a header showing its key and no footer. Group
 * positions resolve through keyList and children through the map entry for that key, while
 * getGroupCount uses the map size, so the list must hold each map key once, in display order. Each
 * child row gets a card image, coin icon and coin color chosen by category, then a title and a
 * cost.
 */
package tr.norbelor.wallet.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import tr.norbelor.wallet.entities.RedeemListBean;
import tr.norbelor.walletnew.R;

public class RedeemGroupAdapter extends com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter {


    /**
     * Maps a group key to the items shown under it.
     */
    private HashMap<String, ArrayList<RedeemListBean>> groupData;
    /**
     * Gives display order: position n shows the key at index n.
     */
    private ArrayList<String> groupKeys;

    public RedeemGroupAdapter(Context context, HashMap<String, ArrayList<RedeemListBean>> dataMap, ArrayList<String> keyList) {
        super(context);
        this.groupData = dataMap;
        this.groupKeys = keyList;
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    @Override//组容器中item的数量
    public int getChildrenCount(int groupPosition) {

        // A key missing from the map gives null here and a NullPointerException on size; the count
        // is logged on every call.
        ArrayList<RedeemListBean> redeemBeans = groupData.get(groupKeys.get(groupPosition));
        Log.d("GroupedListAdapter", "getChildrenCount: " + redeemBeans.size());
        return redeemBeans.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Never inflated, because hasFooter returns false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.child;
    }

    @Override
    public void onBindHeaderViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition) {
        // The header text is the group key itself.
        holder.setText(R.id.tv_header, groupKeys.get(groupPosition));
    }

    @Override
    public void onBindFooterViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder baseViewHolder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition, int childPosition) {
        // Same lookup as getChildrenCount, so childPosition runs from 0 to that list's size minus
        // one.
        ArrayList<RedeemListBean> redeemBeans = groupData.get(groupKeys.get(groupPosition));
        RedeemListBean redeemBean = redeemBeans.get(childPosition);


        //根据布局id找到各个控件
        ImageView imageView = holder.get(R.id.iv_bg);
        ImageView iv_coin = holder.get(R.id.iv_coin);
        TextView tv_coin = holder.get(R.id.tv_coin);


        //设置图片以及金币
        if ("iTunes".equals(redeemBean.getCategory())) {
            imageView.setImageResource(R.mipmap.itunes_gift_card);
            iv_coin.setImageResource(R.mipmap.itunes_coin);
            tv_coin.setTextColor(tv_coin.getContext().getResources().getColor(R.color.itunes));
        } else if ("amazon".equals(redeemBean.getCategory())) {
            imageView.setImageResource(R.mipmap.amazon_gift_card);
            iv_coin.setImageResource(R.mipmap.amazon_coin);
            tv_coin.setTextColor(tv_coin.getContext().getResources().getColor(R.color.amazon));
        } else if ("steam".equals(redeemBean.getCategory())) {
            imageView.setImageResource(R.mipmap.steam_wallet_gift_card);
            iv_coin.setImageResource(R.mipmap.steam_wallet_coin);
            tv_coin.setTextColor(tv_coin.getContext().getResources().getColor(R.color.steam));
        } else if ("Playstation".equals(redeemBean.getCategory())) {
            imageView.setImageResource(R.mipmap.playstation_network_gift_card);
            iv_coin.setImageResource(R.mipmap.playstation_network_coin);
            tv_coin.setTextColor(tv_coin.getContext().getResources().getColor(R.color.playstation));
        } else if ("paypal".equals(redeemBean.getCategory())) {
            imageView.setImageResource(R.mipmap.paypal_gift_card);
            iv_coin.setImageResource(R.mipmap.paypal_coin);
            tv_coin.setTextColor(tv_coin.getContext().getResources().getColor(R.color.paypal));
        } else if ("xbox".equals(redeemBean.getCategory())) {
            imageView.setImageResource(R.mipmap.xbox_live_gift_card);
            iv_coin.setImageResource(R.mipmap.xbox_live_coin);
            tv_coin.setTextColor(tv_coin.getContext().getResources().getColor(R.color.xbox));
        } else if ("GooglePlay".equals(redeemBean.getCategory())) {
            imageView.setImageResource(R.mipmap.google_paly_gif_card);
            iv_coin.setImageResource(R.mipmap.google_paly_coin);
            tv_coin.setTextColor(tv_coin.getContext().getResources().getColor(R.color.gp));
        }

        //设置标签
        holder.setText(R.id.tv_title, redeemBean.getTitle() + " ");
        //设置金币
        holder.setText(R.id.tv_coin, redeemBean.getCost() + "");

    }

}
