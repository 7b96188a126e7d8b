/*
 * Memory cache sized by string length, so maxSize counts characters: "abc" costs 3 and null costs
 * 0; non-String values fail the cast.
 */
package com.welrolio.movies.core;

import com.melnodex.utils.LruMemoryCache;

final class StringLruCache extends LruMemoryCache
  {
    StringLruCache(final int maxSize)
    {
      super(maxSize);
    }

    @Override
    protected final int sizeOf(final Object data)
    {
      if (null != data)
        {
          final String dataObj = (String) data;
          return dataObj.length();
        }
      return 0;
    }
  }
