/*
 * Holds a string-to-string count map, with ret, msg and a second result map alongside. Equality,
 * hashing and toString all depend on numMap alone.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;
import java.util.Map;

/**
 *记录某类别对应数量
 */
public class CategoryNum implements Serializable {

	private static final long	serialVersionUID	= 1L;
	//商家商品数量
	private Map<String, String> numMap;
	/**
	 * A separate map filled by its own setter; nothing here copies it into numMap.
	 */
	private Map<String, String>  result;
	private String ret;
	private String msg;

	public CategoryNum(){}

	/**
	 * Keeps the given map reference, so later changes to that map show through here and alter the
	 * hash.
	 */
	public CategoryNum(Map<String, String> numMap) {
		this.numMap = numMap;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		CategoryNum other = (CategoryNum) obj;
		// Only numMap is compared, so ret, msg and result may differ between objects that are
		// equal.
		if (numMap == null) {
			if (other.numMap != null) {
				return false;
			}
		} else if (!numMap.equals(other.numMap)) {
			return false;
		}
		return true;
	}

	public String getMsg() {
		return msg;
	}

	public Map<String, String> getNumMap() {
		return numMap;
	}

	public Map<String, String> getResult() {
		return result;
	}

	public String getRet() {
		return ret;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((numMap == null) ? 0 : numMap.hashCode());
		return result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setNumMap(Map<String, String> numMap) {
		this.numMap = numMap;
	}

	public void setResult(Map<String, String> result) {
		this.result = result;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	@Override
	public String toString() {
		return "CategoryNum [numMap=" + numMap + "]";
	}
}
