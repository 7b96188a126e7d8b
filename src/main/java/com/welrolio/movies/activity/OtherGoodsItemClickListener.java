/*
 * Opens a goods detail screen for an item added by ShowAllOtherGoodsListener: it reaches the
 * activity through that owner's activity field, copies the tapped view's OtherGoods into a
 * NormalGoods, and starts GoodsDetailActivity with it and isShow false.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.entity.OtherGoods;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.vo.updatedata.NormalGoods;

final class OtherGoodsItemClickListener implements View.OnClickListener {

	private ShowAllOtherGoodsListener owner;

	OtherGoodsItemClickListener(ShowAllOtherGoodsListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		RecordUtils.onEvent(owner.activity, "M_Goods_Details_Other_Mass");
		// Relies on the tag that ShowAllOtherGoodsListener set when it built the item view.
		OtherGoods product = (OtherGoods) v.getTag();
		NormalGoods myGoods = new NormalGoods();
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
		owner.activity.startActivity(new Intent(owner.activity, GoodsDetailActivity.class).putExtra("myGoods", myGoods).putExtra("isShow", false));
	}

}
