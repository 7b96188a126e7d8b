/*
 * Holds one district update payload: an update time string, an update type string and a nested
 * DistrictList that carries the district and subway lists. Values are only stored and returned;
 * nothing here parses or checks them.
 */
package com.welrolio.movies.vo.updatedata;

import java.util.List;

public class DistrictUpdate {
	private DistrictList update_data;
	private String update_time;
	private String update_type;

	public DistrictList getUpdate_data() {
		return update_data;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getUpdate_type() {
		return update_type;
	}

	public void setUpdate_data(DistrictList update_data) {
		this.update_data = update_data;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setUpdate_type(String update_type) {
		this.update_type = update_type;
	}

	/**
	 * Groups the two lists held under update_data; either list stays null until its setter is
	 * called.
	 */
	public static class DistrictList {
		private List<District> districts;
		private List<Subway> subways;

		public List<District> getDistricts() {
			return districts;
		}

		public List<Subway> getSubways() {
			return subways;
		}

		public void setDistricts(List<District> districts) {
			this.districts = districts;
		}

		public void setSubways(List<Subway> subways) {
			this.subways = subways;
		}
	}
}
