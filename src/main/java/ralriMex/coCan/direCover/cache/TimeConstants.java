/*
 * Second counts that can be used as cache ttl values, for example 3600 for an hour and 86400 for a
 * day.
 */
package ralriMex.coCan.direCover.cache;

public interface TimeConstants {
	public static final int ONE = 1;
	public static final int SECONDS_PER_DAY = ONE * 60 * 60 * 24;
	public static final int SECONDS_PER_MINUTE = ONE * 60;
	public static final int SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;
	
}
