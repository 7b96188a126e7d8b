/*
 * Holds one search response: a total, paging values, the server time, a result_type code, and
 * lists of fandan entries, goods, recommended goods, category entries and nearby zones grouped by
 * district. Every field is set only through setters. Until then the lists are null and the numbers
 * 0, so an unfilled result reads as result_type 0, which its own field comment defines as failure.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;
import java.util.List;

/**
 * @description 各种搜索实体类,get()方法名称和返回结果里面所对应的字段一致
 * 
 */
public class SearchResult implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 返回结果集总数 */
	private int total;
	/** 排序后的凡团列表 */
	private List<SearchFandan> fd_list;
	/** 排重后的商品列表 */
	private List<SearchGoods> goods_list;
	/** -1：未定义,1：推荐列表,其它具体分类的列表 */
	private int list_type;
	/** 偏移量,下次偏移量 */
	private int offset;
	/** 服务器时间 */
	private long time;
	/** 大致截止页码，粗略的分页 */
	private int page_size;
	/** 推荐的商品列表 */
	private List<SearchGoods> rec_goods_list;
	/** 0-失败，1-团购结果集，2-酒店结果集 */
	private int result_type;
	/** 分类信息子类，用户需要分类就按照里面的信息进行跳转 */
	private List<SearchCategoryInfo> category_info;
	/** 周边的商圈 */
	private List<SearchZoneInfo> zone_info;

	public List<SearchCategoryInfo> getCategory_info() {
		return category_info;
	}

	public List<SearchFandan> getFd_list() {
		return fd_list;
	}

	public List<SearchGoods> getGoods_list() {
		return goods_list;
	}

	public int getList_type() {
		return list_type;
	}

	/**
	 * SearchResultParams holds offset as a string, so this int must be converted when it is passed
	 * into the next request.
	 */
	public int getOffset() {
		return offset;
	}

	public int getPage_size() {
		return page_size;
	}

	public List<SearchGoods> getRec_goods_list() {
		return rec_goods_list;
	}

	public int getResult_type() {
		return result_type;
	}

	/**
	 * The only long field. Copying it into an int could overflow.
	 */
	public long getTime() {
		return time;
	}

	public int getTotal() {
		return total;
	}

	/**
	 * Each SearchZoneInfo element carries one district and its list of zones.
	 */
	public List<SearchZoneInfo> getZone_info() {
		return zone_info;
	}

	public void setCategory_info(List<SearchCategoryInfo> category_info) {
		this.category_info = category_info;
	}

	public void setFd_list(List<SearchFandan> fd_list) {
		this.fd_list = fd_list;
	}

	public void setGoods_list(List<SearchGoods> goods_list) {
		this.goods_list = goods_list;
	}

	public void setList_type(int list_type) {
		this.list_type = list_type;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

	public void setRec_goods_list(List<SearchGoods> rec_goods_list) {
		this.rec_goods_list = rec_goods_list;
	}

	public void setResult_type(int result_type) {
		this.result_type = result_type;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setZone_info(List<SearchZoneInfo> zone_info) {
		this.zone_info = zone_info;
	}

}
