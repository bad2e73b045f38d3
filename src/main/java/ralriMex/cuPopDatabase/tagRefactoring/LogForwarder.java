package ralriMex.cuPopDatabase.tagRefactoring;

import quataRel.documentAssFlash.editorUi.StringPairCallback;

import ralriMex.headCommonAssi.pollEncapsulationSubscript.overChil;

public class LogForwarder implements StringPairCallback {
    @Override
    public void onResult(String s1, String s2) {
        overChil.prefixReturnBusiness(s1, s2);
    }
}
