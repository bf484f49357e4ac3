// Stand-in for Glide/AndroidX static helpers: list chunks, immutable lists, preconditions, colour lists, SVG path data.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {
    private static final Pattern TOKEN = Pattern.compile("[A-Za-z]|[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");

    public static List chunked(List list, int size) {
        List<List> chunks = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            chunks.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return chunks;
    }

    @SafeVarargs
    public static <T> List<T> immutableListOf(T... items) {
        return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(items)));
    }

    public static void checkArgument(boolean ok, String msg) {
        if (!ok) throw new IllegalArgumentException(msg);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        try {
            return context.getColorStateList(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static Path createPathFromPathData(String pathData) {
        List<String> t = new ArrayList<>();
        Matcher m = TOKEN.matcher(pathData);
        while (m.find()) t.add(m.group());
        Path path = new Path();
        float x = 0, y = 0, sx = 0, sy = 0;
        char cmd = 'M';
        int i = 0;
        while (i < t.size()) {
            if (Character.isLetter(t.get(i).charAt(0))) {
                cmd = t.get(i++).charAt(0);
                if (cmd == 'Z' || cmd == 'z') {
                    path.close();
                    x = sx;
                    y = sy;
                    continue;
                }
            }
            boolean rel = Character.isLowerCase(cmd);
            float ox = rel ? x : 0, oy = rel ? y : 0;
            float[] p = new float[6];
            switch (Character.toUpperCase(cmd)) {
                case 'M':
                    sx = x = ox + num(t, i++);
                    sy = y = oy + num(t, i++);
                    path.moveTo(x, y);
                    cmd = rel ? 'l' : 'L';
                    break;
                case 'L':
                    x = ox + num(t, i++);
                    y = oy + num(t, i++);
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = ox + num(t, i++);
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = oy + num(t, i++);
                    path.lineTo(x, y);
                    break;
                case 'C':
                    for (int k = 0; k < 6; k++) p[k] = num(t, i++) + (k % 2 == 0 ? ox : oy);
                    path.cubicTo(p[0], p[1], p[2], p[3], p[4], p[5]);
                    x = p[4];
                    y = p[5];
                    break;
                case 'Q':
                    for (int k = 0; k < 4; k++) p[k] = num(t, i++) + (k % 2 == 0 ? ox : oy);
                    path.quadTo(p[0], p[1], p[2], p[3]);
                    x = p[2];
                    y = p[3];
                    break;
                // Only M, L, H, V, C, Q and Z are handled, so S, T and A commands land here and
                // throw, whereas AndroidX PathParser draws them.
                default:
                    throw new IllegalArgumentException("Unsupported path command " + cmd + " in " + pathData);
            }
        }
        return path;
    }

    private static float num(List<String> t, int i) {
        if (i >= t.size()) throw new IllegalArgumentException("Path data ends early");
        return Float.parseFloat(t.get(i));
    }
}
