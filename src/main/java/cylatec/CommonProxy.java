/*
 * Proxy MC3's @SidedProxy uses on the server; its init is empty, and ClientProxy overrides it.
 */
package cylatec;

public class CommonProxy {

	public void init(){
	}
}
