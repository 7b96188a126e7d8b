/*
 * Three read-only lists of FeatrueDetail: cinema_service, nearby_equipment and traffic_info; each
 * is null until assigned, so check before iterating.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class CinemaFeatrue implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<FeatrueDetail> cinema_service;
	private List<FeatrueDetail> nearby_equipment;
	private List<FeatrueDetail> traffic_info;

	public List<FeatrueDetail> getCinema_service() {
		return cinema_service;
	}

	public List<FeatrueDetail> getNearby_equipment() {
		return nearby_equipment;
	}

	public List<FeatrueDetail> getTraffic_info() {
		return traffic_info;
	}
}
