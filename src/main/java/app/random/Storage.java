/*
 * Gives each thread its own Random: initialValue runs once per thread, so later get() calls on
 * that thread return the same generator.
 */
package app.random;

import java.util.Random;

/**
 * Holds one java.util.Random per thread, made on that thread's first get().
 */
public final class Storage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
