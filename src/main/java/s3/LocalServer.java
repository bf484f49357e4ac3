package s3;

// The local HTTP server's address; host and port come from system properties, defaulting to this machine.
public final class LocalServer {
    public static final LocalServer instance = new LocalServer();

    public String url(String path) {
        return "http://" + System.getProperty("server.host", "127.0.0.1") + ":" + Integer.getInteger("server.port", 9978) + "/" + path;
    }
}
