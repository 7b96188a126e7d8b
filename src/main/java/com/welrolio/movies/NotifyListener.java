/*
 * A notify callback that does nothing, set during the first-launch setup.
 */
package com.welrolio.movies;

import com.melnodex.vo.NotifyObject;

final class NotifyListener implements NotifyObject {
    @Override
    public final void onNotify() {
    }

}
