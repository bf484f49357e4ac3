/*
 * Interface with no members.
 */
package app.ui.component;

public interface ItemListener {
}
