/*
 * Reads a cached API response in the background and reports it through the service's callback, as
 * the fallback after a failed request. doInBackground parses the stored string according to the
 * service's action. onPostExecute turns a missing entry into an error and passes a parsed object
 * to onSuccess.
 */
package com.welrolio.movies.core;

import com.melnodex.core.CompatibleAsyncTask;
import com.melnodex.http.RequestParams;

final class CacheReadTask extends CompatibleAsyncTask<Object, Void, Object>
  {
    private AppService service;

    private CacheReadTask(final AppService service)
    {
      this.service = service;
    }

    /**
     * The byte argument is ignored; it only gives this package-visible constructor a distinct
     * signature.
     */
    CacheReadTask(final AppService service, final byte unused)
    {
      this(service);
    }

    private RequestParams params;
    private boolean cacheEnabled;
    private String key;

    @Override
    protected final Object doInBackground(final Object... params)
    {
      // Arguments must arrive as RequestParams, Boolean, String in that order, as
      // CachedResponseCallback.onFailure passes them; any other order fails these casts.
      this.params = (RequestParams) params[0];
      this.cacheEnabled = (Boolean) params[1];
      this.key = (String) params[2];

      // try to load data from cache
      final String cacheKey = this.service.buildCacheKey(this.key);
      final HttpCacheManager cacheManager = HttpCacheManager
          .getInstance(this.service.context);
      final String data = (String) cacheManager
          .getCache(cacheKey + "_value");
      if (null == data)
        {
          return null;
        }
      return ApiResponseFactory.parseByAction(this.service.action, data,
          null, -1);
    }

    @Override
    protected final void onPostExecute(final Object dataResponseVo)
    {
      if (null == dataResponseVo)
        {
          service.callback.onError(AppApi.Action.NETWORK_FAILED, "3003");
        }
      else
        {
          service.callback.onSuccess(service.action, dataResponseVo);
        }
    }

  }
