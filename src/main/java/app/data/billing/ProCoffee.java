/*
 * Adds nothing to Entitlement; its exact class routes inserts to coffee_table.
 */
package app.data.billing;

/**
 * The one-off coffee purchase; a row of coffee_table.
 */
public final class ProCoffee extends Entitlement {

    public ProCoffee(boolean entitled) {
        super(entitled);
    }
}
