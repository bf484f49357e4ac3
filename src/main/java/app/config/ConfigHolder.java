/*
 * Holds the one SiteConfig that the other code reads through current.
 */
package app.config;

public class ConfigHolder {
    public static SiteConfig current = new SiteConfig();
}
