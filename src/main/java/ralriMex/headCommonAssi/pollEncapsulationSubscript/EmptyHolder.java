/*
 * An empty package-private class; only its implicit default constructor exists.
 */
package ralriMex.headCommonAssi.pollEncapsulationSubscript;

class EmptyHolder {
}
