/*
 * Handles the result of a network request that may fall back to cached data. onSuccess parses the
 * body through ApiResponseFactory and routes the result to the service callback: an error, a
 * success after finishRequest, or no callback at all when the parser returns the 99999 marker.
 * onFailure may start a CacheReadTask and then reports an error.
 */
package com.welrolio.movies.core;

import com.melnodex.http.RequestParams;
import com.melnodex.http.ResponseInfo;
import com.melnodex.http.callback.RequestCallBack;
import com.melnodex.utils.LogUtils;

final class CachedResponseCallback extends RequestCallBack<String>
  {
    private AppService service;
    private String url;
    private boolean cacheEnabled;
    private RequestParams params;
    private String cacheKey;

    CachedResponseCallback(final AppService service, final String url,
        final boolean cacheEnabled, final RequestParams params,
        final String cacheKey)
    {
      this.service = service;
      this.url = url;
      this.cacheEnabled = cacheEnabled;
      this.params = params;
      this.cacheKey = cacheKey;
    }

    @Override
    public final void onSuccess(final ResponseInfo<String> responseInfo)
    {
      Object result = null;
      try
        {
          result = ApiResponseFactory.parseResponse(service.context,
              service.action, responseInfo, url, cacheEnabled,
              service.responseType);

          if (result == null)
            {
              service.callback.onError(service.action, "3002");
            }
          else
            {
              // 99999 marks data served from the HTTP server cache
              if (result instanceof Integer)
                if (null != (Integer) result
                    && Integer.valueOf(99999).equals(result))
                  {
                    LogUtils.logDebug("from HttpServer cache data...");
                    return;
                  }
              // Errors the parser finds come back as ResponseErrorMessage objects and go to
              // onError unchanged; finishRequest is called only on the success branch.
              if (result instanceof ResponseErrorMessage)
                {
                  service.callback.onError(service.action, result);
                }
              else
                {
                  service.finishRequest();
                  service.callback.onSuccess(service.action, result);
                }
            }
        }
      catch (Exception e)
        {
          // If the exception came after result was set, for example from a callback, no error is
          // reported.
          LogUtils.logDebug(e.toString());
          e.printStackTrace();
          // A parse failure is reported like a null parse result.
          if (result == null)
            {
              service.callback.onError(service.action, "3002");
            }
        }
    }

    @Override
    public final void onFailure(final String error)
    {
      // The cache read runs asynchronously and the "3001" error below is sent without waiting for
      // it, so the callback can get that error and later also the cached data or the
      // CacheReadTask's own error.
      if (cacheEnabled)
        if (service.isCacheAvailable())
          {
            new CacheReadTask(service, (byte) 0).execute(params,
                Boolean.valueOf(cacheEnabled), cacheKey);
          }

      service.callback.onError(service.action, "3001");
    }
  }
