/*
 * Empty interface, used only as a type.
 */
package widget;

public interface ItemCallback {
}
