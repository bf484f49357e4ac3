// Stand-in for emoji2's MetadataList: the emoji ids and codepoints of a font.
package emojidata;

public final class MetadataTable {
    public final int[] ids;
    public final int[][] codepoints;

    public MetadataTable(int[] ids, int[][] codepoints) {
        this.ids = ids;
        this.codepoints = codepoints;
    }

    public int count() {
        return ids.length;
    }
}
