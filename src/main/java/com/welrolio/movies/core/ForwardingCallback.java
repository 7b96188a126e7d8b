/*
 * Forwards the raw ResponseInfo to the service callback without parsing it, and reports any
 * failure as error code "3001", dropping the failure text.
 */
package com.welrolio.movies.core;

import com.melnodex.http.ResponseInfo;
import com.melnodex.http.callback.RequestCallBack;

final class ForwardingCallback extends RequestCallBack<String>
  {
    private AppService service;

    ForwardingCallback(final AppService service)
    {
      this.service = service;
    }

    @Override
    public final void onSuccess(final ResponseInfo<String> responseInfo)
    {
      service.callback.onSuccess(service.action, responseInfo);
    }

    @Override
    public final void onFailure(final String error)
    {
      service.callback.onError(service.action, "3001");
    }
  }
