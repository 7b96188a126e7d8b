/*
 * Saves one cache entry to app storage on its own thread, as two files. The file named fileName
 * plus "_key" holds the id and tag joined by a colon, and the file named fileName plus "_value"
 * holds the value.
 */
package com.welrolio.movies.core;

import android.content.Context;

import com.melnodex.utils.AppUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

final class CacheWriteThread extends Thread
  {
    private String cacheId;
    private String cacheValue;
    private String cacheTag;
    private Context context;
    private String fileName;

    CacheWriteThread(final String cacheId, final String cacheValue,
        final String cacheTag, final Context context, final String fileName)
    {
      this.cacheId = cacheId;
      this.cacheValue = cacheValue;
      this.cacheTag = cacheTag;
      this.context = context;
      this.fileName = fileName;
    }

    @Override
    public final void run()
    {
      // Nothing is written if the id, value or tag is null; context and fileName are not checked.
      if (null != cacheId && null != cacheValue && null != cacheTag)
        {
          final String fileStr = AppUtils.getStoragePath(context,
              AppUtils.StorageFile.file);
          final File cacheFile = new File(fileStr, fileName + "_key");
          final File valueFile = new File(fileStr, fileName + "_value");
          try
            {
              if (!cacheFile.exists())
                {
                  cacheFile.createNewFile();
                }
              if (!valueFile.exists())
                {
                  valueFile.createNewFile();
                }
              // For id "a1" and tag "t" the key file holds "a1:t"; both writes use the platform
              // default charset.
              FileUtils.writeStringToFile(cacheFile, cacheId + ":" + cacheTag);
              FileUtils.writeStringToFile(valueFile, cacheValue);
            }
          catch (final IOException e)
            {
              // An IOException is only printed, so a failure after the first write can leave a new
              // key file next to an older value file.
              e.printStackTrace();
            }
        }
    }
  }
