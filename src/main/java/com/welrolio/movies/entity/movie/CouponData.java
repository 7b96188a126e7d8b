/*
 * Declares no fields, so an instance holds no data beyond its type.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class CouponData implements Serializable {

	private static final long serialVersionUID = 1L;
}
