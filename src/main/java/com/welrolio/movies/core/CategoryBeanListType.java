/*
 * Gson TypeToken capturing the generic type List<CategoryBean>, which a plain class literal cannot
 * express.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.CategoryBean;

import java.util.List;

@SuppressWarnings("serial")
final class CategoryBeanListType extends TypeToken<List<CategoryBean>> {}
