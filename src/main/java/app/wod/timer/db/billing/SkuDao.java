/*
 * Writes products' store details, and sets a product's canPurchase flag by its sku.
 */
package app.wod.timer.db.billing;

import com.android.billingclient.api.SkuDetails;

/**
 * The SKU rows: SkuDaoImpl is its implementation.
 */
public interface SkuDao {

    void add(SkuDetails details);

    void updateSku(String sku, boolean canPurchase);
}
