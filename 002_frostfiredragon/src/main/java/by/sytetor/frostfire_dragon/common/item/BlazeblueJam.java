/*
 * Food item through FrostfireItem: nutrition 4, saturation modifier 0.3.
 */
package by.sytetor.frostfire_dragon.common.item;

public class BlazeblueJam extends FrostfireItem {
    public BlazeblueJam() {
        super(4, 0.3F);
    }
}
