package app.net.factory;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RequestAdapterFactoryTest {

    @Test
    public void platformRandomDrawsInRange() {
        int value = new RequestAdapterFactory().defaultPlatformRandom().nextInt(5, 10);
        assertTrue(value >= 5 && value < 10);
    }
}
