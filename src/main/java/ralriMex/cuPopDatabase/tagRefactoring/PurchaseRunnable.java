/*
 * Handles one billing Purchase and its JSON, choosing what to do from its first product id and the
 * shared PurchaseFlow state (inAppSkus, pendingSkus, billingManager, host). A product that is a
 * known in-app sku and not pending is checked against the stored secondary map. If it is listed
 * there, current in-app purchases are queried; on the UI thread the purchase is consumed when it
 * is still owned, or logged and dropped from the map when it is not. Any other product is
 * validated from the JSON, logged and removed from pendingSkus when pending, and acknowledged
 * otherwise. Failures are reported through PurchaseFlow.postErrorSignal with code -1.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import app.build.StringDecoder;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;
import java.util.Set;

import ralriMex.cuPopDatabase.billing.ProductStore;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.resources.util.StringUtils;

import org.json.JSONObject;

class PurchaseRunnable implements Runnable {
	final Purchase purchase;
	final JSONObject json;
	
	PurchaseRunnable(Purchase purchase, JSONObject json) {
		this.purchase = purchase;
		this.json = json;
	}
	@Override
	public void run() {
		try {
			// Only the first product id is examined throughout, so an empty product list throws
			// and ends in the outer catch. A null set fails this test and sends control to the
			// else branch.
			if (PurchaseFlow.inAppSkus != null && PurchaseFlow.inAppSkus.contains(purchase.getProducts().get(0)) && PurchaseFlow.pendingSkus != null && !PurchaseFlow.pendingSkus.contains(purchase.getProducts().get(0))) {
				// The map is loaded once here, and this same instance is later edited and saved
				// from inside the query callback.
				Map<String,String> secondary = ProductStore.loadSecondaryMap();
				Set<String> keys = secondary.keySet();
				// log every entry of the stored map
				for(String key: keys) {
					LogHelper.logWarn (PurchaseFlow.getTag(), StringDecoder.decodeWithSeedAndKey(new byte[] {

						},
						(byte)0x40,
						new byte[] {

						}) + key + StringDecoder.decodeWithKeySeed(new byte[] {

						},
						new byte[] {

						},
						(byte)0x40) + secondary.get(key));
				}
				// Products absent from the stored map are left untouched by this branch.
				if (secondary.containsKey(purchase.getProducts().get(0))) {
					LogHelper.logWarn (PurchaseFlow.getTag(), StringDecoder.decodeWithSeed((byte)0x40,
						new byte[] {

						},
						new byte[] {

						}) + purchase.getProducts().get(0));
					// A false return is treated as failure below; the purchase list arrives
					// separately through the listener.
					boolean result = PurchaseFlow.billingManager.queryInAppSync(PurchaseFlow.host, new PurchasesResponseListener() {
						@Override
						public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
							// The decision is moved onto the host's UI thread before the map or
							// the billing manager is touched.
							PurchaseFlow.host.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (purchases != null) {
										boolean equal = false;
										// Matching compares only the first product of each
										// returned purchase with this purchase's first product.
										for (Purchase purchase2 : purchases) {
											if (purchase2.getProducts().get(0).equals(purchase.getProducts().get(0))) {
												equal = true;
												break;
											}
										}
										LogHelper.logError (PurchaseFlow.getTag(), StringDecoder.decodeWithSeedAndKey(new byte[]{

															},
															(byte) 0x64,
															new byte[]{

															}) + equal);
										if (equal) {
											LogHelper.logWarn(PurchaseFlow.getTag(), StringDecoder.decodeWithSeed((byte) 0x64,
													new byte[]{

													},
													new byte[]{

													}));
											if (PurchaseFlow.billingManager != null) {
												// Still owned, so it is consumed; this is skipped if
												// the billing manager has become null by the time
												// the callback runs.
												PurchaseFlow.billingManager.consumeForActivity(PurchaseFlow.host, purchase);
											}
										} else {
											LogHelper.logError(PurchaseFlow.getTag(), StringDecoder.decodeWithSeedAndKey(new byte[]{

															},
															(byte) 0x64,
															new byte[]{

															}));
											// No longer owned, so the purchase is reported, then
											// its product is dropped from the map and the map is
											// saved so later runs skip it.
											PurchaseFlow.postPurchaseLog(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
											secondary.remove(purchase.getProducts().get(0));
											ProductStore.saveSecondaryMap(secondary);
										}
									} else {
										LogHelper.logWarn(PurchaseFlow.getTag(),StringDecoder.decodeWithKeySeed(new byte[]{

														},
														new byte[]{

														},
														(byte) 0x64));
										// A null purchase list is reported as an error with code
										// -1.
										PurchaseFlow.postErrorSignal(-1, StringDecoder.decodeWithSeedAndKey(new byte[]{

														},
														(byte) 0x64,
														new byte[]{

														}));
									}
								}
							});
						}
					});
					if (!result) {
						LogHelper.logError (PurchaseFlow.getTag(), StringDecoder.decodeWithSeedAndKey(new byte[]{

							},
							(byte)0x40,
							new byte[]{

							}));
						PurchaseFlow.postErrorSignal(-1, StringDecoder.decodeWithKeySeed(new byte[]{

										},
										new byte[]{

										},
										(byte) 0x40));
					}
				}
			} else {
				LogHelper.logError (PurchaseFlow.getTag(), StringDecoder.decodeWithKeySeed(new byte[] {

						},
						new byte[] {

						},
				(byte)0x40));
				// With no billing manager, nothing happens after the log line above.
				if (PurchaseFlow.billingManager != null) {
					try {
						LogHelper.logError (PurchaseFlow.getTag(), StringDecoder.decodeWithKeySeed(new byte[] {

								},
								new byte[] {

								},
								(byte)0x40) + purchase.getProducts().get(0));
						if (PurchaseFlow.pendingSkus.contains(purchase.getProducts().get(0))) {
							LogHelper.logError (PurchaseFlow.getTag(), StringDecoder.decodeWithSeedAndKey(new byte[] {

									},
									(byte)0x40,
									new byte[] {

									}) + purchase.getProducts().get(0));
							boolean valid = PurchaseFlow.isStillValid(json);
							// optString returns an empty string when the key is missing, which
							// routes the purchase to the blank-field branch below.
							String fieldValue = json.optString(StringDecoder.decodeWithSeedAndKey(new byte[] {

											},
											(byte) 0x40,
											new byte[] {

											}));
							LogHelper.logError (PurchaseFlow.getTag(), StringDecoder.decodeWithKeySeed(new byte[] {

									},
									new byte[] {

									},
									(byte)0x40) + fieldValue);
							if (!StringUtils.isBlank(fieldValue)) {
								LogHelper.logError (PurchaseFlow.getTag(), StringDecoder.decodeWithSeedAndKey(new byte[] {

												},
												(byte) 0x40,
												new byte[] {

												}) + valid);
								// An invalid purchase whose field equals the decoded constant
								// clears the stored value; any other invalid purchase falls
								// through without being reported.
								if (!valid) {
									if (StringDecoder.decodeWithSeed((byte)0x40,
											new byte[] {

											},
											new byte[] {

											}).equals(fieldValue)) {
										ProductStore.storeValue("");
									}
								}
								// Only a valid purchase is reported and followed by checkIntegrity
								// in this branch.
								if (valid) {
									LogHelper.logError (PurchaseFlow.getTag(), StringDecoder.decodeWithSeed((byte)0x40,
											new byte[] {

											},
											new byte[] {

											}) + purchase.getProducts().get(0));
									PurchaseFlow.postPurchaseLog(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
									PurchaseFlow.checkIntegrity();
								}
							} else {
								LogHelper.logError (PurchaseFlow.getTag(), StringDecoder.decodeWithKeySeed(new byte[] {

										},
										new byte[] {

										},
										(byte)0x40) + purchase.getProducts().get(0));
								LogHelper.logError (PurchaseFlow.getTag(), StringDecoder.decodeWithKeySeed(new byte[] {

										},
										new byte[] {

										},
										(byte)0x40) + purchase.getOrderId());
								LogHelper.logError (PurchaseFlow.getTag(), StringDecoder.decodeWithKeySeed(new byte[] {

										},
										new byte[] {

										},
										(byte)0x40) + purchase.getDeveloperPayload());
								// A blank field skips the validity check: the purchase is reported
								// and checkIntegrity runs whatever valid was.
								PurchaseFlow.postPurchaseLog(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
								PurchaseFlow.checkIntegrity();
								LogHelper.logError (PurchaseFlow.getTag(), StringDecoder.decodeWithSeed((byte)0x40,
										new byte[] {

										},
										new byte[] {

										}) + purchase.getProducts().get(0));
							}
							// Reached after either branch above, so a handled pending product is
							// removed and not processed again; an exception thrown earlier leaves
							// it in the set.
							PurchaseFlow.pendingSkus.remove(purchase.getProducts().get(0));
							LogHelper.logError (PurchaseFlow.getTag(), StringDecoder.decodeWithSeedAndKey(new byte[] {

									},
									(byte)0x40,
									new byte[] {

									}));
						} else {
							LogHelper.logError (PurchaseFlow.getTag(), StringDecoder.decodeWithSeedAndKey(new byte[] {

											},
											(byte) 0x40,
											new byte[] {

											}) +
											purchase.getProducts().get(0));
							// Products that are not pending are acknowledged instead of validated.
							PurchaseFlow.billingManager.acknowledgePurchase(PurchaseFlow.host, purchase);
						}
					} catch (Exception e) {
						// Exceptions from this block are logged and posted with code -1 here and
						// never reach the outer catch.
						LogHelper.logWarn (PurchaseFlow.getTag(), e.getMessage());
						PurchaseFlow.postErrorSignal(-1, e.getMessage());
					}
				}
			}
		} catch(Exception e) {
			// Catches failures from the first branch and the checks before it, for example an
			// empty product list, and reports them with code -1.
			PurchaseFlow.postErrorSignal(-1, e.getMessage());
			LogHelper.logWarn (PurchaseFlow.getTag(), e.getMessage());
		}
	}
}
