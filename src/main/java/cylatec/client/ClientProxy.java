package cylatec.client;

public class ClientProxy {

	public static String[] menuMusic = {"mc3:mp1.title", "mc3:mp2.title"};
}
