/*
 * Message handler for the Authorize screen. A message whose what is 100 makes the screen show
 * dialog 4, and other codes get only the base handling.
 */
package com.welrolio.movies.views;

import android.os.Handler;
import android.os.Message;

final class AuthorizeHandler extends Handler {
    private Authorize authorize;
    
    AuthorizeHandler(Authorize authorize) {
        this.authorize = authorize;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
            	authorize.showDialog(4);
        }
    }
}
