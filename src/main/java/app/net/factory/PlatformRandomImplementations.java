/*
 * Subclasses Kotlin's JDK7 platform implementations and changes only defaultPlatformRandom; every
 * other platform behaviour is inherited unchanged.
 */
package app.net.factory;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

/**
 * Every call to defaultPlatformRandom returns a new PlatformThreadLocalRandom instance.
 */
public class PlatformRandomImplementations extends JDK7PlatformImplementations {
    @Override
    public Random defaultPlatformRandom() {
        return new PlatformThreadLocalRandom();
    }
}
