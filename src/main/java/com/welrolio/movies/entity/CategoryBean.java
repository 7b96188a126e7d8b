/*
 * A category with string id, name and image link, plus its subcategories as a list of CategorySub;
 * all four are read-only and the list is returned by reference.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cate_id;
	private String cate_name;
	private String img_url;
	private List<CategorySub> sub_cate;

	public String getCate_id() {
		return cate_id;
	}

	public String getCate_name() {
		return cate_name;
	}

	public String getImg_url() {
		return img_url;
	}

	public List<CategorySub> getSub_cate() {
		return sub_cate;
	}
}
