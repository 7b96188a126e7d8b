/*
 * Ends a file upload by logging the outcome and deleting the local file, whether the upload
 * succeeded or failed.
 */
package com.welrolio.movies.core;

import com.melnodex.http.ResponseInfo;
import com.melnodex.http.callback.RequestCallBack;
import com.melnodex.utils.LogUtils;

import java.io.File;

final class FileUploadCallback extends RequestCallBack<String>
  {
    private File file;

    FileUploadCallback(final File file)
    {
      this.file = file;
    }

    @Override
    public final void onSuccess(final ResponseInfo<String> responseInfo)
    {
      LogUtils.logDebug("文件上传成功");
      // Exceptions from exists or delete are only logged, and delete's return value is not
      // checked, so a file that cannot be removed stays without any further notice.
      try
        {
          if (this.file.exists())
            {
              file.delete();
            }
        }
      catch (Exception err)
        {
          LogUtils.logError(err.toString());
        }
    }

    @Override
    public final void onFailure(final String error)
    {
      LogUtils.logError("文件上传失败");
      try
        {
          if (file.exists())
            {
              this.file.delete();
            }
        }
      catch (Exception err)
        {
          LogUtils.logError(err.toString());
        }
    }
  }
