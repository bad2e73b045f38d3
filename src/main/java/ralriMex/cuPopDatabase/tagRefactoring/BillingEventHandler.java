/*
 * Receives billing client callbacks as a PurchaseObserver and turns them into log lines, analytics
 * events, stored receipts and tasks posted to the host activity. On connection it sets
 * PurchaseFlow.connected, posts BillingConnectedTask and starts processing in-app purchases.
 * shouldConsume routes a purchased or pending product by its SKU type: one type stores the receipt
 * JSON in ProductStore's secondary map and posts PurchaseStateTask, while the other, once
 * purchased, fetches an access token for verification. onConsumed removes the stored receipt
 * again, and shouldAcknowledge returns true unless the first product is already in
 * purchasedProducts.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoder.StringDecoder;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import quataRel.documentAssFlash.editorUi.HostActivity;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import ralriMex.cuPopDatabase.billing.ProductStore;
import ralriMex.cuPopDatabase.billing.PurchaseObserver;
import ralriMex.cuPopDatabase.billing.SkuType;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.UsageTracker;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

class BillingEventHandler extends PurchaseObserver {

    /**
     * The host activity that tasks are posted to and that detail lookups run against.
     */
    HostActivity activity;

    public BillingEventHandler(HostActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onConnected(boolean firstConnection) {
        PurchaseFlow.logTimestamped(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }));
        // connected is set before the task is posted and purchases are processed, because
        // CatalogueLoadTask and LoadCompletionTask check it before they query or report.
        PurchaseFlow.connected = true;
        activity.postTask(new BillingConnectedTask(this));
        PurchaseFlow.processInAppPurchases(activity);
    }

    @Override
    public void onSkuDetailsLoaded(
            @NonNull  String billingType, @NonNull List<SkuDetails> details, boolean isReady) {
        // A list that is not ready is dropped without a log line; a null list logs one decoded
        // message and stops.
        if (!isReady) {
            return;
        }
        if (details == null) {
            PurchaseFlow.logTimestamped(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11));
            return;
        }
        StringBuffer sb = new StringBuffer();
        PurchaseFlow.logTimestamped(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + details.size());
        PurchaseFlow.logTimestamped(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + details.toString());
        sb.append(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + billingType + StringDecoder.decodeWithSeedAndKey(new byte[]{
        }, (byte)-11, new byte[]{
        }));
        // Each item adds one formatted line holding its SKU and price, separated by newlines with
        // none after the last: three items give two newlines.
        for (int x = 0; x < details.size(); x++) {
            SkuDetails info = details.get(x);

            // 在SkuDetails中获取商品信息
            sb.append(String.format(Locale.getDefault(), StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11), info.getSku(), info.getPrice()));
            if (x != details.size() - 1) {
                sb.append("\n");
            }
            // Each item is also passed to postSkuReport inside the loop, so the reports are posted
            // before the summary line is logged.
            PurchaseFlow.postSkuReport(info);
        }
        PurchaseFlow.logTimestamped(StringDecoder.decodeWithKeySeed(new byte[]{
        }, new byte[]{
        }, (byte)-11) + sb.toString());
    }

    @Override
    public void onStateChanged(@NonNull SkuType billingType, boolean isReady) {
        PurchaseFlow.logTimestamped(StringDecoder.decodeWithKeySeed(new byte[]{
        }, new byte[]{
        }, (byte)-11) + billingType.name());
    }

    @Override
    public void onDisconnected() {
        PurchaseFlow.logTimestamped(StringDecoder.decodeWithSeedAndKey(new byte[]{
        }, (byte)-11, new byte[]{
        }));
    }

    @Override
    public boolean shouldConsume(
            @NonNull Purchase purchase,  boolean isSuccess) {
        StringBuffer sb = new StringBuffer();
        // A purchase with no products is reported as progress -1 and returns true before the
        // get(0) calls below, which would throw on an empty list.
        if (purchase.getProducts().size() == 0) {
            PurchaseFlow.postProgress(-1, StringDecoder.decodeWithSeedAndKey(new byte[]{
            }, (byte)-11, new byte[]{
            }));
            return true;
        }
        // Only the first product supplies the type lookup, the product id and the stored receipt
        // key; any further products in the purchase are not read here.
        String billingType =PurchaseFlow.billingManager.getSkuType(purchase.getProducts().get(0));
        String originalJson = purchase.getOriginalJson();
        String signature = purchase.getSignature();
        String productId = purchase.getProducts().get(0);
        // States other than PURCHASED and PENDING are reported through postProgress with the raw
        // state as the code; nothing is recorded, sent or stored for them.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED && purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
            sb.append(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11));

            PurchaseFlow.postProgress(purchase.getPurchaseState(), StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11));
        }else{
            sb.append(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11));
            // From here on, every purchased or pending product is recorded, logged with its token
            // and payload, and sent as two events (the product id and the order id).
            UsageTracker.getInstance().recordPurchase(productId);
            LogHelper.logWarn(PurchaseFlow.getTag(), StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }) + billingType + StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }) + productId + StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }) + purchase.getPurchaseToken() + StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }) + purchase.getDeveloperPayload());
            LogHelper.logWarn(PurchaseFlow.getTag(), StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }) + purchase.getOriginalJson());

            ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11), productId);
            ReportingFacade.sendEvent(StringDecoder.decodeWithSeedAndKey(new byte[]{
            }, (byte)-11, new byte[]{
            }), purchase.getOrderId());

            // The revenue lookup runs for both PURCHASED and PENDING purchases before the type
            // branch, and its callback carries the purchase, id, receipt JSON and signature.
            PurchaseFlow.billingManager.fetchSkuDetails(activity, billingType,productId, new PurchaseRevenueCallback(this, purchase, productId, originalJson, signature));

            // billingType is compared with two decoded type names; a type that matches neither
            // gets only the logs and events above.
            if(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            },(byte) -11).equals(billingType)){
                try {
                    // The map is loaded, updated and saved, keyed by product id, so buying the
                    // same id again overwrites its receipt until onConsumed removes it. An
                    // exception at any step is reported as progress -1 and logged, and
                    // PurchaseStateTask is not posted if the failure came before it.
                    Map<String, String> secondaryMap = ProductStore.loadSecondaryMap();
                    secondaryMap.put(productId, originalJson);
                    ProductStore.saveSecondaryMap(secondaryMap);
                    activity.postTask(new PurchaseStateTask(this, purchase, productId, sb));
                } catch (Exception e) {
                    PurchaseFlow.postProgress(-1, e.getMessage());
                    LogHelper.logWarn(PurchaseFlow.getTag(), e.getMessage());
                }
            }
            else if (StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -11).equals(billingType)){
                // Only state 1, which is PURCHASED in the billing library, continues; a pending
                // purchase of this type gets no extra events and no verification.
                if (purchase.getPurchaseState() == 1) {
                    LogHelper.logWarn(PurchaseFlow.getTag(), StringDecoder.decodeWithSeed((byte)-11, new byte[]{
                    }, new byte[]{
                    }));
                    ReportingFacade.sendEvent(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
                    }, new byte[]{
                    }), productId);
                    ReportingFacade.sendEvent(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
                    }, new byte[]{
                    }), purchase.getOrderId());

                    try{
                        // A null billingManager is reported as progress -1; otherwise the access
                        // token is fetched from credentialsJson, and PurchaseVerifyCallback
                        // receives the id, purchase and receipt.
                        if (PurchaseFlow.billingManager != null){
                            PurchaseFlow.billingManager.fetchAccessToken(PurchaseFlow.credentialsJson,new PurchaseVerifyCallback(this,productId,purchase,originalJson));
                        }else{
                            PurchaseFlow.postProgress(-1, StringDecoder.decodeWithKeySeed(new byte[]{
                            }, new byte[]{
                            }, (byte)-11));
                        }
                    }catch (Exception e){
                        PurchaseFlow.postProgress(-1, e.getMessage());
                        LogHelper.logWarn(PurchaseFlow.getTag(), e.getMessage());
                    }
                }
            }
        }
        // Every purchase that passed the empty check ends here: the first product id is formatted
        // into sb, the whole text is logged, and true is returned, as in the early return.
        sb.append(String.format(Locale.getDefault(), StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }), purchase.getProducts().get(0)));
        PurchaseFlow.logTimestamped(StringDecoder.decodeWithKeySeed(new byte[]{
        }, new byte[]{
        }, (byte)-11) + sb.toString());
        return true;
    }

    @Override
    public void onConsumed(Purchase purchase, @NonNull String purchaseToken, boolean isSuccess) {
        PurchaseFlow.logTimestamped(StringDecoder.decodeWithKeySeed(new byte[]{
        }, new byte[]{
        }, (byte)-11) + purchaseToken);
        // For each product, two events and a purchase log are posted and the receipt is removed
        // from the secondary map, which is loaded and saved once per product; isSuccess is not
        // consulted.
        for (String sku : purchase.getProducts()) {
            ReportingFacade.sendEvent(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }), sku);
            ReportingFacade.sendEvent(StringDecoder.decodeWithSeedAndKey(new byte[]{
            }, (byte)-11, new byte[]{
            }), purchase.getOrderId());
            PurchaseFlow.postPurchaseLog(sku, purchase.getOrderId(), purchase.getDeveloperPayload());

            Map<String, String> secondaryMap = ProductStore.loadSecondaryMap();
            secondaryMap.remove(sku);
            ProductStore.saveSecondaryMap(secondaryMap);
        }
    }

    @Override
    public void onPurchaseHistory(
            @NonNull List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        // A null history list logs one message and stops; otherwise only the record count is
        // logged, and the records themselves are not read.
        if (purchaseHistoryRecordList == null) {
            PurchaseFlow.logTimestamped(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }));
            return;
        }
        PurchaseFlow.logTimestamped(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + purchaseHistoryRecordList.size());
    }

    @Override
    public void onPurchase(Purchase purchase) {
        PurchaseFlow.logTimestamped(StringDecoder.decodeWithKeySeed(new byte[]{
        }, new byte[]{
        }, (byte)-11) + purchase.getOriginalJson());
        // The receipt JSON is logged before the purchase is handed to postPurchaseTask.
        PurchaseFlow.postPurchaseTask(purchase);
    }

    @Override
    public boolean shouldAcknowledge(
            @NonNull String skuType, @NonNull Purchase purchase, boolean status) {
        // A null purchase logs one message and returns true.
        if (purchase == null) {
            PurchaseFlow.logTimestamped(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }));
            return true;
        }
        StringBuffer sb = new StringBuffer();
        // The log line lists the SKU type, the product list and the state name from stateName.
        sb.append(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + skuType + StringDecoder.decodeWithKeySeed(new byte[]{
        }, new byte[]{
        }, (byte)-11) + purchase.getProducts().toString() + StringDecoder.decodeWithSeedAndKey(new byte[]{
        }, (byte)-11, new byte[]{
        }) + stateName(purchase.getPurchaseState()) + StringDecoder.decodeWithSeedAndKey(new byte[]{
        }, (byte)-11, new byte[]{
        }));
        PurchaseFlow.logTimestamped(StringDecoder.decodeWithSeedAndKey(new byte[]{
        }, (byte)-11, new byte[]{
        }) + sb.toString());

        // true when the purchase has no product or its first product is not in ownedProducts
        return purchase.getProducts().size() <= 0 || !PurchaseFlow.purchasedProducts.contains(purchase.getProducts().get(0));
    }

    @Override
    public void onError(@NonNull SkuType billingType,
                        BillingResult billingResult, boolean loadSkuDetails, String action) {
        PurchaseFlow.logTimestamped(StringDecoder.decodeWithKeySeed(new byte[]{
        }, new byte[]{
        }, (byte)-11) + billingType.name() + StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + billingResult.getResponseCode() + StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + billingResult.getDebugMessage() + StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + action);
        // While billingManager is unset, errors are only logged, and nothing reaches postProgress.
        if (PurchaseFlow.billingManager == null) {
            LogHelper.logDebug(PurchaseFlow.getTag(), StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }));
            return;
        }
        // SETUP only logs the action; PURCHASE_UPDATE, CONSUME and SKU_DETAILS pass the response
        // code and debug message to postProgress; any other type gets only the log line above.
        switch (billingType) {
            case SETUP: {
                LogHelper.logDebug(PurchaseFlow.getTag(), StringDecoder.decodeWithSeedAndKey(new byte[]{
                }, (byte)-11, new byte[]{
                }) + action);
                break;
            }
            case PURCHASE_UPDATE: {
                PurchaseFlow.postProgress(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            }
            case CONSUME: {
                PurchaseFlow.postProgress(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            }
            case SKU_DETAILS: {
                PurchaseFlow.postProgress(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onAcknowledged( Purchase purchase, boolean success) {
        // Posts the same per-product events and purchase log as onConsumed but leaves the
        // secondary map untouched, whatever success is.
        for (String sku : purchase.getProducts()) {
            ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11), sku);
            ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11), purchase.getOrderId());
            PurchaseFlow.logTimestamped(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11));
            PurchaseFlow.postPurchaseLog(sku, purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }

    // Display text for a purchase state
    private String stateName(int stateId) {
        // PURCHASED, PENDING and UNSPECIFIED_STATE each map to their own decoded name, and any
        // other int maps to a fallback name.
        switch (stateId) {
            case Purchase.PurchaseState.PURCHASED: {
                return StringDecoder.decodeWithSeed((byte)-11, new byte[]{
                }, new byte[]{
                });
            }
            case Purchase.PurchaseState.PENDING: {
                return StringDecoder.decodeWithKeySeed(new byte[]{
                }, new byte[]{
                }, (byte)-11);
            }
            case Purchase.PurchaseState.UNSPECIFIED_STATE: {
                return StringDecoder.decodeWithKeySeed(new byte[]{
                }, new byte[]{
                }, (byte)-11);
            }
            default: {
                return StringDecoder.decodeWithKeySeed(new byte[]{
                }, new byte[]{
                }, (byte)-11);
            }
        }
    }

}
