// Stand-in for kotlin.NoWhenBranchMatchedException under its R8 name u.d: a subclass of the served one.
package u;

import kotlin.NoWhenBranchMatchedException;

public final class d extends NoWhenBranchMatchedException {
}
