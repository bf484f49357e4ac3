/*
 * List and builder helpers: fromEnd(list, 1) gives the last element.
 */
package app.core;

import java.util.List;

public class Helpers {

    public static Object fromEnd(List list, int n) {
        return list.get(list.size() - n);
    }

    public static String join(StringBuilder sb, String a, String b) {
        // The text stays appended to sb after the call.
        return sb.append(a).append(b).toString();
    }
}
