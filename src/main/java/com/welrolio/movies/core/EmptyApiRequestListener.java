/*
 * Implements ApiRequestListener with both callbacks empty, so results and errors passed to it are
 * discarded.
 */
package com.welrolio.movies.core;

final class EmptyApiRequestListener implements ApiRequestListener {

    EmptyApiRequestListener() {}

    @Override
    public final void onSuccess(AppApi.Action action, Object obj) {
    }

    @Override
    public final void onError(AppApi.Action action, Object obj) {

    }
}
