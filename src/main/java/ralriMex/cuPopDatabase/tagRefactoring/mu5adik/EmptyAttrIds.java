package ralriMex.cuPopDatabase.tagRefactoring.mu5adik;

public final class EmptyAttrIds {

    private EmptyAttrIds() {
    }
}
