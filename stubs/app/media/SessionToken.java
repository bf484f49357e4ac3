// Stand-in for media2's session token (type only).
package app.media;

public class SessionToken {
}
