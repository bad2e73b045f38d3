package ralriMex.cuPopDatabase.resources.util;

/**
 * Marks a class that follows an activity's lifecycle through methods of its own.
 */
public interface ActivityListener {
}
