// Stand-in for jsoup's NodeVisitor.
package traversal;

import nodes.HtmlNode;

public interface NodeVisitor {
    void head(HtmlNode node, int depth);

    void tail(HtmlNode node, int depth);
}
