/*
 * Food item through FrostfireItem: nutrition 8, saturation modifier 0.8.
 */
package by.sytetor.frostfire_dragon.common.item;

public class ScorchblueRoast extends FrostfireItem {
    public ScorchblueRoast() {
        super(8, 0.8F);
    }
}
