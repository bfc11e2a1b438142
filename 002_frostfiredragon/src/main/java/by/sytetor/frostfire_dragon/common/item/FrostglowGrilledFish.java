/*
 * Food item through FrostfireItem: nutrition 6, saturation modifier 0.8.
 */
package by.sytetor.frostfire_dragon.common.item;

public class FrostglowGrilledFish extends FrostfireItem {
    public FrostglowGrilledFish() {
        super(6, 0.8F);
    }
}
