/*
 * Forwards a delete tap to the adapter's listener, passing the address bound at construction. The
 * address is fixed per instance, so each bound row needs its own listener to report the right
 * entry.
 */
package com.welrolio.movies.adapter;

import android.view.View;

import com.welrolio.movies.entity.NearAddress;

/**
 * 修改常用地址-删除按钮点击监听
 */
final class CommonAddressDeleteClickListener implements View.OnClickListener {
    private ModifyCommonAddressAdapter adapter;
    private NearAddress address;

    CommonAddressDeleteClickListener(ModifyCommonAddressAdapter adapter, NearAddress address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public final void onClick(View v) {
        // adapter.listener must be set before any tap, or this call throws.
        adapter.listener.onDelCkick(address);
    }
}
