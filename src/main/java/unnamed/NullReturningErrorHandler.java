/*
 * Implements a one-argument Kotlin function that rejects a null argument and otherwise returns
 * null. The two shared instances, for modes 0 and 1, behave the same; any other mode throws a
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NullReturningErrorHandler extends Lambda<Object> implements Function1<Object, Object> {
    public static final NullReturningErrorHandler instanceZero = new NullReturningErrorHandler(0);
    public static final NullReturningErrorHandler instanceOne = new NullReturningErrorHandler(1);
    public final int mode;

    public NullReturningErrorHandler(int mode) {
        super(1);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // A null argument goes to checkNotNullParameter, which throws and names the
                // parameter it, so the throw on the next line is not reached.
                if (obj == null) {
                    Intrinsics.checkNotNullParameter(obj, "it");
                    throw null;
                }
                return null;
            case 1:
                if (obj == null) {
                    Intrinsics.checkNotNullParameter(obj, "it");
                    throw null;
                }
                return null;
            default:
                throw null;
        }
    }
}
