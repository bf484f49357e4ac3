/*
 * Receives one string value through setDoh.
 */
package callback;

public interface DohCallback {
    void setDoh(String doh);
}
