// Stand-in for jsoup's Node: the name and serialisation hooks the HTML visitors call.
package nodes;

import java.io.IOException;

import markup.OutputSettings;

public abstract class HtmlNode {
    public abstract String nodeName();

    public abstract void outerHtmlHead(Appendable out, int depth, OutputSettings settings) throws IOException;

    public void outerHtmlTail(Appendable out, int depth, OutputSettings settings) throws IOException {
    }
}
