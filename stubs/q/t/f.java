// Stand-in for androidx.navigation.NavArgsLazy (obfuscated name q.t.f).
package q.t;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import androidx.navigation.NavArgsLazy;

import kotlin.reflect.KClass;

/** The real NavArgsLazy with the obfuscated Function0 type. */
public class f<Args extends NavArgs> extends NavArgsLazy<Args> {
    public f(KClass<Args> navArgsClass, u.o.b.a<Bundle> argumentProducer) {
        super(navArgsClass, argumentProducer);
    }
}
