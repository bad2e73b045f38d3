/*
 * Checks that several third-party bridge methods hand their call on to the object they are given
 * and return what that object returns. Each test builds a receiver it can observe, such as a
 * recording anonymous class, a lambda, a dynamic proxy or a real Guava hasher. It calls the bridge
 * once, then checks the identity of the result and what the receiver recorded. The tests share no
 * state and need no Android runtime.
 */
package com.applovin.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

import com.facebook.ads.Ad;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.eGa7LAxK_2;
import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;
import com.mbridge.msdk.playercommon.exoplayer2.upstream.DataSource;
import com.mbridge.msdk.playercommon.exoplayer2.upstream.HttpDataSource;
import com.unity3d.ads.core.data.manager.TransactionEventManager;
import com.unity3d.services.store.gpbl.bridges.BillingResultBridge;
import com.unity3d.services.store.gpbl.bridges.PurchaseBridge;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.menu.MenuItemUtils;

// One bridge of each SDK, driven through the SDK's stand-in (or the real androidx.core), forwards its call.
public class SdkBridgesTest {

    @Test
    public void appLovinExtractorsFactoryHandsOnToItsExtractor() {
        i8[] extractors = new Wye8KeFwOGfDzzaVz2Ex().a(null, Collections.emptyMap());
        // Called with a null first argument and an empty map, the first factory must yield exactly
        // one element, of type jf, while m8.a yields none for the same arguments.
        assertEquals(1, extractors.length);
        assertTrue(extractors[0] instanceof jf);
        assertEquals(0, m8.a.a(null, Collections.emptyMap()).length);
    }

    @Test
    public void facebookBridgesBuildThroughTheSdkBuilder() {
        List<String> bids = new ArrayList<>();
        // The empty anonymous config serves only as an identity: build() hands back this exact
        // object, so the later assertSame proves the bridge returned the builder's result.
        Ad.LoadAdConfig config = new Ad.LoadAdConfig() { };
        RewardedVideoAd.RewardedVideoAdLoadConfigBuilder builder = new RewardedVideoAd.RewardedVideoAdLoadConfigBuilder() {
            public Ad.LoadAdConfig build() {
                return config;
            }

            // withBid records every payload it receives and returns the builder itself, which is
            // the object the first bridge must hand back.
            public Ad.LoadConfigBuilder withBid(String bidPayload) {
                bids.add(bidPayload);
                return this;
            }
        };
        assertSame(builder, eGa7LAxK_2.RIxSzvgVK(builder, "bid"));
        assertSame(config, eGa7LAxK_2.M2bKYjvjyC(builder));
        // The list proves withBid ran exactly once, with "bid", and that build() recorded nothing.
        assertEquals(Collections.singletonList("bid"), bids);
    }

    @Test
    public void unitySkuDetailsReachTheTransactionManager() {
        TransactionEventManager manager = new TransactionEventManager();
        PurchaseBridge purchase = new PurchaseBridge();
        List details = Collections.singletonList("details");
        // The same PurchaseBridge goes in both as the single list element and as the last
        // constructor argument; the details callback must then record one transaction pairing that
        // purchase with the details list.
        new com.unity3d.ads.core.data.manager.RIxSzvgVK(Collections.emptyList(), 0, Collections.singletonList(purchase),
                manager, purchase).onSkuDetailsUpdated(new BillingResultBridge(), details);
        assertEquals(1, manager.transactions.size());
        assertArrayEquals(new Object[] {purchase, details}, manager.transactions.get(0));
    }

    @Test
    public void mintegralFactoryMakesTheDataSource() {
        DataSource source = new DataSource() { };
        // The factory is a lambda that always returns the prepared source, so assertSame shows the
        // bridge returns what the factory creates.
        HttpDataSource.Factory factory = () -> source;
        assertSame(source, com.mbridge.msdk.playercommon.exoplayer2.upstream.M2bKYjvjyC_2.M2bKYjvjyC(factory));
    }

    @Test
    public void androidxMenuItemSetterReachesTheItem() {
        List<Object> calls = new ArrayList<>();
        // The proxy records the method name and first argument of every call and returns itself. A
        // call with no arguments would fail here, since args is then null.
        SupportMenuItem item = (SupportMenuItem) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SupportMenuItem.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    calls.add(args[0]);
                    return proxy;
                });
        MenuItem result = MenuItemUtils.setTooltipText(item, "tip");
        assertSame(item, result);
        // Exactly one call reached the item: setTooltipText with "tip".
        assertEquals(List.of("setTooltipText", "tip"), calls);
    }

    @Test
    public void guavaHasherBridgeHandsOnToTheHasher() {
        Hasher hasher = Hashing.sha256().newHasher();
        assertSame(hasher, com.google.common.hash.M2bKYjvjyC_2.IGZIa(hasher, 7L));
        // Comparing with a fresh SHA-256 hash of 7L shows the bridge fed that long, and nothing
        // else, into the hasher.
        assertEquals(Hashing.sha256().hashLong(7L), hasher.hash());
    }
}
