/*
 * Wraps the owner passed along with a success message.
 */
package home;

public final class HomeAction {
    public final Object owner;

    public HomeAction(Object owner) {
        this.owner = owner;
    }
}
