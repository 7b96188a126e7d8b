/*
 * Dialog button handler that closes the Authorize screen by finishing it, whichever button was
 * pressed.
 */
package com.welrolio.movies.views;

import android.content.DialogInterface;

final class AuthorizeCloseClickListener implements DialogInterface.OnClickListener {
    private Authorize authorize;
    
    AuthorizeCloseClickListener(Authorize authorize) {
        this.authorize = authorize;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        authorize.finish();
    }
}
