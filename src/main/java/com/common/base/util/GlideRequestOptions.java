package com.common.base.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options that GlideRequests keeps.
 */
public class GlideRequestOptions extends RequestOptions {
}
