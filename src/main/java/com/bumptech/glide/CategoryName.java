package com.bumptech.glide;

public class CategoryName {
    public static String m(String category) {
        return category == null ? "" : category.trim();
    }
}
