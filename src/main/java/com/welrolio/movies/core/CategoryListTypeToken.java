/*
 * Captures ArrayList<Category> whole, which a class literal loses to erasure.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.Category;

import java.util.ArrayList;

final class CategoryListTypeToken extends TypeToken<ArrayList<Category>> {}
