// Stand-in for jsoup's Document.OutputSettings: charset and per-thread encoder.
package markup;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

public final class OutputSettings {
    public Charset charset = StandardCharsets.UTF_8;
    public final ThreadLocal<CharsetEncoder> encoder = new ThreadLocal<>();
}
