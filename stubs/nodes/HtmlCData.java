// Stand-in for jsoup's CDataNode: a CDATA section.
package nodes;

import java.io.IOException;

import markup.OutputSettings;

public class HtmlCData extends HtmlNode {
    private final String value;

    public HtmlCData(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String nodeName() {
        return "#cdata";
    }

    @Override
    public void outerHtmlHead(Appendable out, int depth, OutputSettings settings) throws IOException {
        out.append("<![CDATA[").append(value);
    }

    @Override
    public void outerHtmlTail(Appendable out, int depth, OutputSettings settings) throws IOException {
        out.append("]]>");
    }
}
