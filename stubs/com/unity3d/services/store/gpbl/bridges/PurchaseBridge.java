package com.unity3d.services.store.gpbl.bridges;

/**
 * Stand-in for the Unity Ads SDK's wrapper of a Play purchase (the SDK is not available here); only passed on.
 */
public class PurchaseBridge {
}
