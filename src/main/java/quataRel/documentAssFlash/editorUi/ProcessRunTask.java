/*
 * Wraps a call to the host activity's process method in a Runnable.
 */
package quataRel.documentAssFlash.editorUi;

class ProcessRunTask implements Runnable {
    final HostActivity host;
    ProcessRunTask(HostActivity host) { this.host = host; }
    @Override public void run() { host.process(); }
}
