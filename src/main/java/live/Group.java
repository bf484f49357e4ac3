/*
 * Empty class stored in LiveConfig's group list.
 */
package live;

public final class Group {
}
