/*
 * Counts down the payment window of a movie order, updating a text view each second. When time
 * runs out it shows a timeout toast and finishes the order screen.
 */
package com.welrolio.movies.activity.movie;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.melnodex.utils.ShowMessage;

final class OrderCountdownTimer extends CountDownTimer {

    private MovieOrderDetail orderDetail;
    private TextView countdownView;
    public OrderCountdownTimer(MovieOrderDetail order,
                               long millisInFuture, TextView tv) {
        super(millisInFuture, 1000);
        this.orderDetail = order;
        this.countdownView = tv;
        // 总时间，间隔时间
    }

    @Override
    public void onFinish() {
        ShowMessage.show(orderDetail.mContext, "支付超时，该订单已取消");
        orderDetail.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds are split into minutes and remainder: 125000 ms gives 125 s, shown as
        // "2分5秒"; integer division drops leftover milliseconds.
        long sec = millisUntilFinished / 1000;
        long minute = sec / 60;
        long sec_bak = sec % 60;
        countdownView.setText(minute + "分" + sec_bak + "秒");
    }

}
