// Stand-in for FML's Event: the base of what the event buses carry.
package cpw.mods.fml.common.eventhandler;

public class Event {
}
