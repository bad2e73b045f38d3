/*
 * Bare holder of four int counts and two strings; the ints start at zero.
 */
package app.ads.max;

public class StatusRecord {
    public int count01;
    public int count02;
    public int count03;
    public int count04;
    public String text;
    public String label;
}
