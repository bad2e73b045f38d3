/*
 * Sets the shared frame interval from a rate, e.g. 60 fps gives 16 ms after truncation.
 */
package quataRel.documentAssFlash.editorUi;

class FrameIntervalTask implements Runnable {
    final float fps;
    FrameIntervalTask(float fps) { this.fps = fps; }
    @Override public void run() { HostActivity.frameIntervalMs = (long)((1.0f / fps) * 1000); }
}
