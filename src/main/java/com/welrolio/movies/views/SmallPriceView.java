/*
 * A WelrolioPriceView whose title and price text sizes come from two dimension resources. init
 * applies them after either constructor's super call.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;

import com.welrolio.movies.R;

public class SmallPriceView extends WelrolioPriceView {
  public SmallPriceView(Context ctx) {
    super(ctx);
    init(ctx);
  }

  public SmallPriceView(Context ctx, AttributeSet attrs) {
    super(ctx, attrs);
    init(ctx);
  }

  private void init(Context ctx) {
    setTitleTextSize(ctx.getResources().getDimension(R.dimen.small_price_title_size));
    setPriceTextSize(ctx.getResources().getDimension(R.dimen.small_price_text_size));
  }

}
