// Stand-in for the AMap search SDK's RegeocodeAddress: the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
	private final String district;
	private final String neighborhood;
	private final StreetNumber streetNumber;

	public RegeocodeAddress(String district, String neighborhood, StreetNumber streetNumber) {
		this.district = district;
		this.neighborhood = neighborhood;
		this.streetNumber = streetNumber;
	}

	public String getDistrict() {
		return district;
	}

	public String getNeighborhood() {
		return neighborhood;
	}

	public StreetNumber getStreetNumber() {
		return streetNumber;
	}
}
