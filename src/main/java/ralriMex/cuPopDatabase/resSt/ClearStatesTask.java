package ralriMex.cuPopDatabase.resSt;

/** {@link MemoryReleaseTask} (reload every module once one may show) under the name conMult posts. */
class ClearStatesTask extends MemoryReleaseTask {
}
