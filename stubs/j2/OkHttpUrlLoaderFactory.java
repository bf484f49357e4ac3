// Stand-in for Glide's OkHttp URL loader factory (headers model to InputStream).
package j2;

public class OkHttpUrlLoaderFactory {
}
