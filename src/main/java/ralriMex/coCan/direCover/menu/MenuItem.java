/*
 * Plain data holder for one menu entry, with size, position, offset, duration, title, a lock flag
 * and a funcReturn string, each read and written through a direct getter or setter with no checks.
 */
package ralriMex.coCan.direCover.menu;

public class MenuItem {
    private int duration = 0;
    private boolean locked = false;
    private int offset = 0;
    /**
     * Unlike the other fields it has no explicit initializer, but Java still starts it at 0.
     */
    private int position;
    private String funcReturn = "";
    private int height = 0;
    private String title = "";
    private int width = 0;

    /**
     * Sets the value that getLocked returns, and it is the only writer of locked.
     */
    public void fullScroLock(boolean locked) {
        this.locked = locked;
    }

    /**
     * Sets the value that getFuncReturn returns, storing any string, including null, as given.
     */
    public void funcReturnSu(String funcReturn) {
        this.funcReturn = funcReturn;
    }

    public String getFuncReturn() {
        return this.funcReturn;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return this.height;
    }

    public boolean getLocked() {
        return this.locked;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return this.title;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getWidth() {
        return this.width;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
