/*
 * One shared WallLoader, created on class load; the field is not final and can be reassigned.
 */
package config;

import loader.WallLoader;

public final class WallHolder {
    public static WallLoader instance = new WallLoader();
}
