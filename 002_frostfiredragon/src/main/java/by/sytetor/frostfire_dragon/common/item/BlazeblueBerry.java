/*
 * Food item through FrostfireItem: nutrition 2, saturation modifier 0.1.
 */
package by.sytetor.frostfire_dragon.common.item;

public class BlazeblueBerry extends FrostfireItem {
    public BlazeblueBerry() {
        super(2, 0.1F);
    }
}
