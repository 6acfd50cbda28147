/*
 * Immutable value with one field for each AugmentedSkuDetailsEntity column, built by
 * SkuDaoImpl.add for writing and by the SKU callables for reading.
 */
package app.wod.timer.billing.model;

/**
 * One row of AugmentedSkuDetailsEntity: a product's store details and whether it can still be
 * bought.
 */
public final class SkuItem {
    /**
     * Stored as 0 or 1; add keeps the stored value when the details are refreshed, and only
     * updateSku changes it.
     */
    public final boolean canPurchase;
    /**
     * Bound with bindString, never bindNull, so it must not be null; the five text fields after
     * type may be.
     */
    public final String sku;
    public final String type;
    public final String price;
    public final String title;
    public final String description;
    public final String originalJson;

    public SkuItem(boolean canPurchase, String sku, String type, String price, String title, String description,
            String originalJson) {
        this.canPurchase = canPurchase;
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.title = title;
        this.description = description;
        this.originalJson = originalJson;
    }
}
