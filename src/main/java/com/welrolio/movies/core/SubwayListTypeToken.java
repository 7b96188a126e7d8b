package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.Subway;

import java.util.ArrayList;

/**
 * Gson TypeToken subclass that keeps ArrayList<Subway>, element type included, at runtime.
 */
final class SubwayListTypeToken extends TypeToken<ArrayList<Subway>> {}
