/*
 * Holds one cinema's showing schedule as a plain serializable bean: a name, an id, an integer
 * flag, a tip text and a list of movies. Each value is set and read through a matching accessor
 * with no checks or conversion.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 不敢相信的放映场次时间表
 *
 */
public class UnbelievableScheduleMap implements Serializable {

	private static final long serialVersionUID = 1L;
	private String cinema_name;//：分店名;
	private String cinema_id;//: 影院id
	/**
	 * Kept as an int rather than a boolean, so any integer value set here is stored and returned
	 * unchanged.
	 */
	private int is_self_schedule;//是否有自身场次
	private String tips;//: 当前影院放映这些电影
	private List<Movie> movies;//：放映的电影列表(可以为空)

	public String getCinema_id() {
		return cinema_id;
	}

	public String getCinema_name() {
		return cinema_name;
	}

	public int getIs_self_schedule() {
		return is_self_schedule;
	}

	public List<Movie> getMovies() {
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

	/**
	 * Stores the given list itself rather than a copy, so later changes by the caller show through
	 * getMovies; null is accepted too.
	 */
	public void setMovies(List<Movie> movies) {
		this.movies = movies;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	@Override
	public String toString() {
		return "UnbelievableScheduleMap [cinema_name=" + cinema_name + ", cinema_id=" + cinema_id + ", tips=" + tips
				+ ", movie=" + movies + "]";
	}

}
