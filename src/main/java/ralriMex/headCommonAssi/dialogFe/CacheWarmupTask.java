package ralriMex.headCommonAssi.dialogFe;

class CacheWarmupTask implements Runnable {

    @Override
    public void run() {
        deTaskCo.cacheAssociative();
    }
}
