/*
 * An empty package-private class with no members.
 */
package ralriMex.coCan.direCover.coenxhlwu.download;

class Placeholder {}
