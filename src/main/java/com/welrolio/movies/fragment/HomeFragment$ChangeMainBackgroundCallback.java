package com.welrolio.movies.fragment;

/**
 * Implemented by the activity hosting HomeFragment. onAttach casts that activity to this type.
 */
public abstract interface HomeFragment$ChangeMainBackgroundCallback
{
  public abstract void changeBackground(String url);

  public abstract void changeBottomTabAlaph(int alpha);

  public abstract void changeBottomTabBg(boolean isPosterMode);

  public abstract void hideBackground(boolean hide);
}
