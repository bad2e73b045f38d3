/*
 * Final class with no fields, constructors or methods declared.
 */
package quataRel.documentAssFlash.editorUi;

public final class EmptyHolder {
}
