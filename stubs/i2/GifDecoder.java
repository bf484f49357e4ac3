// Stand-in for Glide's GIF frame decoder (type only; a model class).
package i2;

public class GifDecoder {
}
