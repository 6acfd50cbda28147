/*
 * Supplies the Random that implStorage holds, so each draw goes to whatever generator that storage
 * returns at call time.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class StoredRandom extends RandomAdapter {

    public final Storage implStorage = new Storage();

    @Override
    public Random getRandom() {
        Object obj = this.implStorage.get();
        // A null from storage stops here with a NullPointerException naming the expression, before
        // any cast or draw.
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
