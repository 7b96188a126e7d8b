/*
 * Holds two lookup tables that turn an enum constant into a small case number. A switch reads
 * table[constant.ordinal()] and branches on the value it finds. Both tables are filled once, in
 * the static initializer, when the class is first used. Constants without an entry keep the
 * default 0, which matches no case.
 */
package com.welrolio.movies.fragment;

import com.welrolio.movies.core.AppApi;

// Ordinal lookup tables for the switches over CinemaListRefreshType and AppApi.Action
final class CinemaListSwitchMap 
{
  /**
   * The shown declaration order is LOAD_MORE, INIT_REFRESH, PULL_TO_REFRESH, HAND_LOCATION,
   * LATLON_LOCATION. The filled array therefore reads [3, 1, 2, 4, 5], so LOAD_MORE at ordinal 0
   * maps to case 3.
   */
  static final int[] $SwitchMap$com$welrolio$movies$fragment$CinemaListRefreshType = new int[CinemaListRefreshType.values().length];
  /**
   * Sized from AppApi.Action.values() when the class loads, so it has one slot per Action
   * constant. Only the 13 constants assigned below get a nonzero number.
   */
  static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action;

  static
  {
    // Each assignment has its own try. A NoSuchFieldError for one constant leaves only that slot
    // at 0, and the remaining slots are still filled.
    try
    {
      $SwitchMap$com$welrolio$movies$fragment$CinemaListRefreshType[CinemaListRefreshType.INIT_REFRESH.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$fragment$CinemaListRefreshType[CinemaListRefreshType.PULL_TO_REFRESH.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$fragment$CinemaListRefreshType[CinemaListRefreshType.LOAD_MORE.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$fragment$CinemaListRefreshType[CinemaListRefreshType.HAND_LOCATION.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$fragment$CinemaListRefreshType[CinemaListRefreshType.LATLON_LOCATION.ordinal()] = 5;
    }
    catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];
    try
    {
      // Case numbers run from 1 upward in the order listed here, independent of the Action
      // constants' own ordinals.
      $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GET_CINEMA_LIST_ADVERT_JSON.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GET_CINEMA_DISTRICT_NUM_JSON.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GET_CINEMA_TYPE_NUM_JSON.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GET_DISTRICT_JSON.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.AREA_NUM_JSON.ordinal()] = 5;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.LOCATION_ADDGRESS.ordinal()] = 6;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_GET_RECENTLY_CINEMA_JSON.ordinal()] = 7;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GET_CINEMA_LIST2_JSON.ordinal()] = 8;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GET_CINEMA_TYPE_JSON.ordinal()] = 9;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.NETWORK_FAILED.ordinal()] = 10;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_GET_CINEMA_RECOMMEND_JSON.ordinal()] = 11;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GOODS_NEW_JSON.ordinal()] = 12;
    }
    catch (NoSuchFieldError e) {
    }
    try
    {
      $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.LOCATION.ordinal()] = 13;
    }
    catch (NoSuchFieldError e) {
    }
  }
}
