/*
 * Opens the goods detail screen for a tapped item in the character classification list. The
 * SearchGoods item is converted into the model the detail screen expects, under the key myGoods.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.utils.ModelTransferUtil;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.vo.SearchGoods;

final class CharacterItemClickListener implements AdapterView.OnItemClickListener {
    private CharacterClassificationActivity activity;

    CharacterItemClickListener(CharacterClassificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The event is recorded before the type check, so it is logged even when no screen opens.
        RecordUtils.onEvent(activity, "character_good_selected");
        Object item = adapterView.getItemAtPosition(position);
        // Items that are not SearchGoods, including null, open nothing.
        if (item instanceof SearchGoods) {
            Intent intent = new Intent(activity.mContext, GoodsDetailActivity.class);
            intent.putExtra("myGoods", ModelTransferUtil.transferSearchGoodsToMyGoods((SearchGoods) item));
            activity.mContext.startActivity(intent);
        }
    }
}
