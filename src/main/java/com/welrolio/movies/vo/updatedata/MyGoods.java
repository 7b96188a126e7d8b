/*
 * Holds an item's id, type, image list and price, and gives it value equality over those four
 * fields. equals matches only objects of exactly the same class. hashCode mixes the same four
 * fields, so equal objects hash alike.
 */
package com.welrolio.movies.vo.updatedata;

import com.welrolio.movies.entity.Image;

import java.io.Serializable;
import java.util.List;

public class MyGoods implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goods_id;
	private String goods_type;
	private List<Image> images;
	private String price;

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getGoods_type() {
		return goods_type;
	}

	public void setGoods_type(String goods_type) {
		this.goods_type = goods_type;
	}

	public List<Image> getImages() {
		return images;
	}

	public void setImages(List<Image> images) {
		this.images = images;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * Compares goods_id, goods_type, images and price, two nulls matching; FoodGoods folds its own
	 * fields in after this.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// getClass rather than instanceof, so a NormalGoods never equals a plain MyGoods, even
		// when all four values match.
		if (obj == null || getClass() != obj.getClass())
			return false;
		MyGoods other = (MyGoods) obj;
		return same(goods_id, other.goods_id) && same(goods_type, other.goods_type) && same(images, other.images)
				&& same(price, other.price);
	}

	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Starting at 31 + hash equals 31*1 + hash; with all four fields null the result is 31,
		// 961, 29791 and finally 923521.
		int result = 31 + (goods_id == null ? 0 : goods_id.hashCode());
		result = 31 * result + (goods_type == null ? 0 : goods_type.hashCode());
		result = 31 * result + (images == null ? 0 : images.hashCode());
		return 31 * result + (price == null ? 0 : price.hashCode());
	}
}
