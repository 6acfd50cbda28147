/*
 * Supplies the calling thread's ThreadLocalRandom on every call, so each thread draws from its own
 * generator and no instance is cached or shared across threads.
 */
package app.random.threadlocal;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.random.RandomAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentThreadRandom extends RandomAdapter {

    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
        return current;
    }
}
