/*
 * Declares an empty public class with no fields or methods.
 */
package ralriMex.coCan.direCover.data;

public class Placeholder {
}
