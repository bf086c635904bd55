/*
 * Resource transformation that changes nothing: transform returns the given resource and ignores
 * the context and the target size, and updateDiskCacheKey adds no bytes to the digest. INSTANCE
 * lets one shared object serve every use.
 */
package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import imageload.ResourceTransform;

import loadengine.LoadedResource;

/**
 * 不变形（空实现，原样返回传入的资源）
 */
public final class IdentityTransformation<T> implements ResourceTransform<T> {
    /**
     * 获取单例实例
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    public LoadedResource<T> transform(Context context, LoadedResource<T> resource, int outWidth, int outHeight) {
        // 直接返回传入的Resource
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
