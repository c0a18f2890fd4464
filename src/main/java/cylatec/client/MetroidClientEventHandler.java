package cylatec.client;

public class MetroidClientEventHandler {

	public static float partial = 0;
}
