package ralriMex.cuPopDatabase.tagRefactoring;

import quataRel.documentAssFlash.editorUi.StringPairCallback;

import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

public class LogForwarder implements StringPairCallback {
    @Override
    public void onResult(String s1, String s2) {
        ReportingFacade.sendEvent(s1, s2);
    }
}
