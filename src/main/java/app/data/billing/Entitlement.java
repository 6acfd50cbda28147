/*
 * Base row of the entitlement tables: id starts at 1, and subclasses set entitled once.
 */
package app.data.billing;

/**
 * A purchase the user is entitled to: one row (id 1) in the table of its kind.
 */
public abstract class Entitlement {
    public int id = 1;
    public final boolean entitled;

    protected Entitlement(boolean entitled) {
        this.entitled = entitled;
    }
}
