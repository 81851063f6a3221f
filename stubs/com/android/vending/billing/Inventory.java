/* Stand-in for the in-app billing helper's Inventory (a store's billing service can't be had here): it holds no purchase. */
package com.android.vending.billing;

public class Inventory {
	public Purchase getPurchase(String sku) {
		return null;
	}
}
