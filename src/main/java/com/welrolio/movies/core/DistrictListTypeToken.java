/*
 * Captures ArrayList<District> whole, which a class literal loses to erasure.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.District;

import java.util.ArrayList;

final class DistrictListTypeToken extends TypeToken<ArrayList<District>> {}
