// Stand-in for the embedded servlet container's Holder: init parameters and the owning handler.
package server;

import java.util.HashMap;

import javax.servlet.ServletContext;

public class BaseHolder {
    public HashMap<String, String> initParameters;
    public ServletHandler servletHandler;

    public static class ServletHandler {
        public ServletContext servletContext;
    }
}
