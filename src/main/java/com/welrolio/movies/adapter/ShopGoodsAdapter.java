/*
 * Shows a shop's goods, one row per BranchGood. Each row has the product name, the price and a
 * struck-through value, and both amounts carry a currency sign. setGoods replaces the list by
 * reference and refreshes. getView reuses rows through the nested ViewHolder on the view tag.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.BranchGood;
import com.welrolio.movies.views.SmallPriceView;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty. setGoods may set it to null, which getCount treats as zero rows.
     */
    private List<BranchGood> goods = new ArrayList<BranchGood>();

    public ShopGoodsAdapter(Context context) {
        this.context = context;
    }

    public final void setGoods(List<BranchGood> goods){
        this.goods = goods;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        if(goods != null && goods.size() != 0){
            return goods.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is expected to carry the holder set when it was inflated.
        ShopGoodsAdapter.ViewHolder viewHolder = null;
        if(convertView!=null){
            viewHolder = (ShopGoodsAdapter.ViewHolder) convertView.getTag();
        }else{
            viewHolder = new ShopGoodsAdapter.ViewHolder();
            convertView = View.inflate(context, R.layout.activity_shop_goods_item, null);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_shop_goods_item_price);
            viewHolder.valueView = (TextView) convertView.findViewById(R.id.tv_shop_goods_item_value);
            viewHolder.productView = (TextView) convertView.findViewById(R.id.product);
            viewHolder.smallPriceView = (SmallPriceView) convertView.findViewById(R.id.deal_list_item_smallprice);

            convertView.setTag(viewHolder);
        }

        BranchGood good = goods.get(position);
        // A null entry leaves the recycled row's previous text in place.
        if(good != null){
            String price = good.getPrice();
            String value = good.getValue();
            String product = good.getProduct();
            viewHolder.priceView.setText("¥"+price);
            viewHolder.valueView.setText("¥"+value);
            // setFlags replaces every paint flag on the value view with strike-through and
            // anti-aliasing, and the flags are reapplied on each bind.
            viewHolder.valueView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
            viewHolder.productView.setText(product);

        }
        return convertView;
    }

	/**
	 * Caches the views found at inflation so recycled rows skip findViewById.
	 */
	public static class ViewHolder {

	    TextView priceView;
	    TextView valueView;
	    TextView productView;
	    SmallPriceView smallPriceView;
	}
}
