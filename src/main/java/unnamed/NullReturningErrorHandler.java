package unnamed;

import u.o.b.l;
import kotlin.jvm.internal.Intrinsics;
import u.o.c.i;

/**
 * Both modes behave the same way. A null argument ends in an exception, and anything else returns
 * null. instanceZero and instanceOne are the shared instances.
 */
public final class NullReturningErrorHandler extends i implements l {
    public static final NullReturningErrorHandler instanceZero = new NullReturningErrorHandler(0);
    public static final NullReturningErrorHandler instanceOne = new NullReturningErrorHandler(1);
    public final int mode;

    public NullReturningErrorHandler(int mode) {
        super(1);
        this.mode = mode;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.mode) {
            case 0:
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
