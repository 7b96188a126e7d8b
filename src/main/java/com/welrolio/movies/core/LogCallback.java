/*
 * Request callback that only writes to the log: the response body on success when one is present,
 * and the error text on failure. No app callback is notified.
 */
package com.welrolio.movies.core;

import com.melnodex.http.ResponseInfo;
import com.melnodex.http.callback.RequestCallBack;
import com.melnodex.utils.LogUtils;

final class LogCallback extends RequestCallBack<String>
  {
    @Override
    public final void onSuccess(final ResponseInfo<String> responseInfo)
    {
      if (null != responseInfo)
        {
          if (null != responseInfo.result)
            {
              LogUtils.logDebug(responseInfo.result);
            }
        }
    }

    @Override
    public final void onFailure(final String error)
    {
      LogUtils.logError(error);
    }

  }
