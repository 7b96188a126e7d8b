/*
 * Gson TypeToken subclass that keeps ArrayList<Selectors>, element type included, at runtime.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.Selectors;

import java.util.ArrayList;

final class SelectorsListTypeToken extends TypeToken<ArrayList<Selectors>> {}
