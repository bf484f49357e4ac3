// Stand-in for AndroidX's SupportMenuItem (type only).
package support;

public interface CompatMenuItem {
}
