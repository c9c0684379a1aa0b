package app.util;

import com.bumptech.glide.h_2;

import h2.l_2;

import j2.w_2;

import java.security.MessageDigest;

/**
 * A {@link l_2} implementation that does nothing.
 *
 * @param <T> The type of the resource being transformed.
 */
public final class IdentityTransformation<T> implements l_2<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    /**
     * Writes nothing to the digest, so it adds no bytes to any key built from it.
     */
    @Override
    public void a(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public w_2 b(h_2 context, w_2 resource, int outWidth, int outHeight) {
        // The resource is returned unchanged and the requested size is ignored.
        return resource;
    }
}
