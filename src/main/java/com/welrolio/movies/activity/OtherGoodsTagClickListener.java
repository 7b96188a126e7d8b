/*
 * Turns a tap on an other-goods view into a new goods detail screen: the tap is recorded, then the
 * view's OtherGoods tag is copied field by field into a NormalGoods, which is passed as the
 * myGoods extra with isShow false.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.entity.OtherGoods;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.vo.updatedata.NormalGoods;

/**
 * 其他商品项点击监听器
 *
 */
final class OtherGoodsTagClickListener implements View.OnClickListener {

	private GoodsDetailActivity activity;

	/**
	 * 构造函数，传入GoodsDetailActivity实例
	 * 
	 * @param activity
	 */
	OtherGoodsTagClickListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RecordUtils.onEvent(activity, "M_Goods_Details_Other_Mass");
		OtherGoods product = (OtherGoods) v.getTag();
		NormalGoods myGoods = new NormalGoods();
		// Only these ten fields are carried over; any other NormalGoods field stays at its
		// default.
		myGoods.setProduct(product.getProduct());
		myGoods.setShort_title(product.getShort_title());
		myGoods.setTime_refund(product.getTime_refund());
		myGoods.setSeven_refund(product.getSeven_refund());
		myGoods.setLeft_time(product.getLeft_time());
		myGoods.setBought(product.getBought());
		myGoods.setPrice(product.getPrice());
		myGoods.setValue(product.getValue());
		myGoods.setImages(product.getImages());
		myGoods.setGoods_id(product.getGoods_id());
		activity.startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("myGoods", myGoods).putExtra("isShow", false));
	}

}
