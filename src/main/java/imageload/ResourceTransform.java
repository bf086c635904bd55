package imageload;

import android.content.Context;

import java.security.MessageDigest;

import loadengine.LoadedResource;

/** Transforms a loaded image resource; the transform takes part in the disk cache key. */
public interface ResourceTransform<T> {

    LoadedResource<T> transform(Context context, LoadedResource<T> resource, int outWidth, int outHeight);

    /**
     * Must feed every parameter that changes the output, or different transforms share a cache
     * entry.
     */
    void updateDiskCacheKey(MessageDigest messageDigest);
}
