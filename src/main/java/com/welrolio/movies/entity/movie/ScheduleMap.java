/*
 * Holds one cinema's schedule result: its id and name, an int flag, a tips string and a list of
 * ScheduleMovie entries. Each of those entries nests Plist days of Schedule entries. All members
 * are plain accessors with no checks and no toString override.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

/**
 *影院排片列表地图查询结果列表实体类
 */
public class ScheduleMap implements Serializable {
	private static final long serialVersionUID = 1L;
	private String cinema_id;
	private String cinema_name;
	private int is_self_schedule;
	private String tips;//价格排片
	private List<ScheduleMovie> movies;

	public String getCinema_id() {
		return cinema_id;
	}

	public String getCinema_name() {
		return cinema_name;
	}

	public int getIs_self_schedule() {
		return is_self_schedule;
	}

	public List<ScheduleMovie> getMovies() {
		return movies;
	}

	public String getTips() {
		return tips;
	}

	public void setCinema_id(String cinema_id) {
		this.cinema_id = cinema_id;
	}

	public void setCinema_name(String cinema_name) {
		this.cinema_name = cinema_name;
	}

	public void setIs_self_schedule(int is_self_schedule) {
		this.is_self_schedule = is_self_schedule;
	}

	public void setMovies(List<ScheduleMovie> movies) {
		this.movies = movies;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

}
