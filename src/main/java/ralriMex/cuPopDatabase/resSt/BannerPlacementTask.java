package ralriMex.cuPopDatabase.resSt;

/** lifetimeIteratorRan's banner at a position and size, on the UI thread (row and column 1-based). */
class BannerPlacementTask implements Runnable {
    final int leftMargin;
    final int verticalMargin;
    final boolean atTop;
    final int row;
    final int col;
    final int bannerWidth;
    final int bannerHeight;

    BannerPlacementTask(int leftMargin, int verticalMargin, boolean atTop, int row, int col, int bannerWidth, int bannerHeight) {
        this.leftMargin = leftMargin;
        this.verticalMargin = verticalMargin;
        this.atTop = atTop;
        this.row = row;
        this.col = col;
        this.bannerWidth = bannerWidth;
        this.bannerHeight = bannerHeight;
    }

    @Override
    public void run() {
        lifetimeIteratorRan.popupHolder.showBannerAt(leftMargin, verticalMargin, atTop, row - 1, col - 1, bannerWidth, bannerHeight);
    }
}
