// Stand-in for org.greenrobot.eventbus.EventBus under its R8 name r.c.a.b: a subclass of the served one.
package r.c.a;

import org.greenrobot.eventbus.EventBus;

public final class b extends EventBus {
}
