package cylatec.client;

public class MetroidClientTickHandler {

	public static boolean fire = false;
}
