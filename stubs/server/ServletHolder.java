// Stand-in for the embedded servlet container's ServletHolder: a named servlet holder.
package server;

public class ServletHolder extends BaseHolder {
    public String name;
}
