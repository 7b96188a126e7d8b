/*
 * Tap handler for one special-list goods item. It records a "SpecialList_check" event with a
 * parameter map, then opens GoodsDetailActivity with the bound goods under "myGoods".
 */
package com.welrolio.movies.adapter;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.GoodsDetailActivity;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.vo.updatedata.NormalGoods;

import java.util.HashMap;

final class SpecialItemClickListener implements View.OnClickListener {
	
	private NormalGoods goods;
	private SpecialListAdapter adapter;
	
	public SpecialItemClickListener(SpecialListAdapter a, NormalGoods g) {
		this.adapter = a;
		this.goods = g;
	}
	
    @Override
    public final void onClick(View v) {
    	// A new map is built on every tap and holds only the single check/check pair.
    	HashMap<String, String> map = new HashMap<String, String>();
    	map.put("check", "check");
        RecordUtils.onEvent(adapter.context,"SpecialList_check",map);
        Intent intent = new Intent();
        intent.putExtra("myGoods", goods);
        intent.setClass(adapter.context, GoodsDetailActivity.class);
        adapter.context.startActivity(intent);
    }

}
