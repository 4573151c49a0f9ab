/*
 * Lazily builds one shared factory whose ImageLoader uses CommentaryLoader's request queue and an
 * in-memory LRU cache of bitmaps keyed by URL.
 */
package app.network.image;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import app.util.net.CommentaryLoader;

/** Volley image loaders on the app's one request queue, sharing one in-memory bitmap cache. */
public class ImageLoaderFactory {

	private static ImageLoaderFactory instance;
	/**
	 * LruCache counts entries by default, so this cache holds at most 64 bitmaps and evicts the
	 * least recently used one when it is full.
	 */
	private final LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>(64);
	private final ImageLoader.ImageCache cache = new ImageLoader.ImageCache() {
		@Override
		public Bitmap getBitmap(String url) {
			return bitmaps.get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			bitmaps.put(url, bitmap);
		}
	};
	/**
	 * Field initializers run in order, so cache already exists when createImageLoader reads it.
	 * Moving this line above cache would give the loader a null cache.
	 */
	public final ImageLoader imageLoader = createImageLoader();

	public static ImageLoaderFactory getInstance() {
		if (instance == null) {
			instance = new ImageLoaderFactory();
		}
		return instance;
	}

	public ImageLoader createImageLoader() {
		return new ImageLoader(CommentaryLoader.queue(), cache);
	}
}
