/*
 * Food item through FrostfireItem: nutrition 4, saturation modifier 0.6.
 */
package by.sytetor.frostfire_dragon.common.item;

public class FrostspringSashimi extends FrostfireItem {
    public FrostspringSashimi() {
        super(4, 0.6F);
    }
}
