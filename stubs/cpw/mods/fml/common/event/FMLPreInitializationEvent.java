// Stand-in for FML's class.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent {}
