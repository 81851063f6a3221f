/*
 * Stand-in for the in-app billing helper: a store's billing service can't be had here. Setup
 * succeeds and the inventory holds no purchase; a purchase is not paid unless a test's own call
 * to setPurchasesPaid(true) says so.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	private static boolean purchasesPaid = false;

	public IabHelper(Context context, String base64PublicKey) {
	}

	/** For tests only: whether the purchases launched from now on are paid. */
	public static void setPurchasesPaid(boolean paid) {
		purchasesPaid = paid;
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(IabResult.OK, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(IabResult.OK, "Inventory refresh successful."), new Inventory());
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		if (purchasesPaid) {
			listener.onIabPurchaseFinished(new IabResult(IabResult.OK, "Success"), new Purchase(sku, extraData));
		} else {
			listener.onIabPurchaseFinished(new IabResult(IabResult.NOT_PAID, "Purchase not paid"), null);
		}
	}

	/** The purchase flow answers at once, so no activity result is ever left for the helper. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
