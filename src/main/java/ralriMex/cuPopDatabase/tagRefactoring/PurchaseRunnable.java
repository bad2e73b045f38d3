package ralriMex.cuPopDatabase.tagRefactoring;

import app.build.StringDecoder;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;
import java.util.Set;

import ralriMex.cuPopDatabase.billing.BillingManager;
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
			if (host.inappSkus != null && host.inappSkus.contains(purchase.getProducts().get(0)) && host.excludedSkus != null && !host.excludedSkus.contains(purchase.getProducts().get(0))) {
				Map<String,String> secondary = BillingManager.loadSecondaryMap();
				Set<String> keys = secondary.keySet();
				// log every entry of the stored map
				for(String key: keys) {
					LogHelper.logWarn (host.logTag(), StringDecoder.decodeWithSeedAndKey(new byte[] {

						},
						(byte)0x40,
						new byte[] {

						}) + key + StringDecoder.decodeWithKeySeed(new byte[] {

						},
						new byte[] {

						},
						(byte)0x40) + secondary.get(key));
				}
				if (secondary.containsKey(purchase.getProducts().get(0))) {
					LogHelper.logWarn (host.logTag(), StringDecoder.decodeWithSeed((byte)0x40,
						new byte[] {

						},
						new byte[] {

						}) + purchase.getProducts().get(0));
					boolean result = host.billingManager.queryPurchasesSubsSync(host.activity, new PurchasesResponseListener() {
						@Override
						public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
							host.activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (purchases != null) {
										boolean equal = false;
										for (Purchase purchase2 : purchases) {
											if (purchase2.getProducts().get(0).equals(purchase.getProducts().get(0))) {
												equal = true;
												break;
											}
										}
										LogHelper.logError (host.logTag(), StringDecoder.decodeWithSeedAndKey(new byte[]{

															},
															(byte) 0x64,
															new byte[]{

															}) + equal);
										if (equal) {
											LogHelper.logWarn(host.logTag(), StringDecoder.decodeWithSeed((byte) 0x64,
													new byte[]{

													},
													new byte[]{

													}));
											if (host.billingManager != null) {
												host.billingManager.consumeForActivity(host.activity, purchase);
											}
										} else {
											LogHelper.logError(host.logTag(), StringDecoder.decodeWithSeedAndKey(new byte[]{

															},
															(byte) 0x64,
															new byte[]{

															}));
											host.recordPurchase(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
											secondary.remove(purchase.getProducts().get(0));
											BillingManager.saveSecondaryMap(secondary);
										}
									} else {
										LogHelper.logWarn(host.logTag(),StringDecoder.decodeWithKeySeed(new byte[]{

														},
														new byte[]{

														},
														(byte) 0x64));
										host.reportError(-1, StringDecoder.decodeWithSeedAndKey(new byte[]{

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
						LogHelper.logError (host.logTag(), StringDecoder.decodeWithSeedAndKey(new byte[]{

							},
							(byte)0x40,
							new byte[]{

							}));
						host.reportError(-1, StringDecoder.decodeWithKeySeed(new byte[]{

										},
										new byte[]{

										},
										(byte) 0x40));
					}
				}
			} else {
				LogHelper.logError (host.logTag(), StringDecoder.decodeWithKeySeed(new byte[] {

						},
						new byte[] {

						},
				(byte)0x40));
				if (host.billingManager != null) {
					try {
						LogHelper.logError (host.logTag(), StringDecoder.decodeWithKeySeed(new byte[] {

								},
								new byte[] {

								},
								(byte)0x40) + purchase.getProducts().get(0));
						if (host.pendingSkus.contains(purchase.getProducts().get(0))) {
							LogHelper.logError (host.logTag(), StringDecoder.decodeWithSeedAndKey(new byte[] {

									},
									(byte)0x40,
									new byte[] {

									}) + purchase.getProducts().get(0));
							boolean valid = host.verifySignature(json);
							String fieldValue = json.optString(StringDecoder.decodeWithSeedAndKey(new byte[] {

											},
											(byte) 0x40,
											new byte[] {

											}));
							LogHelper.logError (host.logTag(), StringDecoder.decodeWithKeySeed(new byte[] {

									},
									new byte[] {

									},
									(byte)0x40) + fieldValue);
							if (!StringUtils.isBlank(fieldValue)) {
								LogHelper.logError (host.logTag(), StringDecoder.decodeWithSeedAndKey(new byte[] {

												},
												(byte) 0x40,
												new byte[] {

												}) + valid);
								if (!valid) {
									if (StringDecoder.decodeWithSeed((byte)0x40,
											new byte[] {

											},
											new byte[] {

											}).equals(fieldValue)) {
										BillingManager.storeValue("");
									}
								}
								if (valid) {
									LogHelper.logError (host.logTag(), StringDecoder.decodeWithSeed((byte)0x40,
											new byte[] {

											},
											new byte[] {

											}) + purchase.getProducts().get(0));
									host.recordPurchase(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
									host.finishPurchase();
								}
							} else {
								LogHelper.logError (host.logTag(), StringDecoder.decodeWithKeySeed(new byte[] {

										},
										new byte[] {

										},
										(byte)0x40) + purchase.getProducts().get(0));
								LogHelper.logError (host.logTag(), StringDecoder.decodeWithKeySeed(new byte[] {

										},
										new byte[] {

										},
										(byte)0x40) + purchase.getOrderId());
								LogHelper.logError (host.logTag(), StringDecoder.decodeWithKeySeed(new byte[] {

										},
										new byte[] {

										},
										(byte)0x40) + purchase.getDeveloperPayload());
								host.recordPurchase(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
								host.finishPurchase();
								LogHelper.logError (host.logTag(), StringDecoder.decodeWithSeed((byte)0x40,
										new byte[] {

										},
										new byte[] {

										}) + purchase.getProducts().get(0));
							}
							host.pendingSkus.remove(purchase.getProducts().get(0));
							LogHelper.logError (host.logTag(), StringDecoder.decodeWithSeedAndKey(new byte[] {

									},
									(byte)0x40,
									new byte[] {

									}));
						} else {
							LogHelper.logError (host.logTag(), StringDecoder.decodeWithSeedAndKey(new byte[] {

											},
											(byte) 0x40,
											new byte[] {

											}) +
											purchase.getProducts().get(0));
							host.billingManager.acknowledgePurchase(host.activity, purchase);
						}
					} catch (Exception e) {
						LogHelper.logWarn (host.logTag(), e.getMessage());
						host.reportError(-1, e.getMessage());
					}
				}
			}
		} catch(Exception e) {
			host.reportError(-1, e.getMessage());
			LogHelper.logWarn (host.logTag(), e.getMessage());
		}
	}
}
