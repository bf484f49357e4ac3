/*
 * Checks StringArrayPair.toString: keys in brackets, then =>, then the value; with no keys set it
 * prints empty brackets.
 */
package app.pairs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringArrayPairTest {

    @Test
    public void printsKeysThenValue() {
        StringArrayPair pair = new StringArrayPair();
        pair.value = "v";
        assertEquals("[]=>v", pair.toString());
        pair.keys = new String[]{"a", "b"};
        assertEquals("[a, b]=>v", pair.toString());
    }
}
