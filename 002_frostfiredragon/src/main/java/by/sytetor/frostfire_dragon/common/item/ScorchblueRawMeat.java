/*
 * Food item through FrostfireItem: nutrition 3, saturation modifier 0.3.
 */
package by.sytetor.frostfire_dragon.common.item;

public class ScorchblueRawMeat extends FrostfireItem {
    public ScorchblueRawMeat() {
        super(3, 0.3F);
    }
}
