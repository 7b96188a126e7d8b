package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;

public class SmallPriceView extends WelrolioPriceView {
  public SmallPriceView(Context ctx) {
    super(ctx);
    init(ctx);
  }

  public SmallPriceView(Context ctx, AttributeSet attrs) {
    super(ctx, attrs);
    init(ctx);
  }

  /**
   * Runs after super in both constructors, so these dimension sizes are the last ones set here.
   */
  private void init(Context ctx) {
    setTitleTextSize(ctx.getResources().getDimension(2131296351));
    setPriceTextSize(ctx.getResources().getDimension(2131296342));
  }

}
