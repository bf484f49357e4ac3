/*
 * Trims a category string, mapping null to an empty string.
 */
package com.bumptech.glide;

public class CategoryName {
    public static String trim(String category) {
        return category == null ? "" : category.trim();
    }
}
