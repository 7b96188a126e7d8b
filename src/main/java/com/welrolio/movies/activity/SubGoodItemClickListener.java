/*
 * Applies a tapped sub-goods row to the order form. The number editor gets the row's per-user
 * minimum and maximum, is linked to amountHandler and is reset to the minimum. The type adapter
 * then marks the row, and selectedSubGood records it.
 */
package com.welrolio.movies.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.entity.SubGood;

final class SubGoodItemClickListener implements AdapterView.OnItemClickListener {
        private SubmitOrderActivity activity;
        
        SubGoodItemClickListener(SubmitOrderActivity submitOrderActivity) {
            this.activity = submitOrderActivity;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
            SubGood subGood = (SubGood) parent.getAdapter().getItem(position);
            // A null item at the position leaves the form unchanged.
            if (subGood != null) {
                activity.editSingleChoiceNumber.setMinValue(subGood.getSubMinPerUser());
                // A maximum of "0" means no limit and is replaced by Integer.MAX_VALUE as text.
                // For example, "0" becomes "2147483647", while "5" stays "5".
                String subMaxPerUser = "0".equals(subGood.getSubMaxPerUser()) ? "2147483647"
                        : subGood.getSubMaxPerUser();
                activity.editSingleChoiceNumber
                        .setMaxValue(subMaxPerUser);
                activity.editSingleChoiceNumber.setHandler(activity.amountHandler);
                activity.editSingleChoiceNumber
                        .setValue(subGood.getSubMinPerUser());
                // When goodsTypeAdapter is null, only the row marking is skipped.
                if (activity.goodsTypeAdapter != null) {
                    activity.goodsTypeAdapter.setSelectedGoodsId(subGood
                            .getSubGoodsId());
                }
                activity.selectedSubGood = subGood;
            }
        }
    }
