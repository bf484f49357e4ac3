// Stand-in for emoji2's MetadataRepo.Node: a trie over emoji codepoints.
package androidx.emoji2.text;

import java.util.HashMap;

public class MetadataNode {
    private final HashMap<Integer, MetadataNode> children;
    private TypefaceEmojiRasterizer data;

    public MetadataNode(int defaultChildrenSize) {
        children = new HashMap<>(defaultChildrenSize);
    }

    public void put(TypefaceEmojiRasterizer metadata, int start, int end) {
        MetadataNode node = children.get(metadata.codepoints[start]);
        if (node == null) children.put(metadata.codepoints[start], node = new MetadataNode(1));
        if (end > start) node.put(metadata, start + 1, end);
        else node.data = metadata;
    }
}
