// Stands in for the click-tool library's Point bean (the library is served nowhere): a small
// working replacement with only what this project uses.
package com.smartchen.emuclicklib.bean;

/**
 * One click point: screen position and the delay before the click, in ms.
 */
public class Point {

    private final int x;
    private final int y;
    private final long delay;

    public Point(int x, int y, long delay) {
        this.x = x;
        this.y = y;
        this.delay = delay;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public long getDelay() {
        return delay;
    }
}
