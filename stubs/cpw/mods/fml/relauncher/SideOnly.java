// Stand-in for FML's class.
package cpw.mods.fml.relauncher;

public @interface SideOnly { Side value(); }
