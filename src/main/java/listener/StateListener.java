/*
 * Empty interface, used only as a type.
 */
package listener;

public interface StateListener {
}
