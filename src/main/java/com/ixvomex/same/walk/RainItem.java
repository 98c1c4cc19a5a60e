package com.ixvomex.same.walk;

/**
 * One falling piece of the red-packet rain: its kind (1 = red packet, anything else = coin), where it is drawn, and how
 * far it falls each frame.
 */
public class RainItem {
    public int type;
    public float x;
    public float y;
    public float speed;

    public RainItem(int type, float speed) {
        this.type = type;
        this.speed = speed;
    }
}
