package ralriMex.cuPopDatabase.resSt;

/** lifetimeIteratorRan's banner at a position and size, on the UI thread (top row and column 1-based). */
class BannerPlacementTask implements Runnable {
    final int row;
    final int col1;
    final boolean loadFixedSize;
    final int topRow;
    final int col2;
    final int bannerWidth;
    final int bannerHeight;

    BannerPlacementTask(int row, int col1, boolean loadFixedSize, int topRow, int col2, int bannerWidth, int bannerHeight) {
        this.row = row;
        this.col1 = col1;
        this.loadFixedSize = loadFixedSize;
        this.topRow = topRow;
        this.col2 = col2;
        this.bannerWidth = bannerWidth;
        this.bannerHeight = bannerHeight;
    }

    @Override
    public void run() {
        lifetimeIteratorRan.popupHolder.showBannerAt(row, col1, loadFixedSize, topRow - 1, col2 - 1, bannerWidth, bannerHeight);
    }
}
