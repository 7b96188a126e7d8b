/*
 * Loads images for views in three tiers: a shared in-memory LRU of decoded bitmaps, a shared disk
 * LRU of downloaded files, then the network. display tags the view with its URI and answers at
 * once from memory when it can. Otherwise it shows the loading drawable and hands the work to a
 * three-thread pool. The result is posted to the main thread and delivered only if the view's tag
 * still matches, so a reused view gets only its latest image. Pausing holds this instance's queued
 * tasks before they touch disk or network.
 */
package com.melnodex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.bitmap.callback.BitmapLoadCallBack;
import com.welrolio.movies.core.AppService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.IOUtils;

/**
 * 网络图片加载：先查内存缓存，再查磁盘缓存，最后下载到磁盘缓存；在后台线程解码，在主线程显示。
 * 所有实例共用同一份内存与磁盘缓存。
 */
public class BitmapUtils {

	/**
	 * 50 MB budget for the disk cache.
	 */
	private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;
	/**
	 * Images are subsampled until their longer side is at most this many pixels.
	 */
	private static final int MAX_DECODE_SIZE = 1280;
	/** View 上记录当前要显示的地址所用的 tag 键 */
	private static final int R_TAG = 0x7f7f0001;

	/**
	 * Created by the first constructor and shared by all instances; sized to one eighth of the max
	 * heap, weighed in bytes.
	 */
	private static LruMemoryCache<String, Bitmap> memoryCache;
	/**
	 * Opened lazily by getDiskCache and reopened if its folder disappears.
	 */
	private static LruDiskCache diskCache;
	/**
	 * Shared by all instances, so at most three images load at once across the app.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	private final Context context;
	private final BitmapDisplayConfig defaultConfig = new BitmapDisplayConfig();
	private final Object pauseLock = new Object();
	/**
	 * Guarded by pauseLock. It belongs to this instance, so pausing one BitmapUtils doesn't hold
	 * tasks queued by another.
	 */
	private boolean paused;

	public BitmapUtils(Context context) {
		// Only the application context is kept.
		this.context = context.getApplicationContext();
		synchronized (BitmapUtils.class) {
			if (memoryCache == null) {
				// A 256 MB heap limit gives a 32 MB bitmap cache.
				memoryCache = new LruMemoryCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
					@Override
					protected int sizeOf(Bitmap bitmap) {
						// Counts pixel bytes: a 1000×800 ARGB_8888 bitmap has 4000-byte rows and
						// weighs 3,200,000.
						return bitmap.getRowBytes() * bitmap.getHeight();
					}
				};
			}
		}
	}

	public BitmapUtils configDefaultLoadingImage(Drawable drawable) {
		defaultConfig.setLoadingDrawable(drawable);
		return this;
	}

	public BitmapUtils configDefaultLoadingImage(int resId) {
		return configDefaultLoadingImage(context.getResources().getDrawable(resId));
	}

	public BitmapUtils configDefaultLoadFailedImage(Drawable drawable) {
		defaultConfig.setLoadFailedDrawable(drawable);
		return this;
	}

	public BitmapUtils configDefaultLoadFailedImage(int resId) {
		return configDefaultLoadFailedImage(context.getResources().getDrawable(resId));
	}

	public void display(ImageView container, String uri) {
		display(container, uri, null, null);
	}

	public void display(ImageView container, String uri, BitmapDisplayConfig config) {
		display(container, uri, config, null);
	}

	public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
		display(container, uri, null, callBack);
	}

	/**
	 * 显示图片。同一 View 上后发起的加载会取代先前未完成的加载。
	 */
	public <T extends View> void display(final T container, final String uri,
			BitmapDisplayConfig displayConfig, BitmapLoadCallBack<T> callBack) {
		if (container == null) {
			return;
		}
		final BitmapDisplayConfig config = displayConfig != null ? displayConfig : defaultConfig;
		// Without a callback, the default one sets an ImageView's image or another view's
		// background.
		final BitmapLoadCallBack<T> callback = callBack != null ? callBack : new DefaultCallBack<T>();
		// The tag is set before any early return, so an empty or cached URI also stops delivery of
		// an older load on this view.
		container.setTag(R_TAG, uri);
		callback.onPreLoad();
		// A null or empty URI fails at once, on the calling thread.
		if (TextUtils.isEmpty(uri)) {
			callback.onLoadFailed(container, config.getLoadFailedDrawable());
			return;
		}
		Bitmap cached = memoryCache.get(uri);
		if (cached != null) {
			// A memory hit is delivered on the calling thread without showing the loading
			// drawable.
			callback.onLoadCompleted(container, uri, cached, config);
			return;
		}
		setDrawable(container, config.getLoadingDrawable());
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// Blocks this pool thread while paused, so tasks queued behind it wait too.
				waitIfPaused();
				final Bitmap bitmap = loadBitmap(uri);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// The view was bound to another URI meanwhile, so neither callback runs,
						// though the bitmap stays in the memory cache.
						if (!uri.equals(container.getTag(R_TAG))) {
							return;
						}
						if (bitmap != null) {
							callback.onLoadCompleted(container, uri, bitmap, config);
						} else {
							callback.onLoadFailed(container, config.getLoadFailedDrawable());
						}
					}
				});
			}
		});
	}

	private Bitmap loadBitmap(String uri) {
		try {
			File file = getBitmapFileFromDiskCache(uri);
			if (file == null) {
				// Double-checked lock per key: intern turns equal key strings into one shared
				// monitor, so two threads asking for one URI download it once. The second finds
				// the file after waiting.
				synchronized (key(uri).intern()) {
					file = getBitmapFileFromDiskCache(uri);
					if (file == null) {
						file = download(uri);
					}
				}
			}
			if (file == null) {
				return null;
			}
			Bitmap bitmap = decode(file);
			if (bitmap != null) {
				// Only successful decodes are cached; an undecodable file returns null and stays
				// on disk.
				memoryCache.put(uri, bitmap);
			}
			return bitmap;
		} catch (Exception e) {
			// Any failure, including a download error, becomes null and so onLoadFailed.
			LogUtils.logDebug("图片加载失败: " + uri, e);
			return null;
		}
	}

	private File download(String uri) throws IOException {
		LruDiskCache cache = getDiskCache();
		LruDiskCache.Editor editor = cache.edit(key(uri));
		// With no editor the download is skipped and the load fails.
		if (editor == null) {
			return null;
		}
		HttpURLConnection connection = null;
		try {
			// The URI is passed through AppService.toServer first; connect and read each time out
			// after 15 s.
			connection = (HttpURLConnection) new URL(AppService.toServer(uri)).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			// Any status but 200 aborts the edit and fails without throwing.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				editor.abort();
				return null;
			}
			InputStream in = connection.getInputStream();
			OutputStream out = editor.newOutputStream();
			try {
				// Bytes stream into the cache editor and are committed only after a full copy; an
				// IOException aborts the entry instead.
				IOUtils.copy(in, out);
			} finally {
				in.close();
				out.close();
			}
			editor.commit();
		} catch (IOException e) {
			editor.abort();
			throw e;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		// Re-reads the committed entry so the caller gets the cache's own file.
		return cache.get(key(uri));
	}

	/** 按长边不超过 MAX_DECODE_SIZE 缩小解码 */
	private static Bitmap decode(File file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The first pass reads only the dimensions and allocates no pixels.
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		int sample = 1;
		// Powers of two only: 3000×2000 gives 1500 at sample 2, still over 1280, so sample 4 gives
		// about 750×500. An unreadable file leaves negative sizes, so sample stays 1 and the
		// second decode returns null.
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIZE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}

	private static String key(String uri) {
		// MD5 hex of the URI, used both as the disk cache key and as the per-URI lock.
		return DigestUtils.md5Hex(uri);
	}

	/** 缓存目录被删除（清除应用数据）后重新打开 */
	private LruDiskCache getDiskCache() throws IOException {
		synchronized (BitmapUtils.class) {
			File dir = new File(AppUtils.getStorageDir(context, AppUtils.StorageFile.cache), "images");
			// Checked on every call, so after clearAppCache removes the images folder, the cache
			// is opened afresh.
			if (diskCache == null || !dir.isDirectory()) {
				diskCache = LruDiskCache.open(dir, DISK_CACHE_SIZE);
			}
			return diskCache;
		}
	}

	/** @return 磁盘缓存中该地址的图片文件，没有时为 null */
	public File getBitmapFileFromDiskCache(String uri) {
		// Returns null both for an empty URI and on disk cache errors, so callers treat both as a
		// miss.
		if (TextUtils.isEmpty(uri)) {
			return null;
		}
		try {
			return getDiskCache().get(key(uri));
		} catch (IOException e) {
			LogUtils.logWarn(e);
			return null;
		}
	}

	public void clearMemoryCache() {
		// The memory cache is shared, so this clears it for every instance.
		memoryCache.evictAll();
	}

	/** 清除内存与磁盘缓存 */
	public void clearCache() {
		clearMemoryCache();
		try {
			getDiskCache().clear();
		} catch (IOException e) {
			LogUtils.logWarn(e);
		}
	}

	public void pauseTasks() {
		synchronized (pauseLock) {
			paused = true;
		}
	}

	public void resumeTasks() {
		synchronized (pauseLock) {
			paused = false;
			// Wakes every pool thread waiting on this instance.
			pauseLock.notifyAll();
		}
	}

	private void waitIfPaused() {
		synchronized (pauseLock) {
			while (paused) {
				try {
					pauseLock.wait();
				} catch (InterruptedException e) {
					// An interrupt ends the wait early and the load goes ahead while still paused.
					return;
				}
			}
		}
	}

	private static void setDrawable(View view, Drawable drawable) {
		// A null drawable leaves the view unchanged.
		if (drawable == null) {
			return;
		}
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(drawable);
		} else {
			// Views other than ImageView get the drawable as their background.
			view.setBackgroundDrawable(drawable);
		}
	}

	/** 未指定回调时：ImageView 设为图片，其他 View 设为背景 */
	private static final class DefaultCallBack<T extends View> extends BitmapLoadCallBack<T> {
		@Override
		public void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config) {
			if (container instanceof ImageView) {
				((ImageView) container).setImageBitmap(bitmap);
			} else {
				container.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable(
						container.getResources(), bitmap));
			}
		}

		@Override
		public void onLoadFailed(T container, Drawable drawable) {
			setDrawable(container, drawable);
		}
	}
}
