/*
 * Handler that, on message code 0, makes both the loading layout and the content layout of the
 * BuyResultActivity passed to its constructor visible.
 */
package com.welrolio.movies.activity.movie;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class BuyResultHandler extends Handler {
    private BuyResultActivity myBuyResult;

    BuyResultHandler(BuyResultActivity activity) {
        myBuyResult = activity;
    }

    @Override
    public final void handleMessage(Message msg) {

        if (msg.what == 0) {
            myBuyResult.loadingLayout.setVisibility(View.VISIBLE);
            myBuyResult.contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
