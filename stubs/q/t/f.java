// Stand-in for androidx.navigation.NavArgsLazy (obfuscated name q.t.f).
package q.t;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import androidx.navigation.NavArgsLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** The real NavArgsLazy. */
public class f<Args extends NavArgs> extends NavArgsLazy<Args> {
    public f(KClass<Args> navArgsClass, Function0<Bundle> argumentProducer) {
        super(navArgsClass, argumentProducer);
    }
}
