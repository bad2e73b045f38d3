package ralriMex.cuPopDatabase.tagRefactoring;

import decoder.StringDecoder;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import quataRel.documentAssFlash.editorUi.idPro;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import ralriMex.cuPopDatabase.billing.BillingManager;
import ralriMex.cuPopDatabase.billing.PurchaseObserver;
import ralriMex.cuPopDatabase.billing.SkuType;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.UsageTracker;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.overChil;

class SearchHost extends PurchaseObserver {

    idPro session;

    public SearchHost(idPro session) {
        this.session = session;
    }


    @Override
    public void onConnected(boolean firstConnection) {
        preprocessorIn.appendLog(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }));
        preprocessorIn.billingReady = true;
        session.runTask(new BitmapSearchTask(this));
        preprocessorIn.onBillingConnected(session);
    }

    @Override
    public void onSkuDetailsLoaded(
            @NonNull  String billingType, @NonNull List<SkuDetails> details, boolean isReady) {
        if (!isReady) {
            return;
        }
        if (details == null) {
            preprocessorIn.appendLog(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11));
            return;
        }
        StringBuffer sb = new StringBuffer();
        preprocessorIn.appendLog(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + details.size());
        preprocessorIn.appendLog(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + details.toString());
        sb.append(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + billingType + StringDecoder.decodeWithSeedAndKey(new byte[]{
        }, (byte)-11, new byte[]{
        }));
        for (int x = 0; x < details.size(); x++) {
            SkuDetails info = details.get(x);

            // 在SkuDetails中获取商品信息
            sb.append(String.format(Locale.getDefault(), StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11), info.getSku(), info.getPrice()));
            if (x != details.size() - 1) {
                sb.append("\n");
            }
            preprocessorIn.addSkuDetails(info);
        }
        preprocessorIn.appendLog(StringDecoder.decodeWithKeySeed(new byte[]{
        }, new byte[]{
        }, (byte)-11) + sb.toString());
    }

    @Override
    public void onStateChanged(@NonNull SkuType billingType, boolean isReady) {
        preprocessorIn.appendLog(StringDecoder.decodeWithKeySeed(new byte[]{
        }, new byte[]{
        }, (byte)-11) + billingType.name());
    }

    @Override
    public void onDisconnected() {
        preprocessorIn.appendLog(StringDecoder.decodeWithSeedAndKey(new byte[]{
        }, (byte)-11, new byte[]{
        }));
    }

    @Override
    public boolean shouldConsume(
            @NonNull Purchase purchase,  boolean isSuccess) {
        StringBuffer sb = new StringBuffer();
        if (purchase.getProducts().size() == 0) {
            preprocessorIn.onPurchaseFailed(-1, StringDecoder.decodeWithSeedAndKey(new byte[]{
            }, (byte)-11, new byte[]{
            }));
            return true;
        }
        String billingType =preprocessorIn.billingHelper.getSkuType(purchase.getProducts().get(0));
        String originalJson = purchase.getOriginalJson();
        String signature = purchase.getSignature();
        String productJson = purchase.getProducts().get(0);
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED && purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
            sb.append(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11));

            preprocessorIn.onPurchaseFailed(purchase.getPurchaseState(), StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11));
        }else{
            sb.append(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11));
            UsageTracker.getInstance().handleResult(productJson);
            LogHelper.logWarn(preprocessorIn.getLogTag(), StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }) + billingType + StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }) + productJson + StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }) + purchase.getPurchaseToken() + StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }) + purchase.getDeveloperPayload());
            LogHelper.logWarn(preprocessorIn.getLogTag(), StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }) + purchase.getOriginalJson());

            overChil.prefixReturnBusiness(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11), productJson);
            overChil.prefixReturnBusiness(StringDecoder.decodeWithSeedAndKey(new byte[]{
            }, (byte)-11, new byte[]{
            }), purchase.getOrderId());

            preprocessorIn.billingHelper.fetchSkuDetails(session, billingType,productJson, new SkuDetailsCallback2(this, purchase, productJson, originalJson, signature));

            if(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            },(byte) -11).equals(billingType)){
                try {
                    Map<String, String> secondaryMap = BillingManager.loadSecondaryMap();
                    secondaryMap.put(productJson, originalJson);
                    BillingManager.saveSecondaryMap(secondaryMap);
                    session.runTask(new PurchaseStateTask(this, purchase, productJson, sb));
                } catch (Exception e) {
                    preprocessorIn.onPurchaseFailed(-1, e.getMessage());
                    LogHelper.logWarn(preprocessorIn.getLogTag(), e.getMessage());
                }
            }
            else if (StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -11).equals(billingType)){
                if (purchase.getPurchaseState() == 1) {
                    LogHelper.logWarn(preprocessorIn.getLogTag(), StringDecoder.decodeWithSeed((byte)-11, new byte[]{
                    }, new byte[]{
                    }));
                    overChil.prefixReturnBusiness(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
                    }, new byte[]{
                    }), productJson);
                    overChil.prefixReturnBusiness(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
                    }, new byte[]{
                    }), purchase.getOrderId());

                    try{
                        if (preprocessorIn.billingHelper != null){
                            preprocessorIn.billingHelper.verifyPurchase(preprocessorIn.activity,new PurchaseVerifyCallback(this,productJson,purchase,originalJson));
                        }else{
                            preprocessorIn.onPurchaseFailed(-1, StringDecoder.decodeWithKeySeed(new byte[]{
                            }, new byte[]{
                            }, (byte)-11));
                        }
                    }catch (Exception e){
                        preprocessorIn.onPurchaseFailed(-1, e.getMessage());
                        LogHelper.logWarn(preprocessorIn.getLogTag(), e.getMessage());
                    }
                }
            }
        }
        sb.append(String.format(Locale.getDefault(), StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }), purchase.getProducts().get(0)));
        preprocessorIn.appendLog(StringDecoder.decodeWithKeySeed(new byte[]{
        }, new byte[]{
        }, (byte)-11) + sb.toString());
        return true;
    }

    @Override
    public void onConsumed(Purchase purchase, @NonNull String skuName, boolean isSuccess) {
        preprocessorIn.appendLog(StringDecoder.decodeWithKeySeed(new byte[]{
        }, new byte[]{
        }, (byte)-11) + skuName);
        for (String sku : purchase.getProducts()) {
            overChil.prefixReturnBusiness(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }), sku);
            overChil.prefixReturnBusiness(StringDecoder.decodeWithSeedAndKey(new byte[]{
            }, (byte)-11, new byte[]{
            }), purchase.getOrderId());
            preprocessorIn.onPurchaseCompleted(sku, purchase.getOrderId(), purchase.getDeveloperPayload());

            Map<String, String> secondaryMap = BillingManager.loadSecondaryMap();
            secondaryMap.remove(sku);
            BillingManager.saveSecondaryMap(secondaryMap);
        }
    }

    @Override
    public void onPurchaseHistory(
            @NonNull List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        if (purchaseHistoryRecordList == null) {
            preprocessorIn.appendLog(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }));
            return;
        }
        preprocessorIn.appendLog(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + purchaseHistoryRecordList.size());
    }

    @Override
    public void onPurchase(Purchase mPurchase) {
        preprocessorIn.appendLog(StringDecoder.decodeWithKeySeed(new byte[]{
        }, new byte[]{
        }, (byte)-11) + mPurchase.getOriginalJson());
        preprocessorIn.handlePurchase(mPurchase);
    }

    @Override
    public boolean shouldAcknowledge(
            @NonNull String skuName, @NonNull Purchase purchase, boolean status) {
        if (purchase == null) {
            preprocessorIn.appendLog(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }));
            return true;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + skuName + StringDecoder.decodeWithKeySeed(new byte[]{
        }, new byte[]{
        }, (byte)-11) + purchase.getProducts().toString() + StringDecoder.decodeWithSeedAndKey(new byte[]{
        }, (byte)-11, new byte[]{
        }) + stateName(purchase.getPurchaseState()) + StringDecoder.decodeWithSeedAndKey(new byte[]{
        }, (byte)-11, new byte[]{
        }));
        preprocessorIn.appendLog(StringDecoder.decodeWithSeedAndKey(new byte[]{
        }, (byte)-11, new byte[]{
        }) + sb.toString());

        // true when the purchase has no product or its first product is not in ownedProducts
        return purchase.getProducts().size() <= 0 || !preprocessorIn.ownedProducts.contains(purchase.getProducts().get(0));
    }

    @Override
    public void onError(@NonNull SkuType billingType,
                        BillingResult billingResult, boolean loadSkuDetails, String action) {
        preprocessorIn.appendLog(StringDecoder.decodeWithKeySeed(new byte[]{
        }, new byte[]{
        }, (byte)-11) + billingType.name() + StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + billingResult.getResponseCode() + StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + billingResult.getDebugMessage() + StringDecoder.decodeWithSeed((byte)-11, new byte[]{
        }, new byte[]{
        }) + action);
        if (preprocessorIn.purchaseListener == null) {
            LogHelper.logDebug(preprocessorIn.getLogTag(), StringDecoder.decodeWithSeed((byte)-11, new byte[]{
            }, new byte[]{
            }));
            return;
        }
        switch (billingType) {
            case CONNECTION: {
                LogHelper.logDebug(preprocessorIn.getLogTag(), StringDecoder.decodeWithSeedAndKey(new byte[]{
                }, (byte)-11, new byte[]{
                }) + action);
                break;
            }
            case PURCHASE: {
                preprocessorIn.onPurchaseFailed(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            }
            case CONSUME: {
                preprocessorIn.onConsumeFailed(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            }
            case QUERY: {
                preprocessorIn.onQueryFailed(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onAcknowledged( Purchase purchase, boolean success) {
        for (String sku : purchase.getProducts()) {
            overChil.prefixReturnBusiness(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11), sku);
            overChil.prefixReturnBusiness(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11), purchase.getOrderId());
            preprocessorIn.appendLog(StringDecoder.decodeWithKeySeed(new byte[]{
            }, new byte[]{
            }, (byte)-11));
            preprocessorIn.onPurchaseCompleted(sku, purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }

    // Display text for a purchase state
    private String stateName(int stateId) {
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
