/*
 * Answers both RandomBase calls from a java.util.Random that subclasses supply through getRandom,
 * which is called again on every draw.
 */
package app.random;

import java.util.Random;

public abstract class RandomAdapter extends RandomBase {
    @Override
    public float nextFloat2() {
        return getRandom().nextFloat();
    }

    @Override
    public int nextInt2() {
        return getRandom().nextInt();
    }

    public abstract Random getRandom();
}
