// Stand-in for AppCompat's TwilightManager state (type only).
package app.compat;

public class DaylightState {
}
