package quataRel.documentAssFlash.editorUi;

/**
 * The owner of the timed entries ({@link TimedEntry}); the first commit gives it no members.
 */
class CommentManager {
}
