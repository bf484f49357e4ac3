// Stand-in for Glide's OkHttp integration module (a manifest module list element).
package com.bumptech.glide.integration.okhttp3;

public class OkHttpGlideModule {
}
