// Stand-in for jsoup's Comment: an HTML comment node.
package nodes;

import java.io.IOException;

import markup.OutputSettings;

public class HtmlComment extends HtmlNode {
    private final String value;

    public HtmlComment(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String nodeName() {
        return "#comment";
    }

    @Override
    public void outerHtmlHead(Appendable out, int depth, OutputSettings settings) throws IOException {
        // Never indents, unlike jsoup, which indents when pretty-printing.
        out.append("<!--").append(value).append("-->");
    }
}
