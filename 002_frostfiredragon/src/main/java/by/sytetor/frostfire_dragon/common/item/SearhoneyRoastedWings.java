/*
 * Food item through FrostfireItem: nutrition 6, saturation modifier 0.6.
 */
package by.sytetor.frostfire_dragon.common.item;

public class SearhoneyRoastedWings extends FrostfireItem {
    public SearhoneyRoastedWings() {
        super(6, 0.6F);
    }
}
