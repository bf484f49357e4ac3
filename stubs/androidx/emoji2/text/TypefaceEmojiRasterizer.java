// Stand-in for emoji2's TypefaceEmojiRasterizer: one entry of a MultiModeHolder's MetadataTable.
package androidx.emoji2.text;

import app.dispatch.MultiModeHolder;
import emojidata.MetadataTable;

public class TypefaceEmojiRasterizer {
    private final int id;
    final int[] codepoints;

    public TypefaceEmojiRasterizer(Object repo, int index) {
        MetadataTable table = (MetadataTable) ((MultiModeHolder) repo).first;
        id = table.ids[index];
        codepoints = table.codepoints[index];
    }

    public int getId() {
        return id;
    }

    public int getCodepointsLength() {
        return codepoints.length;
    }
}
