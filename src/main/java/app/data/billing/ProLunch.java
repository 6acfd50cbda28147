/*
 * Adds nothing to Entitlement; its exact class routes inserts to lunch_table.
 */
package app.data.billing;

/**
 * The one-off lunch purchase; a row of lunch_table.
 */
public final class ProLunch extends Entitlement {

    public ProLunch(boolean entitled) {
        super(entitled);
    }
}
