// Stand-in for FML's FMLPostInitializationEvent: the last phase.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
