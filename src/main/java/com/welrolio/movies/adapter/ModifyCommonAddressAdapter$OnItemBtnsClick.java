package com.welrolio.movies.adapter;

import com.welrolio.movies.entity.NearAddress;

/**
 * Callbacks for the edit and delete icons of a common-address row.
 */
public interface ModifyCommonAddressAdapter$OnItemBtnsClick {
    void onEditClick(NearAddress nearAddress);

    void onDelCkick(NearAddress nearAddress);
}
