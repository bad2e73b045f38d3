package ralriMex.cuPopDatabase.tagRefactoring;

import quataRel.documentAssFlash.editorUi.StringPairCallback;

import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

public class LogForwarder implements StringPairCallback {
    @Override
    public void onResult(String event, String value) {
        ReportingFacade.sendEvent(event, value);
    }
}
