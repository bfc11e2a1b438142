/*
 * Food item through FrostfireItem: nutrition 2, saturation modifier 0.3.
 */
package by.sytetor.frostfire_dragon.common.item;

public class HoneydewRawWings extends FrostfireItem {
    public HoneydewRawWings() {
        super(2, 0.3F);
    }
}
