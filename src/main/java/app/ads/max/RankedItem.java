/*
 * Ranks a named item by a score derived from two counters: an int count raised by increment and an
 * int streak. computeRate sets rate to streak divided by a total, and computeScore sets score to
 * count divided by a time value minus that rate. Call computeRate before computeScore, because the
 * score reads whatever rate is stored. Natural ordering is by ascending score, so sorting puts the
 * lowest score first. The unset flag tracks whether a streak has been given: it is true after the
 * name-only constructor or reset, and false after the two-argument constructor or setStreak.
 */
package app.ads.max;

import app.build.CipherUtil;

import android.annotation.SuppressLint;

@SuppressLint("NamingConventionWarning")
public class RankedItem implements Comparable<RankedItem> {

    private String name;
    private int streak;
    private boolean unset;
    private double rate;
    private double score;
    private int count;

    public RankedItem(String name) {
        this(name, 0, true);
    }

    public void computeScore(double ppMillis) {
        // count is promoted to double, so a ppMillis of zero or below yields 0 instead of
        // dividing. For example, count 5 and ppMillis 10 give 0.5, and with rate 0.3 the score
        // becomes 0.2.
        double imp = ppMillis > 0 ? count / ppMillis : 0;
        score = imp - rate;
    }

    public void increment() {
        count++;
    }

    @Override
    public int compareTo(RankedItem another) {
        // Compares the stored scores only, so equal scores return 0 even when the names differ.
        if (another.getScore() > getScore()) return -1;
        if (another.getScore() == getScore()) return 0;
        return 1;
    }

    public int getCount() {
        return count;
    }

    public void computeRate(double totalActions) {
        if (totalActions <= 0) {
            rate = 0;
            return;
        }
        // For example, streak 3 over totalActions 10 gives a rate of 0.3. A total of zero or below
        // resets the rate to 0.
        rate = streak / totalActions;
    }

    public RankedItem(String name, int streak) {
        this(name, streak, false);
    }

    public int getStreak() {
        return streak;
    }

    public double getScore() {
        return score;
    }

    public String getName() {
        return name;
    }

    public double getRate() {
        return rate;
    }

    public void reset() {
        streak = 0;
        unset = true;
    }

    public boolean isUnset() {
        return unset;
    }

    public void setStreak(int val) {
        streak = val;
        unset = false;
    }

    /**
     * rate, score and count always start at zero, whatever the other arguments are.
     */
    public RankedItem(String name, int streak, boolean unset) {
        this.name = name;
        this.streak = streak;
        this.unset = unset;
        rate = 0;
        score = 0;
        count = 0;
    }

    @Override
    public String toString() {
        return getName() + CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte) -27, new byte[]{}) + getStreak() + CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte) -27, new byte[]{}) + getRate() + CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte) -27, new byte[]{}) + getScore() + CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -27) + getCount() + CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte) -27, new byte[]{});
    }
}
