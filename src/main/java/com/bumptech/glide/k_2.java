package com.bumptech.glide;

public class k_2 {
    public static String m(String category) {
        return category == null ? "" : category.trim();
    }
}
