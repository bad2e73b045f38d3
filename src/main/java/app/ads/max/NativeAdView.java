/*
 * Holds per-slot state for a native ad of payload type T: a TouchInterceptLayout view, its
 * container, an index, text and image URLs, an aspect ratio, flags, a retry count and an
 * AdController callback, mostly through plain getters and setters. getLabel, getMediaUrl and
 * getDescription turn a null field into an empty string, while getIconUrl returns the field as
 * stored. logPosition reads the view's recorded down point and the view's own position and size,
 * logs them, and reports where the touch fell as a fraction of the view's width and height.
 */
package app.ads.max;

import app.build.CipherUtil;

import android.view.ViewGroup;

import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.resSt.view.TouchInterceptLayout;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

public class NativeAdView<T> {

    private TouchInterceptLayout adView;
    private T payload;
    private boolean ready = false;
    private boolean expanded = false;
    private ViewGroup container;
    /**
     * Starts at -1 and stays there until setIndex is called.
     */
    private int index = -1;
    private String label;
    private int retryCount = 0;
    private String mediaUrl;
    private String iconUrl;
    /**
     * Starts at -1 and stays there until setAspectRatio is called.
     */
    private double aspectRatio = -1;
    /**
     * Read by both isActive and isEnabled and written by both setActive and setEnabled, so the two
     * pairs always agree.
     */
    private boolean enabled = false;
    private AdController callback;
    private boolean clickable = false;
    private String description;
    /**
     * Built once per class and shared by every instance as the tag for the logPosition log lines.
     */
    private static final String logTag = CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 100);

    public TouchInterceptLayout getAdView() {
        return adView;
    }

    public boolean isReady() {
        return ready;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        if (label == null) {
            return "";
        }
        return label;
    }

    public T getPayload() {
        return payload;
    }

    public String getMediaUrl() {
        if (mediaUrl == null) {
            return "";
        }
        return mediaUrl;
    }

    public double getAspectRatio() {
        return aspectRatio;
    }

    public boolean isActive() {
        return enabled;
    }

    public AdController getCallback() {
        return callback;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getDescription() {
        if (description == null) {
            return "";
        }
        return description;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setAdView(TouchInterceptLayout adView) {
        this.adView = adView;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setActive(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    // Logs the last touch point relative to the ad view's position and size, then reports it.
    public void logPosition(int pos) {
        // With no view set, nothing is logged or reported.
        if (adView != null) {
            float downX = adView.getDownX();
            float downY = adView.getDownY();

            float x = adView.getX();
            float y = adView.getY();
            LogHelper.logError(logTag, CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 100) + downX + CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 100) + downY + CipherUtil.decodeWithSeed((byte) 100, new byte[]{}, new byte[]{}) + x + CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte) 100, new byte[]{}) + y);

            // Offsets of the down point from the view's x and y. For example, downX 150 with x 50
            // gives diffX 100.
            float diffX = downX - x;
            float diffY = downY - y;

            // Float division, so a zero width or height gives Infinity or NaN rather than an
            // exception. Continuing the example, diffX 100 over width 200 gives relX 0.5.
            float relX = diffX / adView.getWidth();
            float relY = diffY / adView.getHeight();
            LogHelper.logError(logTag, CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 100) + diffX + CipherUtil.decodeWithSeed((byte) 100, new byte[]{}, new byte[]{}) + diffY + CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 100) + adView.getWidth() + CipherUtil.decodeWithSeed((byte) 100, new byte[]{}, new byte[]{}) + adView.getHeight() + CipherUtil.decodeWithSeed((byte) 100, new byte[]{}, new byte[]{}) + relX + CipherUtil.decodeWithSeed((byte) 100, new byte[]{}, new byte[]{}) + relY);

            // The reported event joins the type label that AdLoader gives for pos with the two
            // fractions.
            ReportingFacade.sendEvent(CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 100), CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte) 100, new byte[]{}) + AdLoader.getTypeLabel(pos) + CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 100) + relX + CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte) 100, new byte[]{}) + relY);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setCallback(AdController callback) {
        this.callback = callback;
    }
}
