/*
 * Adds nothing to Entitlement; its exact class routes inserts to shake_table.
 */
package app.data.billing;

/**
 * The one-off shake purchase; a row of shake_table.
 */
public final class ProShake extends Entitlement {

    public ProShake(boolean entitled) {
        super(entitled);
    }
}
