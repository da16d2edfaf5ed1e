/*
 * Checks that the platform random source's nextInt(origin, bound) stays in the half-open range: 5
 * through 9 for the arguments 5 and 10.
 */
package app.net.factory;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlatformRandomImplementationsTest {

    @Test
    public void platformRandomDrawsInRange() {
        int value = new PlatformRandomImplementations().defaultPlatformRandom().nextInt(5, 10);
        assertTrue(value >= 5 && value < 10);
    }
}
