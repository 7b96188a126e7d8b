/*
 * Copies fields one by one from order items, sub-trades and search results into NormalGoods, or,
 * for searched shops, into Foods holding FoodGoods. Search images go through toImages, which keeps
 * only each entry's image field, while order and sub-trade images are passed over as they are.
 */
package com.welrolio.movies.utils;

import com.welrolio.movies.entity.Image;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.entity.SubTrade;
import com.welrolio.movies.vo.SearchFandan;
import com.welrolio.movies.vo.SearchGoods;
import com.welrolio.movies.vo.SearchImage;
import com.welrolio.movies.vo.updatedata.FoodGoods;
import com.welrolio.movies.vo.updatedata.Foods;
import com.welrolio.movies.vo.updatedata.NormalGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * 模型转换: orders and search results become the goods models the detail and map screens take.
 */
public class ModelTransferUtil {

	/**
	 * Copies eight fields: id, type, images, product, short title, price, value and seven_refund;
	 * title, distance and coordinates stay unset.
	 */
	public static NormalGoods transferOrderItemToNormalGoods(OrderItem item) {
		NormalGoods goods = new NormalGoods();
		goods.setGoods_id(item.getGoods_id());
		goods.setGoods_type(item.getGoods_type());
		goods.setImages(item.getImages());
		goods.setProduct(item.getProduct());
		goods.setShort_title(item.getShort_title());
		goods.setPrice(item.getPrice());
		goods.setValue(item.getValue());
		goods.setSeven_refund(item.getSeven_refund());
		return goods;
	}

	/**
	 * Same eight fields as the order-item version, taken from the sub-trade.
	 */
	public static NormalGoods transferSubTradeToNormalGoods(SubTrade subTrade) {
		NormalGoods goods = new NormalGoods();
		goods.setGoods_id(subTrade.getGoods_id());
		goods.setGoods_type(subTrade.getGoods_type());
		goods.setImages(subTrade.getImages());
		goods.setProduct(subTrade.getProduct());
		goods.setShort_title(subTrade.getShort_title());
		goods.setPrice(subTrade.getPrice());
		goods.setValue(subTrade.getValue());
		goods.setSeven_refund(subTrade.getSeven_refund());
		return goods;
	}

	/**
	 * Unlike the order conversions it copies title, distance and lat/lng, and leaves seven_refund
	 * unset.
	 */
	public static NormalGoods transferSearchGoodsToMyGoods(SearchGoods searchGoods) {
		NormalGoods goods = new NormalGoods();
		goods.setGoods_id(searchGoods.getGoods_id());
		goods.setGoods_type(searchGoods.getGoods_type());
		goods.setImages(toImages(searchGoods.getImages()));
		goods.setProduct(searchGoods.getProduct());
		goods.setShort_title(searchGoods.getShort_title());
		goods.setTitle(searchGoods.getTitle());
		goods.setPrice(searchGoods.getPrice());
		goods.setValue(searchGoods.getValue());
		goods.setDistance(searchGoods.getDistance());
		goods.setLat(searchGoods.getLat());
		goods.setLng(searchGoods.getLng());
		return goods;
	}

	/** Each searched shop becomes a Foods with its goods. */
	public static ArrayList<Foods> transferSearchGoodsToFoodGoods(List<SearchFandan> fandans) {
		ArrayList<Foods> foodsList = new ArrayList<Foods>();
		// fandans must not be null; each shop yields exactly one Foods, even with no goods.
		for (SearchFandan fandan : fandans) {
			ArrayList<FoodGoods> goodsList = new ArrayList<FoodGoods>();
			// A null goods list gives the shop an empty goods list rather than skipping the shop.
			if (fandan.getGoods_list() != null) {
				for (SearchGoods searchGoods : fandan.getGoods_list()) {
					FoodGoods goods = new FoodGoods();
					goods.setGoods_id(searchGoods.getGoods_id());
					goods.setGoods_type(searchGoods.getGoods_type());
					goods.setImages(toImages(searchGoods.getImages()));
					goods.setProduct(searchGoods.getProduct());
					goods.setShort_title(searchGoods.getShort_title());
					goods.setTitle(searchGoods.getTitle());
					goods.setValue(searchGoods.getValue());
					// FoodGoods take the l_price, l_text and l_display fields instead of price.
					goods.setL_price(searchGoods.getL_price());
					goods.setL_text(searchGoods.getL_text());
					goods.setL_display(searchGoods.getL_display());
					// Each goods also records its shop's fd_id and fd_name.
					goods.setFd_id(fandan.getFd_id());
					goods.setFd_name(fandan.getFd_name());
					goodsList.add(goods);
				}
			}
			// isShowAll becomes the text "1" or "0"; a shop with showAll true passes "1".
			Foods foods = new Foods(fandan.getFd_id(), fandan.getFd_name(), fandan.getDistance(),
					fandan.isShowAll() ? "1" : "0", goodsList);
			foods.setAddress(fandan.getAddress());
			// The shop's area is stored as zone_name.
			foods.setZone_name(fandan.getArea());
			foods.setLat(fandan.getLat());
			foods.setLng(fandan.getLng());
			foodsList.add(foods);
		}
		return foodsList;
	}

	private static List<Image> toImages(List<SearchImage> searchImages) {
		List<Image> images = new ArrayList<Image>();
		// A null list gives an empty list, never null, so setImages always receives a list.
		if (searchImages != null) {
			for (SearchImage searchImage : searchImages) {
				Image image = new Image();
				image.setImage(searchImage.getImage());
				images.add(image);
			}
		}
		return images;
	}
}
