/*
 * Empty package-private class that declares no fields or methods.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

class Placeholder {
}
