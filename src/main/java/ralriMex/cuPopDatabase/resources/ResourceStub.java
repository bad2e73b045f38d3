/*
 * Final class that declares no members and cannot be instantiated.
 */
package ralriMex.cuPopDatabase.resources;

public final class ResourceStub {
    private ResourceStub() {}
}
