package ralriMex.cuPopDatabase.tagRefactoring.mu5adik;

public final class StringIds {

    public static int stringPrompt = 2131820627;

    private StringIds() {
    }
}
