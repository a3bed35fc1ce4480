/*
 * Checks that signPolicy returns an empty string, rather than throwing, when the key text cannot
 * be parsed as a key.
 */
package app.net.cdnauth;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoHelperTest {
    @Test
    public void aKeyThatIsNoPkcs8RsaKeyGivesAnEmptySignature() {
        assertEquals("", CryptoHelper.signPolicy("https://cdn.example/live/*", 1800000000L, "not a key"));
    }
}
