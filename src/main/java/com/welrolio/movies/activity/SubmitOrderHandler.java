/*
 * Recomputes buyCount and totalPrice whenever any message arrives. After syncAmounts it zeroes
 * both totals and adds up each goods attribute's amount and its price from calculateGoodsPrice. It
 * then refreshes the price summary and the pay amount.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.welrolio.movies.entity.GoodsAttribute;

final class SubmitOrderHandler extends Handler {
    private SubmitOrderActivity activity;

    SubmitOrderHandler(SubmitOrderActivity submitOrderActivity) {
        this.activity = submitOrderActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.syncAmounts();
        // With no attributes, the earlier totals and display are kept unchanged.
        if (activity.goodsAttributes == null
                || activity.goodsAttributes.size() == 0) {
            return;
        }
        activity.totalPrice = 0;
        activity.buyCount = 0;
        SubmitOrderActivity.prepareSummary();
        SubmitOrderActivity.preparePriceCalculation();

        // 重新统计购买数量和总价
        for (GoodsAttribute goodsAttribute : activity.goodsAttributes) {
            // An empty amount counts as 0. For example, amounts "2", "" and "3" give buyCount 5. A
            // non-numeric amount throws NumberFormatException.
            int buyNumber = Integer.valueOf(TextUtils.isEmpty(goodsAttribute
                    .getAmount()) ? "0" : goodsAttribute.getAmount());
            activity.buyCount += buyNumber;
            if (goodsAttribute != null) {
                SubmitOrderActivity.preparePriceCalculation();
                activity.totalPrice += SubmitOrderActivity.calculateGoodsPrice(activity, goodsAttribute,
                        goodsAttribute.getPrice(), buyNumber);
            }
        }
        activity.refreshPriceSummary();
        activity.refreshPayAmount();
    }
}
