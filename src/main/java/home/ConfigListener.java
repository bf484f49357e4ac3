/*
 * Method-less marker type; HomeTask only checks whether one was given.
 */
package home;

public interface ConfigListener {
}
