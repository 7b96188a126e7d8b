/*
 * Passes file download progress and completion to the service callback. Both arrive through
 * onSuccess with the same action, so receivers tell them apart by type: FileDownProgress for
 * progress and File for the finished download.
 */
package com.welrolio.movies.core;

import com.melnodex.http.ResponseInfo;
import com.melnodex.http.callback.FileDownProgress;
import com.melnodex.http.callback.RequestCallBack;

import java.io.File;

final class FileDownloadCallback extends RequestCallBack<File>
  {
    private AppService service;

    FileDownloadCallback(final AppService service)
    {
      this.service = service;
    }

    @Override
    public final void onLoading(final long total, final long current,
        final boolean isUploading)
    {
      super.onLoading(total, current, isUploading);
      // A new progress object is built on every onLoading call, carrying the bytes done and the
      // total.
      final FileDownProgress fileDownProgress = new FileDownProgress();
      FileDownProgress.reset();
      fileDownProgress.setCurrent(current);
      fileDownProgress.setTotal(total);
      service.callback.onSuccess(service.action, fileDownProgress);
    }

    @Override
    public final void onSuccess(final ResponseInfo<File> responseInfo)
    {
      // A null responseInfo is dropped without notifying the callback.
      if (null != responseInfo)
        {
          service.callback.onSuccess(service.action, responseInfo.result);
        }
    }

    @Override
    public final void onFailure(final String error)
    {
      // The failure text is discarded; the callback gets ACTION_UPGRADEDOWN as its error value.
      service.callback.onError(service.action, AppApi.Action.ACTION_UPGRADEDOWN);
    }
  }
