/*
 * Keeps six lists of RankedItem, one item per recorded name, and turns any of them into a ranking
 * on demand. recordEntry updates or appends the name in all six lists, then persists the saved
 * list as a JSON object mapping name to streak. getSavedRanking reloads that list from a
 * PrefsStore while it is empty. Every getter runs rankEntries, which drops non-positive streaks,
 * gives each remaining item the summed streaks and counts, and sorts.
 */
package ralriMex.cuPopDatabase.resSt;

import strings.StringDecoder;

import android.text.TextUtils;

import platform.support.editorUi.ValueStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.pmbruhg.config.PrefsStore;
import ralriMex.cuPopDatabase.pmbruhg.config.ConfigFacade;

import org.json.JSONObject;

import app.ads.max.RankedItem;

public class ScoreStore {
    public static final String TAG = ScoreStore.class.getSimpleName();

    /**
     * Name of the PrefsStore that loadSavedEntries reads from.
     */
    private static final String storeName = StringDecoder.decodeWithSeed((byte) 0x8f, new byte[]{}, new byte[]{});

    /**
     * Key under which saveEntries writes, and loadSavedEntries reads, the saved JSON.
     */
    private static final String storageKey = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 0x8f, new byte[]{});

    /**
     * Streak counted for an unset item when rankEntries sums streaks; it is 0 until setThreshold
     * is called.
     */
    private int threshold;

    private ArrayList<RankedItem> weeklyEntries = new ArrayList<>();
    private ArrayList<RankedItem> monthlyEntries = new ArrayList<>();
    private ArrayList<RankedItem> recentEntries = new ArrayList<>();
    private ArrayList<RankedItem> totalEntries = new ArrayList<>();
    private ArrayList<RankedItem> hourlyEntries = new ArrayList<>();
    private ArrayList<RankedItem> savedEntries = new ArrayList<>();

    /**
     * Returns a new list of the input's items with a positive streak, each given the list-wide
     * totals, sorted by RankedItem's own ordering. The items are shared with the input, so
     * computeRate and computeScore change the stored entries, while the input list keeps its
     * order.
     */
    private ArrayList<RankedItem> rankEntries(ArrayList<RankedItem> input) {
        ArrayList<RankedItem> validItems = new ArrayList<>();

        LogHelper.logWarn(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x8f) + input);
        validItems.clear();
        for (int i = 0; i < input.size(); i++) {
            RankedItem item = input.get(i);
            if (item.getStreak() > 0) {
                LogHelper.logWarn(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 0x8f, new byte[]{}) + item.toString());
                validItems.add(item);
            }
        }

        double totalStreak = 0;
        double totalCount = 0;
        for (int i = 0; i < validItems.size(); i++) {
            RankedItem item = validItems.get(i);
            LogHelper.logWarn(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x8f) + item.toString());
            // An unset item adds threshold instead of its own streak: streaks 2 and 5, with the 5
            // unset and threshold 4, total 6.
            totalStreak += item.isUnset() ? threshold : item.getStreak();
            totalCount += item.getCount();
        }
        // A second pass is needed because each item needs totals over all kept items, and those
        // are complete only after the first loop.
        for (int i = 0; i < validItems.size(); i++) {
            RankedItem item = validItems.get(i);
            LogHelper.logWarn(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 0x8f, new byte[]{}) + item.toString());
            item.computeRate(totalStreak);
            item.computeScore(totalCount);
        }
        Collections.sort(validItems);
        LogHelper.logWarn(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 0x8f, new byte[]{}) + input.toString());
        LogHelper.logWarn(TAG, StringDecoder.decodeWithSeed((byte) 0x8f, new byte[]{}, new byte[]{}) + validItems.toString());

        return validItems;
    }

    /**
     * Returns true when no item has this name, so the caller appends one. Otherwise only the first
     * match gets its streak set to count, and false is returned.
     */
    private boolean updateExisting(ArrayList<RankedItem> items, String name, int count) {
        for (RankedItem item : items) {
            if (item.getName().equals(name)) {
                item.setStreak(count);
                return false; // Not new
            }
        }
        return true; // New
    }

    /**
     * Builds one JSON object keyed by name, so a repeated name keeps the later streak. An empty
     * list writes nothing and leaves the earlier stored value. Any exception is logged and
     * swallowed.
     */
    private void saveEntries(ArrayList<RankedItem> items) {
        try {
            LogHelper.logWarn(TAG, StringDecoder.decodeWithSeed((byte) 0x8f, new byte[]{}, new byte[]{}) + items);
            JSONObject jsonObject = new JSONObject();
            for (RankedItem item : items) {
                LogHelper.logWarn(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 0x8f, new byte[]{}) + item.getName() + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 0x8f, new byte[]{}) + item.getStreak());
                jsonObject.put(item.getName(), item.getStreak());
            }
            if (!items.isEmpty()) {
                LogHelper.logWarn(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x8f) + jsonObject.toString());
                ValueStore.putString(storageKey, jsonObject.toString());
            }

        } catch (Exception e) {
            LogHelper.logWarn(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 0x8f, new byte[]{}) + e.toString());
        }
    }

    private void resetEntries(ArrayList<RankedItem> items) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).reset();
        }
    }

    /**
     * A missing store, or an empty or absent string, yields an empty list. On a parse failure,
     * such as a non-numeric value, the items read before it are still returned.
     */
    private ArrayList<RankedItem> loadSavedEntries() {
        ArrayList<RankedItem> items = new ArrayList<>();
        try {
            PrefsStore sharedPreferences = ConfigFacade.getStore(storeName);
            String jsonString;
            if (sharedPreferences != null) {
                jsonString = sharedPreferences.getString(storageKey, null);
            } else {
                jsonString = null;
            }
            LogHelper.logWarn(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x8f) + jsonString);
            if (TextUtils.isEmpty(jsonString)) {
                return items;
            }

            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                int streak = jsonObject.getInt(key);
                items.add(new RankedItem(key, streak));
            }
        } catch (Exception e) {
            LogHelper.logWarn(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 0x8f, new byte[]{}) + e.toString());
        }
        return items;
    }

    public ArrayList<RankedItem> getTotalRanking() {
        return rankEntries(totalEntries);
    }

    /**
     * Loads only while savedEntries is empty, so stored weights are not read back here once
     * recordEntry has added something first. With nothing stored, the load repeats on each call.
     */
    public ArrayList<RankedItem> getSavedRanking() {
        if (this.savedEntries.isEmpty()) {
            this.savedEntries.addAll(loadSavedEntries());
        }
        return rankEntries(savedEntries);
    }

    public ArrayList<RankedItem> getRecentRanking() {
        return rankEntries(recentEntries);
    }

    public void setThreshold(int value) {
        threshold = value;
    }

    /**
     * Example: recordEntry("a", 3) then recordEntry("a", 5) leaves one "a" with streak 5 in each
     * list, not a sum. The saved list is written after every call.
     */
    public void recordEntry(String name, int weight) {
        LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 0x8f, new byte[]{}) + name + StringDecoder.decodeWithSeed((byte) 0x8f, new byte[]{}, new byte[]{}) + weight);
        if (updateExisting(recentEntries, name, weight)) {
            RankedItem item = new RankedItem(name, weight);
            recentEntries.add(item);
        }
        if (updateExisting(monthlyEntries, name, weight)) {
            RankedItem item = new RankedItem(name, weight);
            monthlyEntries.add(item);
        }
        if (updateExisting(weeklyEntries, name, weight)) {
            RankedItem item = new RankedItem(name, weight);
            weeklyEntries.add(item);
        }
        if (updateExisting(savedEntries, name, weight)) {
            RankedItem item = new RankedItem(name, weight);
            savedEntries.add(item);
        }
        if (updateExisting(totalEntries, name, weight)) {
            RankedItem item = new RankedItem(name, weight);
            totalEntries.add(item);

        }

        if (updateExisting(hourlyEntries, name, weight)) {
            RankedItem rankedItemHourly = new RankedItem(name, weight);
            hourlyEntries.add(rankedItemHourly);

        }

        saveEntries(savedEntries);
    }

    /** Stores the saved ranking's weights (after a show was counted). */
    public void saveRankings() {
        saveEntries(savedEntries);
    }

    /**
     * Resets every item in place, removing none, and does not write the saved list back to
     * storage.
     */
    public void resetAll() {
        resetEntries(monthlyEntries);
        resetEntries(weeklyEntries);
        resetEntries(recentEntries);
        resetEntries(totalEntries);
        resetEntries(hourlyEntries);
        resetEntries(savedEntries);
    }

    public ArrayList<RankedItem> getMonthlyRanking() {
        return rankEntries(monthlyEntries);
    }

    public ArrayList<RankedItem> getWeeklyRanking() {
        return rankEntries(weeklyEntries);
    }
}
