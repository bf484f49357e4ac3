// Stand-in for AndroidX's SupportMenu: the compat menu type the action-mode adapter wraps.
package menu;

public interface CompatMenu {
}
