// Stand-in for emoji2's MetadataRepo.Node: a trie over emoji codepoints.
package androidx.emoji2.text;

import java.util.HashMap;

public class x_2 {
    private final HashMap<Integer, x_2> children;
    private p_2 data;

    public x_2(int defaultChildrenSize) {
        children = new HashMap<>(defaultChildrenSize);
    }

    public void a(p_2 metadata, int start, int end) {
        x_2 node = children.get(metadata.codepoints[start]);
        if (node == null) children.put(metadata.codepoints[start], node = new x_2(1));
        if (end > start) node.a(metadata, start + 1, end);
        else node.data = metadata;
    }
}
