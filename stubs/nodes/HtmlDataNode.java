// Stand-in for jsoup's DataNode: raw script/style data written as is.
package nodes;

import java.io.IOException;

import markup.OutputSettings;

public class HtmlDataNode extends HtmlNode {
    private final String value;

    public HtmlDataNode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String nodeName() {
        return "#data";
    }

    @Override
    public void outerHtmlHead(Appendable out, int depth, OutputSettings settings) throws IOException {
        out.append(value);
    }
}
