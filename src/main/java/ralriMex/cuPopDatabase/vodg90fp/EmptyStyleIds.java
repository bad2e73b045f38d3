package ralriMex.cuPopDatabase.vodg90fp;

public final class EmptyStyleIds {

    private EmptyStyleIds() {
    }
}
