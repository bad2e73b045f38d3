/*
 * Final class with an empty body; it defines no state or methods.
 */
package ralriMex.coCan.direCover.events;

public final class EventsStub {}
