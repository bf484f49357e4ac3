/*
 * Marker callback type; it declares no methods.
 */
package callback;

public interface LanguageCallback {
}
