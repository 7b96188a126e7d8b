/*
 * Click handler that finishes the Authorize screen it was built with, whichever view was clicked.
 */
package com.welrolio.movies.views;

import android.view.View;

final class AuthorizeFinishClickListener implements View.OnClickListener {
    private Authorize authorize;
    
    AuthorizeFinishClickListener(Authorize authorize) {
        this.authorize = authorize;
    }

    @Override
    public final void onClick(View v) {
        authorize.finish();
    }
}
