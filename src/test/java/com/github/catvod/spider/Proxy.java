/*
 * A test plug-in whose static proxy answers every request with null.
 */
package com.github.catvod.spider;

import java.util.Map;

public class Proxy {
    public static Object[] proxy(Map<String, String> params) {
        return null;
    }
}
