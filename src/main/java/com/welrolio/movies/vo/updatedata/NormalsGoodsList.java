/*
 * Adds to BaseGoodsList a NormalGoods list, an inner image string, share info and a title, all
 * read-only and null until deserialization fills them.
 */
package com.welrolio.movies.vo.updatedata;

import java.util.List;

public class NormalsGoodsList extends BaseGoodsList {

	private static final long serialVersionUID = 1L;

	private List<NormalGoods> goods_list;
	private String img_inner;
	private NormalsGoodsShareInfo share_info;
	private String title;

	public List<NormalGoods> getGoods_list() {
		return goods_list;
	}

	public String getImg_inner() {
		return img_inner;
	}

	public NormalsGoodsShareInfo getShare_info() {
		return share_info;
	}

	public String getTitle() {
		return title;
	}
}
