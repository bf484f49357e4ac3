// Stand-in for an emoji2 payload type (type only).
package androidx.emoji2.text;

public class w_2 {
}
