package com.ixvomex.same.walk;

/**
 * Image-load options (placeholder, error image): Glide's own.
 */
public class RequestOptions extends com.bumptech.glide.request.RequestOptions {
}
