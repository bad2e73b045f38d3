/*
 * Keeps one lazily created ItemHolder for the process, holding a shared count, a flag and a list
 * of MenuItem objects that callers read and update through its accessors.
 */
package ralriMex.coCan.direCover.menu;

import java.util.ArrayList;

public class ItemHolder {
    private static ItemHolder instance = null;
    private int count;
    private boolean flag;
    private ArrayList<MenuItem> items = new ArrayList();

    private ItemHolder() {
    }

    public static ItemHolder getInstance() {
        if (instance == null) {
            instance = new ItemHolder();
        }
        return instance;
    }

    public int getCount() {
        return this.count;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return this.flag;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the live list, so a caller's changes are seen by every other user of the holder.
     */
    public ArrayList<MenuItem> getItems() {
        return this.items;
    }

    public void setItems(ArrayList<MenuItem> items) {
        this.items = items;
    }
}
