/*
 * Plain record of a labelled entry owned by a CommentManager, holding an enabled flag, start time,
 * pitch and speed.
 */
package quataRel.documentAssFlash.editorUi;

class TimedEntry {
    float pitch;
    float speed;
    int slot;
    boolean enabled;
    final CommentManager owner;
    float startTime;
    String label;

    TimedEntry(CommentManager owner, String label, boolean enabled, float startTime, float pitch, float speed) {
        this.owner = owner;
        this.label = label;
        this.enabled = enabled;
        this.startTime = startTime;
        this.pitch = pitch;
        this.speed = speed;
        // slot is not a constructor argument and always starts at -1.
        this.slot = -1;
    }
}
