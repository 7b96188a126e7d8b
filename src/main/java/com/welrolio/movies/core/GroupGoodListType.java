/*
 * Gson TypeToken capturing the generic type List<GroupGood> for list deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.GroupGood;

import java.util.List;

@SuppressWarnings("serial")
final class GroupGoodListType extends TypeToken<List<GroupGood>> {}
